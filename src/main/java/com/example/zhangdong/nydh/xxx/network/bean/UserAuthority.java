/*
 * Holds one user's feature switches as Integer fields, plus a phone and a faceCdkey string, with
 * plain getters and setters.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

public class UserAuthority {

    private String userPhone;
    private Integer autoPickup;
    private String faceCdkey;
    private Integer createFace;
    private Integer weixinPropaganda;
    private Integer learningScan;

    /**
     * Sets the four Integer switches to 0, so their getters return 0 instead of null on a new
     * object, while userPhone and faceCdkey stay null. A setter can still store null:
     * setAutoPickup(null) makes getAutoPickup return null again.
     */
    public UserAuthority() {
        autoPickup = 0;
        createFace = 0;
        weixinPropaganda = 0;
        learningScan = 0;
    }


    public String getUserPhone() {
        return userPhone;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public Integer getAutoPickup() {
        return autoPickup;
    }

    public void setAutoPickup(Integer autoPickup) {
        this.autoPickup = autoPickup;
    }

    public String getFaceCdkey() {
        return faceCdkey;
    }

    public void setFaceCdkey(String faceCdkey) {
        this.faceCdkey = faceCdkey;
    }

    public Integer getCreateFace() {
        return createFace;
    }

    public void setCreateFace(Integer createFace) {
        this.createFace = createFace;
    }

    public Integer getWeixinPropaganda() {
        return weixinPropaganda;
    }

    public void setWeixinPropaganda(Integer weixinPropaganda) {
        this.weixinPropaganda = weixinPropaganda;
    }

    public Integer getLearningScan() {
        return learningScan;
    }

    public void setLearningScan(Integer learningScan) {
        this.learningScan = learningScan;
    }
}
