/* Stand-in for the maker's SDK web page (WebActivity): a plain, empty screen that BFYMethod.openUrl
   opens with the page's URL in the "url" extra; the maker's pages are not loaded. */
package com.bafenyi.zh.bafenyilib.activity;

import android.app.Activity;

public class WebActivity extends Activity {
}
