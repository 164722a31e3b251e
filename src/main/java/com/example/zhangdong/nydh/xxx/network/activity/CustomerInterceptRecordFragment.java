/*
 * Shows the user's intercept records in a paged list with pull-to-refresh and load-more, and lets
 * a row's handled flag be toggled or its image opened. loadData fetches page 1 together with the
 * unread count and replaces the list. The load-more listener fetches the page after
 * result.getPageNum() and appends it. Both store the latest page response in result, which loadEnd
 * and the next load-more compare against the adapter size to decide whether everything is loaded.
 * The unread count is shown on tab 1 of the hosting CustomerManagementActivity.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.CustomerInterceptRecordAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseFragment;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptRecord;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.FragmentCustomerInterceptRecordBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 拦截记录
 */
public class CustomerInterceptRecordFragment extends BaseFragment {
    private FragmentCustomerInterceptRecordBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater,
                R.layout.fragment_customer_intercept_record,
                container, false);
        rootView = binding.getRoot();
        initView();
        return rootView;
    }

    private CustomerInterceptRecordAdapter customerInterceptRecordAdapter;
    /**
     * Latest page response, holding the total and page number; it stays null until the first
     * request succeeds.
     */
    private PaginationResult<List<InterceptRecord>> result;
    /**
     * Row last clicked; a toggle changes its handle value in place before the update is sent.
     */
    private InterceptRecord selectItem;

    private void initView() {
        customerInterceptRecordAdapter = new CustomerInterceptRecordAdapter(context, new ArrayList<>());
        customerInterceptRecordAdapter.setOnLoadMoreListener(requestLoadMoreListener, binding.recyclerView); //加载更多监听器
        //添加下拉刷新的操作
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });//刷新数据
        customerInterceptRecordAdapter.setOnItemChildClickListener(itemChildClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(customerInterceptRecordAdapter);
        loadData();
    }

    /**
     * With no page loaded yet, loading simply ends. Once the adapter holds at least total items,
     * it ends with true. Otherwise the next page is appended; for example, with 20 of 25 loaded
     * and pageNum 2, page 3 is requested.
     */
    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            if (result == null) {
                customerInterceptRecordAdapter.loadMoreEnd();
                return;
            }
            if (customerInterceptRecordAdapter.getData().size() >= result.getTotal()) {
                customerInterceptRecordAdapter.loadMoreEnd(true);
                return;
            }
            InterceptRecord interceptRecord = new InterceptRecord();
            interceptRecord.setUserPhone(userPhone);
            ydhService.getInterceptRecordList(interceptRecord, result.getPageNum() + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<InterceptRecord>>>(context, false) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<InterceptRecord>>> val) {
                            result = val.getData();
                            customerInterceptRecordAdapter.addData(result.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                            // Stops the refresh spinner and marks the load-more as failed, so the
                            // adapter can offer a retry.
                            binding.swipeRefresh.setRefreshing(false);
                            customerInterceptRecordAdapter.loadMoreFail();
                        }
                    });
        }
    };


    /**
     * The spinner is shown before page 1 is requested, and the returned rows replace the adapter's
     * data. The badge is reset to 0 before the unread count is requested, so a failed count
     * request leaves it at 0. A null count is also shown as 0.
     */
    public void loadData() {
        binding.swipeRefresh.setRefreshing(true);
        InterceptRecord interceptRecord = new InterceptRecord();
        interceptRecord.setUserPhone(userPhone);
        ydhService.getInterceptRecordList(interceptRecord, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<InterceptRecord>>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<InterceptRecord>>> val) {
                        result = val.getData();
                        customerInterceptRecordAdapter.setNewData(result.getData());
                        loadEnd();
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        binding.swipeRefresh.setRefreshing(false);
                    }
                });
        setBadgeNumber(0);
        ydhService.getInterceptRecordNoReadCount(interceptRecord)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<Integer>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<Integer> val) {
                        Integer data = val.getData();
                        if (data == null) {
                            data = 0;
                        }
                        setBadgeNumber(data);
                    }
                });
    }

    /**
     * Clears both loading states, then marks the end when all rows are present; for example, a
     * total of 8 with 8 rows loaded stops further load-more requests.
     */
    private void loadEnd() {
        binding.swipeRefresh.setRefreshing(false);
        customerInterceptRecordAdapter.loadMoreComplete();
        if (customerInterceptRecordAdapter.getData().size() >= result.getTotal()) {
            customerInterceptRecordAdapter.loadMoreEnd();
        }
    }

    /**
     * Clicking the handler view flips handle between 0 and 1 (any value other than 0 becomes 0)
     * and sends the update; on success the list and badge reload from page 1. Clicking the image
     * view opens ImageShowActivity with the record's URL, or shows a toast when the URL is null.
     */
    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            selectItem = customerInterceptRecordAdapter.getItem(position);
            if (view.getId() == R.id.handler) {
                if (selectItem.getHandle() == 0) {
                    selectItem.setHandle(1L);
                } else {
                    selectItem.setHandle(0L);
                }
                ydhService.updateInterceptRecord(selectItem)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscribe<String>(context) {
                            @Override
                            public void onSuccess(ResponseInfo<String> val) {
                                MyToast.showToastLong(context, "已保存");
                                loadData();
                            }
                        });
            } else if (view.getId() == R.id.imageView) {
                if (selectItem.getImageUrl() != null) {
                    Intent intent = new Intent(context, ImageShowActivity.class);
                    intent.putExtra("url", selectItem.getImageUrl());
                    startActivity(intent);
                } else {
                    MyToast.showToastLong(context, "无图片");
                }
            }
        }
    };

    /**
     * The badge shows only when the host is CustomerManagementActivity; the null check skips the
     * update while the fragment is detached.
     */
    private void setBadgeNumber(int count) {
        CustomerManagementActivity activity = (CustomerManagementActivity) getActivity();
        if (activity != null) {
            activity.updateTabNum(1, count);
        }
    }
}
