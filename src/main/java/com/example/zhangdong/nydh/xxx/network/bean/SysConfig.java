/*
 * Query body carrying only the key of the wanted setting; the reply gives that setting's text
 * value.
 */
package com.example.zhangdong.nydh.xxx.network.bean;

/**
 * 系统配置查询条件；服务端按 configKey 返回配置值文本
 */
public class SysConfig {

    /**
     * 配置键，如 "learning.scan.video"
     */
    private String configKey;

    public SysConfig() {
    }

    public void setConfigKey(String configKey) {
        this.configKey = configKey;
    }
}
