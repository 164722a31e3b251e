/*
 * Shows notification records (SmsSend) with pick-up code, phone, time, bill code, message text and
 * colour-coded labels for message, pick-up, call and wx status, plus a Glide thumbnail whose taps
 * go to the child-click listener. insertDatas merges a fresh batch into the list by bill code and
 * puts the new records first. statusFormat maps numeric message statuses to labels and is static,
 * so other code can call it without an adapter.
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

public class ScanQueryAdapter extends BaseQuickAdapter<SmsSend, BaseViewHolder> {

    private Context context;

    public ScanQueryAdapter(Context context, List<SmsSend> data) {
        super(R.layout.item_scan_query, data);
        this.context = context;
    }

    /**
     * Drops every existing row whose bill code is in the incoming batch, then adds the remaining
     * old rows after the batch. For example, existing [A,B,C] plus new [B,D] gives [B,D,A,C]. The
     * passed list is changed in place and becomes the adapter's data. Each existing row is
     * compared with each new one.
     */
    public void insertDatas(List<SmsSend> smsSends) {
        Iterator<SmsSend> iterator = mData.iterator();
        while (iterator.hasNext()) {
            SmsSend obj = iterator.next();
            for (SmsSend obj2 : smsSends) {
                if (obj.getBillcode().equals(obj2.getBillcode())) {
                    iterator.remove();
                    break;
                }
            }
        }
        smsSends.addAll(mData);
        setNewData(smsSends);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsSend item) {
        // The phone is blanked for message status 3. The index counts up from 1.
        helper.setText(R.id.pickUpCode, item.getPickUpCode())
                .setText(R.id.receiptPhone, item.getSmsStatus() != 3 ? item.getReceiptPhone() : "")
                .setText(R.id.dateTime, formatDate(item.getCreateTime()))
                .setText(R.id.billcode, item.getBillcode())
                .setText(R.id.smsContent, item.getSmsContent())
                .setText(R.id.status1, statusFormat(item.getSmsStatus()))
                .setText(R.id.status2, item.getPickedTime() != null ? "已取件" : "未取件")
                .setText(R.id.index, "" + (helper.getAdapterPosition() + 1));

        TextView status2 = helper.getView(R.id.status2);
        // Not picked up shows white text on the grey shape; picked up shows grey text on the white
        // shape. Both are set on every bind, so recycled rows never keep the old look.
        if (item.getPickedTime() == null) {
            status2.setTextColor(Color.WHITE);
            status2.setBackgroundResource(R.drawable.status_grey_shape);
        } else {
            status2.setTextColor(Color.GRAY);
            status2.setBackgroundResource(R.drawable.status_white_shape);
        }

        helper.addOnClickListener(R.id.imageView);

        TextView status1 = helper.getView(R.id.status1);
        // Red for 7, 3 and 9; blue for 2, 4 and 5. Status 6 and every other value get the same
        // dark grey.
        if (item.getSmsStatus() == 7||item.getSmsStatus() == 3||item.getSmsStatus() == 9) {
            status1.setTextColor(Color.RED);
        } else if (item.getSmsStatus() == 2||item.getSmsStatus() == 4||item.getSmsStatus() == 5) {
            status1.setTextColor(Color.parseColor("#0075c1"));
        } else if (item.getSmsStatus() == 6) {
            status1.setTextColor(Color.parseColor("#333333"));
        } else {
            status1.setTextColor(Color.parseColor("#333333"));
        }

        ImageView imageView = helper.getView(R.id.imageView);
        Glide.with(context).load(item.getImageUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerCrop()
                .into(imageView);

        TextView callStatus = helper.getView(R.id.status3);
        // Only call status 6 or 7 shows a label; any other value, null included, clears the text.
        if (item.getCallStatus() != null && item.getCallStatus() == 6) {
            callStatus.setText("已接听");
            callStatus.setTextColor(Color.parseColor("#333333"));
        } else if (item.getCallStatus() != null && item.getCallStatus() == 7) {
            callStatus.setText("未接听");
            callStatus.setTextColor(Color.RED);
        } else {
            callStatus.setText("");
        }

        TextView detailedStatus = helper.getView(R.id.datailed);
        // Same rule as the call status: wx status 6 or 7 gets a label, anything else an empty
        // text.
        if (item.getWxStatus() != null && item.getWxStatus() == 6) {
            detailedStatus.setText("微信成功");
            detailedStatus.setTextColor(Color.parseColor("#333333"));
        } else if (item.getWxStatus() != null && item.getWxStatus()  == 7) {
            detailedStatus.setText("微信失败");
            detailedStatus.setTextColor(Color.RED);
        } else {
            detailedStatus.setText("");
        }
    }

    /**
     * One formatter shared by every bind, giving month-day hour:minute with no year, in the
     * default locale and time zone.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    private String formatDate(Date date) {
        // A missing creation time shows as empty text instead of reaching the formatter.
        if (date == null) return "";

        return sdf.format(date);
    }

    /**
     * The status is cast to int. Codes 0 and 1 share a label, as do 2, 4 and 5, and any unlisted
     * code returns an empty string.
     */
    public static String statusFormat(long status) {
        String statusDesc = "";

        switch ((int) status) {
            case 0:
            case 1:
                statusDesc = "待识别";
                break;
            case 6:
                statusDesc = "已收到";
                break;
            case 7:
                statusDesc = "失败";
                break;
            case 8:
                statusDesc = "已回复";
                break;
            case 2:
            case 4:
            case 5:
                statusDesc = "已发送";
                break;
            case 3:
                statusDesc = "识别失败";
                break;
            case 9:
                statusDesc = "拦截";
                break;
        }
        return statusDesc;
    }
}
