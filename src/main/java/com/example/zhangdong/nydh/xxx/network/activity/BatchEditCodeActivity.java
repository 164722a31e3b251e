package com.example.zhangdong.nydh.xxx.network.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityBatchEditCodeBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 根据规则编辑提货码
 */
public class BatchEditCodeActivity extends BaseActivity {
    private ActivityBatchEditCodeBinding binding;
    private List<ImageParse> adaptarList;
    private List<ImageParse> editAdapterList;
    private MyAdapter oldAdapter;
    private MyAdapter newAdapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_batch_edit_code);

        // Expects a JSON list of ImageParse in the "data" extra. Without it the activity closes.
        String data = getIntent().getStringExtra("data");
        if (data == null) {
            finish();
            return;
        }
        // The JSON is parsed twice so the two lists hold separate objects, and edits to the new
        // list leave the originals intact for comparison.
        adaptarList = new Gson().fromJson(data, new TypeToken<List<ImageParse>>() {
        }.getType());
        editAdapterList = new Gson().fromJson(data, new TypeToken<List<ImageParse>>() {
        }.getType());

        initView();

        binding.submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isError){
                    showToastLong("输入有错误无法保存");
                }else {
                    submitEdit();
                }
            }
        });
    }

    /**
     * Set by changed(); while true, submit is refused.
     */
    boolean isError = false;

    private void initView() {
        binding.num1.setText(DataSaveUtil.getInstance().getNum1());
        String num2 = DataSaveUtil.getInstance().getNum2();
        // Position 0 is the placeholder, which changed() treats as no symbol.
        if (num2.length() == 0 || "符号".equals(num2)) {
            binding.num2.setSelection(0, false);
        } else {
            String[] numbers = getResources().getStringArray(R.array.number_list);
            for (int i = 0; i < numbers.length; i++) {
                if (numbers[i].equals(num2)) {
                    binding.num2.setSelection(i, false);
                    break;
                }
            }
        }
        binding.num3.setText(DataSaveUtil.getInstance().getNum3());
        binding.radioButton1.setChecked(true);
        binding.startLine.setText("1");
        // The default range covers every row, 1 to size.
        binding.endLine.setText(adaptarList.size() + "");
        oldAdapter = new MyAdapter(adaptarList);
        binding.recyclerView1.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView1.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView1.setAdapter(oldAdapter);

        newAdapter = new MyAdapter(editAdapterList);
        newAdapter.isNewAdapter = true;
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView2.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView2.setAdapter(newAdapter);

        binding.num1.addTextChangedListener(textWatcher);
        binding.num2.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                changed();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });
        binding.num3.addTextChangedListener(textWatcher);
        binding.startLine.addTextChangedListener(textWatcher);
        binding.endLine.addTextChangedListener(textWatcher);
        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                changed();
            }
        });

    }

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            changed();
        }
    };

    private String num3Str = "";

    /**
     * Rebuilds the preview. The UI lines are 1-based and inclusive, while startLine1 is 0-based
     * and endLine1 exclusive. With start 2 and end 5, indices 1 to 4 change.
     */
    private void changed() {
        String num1 = binding.num1.getText().toString();
        String num2 = "";
        if (binding.num2.getSelectedItemPosition() > 0) {
            num2 = binding.num2.getSelectedItem().toString();
        }
        String startLine = binding.startLine.getText().toString();
        String endLine = binding.endLine.getText().toString();

        if (isEmpty(startLine, endLine)) {
            showToastLong("请输入开始与结束行");
            isError = true;
            return;
        }
        if ("0".equals(startLine)) {
            // setText fires the watcher again, which reruns this method with "1", so this pass
            // returns.
            binding.startLine.setText("1");
            return;
        }
        if ("0".equals(endLine)) {
            isError = true;
            showToastLong("结束行输入错误");
            return;
        }
        try {
            int startLine1 = Integer.parseInt(startLine) - 1;
            int endLine1 = Integer.parseInt(endLine);

            // Start 5 with end 3 gives 4 > 3, an error. Start 4 with end 3 gives an empty range
            // and no edits.
            if (endLine1 < startLine1) {
                isError = true;
                return;
            }

            if (startLine1 >= adaptarList.size()) {
                isError = true;
                showToastLong("开始行不能大于或等于 " + adaptarList.size());
                return;
            }
            if (endLine1 > adaptarList.size()) {
                isError = true;
                showToastLong("结束行不能大于 " + adaptarList.size());
                return;
            }
            num3Str = binding.num3.getText().toString();
            // Each row takes the number before it is stepped. With num1 "A", symbol "-", num3 "05"
            // and increment, the rows get.
            for (int i = startLine1; i < endLine1; i++) {
                String newCode = num1 + num2 + num3Str;
                String newNum3 = num3Str;
                if (binding.radioButton1.isChecked()) {
                    // A blank number counts as 0 for stepping, but the first row gets no number
                    // part.
                    if (newNum3 == null || newNum3.trim().length() == 0) {
                        newNum3 = "0";
                    }
                    // A non-numeric or overflowing value throws, and the catch below flags it.
                    int i1 = Integer.parseInt(newNum3);
                    newNum3 = "" + (i1 + 1);
                } else if (binding.radioButton2.isChecked()) {
                    if (newNum3 == null || newNum3.trim().length() == 0) {
                        newNum3 = "0";
                    }
                    int i1 = Integer.parseInt(newNum3);
                    newNum3 = "" + (i1 - 1);
                    // The check runs before the current row is written, so starting from 1, the
                    // second row (0) already fails.
                    if (Integer.parseInt(newNum3) < 0){
                        isError = true;
                        showToastLong("递减值负数错误");
                        return;
                    }
                }
                num3Str = newNum3;
                // Changes the item in editAdapterList in place.
                ImageParse item = newAdapter.getItem(i);
                item.setPickUpCode(newCode);
            }
            // Rows outside the range are reset to the original codes, so narrowing the range
            // undoes earlier preview edits.
            if (startLine1 > 0) {
                for (int i = 0; i < startLine1; i++) {
                    ImageParse item = oldAdapter.getItem(i);
                    newAdapter.getItem(i).setPickUpCode(item.getPickUpCode());
                }
            }

            if (endLine1 < oldAdapter.getItemCount()) {
                for (int i = endLine1; i < oldAdapter.getItemCount(); i++) {
                    ImageParse item = oldAdapter.getItem(i);
                    newAdapter.getItem(i).setPickUpCode(item.getPickUpCode());
                }
            }
            newAdapter.notifyDataSetChanged();
            isError = false;
        } catch (Exception e) {
            isError = true;
            showToastLong("错误 " + e.getClass().getName());
        }
    }

    private void submitEdit() {
        // isUpdate becomes true once any drawn row differs from the original, and nothing sets it
        // back to false.
        if (!newAdapter.isUpdate){
            showToastLong("请修改后再提交");
            return;
        }

        // Sends the whole list, not only the changed rows.
        ydhService.updateImageParseCodeList(newAdapter.getData())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> t) {
                        showToastLong("修改成功");
                        finish();
                    }
                });
    }


    /**
     * In the new list, rows whose code differs from the same position in oldAdapter are shown in
     * red.
     */
    private class MyAdapter extends BaseQuickAdapter<ImageParse, BaseViewHolder> {
        boolean isNewAdapter = false;
        boolean isUpdate = false;

        public MyAdapter(@Nullable List<ImageParse> data) {
            super(R.layout.item_edit_code, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ImageParse item) {
            helper.setText(R.id.index, (helper.getAdapterPosition() + 1) + "")
                    .setText(R.id.code, item.getPickUpCode());
            if (isNewAdapter) {
                TextView view = helper.getView(R.id.code);
                // Both lists must keep the same length and order.
                ImageParse oldItem = oldAdapter.getItem(helper.getAdapterPosition());
                if (!oldItem.getPickUpCode().equals(item.getPickUpCode())) {
                    view.setTextColor(Color.RED);
                    isUpdate = true;
                } else {
                    view.setTextColor(Color.BLACK);
                }
            }
        }

        public boolean isUpdate() {
            if (!isNewAdapter) {
                return false;
            }
            return isUpdate;
        }
    }


}
