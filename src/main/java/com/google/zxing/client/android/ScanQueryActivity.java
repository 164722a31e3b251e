/*
 * Looks up notification records for each scanned barcode and lists the matches. onScanTake builds
 * a query from the stored user phone, the barcode and a time window ending now, then requests page
 * 1. On success it inserts the returned records into the adapter and scrolls to position 0; when
 * the total is zero it plays an error beep and shows a toast. Every outcome, including a failed
 * request, restarts the preview 1000 ms after the reply. Tapping a row or its detail view opens
 * the record as JSON in a detail screen; the image view opens the record's image URL when one
 * exists.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.YdhService;
import com.example.zhangdong.nydh.xxx.network.activity.ImageShowActivity;
import com.example.zhangdong.nydh.xxx.network.activity.NotificationDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.adapter.ScanQueryAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.result.BarCodeResult;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class ScanQueryActivity extends CaptureActivity {
    protected YdhService ydhService;
    protected String userPhone = "";
    private ScanQueryAdapter scanQueryAdapter;
    private RecyclerView scanRecyclerView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startType = TYPE_LIST;
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }
        ydhService = RetrofitManager.create(YdhService.class);
        // Reads the same "user" preference key "names", defaulting to an empty string; the value
        // is sent with every query.
        SharedPreferences sharedPreferences = getSharedPreferences("user", Activity.MODE_PRIVATE);
        userPhone = sharedPreferences.getString("names", "");
        initView();
    }

    private void initView() {
        // The count banner is hidden for the whole session here, since this screen only shows
        // query results.
        findViewById(R.id.tips).setVisibility(View.GONE);
        takePicture.setVisibility(View.GONE);
        scanEnd1.setVisibility(View.GONE);
        findViewById(R.id.scanActivityLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.inputLayout).setVisibility(View.GONE);
        findViewById(R.id.pickUpCodeLayout).setVisibility(View.GONE);
        scanQueryAdapter = new ScanQueryAdapter(context, new ArrayList<>());
        scanQueryAdapter.setOnItemChildClickListener(onItemChildClickListener);
        scanQueryAdapter.setOnItemClickListener(onItemClickListener);
        scanRecyclerView = (RecyclerView) findViewById(R.id.scanRecyclerView);
        scanRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        scanRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        scanRecyclerView.setAdapter(scanQueryAdapter);
    }

    /**
     * A whole-row tap leads to the same detail screen as the datailed child view.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            SmsSend smsSend = scanQueryAdapter.getItem(position);
            gotoDetailed(smsSend);
        }
    };

    /**
     * Handles two child ids and ignores any others. imageView opens the image screen only when
     * BaseActivity.isNotEmpoty accepts the URL, and otherwise shows a toast.
     */
    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
            SmsSend smsSend = scanQueryAdapter.getItem(position);
            if (view.getId() == R.id.imageView) {
                if (BaseActivity.isNotEmpoty(smsSend.getImageUrl())) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", smsSend.getImageUrl());
                    startActivity(intent);
                } else {
                    MyToast.showToastLong(context, "无图片");
                }
            } else if (view.getId() == R.id.datailed) {
                gotoDetailed(smsSend);
            }
        }
    };

    /**
     * The whole SmsSend is serialized with the shared Gson instance into the "data" extra, so the
     * detail screen must parse that same JSON shape.
     */
    private void gotoDetailed(SmsSend smsSend) {
        Intent intent = new Intent(context, NotificationDetailedActivity.class);
        intent.putExtra("data", GsonUtil.getGson().toJson(smsSend));
        startActivity(intent);
    }

    @Override
    protected void onScanTake(BarCodeResult barCodeResult) {
        // The base scan handling runs before the query is built.
        super.onScanTake(barCodeResult);

        QueryCriteria queryCriteria = new QueryCriteria();
        queryCriteria.setUserPhone(userPhone);
        queryCriteria.setBillcode(barCodeResult.getBarCode());
        // Both bounds use the "yyyy-MM-dd HH:mm:ss" format. The start comes from
        // DateTimeUtil.getBeforeDate with 60, and the end is the current time.
        queryCriteria.setBeginCreateTime(DateTimeUtil.getBeforeDate(60, "yyyy-MM-dd HH:mm:ss"));
        queryCriteria.setEndCreateTime(DateTimeUtil.getCurrentTime("yyyy-MM-dd HH:mm:ss"));
        // Only page 1 is requested, so records beyond the first page are never fetched.
        ydhService.queryNotification(queryCriteria, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<SmsSend>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<SmsSend>>> response) {
                        PaginationResult<List<SmsSend>> result = response.getData();
                        // This method does no duplicate check, so scanning the same barcode twice
                        // inserts its matching records again.
                        if (result.getTotal() > 0) {
                            scanQueryAdapter.insertDatas(result.getData());
                            scrollToTop();
                        } else {
                            MyToast.showToastLong(context, "无数据");
                            beepManager.playErrorSound();
                        }
                        // The preview restarts whether or not records were found.
                        restartPreviewAfterDelay(1000);
                    }

                    // The base fault handling runs first. The error beep and the preview restart
                    // then let scanning continue after a failed request.
                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        beepManager.playErrorSound();
                        restartPreviewAfterDelay(1000);
                    }
                });

    }

    /**
     * Although declared after its first use in the source, this field is initialised at
     * construction, so it exists before any scan.
     */
    private Handler handler = new Handler();

    /**
     * The scroll to position 0 is posted with a 200 ms delay instead of running immediately after
     * the insert.
     */
    private void scrollToTop(){
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanRecyclerView.smoothScrollToPosition(0);
            }
        }, 200);
    }


}
