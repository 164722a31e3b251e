/*
 * Room entity for push notifications stored on the device. The id is generated on insert, so a new
 * row keeps it null until Room assigns one. isRead turns the three-way readStatus (null, 0, 1)
 * into a boolean, and getCreateTimeToString renders the receipt time for display. The nested
 * MessageType maps each category to the numeric code kept in messageType.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import androidx.room.Entity;
import androidx.room.PrimaryKey;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 推送消息. One row of tab_MessagePush: a notification received through the push channel and kept
 * locally for the logged-in phone. Also passed between screens as Gson JSON.
 */
@Entity(tableName = "tab_MessagePush")
public class MessagePush {

    /**
     * Boxed Long, so a null id lets Room generate the key on insert. A non-null id is inserted as
     * given.
     */
    @PrimaryKey(autoGenerate = true)
    private Long id;
    private String userPhone;       //接收消息的用户手机
    private String title;           //标题
    private Long messageType;       //消息类型, MessageType.getType()
    private String content;         //内容
    private String extraData;       //附加数据(JSON)
    private Long readStatus;        //0 未读, 1 已读
    private Date createTime;        //接收时间
    private Long level;             //级别

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public Long getMessageType() {
        return messageType;
    }

    public void setMessageType(Long messageType) {
        this.messageType = messageType;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getExtraData() {
        return extraData;
    }

    public void setExtraData(String extraData) {
        this.extraData = extraData;
    }

    public Long getReadStatus() {
        return readStatus;
    }

    public void setReadStatus(Long readStatus) {
        this.readStatus = readStatus;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public Long getLevel() {
        return level;
    }

    public void setLevel(Long level) {
        this.level = level;
    }

    /**
     * Read once readStatus is 1; null or 0 counts as unread.
     */
    public boolean isRead() {
        // The null check must come first, because readStatus == 1 unboxes the Long, which throws
        // on null.
        return readStatus != null && readStatus == 1;
    }

    /**
     * createTime as "yyyy-MM-dd HH:mm:ss".
     */
    public String getCreateTimeToString() {
        // A new formatter is built on each call because SimpleDateFormat keeps mutable state and
        // is not thread-safe. createTime must be set first, since format throws on null.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(createTime);
    }

    /**
     * 消息类型. The number is what the push extras carry as "msgType" and what is stored in
     * messageType.
     */
    public enum MessageType {
        /**
         * Codes start at 1, not at the ordinal: 广播通知 has ordinal 0 but type 1. Decoding a stored
         * messageType must therefore compare getType(), never use ordinal() or values()[n].
         */
        广播通知(1),
        模版审核(2),
        驿站审核(3),
        图片识别失败(4),
        物流推送失败(5),
        短信回复审核(6),
        客户回复短信(7),
        人工充值(8),
        返款消息(9),
        门店宣传审核(10);

        private final long type;

        MessageType(long type) {
            this.type = type;
        }

        public long getType() {
            return type;
        }
    }
}
