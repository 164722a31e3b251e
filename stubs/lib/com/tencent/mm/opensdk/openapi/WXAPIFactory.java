/*
 * Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this app: there is no
 * WeChat here, so sendReq is never taken and no payment happens (no answer ever comes back to the app).
 * Members: createWXAPI(Context, String, boolean).
 */
package com.tencent.mm.opensdk.openapi;

import android.content.Context;

import com.tencent.mm.opensdk.modelpay.PayReq;

public class WXAPIFactory {

    private WXAPIFactory() {
    }

    public static IWXAPI createWXAPI(Context context, String appId, boolean checkSignature) {
        return new IWXAPI() {
            @Override
            public boolean registerApp(String id) {
                // Always true here; the SDK returns false when WeChat is absent.
                return true;
            }

            @Override
            public boolean sendReq(PayReq req) {
                return false;
            }
        };
    }
}
