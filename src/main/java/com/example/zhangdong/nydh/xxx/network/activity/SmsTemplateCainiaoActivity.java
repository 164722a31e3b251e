/*
 * Lets the user create or edit an SMS template tied to a template picked from another screen, with
 * a live character count and preview. onCreate decides between create mode and edit mode from the
 * "data" intent extra and wires one text watcher to the content, address and phone fields. The
 * watcher keeps the shared count field up to date, and onSubmit reads that field to enforce the
 * 64-character limit. A pick made in SmsTemplate3PartyListActivity comes back through
 * onActivityResult into cainiaoTemplate, which submit and preview both require unless the edited
 * template already holds a cainiaoTemplateId.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateCainiaoBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SmsTemplateCainiaoActivity extends BaseActivity {

    /**
     * Bound to the layout; the binding's SmsTemplate is the same object as smsTemplate, so edits
     * in bound fields show up in smsTemplate's getters.
     */
    private ActivitySmsTemplateCainiaoBinding binding;
    private YdhService ydhService;
    /**
     * smsTemplate is the record being saved or deleted; cainiaoTemplate is non-null only after a
     * pick returns in this session.
     */
    private SmsTemplate smsTemplate, cainiaoTemplate;
    private final String[] tags = {"取货码", "运单号", "日期", "联系电话", "取件地址"};

    private int startType = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before any visibility change below, and ViewClick must be set so
        // the layout's click bindings reach onSubmit, onDelete, onSelect and onPreview.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_template_cainiao);
        binding.setViewClick(new ViewClick());
        ydhService = RetrofitManager.create(YdhService.class);
        String data = getIntent().getStringExtra("data");
        // No "data" extra means a new template, so the update notice and delete button are hidden;
        // otherwise the extra is parsed as JSON into the template being edited.
        if (data == null) {
            smsTemplate = new SmsTemplate();
            startType = 0;
            binding.updateInfo.setVisibility(View.GONE);
            binding.delete.setVisibility(View.GONE);
        } else {
            startType = 1;
            smsTemplate = new Gson().fromJson(data, SmsTemplate.class);
            binding.updateInfo.setVisibility(View.VISIBLE);
            binding.delete.setVisibility(View.VISIBLE);
            actionBar.setTitle("编辑短信模版");
        }
        // The current user's phone is stamped on the template in both modes, before it is handed
        // to the binding.
        smsTemplate.setUserPhone(userPhone);
        binding.setSmsTemplate(smsTemplate);
        // Type 0 marks a template that may not be edited, so the whole button row is hidden and
        // the notice text changes; the null check comes first because the getter can return null
        // for a new template.
        if (smsTemplate.getTemplateType() != null && smsTemplate.getTemplateType() == 0) {
            binding.buttonLayout.setVisibility(View.GONE);
            binding.updateInfo.setText("通用模版禁止编辑");

        }

        // The address and phone fields also trigger a recount, because their lengths replace the
        // phone and address placeholders in the count.
        binding.smsContent.addTextChangedListener(smsTextWatcher);
        binding.address.addTextChangedListener(smsTextWatcher);
        binding.phone.addTextChangedListener(smsTextWatcher);
    }

    private void gotoSelect() {
        // Request code 1 is the one onActivityResult checks for.
        startActivityForResult(new Intent(context, SmsTemplate3PartyListActivity.class), 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so an earlier pick stays in place.
        if (requestCode == 1 && resultCode == RESULT_OK) {
            String s = data.getStringExtra("result");
            cainiaoTemplate = new Gson().fromJson(s, SmsTemplate.class);
            // Setting the content fires smsTextWatcher, so the count refreshes for the picked
            // text.
            binding.smsContent.setText(cainiaoTemplate.getContent());
        }
    }

    private void deleteTemplate() {
        // A template with no id has never been saved, so there is nothing to delete on the server.
        if (smsTemplate.getId() == null) {
            return;
        }
        // The request runs on the IO scheduler and the callback on the main thread, where the
        // dialog can be shown.
        ydhService.deleteSmsTemplate(smsTemplate).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // The dialog can't be dismissed by back or an outside touch, so the screen
                        // closes only through its button.
                        new AlertDialog.Builder(context).setTitle("提示").setMessage("短信模版删除成功")
                                .setIcon(R.drawable.ic_success)
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        finish();
                                    }
                                })
                                .show().setCanceledOnTouchOutside(false);
                    }
                });
    }


    private TextWatcher smsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        // Recounts the full content on any change in the three watched fields, and estimates the
        // sent length by swapping each placeholder's own length for the length of the value it
        // will become.
        @Override
        public void afterTextChanged(Editable editable) {
            String s = binding.smsContent.getText().toString();
            count = s.length();
            // Example: "【取货码】已到" has length 7; the placeholder's 5 characters are dropped and 7
            // added for the code, giving 9.
            if (s.contains("【取货码】")) {
                count = count - 5;
                count += 7;
            }
            if (s.contains("【运单号】")) {
                count = count - 5;
                // The waybill number is counted as 15 characters, and the date below as 6.
                count += 15;
            }
            if (s.contains("【日期】")) {
                count = count - 4;
                count += 6;
            }
            if (s.contains("【联系电话】")) {
                count = count - 6;
                // The phone and address placeholders use the real lengths of the current field
                // values, which is why those fields are watched too.
                count += binding.getSmsTemplate().getPickUpPhone().length();
            }
            if (s.contains("【取件地址】")) {
                count = count - 6;
                count += binding.getSmsTemplate().getPickUpAddress().length();
            }

            binding.inputCount.setText(String.format("字符: %d/64", count));
        }
    };
    /**
     * Changed only by smsTextWatcher; it stays 0 until the first text change.
     */
    private int count = 0;

    public class ViewClick {
        public void onSubmit() {
            // A template must be picked in this session or already linked, and that check runs
            // before the length and field checks.
            if (cainiaoTemplate == null && smsTemplate.getCainiaoTemplateId() == null) {
                showToastLong("请选择模版！");
                binding.select.startAnimation(shakeAnimation(3));
                return;
            }
            if (count > 64) {
                showToastLong("短信内容不能超64个字符，请删减！");
                return;
            }
            if (isEmpty(smsTemplate.getName())) {
                showToastLong("输入模版名称");
                return;
            }
            if (isEmpty(smsTemplate.getPickUpAddress())) {
                showToastLong("输入取件地址");
                return;
            }
            if (isEmpty(smsTemplate.getPickUpPhone())) {
                showToastLong("输入联系电话");
                return;
            }
            // Rejects whitespace anywhere in the address, not just at the ends; the phone check
            // below works the same way.
            if (smsTemplate.getPickUpAddress().matches(".*\\s+.*")) {
                showToastLong("取件地址请忽输入空格");
                return;
            }
            if (smsTemplate.getPickUpPhone().matches(".*\\s+.*")) {
                showToastLong("取件电话请忽输入空格");
                return;
            }
            // Only a new pick overwrites the link, so an edited template keeps its stored id when
            // nothing was picked.
            if (cainiaoTemplate != null) {
                smsTemplate.setCainiaoTemplateId(cainiaoTemplate.getCainiaoTemplateId());
            }
            // Every save from this screen sets type 2, whatever type the template had before.
            smsTemplate.setTemplateType(2L);
            ydhService.saveSmsTemplate(smsTemplate).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            new AlertDialog.Builder(context).setTitle("成功")
                                    .setMessage("短信模版保存成功, 请等待客服审核")
                                    .setIcon(R.drawable.ic_success)
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialogInterface, int i) {
                                            finish();
                                        }
                                    })
                                    .show().setCanceledOnTouchOutside(false);
                        }
                    });
        }

        public void onDelete() {
            // Deletion happens only through the positive button; the negative button has no
            // listener and just closes the dialog.
            new AlertDialog.Builder(context).setTitle("提示")
                    .setIcon(R.drawable.ic_alert)
                    .setMessage("删除后不可恢复, 若草稿有使用此模版,则禁止删除, 请谨慎操作!")
                    .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            deleteTemplate();
                        }
                    })
                    .setNegativeButton("取消", null).create().show();
        }

        public void onSelect() {
            gotoSelect();
        }

        public void onPreview() {
            // Reads the content from the text field and not from the template, so the preview
            // shows exactly what is on screen.
            String s = binding.smsContent.getText().toString();
            if (cainiaoTemplate == null && smsTemplate.getCainiaoTemplateId() == null) {
                showToastLong("请选择模版！");
                binding.select.startAnimation(shakeAnimation(3));
                return;
            }
            if (isEmpty(smsTemplate.getPickUpAddress())) {
                showToastLong("输入取件地址");
                return;
            }
            if (isEmpty(smsTemplate.getPickUpPhone())) {
                showToastLong("输入联系电话");
                return;
            }
            // Placeholders become sample values: a fixed code and waybill number, today's date in
            // month-day form, and the real phone and address.
            if (s.contains("【取货码】")) {
                s = s.replace("【取货码】", "18-888");
            }
            if (s.contains("【运单号】")) {
                s = s.replace("【运单号】", "88888888");
            }
            if (s.contains("【日期】")) {
                s = s.replace("【日期】", DateTimeUtil.getCurrentTime("MM月dd日"));
            }
            if (s.contains("【联系电话】")) {
                s = s.replace("【联系电话】", smsTemplate.getPickUpPhone());
            }
            if (s.contains("【取件地址】")) {
                s = s.replace("【取件地址】", smsTemplate.getPickUpAddress());
            }
            // A fixed bracketed signature is put in front of the message; the empty listener only
            // closes the dialog.
            new AlertDialog.Builder(context).setTitle("短信预览").setMessage("【快递客栈】" + s)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {

                        }
                    }).show()
                    .setCanceledOnTouchOutside(false);
        }
    }
}
