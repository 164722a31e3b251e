/*
 * Lets the user add a recipient record, or edit an existing one, that pairs a phone number and
 * remark with a face photo. The intent extra "ReceiptFace" selects edit mode. The ViewClick
 * handlers open the image picker or the waybill scanner, and onActivityResult sends their results
 * to face detection or to a phone lookup. On submit, add mode first checks existence on the
 * server, then uploads the photo on a worker thread and posts createFace back through handler.
 * Edit mode either updates directly or uploads first when a new photo passed detection. facePath,
 * faceBitmap and uploadDialog carry state between these steps.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.media.FaceDetector;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.bean.ReceiptFace;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.util.FileUpload;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityFaceCreateBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import me.nereo.multi_image_selector.MultiImageSelector;

public class FaceCreateActivity extends BaseActivity {
    private ActivityFaceCreateBinding binding;
    /**
     * Request codes that onActivityResult uses to tell picker results from scanner results, so the
     * two values must differ.
     */
    private final int REQUEST_IMAGE = 100;
    private final int REQUEST_SCAN = 101;
    /**
     * Local path of the last picked photo. It is set in onActivityResult and cleared when
     * detection fails or after a successful create; together with faceBitmap it tells onSubmit
     * whether a new photo exists.
     */
    private String facePath = null;
    /**
     * Created anew by each uploadOss call, and dismissed on upload failure or when createFace or
     * updateFace completes either way.
     */
    private ProgressDialog uploadDialog;
    private ReceiptFace updateReceiptFace;//有东西是修改,没东西是增加
    /**
     * Decoded bitmap that passed face detection; uploadOss uploads this bitmap, not the file at
     * facePath.
     */
    private Bitmap faceBitmap;
    private UserService userService;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_create);
        // Binds this ViewClick instance so layout click handlers call its methods; showFaceError
        // later reads it back through getViewClick.
        binding.setViewClick(new ViewClick());
        userService = RetrofitManager.create(UserService.class);

        //判断是否是修改会员信息
        updateReceiptFace = (ReceiptFace) getIntent().getSerializableExtra("ReceiptFace");
        // Edit mode prefills the fields and shows the stored face from its URL. The tip appears
        // when the stored faceStatus is 0; onSubmit refuses to update while it stays visible, and
        // only a new photo that passes findFace hides it.
        if (updateReceiptFace != null) {
            binding.phone.setText(updateReceiptFace.getReceiptPhone());
            binding.remark.setText(updateReceiptFace.getRemark());
            actionBar.setTitle("更新会员信息");
            if (updateReceiptFace.getFaceStatus() == 0) {
                binding.faceStatusTip.setVisibility(View.VISIBLE);
            }
            Glide.with(context).load(updateReceiptFace.getFacePath())
                    .placeholder(R.drawable.ic_action_picture)
                    .error(R.drawable.ic_action_picture_gray)
                    .centerCrop().into(binding.faceView);
        }
    }

    public class ViewClick {//点击事件类
        /**
         * A consent dialog comes first. Only the agree button opens the picker, cancel does
         * nothing, and the message wording switches between add and update by mode.
         */
        public void onSelectImage() {//增加会员_拍照
            String text = "增加";
            if (updateReceiptFace != null) {//是修改
                text = "更新";
            }
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("您现在" + text + "的是收件人的个人信息，请征得收件人同意后再拍照保存，我们将严格遵守《中华人民共和国个人信息保护法》等相关法律法规，来确保您的隐私安全。您点确定保存即代表已经收件人同意并授权我们保存和使用！").setPositiveButton("已同意", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Sets up the picker for one photo, with the camera offered and
                            // nothing preselected; the choice comes back in onActivityResult under
                            // REQUEST_IMAGE.
                            MultiImageSelector selector = MultiImageSelector.create();
                            selector.showCamera(true);  // 是否显示相机
                            selector.count(1); // 最大选择图片数量
                            selector.setTakePhotosBack(true);
                            selector.setTakePhotos(true);
                            selector.single(); // 单选模式
                            selector.origin(null); // 默认已选择图片
                            selector.start(FaceCreateActivity.this, REQUEST_IMAGE);
                        }
                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).setCancelable(false).show().setCanceledOnTouchOutside(false);
        }

        public void onScan() {
            // Opens the barcode scanner; its "result" extra is a waybill number that
            // onActivityResult passes to findPhone.
            Intent orderIntent = new Intent(context, CaptureActivity.class);
            orderIntent.putExtra("title", "请扫描运单号");
            startActivityForResult(orderIntent, REQUEST_SCAN);
        }

        public void onSubmit() {
            // Checks run in this order: a new photo is required only in add mode, then the phone
            // format is checked, then in edit mode the face-quality tip must be hidden.
            if (updateReceiptFace == null && (facePath == null || faceBitmap == null)) {
                showToastLong("请对着收件人拍照");
                return;
            }
            if (!PhoneUtil.checkPhone(binding.phone.getText().toString())) {
                showToastLong("请输入正确的手机号");
                return;
            }
            if (updateReceiptFace != null && binding.faceStatusTip.getVisibility() == View.VISIBLE) {
                showToastLong("当前图片质量不合格, 请重新对收件人拍照");
                return;
            }
            if (updateReceiptFace == null) {//增加时需要检查改用户是否存在,成功后上传图片信息
                ReceiptFace receiptFace = new ReceiptFace();
                receiptFace.setReceiptPhone(binding.phone.getText().toString());
                receiptFace.setUserPhone(userPhone);
                receiptFace.setRemark(binding.remark.getText().toString());
                // In add mode the server existence check must succeed before anything is uploaded,
                // because uploadOss runs only from its onSuccess.
                userService.existFace(receiptFace).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscribe<String>(context) {
                            @Override
                            public void onSuccess(ResponseInfo<String> responseInfo) {
                                uploadOss();//上传头像
                            }
                        });
            } else {
                // Editing without a new photo keeps the stored facePath and sends only the changed
                // phone and remark.
                if (facePath == null || faceBitmap == null) {//本身有会员，都没有重新照相时,直接更新
                    updateReceiptFace.setReceiptPhone(binding.phone.getText().toString());
                    updateReceiptFace.setRemark(binding.remark.getText().toString());
                    updateFace();
                } else {
                    uploadOss();
                }
            }
        }

    }

    /**
     * 上传头像oss
     */
    private void uploadOss() {
        // The dialog cannot be cancelled or touched away, which blocks further input while the
        // upload runs. It is dismissed here on failure, or later by createFace or updateFace.
        uploadDialog = new ProgressDialog(context);
        uploadDialog.setMessage("上传中,请稍后...");
        uploadDialog.setIndeterminate(false);
        uploadDialog.setCanceledOnTouchOutside(false);
        uploadDialog.setCancelable(false);
        uploadDialog.show();//开始转圈
        // FileUpload.uploadFace returns its result synchronously, so it runs on a plain thread.
        // Every later UI change and network call is posted back through handler, and a null result
        // counts as failure.
        new Thread() {
            @Override
            public void run() {
                //oss工具上传
                String result = FileUpload.init(context).uploadFace(faceBitmap);
                if (result == null) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            showToastLong("文件上传失败");
                            uploadDialog.dismiss();
                        }
                    });
                } else {
                    if (updateReceiptFace != null) {//复用
                        updateReceiptFace.setReceiptPhone(binding.phone.getText().toString());
                        updateReceiptFace.setUserPhone(userPhone);
                        updateReceiptFace.setRemark(binding.remark.getText().toString());
                        // The returned key is appended to a fixed URL prefix to form the new face
                        // path. The edited record is reused, so its other stored fields are kept.
                        updateReceiptFace.setFacePath("https://oss-bucket.example/" + result);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                updateFace();
                            }
                        });
                    } else {
                        // Add mode builds a fresh record; it is final so the posted Runnable can
                        // capture it.
                        final ReceiptFace receiptFace = new ReceiptFace();
                        receiptFace.setReceiptPhone(binding.phone.getText().toString());
                        receiptFace.setUserPhone(userPhone);
                        receiptFace.setRemark(binding.remark.getText().toString());
                        receiptFace.setFacePath("https://oss-bucket.example/" + result);
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                createFace(receiptFace);//请求接口
                            }
                        });
                    }
                }
            }
        }.start();
    }

    /**
     * 录入会员信息
     */
    private void createFace(ReceiptFace receiptFace) {
        // On success, the form is cleared only after the user confirms, and the activity stays
        // open for the next entry. On fault, the progress dialog is dismissed after the base
        // handling runs.
        userService.createFace(receiptFace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }
                        new AlertDialog.Builder(context)
                                .setTitle("成功")
                                .setMessage("会员已经增加成功")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        binding.phone.setText("");
                                        binding.remark.setText("");
                                        binding.faceView.setImageResource(R.drawable.img_avatar_custom);
                                        // Resetting both fields means the next add must take and
                                        // pass a new photo before onSubmit accepts it.
                                        facePath = null;
                                        faceBitmap = null;
                                    }
                                }).setCancelable(false).show().setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onFault(HttpRequestException httpRequestException) {
                        super.onFault(httpRequestException);
                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }
                    }
                });
    }

    /**
     * 更新会员信息
     */
    private void updateFace() {
        // Sends the edited updateReceiptFace, and confirming the success dialog finishes the
        // activity. The null check on uploadDialog covers the direct path, where no upload may
        // ever have run.
        userService.updateFace(updateReceiptFace)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }
                        new AlertDialog.Builder(context)
                                .setTitle("成功")
                                .setMessage("会员已经更新成功")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }
                                }).setCancelable(false).show().setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onFault(HttpRequestException httpRequestException) {
                        super.onFault(httpRequestException);
                        if (uploadDialog != null && uploadDialog.isShowing()) {
                            uploadDialog.dismiss();
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picker runs in single mode, so the first list entry is the chosen photo. The preview
        // loads at once, before detection has finished.
        if (requestCode == REQUEST_IMAGE && resultCode == Activity.RESULT_OK) {
            List<String> result = data.getStringArrayListExtra("select_result");
            facePath = result.get(0);
            Glide.with(context).load(facePath)
                    .placeholder(R.drawable.ic_action_picture)
                    .error(R.drawable.ic_action_picture_gray)
                    .centerCrop().into(binding.faceView);
            // Detection runs asynchronously; until it accepts the photo, faceBitmap stays as it
            // was and submit cannot use the new picture.
            findFace();//对人脸进行检测
        } else if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            String billcode = data.getStringExtra("result");
            findPhone(billcode);
        }
    }

    /**
     * 检测图片是否包含人脸
     */
    private void findFace() {
        // Decodes within 720x1280 in RGB_565, the bitmap format android.media.FaceDetector
        // requires; the bound also limits the decoded size.
        Glide.with(context).asBitmap().override(720, 1280)
                .load(facePath)
                .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                .into(new CustomTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                        FaceDetector.Face[] faces = new FaceDetector.Face[1];
                        // The detector is sized to this bitmap and capped at one face, so num is 0
                        // or 1. For example, num 1 accepts the photo and num 0 shows the error
                        // dialog.
                        FaceDetector faceDetector = new FaceDetector(resource.getWidth(), resource.getHeight(), 1);
                        int num = faceDetector.findFaces(resource, faces);
                        if (num <= 0) {
                            Log.i("face", "没有人脸");
                            showFaceError();
                        } else {
                            Log.i("face", "人脸数 " + num);
                            // Only an accepted photo sets faceBitmap and hides the quality tip
                            // that blocks submits in edit mode.
                            faceBitmap = resource;
                            binding.faceStatusTip.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onLoadCleared(@Nullable Drawable placeholder) {
                        // A cleared load is handled the same way as a photo with no face.
                        showFaceError();
                    }
                });
    }

    /**
     * Clearing facePath alone is enough for onSubmit's photo checks to treat the picture as
     * absent. Confirming resets the preview and reopens the consent and picker flow, so the user
     * must retake the photo.
     */
    private void showFaceError() {
        facePath = null;
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage("无法检测人脸特征,请对准收件人重新拍照")
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        binding.faceView.setImageResource(R.drawable.img_avatar_custom);
                        binding.getViewClick().onSelectImage();
                    }
                }).setCancelable(false).show().setCanceledOnTouchOutside(false);
    }

    /**
     * 根据运单号查询最近收件人手机号
     */
    private void findPhone(String billcode) {
        // Searches this user's notifications for the scanned waybill, created between
        // DateTimeUtil.getBeforeDate(60, ...) and now, asking for page 1 only.
        QueryCriteria queryCriteria = new QueryCriteria();
        queryCriteria.setUserPhone(userPhone);
        queryCriteria.setBillcode(billcode);
        queryCriteria.setBeginCreateTime(DateTimeUtil.getBeforeDate(60, "yyyy-MM-dd HH:mm:ss"));
        queryCriteria.setEndCreateTime(DateTimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        ydhService.queryNotification(queryCriteria, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<SmsSend>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<SmsSend>>> responseInfo) {
                        PaginationResult<List<SmsSend>> paginationResult = responseInfo.getData();
                        // When total is above zero, for example 3, the receipt phone of the first
                        // SmsSend in the page fills the field. The cursor then moves to the end of
                        // the text.
                        if (paginationResult.getTotal() > 0) {
                            binding.phone.setText(paginationResult.getData().get(0).getReceiptPhone());
                            binding.phone.setSelection(binding.phone.length());
                        } else {
                            tipErrorPhone();
                        }
                    }

                    @Override
                    public void onFault(HttpRequestException httpRequestException) {
                        // A fault here does not call super.onFault; it shows only the manual-entry
                        // hint.
                        tipErrorPhone();
                    }
                });
    }

    /**
     * Shared by the empty-result and fault branches of findPhone, so both cases leave the phone
     * field for manual input.
     */
    private void tipErrorPhone() {
        showToastLong("无法通过此单号查询收件人手机号, 请手工输入");
    }
}
