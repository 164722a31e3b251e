/*
 * Lists intercepted bill codes, one row each with the code, a 1-based position number and a delete
 * control registered as a child click.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptBillcode;
import com.google.zxing.client.android.R;

import java.util.List;

public class ScanInterceptAdapter extends BaseQuickAdapter<InterceptBillcode, BaseViewHolder> {

    public ScanInterceptAdapter(List<InterceptBillcode> data) {
        super(R.layout.item_billcode_intercept, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, InterceptBillcode item) {
        // Numbering counts up from 1 at the top row, read from the holder's position at bind time.
        helper.setText(R.id.billcode, item.getBillcode())
                .setText(R.id.index, String.valueOf(helper.getAdapterPosition() + 1));
        helper.addOnClickListener(R.id.del);
    }
}
