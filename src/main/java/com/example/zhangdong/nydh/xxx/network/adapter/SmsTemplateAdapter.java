/*
 * Shows SmsTemplate rows with a time, a type label, the name, the content and a color-coded review
 * status. A rejection remark appears only for templates with review status 2. The host toggles
 * showButton, and together with templateType it decides whether a row's del and edit buttons are
 * visible; a change shows on each row the next time it binds.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.SmsTemplate;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.List;

public class SmsTemplateAdapter extends BaseQuickAdapter<SmsTemplate, BaseViewHolder> {

    /**
     * Defaults to false, which hides the button layout on every row until the host turns it on.
     */
    private boolean showButton = false;

    public SmsTemplateAdapter(List<SmsTemplate> data) {
        super(R.layout.item_sms_template, data);
    }

    public void setShowButton(boolean showButton) {
        this.showButton = showButton;
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsTemplate item) {
        helper.setText(R.id.updateTime, DateTimeUtil.format(item.getUpdateTime() != null ? item.getUpdateTime() : item.getCreateTime()))
                .setText(R.id.templateType, item.getTemplateType().longValue() == 0 ? "通用模版" : "个人模版")
                .setText(R.id.templateName, item.getName())
                .setText(R.id.smsContent, item.getContent())
                .setText(R.id.reviewedRemark, "拒绝原因: " + item.getReviewedRemark());
        helper.addOnClickListener(R.id.del, R.id.edit);

        // Buttons appear only when showButton is on and templateType is not 0.
        if (!showButton || item.getTemplateType() == 0) {
            helper.getView(R.id.buttonLayout).setVisibility(View.GONE);
        } else {
            helper.getView(R.id.buttonLayout).setVisibility(View.VISIBLE);
        }

        TextView reviewedStatus = helper.getView(R.id.reviewedStatus);
        // The status is converted through its string form to an int: 1 is pending (grey), 2
        // rejected (red), 3 approved (blue); other values leave the label as it was.
        int i = Integer.parseInt(item.getReviewedStatus().toString());
        switch (i) {
            case 1:
                reviewedStatus.setText("待审核");
                reviewedStatus.setTextColor(Color.GRAY);
                break;
            case 2:
                reviewedStatus.setText("审核拒绝");
                reviewedStatus.setTextColor(Color.RED);
                break;
            case 3:
                reviewedStatus.setText("审核通过");
                reviewedStatus.setTextColor(Color.BLUE);
                break;

        }

        TextView reviewedRemark = helper.getView(R.id.reviewedRemark);
        // The remark, whose text is set above for every row, is shown only for status 2, matching
        // the red rejected label.
        if (item.getReviewedStatus() == 2) {
            reviewedRemark.setVisibility(View.VISIBLE);
        } else {
            reviewedRemark.setVisibility(View.GONE);
        }
    }
}
