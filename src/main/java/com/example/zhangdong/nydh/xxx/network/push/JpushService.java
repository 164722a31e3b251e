/*
 * Subclasses JPush's JCommonService without adding or overriding any behavior.
 */
package com.example.zhangdong.nydh.xxx.network.push;

import cn.jpush.android.service.JCommonService;

public class JpushService extends JCommonService {
}
