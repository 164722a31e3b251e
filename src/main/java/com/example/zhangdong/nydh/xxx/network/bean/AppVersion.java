/*
 * Holds the server's latest-version response. Every field is a boxed type, so any of them can be
 * null when the server leaves it out.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 最新版本信息（/app/download/latest 的返回）
 */
public class AppVersion {

    /**
     * 版本号（与应用的 versionCode 比较）
     */
    private Integer versionCode;

    /**
     * 版本名称
     */
    private String versionName;

    /**
     * 是否强制更新：1 强制
     */
    private Long forceUpdate;

    /**
     * 更新内容
     */
    private String updateContent;

    /**
     * 平台下载地址（优先使用）
     */
    private String downloadPlatformUrl;

    /**
     * 本地服务器下载地址
     */
    private String downloadLocalPath;

    /**
     * 安装包MD5
     */
    private String fileMd5;

    /**
     * 安装包大小（字节）
     */
    private Long fileSize;

    public AppVersion() {
    }

    /**
     * Comparing this with the app's int versionCode unboxes it, which throws NullPointerException
     * if the server sent none. Check for null first.
     */
    public Integer getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(Integer versionCode) {
        this.versionCode = versionCode;
    }

    public String getVersionName() {
        return versionName;
    }

    public void setVersionName(String versionName) {
        this.versionName = versionName;
    }

    /**
     * The value is a Long. Test for 1 with a null check and compare by value, as == compares Long
     * references.
     */
    public Long getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(Long forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public String getUpdateContent() {
        return updateContent;
    }

    public void setUpdateContent(String updateContent) {
        this.updateContent = updateContent;
    }

    /**
     * Per the field notes, the platform URL takes precedence and the local path is the other
     * source.
     */
    public String getDownloadPlatformUrl() {
        return downloadPlatformUrl;
    }

    public void setDownloadPlatformUrl(String downloadPlatformUrl) {
        this.downloadPlatformUrl = downloadPlatformUrl;
    }

    public String getDownloadLocalPath() {
        return downloadLocalPath;
    }

    public void setDownloadLocalPath(String downloadLocalPath) {
        this.downloadLocalPath = downloadLocalPath;
    }

    public String getFileMd5() {
        return fileMd5;
    }

    public void setFileMd5(String fileMd5) {
        this.fileMd5 = fileMd5;
    }

    /**
     * The size is in bytes. For example, 10485760 is 10 × 1024 × 1024 bytes, or 10 MiB.
     */
    public Long getFileSize() {
        return fileSize;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }
}
