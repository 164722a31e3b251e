/*
 * Declares what every package-management page must offer. There is a protected flag the subclass
 * raises after its first successful page, a way to ask for that state, and a call that restarts
 * the list from page 1 for a new condition.
 */
package com.example.zhangdong.nydh.xxx.network.activity;

import com.example.zhangdong.nydh.xxx.network.base.BaseFragment;
import com.example.zhangdong.nydh.xxx.network.bean.StockInCondition;

/**
 * 包裹管理的分页 (入库/出库/退回)。PackageManagerActivity 把查询条件交给当前分页, 切换分页时
 * 用 isLoadData() 判断该分页是否已经按当前条件加载过。
 */
public abstract class PackageManagerFragment extends BaseFragment {

    /**
     * Set by the subclass once a first page has loaded successfully.
     */
    protected boolean loadData = false;

    public abstract boolean isLoadData();

    /**
     * Replaces the list with page 1 of the given condition.
     */
    public abstract void loadData(StockInCondition condition);
}
