/*
 * Plain stand-in for the iFlytek MSC speech SDK (com.iflytek.cloud), written for this app: there is no
 * speech engine here.
 * Members: createUtility(Context, String).
 */
package com.iflytek.cloud;

import android.content.Context;

public class SpeechUtility {

    private static SpeechUtility utility;

    private SpeechUtility() {
    }

    /** Registers the app id; answers the (only) utility. */
    public static synchronized SpeechUtility createUtility(Context context, String params) {
        if (utility == null) {
            utility = new SpeechUtility();
        }
        return utility;
    }
}
