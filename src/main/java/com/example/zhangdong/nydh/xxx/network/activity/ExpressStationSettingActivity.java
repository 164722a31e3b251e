/*
 * Lets the station owner fill in or change the station info and submit it for review. onCreate
 * binds an empty ExpressStationInfo, and loadInfo then replaces it with the stored record if there
 * is one. The photo picks and the area pick come back through onActivityResult. Photos are held as
 * local paths in the *Path fields, while the area text is written straight into info.
 * ViewClick.onSubmit checks the form and calls uploadAndSave. That method uploads the pending
 * photos on a worker thread, swaps in their image addresses on the main thread and then calls
 * save, which sends info.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.ExpressStationInfo;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.room.entity.CityData;
import com.example.zhangdong.nydh.xxx.network.util.FileUpload;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityOpeningInfoBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

/**
 * 驿站信息填写/修改. Loads the station info of userPhone into the form (an unknown station starts
 * empty), picks the province/city/district/town with CitySelectActivity and the door-head and ID-card
 * photos with MultiImageSelector. Submit uploads the newly picked photos (FileUpload, addresses
 * RetrofitManager.IMAGE_URL + key) and saves the info; the server then reviews it again.
 */
public class ExpressStationSettingActivity extends BaseActivity {

    private static final int REQUEST_CITY = 1; // CitySelectActivity.startProvince uses request code 1
    /**
     * Each photo slot has its own request code, so a picker result knows which image view and
     * which path field it fills.
     */
    private static final int REQUEST_DOOR_HEAD = 2;
    private static final int REQUEST_CARD_POSITIVE = 3;
    private static final int REQUEST_CARD_NEGATIVE = 4;

    private ActivityOpeningInfoBinding binding;
    /**
     * The object bound to the form. onSubmit reads the typed values from it without copying them
     * from the views, so the form writes into it through binding. It is replaced whole when the
     * stored record arrives, so handlers always read this field and never an earlier copy.
     */
    private ExpressStationInfo info;
    /** Local files picked on this screen and not yet uploaded; null keeps the stored address. */
    private String doorHeadPath;
    private String cardPositivePath;
    private String cardNegativePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_opening_info);
        binding.setViewClick(new ViewClick());
        // An empty object is bound first, so the form and onSubmit have something to work on
        // before loadInfo answers, or if it never returns data.
        info = new ExpressStationInfo();
        binding.setInfo(info);
        loadInfo();
    }

    private void loadInfo() {
        // The request runs on an io thread and the answer comes back on the main thread, where the
        // views may be touched.
        ydhService.getExpressStationInfo(userPhone)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<ExpressStationInfo>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<ExpressStationInfo> response) {
                        // No data means no station yet: the empty object stays bound and the user
                        // is asked to fill it in.
                        if (response.getData() == null) {
                            binding.updateInfo.setText("请填写驿站信息, 提交后由客服审核");
                            return;
                        }
                        // The loaded record replaces the empty object, so later edits and submit
                        // go to it, its stored photo addresses included.
                        info = response.getData();
                        binding.setInfo(info);
                        showImage(binding.doorHead, info.getDoorHead());
                        showImage(binding.cardPositive, info.getCardPositive());
                        showImage(binding.cardNegative, info.getCardNegative());
                        // String.valueOf takes a number or null alike. Null becomes "null", so it
                        // falls through to the pending text, as does any value other than 3 or 2.
                        String status = String.valueOf(info.getReviewedStatus());
                        if ("3".equals(status)) {
                            binding.updateInfo.setText("驿站信息已审核通过\n注意: 修改后需要重新审核，请谨慎操作！");
                        } else if ("2".equals(status)) {
                            binding.updateInfo.setText("审核不通过: \n" + info.getReviewedRemark());
                        } else {
                            binding.updateInfo.setText("待审核");
                        }
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        // A station with no info yet is answered with a fault: the form stays empty
                        // to be filled in.
                        binding.updateInfo.setText("请填写驿站信息, 提交后由客服审核");
                    }
                });
    }

    private void showImage(ImageView imageView, String path) {
        // An empty path leaves the view's current drawable in place, e.g. the placeholder for a
        // slot that has no stored photo.
        if (isEmpty(path)) {
            return;
        }
        try {
            Glide.with(context).load(path)
                    .placeholder(R.drawable.ic_action_picture)
                    .error(R.drawable.ic_action_picture)
                    .centerCrop().into(imageView);
        } catch (Exception e) {
            // ignore
        }
    }

    private void selectImage(int requestCode) {
        // Opens the picker in single mode with the camera option and nothing preselected. The
        // choice returns to onActivityResult under requestCode.
        MultiImageSelector selector = MultiImageSelector.create();
        selector.showCamera(true);  // 是否显示相机
        selector.count(1);
        selector.single(); // 单选模式
        selector.origin(null);
        selector.start(this, requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick changes nothing, so a path picked earlier or an address already stored
        // stays.
        if (resultCode != Activity.RESULT_OK || data == null) {
            return;
        }
        if (requestCode == REQUEST_CITY) {
            // The final pick is a town row, which carries its province, city and district too.
            CityData cityData = (CityData) data.getSerializableExtra("cityData");
            if (cityData != null) {
                // Joins the non-empty parts with no separator. For example, province A, city B, an
                // empty district and town D give "ABD".
                StringBuilder ssq = new StringBuilder();
                for (String part : new String[]{cityData.getProvince(), cityData.getCity(),
                        cityData.getDistrict(), cityData.getTown()}) {
                    if (isNotEmpoty(part)) {
                        ssq.append(part);
                    }
                }
                info.setProvinceAndCity(ssq.toString());
                // Rebinding pushes the new area text to its view.
                binding.setInfo(info);
            }
            return;
        }
        // The picker returns its choices under "select_result". With count 1, only the first entry
        // is used.
        List<String> result = data.getStringArrayListExtra("select_result");
        if (result == null || result.isEmpty()) {
            return;
        }
        String path = result.get(0);
        if (requestCode == REQUEST_DOOR_HEAD) {
            // Only the local path is kept here; the upload waits until submit, so picking again
            // before submit just replaces it.
            doorHeadPath = path;
            showImage(binding.doorHead, path);
        } else if (requestCode == REQUEST_CARD_POSITIVE) {
            cardPositivePath = path;
            showImage(binding.cardPositive, path);
        } else if (requestCode == REQUEST_CARD_NEGATIVE) {
            cardNegativePath = path;
            showImage(binding.cardNegative, path);
        }
    }

    /**
     * Uploads the picked photos one by one off the main thread, then saves on the main thread. A
     * failed upload stops the submit with a toast.
     */
    private void uploadAndSave() {
        // Nothing new was picked, so the stored addresses in info are kept and the info is saved
        // straight away.
        if (doorHeadPath == null && cardPositivePath == null && cardNegativePath == null) {
            save();
            return;
        }
        final ProgressDialog progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("图片上传中,请稍后...");
        // Not cancelable, so the user cannot start another submit while the uploads run.
        progressDialog.setCancelable(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.show();
        // uploadStationImage is called synchronously, so the uploads run on this plain thread. The
        // results go back through handler to the main thread, which is the only place info and the
        // views are touched.
        new Thread() {
            @Override
            public void run() {
                FileUpload fileUpload = FileUpload.init(context);
                String doorHead = null, cardPositive = null, cardNegative = null;
                // ok stops later uploads after the first null key. For example, if the door head
                // succeeds and the front fails, the back is never tried.
                boolean ok = true;
                if (doorHeadPath != null) {
                    doorHead = fileUpload.uploadStationImage(doorHeadPath);
                    ok = doorHead != null;
                }
                if (ok && cardPositivePath != null) {
                    cardPositive = fileUpload.uploadStationImage(cardPositivePath);
                    ok = cardPositive != null;
                }
                if (ok && cardNegativePath != null) {
                    cardNegative = fileUpload.uploadStationImage(cardNegativePath);
                    ok = cardNegative != null;
                }
                final boolean success = ok;
                // The results are copied into finals so the Runnable posted below can read them.
                final String doorHeadKey = doorHead, cardPositiveKey = cardPositive, cardNegativeKey = cardNegative;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        progressDialog.dismiss();
                        // Uploaded photos are kept even when a later one fails, so a retry only
                        // sends the rest.
                        if (doorHeadKey != null) {
                            // The key becomes a full address by prefixing IMAGE_URL. The pending
                            // path is cleared so the next submit does not upload that photo again.
                            info.setDoorHead(RetrofitManager.IMAGE_URL + doorHeadKey);
                            doorHeadPath = null;
                        }
                        if (cardPositiveKey != null) {
                            info.setCardPositive(RetrofitManager.IMAGE_URL + cardPositiveKey);
                            cardPositivePath = null;
                        }
                        if (cardNegativeKey != null) {
                            info.setCardNegative(RetrofitManager.IMAGE_URL + cardNegativeKey);
                            cardNegativePath = null;
                        }
                        // The info is sent only when every pending upload returned a key.
                        if (success) {
                            save();
                        } else {
                            showToastLong("图片上传失败, 请重试");
                        }
                    }
                });
            }
        }.start();
    }

    private void save() {
        // The owner phone is set on every save, so a record created on this screen carries it too.
        info.setUserPhone(userPhone);
        ydhService.saveExpressStationInfo(info)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // RESULT_OK tells the caller the info was sent. The dialog keeps the
                        // screen open until the user confirms, then finishes it.
                        setResult(RESULT_OK);
                        new AlertDialog.Builder(context)
                                .setTitle("提示")
                                .setIcon(R.drawable.ic_success)
                                .setMessage("驿站信息提交成功, 请等待客服审核")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                })
                                .setCancelable(false)
                                .show()
                                .setCanceledOnTouchOutside(false);
                    }
                });
    }

    /**
     * Click handlers that the layout calls through binding.setViewClick.
     */
    public class ViewClick {

        public void onSelectCity() {
            // The area result returns under REQUEST_CITY and is handled in onActivityResult.
            CitySelectActivity.startProvince(ExpressStationSettingActivity.this);
        }

        public void onSelectDoorHead() {
            selectImage(REQUEST_DOOR_HEAD);
        }

        public void onSelectCardPositive() {
            selectImage(REQUEST_CARD_POSITIVE);
        }

        public void onSelectCardNegative() {
            selectImage(REQUEST_CARD_NEGATIVE);
        }

        /**
         * Checks run top to bottom; the first failure toasts and returns without a request.
         */
        public void onSubmit() {
            if (isEmpty(info.getUserName())) {
                tipField(binding.userName, "请输入您的姓名");
                return;
            }
            if (isEmpty(info.getStationName())) {
                tipField(binding.stationName, "请输入驿站名称");
                return;
            }
            if (isEmpty(info.getStationContact())) {
                tipField(binding.stationContact, "请输入驿站联系电话");
                return;
            }
            if (isEmpty(info.getProvinceAndCity())) {
                tipField(binding.ssq, "请选择所在地区");
                return;
            }
            if (isEmpty(info.getAddress())) {
                tipField(binding.address, "请输入详细地址");
                return;
            }
            // A photo counts as present if it was picked on this screen or is already stored in
            // info.
            if (doorHeadPath == null && isEmpty(info.getDoorHead())) {
                tipField(binding.doorHead, "请上传驿站门头照片");
                return;
            }
            if (cardPositivePath == null && isEmpty(info.getCardPositive())) {
                tipField(binding.cardPositive, "请上传身份证正面照片");
                return;
            }
            if (cardNegativePath == null && isEmpty(info.getCardNegative())) {
                tipField(binding.cardNegative, "请上传身份证反面照片");
                return;
            }
            // Reached only when every check passed. The same order of checks decides which message
            // shows first.
            uploadAndSave();
        }
    }

    /** Shows the message and shakes the view; an input field also gets the focus. */
    private void tipField(View view, String message) {
        showToastLong(message);
        view.requestFocus();
        view.startAnimation(shakeAnimation(3));
    }
}
