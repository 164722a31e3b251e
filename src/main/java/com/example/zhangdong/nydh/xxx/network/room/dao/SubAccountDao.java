/*
 * Declares SubAccount lookups on top of BaseDao: every sub-account for an account phone, and
 * single records by sub-account phone or by id.
 */
package com.example.zhangdong.nydh.xxx.network.room.dao;

import com.example.zhangdong.nydh.xxx.network.room.entity.SubAccount;

import java.util.List;

public interface SubAccountDao extends BaseDao<SubAccount> {

    List<SubAccount> selectAll(String accountPhone);

    SubAccount selectBySubAccountPhone(String subAccountPhone);

    SubAccount selectById(Long id);

}
