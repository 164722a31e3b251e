/*
 * Pairs one StorePropaganda object with a list of Branding entries as a plain holder. Both start
 * null, and the setters keep the given references, so the list is shared with the caller rather
 * than copied.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

import java.util.List;

public class StorePropagandaVo {

    private StorePropaganda storePropaganda;

    private List<Branding> brandingList;

    public StorePropaganda getStorePropaganda() {
        return storePropaganda;
    }

    public void setStorePropaganda(StorePropaganda storePropaganda) {
        this.storePropaganda = storePropaganda;
    }


    public List<Branding> getBrandingList() {
        return brandingList;
    }

    public void setBrandingList(List<Branding> brandingList) {
        this.brandingList = brandingList;
    }

}
