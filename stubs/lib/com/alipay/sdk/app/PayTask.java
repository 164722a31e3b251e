/*
 * Plain stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask), written for this app: billing is never
 * real here, so every payment answers "not paid" (resultStatus 6001, user cancelled). Only a test may set
 * another answer, through setTestAnswer.
 * Members: PayTask(Activity), payV2(String, boolean).
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile Map<String, String> testAnswer;

    public PayTask(Activity activity) {
    }

    /** Answers {resultStatus, result, memo}: "6001" (not paid) unless a test set an answer. */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        // orderInfo and isShowPayLoading are ignored and the answer comes at once; the SDK's payV2
        // blocks while the payment runs.
        Map<String, String> answer = testAnswer;
        if (answer != null) {
            return new HashMap<>(answer);
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户中途取消");
        return result;
    }

    /** For tests only: the answer every later payV2 gives (null: back to "not paid"). */
    public static void setTestAnswer(Map<String, String> answer) {
        testAnswer = answer;
    }
}
