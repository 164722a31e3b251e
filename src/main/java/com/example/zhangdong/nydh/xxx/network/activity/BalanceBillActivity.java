/*
 * Lists the user's balance bill entries page by page from the server. onCreate sets up the adapter
 * and list, then loadData fetches page 1 and replaces the rows. When the list scrolls to its end,
 * the load-more listener fetches page pageNum+1 and appends it. Both paths store the latest page
 * in result, whose page number and total drive the next request, and loadEnd compares the loaded
 * row count with that total to stop paging.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.adapter.BalanceBillAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.bean.UserBalanceBill;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityBalanceBillBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class BalanceBillActivity extends BaseActivity {


    private ActivityBalanceBillBinding binding;

    private BalanceBillAdapter balanceBillAdapter;
    private UserService userService;

    /**
     * Most recently received page, null until the first request succeeds; its pageNum picks the
     * next page and its total caps paging.
     */
    private PaginationResult<List<UserBalanceBill>> result;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_balance_bill);

        userService = RetrofitManager.create(UserService.class);

        balanceBillAdapter = new BalanceBillAdapter(new ArrayList<UserBalanceBill>());
        // Binding the listener to the RecyclerView lets the adapter call onLoadMoreRequested when
        // the last row comes into view.
        balanceBillAdapter.setOnLoadMoreListener(requestLoadMoreListener, binding.recyclerView);

        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(balanceBillAdapter);

        loadData();
    }

    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // Without a first page there is no page number to continue from, so paging is ended.
            if (result == null) {
                balanceBillAdapter.loadMoreEnd();
                return;
            }
            // All rows are already held, e.g. 25 rows of a total of 25, so no request is made.
            if (balanceBillAdapter.getData().size() >= result.getTotal()) {
                balanceBillAdapter.loadMoreEnd(true);
                return;
            }

            UserBalanceBill bill = new UserBalanceBill();
            bill.setUserPhone(userPhone);
            // Asks for the page after the last one received, e.g. pageNum 2 gives page 3;
            // userPhone scopes the query.
            userService.getBalanceBill(bill, result.getPageNum()+1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<UserBalanceBill>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<UserBalanceBill>>> t) {
                            result = t.getData();
                            balanceBillAdapter.addData(result.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                            // The footer is marked failed; result still holds the previous page,
                            // so a retry asks for the same page again.
                            balanceBillAdapter.loadMoreFail();
                        }
                    });
        }
    };

    private void loadData() {
        UserBalanceBill bill = new UserBalanceBill();
        bill.setUserPhone(userPhone);
        // Always page 1; setNewData replaces whatever the list held.
        userService.getBalanceBill(bill, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<UserBalanceBill>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<UserBalanceBill>>> t) {
                        result = t.getData();
                        balanceBillAdapter.setNewData(result.getData());
                        loadEnd();
                    }
                });
    }

    /**
     * 加载结束停止加载下一页
     */
    private void loadEnd() {
        // The loading state is cleared first. Then, if the held rows have reached the server
        // total, e.g. 20 of 20, paging ends so the listener does not fire again.
        balanceBillAdapter.loadMoreComplete();
        if (balanceBillAdapter.getData().size() >= result.getTotal()) {
            balanceBillAdapter.loadMoreEnd();
        }
    }
}
