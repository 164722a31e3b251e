/*
 * Lets the user complete a record whose image recognition failed. The record arrives as JSON in
 * the "data" extra, is shown at once, and is then reloaded by id so the screen shows the server
 * copy. The bill code and phone fields are bound to imageParse. The company is chosen from the
 * list ExpressStationOpeningActivity.initAdapterData supplies. A masked phone can be resolved in
 * FindPrivacyNumberActivity, and its choice is written back into the phone field. Submit checks
 * the bill code and phone, sends updateImageParsePhone and finishes with RESULT_OK.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityImageParseDetailedBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * 图片识别失败的处理: 对照照片补全运单号、收件人手机号、取件码和快递公司后重新提交。
 * Extra "data" = the push message's extra data (ImageParse JSON). Returns RESULT_OK once saved.
 */
public class ImageParseDetailedActivity extends BaseActivity {
    private static final int REQUEST_FIND_PHONE = 1;

    private ActivityImageParseDetailedBinding binding;
    private ImageParse imageParse;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_parse_detailed);
        binding.setViewClick(new ViewClick());

        // Without the extra there is nothing to edit, so the screen closes at once.
        String data = getIntent().getStringExtra("data");
        if (data == null) {
            showToastLong("参数为空");
            finish();
            return;
        }
        // showImageParse sets imageParse, which the id check below reads, so it must run first.
        showImageParse(GsonUtil.getGson().fromJson(data, ImageParse.class));

        // The message may be older than the record, so the record is read again by its id.
        if (imageParse.getId() != null) {
            // Only the id and the owner phone are sent as the lookup key.
            ImageParse query = new ImageParse();
            query.setId(imageParse.getId());
            query.setUserPhone(imageParse.getUserPhone());
            ydhService.getImageParseById(query)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<ImageParse>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<ImageParse> response) {
                            // A null answer keeps the copy from the message on screen.
                            if (response.getData() != null) {
                                showImageParse(response.getData());
                            }
                        }
                    });
        }
    }

    private void showImageParse(ImageParse record) {
        // Each call replaces imageParse whole; the ViewClick handlers always act on the latest
        // record.
        imageParse = record;
        // A record without an owner phone takes the logged-in user's, which submit then carries.
        if (imageParse.getUserPhone() == null) {
            imageParse.setUserPhone(userPhone);
        }
        binding.setImageParse(imageParse);
        // The company is stored as a code and shown by name.
        binding.logisticsCompany.setText(companyName(imageParse.getLogisticsCompany()));
        Glide.with(context)
                .load(imageParse.getImageUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .fitCenter()
                .into(binding.imageSingle);
    }

    /**
     * Linear search over the company list. An unknown or null code matches nothing and falls
     * through to the prompt text.
     */
    private static String companyName(String code) {
        for (LogisticsCompany company : ExpressStationOpeningActivity.initAdapterData()) {
            if (company.getCompanyCode().equals(code)) {
                return company.getCompanyName();
            }
        }
        return "选择快递公司";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_FIND_PHONE && resultCode == Activity.RESULT_OK && data != null) {
            // The two-way binding copies the text into imageParse.
            binding.receiptPhone.setText(data.getStringExtra("phone"));
        }
    }

    public class ViewClick {

        /**
         * 隐私面单: 按面单上的部分号码查历史通知, 在 FindPrivacyNumberActivity 里对照照片选出真实号码。
         */
        public void onFindPhone() {
            // The number as typed from the label, e.g. 138****1234, is sent unchanged as
            // receiptPhone to privacyNumber, asking for page 1.
            String phone = binding.receiptPhone.getText().toString().trim();
            if (isEmpty(phone)) {
                showToastShort("请输入面单上的号码(如 138****1234)");
                return;
            }
            QueryCriteria criteria = new QueryCriteria();
            criteria.setUserPhone(userPhone);
            criteria.setReceiptPhone(phone);
            ydhService.privacyNumber(criteria, 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<SmsSend>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<SmsSend>>> response) {
                            PaginationResult<List<SmsSend>> result = response.getData();
                            // With no earlier notices there is nothing to compare against, so the
                            // picker screen is not opened.
                            if (result == null || result.getData() == null || result.getData().isEmpty()) {
                                showToastLong("没有找到该号码的历史通知");
                                return;
                            }
                            Intent intent = new Intent(context, FindPrivacyNumberActivity.class);
                            // Both the record and the found notices are passed as JSON, so the
                            // next screen can show the photo beside the candidates.
                            intent.putExtra("imageParseJson", GsonUtil.getGson().toJson(imageParse));
                            intent.putExtra("smsSendListJson", GsonUtil.getGson().toJson(result.getData()));
                            startActivityForResult(intent, REQUEST_FIND_PHONE);
                        }
                    });
        }

        public void onSelectLogisticsCompany() {
            final List<LogisticsCompany> companies = ExpressStationOpeningActivity.initAdapterData();
            String[] names = new String[companies.size()];
            // Stays -1, meaning no preselected item, when the current code is not in the list.
            int checked = -1;
            for (int i = 0; i < companies.size(); i++) {
                names[i] = companies.get(i).getCompanyName();
                if (companies.get(i).getCompanyCode().equals(imageParse.getLogisticsCompany())) {
                    checked = i;
                }
            }
            new AlertDialog.Builder(context)
                    .setTitle("选择快递公司")
                    .setSingleChoiceItems(names, checked, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Only the code goes into the record; the name is used only for the
                            // view.
                            imageParse.setLogisticsCompany(companies.get(which).getCompanyCode());
                            binding.logisticsCompany.setText(companies.get(which).getCompanyName());
                            dialog.dismiss();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
        }

        public void onSubmit() {
            if (isEmpty(imageParse.getBillcode())) {
                showToastShort("请输入运单号");
                return;
            }
            // The phone must pass PhoneUtil.checkPhone. The company is not checked before sending.
            if (!PhoneUtil.checkPhone(imageParse.getReceiptPhone())) {
                showToastShort("请输入正确的手机号");
                return;
            }
            ydhService.updateImageParsePhone(imageParse)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<String>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<String> response) {
                            showToastLong("提交成功");
                            // RESULT_OK tells the caller the record was saved.
                            setResult(Activity.RESULT_OK);
                            finish();
                        }
                    });
        }
    }
}
