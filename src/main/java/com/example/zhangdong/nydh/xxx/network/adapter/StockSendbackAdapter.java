/*
 * Binds returned (sent-back) stock records to list rows, showing bill code, a "MM-dd HH:mm" time,
 * receipt phone, SMS number, remark, a 1-based row number and a carrier icon. The constructor
 * reads the logged-in phone from the "user" preferences and loads its sub-accounts once. During
 * binding, rows from other phones show the matching sub-account, and a linear search of
 * ExpressStationOpeningActivity's company list picks the icon.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockSendback;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StockSendbackAdapter extends BaseQuickAdapter<TabStockSendback, BaseViewHolder> {
    private String userPhone;
    private List<SubAccount> subAccountList;
    SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH:mm");

    public StockSendbackAdapter(Context context,List<TabStockSendback> data) {
        super(R.layout.item_stock_sendback, data);
        SharedPreferences sp = context.getSharedPreferences("user",Context.MODE_PRIVATE);
        // The "names" key defaults to an empty string when nothing has been saved.
        this.userPhone=sp.getString("names","");
        // A one-time snapshot; later changes to sub-accounts are not reflected in this adapter.
        subAccountList = MyDatabase.getAppDatabase(context).subAccountDao().selectAll(userPhone);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabStockSendback item) {
        // Unlike the stock-out rows, these rows have no push-status column; instead they show the
        // remark.
        helper.setText(R.id.billcode, item.getBillcode())
                .setText(R.id.time, dateFormat(item.getCreateTime()))
                .setText(R.id.receiptPhone, item.getReceiptPhone())
                .setText(R.id.smsNumber, item.getSmsNumber())
                .setText(R.id.index, String.valueOf(helper.getAdapterPosition() + 1))
                .setText(R.id.remark,item.getRemark())
                .setImageResource(R.id.imageView, imageFormat(item.getLogisticsCompany()));

        LinearLayout subAccountLayout = helper.getView(R.id.subAccountLayout);
        // The block is hidden for the logged-in phone's own rows. Otherwise it shows the first
        // sub-account with the same phone, or the placeholder text in both fields when none
        // matches.
        if (item.getUserPhone().equals(userPhone)) {
            subAccountLayout.setVisibility(View.GONE);
        } else {
            subAccountLayout.setVisibility(View.VISIBLE);
            SubAccount sub = findSubAccount(item.getUserPhone());
            if (sub != null) {
                helper.setText(R.id.subAccountName, sub.getSubAccountName());
                helper.setText(R.id.subAccountPhone, sub.getSubAccountPhone());
            } else {
                helper.setText(R.id.subAccountName, "子帐号为空");
                helper.setText(R.id.subAccountPhone, "子帐号为空");
            }
        }
    }

    private SubAccount findSubAccount(String userPhone) {
        // Returns the first equal phone in list order, or null when the list is empty or nothing
        // matches.
        for (int i = 0; i < subAccountList.size(); i++) {
            SubAccount sub = subAccountList.get(i);
            if (sub.getSubAccountPhone().equals(userPhone)) {
                return sub;
            }
        }
        return null;
    }

    private String dateFormat(Date date) {
        // A missing time shows as empty text.
        if (date == null) {
            return "";
        }
        return sdf.format(date);
    }

    private int imageFormat(String logisticsCompany) {
        // The list is rebuilt on each call. For example, an unknown code scans the whole list and
        // falls through to the default drawable.
        List<LogisticsCompany> companies = ExpressStationOpeningActivity.initAdapterData();
        for (int i = 0; i < companies.size(); i++) {
            LogisticsCompany logisticsCompanyTmp = companies.get(i);
            if (logisticsCompanyTmp.getCompanyCode().equals(logisticsCompany)) {
                return logisticsCompanyTmp.getIcon();
            }
        }
        return R.drawable.img_avatar_custom;
    }
}
