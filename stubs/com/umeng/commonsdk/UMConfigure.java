/* Stand-in for Umeng's set-up (UMConfigure): a no-op; the analytics service is not for here. */
package com.umeng.commonsdk;

import android.content.Context;

public class UMConfigure {
    public static void preInit(Context context, String appKey, String channel) {
    }
}
