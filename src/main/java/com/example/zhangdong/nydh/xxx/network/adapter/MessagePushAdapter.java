/*
 * Binds pushed messages to rows with a formatted creation time, title and content, plus a badge
 * that marks unread messages.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.MessagePush;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.List;

public class MessagePushAdapter extends BaseQuickAdapter<MessagePush, BaseViewHolder> {

    public MessagePushAdapter(List<MessagePush> data) {
        super(R.layout.item_message_push, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MessagePush item) {

        helper.setText(R.id.time, DateTimeUtil.format(item.getCreateTime()))
                .setText(R.id.title, item.getTitle())
                .setText(R.id.content, item.getContent());
        TextView badgeView = helper.getView(R.id.badgeView);
        // Visibility is set in both directions because rows are recycled: an unread item shows the
        // badge, and a read one hides it even if the reused row had it visible.
        badgeView.setVisibility(item.isRead()?View.GONE:View.VISIBLE);

    }
}
