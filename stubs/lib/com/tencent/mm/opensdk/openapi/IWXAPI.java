/*
 * Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this app (billing is never
 * real here).
 * Members: registerApp(String), sendReq(PayReq).
 */
package com.tencent.mm.opensdk.openapi;

import com.tencent.mm.opensdk.modelpay.PayReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** Hands the request to WeChat; false when it was not taken. */
    boolean sendReq(PayReq req);
}
