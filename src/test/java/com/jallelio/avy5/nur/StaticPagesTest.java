/*
 * Checks that three simple screens finish when their back icon is tapped, and that the web screen
 * picks its URL and title from the int extra "pageValue".
 */
package com.jallelio.avy5.nur;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Contact and precautions pages close on back; the web page loads terms or privacy. */
public class StaticPagesTest extends AppTestBase {

    @Test
    public void pagesCloseOnBackAndWebLoadsTermsOrPrivacy() {
        for (Class<? extends Activity> page : new Class[]{CallUsActivity.class, PrecautionsActivity.class, NetWebActivity.class}) {
            Activity activity = Robolectric.buildActivity(page).setup().get();
            // NetWebActivity's back icon has the id ivBack; the other two screens use ivPageBack.
            activity.findViewById(page == NetWebActivity.class ? R.id.ivBack : R.id.ivPageBack).performClick();
            idle();
            assertTrue(activity.isFinishing());
        }
        // Index i of urls and titles is what pageValue i must give; for example 2 loads the
        // privacy URL under the privacy_policy title.
        String[] urls = {"", "https://h5.policy.example/privacy/service-protocol.html?appId=YOUR_BFY_APP_ID",
                "https://h5.policy.example/privacy/index-cn.html?appId=YOUR_BFY_APP_ID"};
        String[] titles = {"", context.getString(R.string.terms_of_use), context.getString(R.string.privacy_policy)};
        for (int pageValue = 0; pageValue <= 2; pageValue++) {
            Intent intent = new Intent(context, NetWebActivity.class).putExtra("pageValue", pageValue);
            NetWebActivity web = Robolectric.buildActivity(NetWebActivity.class, intent).setup().get();
            // getLastLoadedUrl reads what the screen's web view was last told to load.
            assertEquals(urls[pageValue], shadowOf(web.agentWeb.webView).getLastLoadedUrl());
            assertEquals(titles[pageValue], web.tvPageTitle.getText().toString());
        }
    }
}
