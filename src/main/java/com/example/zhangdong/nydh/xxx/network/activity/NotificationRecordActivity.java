package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.NotificationRecordAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.QueryCriteria;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.dialog.QueryCriteriaDialog;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityNotificationRecordBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 通知记录: 按查询条件 (QueryCriteriaDialog) 分页列出短信通知, 加载更多翻页.
 * Extra int "status" (首页统计块) is a position of the dialog's status spinner: the dialog opens on
 * the 按短信状态 tab with that status and today's dates preset. Rows open NotificationDetailedActivity.
 */
public class NotificationRecordActivity extends BaseActivity {

    private static final int REQUEST_SCAN = 1;

    private ActivityNotificationRecordBinding binding;
    private NotificationRecordAdapter notificationRecordAdapter;
    private QueryCriteriaDialog queryCriteriaDialog;
    /**
     * The criteria of the last query; load-more pages reuse it.
     */
    private QueryCriteria query;
    private PaginationResult<List<SmsSend>> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_notification_record);

        notificationRecordAdapter = new NotificationRecordAdapter(context, new ArrayList<SmsSend>());
        notificationRecordAdapter.setOnItemClickListener(itemClickListener);
        notificationRecordAdapter.setOnItemChildClickListener(itemChildClickListener);
        notificationRecordAdapter.setOnLoadMoreListener(requestLoadMoreListener, binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(notificationRecordAdapter);
        binding.tips.setText(R.string.records_query_tip);

        queryCriteriaDialog = new QueryCriteriaDialog(context, new QueryCriteriaDialog.QueryListener() {
            @Override
            public void onQuery(QueryCriteria queryCriteria) {
                // A copy: the dialog's fields are two-way bound to its object, and dismiss() clears
                // them, which would change the criteria of later pages.
                query = GsonUtil.getGson().fromJson(GsonUtil.getGson().toJson(queryCriteria), QueryCriteria.class);
                query.setUserPhone(userPhone);
                loadData();
            }
        });
        int status = getIntent().getIntExtra("status", -1);
        if (status > -1) {
            queryCriteriaDialog.setStatus(status);
        }
        queryCriteriaDialog.show();
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            Intent intent = new Intent(context, NotificationDetailedActivity.class);
            intent.putExtra("data", GsonUtil.getGson().toJson(notificationRecordAdapter.getItem(position)));
            startActivity(intent);
        }
    };

    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            SmsSend smsSend = notificationRecordAdapter.getItem(position);
            if (view.getId() == R.id.imageView) {
                if (isNotEmpoty(smsSend.getImageUrl())) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", smsSend.getImageUrl());
                    startActivity(intent);
                } else {
                    showToastLong("无图片");
                }
            } else if (view.getId() == R.id.status2) {
                // 取件状态: 到包裹管理查看该单号 (未取件看入库, 已取件看出库)
                Intent intent = new Intent(context, PackageManagerActivity.class);
                intent.putExtra("billcode", smsSend.getBillcode());
                intent.putExtra("tabIndex", smsSend.getPickedTime() == null ? 0 : 1);
                startActivity(intent);
            }
        }
    };

    private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            if (result == null) {
                notificationRecordAdapter.loadMoreEnd();
                return;
            }
            if (notificationRecordAdapter.getData().size() >= result.getTotal()) {
                notificationRecordAdapter.loadMoreEnd(true);
                return;
            }
            ydhService.queryNotification(query, result.getPageNum() + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<SmsSend>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<SmsSend>>> response) {
                            result = response.getData();
                            notificationRecordAdapter.addData(result.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                            notificationRecordAdapter.loadMoreFail();
                        }
                    });
        }
    };

    /**
     * Page 1 of the saved query; it replaces the list and closes the query dialog.
     */
    private void loadData() {
        ydhService.queryNotification(query, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<SmsSend>>>(context, "查询中...") {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<SmsSend>>> response) {
                        result = response.getData();
                        queryCriteriaDialog.dismiss();
                        notificationRecordAdapter.setNewData(result.getData());
                        loadEnd();
                        binding.total.setText(String.format("共 %d 条记录", result.getTotal()));
                        if (result.getTotal() > 0) {
                            binding.notDataLayout.setVisibility(View.GONE);
                        } else {
                            binding.tips.setText("暂无数据");
                            binding.notDataLayout.setVisibility(View.VISIBLE);
                        }
                    }
                });
    }

    private void loadEnd() {
        notificationRecordAdapter.loadMoreComplete();
        if (notificationRecordAdapter.getData().size() >= result.getTotal()) {
            notificationRecordAdapter.loadMoreEnd();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.query) {
            queryCriteriaDialog.show();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The dialog's scan button starts CaptureActivity from this activity with request code 1.
        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK && data != null) {
            queryCriteriaDialog.onScanResult(data.getStringExtra("result"));
        }
    }
}
