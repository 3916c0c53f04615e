/* Stand-in for the maker's SDK requests (BFYRequest): no server is reached, so the more-apps
   picture request answers that it failed. */
package com.bafenyi.zh.bafenyilib.request;

import java.util.List;

public class BFYRequest {
    public interface MoreAppPicCallback {
        void onResult(boolean isSuccess, List<String> moreAppPics);
    }

    public static void getMoreAppPic(MoreAppPicCallback callback) {
        callback.onResult(false, null);
    }
}
