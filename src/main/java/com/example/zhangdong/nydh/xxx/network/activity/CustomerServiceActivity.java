package com.example.zhangdong.nydh.xxx.network.activity;

import android.os.Bundle;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.zhangdong.nydh.xxx.network.BaseSubscribe;
import com.example.zhangdong.nydh.xxx.network.RetrofitManager;
import com.example.zhangdong.nydh.xxx.network.UserService;
import com.example.zhangdong.nydh.xxx.network.adapter.CustomerServiceAdapter;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.CustomerService;
import com.example.zhangdong.nydh.xxx.network.bean.ResponseInfo;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.databinding.ActivityCustomerServiceBinding;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * 联系客服: lists the customer-service contacts (name, WeChat id or phone, region served).
 */
public class CustomerServiceActivity extends BaseActivity {

    private ActivityCustomerServiceBinding binding;
    private CustomerServiceAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_customer_service);
        binding.setViewClick(new ViewClick());

        adapter = new CustomerServiceAdapter(new ArrayList<CustomerService>());
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.addItemDecoration(new DividerItemDecoration(context, DividerItemDecoration.VERTICAL));
        binding.recyclerView.setAdapter(adapter);

        RetrofitManager.create(UserService.class).getCustomerService(new CustomerService())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseSubscribe<List<CustomerService>>(context) {
                    @Override
                    public void onSuccess(ResponseInfo<List<CustomerService>> response) {
                        adapter.setNewData(response.getData());
                    }
                });
    }

    /** Bound to the layout; the layout calls none of its methods. */
    public class ViewClick {
    }
}
