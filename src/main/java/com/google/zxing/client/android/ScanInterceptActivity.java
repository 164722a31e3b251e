/*
 * Collects scanned barcodes into a list and uploads them together when the user leaves. onCreate
 * reads the stored user phone and builds the list. Each scan goes through onScanTake, which
 * rejects a barcode already in the adapter; otherwise it adds a record stamped with that phone,
 * refreshes the count banner and scrolls the list to position 0. Rows can be deleted. Leaving
 * through back or the banner calls onBackPressed, which finishes at once for an empty list;
 * otherwise it posts the whole list and closes with RESULT_OK only after the server reports
 * success.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.adapter.ScanInterceptAdapter;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptBillcode;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.result.BarCodeResult;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScanInterceptActivity extends CaptureActivity {
    private RecyclerView scanRecyclerView;
    private TextView tips;
    protected YdhService ydhService;
    private ScanInterceptAdapter scanInterceptAdapter;
    protected String userPhone = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startType = TYPE_LIST;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ydhService = RetrofitManager.create(YdhService.class);
        // The phone comes from the "user" preferences under key "names", with an empty string when
        // absent, and is copied into every record built in onScanTake.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        userPhone = sharedPreferences.getString("names", "");
        initView();
    }

    private void initView() {
        takePicture.setVisibility(View.GONE);
        scanEnd1.setVisibility(View.GONE);
        findViewById(R.id.scanActivityLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.inputLayout).setVisibility(View.GONE);
        findViewById(R.id.pickUpCodeLayout).setVisibility(View.GONE);
        tips = findViewById(R.id.tips);
        tips.setBackgroundResource(R.drawable.button_confirm_selector);
        tips.setPadding(50, 20, 50, 20);
        // The banner stays hidden until updateCount first runs. Its click takes the same path as
        // back, so it also acts as the finish-and-upload button.
        tips.setVisibility(View.GONE);
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });

        scanInterceptAdapter = new ScanInterceptAdapter(new ArrayList<>());
        scanInterceptAdapter.setOnItemChildClickListener(onItemChildClickListener);

        scanRecyclerView = (RecyclerView) findViewById(R.id.scanRecyclerView);
        scanRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        scanRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        scanRecyclerView.setAdapter(scanInterceptAdapter);
    }

    /**
     * Reacts only to the del child view: it removes the row at that position, redraws the whole
     * list and refreshes the count.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            InterceptBillcode interceptBillcode = scanInterceptAdapter.getItem(position);
            if (view.getId() == R.id.del) {
                scanInterceptAdapter.getData().remove(position);
                scanInterceptAdapter.notifyDataSetChanged();
                updateCount();
            }
        }
    };

    /**
     * Shows the adapter's current size. For example, after three scans and one deletion the banner
     * reports 2.
     */
    private void updateCount() {
        tips.setVisibility(View.VISIBLE);
        tips.setText(String.format("扫描结束 共%d条", scanInterceptAdapter.getItemCount()));

    }

    /**
     * Linear scan with exact, case-sensitive string equality against the scanned text, so its cost
     * grows with the list length.
     */
    @Override
    protected boolean isExist(BarCodeResult barCodeResult) {
        List<InterceptBillcode> interceptBillcodes = scanInterceptAdapter.getData();
        for (InterceptBillcode ib : interceptBillcodes) {
            if (ib.getBillcode().equals(barCodeResult.getBarCode())) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void onScanTake(BarCodeResult barCodeResult) {
        // A duplicate plays the error sound and shows a toast. The preview still restarts after
        // 1000 ms, but nothing is added to the list.
        if (isExist(barCodeResult)) {
            beepManager.playErrorSound();
            MyToast.showToastLong(context, "请勿重复扫描");
            restartPreviewAfterDelay(1000);
            return;
        }
        InterceptBillcode interceptBillcode = new InterceptBillcode();
        interceptBillcode.setBillcode(barCodeResult.getBarCode());
        interceptBillcode.setUserPhone(userPhone);
        scanInterceptAdapter.addData(interceptBillcode);
        updateCount();
        // Restarting the preview after 1000 ms lets the next barcode be taken.
        restartPreviewAfterDelay(1000);
        scrollToTop();
    }

    private void scrollToTop() {
        // The scroll runs 200 ms later through the handler declared below, not inside the current
        // call.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanRecyclerView.smoothScrollToPosition(0);
            }
        }, 200);
    }

    /**
     * Created during field initialisation, so it is bound to the looper of the thread constructing
     * the activity and exists before any scan.
     */
    private Handler handler = new Handler();

    @Override
    public void onBackPressed() {
        List<InterceptBillcode> taskSms = scanInterceptAdapter.getData();
        // With no rows there is nothing to send, so the activity closes without a network call.
        if (taskSms.size() == 0) {
            finish();
            return;
        }
        // The request runs on the io scheduler and its result arrives on the main thread. There is
        // no failure branch here, so a failed upload leaves the activity open with the list
        // intact, and pressing back again resends it.
        ydhService.addInterceptBillcodeList(taskSms)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> response) {
                        MyToast.showToastLong(context, "上传成功");
                        setResult(Activity.RESULT_OK);
                        // Qualified with the activity name so it reaches the activity from inside
                        // the anonymous subscriber.
                        ScanInterceptActivity.this.finish();
                    }
                });
    }

}
