/*
 * Stand-in for XUpdate (com.xuexiang.xupdate), written for this app.
 * Members: the fluent setters the app's parser calls (setHasUpdate, setIsIgnorable, setForce, setVersionCode,
 * setVersionName, setUpdateContent, setDownloadUrl, setMd5, setSize) and the getters XUpdate reads.
 */
package com.xuexiang.xupdate.entity;

/**
 * What an update check found.
 */
public class UpdateEntity {
    private boolean hasUpdate;
    private boolean isIgnorable;
    private boolean isForce;
    private int versionCode;
    private String versionName;
    private String updateContent;
    private String downloadUrl;
    private String md5;
    /** In KB. */
    private long size;

    public boolean isHasUpdate() {
        return hasUpdate;
    }

    public UpdateEntity setHasUpdate(boolean hasUpdate) {
        this.hasUpdate = hasUpdate;
        return this;
    }

    public boolean isIgnorable() {
        return isIgnorable;
    }

    public UpdateEntity setIsIgnorable(boolean isIgnorable) {
        this.isIgnorable = isIgnorable;
        return this;
    }

    public boolean isForce() {
        return isForce;
    }

    public UpdateEntity setForce(boolean force) {
        this.isForce = force;
        return this;
    }

    public int getVersionCode() {
        return versionCode;
    }

    public UpdateEntity setVersionCode(int versionCode) {
        this.versionCode = versionCode;
        return this;
    }

    public String getVersionName() {
        return versionName;
    }

    public UpdateEntity setVersionName(String versionName) {
        this.versionName = versionName;
        return this;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public UpdateEntity setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
        return this;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public UpdateEntity setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    public String getMd5() {
        return md5;
    }

    public UpdateEntity setMd5(String md5) {
        this.md5 = md5;
        return this;
    }

    public long getSize() {
        return size;
    }

    public UpdateEntity setSize(long size) {
        this.size = size;
        return this;
    }
}
