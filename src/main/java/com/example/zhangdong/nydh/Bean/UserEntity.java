/*
 * Wraps a courier name for the indexable list library. The library reads the name through
 * getFieldIndexBy and writes back the index field and the pinyin, while the adapter shows getNick.
 */
package com.example.zhangdong.nydh.Bean;

import me.yokeyword.indexablerv.IndexableEntity;

/**
 * 签名列表里的一项（快递公司名），按名称的拼音首字母排序、建索引。
 */
public class UserEntity implements IndexableEntity {
    private String nick;
    private String mobile;
    private String pinyin;

    /**
     * @param nick   显示和索引用的名称
     * @param mobile 附带的文字（签名列表里与名称相同）
     */
    public UserEntity(String nick, String mobile) {
        this.nick = nick;
        this.mobile = mobile;
    }

    public String getNick() {
        return nick;
    }

    @Override
    public String getFieldIndexBy() {
        return nick;
    }

    @Override
    public void setFieldIndexBy(String indexField) {
        // The library may overwrite the name here, so getNick returns whatever was stored last.
        this.nick = indexField;
    }

    @Override
    public void setFieldPinyinIndexBy(String pinyin) {
        this.pinyin = pinyin;
    }
}
