/*
 * Runs the inbound-scan screen on top of CaptureActivity. Each accepted scan or manual entry
 * becomes an ImageParse row: it is inserted into the local database, shown at the top of the list,
 * and handed to upload. upload runs on a single background thread and reports back through the
 * main-thread handler to onUploaded. The status field is the shared state every step reads: 0
 * created, 1 in flight, 2 stored on the server, 3 failed, 6 deleted on the server. onCreate
 * resubmits what the DAO returns, endScan waits until nothing is at 0, 1 or 3, and deletion is
 * refused while a row is at 1.
 */
package com.google.zxing.client.android;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.activity.ImageShowActivity;
import com.example.zhangdong.nydh.xxx.network.activity.ScanRecordsActivity;
import com.example.zhangdong.nydh.xxx.network.activity.SmsSubmitActivity;
import com.example.zhangdong.nydh.xxx.network.adapter.ScanAdapter;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParse;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.dialog.ManualInputDialog;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.dao.ImageParseDao;
import com.example.zhangdong.nydh.xxx.network.util.DataSaveUtil;
import com.example.zhangdong.nydh.xxx.network.util.FileUpload;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.result.BarCodeResult;
import com.google.zxing.client.android.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import retrofit2.Response;

/**
 * 入库扫描 ("入库", PostStationFragment / SyFragment): 扫运单条码 (或手动输入单号、手机号、取货码),
 * 扫到的每单拍一张运单照片 (服务器从照片识别收件人手机号), 按 前缀 + 符号 + 编号 生成取货码
 * (与 SmsSubmitActivity 共用 DataSaveUtil 的 num1/num2/num3/orderBy).
 * <p>
 * 每单先存为本机记录 (Room tab_Scan_Image, ImageParse, uploadStatus 0), 再在后台逐条上传: 照片传到对象存储,
 * 记录经 YdhService.uploadImageParse 入库 (服务器据此生成入库记录并放入待发短信列表), 成功后记下服务器 id.
 * 上传失败的记录 (3) 与未上传的 (0) 下次打开时继续上传; 首页的入库角标数的就是它们.
 * "结束扫描" 在全部上传后打开发短信 (SmsSubmitActivity) 给收件人发取件通知.
 */
public class ScanActivity extends CaptureActivity {
    /** 入库照片的存储地址前缀 (FileUpload.uploadScanTake 的桶) */
    private static final String IMAGE_HOST = "https://oss-storage.example/";

    /**
     * Set once in onCreate and used by every later insert, upload and delete; userPhone also
     * scopes the pending query and is stamped on each new record.
     */
    private YdhService ydhService;
    private ImageParseDao imageParseDao;
    private String userPhone;
    private String imei;

    private ScanAdapter scanAdapter;
    private RecyclerView scanRecyclerView;
    private TextView tips;
    private EditText pickUpPrefix, pickUpNumber;
    private Spinner pickUpSymbol;
    private CheckBox pickUpOrderBy;
    private ManualInputDialog manualInputDialog;

    /** 一次只传一条, 按扫描顺序 */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();
    /**
     * Main-looper handler that carries upload results off the worker thread, so onUploaded can
     * touch the adapter, DAO and views.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The assignment follows super.onCreate, so it only affects code that runs after this
        // point.
        startType = TYPE_SCAN_TAKE;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("入库扫描");
        }
        ydhService = RetrofitManager.create(YdhService.class);
        imageParseDao = MyDatabase.getAppDatabase(context).imageParseDao();
        userPhone = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
        imei = Utils.getDevicesId(this);
        initView();

        // 上次没传完的 (0 待上传, 3 上传失败) 先列出并重新上传, 旧的先传
        List<ImageParse> pending = imageParseDao.queryAll(userPhone);
        scanAdapter.setNewData(pending);
        // Walking from the last index to the first submits the bottom rows first, and the
        // single-thread executor then runs the uploads strictly in that submission order.
        for (int i = pending.size() - 1; i >= 0; i--) {
            upload(pending.get(i));
        }
        updateTips();
    }

    private void initView() {
        findViewById(R.id.scanActivityLayout).setVisibility(View.VISIBLE);
        tips = findViewById(R.id.tips);
        // The tip text doubles as the end-scan button, so it gets button styling and padding, and
        // a tap goes through endScan's upload check.
        tips.setBackgroundResource(R.drawable.button_confirm_selector);
        tips.setPadding(50, 20, 50, 20);
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                endScan();
            }
        });

        scanAdapter = new ScanAdapter(context, new ArrayList<ImageParse>());
        // Row child clicks: delete goes through confirmDelete, and the image opens the stored path
        // or URL. A null item from getItem guards a position that no longer exists.
        scanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ImageParse item = scanAdapter.getItem(position);
                if (item == null) {
                    return;
                }
                if (view.getId() == R.id.delete) {
                    confirmDelete(item);
                } else if (view.getId() == R.id.image) {
                    // imageUrl holds the local file path until onUploaded swaps in the remote URL,
                    // so the viewer may receive either form.
                    if (item.getImageUrl() != null && item.getImageUrl().length() > 0) {
                        Intent intent = new Intent(context, ImageShowActivity.class);
                        intent.putExtra("url", item.getImageUrl());
                        startActivity(intent);
                    } else {
                        MyToast.showToastLong(context, "无图片");
                    }
                }
            }
        });
        scanRecyclerView = findViewById(R.id.scanRecyclerView);
        scanRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        scanRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        scanRecyclerView.setAdapter(scanAdapter);

        // 取货码设置
        ViewGroup codeLayout = findViewById(R.id.pickUpCodeLayout);
        // attachToRoot is true, so the pick-up code views become children of codeLayout and the
        // findViewById calls below can reach them.
        LayoutInflater.from(context).inflate(R.layout.scan_pick_up_code, codeLayout, true);
        codeLayout.setVisibility(View.VISIBLE);
        pickUpPrefix = findViewById(R.id.pickUpPrefix);
        pickUpSymbol = findViewById(R.id.pickUpSymbol);
        pickUpNumber = findViewById(R.id.pickUpNumber);
        pickUpOrderBy = findViewById(R.id.pickUpOrderBy);
        // Restore the last saved prefix, symbol, number and auto-increment flag; saveNum writes
        // the same four values back.
        DataSaveUtil dataSaveUtil = DataSaveUtil.getInstance();
        pickUpPrefix.setText(dataSaveUtil.getNum1());
        String symbol = dataSaveUtil.getNum2();
        String[] symbols = getResources().getStringArray(R.array.number_list);
        // Index 0 stands for no symbol (currentCode and saveNum turn position 0 into an empty
        // string), so the search starts at 1. A saved value not in the array leaves the spinner
        // where it was.
        for (int i = 1; i < symbols.length; i++) {
            if (symbols[i].equals(symbol)) {
                pickUpSymbol.setSelection(i, false);
                break;
            }
        }
        pickUpNumber.setText(dataSaveUtil.getNum3());
        pickUpOrderBy.setChecked(dataSaveUtil.getNumOrderBy());

        ViewGroup inputLayout = findViewById(R.id.inputLayout);
        LayoutInflater.from(context).inflate(R.layout.scan_input, inputLayout, true);
        inputLayout.setVisibility(View.VISIBLE);
        findViewById(R.id.scanManual).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showManualInput();
            }
        });
        findViewById(R.id.scanRecords).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(context, ScanRecordsActivity.class));
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Persisting on pause keeps edits to the code fields that no scan has advanced yet, not
        // only the values nextNumber saves.
        saveNum();
    }

    @Override
    protected void onDestroy() {
        // 已排队的上传仍会做完 (结果写入本机记录), 之后线程结束
        uploader.shutdown();
        // Results posted after this still reach onUploaded through the main-looper handler, which
        // writes the local record; its isFinishing check suppresses the toast and sound there.
        super.onDestroy();
    }

    /**
     * 当前取货码: 前缀 + 符号 + 编号, 都为空时为 ""
     */
    private String currentCode() {
        // Example: prefix "A", symbol "-", number "009" gives "A-009". Prefix and number are
        // trimmed, the symbol is not, and position 0 adds nothing.
        String symbol = pickUpSymbol.getSelectedItemPosition() > 0 ? pickUpSymbol.getSelectedItem().toString() : "";
        return pickUpPrefix.getText().toString().trim() + symbol + pickUpNumber.getText().toString().trim();
    }

    private void saveNum() {
        DataSaveUtil dataSaveUtil = DataSaveUtil.getInstance();
        // Stored untrimmed, unlike currentCode, so the fields reappear exactly as typed.
        dataSaveUtil.saveNum1(pickUpPrefix.getText().toString());
        dataSaveUtil.saveNum2(pickUpSymbol.getSelectedItemPosition() > 0 ? pickUpSymbol.getSelectedItem().toString() : "");
        dataSaveUtil.saveNum3(pickUpNumber.getText().toString());
        dataSaveUtil.saveNumOrderBy(pickUpOrderBy.isChecked());
    }

    /**
     * 勾选递增时编号加 1, 保留位数 (009 -> 010)
     */
    private void nextNumber() {
        String number = pickUpNumber.getText().toString().trim();
        // Nothing changes when auto-increment is off, or when the number is empty or not 1 to 9
        // digits; the 9-digit cap keeps Long.parseLong well inside range.
        if (!pickUpOrderBy.isChecked() || !number.matches("\\d{1,9}")) {
            return;
        }
        String next = String.valueOf(Long.parseLong(number) + 1);
        // Left-pad with zeros back to the old width: "009" becomes 10 and then "010". When the
        // value outgrows the width, as "999" to "1000", the longer string is kept.
        while (next.length() < number.length()) {
            next = "0" + next;
        }
        pickUpNumber.setText(next);
        // Saved at once so DataSaveUtil holds the advanced number straight away, not only at the
        // next pause.
        saveNum();
    }

    private void showManualInput() {
        // The dialog is created once and reused; its listener feeds manual entries into the same
        // onScanTake path as camera scans, so they pass the same checks.
        if (manualInputDialog == null) {
            manualInputDialog = new ManualInputDialog(context, beepManager);
            manualInputDialog.setTitle("手动入库");
            manualInputDialog.setInputListener(new ManualInputDialog.ManualInputListener() {
                @Override
                public void onComplete(BarCodeResult barCodeResult) {
                    onScanTake(barCodeResult);
                }

                @Override
                public void onClean() {
                }
            });
        }
        // 有编号时取货码一栏预填当前取货码 (可改), 无编号时不显示
        String code = currentCode();
        manualInputDialog.setCodeView(code.length() > 0);
        manualInputDialog.setPickUpCode(code);
        manualInputDialog.show();
    }

    @Override
    protected boolean isExist(BarCodeResult barCodeResult) {
        String code = barCodeResult.getBarCode();
        // Looks up the trimmed code with ScanAdapter.findBillcode, so only rows currently held by
        // the adapter count as duplicates; a row removed from the list can be scanned again.
        return code != null && scanAdapter.findBillcode(code.trim()) != null;
    }

    /**
     * 一单: 扫到的条码 (带运单照片 takePath) 或手动输入的单号、手机号、取货码.
     */
    @Override
    protected void onScanTake(BarCodeResult barCodeResult) {
        super.onScanTake(barCodeResult);
        String billcode = barCodeResult.getBarCode() == null ? "" : barCodeResult.getBarCode().trim();
        // Checks run in order and the first failure wins: empty code, duplicate, then a number
        // field that is not 0 to 9 digits. An empty number passes and gives a code without a
        // number part.
        String error = null;
        if (billcode.length() == 0) {
            error = "请扫描或输入运单号";
        } else if (isExist(barCodeResult)) {
            error = "请勿重复扫描";
        } else if (!pickUpNumber.getText().toString().trim().matches("\\d{0,9}")) {
            error = "请输入正确的编号";
        }
        if (error != null) {
            MyToast.showToastLong(context, error);
            beepManager.playErrorSound();
            // A rejected scan discards its photo and restarts the preview after one second,
            // leaving no row and no database record.
            deleteLocal(barCodeResult.getTakePath());
            restartPreviewAfterDelay(1000);
            return;
        }

        String code = currentCode();
        // A non-blank code from the manual dialog wins over the code built from the fields.
        String pickUpCode = barCodeResult.getPickUpCode() != null && barCodeResult.getPickUpCode().trim().length() > 0
                ? barCodeResult.getPickUpCode().trim() : code;
        String phone = barCodeResult.getPhone();

        ImageParse item = new ImageParse();
        item.setUserPhone(userPhone);
        item.setUserImei(imei);
        item.setBillcode(billcode);
        // A blank phone is stored as null rather than as an empty string.
        item.setReceiptPhone(phone != null && phone.trim().length() > 0 ? phone.trim() : null);
        item.setPickUpCode(pickUpCode);
        item.setImageUrl(barCodeResult.getTakePath());
        item.setUploadStatus(0L);
        item.setCreateTime(new Date());
        // Insert first so the row carries the localId that later updateObj and updateUploadStatus
        // calls rely on; insertObj returns a list, and its first entry is taken as that id.
        item.setLocalId(imageParseDao.insertObj(item).get(0));

        // New rows go to index 0, so the list shows newest first, and the scroll keeps the new row
        // in view.
        scanAdapter.getData().add(0, item);
        scanAdapter.notifyDataSetChanged();
        scanRecyclerView.scrollToPosition(0);
        // Advance only when the field-built code was used. With number "009", a scan stored as
        // "A-009" moves the field to "010", while a code changed in the dialog to "B-1" leaves it
        // at "009".
        if (pickUpCode.equals(code)) {
            nextNumber();
        }
        updateTips();
        // Called after the row is listed, so its change to status 1 shows at once.
        upload(item);
        restartPreviewAfterDelay(1000);
    }

    private void updateTips() {
        // Counts every row in the list, whatever its upload status.
        tips.setText(String.format("结束扫描 共%d条", scanAdapter.getItemCount()));
    }

    /** 列表中还没传成功的条数 (待上传、上传中、上传失败) */
    private int notUploadCount() {
        int count = 0;
        for (ImageParse item : scanAdapter.getData()) {
            // A row without a status counts as uploaded (2).
            long status = item.getUploadStatus() == null ? 2 : item.getUploadStatus();
            if (status == 0 || status == 1 || status == 3) {
                count++;
            }
        }
        return count;
    }

    /**
     * 结束扫描: 全部上传后去发短信; 还有失败的就重传.
     */
    private void endScan() {
        // Rows at 1 are already queued, so only failed rows (3) are resubmitted; the user taps
        // again once everything has finished.
        int notUpload = notUploadCount();
        if (notUpload > 0) {
            MyToast.showToastLong(context, String.format("还有%d条未上传, 请稍后", notUpload));
            for (ImageParse item : scanAdapter.getData()) {
                if (item.getUploadStatus() != null && item.getUploadStatus() == 3) {
                    upload(item);
                }
            }
            return;
        }
        // With an empty list the screen just closes without opening SmsSubmitActivity.
        if (scanAdapter.getItemCount() > 0) {
            startActivity(new Intent(context, SmsSubmitActivity.class));
        }
        finish();
    }

    /**
     * 后台上传一条: 本机照片先传到对象存储, 再保存记录. 请求用记录的副本, 结果回到主线程再写入记录.
     */
    private void upload(final ImageParse item) {
        // Status 1 is set on the main thread before the task is queued, so a second call for the
        // same row, from endScan or onCreate, returns here instead of queuing a duplicate.
        if (item.getUploadStatus() != null && item.getUploadStatus() == 1) {
            return;
        }
        item.setUploadStatus(1L);
        scanAdapter.notifyDataSetChanged();
        // A JSON round trip through Gson makes a separate ImageParse for the worker thread. The
        // worker only changes this copy, and the listed row changes later on the main thread in
        // onUploaded.
        final ImageParse request = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(item), ImageParse.class);
        uploader.execute(new Runnable() {
            @Override
            public void run() {
                String imageUrl = null;
                String id = null;
                String error = null;
                try {
                    String path = request.getImageUrl();
                    // A path starting with "/" is a local photo still to be sent; any other value
                    // is sent as is. Because onUploaded keeps a remote URL even after a failed
                    // record save, a retry then skips the photo step.
                    if (path != null && path.startsWith("/")) {
                        String key = FileUpload.init(context).uploadScanTake(path);
                        if (key == null) {
                            throw new IllegalStateException("照片上传失败");
                        }
                        imageUrl = IMAGE_HOST + key;
                        request.setImageUrl(imageUrl);
                    }
                    // execute() is Retrofit's blocking call, which is why this runs on the
                    // uploader thread.
                    Response<ResponseInfo<String>> response = ydhService.uploadImageParse(request).execute();
                    ResponseInfo<String> body = response.body();
                    // Outcomes: an HTTP failure or empty body gives an error with the status code,
                    // and a body whose isSuccess is false gives its desc. Otherwise the data is
                    // taken as the server id. Any exception, including the photo failure above,
                    // becomes the error text.
                    if (!response.isSuccessful() || body == null) {
                        error = "上传失败 " + response.code();
                    } else if (!body.isSuccess()) {
                        error = body.getDesc();
                    } else {
                        id = body.getData();
                    }
                } catch (Exception e) {
                    error = e.getMessage() == null ? "上传失败" : e.getMessage();
                }
                // imageUrl can be set together with an error when the photo went up but the record
                // save failed.
                final String fImageUrl = imageUrl, fId = id, fError = error;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        onUploaded(item, fImageUrl, fId, fError);
                    }
                });
            }
        });
    }

    private void onUploaded(ImageParse item, String imageUrl, String id, String error) {
        // Once a remote URL exists, the local photo is deleted and replaced, even when the record
        // save failed.
        if (imageUrl != null) {
            deleteLocal(item.getImageUrl());
            item.setImageUrl(imageUrl);
        }
        if (error == null) {
            // Data that is not all digits is ignored and the id stays as it was; without an id,
            // deleteItem treats the row as local only.
            if (id != null && id.matches("\\d+")) {
                item.setId(Long.valueOf(id));
            }
            item.setUploadStatus(2L);
        } else {
            item.setUploadStatus(3L);
            if (!isFinishing()) {
                MyToast.showToastLong(context, item.getBillcode() + " " + error);
                beepManager.playErrorSound();
            }
        }
        // Every outcome is written back to the database, so the status survives a restart.
        imageParseDao.updateObj(item);
        scanAdapter.notifyDataSetChanged();
    }

    private void confirmDelete(final ImageParse item) {
        // Rows at 1 cannot be deleted, because the pending onUploaded would otherwise write the
        // row back with updateObj after it was removed.
        if (item.getUploadStatus() != null && item.getUploadStatus() == 1) {
            MyToast.showToastLong(context, "正在上传中, 请稍后");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setIcon(R.drawable.ic_alert)
                .setMessage("是否删除 " + scanAdapter.formatYdh(item.getBillcode()) + " ?")
                .setPositiveButton("删除", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        deleteItem(item);
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 未上传的只删本机记录和照片; 已入库的在服务器删除 (撤销入库), 本机记为已删除 (6).
     */
    private void deleteItem(final ImageParse item) {
        // No server id: only the local record, the local photo and the list row are removed, and
        // no server call is made.
        if (item.getId() == null) {
            imageParseDao.deleteObj(item);
            deleteLocal(item.getImageUrl());
            removeRow(item);
            return;
        }
        // With an id, the server delete comes first. The local record is only marked 6, not
        // removed, and the row disappears only on success; failures are left to BaseSubscribe.
        ydhService.deleteImageParse(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        item.setUploadStatus(6L);
                        imageParseDao.updateUploadStatus(item.getLocalId(), 6);
                        removeRow(item);
                        MyToast.showToastLong(context, "删除成功");
                    }
                });
    }

    private void removeRow(ImageParse item) {
        // indexOf relies on ImageParse equality. When the row is not found nothing is removed, but
        // the tip count is still refreshed.
        int position = scanAdapter.getData().indexOf(item);
        if (position >= 0) {
            scanAdapter.remove(position);
        }
        updateTips();
    }

    private static void deleteLocal(String path) {
        // Only absolute paths are treated as local files, so remote URLs never reach File; the
        // result of delete is not checked.
        if (path != null && path.startsWith("/")) {
            new File(path).delete();
        }
    }
}
