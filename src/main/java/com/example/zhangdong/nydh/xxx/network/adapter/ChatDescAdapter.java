/*
 * Renders a consultation chat as message bubbles. Item type 0 uses the right-side layout with the
 * fixed service avatar, and type 1 uses the left-side layout with the avatar from setUserHeadPath.
 * Each message shows either an image loaded from msgContent or the text itself, plus its send
 * time. Taps on the image and long presses on content_frame go to the adapter's child listeners.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.WeixinConsultDesc;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.List;

public class ChatDescAdapter extends BaseMultiItemQuickAdapter<WeixinConsultDesc, BaseViewHolder> {

    private Context context;
    /**
     * Rows already bound keep their avatar when this changes, until they are rebound.
     */
    private String userHeadPath = null;

    public ChatDescAdapter(Context context, List<WeixinConsultDesc> descList) {
        super(descList);
        this.context = context;
        // BaseMultiItemQuickAdapter picks the layout from each item's getItemType, so both layouts
        // need every view id used in convert.
        addItemType(0, R.layout.app_item_msg_text_right);
        addItemType(1, R.layout.app_item_msg_text_left);

    }

    public void setUserHeadPath(String userHeadPath) {
        this.userHeadPath = userHeadPath;
    }

    @Override
    protected void convert(BaseViewHolder helper, WeixinConsultDesc item) {

        //加载头像
        ImageView iv_userhead = helper.getView(R.id.iv_userhead);
        // Any other view type leaves the avatar untouched.
        switch (helper.getItemViewType()) {
            case 0: //客服
                iv_userhead.setImageResource(R.drawable.img_avatar_custom);
                break;
            case 1: //用户
                Glide.with(context).load(userHeadPath).error(R.drawable.app_logo).into(iv_userhead);
                break;
        }

        ImageView image = helper.getView(R.id.image);
        TextView tv_chatcontent = helper.getView(R.id.tv_chatcontent);
        // Image messages take msgContent as the image source. The text and the image visibility
        // are set in both branches because recycled rows keep the previous message's state.
        if("image".equals(item.getMsgType())) {
            tv_chatcontent.setText("");
            image.setVisibility(View.VISIBLE);
            Glide.with(context).load(item.getMsgContent())
                    .placeholder(R.drawable.ic_action_picture)
                    .error(R.drawable.ic_action_picture_gray)
                    .centerInside()
                    .into(image);
        } else {
            tv_chatcontent.setText(item.getMsgContent());
            image.setVisibility(View.GONE);
        }

        helper.setText(R.id.tv_sendtime, DateTimeUtil.format(item.getCreateTime()));
        helper.addOnClickListener(R.id.image);
        helper.addOnLongClickListener(R.id.content_frame);

    }
}
