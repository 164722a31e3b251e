/*
 * Lists SmsSubmitRecord entries with submission time, template name, count and SMS content, and
 * passes del and submit taps to the host's child-click listener.
 */
package com.example.zhangdong.nydh.xxx.network.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.zhangdong.nydh.xxx.network.bean.SmsSubmitRecord;
import com.google.zxing.client.android.R;
import com.google.zxing.client.android.util.DateTimeUtil;

import java.util.List;

public class SmsSubmitRecordAdapter extends BaseQuickAdapter<SmsSubmitRecord, BaseViewHolder> {

    public SmsSubmitRecordAdapter(List<SmsSubmitRecord> data) {
        super(R.layout.item_sms_submit_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SmsSubmitRecord item) {
        // submitTime is preferred over createTime; a null parseCount prints as 0, giving "提交数量:  0
        // 条".
        helper.setText(R.id.time, "提交时间:  " + DateTimeUtil.format(item.getSubmitTime() != null ? item.getSubmitTime() : item.getCreateTime()))
                .setText(R.id.smsTemplateName, "模版名称:  " + item.getSmsTemplateName())
                .setText(R.id.parseCount, String.format("提交数量:  %d 条", item.getParseCount() != null ? item.getParseCount() : 0))
                .setText(R.id.remark, item.getSmsContent());
        helper.addOnClickListener(R.id.del);
        helper.addOnClickListener(R.id.submit);
    }
}
