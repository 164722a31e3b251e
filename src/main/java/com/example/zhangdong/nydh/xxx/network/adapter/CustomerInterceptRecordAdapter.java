/*
 * Shows intercept records as cards with pickup code, receipt phone, bill code, SMS text, remark, a
 * short creation time and an image. Two status buttons follow interceptType and handle. Taps on
 * the handler button and on the image go to the adapter's child click listener.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.graphics.Color;
import android.widget.Button;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.InterceptRecord;
import com.google.zxing.client.android.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CustomerInterceptRecordAdapter extends BaseQuickAdapter<InterceptRecord, BaseViewHolder> {

    private Context context;
    /**
     * Month-day and 24-hour time without a year, e.g. 03-07 14:05; one formatter serves all rows.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("MM-dd HH:mm");

    public CustomerInterceptRecordAdapter(Context context, List<InterceptRecord> data) {
        super(R.layout.item_customer_intercept_record, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, InterceptRecord item) {
        // formatDate turns a null creation time into an empty string instead of throwing.
        helper.setText(R.id.pickUpCode, item.getPickUpCode())
                .setText(R.id.receiptPhone, item.getReceiptPhone())
                .setText(R.id.dateTime, formatDate(item.getCreateTime()))
                .setText(R.id.billcode, item.getBillcode())
                .setText(R.id.smsContent, item.getSmsContent())
                .setText(R.id.interceptRemark, item.getInterceptRemark())
                .addOnClickListener(R.id.handler)
                .addOnClickListener(R.id.imageView);

        Button intercept = helper.getView(R.id.intercept);
        // Any non-zero interceptType counts as intercepted.
        if(item.getInterceptType() == 0) {
            intercept.setText("未拦截");
            intercept.setTextColor(Color.BLACK);
        } else {
            intercept.setText("已拦截");
            intercept.setTextColor(Color.RED);
        }

        Button handler = helper.getView(R.id.handler);
        // Only 0 means unhandled. Text and background are both set so a recycled row shows the
        // current state.
        if(item.getHandle() == 0) {
            handler.setText("未处理");
            handler.setBackgroundResource(R.drawable.status_grey_shape);
        } else {
            handler.setText("已处理");
            handler.setBackgroundResource(R.drawable.status_white_shape);
        }

        ImageView imageView = helper.getView(R.id.imageView);
        Glide.with(context).load(item.getImageUrl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray)
                .centerCrop()
                .into(imageView);
    }

    private String formatDate(Date value) {
        if(value == null) return "";
        return sdf.format(value);
    }
}
