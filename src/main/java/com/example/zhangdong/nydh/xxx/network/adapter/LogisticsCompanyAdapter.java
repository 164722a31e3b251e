/*
 * Binds logistics company rows: each row shows the company name, description and icon, plus an
 * opening-status label whose text and color come from two flags on the item.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.LogisticsCompany;
import com.google.zxing.client.android.R;

import java.util.List;

public class LogisticsCompanyAdapter extends BaseQuickAdapter<LogisticsCompany, BaseViewHolder> {

    public LogisticsCompanyAdapter(List<LogisticsCompany> data) {
        super(R.layout.item_logistics_company, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, LogisticsCompany item) {
        helper.setText(R.id.companyName,item.getCompanyName())
                .setText(R.id.desc,item.getDesc())
                .setImageResource(R.id.icon,item.getIcon());

        TextView openStatus = helper.getView(R.id.openStatus);
        int textColor;
        String msg;
        // isServerEnable picks the base label: 已开通 in the open-status color, otherwise 未开通 in
        // black.
        if(item.isServerEnable()){
            textColor = openStatus.getResources().getColor(R.color.open_status);
            msg = "已开通";
        }else {
            textColor = openStatus.getResources().getColor(R.color.black);
            msg = "未开通";
        }

        openStatus.setText(msg);
        openStatus.setTextColor(textColor);
        // isEnable overrides the base label: a disabled company shows 对接中 in the ripple color
        // whatever isServerEnable says, while an enabled one keeps the base label and color.
        if (!item.isEnable()){
            openStatus.setText("对接中");
            openStatus.setTextColor(openStatus.getResources().getColor(R.color.rippleColor));
        }else {
            openStatus.setTextColor(textColor);
        }
    }

}
