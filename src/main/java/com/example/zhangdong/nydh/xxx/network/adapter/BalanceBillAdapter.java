/*
 * Renders balance bill entries as numbered rows showing the time, the balance before and after,
 * the change and its description.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.UserBalanceBill;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.List;

public class BalanceBillAdapter extends BaseQuickAdapter<UserBalanceBill, BaseViewHolder> {

    public BalanceBillAdapter(List<UserBalanceBill> datas) {
        super(R.layout.item_balance_bill, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserBalanceBill item) {
        // The row number is the adapter position plus one. Each amount is divided by 1000 before 元
        // is appended, e.g. 12500 becomes 12.5元 and -300 becomes -0.3元.
        helper.setText(R.id.index, "" + (helper.getAdapterPosition() + 1))
                .setText(R.id.date, DateTimeUtil.format(item.getCreateTime()))
                .setText(R.id.balanceBefore, item.getBalanceBefore() / 1000d +"元")
                .setText(R.id.balanceChange, item.getBalanceChange()/1000d +"元")
                .setText(R.id.balanceAfter, item.getBalanceAfter()/1000d +"元")
                .setText(R.id.remark, item.getChangeDesc());
    }
}
