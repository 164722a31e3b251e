/*
 * Lists WeChat consultation users with avatar, nickname, phone and an unread badge.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinConsult;
import com.google.zxing.client.android.R;

import java.util.List;

public class ChatListAdapter extends BaseQuickAdapter<WeixinConsult, BaseViewHolder> {

    private Context context;

    public ChatListAdapter(Context context, List<WeixinConsult> data) {
        super(R.layout.item_chat_user, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeixinConsult item) {
        ImageView imageView = helper.getView(R.id.head);
        // The avatar shows a placeholder while loading and a grey picture when loading fails.
        Glide.with(context)
                .load(item.getHeadimgurl())
                .placeholder(R.drawable.ic_action_picture)
                .error(R.drawable.ic_action_picture_gray).into(imageView);

        helper.setText(R.id.userName, item.getNickName())
                .setText(R.id.userPhone, item.getPhone());

        TextView badgeView = helper.getView(R.id.badgeView);
        // Null, zero and negative counts hide the badge, while 3 shows "3". Text and visibility
        // are both reset so a recycled row never keeps an old count.
        if(item.getBadge() == null || item.getBadge() <= 0) {
            badgeView.setText("");
            badgeView.setVisibility(View.GONE);
        } else {
            badgeView.setText(String.valueOf(item.getBadge()));
            badgeView.setVisibility(View.VISIBLE);
        }

    }
}
