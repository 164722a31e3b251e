/*
 * Renders TabStockIn records with bill code, time, phones, company icon, push status and
 * sub-account details, and tracks a multi-selection. Selection is kept twice: sba holds the
 * checked state per adapter position and is used to restore checkboxes on bind, and selectListData
 * holds the selected items, whose count goes to the SelectChangeListener after each change. The
 * constructor reads the logged-in phone from the "user" preferences and loads that phone's
 * sub-accounts once, so rows recorded under another phone can show their sub-account.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.graphics.Color;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/*快递入库*/
public class StockInAdapter extends BaseQuickAdapter<TabStockIn, BaseViewHolder> {

    /*为了提高效率。存储的应该是position整数值*/
    private SparseBooleanArray sba = new SparseBooleanArray();
    /**
     * Selected items in the order they were checked; getSelectData hands out this same list.
     */
    private List<TabStockIn> selectListData = new ArrayList<>();
    private SelectChangeListener changeListener;
    /**
     * Formats month, day, hour and minute with no year.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");
    private List<SubAccount> subAccountList;
    /**
     * Empty string when the "names" preference is absent.
     */
    private String userPhone;

    public StockInAdapter(Context context, List<TabStockIn> data) {
        super(R.layout.item_stock_in, data);

        userPhone = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");
        // Loaded once in the constructor; sub-accounts added later are not seen by this adapter.
        subAccountList = MyDatabase.getAppDatabase(context).subAccountDao().selectAll(userPhone);
    }

    /*全选反选*/
    public void selectAll(boolean tag) {
        // Both structures are reset first, so deselecting leaves nothing selected and selecting
        // all does not add items that were already checked twice.
        selectListData.clear();
        sba.clear();
        for (int i = 0; i < mData.size(); i++) {
            // Every position from 0 to size minus 1 gets an explicit entry, true or false.
            sba.put(i, tag);
            if (tag) {
                selectListData.add(mData.get(i));
            }
        }
        notifyDataSetChanged();
        // With 10 rows, tag true reports 10 and tag false reports 0.
        if (changeListener != null) changeListener.onChange(selectListData.size());
    }

    @Override
    protected void convert(BaseViewHolder helper, TabStockIn item) {
        helper
                .setText(R.id.billcode, item.getBillcode())
                .setText(R.id.time, dateFormat(item.getCreateTime()))
                .setText(R.id.receiptPhone, item.getReceiptPhone())
                .setText(R.id.smsNumber, item.getSmsNumber())

                .setText(R.id.type, "已入库待出库")
                .setText(R.id.index, String.valueOf(helper.getAdapterPosition() + 1))
                .setImageResource(R.id.imageView, imageFormat(item.getLogisticsCompany()));
        TextView textView = helper.getView(R.id.type);
        // A falseReceipt of 1 colors the type label red; null or any other value keeps it grey.
        if (item.getFalseReceipt() != null && item.getFalseReceipt() == 1) {
            textView.setTextColor(Color.RED);
        } else {
            textView.setTextColor(Color.GRAY);
        }

        TextView status = helper.getView(R.id.status);
        // A null pushStatus is "not pushed" (grey), 0 or 1 "pushing" (black), 2 uploaded (green),
        // 3 upload failed (red), and anything else a blank grey label.
        if (item.getPushStatus() == null) {
            status.setText("未推送");
            status.setTextColor(Color.GRAY);
        } else if (item.getPushStatus() == 0 || item.getPushStatus() == 1) {
            status.setText("推送中");
            status.setTextColor(Color.BLACK);
        } else if (item.getPushStatus() == 2) {
            status.setText("上传成功");
            status.setTextColor(Color.GREEN);
        } else if (item.getPushStatus() == 3) {
            status.setText("上传失败");
            status.setTextColor(Color.RED);
        } else {
            status.setText("");
            status.setTextColor(Color.GRAY);
        }

        final CheckBox select = helper.getView(R.id.select);
        // SparseBooleanArray.get returns false for a missing key, so positions never touched show
        // unchecked.
        select.setChecked(sba.get(helper.getAdapterPosition()));
        select.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox checkBox = (CheckBox) v;
                // The state is keyed by the position read at click time; checking appends the item
                // and unchecking removes the first equal item through List.remove(Object).
                sba.put(helper.getAdapterPosition(), checkBox.isChecked());
                if (checkBox.isChecked()) {
                    selectListData.add(getItem(helper.getAdapterPosition()));
                } else {
                    selectListData.remove(getItem(helper.getAdapterPosition()));
                }
                if (changeListener != null) changeListener.onChange(selectListData.size());
            }
        });

        LinearLayout subAccountLayout = helper.getView(R.id.subAccountLayout);
        // Rows recorded under the logged-in phone hide the sub-account area; other rows look up
        // the sub-account for the row's phone.
        if (item.getUserPhone().equals(userPhone)) {
            subAccountLayout.setVisibility(View.GONE);
        } else {
            subAccountLayout.setVisibility(View.VISIBLE);
            SubAccount subAccount = findSubAccount(item.getUserPhone());
            if (subAccount != null) {
                helper.setText(R.id.subAccountName, subAccount.getSubAccountName());
                helper.setText(R.id.subAccountPhone, subAccount.getSubAccountPhone());
            } else {
                // When no loaded sub-account has this phone, both fields show the placeholder
                // text.
                helper.setText(R.id.subAccountName, "子帐号为空");
                helper.setText(R.id.subAccountPhone, "子帐号为空");
            }

        }

    }

    /**
     * Linear scan returning the first sub-account whose phone equals the argument, or null if none
     * does.
     */
    private SubAccount findSubAccount(String userPhone) {
        for (int i = 0; i < subAccountList.size(); i++) {
            SubAccount subAccount = subAccountList.get(i);
            if (subAccount.getSubAccountPhone().equals(userPhone)) {
                return subAccount;
            }
        }
        return null;
    }

    private String dateFormat(Date date) {
        // A null date shows as an empty string instead of reaching the formatter.
        if (date == null) {
            return "";
        }
        return sdf.format(date);
    }

    private int imageFormat(String logisticsCompany) {
        // The company list is fetched from ExpressStationOpeningActivity on each call, and the
        // first entry whose companyCode equals the row's code supplies the icon.
        List<LogisticsCompany> logisticsCompanyList = ExpressStationOpeningActivity.initAdapterData();
        for (int i = 0; i < logisticsCompanyList.size(); i++) {
            LogisticsCompany logisticsCompany1 = logisticsCompanyList.get(i);
            if (logisticsCompany1.getCompanyCode().equals(logisticsCompany)) {
                return logisticsCompany1.getIcon();
            }
        }
        // An unknown or null company code falls back to the generic avatar drawable.
        return R.drawable.img_avatar_custom;
    }

    /**
     * Receives the current number of selected items after selectAll and after each checkbox click.
     */
    public interface SelectChangeListener {
        void onChange(int count);
    }

    public void setChangeListener(SelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    /**
     * Returns the live selection list, so callers see later checks and unchecks.
     */
    public List<TabStockIn> getSelectData() {
        return selectListData;
    }
}
