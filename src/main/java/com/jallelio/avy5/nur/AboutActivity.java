/*
 * Runs the about page: it shows the app name and version, checks for an update once on open, and
 * sends taps on the back, update, contact, terms, precautions and privacy rows through one onClick
 * switch. The startup check and the update row both lead to showUpdateDialog, which keeps the
 * dialog open when the update is forced. Before opening a sub-page, the code checks the current
 * top activity, so a second tap cannot stack another copy. lastClickTime is the only state kept
 * between taps, and it only guards the update row.
 */
package com.jallelio.avy5.nur;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bafenyi.zh.bafenyilib.BFYMethod;
import com.bafenyi.zh.bafenyilib.config.BFYConfig;
import com.bafenyi.zh.bafenyilib.util.Enum;
import com.blankj.utilcode.util.ToastUtils;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import app.media.shared.core.AppConfig;

import per.goweii.anylayer.AnyLayer;

//关于
public class AboutActivity extends BaseActivity {

    @BindView(R.id.tvVersion)
    public TextView tvVersion;

    @BindView(R.id.tvAppName)
    public TextView tvAppName;

    @BindView(R.id.viewTag)
    public View viewTag;

    @Override
    public int getContentLayout() {
        return R.layout.activity_about;
    }

    /**
     * Time in milliseconds of the last accepted update-row tap; it starts at 0, so the first tap
     * always passes the 1500 ms gate.
     */
    public long lastClickTime;

    @Override
    public void initContent(@Nullable Bundle savedInstanceState) {
        // Shows the version string, then the value from AppUtils.getAppVersionName(), then the rely version, e.g.
        // "Version 1.2.0 / 3".
        tvVersion.setText(String.format("%s %s / %s", getString(R.string.version), AppUtils.getAppVersionName(), BFYMethod.getRelyVersion(AppConfig.relyVersion)));
        tvAppName.setText(AppUtils.getAppName());

        // On startup a ShowUpdateTypeNone result does nothing, while the update row also shows a
        // latest-version toast; any other type opens the dialog, which is forced only for
        // ShowUpdateTypeForceUpdate.
        BFYMethod.getUpdateType(false, false, updateType -> {
            if (updateType != Enum.ShowUpdateType.ShowUpdateTypeNone)
                showUpdateDialog(updateType == Enum.ShowUpdateType.ShowUpdateTypeForceUpdate);
        });
    }

    @OnClick({R.id.ivPageBack, R.id.flUpdate, R.id.flCallUs, R.id.flTermsOfUse, R.id.flPrecautions, R.id.flPrivacyPolicy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ivPageBack://返回按钮
                finish();
                break;
            case R.id.flUpdate://检测更新
                // Drops taps within 1500 ms of the last accepted one; e.g. last accepted at 10000
                // and a tap at 11200 gives 1200, so the tap is ignored and lastClickTime stays
                // 10000.
                if (System.currentTimeMillis() - lastClickTime < 1500) return;
                lastClickTime = System.currentTimeMillis();

                BFYMethod.getUpdateType(false, true, updateType -> {
                    if (updateType != Enum.ShowUpdateType.ShowUpdateTypeNone)
                        showUpdateDialog(updateType == Enum.ShowUpdateType.ShowUpdateTypeForceUpdate);
                    else
                        ToastUtils.showShort(R.string.toast_latest_version);
                });
                break;
            case R.id.flCallUs://联系我们
                // Skips the launch when ActivityUtils.getTopActivity() is already a CallUsActivity, so the same page is not
                // stacked twice.
                if (ActivityUtils.getTopActivity() instanceof CallUsActivity) return;
                startActivity(new Intent(this, CallUsActivity.class));
                break;
            case R.id.flTermsOfUse://使用条约
                // Terms and privacy both open NetWebActivity and differ only in the pageValue
                // extra (1 here, 2 below), so a NetWebActivity of either kind on top blocks both.
                if (ActivityUtils.getTopActivity() instanceof NetWebActivity) return;
                startActivity(new Intent(this, NetWebActivity.class).putExtra("pageValue", 1));
                break;
            case R.id.flPrecautions://注意事项
                if (ActivityUtils.getTopActivity() instanceof PrecautionsActivity) return;
                startActivity(new Intent(this, PrecautionsActivity.class));
                break;
            case R.id.flPrivacyPolicy://隐私政策
                // Copies the PrivacyPolicy config value (empty string if absent) into SPUtils
                // before the top-activity check, so the stored value is rewritten even when no
                // page opens.
                String privacyPolicy = BFYConfig.getOtherParamsForKey("PrivacyPolicy", "");
                SPUtils.getInstance().put("PrivacyPolicy", privacyPolicy);
                if (ActivityUtils.getTopActivity() instanceof NetWebActivity) return;
                startActivity(new Intent(this, NetWebActivity.class).putExtra("pageValue", 2));
                break;
        }
    }

    /**
     * 更新弹窗。
     *
     * @param forceUpdate 是否强制更新
     */
    public final void showUpdateDialog(boolean forceUpdate) {
        // With forceUpdate, the outside-touch and back-key cancels are off and the close icon is
        // hidden, leaving the update button as the only control.
        AnyLayer builder = AnyLayer.with(AboutActivity.this);
        builder.contentView(R.layout.dialog_update);
        builder.cancelableOnTouchOutside(!forceUpdate);
        builder.cancelableOnClickKeyBack(!forceUpdate);
        builder.backgroundColorInt(ContextCompat.getColor(AboutActivity.this, R.color.bg_90000));
        builder.bindData(layer -> layer.getView(R.id.ivDismiss).setVisibility(forceUpdate ? View.GONE : View.VISIBLE));
        builder.onClickToDismiss(R.id.ivDismiss);
        // Calls updateApk on every press; only a non-forced dialog dismisses itself afterwards.
        builder.onClick(R.id.tvUpdate, (layer, view) -> {
            BFYMethod.updateApk(this);
            if (!forceUpdate) layer.dismiss();

        });
        builder.show();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Called on each resume, not only at creation, so it runs again after returning from a
        // sub-page.
        privacyPolicyShowState(viewTag);
    }

}
