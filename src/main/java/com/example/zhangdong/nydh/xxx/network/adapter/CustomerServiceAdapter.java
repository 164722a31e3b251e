/*
 * Lists customer service contacts with name, region and one contact column.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.CustomerService;
import com.google.zxing.client.android.R;

import java.util.List;

public class CustomerServiceAdapter extends BaseQuickAdapter<CustomerService, BaseViewHolder> {

    public CustomerServiceAdapter(List<CustomerService> data) {
        super(R.layout.item_customer_service, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CustomerService item) {
        // The contact column prefers the WeChat code and falls back to the phone number only when
        // the code is null, so an empty code still shows as empty.
        helper.setText(R.id.name, item.getName())
                .setText(R.id.weixin, item.getWxCode() != null? item.getWxCode() : item.getContactNumber())
                .setText(R.id.region, item.getRegion());
    }
}
