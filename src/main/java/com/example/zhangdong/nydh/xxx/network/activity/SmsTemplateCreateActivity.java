/*
 * Provides the screen for creating or editing one SMS template, whose text may embed five
 * bracketed placeholder tags. onCreate decides between a new template and a JSON-encoded one from
 * the intent, wires checkbox and text listeners, then requests the station info. The text watcher
 * recomputes the shared `count` field and shows an estimated length once placeholders are
 * expanded. ViewClick's submit and preview handlers read that `count`. The text watcher and submit
 * both need `expressStationInfo`, which stays null until the station request succeeds. Submit and
 * delete send the template to YdhService and close the screen once the user confirms the success
 * dialog.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivitySmsTemplateCreateBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Holds the template being edited, the loaded station info and the last computed length, which the
 * listeners and click handlers share.
 */
public class SmsTemplateCreateActivity extends BaseActivity {
    private YdhService ydhService;
    private ActivitySmsTemplateCreateBinding binding;
    /**
     * Set to 0 for a new template and 1 for an edit in onCreate.
     */
    private int startType = 0;
    private SmsTemplate smsTemplate;
    private ExpressStationInfo expressStationInfo;
    /**
     * Placeholder names. Each one appears in the text wrapped in 【】. The duplicate check and the
     * length and preview substitutions all work from these names.
     */
    private final String[] tags = new String[]{
            "取货码", "运单号", "日期", "驿站电话", "驿站地址"
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_sms_template_create);
        binding.setViewClick(new ViewClick());
        ydhService = RetrofitManager.create(YdhService.class);
        // The "data" extra, when present, is a Gson-serialised SmsTemplate. Its absence means a
        // new template, so the update-info text and delete button are hidden.
        String smsTemplateFromIntent = getIntent().getStringExtra("data");
        if (smsTemplateFromIntent == null) {
            smsTemplate = new SmsTemplate();
            startType = 0;
            binding.updateInfo.setVisibility(View.GONE);
            binding.delete.setVisibility(View.GONE);
        } else {
            startType = 1;
            smsTemplate = new Gson().fromJson(smsTemplateFromIntent, SmsTemplate.class);
            binding.updateInfo.setVisibility(View.VISIBLE);
            binding.delete.setVisibility(View.VISIBLE);
            actionBar.setTitle("编辑短信模版");
        }
        // userPhone is supplied by BaseActivity and is stamped onto both new and edited templates
        // before any save or delete.
        smsTemplate.setUserPhone(userPhone);
        // Type 0 marks a shared template. Its whole button row is hidden, so submit, preview and
        // delete cannot be triggered from the UI.
        if (smsTemplate.getTemplateType() != null && smsTemplate.getTemplateType() == 0) {
            binding.buttonLayout.setVisibility(View.GONE);
            binding.updateInfo.setText("通用模版禁止编辑");
        }
        binding.smsContent.addTextChangedListener(smsTextWatcher);
        binding.billcode.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.pickUpCode.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.date.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.phone.setOnCheckedChangeListener(onCheckedChangeListener);
        binding.address.setOnCheckedChangeListener(onCheckedChangeListener);
        // Must run after the listeners are attached. Its success callback binds smsTemplate to the
        // layout, so fields fill only once station info has arrived.
        loadExpressStationInfo();
    }


    private boolean isAutoInsert = false;
    /**
     * Each placeholder checkbox uses its own label as the tag name. Checking inserts "【label】" at
     * the cursor. Unchecking rebuilds the text with every occurrence removed, so the cursor
     * position is lost.
     */
    private CompoundButton.OnCheckedChangeListener onCheckedChangeListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            isAutoInsert = true;
            String key = buttonView.getText().toString();
            if (isChecked) {
                binding.smsContent.getEditableText().insert(binding.smsContent.getSelectionStart(), String.format("【%s】", key));
            } else {
                String s = binding.smsContent.getText().toString();
                // replaceAll treats the pattern as a regex. That works here because 【】 and the
                // labels contain no regex metacharacters.
                s = s.replaceAll(String.format("【%s】", key), "");
                binding.smsContent.setText(s);
            }
        }
    };
    private TextWatcher smsTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String content = s.toString();

            if (!verification(content)) {
                binding.inputCount.setText("错误");
                return;
            }

            if (expressStationInfo == null) {
                binding.inputCount.setText("驿站修改加载失败");
                return;
            }

            // Each placeholder is replaced by its expected expanded length
            count = s.length();
            if (content.contains("【取货码】")) {
                // 【取货码】 is 5 characters long and is counted as 7, the length of the preview sample
                // "18-888" plus one.
                count -= 5;
                count += 7;
            }
            if (content.contains("【运单号】")) {
                // 【运单号】 is 5 characters and is estimated at a 15-character waybill number, longer
                // than the 8-digit preview sample.
                count -= 5;
                count += 15;
            }
            if (content.contains("【日期】")) {
                // 【日期】 is 4 characters and expands to 6, matching the "MM月dd日" format used in the
                // preview.
                count -= 4;
                count += 6;
            }
            if (content.contains("【驿站电话】")) {
                // The phone and address tags are 6 characters each and are replaced by the real
                // lengths of the loaded station fields.
                count -= 6;
                count += expressStationInfo.getStationContact().length();
            }
            if (content.contains("【驿站地址】")) {
                count -= 6;
                count += expressStationInfo.getAddress().length();
            }
            // Shown against a limit of 64. Submit and preview both reject a `count` above 64.
            binding.inputCount.setText(String.format("字符: %d/64", count));
        }

    };

    private void loadExpressStationInfo() {
        // Fetches station info on the IO scheduler and delivers the result on the main thread, so
        // the callbacks can touch views and fields directly.
        ydhService.getExpressStationInfo(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<ExpressStationInfo>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<ExpressStationInfo> responseInfo) {
                        expressStationInfo = responseInfo.getData();
                        binding.setSmsTemplate(smsTemplate);
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        // On failure `expressStationInfo` stays null. The watcher then shows a
                        // load-failure message, and submit refuses to save.
                        tipLoadFail();
                    }
                });
    }

    /**
     * Last estimated expanded length, written only by the text watcher and read by submit and
     * preview.
     */
    private int count = 0;

    /**
     * Returns false and shows a toast naming the first tag that occurs more than once. Empty text
     * and text without tags pass.
     */
    private boolean verification(String content) {
        List<Integer> indexs = new ArrayList<>();
        for (String tag : tags) {
            String pattern = "(【" + tag + "】)";
            Pattern r = Pattern.compile(pattern);
            Matcher m = r.matcher(content);
            int i = 0;
            // Counts every non-overlapping match of the literal tag. Two occurrences are enough to
            // fail.
            while (m.find()) {
                i += 1;
            }
            if (i > 1) {
                showToastLong(String.format("【%s】重复", tag));
                return false;
            }
        }
        return true;
    }

    /**
     * Click handlers exposed to the layout through data binding.
     */
    public class ViewClick {
        /**
         * Validates in order: duplicate tags, the length limit from the last `count`, a non-empty
         * name, non-empty content, no whitespace anywhere in the content, and loaded station info.
         * The first failure shows a toast and aborts.
         */
        public void onSubmit() {
            String content = binding.smsContent.getText().toString();
            if (!verification(content)) {
                return;
            }
            if (count > 64) {
                showToastLong("短信内容不能超64个字符，请删减！");
                return;
            }

            // The name, content and whitespace checks read smsTemplate's fields, not the text read
            // from the field above.
            if (isEmpty(smsTemplate.getName())) {
                showToastLong("输入模版名称");
                return;
            }
            if (isEmpty(smsTemplate.getContent())) {
                showToastLong("输入模版内容");
                return;
            }

            if (smsTemplate.getContent().matches(".*\\s+.*")) {
                showToastLong("请忽输入空格");
                return;
            }

            if (expressStationInfo == null) {
                showToastLong("驿站信息加载失败");
                return;
            }
            // Every save is sent with type 1, whether the template is new or edited.
            smsTemplate.setTemplateType(1L);
            ydhService.saveSmsTemplate(smsTemplate)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> responseInfo) {
                            // A non-cancelable dialog reports success. Its button is the only way
                            // out, and it finishes the activity.
                            new AlertDialog.Builder(context)
                                    .setTitle("成功")
                                    .setMessage("短信模版保存成功, 请等待客服审核")
                                    .setIcon(R.drawable.ic_success)
                                    .setCancelable(false)
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            finish();
                                        }
                                    })
                                    .show()
                                    .setCanceledOnTouchOutside(false);
                        }
                    });
        }

        public void onPreview() {
            String content = binding.smsContent.getText().toString();

            if (!verification(content)) {
                return;
            }
            if (count > 64) {
                showToastLong("短信内容不能超64个字符，请删减！");
                return;
            }
            // Replaces each tag with sample or real values to show an approximation of the sent
            // message. The phone and address tags stay literal if station info has not loaded.
            if (content.contains("【取货码】")) {
                content = content.replace("【取货码】", "18-888");
            }
            if (content.contains("【运单号】")) {
                content = content.replace("【运单号】", "88888888");
            }
            if (content.contains("【日期】")) {
                content = content.replace("【日期】", DateTimeUtil.getCurrentTime("MM月dd日"));
            }
            if (content.contains("【驿站电话】") && expressStationInfo != null) {
                content = content.replace("【驿站电话】", expressStationInfo.getStationContact());
            }
            if (content.contains("【驿站地址】") && expressStationInfo != null) {
                content = content.replace("【驿站地址】", expressStationInfo.getAddress());
            }

            // The preview is prefixed with a fixed bracketed signature. The OK button only
            // dismisses the dialog.
            new AlertDialog.Builder(context)
                    .setTitle("短信预览")
                    .setMessage("【快递客栈】" + content)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    })
                    .show()
                    .setCanceledOnTouchOutside(false);
        }

        /**
         * Asks for confirmation first. Only the positive button calls deleteTemplate, and the
         * negative button simply dismisses.
         */
        public void onDelete() {
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setIcon(R.drawable.ic_alert)
                    .setMessage("删除后不可恢复, 若草稿有使用此模版,则禁止删除, 请谨慎操作!")
                    .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            deleteTemplate();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .create()
                    .show();
        }
    }

    private void deleteTemplate() {
        // A template without an id has not been saved, so nothing is sent and no feedback is
        // shown.
        if (smsTemplate.getId() == null) return;
        ydhService.deleteSmsTemplate(smsTemplate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        // As with saving, the success dialog cannot be dismissed except by its
                        // button, which closes the screen.
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setMessage("短信模版删除成功")
                                .setIcon(R.drawable.ic_success)
                                .setCancelable(false)
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .show()
                                .setCanceledOnTouchOutside(false);
                    }
                });
    }

}
