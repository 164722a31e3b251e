/*
 * Shows a searchable, paged list of logistics push records, filtered by a date range, a bill code,
 * a logistics company and a push type. loadData builds the filter from the form, stores it in
 * query and fetches page 1. The load-more listener reuses that stored query and the page number
 * held in result to append the next page. loadEnd compares the adapter's row count with result's
 * total to stop paging. A bill code can be scanned, and a tapped row opens its package screen.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.LogisticsPushAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.dialog.DateTimePickerDialog;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityLogisticsPushRecordBinding;
import com.google.zxing.client.android.util.DateTimeUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class LogisticsPushRecordActivity extends BaseActivity {


    /**
     * Holds the data-bound layout; it is assigned in onCreate before any listener below can fire.
     */
    private ActivityLogisticsPushRecordBinding binding;
    private LogisticsPushAdapter logisticsPushAdapter;
    /**
     * Last filter sent by loadData; load-more reuses it, so later pages keep matching the search
     * that produced page 1 even if the form has since been edited.
     */
    private LogisticsPushRecord query;
    /**
     * Most recent page returned by the server; its page number and total drive load-more and
     * loadEnd, and it stays null until the first search succeeds.
     */
    private PaginationResult<List<LogisticsPushRecord>> result;


    private TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Pressing the keyboard action on either date field runs a fresh search; returning
            // false leaves the default editor handling in place.
            loadData();
            return false;
        }
    };

    private BaseQuickAdapter.OnItemClickListener itemClickListener = new BaseQuickAdapter.OnItemClickListener() {


        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            // Rows are read from the adapter's current data, so the position matches what is
            // shown, including pages appended by load-more.
            LogisticsPushRecord item = logisticsPushAdapter.getItem(position);

            Intent intent = new Intent(context, PackageManagerActivity.class);
            intent.putExtra("billcode", item.getBillcode());
            startActivity(intent);
        }

    };


    /**
     * Handler object passed to the layout through setViewClick, so its methods are invoked by the
     * layout's bindings.
     */
    public class ViewClick {

        public void onStartTime() {
            DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(context);
            dateTimePickerDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String day) {
                    binding.startTime.setText(day);
                }
            });
            // The int part 60*1000*60*24 is 86,400,000 ms, one day; the final 60L multiply runs in
            // long and gives 5,184,000,000 ms, which would overflow an int. The earliest start
            // date is therefore 60 days before now.
            dateTimePickerDialog.setMinDay(new Date(System.currentTimeMillis() - 60 * 1000 * 60 * 24 * 60l));//60天
            dateTimePickerDialog.show(binding.startTime.getText().toString());
        }

        public void onEndTime() {
            DateTimePickerDialog dateTimePickerDialog = new DateTimePickerDialog(context);
            dateTimePickerDialog.setDateSelectListener(new DateTimePickerDialog.DateSelectListener() {
                @Override
                public void onSelector(String day) {
                    binding.endTime.setText(day);
                }
            });
            dateTimePickerDialog.setMaxDay(1);
            dateTimePickerDialog.show(binding.endTime.getText().toString());
        }

        public void onScanBillocde() {
            Intent intent = new Intent(context, CaptureActivity.class);
            intent.putExtra("title", "请扫描快递单条码");
            // The scanned code comes back in onActivityResult under REQUEST_SCAN.
            startActivityForResult(intent, REQUEST_SCAN);
        }

    }


    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Before any search has succeeded there is no page to continue from, so paging is
            // simply ended.
            if (result == null) {
                logisticsPushAdapter.loadMoreEnd();
                return;
            }
            // All rows for the total are already loaded; the true argument ends paging with the
            // end-of-list footer hidden.
            if (logisticsPushAdapter.getData().size() >= result.getTotal()) {
                logisticsPushAdapter.loadMoreEnd(true);
                return;
            }


            // Requests the page after the last one received, using the stored filter; for example,
            // after page 2 this asks for page 3.
            ydhService.getLogisticsPushList(query, result.getPageNum() + 1).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<LogisticsPushRecord>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<LogisticsPushRecord>>> data) {
                            // Replaces result with the new page, so the next load-more reads its
                            // page number and total.
                            result = data.getData();
                            logisticsPushAdapter.addData(result.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                            // Marks the load as failed in the adapter, which keeps paging open for
                            // a retry.
                            logisticsPushAdapter.loadMoreFail();
                        }
                    });

        }
    };

    /**
     * Shared request code that links onScanBillocde to the check in onActivityResult.
     */
    final int REQUEST_SCAN = 1;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_logistics_push_record);


        binding.setViewClick(new ViewClick());
        // Both dates default to today, so an unchanged form searches only the current day.
        String nowDay = DateTimeUtil.getCurrentTime("yyyy-MM-dd");
        binding.startTime.setText(nowDay);
        binding.endTime.setText(nowDay);
        binding.startTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.startTime.getPaint().setAntiAlias(true);

        binding.endTime.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        binding.endTime.getPaint().setAntiAlias(true);
        binding.startTime.setOnEditorActionListener(onEditorActionListener);
        binding.endTime.setOnEditorActionListener(onEditorActionListener);

        logisticsPushAdapter = new LogisticsPushAdapter(new ArrayList<LogisticsPushRecord>());
        logisticsPushAdapter.setOnItemClickListener(itemClickListener);
        logisticsPushAdapter.setOnLoadMoreListener(requestLoadMoreListener, binding.recyclerView);
        logisticsPushAdapter.openLoadAnimation();

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(logisticsPushAdapter);

        // The default of -1 means that no tab was passed; the screen then waits for the user to
        // start a search.
        final int tabIndex = getIntent().getIntExtra("tabIndex", -1);

        if (tabIndex > -1 ) {


            // Spinner position 0 is left for no push filter, so a tab index of 0 selects position
            // 1, which loadData maps to pushStatus 2 with pushType 1.
            binding.pushType.setSelection(tabIndex+1);

            loadData();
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
            // The first press only reveals the hidden filter card; pressing again while it is
            // visible runs the search.
            if (binding.cardView.getVisibility() == View.VISIBLE) {
                loadData();
            } else {
                binding.cardView.setVisibility(View.VISIBLE);
            }

        }
        return super.onOptionsItemSelected(item);
    }

    private void loadData() {
        // Builds a new filter object each time, so fields left unset here, such as the company at
        // position 0, are absent from the request.
        LogisticsPushRecord queryParam = new LogisticsPushRecord();
        queryParam.setUserPhone(userPhone);
        // Dates are whole days, so the range runs from the start day's 00:00:00 to the end day's
        // 23:59:59 inclusive.
        queryParam.getParams().put("startTime", binding.startTime.getText().toString() + " 00:00:00");
        queryParam.getParams().put("endTime", binding.endTime.getText().toString() + " 23:59:59");
        queryParam.setBillcode(binding.billcode.getText().toString());

        if (binding.logisticsCompany.getSelectedItemPosition() > 0) {
            // The spinner position is sent as the company value; position 3, for example, is sent
            // as "3".
            queryParam.setLogisticsCompany(binding.logisticsCompany.getSelectedItemPosition() + "");
        }
        // Position 0, and any position without a case, adds no push status or type, which leaves
        // the search unfiltered on those fields.
        switch (binding.pushType.getSelectedItemPosition()) {
            case 1:
                queryParam.setPushStatus(2l);
                queryParam.setPushType(1l);
                break;

            case 2:
                queryParam.setPushStatus(2l);
                queryParam.setPushType(2l);
                break;

            case 3:
                queryParam.setPushStatus(3l);

                break;
        }


        // Saved only after the filter is built, so load-more pages follow this search.
        query = queryParam;

        ydhService.getLogisticsPushList(queryParam, 1).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<LogisticsPushRecord>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<LogisticsPushRecord>>> data) {
                        result = data.getData();
                        // setNewData replaces the list rather than appending, which resets the
                        // list to page 1 of the new search.
                        logisticsPushAdapter.setNewData(result.getData());

                        loadEnd();

                        binding.total.setText(String.format("共 %d 条记录", result.getTotal()));

                    }
                });
    }

    /**
     * Requires result to be set; it is called only from the success callbacks, after result is
     * assigned.
     */
    private void loadEnd() {
        logisticsPushAdapter.loadMoreComplete();
        // If the loaded rows now reach the server's total, paging is closed; otherwise the footer
        // stays ready for the next page.
        if (logisticsPushAdapter.getData().size() >= result.getTotal()) {
            logisticsPushAdapter.loadMoreEnd();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == REQUEST_SCAN && resultCode == Activity.RESULT_OK) {
            // This local variable shadows the result field, so the paging state is left untouched.
            String result = data.getStringExtra("result");
            binding.billcode.setText(result);
        }
    }

}
