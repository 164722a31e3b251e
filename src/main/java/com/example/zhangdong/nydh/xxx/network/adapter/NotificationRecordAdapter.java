/*
 * Binds sent-notification records to rows showing pick-up code, receipt phone, bill code, message
 * text, creation time, a photo and four status labels: SMS, package pickup, call and WeChat. The
 * constructor reads the logged-in phone and loads that account's sub-accounts once; rows sent from
 * another phone show the matching sub-account. Image taps and pickup-label taps are registered as
 * child clicks for the hosting screen. statusFormat is static and needs no instance.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.example.zhangdong.nydh.xxx.network.room.MyDatabase;
import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class NotificationRecordAdapter extends BaseQuickAdapter<SmsSend, BaseViewHolder> {

    private Context context;
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    private String userPhone;
    private List<SubAccount> subAccountList;

    public NotificationRecordAdapter(Context context, List<SmsSend> data) {
        super(R.layout.item_notification_record, data);
        this.context = context;

        // The logged-in phone comes from the names key of the user preferences, empty when absent;
        // it is both the sub-account query key and the value each row's sender is compared with.
        userPhone = context.getSharedPreferences("user", Context.MODE_PRIVATE).getString("names", "");

        // Sub-accounts are loaded once here on the calling thread, so later changes are not seen
        // until a new adapter is built.
        subAccountList = MyDatabase.getAppDatabase(context).subAccountDao().selectAll(userPhone);
    }

    /**
     * 查询子账号信息
     */
    private SubAccount findSubAccount(String subPhone) {

        // Linear scan by exact phone match; returns null when no sub-account has that phone.
        for (int i = 0; i < subAccountList.size(); i++) {
            SubAccount subAccount = subAccountList.get(i);
            if(subAccount.getSubAccountPhone().equals(subPhone)){
                return subAccount;
            }
        }

        return null;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsSend item) {
        String status2 = "未取件";
        // packageStatus takes precedence over pickedTime: packageStatus 2 with a pickedTime set
        // still reads 已退件. Only a null packageStatus lets a non-null pickedTime give 已取件, and an
        // unknown packageStatus such as 5 keeps the 未取件 default.
        if (item.getPackageStatus() == null && item.getPickedTime() == null) {
            status2 = "未取件";
        }else if (item.getPackageStatus() != null) {
            if(item.getPackageStatus() == 0){
                status2 = "未取件";
            }else if(item.getPackageStatus() == 1){
                status2 = "已取件";
            }else if(item.getPackageStatus() == 2){
                status2 = "已退件";
            }
        }else if (item.getPickedTime() != null){
            status2 = "已取件";
        }


        // For smsStatus 3 the receipt phone is blanked; the index shows the adapter position plus
        // one.
        helper.setText(R.id.pickUpCode, item.getPickUpCode())
                .setText(R.id.receiptPhone, item.getSmsStatus() == 3 ? "" : item.getReceiptPhone())
                .setText(R.id.dateTime, formatDate(item.getCreateTime()))
                .setText(R.id.billcode, item.getBillcode())
                .setText(R.id.smsContent, item.getSmsContent())
                .setText(R.id.status1, statusFormat(item.getSmsStatus()))
                .setText(R.id.status2, status2)
                .setText(R.id.index, ""+(helper.getAdapterPosition()+1));

        TextView status2View = helper.getView(R.id.status2);
        // The pickup label's style follows pickedTime alone, not the text chosen above, so a
        // returned package without a pickedTime keeps the grey filled style.
        if (item.getPickedTime() == null){
            status2View.setTextColor(Color.WHITE);
            status2View.setBackgroundResource(R.drawable.status_grey_shape);
        }else {
            status2View.setTextColor(Color.GRAY);
            status2View.setBackgroundResource(R.drawable.status_white_shape);
        }

        helper.addOnClickListener(R.id.imageView);
        helper.addOnClickListener(R.id.status2);

        LinearLayout subAccountLayout = helper.getView(R.id.subAccountLayout);
        // Rows sent by the logged-in phone hide the sub-account block; other rows look the sender
        // up in the cached list and put a placeholder in both fields when it is not found.
        if(item.getUserPhone().equals(userPhone)){
            subAccountLayout.setVisibility(View.GONE);
        }else {
            subAccountLayout.setVisibility(View.VISIBLE);
            SubAccount subAccount = findSubAccount(item.getUserPhone());
            if(subAccount != null){
                helper.setText(R.id.subAccountName,subAccount.getSubAccountName());
                helper.setText(R.id.subAccountPhone,subAccount.getSubAccountPhone());
            }else {
                helper.setText(R.id.subAccountName,"子帐号为空");
                helper.setText(R.id.subAccountPhone,"子帐号为空");
            }
        }

        TextView statusView1 = helper.getView(R.id.status1);
        // Text color groups the same codes statusFormat names: 7, 3 and 9 in red, 2, 4 and 5 in
        // blue, and everything else in dark grey.
        if(item.getSmsStatus() == 7 || item.getSmsStatus() == 3 || item.getSmsStatus() == 9){
            statusView1.setTextColor(Color.RED);
        }else if(item.getSmsStatus() == 2 || item.getSmsStatus() == 4 || item.getSmsStatus() == 5){
            statusView1.setTextColor(Color.parseColor("#0075c1"));
        }else if(item.getSmsStatus() == 6){
            statusView1.setTextColor(Color.parseColor("#333333"));
        }else {
            statusView1.setTextColor(Color.parseColor("#333333"));
        }

        ImageView imageView = helper.getView(R.id.imageView);

        Glide.with(context)
                .load(item.getImageUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerCrop()
                .into(imageView);

        String third = "";
        TextView status3View = helper.getView(R.id.status3);
        // Call status 6 reads answered and 7 unanswered; null or any other code clears the label.
        if (item.getCallStatus() != null && item.getCallStatus() == 6) {
            third = "已接听";
            status3View.setTextColor(Color.parseColor("#333333"));
        } else if(item.getCallStatus() != null && item.getCallStatus() == 7){
            third = "未接听";
            status3View.setTextColor(Color.RED);
        }else {
            third = "";
        }
        status3View.setText(third);

        String four = "";
        TextView datailedView = helper.getView(R.id.datailed);
        // WeChat status uses the same codes as the call status: 6 success, 7 failure, and blank
        // otherwise.
        if (item.getWxStatus() != null && item.getWxStatus() == 6) {
            four = "微信成功";
            datailedView.setTextColor(Color.parseColor("#333333"));
        } else if(item.getWxStatus() != null && item.getWxStatus() == 7){
            four = "微信失败";
            datailedView.setTextColor(Color.RED);
        }else {
            four = "";
        }

        datailedView.setText(four);

    }

    private String formatDate(Date date) {
        if(date == null){
            return "";
        }
        return sdf.format(date);
    }

    /**
     * Casts the code to int and maps it to a label: 0 and 1 read 待识别, 2, 4 and 5 read 已发送, and any
     * unlisted code gives an empty string.
     */
    public static String statusFormat(long status) {
        String statusformat = "";
        switch ((int) status) {
            case 0:
            case 1:
                statusformat = "待识别";
                break;
            case 2:
            case 4:
            case 5:
                statusformat = "已发送";
                break;
            case 3:
                statusformat = "识别失败";
                break;
            case 6:
                statusformat = "已收到";
                break;
            case 7:
                statusformat = "失败";
                break;
            case 8:
                statusformat = "已回复";
                break;
            case 9:
                statusformat = "拦截";
                break;
        }
        return statusformat;
    }
}
