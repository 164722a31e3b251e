/*
 * Holds one courier brand that a store can pick for its promotion. It carries an id, a company
 * name and an icon URL, and a second constructor makes the name-only placeholder tile.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 门店宣传可选的快递品牌
 * <p>
 * A Branding with a null iconUrl is the "增加" tile that PropagandaActivity keeps at the end of the
 * grid; real entries come from the server's brandingList.
 */
public class Branding {

    private Long id;

    /**
     * 快递公司名称
     */
    private String logisticsCompany;

    /**
     * 品牌图标地址
     */
    private String iconUrl;

    /**
     * The no-argument constructor is for entries filled from the server.
     */
    public Branding() {
    }

    /**
     * Builds an entry with only a name (the "增加" placeholder): id and iconUrl stay null.
     */
    public Branding(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getLogisticsCompany() {
        return logisticsCompany;
    }

    public void setLogisticsCompany(String logisticsCompany) {
        this.logisticsCompany = logisticsCompany;
    }

    /**
     * A null value marks the placeholder tile, so code that displays icons has to handle null
     * before loading an image.
     */
    public String getIconUrl() {
        return iconUrl;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }
}
