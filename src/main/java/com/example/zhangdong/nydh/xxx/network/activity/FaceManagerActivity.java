/*
 * Lists the user's receipt faces, filtered by the receipt phone and remark typed in the header,
 * and loads them one server page at a time into a RecyclerView. initData fetches page 1 and saves
 * the filter in faceParam, and the load-more listener reuses that filter with the page after
 * paginationResult's pageNum. Both paths end in loadEnd, which compares the adapter's row count
 * with the server total to decide whether paging is finished. Tapping a row opens
 * FaceCreateActivity with that face, and the add button opens it with no face.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.adapter.FaceListAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ReceiptFace;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.PhoneUtil;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityFaceManagerBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class FaceManagerActivity extends BaseActivity {
    private ActivityFaceManagerBinding binding;
    private FaceListAdapter faceListAdapter;
    private UserService userService;
    private PaginationResult<List<ReceiptFace>> paginationResult;
    private ReceiptFace faceParam;

    /**
     * Passes the tapped face under the "ReceiptFace" extra, unlike the add button, which starts
     * FaceCreateActivity with no extra.
     */
    private BaseQuickAdapter.OnItemClickListener onItemClickListener = new BaseQuickAdapter.OnItemClickListener() {
        @Override
        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            ReceiptFace receiptFace = faceListAdapter.getItem(position);
            Intent intent = new Intent(context, FaceCreateActivity.class);
            intent.putExtra("ReceiptFace", receiptFace);
            startActivity(intent);
        }
    };


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_face_manager);

        binding.add.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(context, FaceCreateActivity.class);
                startActivity(intent);
            }
        });

        faceListAdapter = new FaceListAdapter(context, new ArrayList<ReceiptFace>());
        faceListAdapter.setOnItemClickListener(onItemClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(faceListAdapter);
        userService = RetrofitManager.create(UserService.class);
        // The load-more listener is attached last, after the adapter and userService exist,
        // because its callback uses both.
        faceListAdapter.setOnLoadMoreListener(requestLoadMoreListener, binding.recyclerView);
    }

    /**
     * Runs when the list scrolls to its end. It reads the paging state left by the last successful
     * response.
     */
    BaseQuickAdapter.RequestLoadMoreListener requestLoadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // No page has arrived yet, so there is no total or page number to continue from, and
            // paging just ends.
            if (paginationResult == null) {
                faceListAdapter.loadMoreEnd();
                return;
            }
            // 判断是否到了最大页数
            if (faceListAdapter.getData().size() >= paginationResult.getTotal()) {
                faceListAdapter.loadMoreEnd(true);
                return;
            }
            // 加载下一页数据
            userService.getFaceListData(faceParam , paginationResult.getPageNum() + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<ReceiptFace>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<ReceiptFace>>> item) {
                            // Replaces the saved paging state, so the next request continues from
                            // this page's number.
                            paginationResult = item.getData();
                            faceListAdapter.addData(paginationResult.getData());
                            loadEnd();
                        }

                        @Override
                        public void onFault(HttpRequestException e) {
                            super.onFault(e);
                            // 显示加载出错
                            faceListAdapter.loadMoreFail();
                        }
                    });
        }
    };

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume rebuilds the list from page 1, so rows added or changed in
        // FaceCreateActivity show up on return.
        initData();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.search, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.query) {
            initData();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Starts a fresh query and is shared by onResume and the search menu item.
     */
    private void initData() {
        String phone = binding.phone.getText().toString();
        // An empty phone field is accepted and means no phone filter. A partial number shows a
        // toast and returns before the list is cleared or any request is sent.
        if (isNotEmpoty(phone) && !PhoneUtil.checkPhone(phone)) {
            showToastLong("请输入完整手机号");
            return;
        }
        ReceiptFace conditionFace = new ReceiptFace();
        conditionFace.setUserPhone(userPhone);
        conditionFace.setReceiptPhone(binding.phone.getText().toString());
        conditionFace.setRemark(binding.remark.getText().toString());
        // Clears the old rows at once, so results from the previous filter are not shown while the
        // new page loads.
        faceListAdapter.setNewData(new ArrayList<ReceiptFace>());

        // Saved before the request so that load-more uses the same conditions as this first page.
        faceParam = conditionFace;
        userService.getFaceListData(conditionFace, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<ReceiptFace>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<ReceiptFace>>> item) {
                        paginationResult = item.getData();
                        // Page 1 replaces the adapter's data rather than appending to it.
                        faceListAdapter.setNewData(paginationResult.getData());
                        loadEnd();
                    }
                });
    }

    /**
     * Shared completion step for the first page and for later pages. It needs paginationResult to
     * be set.
     */
    private void loadEnd() {
        // 关闭加载
        faceListAdapter.loadMoreComplete();
        // 数据全部加载完毕
        if (faceListAdapter.getData().size() >= paginationResult.getTotal()) {
            faceListAdapter.loadMoreEnd();
        }
    }
}
