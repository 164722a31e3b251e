/*
 * Shows a paged list of stock-in records that have not yet gone out, and lets the user send
 * selected rows or the whole query out, or only sign for them. loadData stores the filter, clears
 * the list, fetches page 1 through ydhService on an IO thread and handles the reply on the main
 * thread. The load-more listener then asks for the next page with the same filter and appends it.
 * The condition and result fields are shared by the paging, dialog and batch paths, so those paths
 * rely on a prior loadData call. After any successful batch call, the host activity is asked to
 * refresh.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.StockInAdapter;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.gson.Gson;
import com.google.zxing.client.android.R;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class StockInFragment extends PackageManagerFragment {
    private SwipeRefreshLayout swipeRefresh;
    private CheckBox selectAll;
    private TextView selectCount;

    private RecyclerView recyclerView;
    private StockInAdapter stockInAdapter;
    /**
     * Last page the server returned. Its pageNum picks the next page to request, and its total
     * caps how many rows the list may hold. It stays null until the first successful load.
     */
    private PaginationResult<List<TabStockIn>> result;

    /**
     * Filter from the last loadData call. It is reused for later pages, pull-to-refresh, the
     * reload after the detail screen, and both "whole query" actions.
     */
    private StockInCondition condition;

    /**
     * Runs when the list scrolls to its end. Example: with a total of 45, 20 rows shown and
     * result.pageNum 1, it requests page 2 with the same condition and appends what comes back.
     */
    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // No first page has arrived yet, so there is no page number or total to continue from.
            // Ending load-more stops the adapter from asking again.
            if (result == null) {
                stockInAdapter.loadMoreEnd();
                return;
            }
            // Every row is already in the list (for example 45 of a total of 45), so no request is
            // sent.
            if (stockInAdapter.getData().size() >= result.getTotal()) {
                stockInAdapter.loadMoreEnd(true);
                return;
            }

            ydhService.getStockInNotOutListData(condition, (result.getPageNum() + 1))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<TabStockIn>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<TabStockIn>>> responseInfo) {
                            // Replacing result moves pageNum forward for the next scroll. Rows are
                            // appended with addData rather than replacing the list.
                            result = responseInfo.getData();
                            stockInAdapter.addData(result.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            // Stops the spinner and marks the load-more as failed, so the footer
                            // does not stay in its loading state.
                            super.onFault(e);
                            swipeRefresh.setRefreshing(false);
                            stockInAdapter.loadMoreFail();
                        }
                    });
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(final BaseQuickAdapter adapter, View view, int position) {
            // The row goes to the detail screen as Gson JSON under the key "data".
            // onActivityResult reloads on RESULT_OK without checking this request code.
            TabStockIn tab = (TabStockIn) stockInAdapter.getItem(position);
            Intent intent = new Intent(context, StockInDetailedActivity.class);
            intent.putExtra("data", new Gson().toJson(tab));
            startActivityForResult(intent, 1);
        }
    };

    private StockInAdapter.SelectChangeListener selectChangeListener = new StockInAdapter.SelectChangeListener() {
        @Override
        public void onChange(int selectCountRt) {
            // Receives the selected-row count from the adapter each time the selection changes.
            selectCount.setText(String.format("已选: %d", selectCountRt));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_stock_in);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        // The adapter starts with an empty list, so nothing shows until loadData succeeds.
        // Load-more is tied to this recyclerView.
        stockInAdapter = new StockInAdapter(context, new ArrayList<TabStockIn>());
        stockInAdapter.setOnItemClickListener(itemClickListener);
        stockInAdapter.setChangeListener(selectChangeListener);
        stockInAdapter.setOnLoadMoreListener(requestLoadMoreListener, recyclerView);
        stockInAdapter.openLoadAnimation();
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        recyclerView.setAdapter(stockInAdapter);

        swipeRefresh = (SwipeRefreshLayout) findViewById(R.id.swipeRefresh);
        // The pull gesture is turned off, so the spinner normally appears only when loadData sets
        // it.
        swipeRefresh.setEnabled(false);
        swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Without a stored condition there is no query to repeat, so the spinner is simply
                // stopped.
                if (condition == null) {
                    swipeRefresh.setRefreshing(false);
                    return;
                }
                loadData(condition);
            }
        });

        selectAll = (CheckBox) findViewById(R.id.select);
        selectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSelect();
            }
        });

        findViewById(R.id.out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onOut();
            }
        });

        findViewById(R.id.push).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onPush();
            }
        });

        // Looked up here so that selectChangeListener has a view to write into before the user can
        // change any selection.
        selectCount = (TextView) findViewById(R.id.selectCount);
    }

    @Override
    public boolean isLoadData() {
        // True once any first-page load has succeeded. A failed load leaves the flag as it was.
        return loadData;
    }

    @Override
    public void loadData(StockInCondition condition) {
        // Stored before the request so that later pages and the "whole query" actions use this
        // same filter.
        this.condition = condition;
        if (!swipeRefresh.isRefreshing()) {
            swipeRefresh.setRefreshing(true);
        }
        // Clears the old selection and rows first, so no stale row stays shown or selected while
        // the new query runs.
        stockInAdapter.selectAll(false);
        stockInAdapter.setNewData(new ArrayList<TabStockIn>());

        // A new query always starts from page 1. Later pages come from the load-more listener.
        ydhService.getStockInNotOutListData(condition, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<TabStockIn>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<TabStockIn>>> responseInfo) {
                        loadData = true;
                        result = responseInfo.getData();
                        stockInAdapter.setNewData(result.getData());
                        loadEnd();
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        swipeRefresh.setRefreshing(false);
                    }
                });
    }

    /**
     * Shared finish step for page 1 and for appended pages. Example: if pages of 20, 20 and 5 rows
     * give a list of 45 against a total of 45, load-more is ended. It also sends the total to tab
     * 0 of the host activity.
     */
    private void loadEnd() {
        swipeRefresh.setRefreshing(false);
        stockInAdapter.loadMoreComplete();
        if (stockInAdapter.getData().size() >= result.getTotal()) {
            stockInAdapter.loadMoreEnd();
        }
        // If the fragment is not inside a PackageManagerActivity, or getActivity returns null, the
        // exception is printed and ignored. The list itself has already been updated by then.
        try {
            PackageManagerActivity activity = (PackageManagerActivity) getActivity();
            activity.closeSearchLayout();
            activity.updateTabNum(0, (int) result.getTotal());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onSelect() {
        // Reads the checkbox after the click has toggled it, and applies that state to every row
        // in the adapter.
        stockInAdapter.selectAll(selectAll.isChecked());
    }

    private void onOut() {
        // Both dialog options require at least one selected row, even the "whole query" option.
        List<TabStockIn> list = stockInAdapter.getSelectData();
        if (list.size() == 0) {
            MyToast.showToastLong(context, "请选择数据");
            return;
        }

        // Option 0 uses only the selected rows; option 1 uses every row matching the query, as
        // counted by result.getTotal(). result is set here, because selected rows exist only after
        // a successful load. selectItem is reset because onPush shares the field.
        final String[] items = {"所选数据" + list.size() + "条", "查询结果全部" + result.getTotal() + "条"};
        selectItem = 0;
        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context);  //先得到构造器
        builder.setTitle("批量出库");
        builder.setIcon(R.drawable.ic_alert);
        // Tapping an option only records its index. The action runs when the positive button is
        // pressed.
        builder.setSingleChoiceItems(items, selectItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectItem = which;
            }
        });
        builder.setPositiveButton("确定出库", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectItem == 0) {
                    submitOut();
                } else if (selectItem == 1) {
                    submitOutAll();
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Copies ten fields of each selected row into a TabStockOut and sends the list to
     * saveStockOutList. There is no onFault override, so failures go to BaseSubscribe's own
     * handling. On success a toast is shown and the host activity refreshes.
     */
    private void submitOut() {
        List<TabStockOut> stockOuts = new ArrayList<>();
        List<TabStockIn> stockIns = stockInAdapter.getSelectData();
        for (TabStockIn stockIn : stockIns) {
            TabStockOut tso = new TabStockOut();
            tso.setId(stockIn.getId());
            tso.setUserPhone(stockIn.getUserPhone());
            tso.setUserImei(stockIn.getUserImei());
            tso.setBillcode(stockIn.getBillcode());
            tso.setSmsNumber(stockIn.getSmsNumber());
            tso.setSmsContent(stockIn.getSmsContent());
            tso.setSmsDataId(stockIn.getSmsDataId());
            tso.setLogisticsCompany(stockIn.getLogisticsCompany());
            tso.setReceiptPhone(stockIn.getReceiptPhone());
            tso.setImageUrl(stockIn.getImageUrl());
            stockOuts.add(tso);
        }
        ydhService.saveStockOutList(stockOuts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MyToast.showToastLong(context, "出库成功");
                        ((PackageManagerActivity) getActivity()).refresh();
                    }
                });
    }

    /**
     * Sends the stored condition instead of row data, so the request covers the whole query,
     * including rows not yet paged into the list.
     */
    private void submitOutAll() {
        ydhService.batchOutAll(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MyToast.showToastLong(context, "出库成功");
                        ((PackageManagerActivity) getActivity()).refresh();
                    }
                });
    }

    /**
     * Index chosen in whichever batch dialog is open. Both onOut and onPush reset it to 0 before
     * building their dialog.
     */
    private int selectItem = 0;

    /**
     * Same selection check and two-option dialog as onOut. Its title says the action only signs
     * for the parcels and pushes logistics data to the courier's system, without taking them out
     * of stock.
     */
    public void onPush() {
        List<TabStockIn> list = stockInAdapter.getSelectData();
        if (list.size() == 0) {
            MyToast.showToastLong(context, "请选择数据");
            return;
        }
        final String[] items = {"所选数据" + list.size() + "条", "查询结果全部" + result.getTotal() + "条"};
        selectItem = 0;
        //dialog参数设置
        AlertDialog.Builder builder = new AlertDialog.Builder(context);  //先得到构造器
        builder.setTitle("只签收(推送物流信息到快递公司系统)不出库");
        builder.setIcon(R.drawable.ic_alert);
        builder.setSingleChoiceItems(items, selectItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                selectItem = which;
            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (selectItem == 0) {
                    submitPush();
                } else if (selectItem == 1) {
                    submitPushAll();
                }
            }
        }).setNegativeButton("取消", null).show();
    }

    /**
     * Builds the same ten-field TabStockOut list as submitOut but posts it to batchOutPush. On
     * success it shows a "signed" toast and refreshes the host activity.
     */
    private void submitPush() {
        List<TabStockOut> stockOuts = new ArrayList<>();
        List<TabStockIn> stockIns = stockInAdapter.getSelectData();
        for (TabStockIn stockIn : stockIns) {
            TabStockOut tso = new TabStockOut();
            tso.setId(stockIn.getId());
            tso.setUserPhone(stockIn.getUserPhone());
            tso.setUserImei(stockIn.getUserImei());
            tso.setBillcode(stockIn.getBillcode());
            tso.setSmsNumber(stockIn.getSmsNumber());
            tso.setSmsContent(stockIn.getSmsContent());
            tso.setSmsDataId(stockIn.getSmsDataId());
            tso.setLogisticsCompany(stockIn.getLogisticsCompany());
            tso.setReceiptPhone(stockIn.getReceiptPhone());
            tso.setImageUrl(stockIn.getImageUrl());
            stockOuts.add(tso);
        }
        ydhService.batchOutPush(stockOuts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MyToast.showToastLong(context, "签收成功");
                        ((PackageManagerActivity) getActivity()).refresh();
                    }
                });
    }

    /**
     * Condition-based counterpart of submitPush: the request covers every record matching the
     * current query.
     */
    public void submitPushAll() {
        ydhService.batchOutPushAll(condition)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> responseInfo) {
                        MyToast.showToastLong(context, "签收成功");
                        ((PackageManagerActivity) getActivity()).refresh();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The detail screen reported a change, so page 1 of the current query is loaded again and
        // the selection is cleared.
        if (resultCode == Activity.RESULT_OK) {
            loadData(condition);
        }
    }
}
