/*
 * Lists sub-accounts, showing each one's name, phone and a 1-based row number.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.google.zxing.client.android.R;

import java.util.List;

public class SubAccountAdapter extends BaseQuickAdapter<SubAccount, BaseViewHolder> {

    public SubAccountAdapter(List<SubAccount> data) {
        super(R.layout.item_sub_account, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubAccount item) {
        // The index comes from the adapter position, so row 0 is shown as "1".
        helper.setText(R.id.userName, item.getSubAccountName())
                .setText(R.id.userPhone, item.getSubAccountPhone())
                .setText(R.id.index, String.valueOf(helper.getAdapterPosition() + 1));
    }
}
