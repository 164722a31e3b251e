/*
 * Holds the results of one scan as plain mutable fields with no validation, so any field may be
 * null until its setter runs. delFile removes the local photo paths in takePath and takePerson
 * from disk, while the upload paths are only stored and returned.
 */
package com.google.zxing.client.android.result;

import java.io.File;

/**
 * 一次扫描/拍照/手动输入的结果: 运单号, 收件人号码, 取货码, 本地照片(运单照片 takePath,
 * 收件人照片 takePerson) 以及照片上传后的存储路径.
 */
public class BarCodeResult {
    private String barCode;
    private String phone;
    private String pickUpCode;
    private String takePath;
    private String takePerson;
    private String uploadTakePath;
    private String uploadTakePerson;

    public BarCodeResult() {
    }

    public String getBarCode() {
        return barCode;
    }

    public void setBarCode(String barCode) {
        this.barCode = barCode;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getPickUpCode() {
        return pickUpCode;
    }

    public void setPickUpCode(String pickUpCode) {
        this.pickUpCode = pickUpCode;
    }

    public String getTakePath() {
        return takePath;
    }

    public void setTakePath(String takePath) {
        this.takePath = takePath;
    }

    public String getTakePerson() {
        return takePerson;
    }

    public void setTakePerson(String takePerson) {
        this.takePerson = takePerson;
    }

    public String getUploadTakePath() {
        return uploadTakePath;
    }

    public void setUploadTakePath(String uploadTakePath) {
        this.uploadTakePath = uploadTakePath;
    }

    public String getUploadTakePerson() {
        return uploadTakePerson;
    }

    public void setUploadTakePerson(String uploadTakePerson) {
        this.uploadTakePerson = uploadTakePerson;
    }

    /**
     * 删除本地照片文件(运单照片和收件人照片), 上传后的路径不受影响.
     */
    public void delFile() {
        delete(takePath);
        delete(takePerson);
    }

    private static void delete(String path) {
        // Null or empty paths are skipped, so delFile works on a result that has only one photo or
        // none.
        if (path == null || path.length() == 0) {
            return;
        }
        // delFile gives no signal whether a file was removed, and a failure for one path still
        // lets the other path be tried.
        try {
            File file = new File(path);
            if (file.exists()) {
                file.delete();
            }
        } catch (Exception ignored) {
        }
    }
}
