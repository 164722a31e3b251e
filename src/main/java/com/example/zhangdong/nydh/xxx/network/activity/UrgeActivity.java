/*
 * Lists packages stocked in 30 days ago or later but not yet out, up to the end of the day
 * DAYS[datePosition] days ago. The list is paged into UrgeAdapter, and the checked rows are sent
 * to submitUrge with the chosen SMS template and signature. loadData resets condition, result, the
 * list and the selection, then fetches page 1. loadMore continues from result.getPageNum() + 1
 * with the same condition, and loadEnd closes paging once the adapter holds the server total. The
 * template is read from and saved to DataSaveUtil. The signature is read from DataSaveUtil at
 * start, and a newly picked one is kept only in the smsSign field. A successful submit reloads the
 * current range from page 1.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.UrgeAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.DateCondition;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.UrgeRequestBody;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.UrgeScanActivity;
import com.google.zxing.client.android.databinding.ActivityUrgeBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 催件: 列出入库超过所选天数仍未出库的包裹(近30天内入库), 勾选后用所选模版和签名再次通知收件人。
 * 扫码催件走 UrgeScanActivity。
 */
public class UrgeActivity extends BaseActivity {
    /**
     * The two request codes tell onActivityResult which picker returned, the template picker or
     * the signature picker.
     */
    private static final int REQUEST_TEMPLATE = 1;
    private static final int REQUEST_SIGN = 2;
    /**
     * 下拉框 R.array.urge_date_list 各项对应的天数
     */
    private static final int[] DAYS = {1, 2, 3, 5, 7};

    private ActivityUrgeBinding binding;
    private UrgeAdapter urgeAdapter;
    private StockInCondition condition;
    /**
     * Null from the start of a new query until its first page arrives. loadMore treats null as "no
     * more pages".
     */
    private PaginationResult<List<TabStockIn>> result;
    private SmsTemplate smsTemplate;
    private String smsSign;
    /**
     * Index into DAYS of the range now loaded. It starts at 0 to match the spinner's initial
     * selection, so the spinner's first callback for item 0 causes no reload.
     */
    private int datePosition = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_urge);
        binding.setViewClick(new Viewclick());

        smsTemplate = DataSaveUtil.getInstance().getUrgeSaveSmsTemplate();
        // This value persists between launches only through DataSaveUtil. A signature picked on
        // this screen is not written back.
        smsSign = DataSaveUtil.getInstance().getSmsSign();
        showTemplateAndSign();

        urgeAdapter = new UrgeAdapter(new ArrayList<TabStockIn>());
        urgeAdapter.setChangeListener(new UrgeAdapter.SelectChangeListener() {
            @Override
            public void onChange(int selectCount) {
                binding.selectCount.setText(String.format("已选 %d 条", selectCount));
            }
        });
        urgeAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadMore();
            }
        }, binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(urgeAdapter);

        // 只响应点击, loadData 里的 setChecked(false) 不会触发全选
        binding.select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When onClick runs, the box has already toggled, so its new state is what
                // selectAll applies to every row.
                urgeAdapter.selectAll(binding.select.isChecked());
            }
        });

        ArrayAdapter<String> dateAdapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item,
                getResources().getStringArray(R.array.urge_date_list));
        dateAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.date.setAdapter(dateAdapter);
        // 布局后 Spinner 会对第0项回调一次, 只在选项真正改变时重新加载
        binding.date.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                if (position != datePosition) {
                    datePosition = position;
                    // The spinner position indexes DAYS directly. For example, position 3 loads
                    // packages stocked in at least 5 days ago. The string array therefore needs no
                    // more entries than DAYS.
                    loadData(DAYS[position]);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
        // Initial load with DAYS[0], which is 1 day.
        loadData(DAYS[datePosition]);
    }

    private void showTemplateAndSign() {
        binding.templateName.setText(smsTemplate == null ? "" : smsTemplate.getName());
        binding.smsSign.setText(smsSign);
    }

    /**
     * 入库时间在 [30天前 00:00:00, days天前 23:59:59] 内的未出库包裹
     */
    private void loadData(int days) {
        DateCondition dateCondition = new DateCondition();
        // With days = 3, the range runs from 30 days ago at 00:00:00 to 3 days ago at 23:59:59.
        // Packages stocked in during the last 2 days and today are left out.
        dateCondition.setStartTime(DateTimeUtil.getBeforeDate(30, "yyyy-MM-dd") + " 00:00:00");
        dateCondition.setEndTime(DateTimeUtil.getBeforeDate(days, "yyyy-MM-dd") + " 23:59:59");
        condition = new StockInCondition();
        condition.setUserPhone(userPhone);
        condition.setParams(dateCondition);

        // Clearing result makes any load-more that fires during the new request end paging instead
        // of asking for a page of the old query.
        result = null;
        binding.select.setChecked(false);
        urgeAdapter.setNewData(new ArrayList<TabStockIn>());
        // Unchecking the box does not fire its click listener, so the adapter's selection has to
        // be cleared here as well.
        urgeAdapter.selectAll(false);
        binding.sumCount.setText("共 0 条");
        // There is no onFault override, so a failure is handled only by BaseSubscribe. The list
        // stays empty and the count stays at 0.
        ydhService.getStockInNotOutListData(condition, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<TabStockIn>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<TabStockIn>>> response) {
                        result = response.getData();
                        urgeAdapter.setNewData(result.getData());
                        binding.sumCount.setText(String.format("共 %d 条", result.getTotal()));
                        loadEnd();
                    }
                });
    }

    private void loadMore() {
        // Both cases hide the footer. Either no page is known to continue from, or every row of
        // the total is already loaded.
        if (result == null || urgeAdapter.getData().size() >= result.getTotal()) {
            urgeAdapter.loadMoreEnd(true);
            return;
        }
        ydhService.getStockInNotOutListData(condition, result.getPageNum() + 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<TabStockIn>>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<TabStockIn>>> response) {
                        result = response.getData();
                        urgeAdapter.addData(result.getData());
                        loadEnd();
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        // loadMoreFail keeps paging open. result still holds the last good page,
                        // so a retry requests the same next page.
                        urgeAdapter.loadMoreFail();
                    }
                });
    }

    private void loadEnd() {
        urgeAdapter.loadMoreComplete();
        // With a total of 45, page 1 brings 30 rows, and 30 < 45 keeps paging open. Page 2 adds 15
        // rows, reaching 45, and paging ends.
        if (urgeAdapter.getData().size() >= result.getTotal()) {
            urgeAdapter.loadMoreEnd();
        }
    }

    private void submit(List<TabStockIn> selectData) {
        UrgeRequestBody body = new UrgeRequestBody();
        body.setUserPhone(userPhone);
        // A copy is sent, so the body does not hold the list object returned by getSelectData.
        body.setStockInList(new ArrayList<>(selectData));
        // onSubmit has already rejected a null template, so getId is safe to call here.
        body.setSmsTemplateId(smsTemplate.getId());
        body.setSmsSign(smsSign);
        ydhService.submitUrge(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastLong("催件成功");
                        // Reloading from page 1 also clears the selection and the select-all box.
                        loadData(DAYS[datePosition]);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, or one that returns no intent, leaves the current template and
        // signature unchanged.
        if (resultCode != RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_TEMPLATE) {
            smsTemplate = new Gson().fromJson(data.getStringExtra("result"), SmsTemplate.class);
            // Only the template is persisted. The signature branch below updates just the field.
            DataSaveUtil.getInstance().saveUrgeSmsTemplate(smsTemplate);
        } else if (requestCode == REQUEST_SIGN) {
            smsSign = new Gson().fromJson(data.getStringExtra("result"), SmsSign.class).getName();
        }
        showTemplateAndSign();
    }

    public class Viewclick {

        public void onScan() {
            startActivity(new Intent(context, UrgeScanActivity.class));
        }

        public void onSubmit() {
            final List<TabStockIn> selectData = urgeAdapter.getSelectData();
            // The checks run in order (rows, then template, then signature), so the user is told
            // the first thing that is missing.
            if (selectData.isEmpty()) {
                showToastLong("请选择催件数据");
                return;
            }
            if (smsTemplate == null) {
                showToastLong("请选择短信模版");
                return;
            }
            if (isEmpty(smsSign)) {
                showToastLong("请选择短信签名");
                return;
            }
            // selectData is captured at click time. The dialog submits exactly the rows counted in
            // its message.
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("确认对选中的 " + selectData.size() + " 个包裹催件吗?")
                    .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit(selectData);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        public void onSelectSmsTemplate() {
            Intent intent = new Intent(context, SmsTemplateActivity.class);
            intent.putExtra("startType", 1);
            // The template picker opens on tab 1 when the adapter reports a secret waybill among
            // its rows, otherwise on tab 0. startType 1 is passed unchanged.
            intent.putExtra("tabIndex", urgeAdapter.haveSecretWayBill() ? 1 : 0);
            startActivityForResult(intent, REQUEST_TEMPLATE);
        }

        public void onSelectSign() {
            startActivityForResult(new Intent(context, SmsSignActivity.class), REQUEST_SIGN);
        }
    }
}
