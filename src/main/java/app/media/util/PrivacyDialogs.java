/*
 * Shows a consent dialog with two tappable links, plus a second dialog for when the user declines,
 * and reports the final choice through PrivacyCallback. Neither dialog can be closed by an outside
 * touch or the back key. In the first dialog, tvKnow reports false and tvRefuse opens the second.
 * In the second, tvKnow reopens the first and tvRefuse reports true, so true means the user
 * declined.
 */
package app.media.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.jallelio.avy5.nur.NetWebActivity;
import com.jallelio.avy5.nur.R;

import com.blankj.utilcode.util.ActivityUtils;
import app.dialog.DialogBuilder;

public class PrivacyDialogs {
    public static void showPrivacyDialog(Context context, PrivacyCallback callback) {
        DialogBuilder dialog = DialogBuilder.with(context);
        dialog.contentView(R.layout.dialog_notice);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBack(false);
        dialog.backgroundColor(ContextCompat.getColor(context, R.color.bg_90000));
        dialog.onClick(R.id.tvKnow, (layer, view) -> {
            if (callback != null) {
                callback.onResult(false);
            }
        });
        dialog.onClick(R.id.tvRefuse, (layer, view) -> {
            showRefuseDialog(context, callback);
        });
        // The text is built when the dialog binds its views. Each link is its own SpannableString
        // carrying a page number: 1 for the user agreement and 2 for the privacy policy.
        dialog.bindData(layer -> {
            SpannableStringBuilder builder = new SpannableStringBuilder();

            builder.append("为保证正常使用，需要获取部分权限并同意相关");
            builder.append(createLinkText(context, "《用户协议》", 1));
            builder.append("和");
            builder.append(createLinkText(context, "《隐私政策》", 2));
            builder.append("。请您仔细阅读并充分理解相关条款，方便您了解自己的权利。\n\n感谢您信任并使用！");

            TextView tvContent = (TextView) layer.getView(R.id.tvContent);
            // Without LinkMovementMethod the TextView does not pass taps to ClickableSpan. The
            // transparent highlight stops a colored box from showing over a tapped link.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());
            tvContent.setHighlightColor(Color.TRANSPARENT);
            tvContent.setText(builder);
        });
        dialog.show();
    }

    public static void showRefuseDialog(Context context, PrivacyCallback callback) {
        DialogBuilder dialog = DialogBuilder.with(context);
        dialog.contentView(R.layout.dialog_notice_stay);
        dialog.cancelableOnTouchOutside(false);
        dialog.cancelableOnBack(false);
        dialog.backgroundColor(ContextCompat.getColor(context, R.color.bg_90000));
        dialog.onClick(R.id.tvKnow, (layer, view) -> {
            // Choosing to stay builds a new first dialog with the same callback, so the two
            // dialogs can alternate any number of times before a result is reported.
            showPrivacyDialog(context, callback);
        });
        dialog.onClick(R.id.tvRefuse, (layer, view) -> {
            if (callback != null) {
                callback.onResult(true);
            }
        });
        dialog.show();
    }


    @NonNull
    public static SpannableString createLinkText(Context context, String text, int pageValue) {
        SpannableString ss = new SpannableString(text);
        int color = ContextCompat.getColor(context, R.color.white);
        LinkSpan link = new LinkSpan(context, color, pageValue);
        // SPAN_EXCLUSIVE_EXCLUSIVE keeps the span from growing over text appended right before or
        // after it, such as 和.
        ss.setSpan(link, 0, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        return ss;
    }

    public interface PrivacyCallback {
        void onResult(boolean result);
    }

    public static class LinkSpan extends ClickableSpan {
        public Context context;
        public int color;
        public int pageValue;

        public LinkSpan(Context context, int color, int pageValue) {
            this.context = context;
            this.color = color;
            this.pageValue = pageValue;
        }

        @Override
        public void onClick(@NonNull View widget) {
            // A tap while NetWebActivity is already on top is ignored, so a second copy of the
            // page is not started over it.
            if (ActivityUtils.getTopActivity() instanceof NetWebActivity) {
                return;
            }
            // The page number goes in the pageValue extra for NetWebActivity to read.
            context.startActivity(new Intent(context, NetWebActivity.class)
                    .putExtra("pageValue", pageValue));
        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            // super applies the default link styling first. The color and underline then override
            // it, and clearShadowLayer removes any text shadow.
            super.updateDrawState(ds);
            ds.setColor(color);
            ds.setUnderlineText(true);
            ds.clearShadowLayer();
        }
    }
}
