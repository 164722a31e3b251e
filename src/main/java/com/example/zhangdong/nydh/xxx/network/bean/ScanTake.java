/*
 * Models one scanned pick-up entry that can be sent as HTTP form fields, filled in from a
 * comma-separated nr string, and cleaned up by deleting its local image file. parseNr splits nr
 * and overwrites phone, bh, ydh and imgPath from fixed positions; toHttpField then sends these
 * values, with imgPath under the key img, while toHttpFieldInput sends phone as ftel and no image.
 * ydh, bh and phone start as empty strings and createTime as the moment of construction, while the
 * other strings start as null.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class ScanTake {
    private long id;
    private String tel;
    private String imei;
    private String ydh = "";
    private String bh = "";

    private String img;
    private String phone = "";

    private String imgPath;
    private int uploadStatus;
    private String nr;
    private String xuhao;
    /**
     * Set when the object is constructed, so an instance built without a later setCreateTime call
     * carries its own construction time.
     */
    private Date createTime = new Date();

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public Date getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Date createTime) {
        this.createTime = createTime;
    }

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    public void setUploadStatus(int uploadStatus) {
        this.uploadStatus = uploadStatus;
    }

    public String getNr() {
        return nr;
    }

    public void setNr(String nr) {
        this.nr = nr;
    }

    public String getXuhao() {
        return xuhao;
    }

    public void setXuhao(String xuhao) {
        this.xuhao = xuhao;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getImei() {
        return imei;
    }

    public void setImei(String imei) {
        this.imei = imei;
    }

    public String getYdh() {
        return ydh;
    }

    public void setYdh(String ydh) {
        this.ydh = ydh;
    }

    public String getBh() {
        return bh;
    }

    public void setBh(String bh) {
        this.bh = bh;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }



    @Override
    public String toString() {
        return "ScanTake{" +
                "id=" + id +
                ", tel='" + tel + '\'' +
                ", imei='" + imei + '\'' +
                ", ydh='" + ydh + '\'' +
                ", bh='" + bh + '\'' +
                ", img='" + img + '\'' +
                ", phone='" + phone + '\'' +
                ", imgPath='" + imgPath + '\'' +
                ", uploadStatus=" + uploadStatus +
                ", nr='" + nr + '\'' +
                ", xuhao='" + xuhao + '\'' +
                ", createTime=" + createTime +
                '}';
    }

    /**
     * Always sends tel, imei, ydh and bh, with null values sent as empty strings; img is added
     * only when imgPath is non-null, so an entry without an image produces four keys instead of
     * five.
     */
    public Map<String, Object> toHttpField() {
        Map<String, Object> param = new HashMap<>();
        param.put("tel", nullToEmpty(tel));
        param.put("imei", nullToEmpty(imei));
        param.put("ydh", nullToEmpty(ydh));
        param.put("bh", nullToEmpty(bh));

        if (imgPath != null) {
            param.put("img", imgPath);
        }

        return param;
    }

    /**
     * Works like toHttpField but omits img and adds phone under the key ftel; a null phone is sent
     * as ftel with an empty string.
     */
    public Map<String, Object> toHttpFieldInput() {
        Map<String, Object> param = new HashMap<>();
        param.put("tel", nullToEmpty(tel));
        param.put("imei", nullToEmpty(imei));
        param.put("ydh", nullToEmpty(ydh));
        param.put("bh", nullToEmpty(bh));
        param.put("ftel", nullToEmpty(phone));

        return param;
    }

    private String nullToEmpty(String param) {
        return param == null ? "" : param;
    }

    /**
     * Given an nr of a,b,c,d,e,f,g, it sets phone=a, bh=b, ydh=f and imgPath=g, and ignores
     * indices 2 to 4. With fewer than seven parts, the ArrayIndexOutOfBoundsException is caught
     * and printed, and fields assigned before the failing index keep their new values, e.g. five
     * parts update only phone and bh. split drops trailing empty parts, so an nr ending in empty
     * fields counts as shorter. A null nr leaves everything unchanged, and the method returns this
     * for chaining.
     */
    public ScanTake parseNr() {
        try {
            if (nr != null) {
                String[] split = nr.split(",");
                phone = split[0];
                bh = split[1];
                ydh = split[5];

                imgPath = split[6];
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        return this;
    }

    /**
     * Acts only when imgPath begins with a slash, so values without a leading slash are never
     * treated as local files, and a path whose file does not exist is skipped.
     */
    public void delFile() {
        if (imgPath != null && imgPath.startsWith("/")) {
            File f = new File(imgPath);
            if (f.exists()) {
                f.delete();
            }
        }
    }

}
