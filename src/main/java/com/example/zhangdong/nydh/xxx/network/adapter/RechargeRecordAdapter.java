/*
 * Binds recharge records to rows showing time, package type and name, amount, payment method, a
 * remark and a payment-status label, plus a resubmit button whose state depends on status and age.
 * Delete and resubmit taps are registered as child clicks for the hosting screen to handle.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.graphics.Color;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.base.BaseActivity;
import com.example.zhangdong.nydh.xxx.network.bean.RechargePackage;
import com.example.zhangdong.nydh.xxx.network.bean.RechargeRecord;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.List;

public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeRecord, BaseViewHolder> {

    public RechargeRecordAdapter(List<RechargeRecord> data) {
        super(R.layout.item_recharge_record, data);
    }


    @Override
    protected void convert(BaseViewHolder helper, RechargeRecord item) {

        RechargePackage rechargePackage = item.getRechargePackage();

        // The package name falls back to 客服充值 when the record has no package or the name is empty;
        // the amount is divided by 1000.0, so 12000 shows as 12.0元.
        helper.setText(R.id.time, DateTimeUtil.format(item.getCreateTime()))
                .setText(R.id.packageType,item.getPackageType() == 0?"短信":"电话")
                .setText(R.id.packageName,rechargePackage == null || BaseActivity.isEmpty(rechargePackage.getPackageName())?"客服充值":rechargePackage.getPackageName())
                .setText(R.id.rechargeBalance, (item.getRechargeBalance()/1000.0)+"元")
                .setText(R.id.payType,payType(item.getPayType()))
        ;

        helper.addOnClickListener(R.id.del);
        helper.addOnClickListener(R.id.resubmit);

        TextView remark = helper.getView(R.id.remark);
        // Records with a real package (id above 0) show its gift amount to two decimals, so
        // giftBalance 2500 gives 赠送: 2.50元 followed by the description; otherwise the record's own
        // remark is shown.
        if(rechargePackage != null && rechargePackage.getId() > 0){
            double giftYuan = rechargePackage.getGiftBalance().intValue()/1000.0;
            remark.setText(String.format("赠送: %.2f元 %s",
                    giftYuan,
                    rechargePackage.getPackageDesc()));
        }else {
            remark.setText(item.getRemark());
        }
        TextView rechargeRecordStatus = helper.getView(R.id.payStatus);
        Button resubmit = helper.getView(R.id.resubmit);
        if(item.getPayStatus() == 0){
            rechargeRecordStatus.setText("待支付");
            rechargeRecordStatus.setTextColor(Color.RED);

           // Unpaid records expire one hour (60*60*1000 ms) after creation: past that the button
           // is disabled as 已失效, and before that it offers 重新支付.
           if(System.currentTimeMillis() - item.getCreateTime().getTime() > 60*60*1000){
               resubmit.setEnabled(false);
               resubmit.setText("已失效");
           }else {
               resubmit.setEnabled(true);
               resubmit.setText("重新支付");
           }

        }else if(item.getPayStatus() == 1){
            resubmit.setText("支付完成");
            resubmit.setEnabled(false);
            rechargeRecordStatus.setText("已支付");
            rechargeRecordStatus.setTextColor(Color.BLUE);
        }else {
            // Any pay status other than 0 or 1 is shown as needing no payment.
            resubmit.setText("无需支付");
            resubmit.setEnabled(false);
            rechargeRecordStatus.setText("无需支付");
            rechargeRecordStatus.setTextColor(Color.BLUE);
        }

    }

    /**
     * 0 maps to WeChat Pay, 1 to Alipay, and any other code to manual.
     */
    private String payType(long type) {
        if(type == 0){
            return "微信";
        }else if(type == 1){
            return "支付宝";
        }else {
            return "人工";
        }
    }
}
