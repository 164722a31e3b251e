/*
 * Runs a photo-based stock-out screen on top of the inherited camera capture. A scanned or typed
 * waybill number is looked up on the server, and the matching stock-in record fills a bottom
 * dialog. From there the user can photograph the recipient and confirm. Lookups flow from
 * queryChuku or loadCount into setDialogData, which stores currnetItem; startUpload then uploads
 * the waybill photo and any person photo and posts a stock-out record on a worker thread,
 * reporting back through handler. The shared scan state (barCodeResult, currnetItem, isTakePerson,
 * supplementIn) is reset together by clean, the upload-success message and, except currnetItem,
 * onPause.
 */
package com.google.zxing.client.android;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.Spanned;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;

import com.example.zhangdong.nydh.xxx.network.BaseApiService;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.bean.Chuku;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.example.zhangdong.nydh.xxx.network.dialog.SupplementInDialog;
import com.example.zhangdong.nydh.xxx.network.util.FileUpload;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.result.BarCodeResult;
import com.google.zxing.client.android.util.DateTimeUtil;
import com.google.zxing.client.android.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

public class SignTakeActivity extends CaptureActivity{

    private BaseApiService apiService;
    private Context context;
    private SharedPreferences preferences;
    /**
     * Value stored under "names" in the "user" preferences, or empty; sent as the user phone on
     * every lookup and stock-out record.
     */
    private String userInfo;
    private AlertDialog infoDialog;
    private ProgressDialog progressDialog;

    private EditText billcode;
    private EditText phone;
    private TextView num;
    private TextView index;
    private Button query;
    /**
     * Device id from Utils.getDevicesId, attached to each stock-out record.
     */
    private String imei;
    private LinearLayout scanButtonLayout;
    private YdhService ydhService;
    /**
     * Stock-in record the dialog currently shows; null blocks both the person photo and the
     * upload.
     */
    private TabStockIn currnetItem;

    private SupplementInDialog supplementInDialog;
    /**
     * Callbacks from SupplementInDialog, used when a waybill has no stock-in record yet.
     */
    private SupplementInDialog.ManualInputListener manualInputListener = new SupplementInDialog.ManualInputListener() {
        @Override
        public void onComplete(TabStockIn tabStockIn) {
            // Marks the coming stock-out as supplemented; startUpload sends this flag with the
            // record.
            supplementIn = true;
            setDialogData(tabStockIn);
            supplementInDialog.dismiss();
        }

        @Override
        public void onClose() {
            // Closing the supplement dialog abandons the whole scan.
            clean();
        }
    };
    /**
     * Set only by a completed supplement entry and cleared by each reset path.
     */
    private boolean supplementIn = false;


    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        context = this;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
            actionBar.setElevation(0);
            actionBar.setTitle("拍照出库");
            actionBar.getCustomView().setVisibility(View.VISIBLE);
        }
        // Selects the inherited capture behaviour for this screen; onScanTake and onTakePerson are
        // the callbacks this class receives from it.
        startType = TYPE_SIGN_TAKE;
        apiService = RetrofitManager.create(BaseApiService.class);
        ydhService = RetrofitManager.create(YdhService.class);
        preferences = this.getSharedPreferences("user", MODE_PRIVATE);
        userInfo = preferences.getString("names", "");
        imei = Utils.getDevicesId(this);
        // Hidden because this screen's actions come from the dialog buttons instead.
        scanButtonLayout = findViewById(R.id.scanButtonLayout);
        scanButtonLayout.setVisibility(View.GONE);
    }

    /**
     * Inflates the bottom dialog once, since onScanTake calls this only while infoDialog is null.
     * The views are kept in fields so lookups and setDialogData can write to them later.
     */
    private void initDialog() {
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_pop_sign, null);

        View clean = view.findViewById(R.id.clean);
        billcode = (EditText) view.findViewById(R.id.billcode);
        phone = (EditText) view.findViewById(R.id.phone);
        num = (TextView) view.findViewById(R.id.num);
        index = (TextView) view.findViewById(R.id.index);
        query = (Button) view.findViewById(R.id.query);

        // Same reset as clean().
        clean.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                supplementIn = false;
                barCodeResult.delFile();
                if (infoDialog != null && infoDialog.isShowing()) {
                    infoDialog.dismiss();
                }
                isTakePerson = false;
                barCodeResult = null;
                currnetItem = null;
                clearLayout.setVisibility(View.GONE);

                resetPreview();
            }
        });

        view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startUpload();
            }
        });

        // Person photo button; it needs a waybill photo and a matched record first.
        view.findViewById(R.id.take).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (barCodeResult == null || barCodeResult.getTakePath() == null) {
                    MyToast.showToastLong(context, "请先拍运单号");
                    beepManager.playErrorSound();
                    return;
                }

                if (currnetItem == null) {
                    MyToast.showToastLong(context, "请先拍运单号");
                    beepManager.playErrorSound();
                    return;
                }

                // Works in two taps: the first switches the preview to person mode through
                // resetPreviewTake, and the second takes the picture with takePerson.
                if (isTakePerson) {
                    takePerson();
                } else {
                    isTakePerson = true;
                    resetPreviewTake();
                }

            }
        });

        query.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryChuku();
            }
        });

        // Not cancelable, so Back and outside taps can't dismiss it; leaving goes through the
        // clean button, an upload or onPause.
        infoDialog = new AlertDialog.Builder(context, R.style.SignDialog).setView(view)
                .setCancelable(false).create();
        infoDialog.setCanceledOnTouchOutside(false);

        Window dialogWindow = infoDialog.getWindow();
        if (dialogWindow != null){
            dialogWindow.setGravity(Gravity.BOTTOM);
        }
    }

    /**
     * Receives the scan result from the capture base class; the dialog is built lazily on the
     * first scan.
     */
    @Override
    protected void onScanTake(BarCodeResult barCodeResult) {
        super.onScanTake(barCodeResult);

        if (infoDialog == null){
           initDialog();
        }

        showDialog();

        // A decoded barcode fills the number and is looked up at once; otherwise the dialog waits
        // for typed input and the query button.
        if (this.barCodeResult != null && this.barCodeResult.getBarCode() != null){
            billcode.setText(barCodeResult.getBarCode());
            queryChuku();
        }
    }

    @Override
    protected void onTakePerson(String takePersonPath) {
        // Only logs the path; startUpload later reads the person photo from
        // barCodeResult.getTakePerson.
        System.out.println(takePersonPath);
    }

    /**
     * Shows the dialog full screen width at the bottom with a light dim, then sets up its fields
     * for manual or scanned entry.
     */
    private void showDialog() {
        infoDialog.show();
        Window window = infoDialog.getWindow();
        View view = window.getDecorView();
        view.setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams p = window.getAttributes();
        p.width = WindowManager.LayoutParams.MATCH_PARENT;
        p.dimAmount = 0.2f;
        p.horizontalMargin = 0;
        window.setAttributes(p);
        window.getDecorView().setMinimumWidth(getResources().getDisplayMetrics().widthPixels);
        window.getDecorView().setBackgroundColor(Color.parseColor("#ffffff"));
        // Without a scanned number the user types the full number or its last four digits and
        // presses query. With one, the field is locked and the query button hidden. The phone
        // field stays read-only in both cases.
        if (barCodeResult == null || barCodeResult.getBarCode() == null) {
            billcode.setEnabled(true);
            billcode.setHint("完整运单编号或后4位");
            phone.setEnabled(false);
            billcode.requestFocus();
            query.setVisibility(View.VISIBLE);
        } else {
            billcode.setEnabled(false);
            billcode.setHint("");
            phone.setEnabled(false);
            query.setVisibility(View.GONE);
        }
    }

    private void queryChuku() {

        // Fewer than four characters is rejected with an error beep, so "123" fails and "1234"
        // goes to the server.
        if (billcode.getText().toString().length() < 4) {
            MyToast.showToastLong(context, "请输入完整运单号或后4位");
            beepManager.playErrorSound();
            return;
        }

        final TabStockIn param = new TabStockIn();
        param.setUserPhone(userInfo);
        param.setBillcode(billcode.getText().toString());

        ydhService.checkStockIn(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<TabStockIn>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<TabStockIn>> t) {
                        final List<TabStockIn> list = t.getData();
                        // A single match fills the dialog directly. Several matches are listed,
                        // and the chosen one goes through loadCount, which fetches its receipt
                        // count before filling the dialog.
                        if (list.size() == 1) {
                            setDialogData(list.get(0));
                            return;
                        }
                        Spanned[] items = new Spanned[list.size()];
                        for (int i = 0; i < list.size(); i++) {
                            TabStockIn temp = list.get(i);
                            // Html renders each entry as the number with its creation time in red
                            // on a second line.
                            items[i] = Html.fromHtml(temp.getBillcode() + "<br/><font color='#FF0000'>" + DateTimeUtil.format(temp.getCreateTime()) + "<font/>");
                        }
                        AlertDialog dialog = new AlertDialog.Builder(context)
                                .setTitle("请选择运单号")
                                .setSingleChoiceItems(items, -1, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        loadCount(list.get(which));
                                    }
                                }).setCancelable(false)
                                .show();
                        dialog.setCanceledOnTouchOutside(false);
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        beepManager.playErrorSound();
                        // Code 502 offers a supplement stock-in for this number, after
                        // super.onFault has already shown its usual error.
                        if (e.getResponseInfo() != null && e.getResponseInfo().getCode() == 502) {
                            showInTip(param);
                        }
                    }
                });
    }

    /**
     * Fetches the receipt count for a chosen record and shows the returned record in the dialog.
     */
    private void loadCount(final TabStockIn param) {
        ydhService.getReceiptCount(param).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<TabStockIn>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<TabStockIn> t) {
                        TabStockIn data = t.getData();
                        setDialogData(data);
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        beepManager.playErrorSound();
                        // Here super.onFault runs only for other errors, so a 502 shows just the
                        // supplement prompt.
                        if (e.getResponseInfo() != null && e.getResponseInfo().getCode() == 502) {
                            showInTip(param);
                        }else {
                            super.onFault(e);
                        }
                    }
                });
    }

    /**
     * Asks whether to add the missing stock-in record and continue with the photo stock-out;
     * neither Back nor an outside tap closes it.
     */
    private void showInTip(final TabStockIn param) {
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(String.format("单号: %s\n该快件未入库, 是否补入库并拍照出库?", param.getBillcode()))
                .setPositiveButton("确认补入库", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The supplement dialog answers through manualInputListener: onComplete
                        // fills this dialog and sets supplementIn, and onClose resets everything.
                        supplementInDialog = new SupplementInDialog(context, param, manualInputListener);
                        supplementInDialog.show();
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        clean();
                    }
                })
                .setCancelable(false)
                .show();
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Full reset of the scan state. barCodeResult may already be null here, for example after the
     * screen was paused.
     */
    private void clean() {
        supplementIn = false;
        if (barCodeResult != null) {
            barCodeResult.delFile();
        }
        if (infoDialog != null && infoDialog.isShowing()) {
            infoDialog.dismiss();
        }
        isTakePerson = false;
        barCodeResult = null;
        currnetItem = null;
        clearLayout.setVisibility(View.GONE);
        resetPreview();
    }

    /**
     * Fills the dialog from a record and makes it the current item, which unlocks the person photo
     * and the upload.
     */
    private void setDialogData(TabStockIn tabStockIn) {
        phone.setText(tabStockIn.getReceiptPhone());
        index.setText(tabStockIn.getSmsNumber());
        billcode.setText(tabStockIn.getBillcode());
        // Puts the cursor at the end of the number.
        billcode.setSelection(billcode.length());
        // A null count leaves num showing its previous text.
        if (tabStockIn.getReceiptCount() != null) {
            num.setText(tabStockIn.getReceiptCount() + "件");
        }
        currnetItem = tabStockIn;
    }

    /**
     * Message codes that the upload thread posts to handler.
     */
    final int handler_upload_error = 1;
    final int handler_upload_success = 2;
    final int handler_upload_fail = 3;
    final int handler_upload = 4;
    /**
     * Created on the main thread, so handleMessage runs where dialogs and views may be touched;
     * each message first closes the progress dialog.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {

            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }

            switch (msg.what) {
                case handler_upload_error:
                // Both failure codes show the text carried in msg.obj.
                case handler_upload_fail:
                    MyToast.showToastLong(context, msg.obj.toString());
                    break;
                // Success performs the same reset as clean, then gives a success toast and sound.
                case handler_upload:
                    try {
                        if (infoDialog != null && infoDialog.isShowing()) {
                            infoDialog.dismiss();
                        }
                        clearLayout.setVisibility(View.GONE);
                        if (barCodeResult != null) {
                            barCodeResult.delFile();
                        }
                        barCodeResult = null;
                        currnetItem = null;
                        isTakePerson = false;
                        supplementIn = false;
                        resetPreview();
                        MyToast.showToastLong(context, "上传成功");
                        beepManager.playOutSuccess();
                    } catch (Exception e) {
                    }
                    break;
            }
        }
    };

    private void startUpload() {

        // Needs both a matched record and a capture result; otherwise it beeps and stops before
        // any upload.
        if (currnetItem == null || barCodeResult == null) {
            beepManager.playErrorSound();
            MyToast.showToastLong(context, "已出库,或未找到运单信息");
            return;
        }

        // Local copies keep the worker on the objects it started with, even if the main thread
        // resets the fields meanwhile, for example when onPause sets barCodeResult to null.
        final BarCodeResult barCodeResult = this.barCodeResult;
        final boolean supplementIn = this.supplementIn;
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("上传中,请稍后...");
        progressDialog.setIndeterminate(false);
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();
        // Runs on a plain thread because FileUpload and call.execute block; each exit path posts
        // exactly one message to handler.
        new Thread() {
            @Override
            public void run() {
                // Each image is uploaded only while its uploaded path is still null, so a retry
                // skips work already done. Example: the waybill photo goes up, the person photo
                // fails, and the next confirm tap uploads only the person photo.
                if (barCodeResult.getUploadTakePath() == null) {
                    String imagePath = FileUpload.init(context).uploadWaybill(barCodeResult.getTakePath());
                    if (imagePath == null) {
                        Message message = Message.obtain();
                        message.what = handler_upload_error;
                        message.obj = "运单图片上传失败, 请重试";
                        handler.sendMessage(message);
                        return;
                    }
                    barCodeResult.setUploadTakePath(imagePath);
                }

                // The person photo is optional; with none taken, the record is sent without a
                // picture.
                if (barCodeResult.getTakePerson() != null && barCodeResult.getUploadTakePerson() == null) {
                    String imagePath = FileUpload.init(context).uploadUser(barCodeResult.getTakePerson());
                    if (imagePath == null) {
                        Message message = Message.obtain();
                        message.what = handler_upload_error;
                        message.obj = "照片上传失败, 请重试";
                        handler.sendMessage(message);
                        return;
                    }
                    barCodeResult.setUploadTakePerson(imagePath);
                }

                boolean result = false;
                String tip = "";
                try {
                    TabStockOut tabStockOut = new TabStockOut();
                    tabStockOut.setUserPhone(userInfo);
                    tabStockOut.setUserImei(imei);
                    tabStockOut.setReceiptPhone(currnetItem.getReceiptPhone());
                    tabStockOut.setBillcode(billcode.getText().toString());
                    // An uploaded path gets a fixed storage prefix, and a path that is still null
                    // is sent as null.
                    tabStockOut.setImageUrl(barCodeResult.getUploadTakePath() != null ? "https://storage.example/" + barCodeResult.getUploadTakePath() : barCodeResult.getUploadTakePath());
                    tabStockOut.setPictureUrl(barCodeResult.getUploadTakePerson() != null ? "https://storage.example/" + barCodeResult.getUploadTakePerson() : barCodeResult.getUploadTakePerson());
                    tabStockOut.setSmsDataId(currnetItem.getSmsDataId());
                    tabStockOut.setLogisticsCompany(currnetItem.getLogisticsCompany());
                    tabStockOut.setSmsNumber(currnetItem.getSmsNumber());
                    tabStockOut.setSupplementIn(supplementIn);
                    Call<ResponseBody> call = ydhService.saveStockOut(tabStockOut);
                    // Synchronous call: a non-success response supplies response.message as the
                    // tip, and an exception supplies its message.
                    Response<ResponseBody> response = call.execute();
                    if (response.isSuccessful()) {
                        result = true;
                    } else {
                        tip = response.message();
                    }
                } catch (Exception e) {
                    tip = e.getMessage();
                }

                if (!result) {
                    Message message = Message.obtain();
                    message.what = handler_upload_error;
                    message.obj = "保存出库信息失败, 请重试" + " \n" + tip;
                    handler.sendMessage(message);
                    return;
                }

                // handleMessage does not read msg.obj for this code, so the Chuku object is only a
                // placeholder payload.
                Chuku chuku = new Chuku();
                Message msg = handler.obtainMessage(handler_upload, chuku);
                msg.sendToTarget();
            }
        }.start();
    }

    /**
     * Leaving the screen deletes the capture files and closes both dialogs, so a return starts
     * from a fresh scan.
     */
    @Override
    protected void onPause() {
        super.onPause();
        supplementIn = false;
        if (barCodeResult != null) {
            barCodeResult.delFile();
            barCodeResult = null;
        }
        if (infoDialog != null && infoDialog.isShowing()){
            infoDialog.dismiss();
        }

        if (supplementInDialog != null && supplementInDialog.isShowing()){
            supplementInDialog.dismiss();
        }
    }
}
