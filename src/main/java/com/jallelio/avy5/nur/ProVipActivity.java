/*
 * Shows the VIP purchase screen: the price and original price come from BFYConfig parameters, and
 * the buttons start a payment, restore a purchase, or open the terms or privacy page. A successful
 * pay or restore runs the same steps in its callback: post VipEvent(true), store spaceSize, call
 * AppUtils.setVip(true), then finish with RESULT_OK and isVip true. property, read from the
 * launching intent, is passed to trackEvent before paying and picks a follow-up event afterwards.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyipaylib.PayUtil;
import com.jallelio.avy5.nur.bean.VipEvent;

import app.media.util.AppUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;

import org.greenrobot.eventbus.EventBus;

public class ProVipActivity extends BaseActivity {
    @BindView(R.id.tvPayMoney)
    public TextView tvPayMoney;
    @BindView(R.id.tvOriginalPrice)
    public TextView tvOriginalPrice;

    /**
     * The event key from the intent extra "property". It is null when the extra is absent, and
     * restorePurchase overwrites it with "restore".
     */
    public String property;

    @Override
    public int getContentLayout() {
        return R.layout.activity_pro_vip;
    }

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        property = getIntent().getStringExtra("property");
        // The price falls back to "38" when money is not configured. The same lookup with the same
        // default is repeated below and in startPay, so the shown and charged amounts come from
        // one key.
        tvPayMoney.setText(BFYConfig.getOtherParamsForKey("money", "38"));
        tvOriginalPrice.setText(String.format("-原价¥%s", BFYConfig.getOtherParamsForKey("original_price", "99")));
        // The two values are compared as strings. With the defaults "38" and "99" the original
        // price stays visible; if both parameters were "99" it is hidden, and "38" versus "38.0"
        // would count as different.
        if (BFYConfig.getOtherParamsForKey("money", "38").equals(BFYConfig.getOtherParamsForKey("original_price", "99"))) {
            tvOriginalPrice.setVisibility(View.GONE);
        } else {
            tvOriginalPrice.setVisibility(View.VISIBLE);
        }
    }

    @OnClick({R.id.ivPageBack, R.id.tvRestore, R.id.tvOpenProNow, R.id.tvTermUse, R.id.tvPrivacyPolicy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack:
                finish();
                break;
            case R.id.tvRestore:
                restorePurchase();
                break;
            case R.id.tvOpenProNow:
                startPay();
                break;
            case R.id.tvTermUse:
                // ActivityUtils.getTopActivity() is checked so a second web page is not stacked on top of an open
                // NetWebActivity.
                if (ActivityUtils.getTopActivity() instanceof NetWebActivity) return;
                // NetWebActivity receives pageValue 1 from the terms button and 2 from the privacy
                // button.
                startActivity(new Intent(ProVipActivity.this, NetWebActivity.class).putExtra("pageValue", 1));
                break;
            case R.id.tvPrivacyPolicy:
                if (ActivityUtils.getTopActivity() instanceof NetWebActivity) return;
                startActivity(new Intent(ProVipActivity.this, NetWebActivity.class).putExtra("pageValue", 2));
                break;
        }
    }

    public final void startPay() {
        trackEvent(property);

        // This lambda is the callback handed to PayUtil. Its steps run in order: broadcast VIP,
        // store spaceSize, set VIP, send the follow-up event for property, and finish with the
        // result.
        PayUtil.pay(ProVipActivity.this, BFYConfig.getOtherParamsForKey("money", "38"), () -> {
            EventBus.getDefault().post(new VipEvent(true));
            SPUtils.getInstance().put("spaceSize", 8000L);
            AppUtils.setVip(true);
            payForProperty();
            finishWithVip();
        });
    }

    public final void restorePurchase() {
        property = "restore";

        // Unlike startPay, this path calls neither trackEvent nor payForProperty.
        PayUtil.restorePay(ProVipActivity.this, () -> {
            EventBus.getDefault().post(new VipEvent(true));
            SPUtils.getInstance().put("spaceSize", 8000L);
            AppUtils.setVip(true);
            finishWithVip();
        });
    }

    public final void payForProperty() {
        // A switch on a null String throws NullPointerException, so a missing property returns
        // here. Only two keys map to follow-up events: for example, 031_1.0.0_paid2 sends
        // 032_1.0.0_paid3. Any other value, including "restore", sends nothing.
        if (property == null) {
            return;
        }
        switch (property) {
            case "031_1.0.0_paid2":
                trackEvent("032_1.0.0_paid3");
                break;
            case "034_1.0.0_paid5":
                trackEvent("035_1.0.0_paid6");
                break;
        }
    }

    public final void finishWithVip() {
        // The back button calls finish without setResult, so that path reports the default
        // canceled result rather than isVip.
        setResult(RESULT_OK, new Intent().putExtra("isVip", true));
        finish();
    }
}
