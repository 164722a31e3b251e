/*
 * Renders saved ImageParseDrafts as rows showing save time, template name and count, and switches
 * which buttons a row offers depending on whether a scheduled send time is set. Taps on cleanSend,
 * del and submit go to the host's child-click listener.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.ImageParseDrafts;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.List;

public class SmsDraftsAdapter extends BaseQuickAdapter<ImageParseDrafts, BaseViewHolder> {

    public SmsDraftsAdapter(List<ImageParseDrafts> data) {
        super(R.layout.item_sms_drafts, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ImageParseDrafts item) {
        // updateTime is preferred over createTime, and a null parseCount is shown as 0.
        helper.setText(R.id.time, "保存时间:  " + DateTimeUtil.format(item.getUpdateTime() != null ? item.getUpdateTime(): item.getCreateTime()))
                .setText(R.id.smsTemplateName, "模版名称:  " + item.getSmsTemplateName())
                .setText(R.id.parseCount, String.format("保存数量:  %d 条", item.getParseCount() != null ? item.getParseCount() : 0));

        TextView sendTime = helper.getView(R.id.sendTime);
        Button cleanSend = helper.getView(R.id.cleanSend);
        // A scheduled draft shows its send time and cleanSend and hides del and submit; an
        // unscheduled draft does the reverse. Both branches set every view because rows are
        // recycled.
        if (item.getSendTime() != null) {
            sendTime.setVisibility(View.VISIBLE);
            cleanSend.setVisibility(View.VISIBLE);
            sendTime.setText("定时发送:  " + DateTimeUtil.format(item.getSendTime()));
            helper.getView(R.id.del).setVisibility(View.GONE);
            helper.getView(R.id.submit).setVisibility(View.GONE);
        } else {
            sendTime.setVisibility(View.GONE);
            cleanSend.setVisibility(View.GONE);
            helper.getView(R.id.del).setVisibility(View.VISIBLE);
            helper.getView(R.id.submit).setVisibility(View.VISIBLE);
        }
        // All three listeners are registered on every row; a button set to GONE cannot be tapped,
        // so only the visible pair reaches the host.
        helper.addOnClickListener(R.id.cleanSend);
        helper.addOnClickListener(R.id.del);
        helper.addOnClickListener(R.id.submit);
    }
}
