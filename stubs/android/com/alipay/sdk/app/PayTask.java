// Stand-in for the Alipay SDK (com.alipay.sdk.app.PayTask): billing is not rebuilt, so every payment answers unpaid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * payV2 always answers as if the user cancelled (resultStatus "6001"), never paid ("9000").
 * Only test code (for example a Robolectric shadow) may answer otherwise.
 */
public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("result", "");
        result.put("memo", "用户取消");
        return result;
    }
}
