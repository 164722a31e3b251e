/*
 * Renders customer contacts as numbered rows with name, phone, remark, a delete action and a
 * two-button tag choice. Clicks on delete and on either radio button go to the adapter's child
 * click listener.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.graphics.Color;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.Contacts;
import com.google.zxing.client.android.R;

import java.util.List;

public class CustomerListAdapter extends BaseQuickAdapter<Contacts, BaseViewHolder> {

    public CustomerListAdapter(List<Contacts> data) {
        super(R.layout.item_customer_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Contacts item) {
        helper.setText(R.id.name, item.getContactsName())
                .setText(R.id.phone, item.getContactsPhone())
                .setText(R.id.remake, item.getRemark())
                .setText(R.id.index, String.valueOf(helper.getAdapterPosition() + 1))
                .addOnClickListener(R.id.del)
                .addOnClickListener(R.id.radioButton1,R.id.radioButton2);

        RadioGroup radioGroup = helper.getView(R.id.radioGroup);
        RadioButton radioButton = (RadioButton) radioGroup.getChildAt(0);

        // customerTag 0 checks radioButton2 and paints the group's first child black; any other
        // value checks radioButton1 and paints that child red. Both branches set the colour, so a
        // recycled row never keeps the old one.
        if(item.getCustomerTag() == 0) {
            radioGroup.check(R.id.radioButton2);
            radioButton.setTextColor(Color.BLACK);
        } else {
            radioGroup.check(R.id.radioButton1);
            radioButton.setTextColor(Color.RED);
        }
    }
}
