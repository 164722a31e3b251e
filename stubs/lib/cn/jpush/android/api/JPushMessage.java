/*
 * Plain stand-in for the JPush client SDK (cn.jpush.android), written for this app.
 * Members: getAlias(), getTags(), getSequence(), getErrorCode(), toString().
 */
package cn.jpush.android.api;

import java.util.Set;

/**
 * The result of an alias or tag operation.
 */
public class JPushMessage {
    private String alias;
    private Set<String> tags;
    private int sequence;
    private int errorCode;

    public JPushMessage() {
    }

    public JPushMessage(int sequence, int errorCode, String alias, Set<String> tags) {
        this.sequence = sequence;
        this.errorCode = errorCode;
        this.alias = alias;
        this.tags = tags;
    }

    public String getAlias() {
        return alias;
    }

    public Set<String> getTags() {
        return tags;
    }

    public int getSequence() {
        return sequence;
    }

    /** 0 for success. */
    public int getErrorCode() {
        return errorCode;
    }

    @Override
    public String toString() {
        return "JPushMessage{alias=" + alias + ", tags=" + tags + ", sequence=" + sequence + ", errorCode=" + errorCode + "}";
    }
}
