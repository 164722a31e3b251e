/*
 * Plain stand-in for the WeChat open SDK (com.tencent.mm.opensdk), written for this app (billing is never
 * real here).
 * Members: the public fields appId, partnerId, prepayId, nonceStr, timeStamp, packageValue, sign.
 */
package com.tencent.mm.opensdk.modelpay;

/**
 * A WeChat Pay request.
 */
public class PayReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String nonceStr;
    public String timeStamp;
    public String packageValue;
    public String sign;
}
