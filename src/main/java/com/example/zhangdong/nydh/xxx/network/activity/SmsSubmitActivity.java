/*
 * Collects recipient phone numbers for one SMS batch, typed or dictated, and uploads each one as
 * an ImageParse row whose pick-up code is built from the prefix, symbol and number fields.
 * onCreate restores the template, sign and code fields from DataSaveUtil. When a draft is passed
 * in, it also takes the batch and template from that draft. loadData then fetches the batch's rows
 * into scanAdapter, which the checks, duplicate filter, clear and send-count dialogs all read.
 * Every server change (add, delete, batch code edit, send, save draft) ends in loadData or finish,
 * so the list always reflects the server rather than local edits.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.CompoundButton;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.adapter.ScanAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParseDrafts;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSign;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.example.zhangdong.nydh.xxx.network.dialog.TimingSendDialog;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsSubmitBinding;
import com.iflytek.TTSUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 发短信: 录入收件人手机号(键盘或语音), 按 前缀+符号+编号 生成取货码, 选择模版和签名后立即或定时发送,
 * 也可存为草稿。
 * <p>
 * 收件人行是服务器上的 ImageParse 记录: batch 为空的是当前待发送列表, 从草稿箱进入时 batch 为草稿 id
 * (extra "draftsJson" = ImageParseDrafts, new Gson), 列表、删除、发送与存草稿都按这个 batch 进行。
 */
public class SmsSubmitActivity extends BaseActivity {
    /**
     * Request codes told apart in onActivityResult, so each value must stay distinct.
     */
    private static final int REQUEST_TEMPLATE = 1;
    private static final int REQUEST_SIGN = 2;
    private static final int REQUEST_CHANGE_CODE = 3;

    private ActivitySmsSubmitBinding binding;
    private ScanAdapter scanAdapter;
    private TTSUtil ttsUtil;
    /**
     * 从草稿箱进入时的草稿, 否则为 null
     */
    private ImageParseDrafts drafts;
    /**
     * Null for the normal pending list, or the draft id as text. newQuery copies it into every
     * list, add, send and draft request, so all of them work on the same set of rows.
     */
    private String batch;
    /**
     * Null blocks checkSubmit, and onSaveDraft then sends no template id. When restored from a
     * draft only the id and name are filled, which is all that display and submit use.
     */
    private SmsTemplate smsTemplate;
    /**
     * Starts as an empty string rather than null, so showTemplateAndSign can set it directly and
     * checkSubmit treats it as not chosen.
     */
    private String smsSign = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_submit);
        binding.setViewClick(new ViewClick());
        ttsUtil = new TTSUtil(context);

        DataSaveUtil dataSaveUtil = DataSaveUtil.getInstance();
        // A draft replaces the remembered template. The sign, however, is taken from saved
        // settings below in both modes.
        String draftsJson = getIntent().getStringExtra("draftsJson");
        if (draftsJson != null) {
            drafts = new Gson().fromJson(draftsJson, ImageParseDrafts.class);
            // The draft id becomes the batch, so the loadData call at the end of onCreate lists
            // only this draft's rows.
            batch = String.valueOf(drafts.getId());
            if (drafts.getSmsTemplateId() != null) {
                smsTemplate = new SmsTemplate();
                smsTemplate.setId(drafts.getSmsTemplateId());
                smsTemplate.setName(drafts.getSmsTemplateName());
            }
            if (actionBar != null) {
                actionBar.setTitle("草稿提交");
            }
        } else if (dataSaveUtil.getSmsTemplateStatus()) {
            smsTemplate = dataSaveUtil.getSaveSmsTemplate();
        }
        if (dataSaveUtil.getSmsSignStatus()) {
            smsSign = dataSaveUtil.getSmsSign();
        }
        showTemplateAndSign();

        binding.saveTemplate.setChecked(dataSaveUtil.getSmsTemplateStatus());
        // Ticking stores whatever template is chosen at that moment, possibly null, and unticking
        // stores null. Later picks are persisted in onActivityResult only while the box is ticked.
        binding.saveTemplate.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DataSaveUtil.getInstance().saveSmsTemplateStatus(isChecked);
                DataSaveUtil.getInstance().saveSmsTemplate(isChecked ? smsTemplate : null);
            }
        });
        binding.saveSign.setChecked(dataSaveUtil.getSmsSignStatus());
        // Unticking only clears the flag and leaves the stored sign in place. Ticking with an
        // empty sign saves nothing.
        binding.saveSign.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DataSaveUtil.getInstance().saveSmsSignStatus(isChecked);
                if (isChecked && isNotEmpoty(smsSign)) {
                    DataSaveUtil.getInstance().saveSmsSign(smsSign);
                }
            }
        });

        // 取货码: 前缀 + 符号(第0项"符号"表示无) + 编号, 勾选 orderBy 时每录入一个编号加1
        binding.num1.setText(dataSaveUtil.getNum1());
        // Item 0 of the symbol list is the placeholder meaning no symbol, so the saved symbol is
        // searched from index 1. An empty or unknown saved value leaves the selection at 0.
        String num2 = dataSaveUtil.getNum2();
        String[] numbers = getResources().getStringArray(R.array.number_list);
        if (binding.num2.getAdapter() == null) {
            binding.num2.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_spinner_dropdown_item, numbers));
        }
        for (int i = 1; i < numbers.length; i++) {
            if (numbers[i].equals(num2)) {
                // The false argument applies the selection without animation. The loop stops at
                // the first match, so a duplicate entry later in the list is never chosen.
                binding.num2.setSelection(i, false);
                break;
            }
        }
        binding.num3.setText(dataSaveUtil.getNum3());
        binding.orderBy.setChecked(dataSaveUtil.getNumOrderBy());

        // Starts empty and is filled by loadData. The child-click listener is attached before the
        // adapter is set, so delete and image taps work from the first load.
        scanAdapter = new ScanAdapter(context, new ArrayList<ImageParse>());
        scanAdapter.setOnItemChildClickListener(onItemChildClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(scanAdapter);

        // 输满11位即加入列表
        binding.phone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, including setText from voice input, so an 11-character
                // dictated number is uploaded at once. If the number is rejected or the upload
                // fails, the text stays; typing re-triggers only when the length comes back to
                // exactly 11.
                if (s.length() == 11) {
                    addPhone(s.toString());
                }
            }
        });

        // Called last so the adapter and RecyclerView already exist when the response arrives.
        loadData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persists the code fields on every pause, so edits survive even if no number was added.
        saveNum();
    }

    private void showTemplateAndSign() {
        binding.templateName.setText(smsTemplate == null ? "" : smsTemplate.getName());
        binding.smsSign.setText(smsSign);
    }

    /**
     * Stores the symbol as text rather than its spinner position, which is why onCreate looks it
     * up by string.
     */
    private void saveNum() {
        DataSaveUtil dataSaveUtil = DataSaveUtil.getInstance();
        dataSaveUtil.saveNum1(binding.num1.getText().toString());
        dataSaveUtil.saveNum2(getSymbol());
        dataSaveUtil.saveNum3(binding.num3.getText().toString());
        dataSaveUtil.saveNumOrderBy(binding.orderBy.isChecked());
    }

    /**
     * Position 0 is the placeholder, so it yields an empty symbol instead of its label.
     */
    private String getSymbol() {
        if (binding.num2.getSelectedItemPosition() > 0) {
            return binding.num2.getSelectedItem().toString();
        }
        return "";
    }

    /**
     * Base of every request in this screen: userPhone, inherited from BaseActivity, plus the
     * current batch. Callers add their own fields on top.
     */
    private ImageParse newQuery() {
        ImageParse imageParse = new ImageParse();
        imageParse.setUserPhone(userPhone);
        imageParse.setBatch(batch);
        return imageParse;
    }

    private void loadData() {
        // A null data list becomes an empty list, so getItemCount is 0 and the "add numbers"
        // checks fire instead of a crash.
        ydhService.getImageParseList(newQuery())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<ImageParse>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<ImageParse>> response) {
                        List<ImageParse> list = response.getData();
                        scanAdapter.setNewData(list == null ? new ArrayList<ImageParse>() : list);
                    }
                });
    }

    /**
     * 按当前编号生成取货码并上传一条收件人记录, 成功后编号按 orderBy 递增并刷新列表
     */
    private void addPhone(String phone) {
        // Rejected numbers are neither uploaded nor cleared from the field.
        if (!PhoneUtil.checkPhone(phone)) {
            showToastLong("手机号码格式错误");
            return;
        }
        final String num3 = binding.num3.getText().toString().trim();
        // The number is optional; when present it must be 1 to 9 digits. That lets leading zeros
        // through and keeps the Long.parseLong increment below within range.
        if (num3.length() > 0 && !num3.matches("\\d{1,9}")) {
            showToastLong("请输入正确的编号");
            return;
        }
        ImageParse imageParse = newQuery();
        imageParse.setUserImei(imei);
        imageParse.setReceiptPhone(phone);
        // Example: prefix "A", symbol "-", number "009" gives pick-up code "A-009". With no symbol
        // chosen it is "A009", and with every field empty the code is an empty string.
        imageParse.setPickUpCode(binding.num1.getText().toString().trim() + getSymbol() + num3);
        ydhService.updateImageParsePhone(imageParse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // num3 is the value captured when the row was sent, so the increment
                        // follows the code actually used even if the field was edited while
                        // waiting. It only advances after a successful upload.
                        if (binding.orderBy.isChecked() && num3.length() > 0) {
                            // 保留位数, 如 009 -> 010
                            String next = String.valueOf(Long.parseLong(num3) + 1);
                            while (next.length() < num3.length()) {
                                next = "0" + next;
                            }
                            binding.num3.setText(next);
                        }
                        // Persists the advanced number right away, not just on pause.
                        saveNum();
                        // Clearing the field sets its length to 0, so the watcher does not fire
                        // again.
                        binding.phone.setText("");
                        loadData();
                    }
                });
    }

    /**
     * A delete tap asks for confirmation first; an image tap opens ImageShowActivity only when the
     * row has an image URL.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
            // Captured as final so the dialog callback deletes the row that was tapped, even if
            // the list reloads meanwhile.
            final ImageParse item = scanAdapter.getItem(position);
            if (view.getId() == R.id.delete) {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("是否删除 " + item.getReceiptPhone() + " ?")
                        .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteItem(item);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            } else if (view.getId() == R.id.image) {
                if (isNotEmpoty(item.getImageUrl())) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", item.getImageUrl());
                    startActivity(intent);
                } else {
                    showToastShort("无图片");
                }
            }
        }
    };

    /**
     * Deletes one row by sending the whole item, then reloads the list.
     */
    private void deleteItem(final ImageParse item) {
        ydhService.deleteImageParse(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastShort("删除成功");
                        loadData();
                    }
                });
    }

    /**
     * Bulk delete by id, shared by the duplicate filter and the clear-all action; the list is
     * reloaded afterwards.
     */
    private void deleteItems(List<Long> ids) {
        ydhService.deleteImageParse(ids)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastLong("删除成功");
                        loadData();
                    }
                });
    }

    /**
     * 发送前检查: 有数据、已选模版与签名
     */
    private boolean checkSubmit() {
        // Checks run in order (rows, template, sign), and only the first failure is shown.
        if (scanAdapter.getItemCount() == 0) {
            showToastLong("请添加手机号码");
            return false;
        }
        if (smsTemplate == null) {
            showToastLong("请选择短信模版");
            return false;
        }
        if (isEmpty(smsSign)) {
            showToastLong("请选择短信签名");
            return false;
        }
        return true;
    }

    /**
     * @param delayedSending 定时发送时间 "yyyy-MM-dd HH:mm:ss", 立即发送为 null
     */
    private void submit(final String delayedSending) {
        // Only the query fields, device imei, template id, sign and send time are set; no rows
        // from the adapter are attached to the request.
        ImageParse imageParse = newQuery();
        imageParse.setUserImei(imei);
        imageParse.setSmsTemplateId(smsTemplate.getId());
        imageParse.setSmsSign(smsSign);
        imageParse.setDelayedSending(delayedSending);
        ydhService.submitSmsSend(imageParse)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        showToastLong(delayedSending == null ? "提交成功" : "定时发送提交成功");
                        // In draft mode a successful send closes the screen; otherwise the same
                        // screen reloads its list.
                        if (drafts != null) {
                            finish();
                        } else {
                            loadData();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Reloads whatever the result code, including cancel, because the batch editor works on
        // server rows.
        if (requestCode == REQUEST_CHANGE_CODE) {
            loadData();
        } else if (requestCode == REQUEST_TEMPLATE && resultCode == RESULT_OK && data != null) {
            // The picked template arrives as JSON in "result" and replaces any template restored
            // from a draft.
            smsTemplate = new Gson().fromJson(data.getStringExtra("result"), SmsTemplate.class);
            if (binding.saveTemplate.isChecked()) {
                DataSaveUtil.getInstance().saveSmsTemplate(smsTemplate);
            }
            showTemplateAndSign();
        } else if (requestCode == REQUEST_SIGN && resultCode == RESULT_OK && data != null) {
            SmsSign sign = new Gson().fromJson(data.getStringExtra("result"), SmsSign.class);
            // Only the sign's name is kept; that string is what is displayed, validated and sent.
            smsSign = sign.getName();
            if (binding.saveSign.isChecked()) {
                DataSaveUtil.getInstance().saveSmsSign(smsSign);
            }
            showTemplateAndSign();
        }
    }

    /**
     * Click handlers bound through the layout's viewClick variable; each one reads the adapter's
     * current rows.
     */
    public class ViewClick {

        /**
         * 过滤重复号码: 同一手机号只保留第一条
         */
        public void onFilter() {
            // HashSet.add returns false for a phone already seen, so the first row of each number
            // is kept. Example: phones X, Y, X, X mark the third and fourth rows. Rows without an
            // id cannot be deleted and are skipped.
            final List<Long> ids = new ArrayList<>();
            Set<String> phones = new HashSet<>();
            for (ImageParse item : scanAdapter.getData()) {
                if (!phones.add(item.getReceiptPhone()) && item.getId() != null) {
                    ids.add(item.getId());
                }
            }
            if (ids.isEmpty()) {
                showToastLong("没有重复的号码");
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setIcon(R.drawable.ic_alert)
                    .setMessage("发现重复号码 " + ids.size() + " 条, 是否删除?")
                    .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItems(ids);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        public void onMicroPhone() {
            // Spaces are stripped so a result read out in groups becomes one continuous number,
            // which the text watcher can then upload.
            ttsUtil.show(new TTSUtil.RecognizerListener() {
                @Override
                public void onResult(String result) {
                    binding.phone.setText(result.replaceAll(" ", ""));
                    // Moves the cursor to the end so further typing appends.
                    binding.phone.setSelection(binding.phone.length());
                }
            });
        }

        /**
         * 批量修改取货码
         */
        public void onChangeCode() {
            // Sends the whole current list as JSON, and the list is reloaded when the editor
            // returns.
            if (scanAdapter.getItemCount() == 0) {
                showToastLong("请添加手机号码");
                return;
            }
            Intent intent = new Intent(context, BatchEditCodeActivity.class);
            intent.putExtra("data", new Gson().toJson(scanAdapter.getData()));
            startActivityForResult(intent, REQUEST_CHANGE_CODE);
        }

        public void onSelectSmsTemplate() {
            Intent intent = new Intent(context, SmsTemplateActivity.class);
            // startType 1 is passed through as is; the template comes back in onActivityResult.
            intent.putExtra("startType", 1);
            // 有隐私面单时直接打开隐藏号码模版页
            intent.putExtra("tabIndex", scanAdapter.haveSecretWayBill() ? 1 : 0);
            startActivityForResult(intent, REQUEST_TEMPLATE);
        }

        public void onSelectSign() {
            // The chosen sign comes back as JSON in onActivityResult.
            startActivityForResult(new Intent(context, SmsSignActivity.class), REQUEST_SIGN);
        }

        /**
         * 清空列表
         */
        public void onDelete() {
            // Collects only rows that have an id, so the count in the dialog can be lower than the
            // number of rows shown.
            final List<Long> ids = new ArrayList<>();
            for (ImageParse item : scanAdapter.getData()) {
                if (item.getId() != null) {
                    ids.add(item.getId());
                }
            }
            if (ids.isEmpty()) {
                showToastLong("无数据");
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setIcon(R.drawable.ic_alert)
                    .setMessage("是否清空全部 " + ids.size() + " 条数据?")
                    .setPositiveButton("清空", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteItems(ids);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        /**
         * Needs only rows; the template is optional and the sign may be empty, unlike sending.
         */
        public void onSaveDraft() {
            if (scanAdapter.getItemCount() == 0) {
                showToastLong("请添加手机号码");
                return;
            }
            ImageParse imageParse = newQuery();
            if (smsTemplate != null) {
                imageParse.setSmsTemplateId(smsTemplate.getId());
            }
            imageParse.setSmsSign(smsSign);
            ydhService.saveDrafts(imageParse)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            showToastLong("保存成功");
                            if (drafts != null) {
                                finish();
                            } else {
                                loadData();
                            }
                        }
                    });
        }

        /**
         * Runs the same checks as immediate sending. The dialog's onComplete passes its time
         * string on as delayedSending, and closing the dialog does nothing.
         */
        public void onTimingSend() {
            if (!checkSubmit()) {
                return;
            }
            new TimingSendDialog(context, new TimingSendDialog.ManualInputListener() {
                @Override
                public void onClose() {
                }

                @Override
                public void onComplete(String sendTime) {
                    submit(sendTime);
                }
            }).show();
        }

        /**
         * The count in the confirmation is the adapter's current row count; confirming sends with
         * no time, meaning immediately.
         */
        public void onSubmit() {
            if (!checkSubmit()) {
                return;
            }
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("确认发送 " + scanAdapter.getItemCount() + " 条短信吗?")
                    .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            submit(null);
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }
    }
}
