/*
 * Binds in-stock records to selectable rows, showing bill code, time, receipt phone, SMS number, a
 * fixed label, row number and carrier icon. Selection is tracked twice: a SparseBooleanArray keyed
 * by adapter position drives the checkboxes, and a list holds the selected records returned by
 * getSelectData. selectAll and checkbox clicks update both and report the list size to an optional
 * listener. A flag is shown on rows whose receipt phone is not exactly 11 characters.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.TabStockIn;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class UrgeAdapter extends BaseQuickAdapter<TabStockIn, BaseViewHolder> {
    /**
     * Keyed by adapter position rather than by record, so inserting or removing rows without
     * calling selectAll leaves checks on the wrong rows.
     */
    private SparseBooleanArray sba = new SparseBooleanArray();
    private SelectChangeListener changeListener;
    /**
     * The live list is handed out by getSelectData, so changes made by the caller affect the count
     * reported later.
     */
    private List<TabStockIn> selectListData = new ArrayList<>();
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    public UrgeAdapter(List<TabStockIn> data) {
        super(R.layout.item_urge, data);
    }

    public void selectAll(boolean select) {
        // Both stores are cleared first, so a deselect pass leaves nothing selected.
        selectListData.clear();
        sba.clear();
        for (int i = 0; i < mData.size(); i++) {
            // Every position is checked, but only records with an 11-character phone enter the
            // list. For example, with 5 rows of which 2 lack such a phone, all 5 boxes show as
            // checked while the listener receives 3.
            sba.put(i, select);
            TabStockIn stockIn = getItem(i);
            if (select) {
                if (stockIn.getReceiptPhone() != null && stockIn.getReceiptPhone().length() == 11) {
                    selectListData.add(stockIn);
                }
            }
        }
        // The rows are rebound so that the checkboxes reflect the new state before the listener is
        // told.
        notifyDataSetChanged();
        if (changeListener != null) {
            changeListener.onChange(selectListData.size());
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, TabStockIn item) {
        helper.setText(R.id.billcode, item.getBillcode())
                .setText(R.id.time, dateFormat(item.getCreateTime()))
                .setText(R.id.receiptPhone, item.getReceiptPhone())
                .setText(R.id.smsNumber, item.getSmsNumber())
                .setText(R.id.type, "已入库待出库")
                .setText(R.id.index, String.valueOf(helper.getAdapterPosition() + 1))
                .setImageResource(R.id.imageView, imageFormat(item.getLogisticsCompany()));
        TextView status = helper.getView(R.id.status);
        // A null phone or one of any other length, such as 10 characters, shows the flag.
        if (item.getReceiptPhone() != null && item.getReceiptPhone().length() == 11) {
            status.setVisibility(View.GONE);
        } else {
            status.setText("未识别手机号");
            status.setVisibility(View.VISIBLE);
        }
        CheckBox checkBox = helper.getView(R.id.select);
        // A position missing from the array reads as false, so rows that were never touched start
        // unchecked.
        checkBox.setChecked(sba.get(helper.getAdapterPosition()));
        // A new listener is set on each bind; it reads the position at click time, so the listener
        // uses the row's current position rather than the one at bind time.
        checkBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CheckBox box = (CheckBox) v;
                sba.put(helper.getAdapterPosition(), box.isChecked());
                if (box.isChecked()) {
                    // A manual check adds the record without the 11-character test that selectAll
                    // applies, and adding does not prevent duplicates. Unchecking removes one
                    // equal record.
                    selectListData.add(getItem(helper.getAdapterPosition()));
                } else {
                    selectListData.remove(getItem(helper.getAdapterPosition()));
                }
                if (changeListener != null) {
                    changeListener.onChange(selectListData.size());
                }
            }
        });
    }

    private String dateFormat(Date date) {
        if (date == null) {
            return "";
        }
        return sdf.format(date);
    }

    private int imageFormat(String logisticsCompany) {
        // The company list is rebuilt per row and matched on the exact code, with a default
        // drawable when nothing matches.
        List<LogisticsCompany> companies = ExpressStationOpeningActivity.initAdapterData();
        for (int i = 0; i < companies.size(); i++) {
            LogisticsCompany logisticsCompanyTmp = companies.get(i);
            if (logisticsCompanyTmp.getCompanyCode().equals(logisticsCompany)) {
                return logisticsCompanyTmp.getIcon();
            }
        }
        return R.drawable.img_avatar_custom;
    }

    /**
     * Receives the size of the selected list after every selectAll and every checkbox click.
     */
    public interface SelectChangeListener {
        void onChange(int selectCount);
    }


    public void setChangeListener(SelectChangeListener changeListener) {
        this.changeListener = changeListener;
    }

    public List<TabStockIn> getSelectData() {
        return selectListData;
    }

    /**
     * Returns true once any row's receipt phone contains "****"; null phones are skipped, and an
     * empty list returns false.
     */
    public boolean haveSecretWayBill() {
        boolean exist = false;
        for (int i = 0; i < mData.size(); i++) {
            TabStockIn tabStockIn = mData.get(i);
            String phone = tabStockIn.getReceiptPhone();
            if (phone == null) {
                continue;
            }
            if (phone.contains("****")) {
                exist = true;
                break;
            }
        }
        return exist;
    }


}
