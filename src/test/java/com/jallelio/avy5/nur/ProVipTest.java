/*
 * Covers ProVipActivity's prices, its purchase and restore flows, and its two links. open() always
 * builds the page with the same "property" extra. Prices come from BFYConfig params, and
 * PayUtil.setPaidForTest decides whether a purchase comes back paid. The test class registers on
 * EventBus only around purchase steps, so onVip can capture the VipEvent the page posts.
 * assertPaid then checks every effect of a paid purchase together.
 */
package com.jallelio.avy5.nur;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.blankj.utilcode.util.SPUtils;
import com.jallelio.avy5.nur.bean.VipEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import app.media.util.AppUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The pro page's prices, unpaid and paid purchase and restore, and its links. */
public class ProVipTest extends AppTestBase {
    /**
     * Holds the last VipEvent received while registered; it stays null if the page posted none.
     */
    VipEvent vipEvent;

    @Subscribe
    public void onVip(VipEvent event) {
        vipEvent = event;
    }

    ProVipActivity open() {
        Intent intent = new Intent(context, ProVipActivity.class).putExtra("property", "031_1.0.0_paid2");
        return Robolectric.buildActivity(ProVipActivity.class, intent).setup().get();
    }

    /**
     * All four conditions must hold at once: VIP valid, event posted, page finishing with
     * RESULT_OK and an isVip extra of true, and 8000 stored under "spaceSize". A purchase that,
     * for example, posts the event but sets no result fails here.
     */
    void assertPaid(ProVipActivity pro) {
        assertTrue(AppUtils.isVipValid() && vipEvent.isVip && pro.isFinishing());
        assertEquals(8000L, SPUtils.getInstance().getLong("spaceSize"));
        assertEquals(Activity.RESULT_OK, shadowOf(pro).getResultCode());
        assertTrue(shadowOf(pro).getResultIntent().getBooleanExtra("isVip", false));
    }

    @Test
    public void payAnswersUnpaidUntilPaidThenStoresVip() {
        EventBus.getDefault().register(this);
        ProVipActivity pro = open();
        // No money or original_price param is set in this test, so the page shows 38 to pay and an
        // original price of 99, and that line is visible.
        assertEquals("38", pro.tvPayMoney.getText().toString());
        assertEquals("-原价¥99", pro.tvOriginalPrice.getText().toString());
        assertEquals(View.VISIBLE, pro.tvOriginalPrice.getVisibility());
        // Buy and restore are both clicked while unpaid. Each click is idled so any posted result
        // has run before the asserts show that nothing changed.
        for (int id : new int[]{R.id.tvOpenProNow, R.id.tvRestore}) {
            pro.findViewById(id).performClick();
            idle();
        }
        assertFalse(AppUtils.isVipValid() || pro.isFinishing());
        assertNull(vipEvent);
        assertNull(shadowOf(pro).getResultIntent());

        // After switching to paid, a new page is opened, and its buy click alone must complete the
        // purchase.
        PayUtil.setPaidForTest(true);
        pro = open();
        pro.findViewById(R.id.tvOpenProNow).performClick();
        idle();
        assertPaid(pro);
        EventBus.getDefault().unregister(this);
    }

    @Test
    public void restorePaidEqualPricesAndLinks() {
        BFYConfig.setOtherParamForTest("money", "68");
        BFYConfig.setOtherParamForTest("original_price", "68");
        ProVipActivity pro = open();
        // The params are cleared right after open, yet the checks still see 68. So the page reads
        // prices during setup, not later.
        BFYConfig.setOtherParamForTest("money", null);
        BFYConfig.setOtherParamForTest("original_price", null);
        assertEquals("68", pro.tvPayMoney.getText().toString());
        // When money equals original_price (68 and 68), the original-price line is GONE instead of
        // showing a struck price.
        assertEquals(View.GONE, pro.tvOriginalPrice.getVisibility());
        ShadowActivity shadow = shadowOf(pro);
        int[] ids = {R.id.tvTermUse, R.id.tvPrivacyPolicy};
        // Index i maps to pageValue i+1, so terms of use opens page 1 and the privacy policy opens
        // page 2.
        for (int i = 0; i < ids.length; i++) {
            pro.findViewById(ids[i]).performClick();
            idle();
            Intent next = shadow.getNextStartedActivity();
            assertEquals(NetWebActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(i + 1, next.getIntExtra("pageValue", 0));
        }

        EventBus.getDefault().register(this);
        PayUtil.setPaidForTest(true);
        // Here restore, not buy, carries the paid path and must give the same result as a paid
        // purchase.
        pro.findViewById(R.id.tvRestore).performClick();
        idle();
        assertPaid(pro);
        EventBus.getDefault().unregister(this);
    }
}
