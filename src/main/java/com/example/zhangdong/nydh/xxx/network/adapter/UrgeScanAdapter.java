/*
 * Binds sent-SMS records to list rows. Each row shows a pickup code, phone, time, bill code,
 * message text, an SMS status label, a picked-up state and a call status, with colours chosen from
 * the numeric codes. Glide loads each row's image, and clicks on the image and the details view
 * are registered as child clicks for the host to handle. insertDatas merges new records to the top
 * by bill code, and isExists and haveSecretWayBill scan the current data.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSend;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class UrgeScanAdapter extends BaseQuickAdapter<SmsSend, BaseViewHolder> {

    private Context context;
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    public UrgeScanAdapter(Context context, List<SmsSend> data) {
        super(R.layout.item_urge_scan, data);
        this.context = context;
    }

    public void insertDatas(List<SmsSend> datas) {
        // Existing records whose bill code equals an incoming one are removed, and the rest are
        // appended after the incoming list. For example, with current data [A, B, C] and incoming
        // [B, D], the result is [B, D, A, C], so the incoming copy of B replaces the old one.
        Iterator<SmsSend> iterator = mData.iterator();
        while (iterator.hasNext()) {
            SmsSend urgeScan1 = iterator.next();
            for (SmsSend urgeScan2 : datas) {
                if (urgeScan1.getBillcode().equals(urgeScan2.getBillcode())) {
                    iterator.remove();
                    break;
                }
            }
        }
        // The caller's list is modified in place and then becomes the adapter's new data.
        datas.addAll(mData);
        setNewData(datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsSend item) {
        helper.setText(R.id.pickUpCode, item.getPickUpCode())
                .setText(R.id.receiptPhone, item.getSmsStatus() == 3 ? "" : item.getReceiptPhone())
                .setText(R.id.dateTime, formatDate(item.getCreateTime()))
                .setText(R.id.billcode, item.getBillcode())
                .setText(R.id.smsContent, item.getSmsContent())
                .setText(R.id.status1, statusFormat(item.getSmsStatus()))
                .setText(R.id.status2, item.getPickedTime() != null ? "已取件" : "未取件")
                .setText(R.id.index, (helper.getAdapterPosition() + 1) + "");
        TextView status2 = helper.getView(R.id.status2);
        // With no pickup time, the label is white on a grey shape; with a pickup time, it is grey
        // on a white shape.
        if (item.getPickedTime() == null) {
            status2.setTextColor(Color.WHITE);
            status2.setBackgroundResource(R.drawable.status_grey_shape);
        } else {
            status2.setTextColor(Color.GRAY);
            status2.setBackgroundResource(R.drawable.status_white_shape);
        }
        // These child views report clicks through the adapter's item-child click listener rather
        // than through a listener set here.
        helper.addOnClickListener(R.id.imageView);
        helper.addOnClickListener(R.id.datailed);

        TextView status1 = helper.getView(R.id.status1);
        // Codes 7, 3 and 9 are red and 2, 4 and 5 are blue. Code 6 and all remaining codes get the
        // same dark grey.
        if (item.getSmsStatus() == 7 || item.getSmsStatus() == 3 || item.getSmsStatus() == 9) {
            status1.setTextColor(Color.RED);
        } else if (item.getSmsStatus() == 2 || item.getSmsStatus() == 4 || item.getSmsStatus() == 5) {
            status1.setTextColor(Color.parseColor("#0075c1"));
        } else if (item.getSmsStatus() == 6) {
            status1.setTextColor(Color.parseColor("#333333"));
        } else {
            status1.setTextColor(Color.parseColor("#333333"));
        }

        ImageView imageView = helper.getView(R.id.imageView);
        // The placeholder shows while the image loads, and the error drawable replaces it if
        // loading fails.
        Glide.with(context)
                .load(item.getImageUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerCrop()
                .into(imageView);

        TextView status3 = helper.getView(R.id.status3);
        // The null checks come before the comparisons, so a missing call status falls to the last
        // branch and clears the text.
        if (item.getCallStatus() != null && item.getCallStatus() == 6) {
            status3.setText("已接听");
            status3.setTextColor(Color.parseColor("#333333"));
        } else if (item.getCallStatus() != null && item.getCallStatus() == 7) {
            status3.setText("未接听");
            status3.setTextColor(Color.RED);
        } else {
            status3.setText("");
        }
    }

    // Maps an SMS status code to its display text
    public static String statusFormat(long status) {
        // The long is cast to int; any code without a case, such as 10, leaves the empty string.
        // For example, 2, 4 and 5 all return the same label.
        String type = "";
        switch ((int) status) {
            case 0:
            case 1:
                type = "待识别";
                break;
            case 2:
            case 4:
            case 5:
                type = "已发送";
                break;
            case 3:
                type = "识别失败";
                break;
            case 6:
                type = "已收到";
                break;
            case 7:
                type = "失败";
                break;
            case 8:
                type = "已回复";
                break;
            case 9:
                type = "拦截";
                break;
        }
        return type;
    }

    private String formatDate(Date date) {
        // A null date gives an empty string.
        if (date == null) {
            return "";
        }
        return sdf.format(date);
    }

    public boolean haveSecretWayBill() {
        // Stops at the first receipt phone containing "****" and skips null phones; an empty list
        // gives false.
        boolean exist = false;
        for (int i = 0; i < mData.size(); i++) {
            SmsSend urgeScan = mData.get(i);
            String phone = urgeScan.getReceiptPhone();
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

    public boolean isExists(String billcode) {
        for (int i = 0; i < mData.size(); i++) {
            SmsSend urgeScan = mData.get(i);
            // The match ignores case, so "ab12" finds a stored "AB12". It returns false when no
            // record matches.
            if (billcode.equalsIgnoreCase(urgeScan.getBillcode())) {
                return true;
            }
        }
        return false;
    }
}
