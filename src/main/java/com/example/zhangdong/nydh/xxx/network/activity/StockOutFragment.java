/*
 * Shows stock-out records in a paged list backed by ydhService. loadData stores the query, clears
 * the list and fetches page 1. The adapter's load-more callback then fetches result.getPageNum() +
 * 1 until the adapter holds result.getTotal() rows. The condition and result fields are shared by
 * the refresh, load-more and loadEnd paths, and result always holds the last page that arrived.
 * loadData can run before onViewCreated; in that case it only records the condition, and
 * onViewCreated replays it. A tap opens StockOutDetailedActivity with the row as JSON, and a long
 * press on a face pick-up row opens FaceOutActivity.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.StockOutAdapter;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.example.zhangdong.nydh.xxx.network.util.GsonUtil;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 出库记录列表 (包裹管理分页 1, 也嵌在 FaceOutActivity 里)。一页 30 条, 滚动到底加载下一页。
 */
public class StockOutFragment extends PackageManagerFragment {
    private SwipeRefreshLayout swipeRefresh;
    private RecyclerView recyclerView;
    private StockOutAdapter stockOutAdapter;
    /**
     * Last page received. Its pageNum picks the next page to request and its total decides when
     * paging ends. It is null until a first page succeeds.
     */
    private PaginationResult<List<TabStockOut>> result;
    /**
     * The query last passed to loadData. Pull-to-refresh and load-more reuse it, so later pages
     * keep the same filters as page 1.
     */
    private StockInCondition condition;

    /**
     * When true (the default), a long press on a face pick-up row opens that member's other
     * pick-ups in FaceOutActivity. FaceOutActivity itself turns it off.
     */
    private boolean showMenu = true;

    /**
     * The flag is read on every long press, so a change takes effect on the next press without
     * rebuilding the adapter.
     */
    public void setShowMenu(boolean showMenu) {
        this.showMenu = showMenu;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_stock_out);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = findViewById(R.id.recyclerView);
        stockOutAdapter = new StockOutAdapter(context, new ArrayList<TabStockOut>());
        stockOutAdapter.setOnItemClickListener(itemClickListener);
        stockOutAdapter.setOnItemLongClickListener(itemLongClickListener);
        // Binding load-more to recyclerView makes the adapter call requestLoadMoreListener when
        // the list nears its end.
        stockOutAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
        stockOutAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(stockOutAdapter);

        swipeRefresh = findViewById(R.id.swipeRefresh);
        // The pull gesture is off, so the spinner acts only as a progress indicator: loadData
        // turns it on, and loadEnd or onFault turn it off.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // With no stored query there is nothing to reload, so the spinner is stopped at
                // once instead of staying on.
                if (condition == null) {
                    swipeRefresh.setRefreshing(false);
                    return;
                }
                loadData(condition);
            }
        });

        // A query that arrived before the view existed (the host loads right after adding the
        // fragment) runs now.
        if (condition != null) {
            loadData(condition);
        }
    }

    @Override
    public boolean isLoadData() {
        // Reports the inherited loadData flag. This class sets it to true only when a first page
        // arrives successfully.
        return loadData;
    }

    @Override
    public void loadData(StockInCondition condition) {
        this.condition = condition;
        // The condition is saved before this check, so a call made before onViewCreated is not
        // lost. Until then swipeRefresh and stockOutAdapter are null, and no request can be made.
        if (swipeRefresh == null) {
            return;
        }
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        // Clearing first removes the old rows while the new query loads, so load-more compares the
        // new total against an empty list rather than the old rows.
        stockOutAdapter.setNewData(new ArrayList<TabStockOut>());
        // A new query always starts at page 1. Later pages come from result.getPageNum() in the
        // load-more listener.
        ydhService.getStockOutListData(condition, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<TabStockOut>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<TabStockOut>>> responseInfo) {
                        loadData = true;
                        result = responseInfo.getData();
                        stockOutAdapter.setNewData(result.getData());
                        loadEnd();
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        // On failure only the spinner is stopped, and the list cleared above stays
                        // empty.
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // No page has arrived yet (the first request is pending or failed), so there is no
            // page number to continue from and paging is ended.
            if (result == null) {
                stockOutAdapter.loadMoreEnd();
                return;
            }
            // With a total of 65 and 30 rows per page, 60 rows after page 2 is below 65, so page 3
            // is requested. After page 3, 65 >= 65 ends paging here.
            if (stockOutAdapter.getData().size() >= result.getTotal()) {
                stockOutAdapter.loadMoreEnd(true);
                return;
            }
            ydhService.getStockOutListData(condition, result.getPageNum() + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<TabStockOut>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<TabStockOut>>> responseInfo) {
                            result = responseInfo.getData();
                            stockOutAdapter.addData(result.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                            swipeRefresh.setRefreshing(false);
                            // loadMoreFail leaves paging open. Because result still holds the last
                            // successful page, a retry asks for the same next page.
                            stockOutAdapter.loadMoreFail();
                        }
                    });
        }
    };

    /**
     * Stops the spinners, ends paging at the server total and tells the host the total: tab 1 of
     * PackageManagerActivity, or the record count of FaceOutActivity.
     */
    private void loadEnd() {
        swipeRefresh.setRefreshing(false);
        stockOutAdapter.loadMoreComplete();
        // Same end test as the load-more listener. Applying it after every page stops the footer
        // from asking again once the total is reached, for example when the first page already
        // holds every row.
        if (stockOutAdapter.getData().size() >= result.getTotal()) {
            stockOutAdapter.loadMoreEnd();
        }
        Activity activity = getActivity();
        // Only these two hosts are told the total, which is cast from result.getTotal() to int.
        // The search layout is closed after every page, not only the first.
        if (activity instanceof PackageManagerActivity) {
            ((PackageManagerActivity) activity).closeSearchLayout();
            ((PackageManagerActivity) activity).updateTabNum(1, (int) result.getTotal());
        } else if (activity instanceof FaceOutActivity) {
            ((FaceOutActivity) activity).updateCount((int) result.getTotal());
        }
    }

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            TabStockOut tab = stockOutAdapter.getItem(position);
            Intent intent = new Intent(context, StockOutDetailedActivity.class);
            // The detail screen receives the whole row as JSON under the key "data".
            intent.putExtra("data", new Gson().toJson(tab));
            startActivity(intent);
        }
    };

    private BaseQuickAdapter.OnItemLongClickListener itemLongClickListener = new BaseQuickAdapter.OnItemLongClickListener() {
        @Override
        public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
            if (!showMenu) {
                // Returning false leaves the long press unconsumed when the menu is off.
                return false;
            }
            TabStockOut tab = stockOutAdapter.getItem(position);
            // Only rows with a features id are face pick-ups. Other rows get a toast, and the
            // press still counts as handled.
            if (tab.getFeaturesId() == null) {
                MyToast.showToastLong(context, "该包裹不是刷脸取件");
                return true;
            }
            Intent intent = new Intent(context, FaceOutActivity.class);
            intent.putExtra("outJson", GsonUtil.getGson().toJson(tab));
            startActivity(intent);
            return true;
        }
    };
}
