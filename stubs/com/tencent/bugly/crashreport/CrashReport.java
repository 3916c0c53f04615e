/* Stand-in for Bugly crash reports (CrashReport): a no-op; the served SDK uploads to its own
   server, which is not for here. */
package com.tencent.bugly.crashreport;

import android.content.Context;

public class CrashReport {
    public static void initCrashReport(Context context, String appId, boolean isDebug) {
    }
}
