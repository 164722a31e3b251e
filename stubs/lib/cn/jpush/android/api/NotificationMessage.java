/*
 * Plain stand-in for the JPush client SDK (cn.jpush.android), written for this app.
 * Members: public fields notificationTitle, notificationContent, notificationExtras (JSON text).
 */
package cn.jpush.android.api;

/**
 * A notification as it arrived.
 */
public class NotificationMessage {
    /**
     * The SDK's class also has fields such as msgId and notificationId.
     */
    public String notificationTitle;
    public String notificationContent;
    /** JSON object text, or null. */
    public String notificationExtras;

    @Override
    public String toString() {
        return "NotificationMessage{title=" + notificationTitle + ", content=" + notificationContent
                + ", extras=" + notificationExtras + "}";
    }
}
