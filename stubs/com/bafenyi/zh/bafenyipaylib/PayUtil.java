/* Stand-in for the maker's billing SDK (PayUtil): no payment service is reached, so every
   purchase, restore and order check answers unpaid (its success callback is never called) unless
   a test sets it paid. */
package com.bafenyi.zh.bafenyipaylib;

import android.app.Activity;
import android.app.Application;
import android.os.Handler;
import android.os.Looper;

public class PayUtil {
    private static boolean paid = false;

    public interface PaySuccessCallback {
        void onSuccess();
    }

    /** Test only (the app never calls it): true makes pay, restorePay and checkOrderForHome succeed. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public static void pay(Activity activity, String money, PaySuccessCallback callback) {
        answer(callback);
    }

    public static void restorePay(Activity activity, PaySuccessCallback callback) {
        answer(callback);
    }

    public static void checkOrderForHome(Application application, Activity activity, String appId, String appSecret,
                                         String productName, String productDescription, String money, boolean isHome,
                                         PaySuccessCallback callback) {
        answer(callback);
    }

    private static void answer(PaySuccessCallback callback) {
        if (paid) new Handler(Looper.getMainLooper()).post(callback::onSuccess);
    }
}
