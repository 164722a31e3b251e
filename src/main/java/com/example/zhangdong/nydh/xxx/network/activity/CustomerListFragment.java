package com.example.zhangdong.nydh.xxx.network.activity;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.HttpRequestException;
import com.example.zhangdong.nydh.xxx.network.adapter.CustomerListAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseFragment;
import com.example.zhangdong.nydh.xxx.network.bean.Contacts;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.example.zhangdong.nydh.xxx.network.util.MyToast;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.FragmentCustomerListBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 客户列表 (tab 0 of CustomerManagementActivity): the station's customers, pull to refresh. A row's
 * radio buttons set 拦截客户 (tag 1) / 普通客户 (tag 0) and save at once; 删除 asks first.
 */
public class CustomerListFragment extends BaseFragment {
    private FragmentCustomerListBinding binding;
    private CustomerListAdapter customerListAdapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customer_list, container, false);
        rootView = binding.getRoot();

        customerListAdapter = new CustomerListAdapter(new ArrayList<Contacts>());
        customerListAdapter.setOnItemChildClickListener(itemChildClickListener);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(customerListAdapter);
        binding.swipeRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadData();
            }
        });
        loadData();
        return rootView;
    }

    /**
     * Reloads the whole list and shows its size on the host's tab 0.
     */
    public void loadData() {
        binding.swipeRefresh.setRefreshing(true);
        Contacts contacts = new Contacts();
        contacts.setUserPhone(userPhone);
        ydhService.getContactsListData(contacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<Contacts>>(context, false) {
                    @Override
                    public void onSuccess(ResponseInfo<List<Contacts>> val) {
                        binding.swipeRefresh.setRefreshing(false);
                        List<Contacts> data = val.getData() == null ? new ArrayList<Contacts>() : val.getData();
                        customerListAdapter.setNewData(data);
                        CustomerManagementActivity activity = (CustomerManagementActivity) getActivity();
                        if (activity != null) {
                            activity.updateTabNum(0, data.size());
                        }
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        binding.swipeRefresh.setRefreshing(false);
                    }
                });
    }

    private BaseQuickAdapter.OnItemChildClickListener itemChildClickListener = new BaseQuickAdapter.OnItemChildClickListener() {
        @Override
        public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
            final Contacts item = customerListAdapter.getItem(position);
            if (view.getId() == R.id.del) {
                new AlertDialog.Builder(context)
                        .setTitle("提示")
                        .setIcon(R.drawable.ic_alert)
                        .setMessage("是否确定删除客户 " + item.getContactsName() + "?")
                        .setPositiveButton("确认删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                delete(item);
                            }
                        })
                        .setNegativeButton("取消", null)
                        .show();
            } else if (view.getId() == R.id.radioButton1 || view.getId() == R.id.radioButton2) {
                long tag = view.getId() == R.id.radioButton1 ? 1L : 0L;
                if (item.getCustomerTag() != null && item.getCustomerTag() == tag) {
                    return;
                }
                item.setCustomerTag(tag);
                save(item);
            }
        }
    };

    private void save(Contacts contacts) {
        ydhService.saveContacts(contacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> val) {
                        MyToast.showToastLong(context, "已保存");
                        loadData();
                    }

                    @Override
                    public void onFault(HttpRequestException e) {
                        super.onFault(e);
                        // Puts the row back to what the server has.
                        loadData();
                    }
                });
    }

    private void delete(Contacts contacts) {
        ydhService.deleteContacts(contacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<String>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<String> val) {
                        MyToast.showToastLong(context, "删除成功");
                        loadData();
                    }
                });
    }
}
