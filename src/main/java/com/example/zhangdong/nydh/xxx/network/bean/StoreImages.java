/*
 * One entry of the storefront image grid. A saved image has an id and a URL, a newly picked one
 * has a URL but no id, and the trailing add tile has only a title. storeId links the image to its
 * StorePropaganda.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 门店展示图片
 * <p>
 * A null imageUrl marks the "增加" tile at the end of the image grid. Images picked on the phone
 * but not saved yet have a null id.
 */
public class StoreImages {

    private Long id;

    /**
     * 所属门店（StorePropaganda.id）
     */
    private Long storeId;

    /**
     * 图片标题
     */
    private String imageTitle;

    /**
     * 图片地址（本地路径或上传后的网址）
     */
    private String imageUrl;

    public StoreImages() {
    }

    /**
     * Title only, no URL: the "增加" placeholder.
     */
    public StoreImages(String imageTitle) {
        this.imageTitle = imageTitle;
    }

    public StoreImages(Long id, String imageUrl) {
        this.id = id;
        this.imageUrl = imageUrl;
    }

    public Long getId() {
        return id;
    }

    public void setStoreId(Long storeId) {
        this.storeId = storeId;
    }

    public String getImageTitle() {
        return imageTitle;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    /**
     * Lets a local file path be swapped for the uploaded address without changing the entry's id.
     */
    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
