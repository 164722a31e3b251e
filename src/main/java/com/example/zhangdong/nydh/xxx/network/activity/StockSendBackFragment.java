/*
 * Shows a paged list of send-back records for a search condition inside the package manager
 * screen. loadData stores the condition, clears the list and fetches page 1. The adapter's
 * load-more listener then fetches the page after result.getPageNum() with the same stored
 * condition and appends the rows. Both paths end in loadEnd, which stops the spinner, ends paging
 * once the row count reaches result.getTotal(), and passes that total to the host activity's tab
 * 2. Tapping a row opens its detail screen, with the record passed as JSON.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.StockSendbackAdapter;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StockSendBackFragment extends PackageManagerFragment {

    private RecyclerView recyclerView;

    private StockSendbackAdapter stockSendbackAdapter;

    private SwipeRefreshLayout swipeRefresh;

    /**
     * Last condition passed to loadData. Pull-to-refresh and every load-more request reuse it, so
     * later pages match the first. It is null until loadData has run.
     */
    private StockInCondition condition;

    /**
     * Most recent page returned by the server, whether page 1 or a later one. Its page number
     * drives the next load-more request, and its total decides when paging stops.
     */
    private PaginationResult<List<TabStockSendback>> result;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_back);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        stockSendbackAdapter = new StockSendbackAdapter(context, new ArrayList<>());
        // The load-more listener reads result and condition, so it only fetches once loadData has
        // filled them.
        stockSendbackAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
        stockSendbackAdapter.setOnItemClickListener(itemClickListener);
        stockSendbackAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(stockSendbackAdapter);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        // The pull gesture is off, but loadData still drives the spinner through setRefreshing.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a stored condition there is nothing to repeat, so the spinner is stopped
                // and no request is sent.
                if (condition == null) {
                    swipeRefresh.setRefreshing(false);
                    return;
                }
                loadData(condition);
            }
        });
    }

    @Override
    public boolean isLoadData() {
        // Returns the inherited loadData flag, which this class sets to true only after a first
        // page arrives successfully.
        return loadData;
    }

    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Before any page has arrived there is no page number or total to continue from, so
            // paging is closed.
            if (result == null) {
                stockSendbackAdapter.loadMoreEnd();
                return;
            }

            // Example: with total 45 and 45 rows shown, no request goes out. With 40 rows shown
            // after page 2, page 3 is requested.
            if (stockSendbackAdapter.getData().size() >= result.getTotal()) {
                stockSendbackAdapter.loadMoreEnd(true);
                return;
            }

            ydhService.getStockSendbackList(condition, result.getPageNum() + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<TabStockSendback>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<TabStockSendback>>> response) {
                            // Replacing result keeps its page number current, so the next scroll
                            // asks for the page after this one.
                            result = response.getData();
                            stockSendbackAdapter.addData(result.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                            swipeRefresh.setRefreshing(false);
                            // Marks this load-more attempt as failed, while the rows already shown
                            // stay in place.
                            stockSendbackAdapter.loadMoreFail();
                        }
                    });
        }
    };

    /**
     * Shared tail of a successful first-page or next-page load. result must be set before this is
     * called.
     */
    private void loadEnd() {
        swipeRefresh.setRefreshing(false);
        stockSendbackAdapter.loadMoreComplete();
        // Closes paging as soon as the rows reach the total, e.g. 12 rows of a total of 12 after
        // page 1, so no second page is offered.
        if (stockSendbackAdapter.getData().size() >= result.getTotal()) {
            stockSendbackAdapter.loadMoreEnd();
        }

        // The cast throws if the fragment sits in another activity, and getActivity may be null
        // when detached. Either exception is caught, and the list update already done stays in
        // place.
        try {
            PackageManagerActivity parent = (PackageManagerActivity) getActivity();
            parent.closeSearchLayout();
            // Passes the server total, narrowed from long to int, as the count for tab 2.
            parent.updateTabNum(2, (int) result.getTotal());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData(StockInCondition condition) {
        this.condition = condition;
        // Starts the spinner only if it is not already showing, as happens when pull-to-refresh
        // triggered this call.
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }

        // Rows from the previous condition are dropped before the request, so an error leaves an
        // empty list rather than stale results.
        stockSendbackAdapter.setNewData(new ArrayList<>());
        ydhService.getStockSendbackList(condition, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<TabStockSendback>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<TabStockSendback>>> response) {
                        // The flag is set only on success, so a failed first load keeps isLoadData
                        // false.
                        loadData = true;
                        result = response.getData();
                        stockSendbackAdapter.setNewData(result.getData());
                        loadEnd();
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // The record is written with Gson into the data extra. StockSendbackDetailedActivity
            // parses that extra back into a TabStockSendback, and the screen is started with
            // request code 1.
            TabStockSendback record = (TabStockSendback) stockSendbackAdapter.getItem(position);
            Intent intent = new Intent(context, StockSendbackDetailedActivity.class);
            intent.putExtra("data", new Gson().toJson(record));
            startActivityForResult(intent, 1);
        }
    };

}
