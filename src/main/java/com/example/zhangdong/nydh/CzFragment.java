package com.example.zhangdong.nydh;

import com.example.zhangdong.nydh.xxx.network.main.RechargeFragment;

/**
 * 首页“充值”页签的旧名字，内容就是 {@link RechargeFragment}。
 */
public class CzFragment extends RechargeFragment {
}
