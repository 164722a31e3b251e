/*
 * Shows an SMS conversation with two row layouts, one for sent messages and one for replies,
 * chosen per item by the types registered in the constructor.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.SmsItemEntity;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.List;

public class NotificationDetailedSmsAdapter extends BaseMultiItemQuickAdapter<SmsItemEntity, BaseViewHolder> {


    public NotificationDetailedSmsAdapter(List<SmsItemEntity> data) {
        super(data);
        // Both layouts need smsContent and time views because convert fills them for every row,
        // and both row types take their text from getSmsReplyContent.
        addItemType(SmsItemEntity.SEND, R.layout.item_sms_send);
        addItemType(SmsItemEntity.REPLY, R.layout.item_sms_reply);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsItemEntity item) {
        switch (helper.getItemViewType()) {
            case SmsItemEntity.SEND:
                TextView reviewedStatus = helper.getView(R.id.reviewedStatus);
                // Only sent rows have the review label: it is shown for any reviewedStatus other
                // than 3 and hidden at 3.
                if (item.getSmsSendReply().getReviewedStatus()!=3) {
                    reviewedStatus.setVisibility(View.VISIBLE);
                }else {
                    reviewedStatus.setVisibility(View.GONE);
                }
        }

        helper.setText(R.id.smsContent, item.getSmsSendReply().getSmsReplyContent())
                .setText(R.id.time, DateTimeUtil.format(item.getSmsSendReply().getCreateTime()));


    }
}
