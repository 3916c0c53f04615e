/* Stand-in for Umeng analytics (MobclickAgent): events are dropped; the service is not for here. */
package com.umeng.analytics;

import android.content.Context;

import java.util.Map;

public class MobclickAgent {
    public static void onEvent(Context context, String eventId, String label) {
    }

    public static void onEventObject(Context context, String eventId, Map<String, Object> params) {
    }
}
