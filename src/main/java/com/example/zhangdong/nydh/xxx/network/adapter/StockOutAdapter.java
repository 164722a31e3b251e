/*
 * Binds outbound stock records to list rows, showing bill code, a "MM-dd HH:mm" time, receipt
 * phone, SMS number, a fixed stock-out label, a 1-based row number and a carrier icon. The
 * constructor reads the logged-in phone from the "user" preferences and loads that phone's
 * sub-accounts once. During binding, each row's push status selects a label and colour, and each
 * row's user phone decides whether a sub-account block is shown. The carrier icon comes from a
 * linear search of ExpressStationOpeningActivity's company list, with a default drawable as the
 * fallback.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockOut;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class StockOutAdapter extends BaseQuickAdapter<TabStockOut, BaseViewHolder> {
    /**
     * Read from the "names" key, defaulting to an empty string, so with nothing saved every row
     * with a non-empty user phone shows the sub-account block.
     */
    private String userPhone;
    /**
     * Loaded only in the constructor, so sub-accounts added afterwards are not found until a new
     * adapter is created.
     */
    private List<SubAccount> subAccountList;
    SimpleDateFormat sdf=new SimpleDateFormat("MM-dd HH:mm");

    public StockOutAdapter(Context context,List<TabStockOut> data) {
        super(R.layout.item_stock_out, data);
        SharedPreferences sp = context.getSharedPreferences("user",Context.MODE_PRIVATE);
        this.userPhone=sp.getString("names","");
        subAccountList = MyDatabase.getAppDatabase(context).subAccountDao().selectAll(userPhone);
    }

    @Override
    protected void convert(BaseViewHolder helper, TabStockOut item) {
        // The row number is the adapter position plus one, so position 0 shows "1".
        helper.setText(R.id.billcode, item.getBillcode())
                .setText(R.id.time, dateFormat(item.getCreateTime()))
                .setText(R.id.receiptPhone, item.getReceiptPhone())
                .setText(R.id.smsNumber, item.getSmsNumber())
                .setText(R.id.type, "已出库")
                .setText(R.id.index, String.valueOf(helper.getAdapterPosition() + 1))
                .setImageResource(R.id.imageView, imageFormat(item.getLogisticsCompany()));

        TextView textView = helper.getView(R.id.status);

        // Null gets its own gray label; 0 and 1 share a black label, 2 is green and 3 is red; any
        // other value, such as 5, clears the text and uses gray.
        if (item.getPushStatus() == null) {
            textView.setText("未推送");
            textView.setTextColor(Color.GRAY);
        } else if (item.getPushStatus() == 0 || item.getPushStatus() == 1) {
            textView.setText("推送中");
            textView.setTextColor(Color.BLACK);
        } else if (item.getPushStatus() == 2) {
            textView.setText("上传成功");
            textView.setTextColor(Color.GREEN);
        } else if (item.getPushStatus() == 3) {
            textView.setText("上传失败");
            textView.setTextColor(Color.RED);
        } else {
            textView.setText("");
            textView.setTextColor(Color.GRAY);
        }
        LinearLayout subAccountLayout = helper.getView(R.id.subAccountLayout);
        // Rows whose user phone matches the logged-in phone hide the block. Other rows show the
        // matching sub-account's name and phone, or the same placeholder text in both fields when
        // no sub-account matches.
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
        // Linear scan that returns the first sub-account with an equal phone, or null; it runs on
        // every bind of a row from another phone.
        for (int i = 0; i < subAccountList.size(); i++) {
            SubAccount sub = subAccountList.get(i);
            if (sub.getSubAccountPhone().equals(userPhone)) {
                return sub;
            }
        }
        return null;
    }

    private String dateFormat(Date date) {
        // A null time becomes an empty string rather than being passed to format.
        if (date == null) {
            return "";
        }
        return sdf.format(date);
    }

    private int imageFormat(String logisticsCompany) {
        // The company list is fetched again for every bound row and matched on the exact code; a
        // null or unknown code matches nothing and gets the default drawable.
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
