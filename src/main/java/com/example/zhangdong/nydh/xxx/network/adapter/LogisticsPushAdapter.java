/*
 * Binds push records to rows showing bill code, time, receipt phone, pick-up code, in/out type, a
 * 1-based row number, a company icon and a push-status label. The icon is found by matching the
 * record's company code against the list built by ExpressStationOpeningActivity.initAdapterData,
 * and the time goes through the shared formatter.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.graphics.Color;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.activity.ExpressStationOpeningActivity;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsPushRecord;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class LogisticsPushAdapter extends BaseQuickAdapter<LogisticsPushRecord, BaseViewHolder> {

    /**
     * Month-day hour:minute with no year, shared by every bind through dateFormat.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    public LogisticsPushAdapter(List<LogisticsPushRecord> data) {
        super(R.layout.item_logistics_push, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, LogisticsPushRecord item) {
        Date date;
        // The update time wins; the creation time is shown only when no update time is set, and if
        // both are null the time stays blank.
        if(item.getUpdateTime() != null){
            date = item.getUpdateTime();
        }else {
            date = item.getCreateTime();
        }
        // pushType 1 shows 入库 and every other value shows 出库; the index is the adapter position
        // plus one, so the first row reads 1.
        helper.setText(R.id.billcode, item.getBillcode())
                .setText(R.id.time, dateFormat(date))
                .setText(R.id.receiptPhone, item.getReceiptPhone())
                .setText(R.id.smsNumber,item.getPickUpCode())
                .setText(R.id.type,item.getPushType() == 1 ? "入库":"出库")
                .setText(R.id.index,String.valueOf(helper.getAdapterPosition()+1))
                .setImageResource(R.id.imageView,imageFormat(item.getLogisticsCompany()));



        TextView status = helper.getView(R.id.status);
        // Null means never pushed; 0 and 1 both show as in progress, 2 as success in green, 3 as
        // failure in red, and any other code clears the text.
        if(item.getPushStatus() == null){
            status.setText("未推送");
            status.setTextColor(Color.GRAY);
        }else if(item.getPushStatus() == 0 || item.getPushStatus() == 1){
            status.setText("推送中");
            status.setTextColor(Color.BLACK);
        }else if(item.getPushStatus() == 2){
            status.setText("上传成功");
            status.setTextColor(Color.GREEN);
        }else if(item.getPushStatus() == 3){
            status.setText("上传失败");
            status.setTextColor(Color.RED);
        }else {
            status.setText("");
            status.setTextColor(Color.GRAY);
        }

    }

    private String dateFormat(Date date) {
        if(date == null){
            return "";
        }
        return sdf.format(date);
    }

    /**
     * Rebuilds the company list on every call and scans it for an exact companyCode match; an
     * unmatched code falls back to the generic avatar drawable.
     */
    private int imageFormat(String logisticsCompany) {

        List<LogisticsCompany> list = ExpressStationOpeningActivity.initAdapterData();
        for (int i = 0; i < list.size(); i++) {
            LogisticsCompany company = list.get(i);
            if(company.getCompanyCode().equals(logisticsCompany)){
                return company.getIcon();
            }
        }

        return R.drawable.img_avatar_custom;

    }

}
