/*
 * Scans bill codes and, for each new code, asks the server for matching notifications in the
 * chosen date range, adding any matches to an on-screen list. The list persists as JSON under
 * "scanList" in the "urgeScan" preferences: initView loads it and onDestroy writes it back. The
 * tips button sends the whole list as JSON to the submit screen, and a RESULT_OK reply clears the
 * list. Each path through onScanTake ends in resetPreview(1000), so scanning resumes about a
 * second after every outcome. onCreate must fill ydhService, userPhone and sharedPreferences
 * before initView runs, because initView reads the saved list from those preferences.
 */
package com.google.zxing.client.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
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
import com.example.zhangdong.nydh.xxx.network.activity.ImageShowActivity;
import com.example.zhangdong.nydh.xxx.network.activity.NotificationDetailedActivity;
import com.example.zhangdong.nydh.xxx.network.activity.PackageManagerActivity;
import com.example.zhangdong.nydh.xxx.network.activity.UrgeSubmitActivity;
import com.example.zhangdong.nydh.xxx.network.adapter.UrgeScanAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.dialog.DateTimePickerDialog;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.client.android.result.BarCodeResult;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UrgeScanActivity extends CaptureActivity {

    private TextView startTime, endTime;
    private TextView tips;
    /**
     * Holds the scanned rows and serves as the single source for the duplicate check, the count
     * label, the submit payload and the saved JSON.
     */
    private UrgeScanAdapter scanQueryAdapter;
    private RecyclerView scanRecyclerView;
    /**
     * The "urgeScan" preferences, which keep the scanned list between sessions.
     */
    private SharedPreferences sharedPreferences;

    protected YdhService ydhService;
    /**
     * Comes from key "names" in the "user" preferences, or stays "" when that key is absent, and
     * is sent with every query.
     */
    protected String userPhone = "";

    @Override
    public void onCreate(Bundle icicle) {
        super.onCreate(icicle);
        startType = TYPE_LIST;
        final ActionBar actionBar = getSupportActionBar();
        if (null != actionBar) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ydhService = RetrofitManager.create(YdhService.class);
        SharedPreferences preferences = getSharedPreferences("user", Context.MODE_PRIVATE);
        userPhone = preferences.getString("names", "");

        // Must be assigned before initView, which reads "scanList" from it.
        sharedPreferences = getSharedPreferences("urgeScan", Context.MODE_PRIVATE);
        initView();
    }

    private void initView() {

        findViewById(R.id.queryTimeLayout).setVisibility(View.VISIBLE);
        startTime = (TextView) findViewById(R.id.startTime);
        endTime = (TextView) findViewById(R.id.endTime);
        // The default texts come from getBeforeDate with 30 and 1 and the yyyy-MM-dd pattern. The
        // end-date picker parses that same pattern, and onScanTake appends times to it.
        startTime.setText(DateTimeUtil.getBeforeDate(30, "yyyy-MM-dd"));
        endTime.setText(DateTimeUtil.getBeforeDate(1, "yyyy-MM-dd"));

        // The underline makes the two date texts look tappable, and both share onClickListener.
        startTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        startTime.getPaint().setAntiAlias(true);
        startTime.setOnClickListener(onClickListener);

        endTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        endTime.getPaint().setAntiAlias(true);
        endTime.setOnClickListener(onClickListener);

        tips = (TextView) findViewById(R.id.tips);
        tips.setBackgroundResource(R.drawable.button_confirm_selector);
        tips.setPadding(50, 20, 50, 20);
        // Stays hidden until the list has rows. It is shown by the restore check below or by
        // scrollToTop after a successful query, and hidden again after a successful submit.
        tips.setVisibility(View.GONE);
        tips.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // With an empty list the user only sees a toast and nothing is opened.
                if (scanQueryAdapter.getItemCount() == 0) {
                    MyToast.showToastShort(context, "无数据");
                    return;
                }
                Intent intent = new Intent(context, UrgeSubmitActivity.class);
                intent.putExtra("data", GsonUtil.getGson().toJson(scanQueryAdapter.getData()));
                // Any RESULT_OK that comes back clears the list in onActivityResult, because that
                // method checks only the result code and not request code 1.
                startActivityForResult(intent, 1);
            }
        });

        takePicture.setVisibility(View.GONE);
        scanEnd1.setVisibility(View.GONE);

        findViewById(R.id.scanActivityLayout).setVisibility(View.VISIBLE);
        findViewById(R.id.inputLayout).setVisibility(View.GONE);
        findViewById(R.id.pickUpCodeLayout).setVisibility(View.GONE);

        // The "[]" default makes the first run parse to an empty list, and the null check below
        // still covers a stored value that parses to null.
        String listStr = sharedPreferences.getString("scanList", "[]");
        List<SmsSend> list = GsonUtil.getGson().fromJson(listStr, new TypeToken<List<SmsSend>>() {
        }.getType());

        scanQueryAdapter = new UrgeScanAdapter(context, list);
        scanQueryAdapter.setOnItemClickListener(onItemClickListener);
        scanQueryAdapter.setOnItemChildClickListener(onItemChildClickListener);

        scanRecyclerView = (RecyclerView) findViewById(R.id.scanRecyclerView);
        scanRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        scanRecyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        scanRecyclerView.setAdapter(scanQueryAdapter);

        // The count label is only set when restored rows exist; otherwise the label keeps its text
        // and stays hidden.
        if (null != list && list.size() > 0) {
            tips.setVisibility(View.VISIBLE);
            updateCount();
        }
    }

    private View.OnClickListener onClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The clicked view is compared by identity to decide which date field the picker
            // edits.
            if (v == startTime) {
                DateTimePickerDialog dateDialog = new DateTimePickerDialog(context);
                dateDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                    @Override
                    public void onSelector(String date) {
                        startTime.setText(date);
                    }
                });
                //设置可选日期为60天内
                dateDialog.setMinDay(new Date(System.currentTimeMillis() - 5184000000L));

                // The picker opens at the date the field currently shows.
                dateDialog.show(startTime.getText().toString());
            } else if (v == endTime) {
                DateTimePickerDialog dateDialog = new DateTimePickerDialog(context);
                dateDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                    @Override
                    public void onSelector(String date) {
                        endTime.setText(date);
                    }
                });
                // The end picker's lower bound is the start date, so the range cannot be reversed.
                // If the start text fails to parse, setMinDay is skipped and the picker still
                // opens.
                try {
                    String time = startTime.getText().toString();
                    Date minDate = new SimpleDateFormat("yyyy-MM-dd").parse(time);
                    dateDialog.setMinDay(minDate);
                } catch (ParseException e) {

                }
                dateDialog.setMaxDay(1);
                dateDialog.show(endTime.getText().toString());
            }
        }
    };

    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter MQuickAdapter, View view, int position) {
            // Tapping a row opens package management for that row's bill code.
            SmsSend smsSend = scanQueryAdapter.getItem(position);
            Intent intent = new Intent(context, PackageManagerActivity.class);
            intent.putExtra("billcode", smsSend.getBillcode());
            startActivity(intent);
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener onItemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
            SmsSend smsSend = scanQueryAdapter.getItem(position);
            // Child clicks are told apart by view id. The image view opens the image URL, or shows
            // a toast when the URL is empty, and the datailed view deletes the row.
            if (view.getId() == R.id.imageView) {
                if (BaseActivity.isNotEmpoty(smsSend.getImageUrl())) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", smsSend.getImageUrl());
                    startActivity(intent);
                } else {
                    MyToast.showToastLong(context, "无图片");
                }
            } else if (view.getId() == R.id.datailed) {
                // Only the in-memory row is removed. The stored JSON reflects the removal once
                // onDestroy saves the adapter data.
                baseQuickAdapter.remove(position);
                MyToast.showToastShort(context, "已删除本地记录");
                updateCount();
            }
        }
    };

    private void gotoDetailed(SmsSend smsSend) {
        Intent intent = new Intent(context, NotificationDetailedActivity.class);
        intent.putExtra("data", GsonUtil.getGson().toJson(smsSend));
        startActivity(intent);
    }

    private void updateCount() {
        // Builds the label from the adapter's count; with 3 rows the number inserted is 3.
        tips.setText(String.format("扫描结束 共%d条", scanQueryAdapter.getItemCount()));
    }

    @Override
    protected void onScanTake(BarCodeResult rawResult) {
        super.onScanTake(rawResult);
        // A code already in the list is rejected before any request is made: the error sound
        // plays, a toast shows, and the preview resumes after 1000 ms.
        if (scanQueryAdapter.isExists(rawResult.getBarCode())) {
            beepManager.playErrorSound();
            MyToast.showToastShort(context, rawResult.getBarCode() + " 已存在");
            resetPreview(1000);
            return;
        }
        QueryCriteria queryCriteria = new QueryCriteria();
        queryCriteria.setUserPhone(userPhone);
        queryCriteria.setBillcode(rawResult.getBarCode());
        // Appending 00:00:00 to the start and 23:59:59 to the end makes both boundary days count
        // in full.
        queryCriteria.setBeginCreateTime(startTime.getText().toString() + " 00:00:00");
        queryCriteria.setEndCreateTime(endTime.getText().toString() + " 23:59:59");

        // Only page 1 is requested. The call runs on the io scheduler and its callbacks run on the
        // main thread, so the adapter and views can be changed inside them.
        ydhService.queryNotification(queryCriteria, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<SmsSend>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<SmsSend>>> response) {
                        PaginationResult<List<SmsSend>> pageBean = response.getData();
                        // A positive total inserts every returned row; a zero total leads to a
                        // toast and the error sound instead.
                        if (pageBean.getTotal() > 0) {
                            scanQueryAdapter.insertDatas(pageBean.getData());
                            updateCount();
                            scrollToTop();
                        } else {
                            MyToast.showToastLong(context, "无数据");
                            beepManager.playErrorSound();

                        }
                        resetPreview(1000);//间隔一秒继续扫描
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        // BaseSubscribe handles the failure first, then the error sound plays and
                        // scanning resumes as on success.
                        super.onFault(e);
                        beepManager.playErrorSound();
                        resetPreview(1000);//间隔一秒继续扫描
                    }
                });
    }

    /**
     * Created when the activity is constructed, so posted runnables run on the main thread, where
     * the views live.
     */
    private Handler handler = new Handler();

    private void scrollToTop() {
        // After 200 ms the list scrolls to position 0, and the tips button is revealed the first
        // time a query succeeds.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                scanRecyclerView.smoothScrollToPosition(0);
                if (tips.getVisibility() != View.VISIBLE) {
                    tips.setVisibility(View.VISIBLE);
                }
            }
        }, 200);

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // RESULT_OK from the submit screen swaps in an empty list and hides the button; the count
        // label is not refreshed because it is hidden.
        if (resultCode == RESULT_OK) {
            scanQueryAdapter.setNewData(new ArrayList<SmsSend>());//清除历史记录
            tips.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The save runs after super.onDestroy and uses apply, so it also captures deletions and
        // clears. The write to storage is asynchronous.
        sharedPreferences.edit().putString("scanList", GsonUtil.getGson().toJson(scanQueryAdapter.getData())).apply();
    }

}
