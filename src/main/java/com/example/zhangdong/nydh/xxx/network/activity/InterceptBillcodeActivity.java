/*
 * Shows the current user's intercepted bill codes as a paged list, filtered by the text in the
 * search field. initData builds a query from that field and userPhone and fetches page 1. It
 * stores the query and the page result in fields, and the load-more listener reuses them to fetch
 * and append the next page. Adding codes by scan or typed dialog, deleting one row and clearing
 * all each call the remote service, then reload from page 1 or empty the list. Requests run on the
 * io scheduler and their results are handled on the main thread.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.adapter.ScanInterceptAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptBillcode;
import com.example.zhangdong.nydh.xxx.network.bean.PaginationResult;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.CaptureActivity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.ScanInterceptActivity;
import com.google.zxing.client.android.databinding.ActivityInterceptBillcodeBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Description : 快递单号拦截列表
 */
public class InterceptBillcodeActivity extends BaseActivity {

    private ActivityInterceptBillcodeBinding binding;
    private ScanInterceptAdapter interceptAdapter;
    /**
     * Latest page returned by the service, holding the page number and total count. It stays null
     * until the first load succeeds, which the load-more listener checks before using it.
     */
    private PaginationResult<List<InterceptBillcode>> result;
    /**
     * Query sent for page 1, kept so later pages use the same filter even if the search field is
     * edited after the first load.
     */
    private InterceptBillcode interceptBillcode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_intercept_billcode);
        binding.setViewClick(new ViewClick());

        interceptAdapter = new ScanInterceptAdapter(new ArrayList<>());
        interceptAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The row is looked up by adapter position; after a successful delete the list is
                // reloaded from page 1, so any appended pages are dropped.
                InterceptBillcode billcode = interceptAdapter.getItem(position);
                ydhService.deleteInterceptBillcode(billcode)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new BaseSubscribe<String>(context) {
                            @Override
                            public void onSuccess(ResponseInfo<String> listResponseInfo) {
                                showToastShort("删除成功");
                                initData();
                            }
                        });
            }
        });
        // Load-more is bound to this recycler view; the listener below decides whether another
        // page is fetched.
        interceptAdapter.setOnLoadMoreListener(loadMoreListener, binding.recyclerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(interceptAdapter);

        // Fills the list with the first page as soon as the screen is built.
        initData();
    }

    private void initData() {
        InterceptBillcode btn = new InterceptBillcode();
        // The search text becomes the bill code filter, so an edited field only takes effect on
        // the next initData.
        btn.setBillcode(binding.billcode.getText().toString());
        btn.setUserPhone(userPhone);
        interceptBillcode = btn;

        // 获取拦截的单号列表
        ydhService.getInterceptBillcodeList(btn, 1)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<PaginationResult<List<InterceptBillcode>>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<PaginationResult<List<InterceptBillcode>>> response) {
                        // Replacing result here resets paging: the next load-more asks for this
                        // page's number plus one.
                        result = response.getData();
                        // setNewData replaces the whole list rather than appending, since this is
                        // always page 1.
                        interceptAdapter.setNewData(result.getData());
                        binding.listCount.setText(String.format("共(%d)条", result.getTotal()));
                        loadEnd();
                    }
                });
    }

    /**
     * Ends the current load-more cycle and stops further loading once the list holds every row.
     * Example: with total 25, 20 loaded rows keep loading on; after the next page adds 5, 25 >= 25
     * and loading ends.
     */
    private void loadEnd() {
        interceptAdapter.loadMoreComplete();
        if (interceptAdapter.getData().size() >= result.getTotal()) {
            interceptAdapter.loadMoreEnd();
        }
    }

    public class ViewClick {

        /**
         * 扫描二维码或条形码
         */
        public void onScanQueryBillcode() {
            // The "title" extra is passed to the capture screen as its prompt text.
            Intent cbIntent = new Intent(context, CaptureActivity.class);
            cbIntent.putExtra("title", "请扫描快递单条码");
            // Request code 2 is handled in onActivityResult, which puts the "result" extra into
            // the search field and runs a query.
            startActivityForResult(cbIntent, 2);
        }

        /**
         * 扫描添加拦截单号
         */
        public void onAddFromScan() {
            Intent intent = new Intent(context, ScanInterceptActivity.class);
            // Request code 1: on RESULT_OK the list is reloaded, because the scan screen adds
            // codes itself.
            startActivityForResult(intent, 1);
        }

        /**
         * 输入添加拦截单号
         */
        public void onAddFromInput() {
            View view = LayoutInflater.from(context).inflate(R.layout.dialog_intercept_billcode_input, null);
            final AlertDialog dialog = new AlertDialog.Builder(context).setTitle("请输入单号").setView(view).create();
            dialog.show();

            // Multiple codes may be typed, one per line.
            EditText input = view.findViewById(R.id.input);

            // 取消
            view.findViewById(R.id.clean).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });

            // 确定
            view.findViewById(R.id.confirm).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String billcode = input.getText().toString();
                    // Empty input shows a hint and leaves the dialog open without calling the
                    // service.
                    if (isEmpty(billcode)) {
                        showToastShort("请输入单号, 多个单号请换行");
                        return;
                    }

                    // 去除重复的单号
                    String[] split = billcode.trim().split("\n");
                    // Duplicates are removed by exact line text before each line is trimmed. The
                    // HashSet does not keep the typed order, so codes are uploaded in no fixed
                    // order.
                    Set<String> set = new HashSet<>(Arrays.asList(split));
                    List<InterceptBillcode> list = new ArrayList<>();
                    for (String item : set) {
                        String bc = item.trim();
                        // A single code over 30 characters after trimming aborts the whole batch,
                        // and nothing is uploaded. Example: one 31-character line among valid ones
                        // sends no request.
                        if (bc.length() > 30) {
                            showToastShort(item + " 单号过长");
                            return;
                        }
                        InterceptBillcode ib = new InterceptBillcode();
                        ib.setBillcode(bc);
                        // Each code is tied to the current user's phone, the same key used for
                        // listing and clearing.
                        ib.setUserPhone(userPhone);
                        list.add(ib);
                    }

                    // 请求服务器
                    ydhService.addInterceptBillcodeList(list)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(new BaseSubscribe<String>(context) {
                                @Override
                                public void onSuccess(ResponseInfo<String> listResponseInfo) {
                                    MyToast.showToastLong(context, "上传成功");
                                    // The dialog closes only in the success handler, so the typed
                                    // text is kept whenever that handler does not run.
                                    dialog.dismiss();
                                    initData();
                                }
                            });
                }
            });
        }

    }

    // 查询和清空数据
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_intercept_billcode, menu);
        return super.onCreateOptionsMenu(menu);
    }

    // 查询和清空数据
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Reruns the page-1 query with whatever is now in the search field.
        if (item.getItemId() == R.id.query) {
            initData();
            return true;
        } else if (item.getItemId() == R.id.deleteAll) {
            // Clearing removes every code for the user, so it asks for confirmation first; the
            // negative button just closes the dialog.
            new AlertDialog.Builder(context)
                    .setTitle("提示")
                    .setMessage("是否清空所有拦截单号?")
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            clearAll();
                        }
                    })
                    .setNegativeButton("取消", null)
                    .show();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    private void clearAll() {
        // The request carries only userPhone and no bill code, so the clear covers the user's
        // whole list.
        InterceptBillcode btn = new InterceptBillcode();
        btn.setUserPhone(userPhone);
        ydhService.clearInterceptBillcode(btn)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
                        showToastLong("已清空");
                        // The list and count are reset locally rather than reloaded from the
                        // server.
                        interceptAdapter.setNewData(new ArrayList<>());
                        binding.listCount.setText(String.format("共(%d)条", 0));
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results with any other request code or a non-OK result are ignored.
        if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
            // 扫描添加返回 重新加载数据刷新
            initData();
        } else if (requestCode == 2 && resultCode == Activity.RESULT_OK) {
            // 扫描二维码返回
            String result = data.getStringExtra("result");
            // The scanned text fills the search field so that initData filters by it.
            binding.billcode.setText(result);
            // 扫描成功后执行查询
            initData();
        }
    }

    private BaseQuickAdapter.RequestLoadMoreListener loadMoreListener = new BaseQuickAdapter.RequestLoadMoreListener() {
        @Override
        public void onLoadMoreRequested() {
            // No page has loaded yet, so there is nothing to continue from.
            if (result == null) {
                interceptAdapter.loadMoreEnd();
                return;
            }
            // All rows are already shown; unlike loadEnd, this passes true to loadMoreEnd.
            if (interceptAdapter.getData().size() >= result.getTotal()) {
                interceptAdapter.loadMoreEnd(true);
                return;
            }

            // Fetches the next page with the stored query. Example: if the last result had page
            // number 1, page 2 is requested.
            ydhService.getInterceptBillcodeList(interceptBillcode, result.getPageNum() + 1)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new BaseSubscribe<PaginationResult<List<InterceptBillcode>>>(context) {
                        @Override
                        public void onSuccess(ResponseInfo<PaginationResult<List<InterceptBillcode>>> response) {
                            // Storing the new page moves the page number forward for the next
                            // request.
                            result = response.getData();
                            // addData appends the page below the rows already shown; loadEnd then
                            // checks whether the total has been reached.
                            interceptAdapter.addData(result.getData());
                            loadEnd();
                        }
                    });
        }
    };
}
