/*
 * Bundles the data for one reminder request: the user's phone, a batch label, the chosen SMS
 * template id, a signature, a submit type, and two lists of SmsSend and TabStockIn items. All
 * fields start null. The list setters store the caller's list itself, so changes made to that list
 * after setting also show in the request.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.List;

public class UrgeRequestBody {

    private List<SmsSend> smsSendList;

    /**
     * 用户电话号码
     */
    private String userPhone;

    /**
     * 批次
     */
    private String batch;

    /**
     * 选择的短信模板id
     */
    private Long smsTemplateId;

    /**
     * 短信签名
     */
    private String smsSign;

    /**
     * 提交方式
     */
    private Long submitType;

    private List<TabStockIn> stockInList;

    public UrgeRequestBody() {
    }

    public List<SmsSend> getSmsSendList() {
        return smsSendList;
    }

    public void setSmsSendList(List<SmsSend> smsSendList) {
        this.smsSendList = smsSendList;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getBatch() {
        return batch;
    }

    public void setBatch(String batch) {
        this.batch = batch;
    }

    public Long getSmsTemplateId() {
        return smsTemplateId;
    }

    public void setSmsTemplateId(Long smsTemplateId) {
        this.smsTemplateId = smsTemplateId;
    }

    public String getSmsSign() {
        return smsSign;
    }

    public void setSmsSign(String smsSign) {
        this.smsSign = smsSign;
    }

    /**
     * Boxed Long, so it is null until set.
     */
    public Long getSubmitType() {
        return submitType;
    }

    public void setSubmitType(Long submitType) {
        this.submitType = submitType;
    }

    public List<TabStockIn> getStockInList() {
        return stockInList;
    }

    public void setStockInList(List<TabStockIn> stockInList) {
        this.stockInList = stockInList;
    }

    @Override
    public String toString() {
        // Leaves smsSendList out but prints stockInList in full, so each TabStockIn's own toString
        // output appears and the text can grow long for large lists.
        return "UrgeRequestBody{" +
                "userPhone='" + userPhone + '\'' +
                ", batch='" + batch + '\'' +
                ", smsTemplateId=" + smsTemplateId +
                ", smsSign='" + smsSign + '\'' +
                ", submitType=" + submitType +
                ", stockInList=" + stockInList +
                '}';
    }
}
