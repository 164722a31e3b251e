/*
 * Joins the barcode scanner to a list of pending returns. Each scanned waybill is checked against
 * the server's stock-in records, and a match becomes a TabStockSendback added to the top of the
 * list. The tips view doubles as the submit button and shows the count; updateTips refreshes it
 * after every add or removal. Submitting asks for confirmation once. submitNext then posts the
 * head of the list, removes it on success and calls itself, so items go one at a time in list
 * order. The chosen cause and remark are stamped onto each item just before it is sent.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.adapter.StockSendbackAdapter;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.gson.Gson;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.result.BarCodeResult;
import com.google.zxing.client.android.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 退件扫描 ("退件管理"): 扫库存中的快件, 按单号查它的入库记录 (checkStockIn) 列在预览下方;
 * 选好退件原因后点"提交退件", 每单经 YdhService.saveStockSendback 保存为退件 (服务器把它移出库存),
 * 结果在包裹管理的退件列表 (StockSendBackFragment) 中.
 * <p>
 * 从入库详情 (StockInDetailedActivity) 打开时 extra "data" 为那条入库记录 (TabStockIn, new Gson), 直接列入.
 * 全部提交成功后 RESULT_OK 并关闭.
 */
public class SendBackScanActivity extends CaptureActivity {
    private YdhService ydhService;
    private String userPhone;
    private String imei;

    private StockSendbackAdapter sendbackAdapter;
    private RecyclerView scanRecyclerView;
    private TextView tips;
    private Spinner sendbackCause;
    private EditText sendbackRemark;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startType = TYPE_LIST;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setTitle("退件扫描");
        }
        ydhService = RetrofitManager.create(YdhService.class);
        // The signed-in phone is read from the "user" preferences under "names", or is empty when
        // absent. It is the owner used in checkStockIn queries and the fallback owner for new
        // items.
        userPhone = getSharedPreferences("user", MODE_PRIVATE).getString("names", "");
        // This device id is stamped on every return item as userImei.
        imei = Utils.getDevicesId(this);
        initView();

        String data = getIntent().getStringExtra("data");
        // The record passed from the details screen is listed before any scan, and the updateTips
        // call below then counts it.
        if (data != null) {
            addStockIn(new Gson().fromJson(data, TabStockIn.class));
        }
        updateTips();
    }

    private void initView() {
        findViewById(R.id.scanActivityLayout).setVisibility(View.VISIBLE);
        tips = findViewById(R.id.tips);
        // The tips view is restyled as a button and made the submit trigger, so its text shows
        // both the count and the action.
        tips.setBackgroundResource(R.drawable.button_confirm_selector);
        tips.setPadding(50, 20, 50, 20);
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                confirmSubmit();
            }
        });

        sendbackAdapter = new StockSendbackAdapter(context, new ArrayList<TabStockSendback>());
        // 点一行可把它移出列表
        sendbackAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                final TabStockSendback item = sendbackAdapter.getItem(position);
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setMessage("是否移除 " + item.getBillcode() + " ?")
                        .setPositiveButton("移除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The index is looked up again at confirm time, so the row removed
                                // is the one named in the dialog even if scans added rows above it
                                // in the meantime.
                                int index = sendbackAdapter.getData().indexOf(item);
                                if (index >= 0) {
                                    sendbackAdapter.remove(index);
                                }
                                updateTips();
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            }
        });
        scanRecyclerView = findViewById(R.id.scanRecyclerView);
        scanRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        scanRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        scanRecyclerView.setAdapter(sendbackAdapter);

        ViewGroup inputLayout = findViewById(R.id.inputLayout);
        // The cause spinner and remark box come from a separate layout inflated into the scanner's
        // input area, so they can only be found after this inflate.
        LayoutInflater.from(context).inflate(R.layout.scan_sendback_cause, inputLayout, true);
        inputLayout.setVisibility(View.VISIBLE);
        sendbackCause = findViewById(R.id.sendbackCause);
        sendbackRemark = findViewById(R.id.sendbackRemark);
    }

    private void updateTips() {
        tips.setText(String.format("提交退件 共%d条", sendbackAdapter.getItemCount()));
    }

    /**
     * Reports whether the scanned code is already in the pending list, comparing billcodes without
     * regard to case.
     */
    @Override
    protected boolean isExist(BarCodeResult barCodeResult) {
        String code = barCodeResult.getBarCode();
        for (TabStockSendback item : sendbackAdapter.getData()) {
            if (item.getBillcode() != null && item.getBillcode().equalsIgnoreCase(code)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 扫到一个单号: 查它在库的入库记录, 找到即列入; 未入库 (或已出库) 时提示并响错误音.
     */
    @Override
    protected void onScanTake(BarCodeResult barCodeResult) {
        // The base handling runs first. Every exit path below then restarts the preview after one
        // second, so the next code can be scanned.
        super.onScanTake(barCodeResult);
        // A null barcode becomes an empty string and is ignored.
        final String billcode = barCodeResult.getBarCode() == null ? "" : barCodeResult.getBarCode().trim();
        if (billcode.length() == 0) {
            restartPreviewAfterDelay(1000);
            return;
        }
        TabStockIn query = new TabStockIn();
        query.setUserPhone(userPhone);
        query.setBillcode(billcode);
        ydhService.checkStockIn(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<TabStockIn>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<TabStockIn>> response) {
                        TabStockIn found = null;
                        if (response.getData() != null) {
                            for (TabStockIn stockIn : response.getData()) {
                                // The server may return several rows. Only a row whose billcode
                                // equals the scan, ignoring case, is taken, and the first such row
                                // wins.
                                if (billcode.equalsIgnoreCase(stockIn.getBillcode())) {
                                    found = stockIn;
                                    break;
                                }
                            }
                        }
                        if (found == null) {
                            // No exact match is reported as not in stock with the error tone; a
                            // null or empty reply counts as no match.
                            MyToast.showToastLong(context, billcode + " 未入库");
                            beepManager.playErrorSound();
                        } else {
                            addStockIn(found);
                            updateTips();
                            // New items are inserted at index 0, so scrolling to the top brings
                            // the one just added into view.
                            scanRecyclerView.scrollToPosition(0);
                        }
                        restartPreviewAfterDelay(1000);
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        beepManager.playErrorSound();
                        restartPreviewAfterDelay(1000);
                    }
                });
    }

    /**
     * 由入库记录生成一条待提交的退件, id 为入库记录的 id (与出库时 TabStockOut 的做法相同).
     */
    private void addStockIn(TabStockIn stockIn) {
        TabStockSendback item = new TabStockSendback();
        item.setId(stockIn.getId());
        // The stock-in record's own owner phone is kept when present; otherwise the signed-in
        // phone is used.
        item.setUserPhone(stockIn.getUserPhone() != null ? stockIn.getUserPhone() : userPhone);
        item.setUserImei(imei);
        item.setBillcode(stockIn.getBillcode());
        // Both suffixes are the last four characters of their source value (see suffix).
        item.setBillcodeSuffix(suffix(stockIn.getBillcode()));
        item.setReceiptPhone(stockIn.getReceiptPhone());
        item.setReceiptPhoneSuffix(suffix(stockIn.getReceiptPhone()));
        item.setLogisticsCompany(stockIn.getLogisticsCompany());
        item.setImageUrl(stockIn.getImageUrl());
        item.setSmsContent(stockIn.getSmsContent());
        item.setSmsNumber(stockIn.getSmsNumber());
        item.setSmsDataId(stockIn.getSmsDataId());
        // Each item is marked as not a supplement and stamped with the time it was listed, not the
        // time it is submitted.
        item.setSupplementIn(false);
        item.setCreateTime(new Date());
        // The item is added at the head and the whole list redrawn. isExist reads this same list
        // to detect repeat scans.
        sendbackAdapter.getData().add(0, item);
        sendbackAdapter.notifyDataSetChanged();
    }

    /**
     * Returns the last four characters, or the whole text when it has four or fewer. For example,
     * "1234567890" gives "7890" and "123" stays "123"; null stays null.
     */
    private static String suffix(String text) {
        if (text == null) {
            return null;
        }
        return text.length() > 4 ? text.substring(text.length() - 4) : text;
    }

    private void confirmSubmit() {
        // An empty list never opens the dialog, so submitNext is never started on an empty list.
        if (sendbackAdapter.getItemCount() == 0) {
            MyToast.showToastLong(context, "无数据");
            return;
        }
        new AlertDialog.Builder(context)
                .setTitle("提示")
                .setMessage(String.format("确认退件 %d 件? (原因: %s)", sendbackAdapter.getItemCount(),
                        sendbackCause.getSelectedItem()))
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        submitNext();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    /**
     * 逐条提交, 成功的移出列表; 出错即停, 未提交的留在列表中. 全部提交后 RESULT_OK 并关闭.
     */
    private void submitNext() {
        // The end of the chain: each saved item has left the list on the way here, so the screen
        // reports success and closes with RESULT_OK.
        if (sendbackAdapter.getItemCount() == 0) {
            MyToast.showToastLong(context, "退件成功");
            beepManager.playOutSuccess();
            setResult(RESULT_OK);
            finish();
            return;
        }
        // Always takes the current head. The item just saved was removed before this call, so each
        // pass sends the next one.
        final TabStockSendback item = sendbackAdapter.getItem(0);
        String remark = sendbackRemark.getText().toString().trim();
        // cause is the spinner position as a long, so the third entry gives 2. remark is the
        // entry's text, followed by a space and the typed remark when one is given.
        item.setCause((long) sendbackCause.getSelectedItemPosition());
        item.setRemark(sendbackCause.getSelectedItem() + (remark.length() > 0 ? " " + remark : ""));
        ydhService.saveStockSendback(item)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        // The item is found by object, in case the list order changed while the
                        // request ran.
                        int index = sendbackAdapter.getData().indexOf(item);
                        if (index >= 0) {
                            sendbackAdapter.remove(index);
                        }
                        updateTips();
                        // The next request starts only from this success callback, so requests
                        // never overlap.
                        submitNext();
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        // A failure stops the chain with the failed item still at the head.
                        // Pressing submit again resumes from it, and the items already saved stay
                        // removed.
                        beepManager.playErrorSound();
                    }
                });
    }
}
