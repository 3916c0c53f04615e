/* Stand-in for the AnyLayer dialog library (not on Maven Central): the one shared implementation behind
   LayerDialog, app.dialog.DialogBuilder and per.goweii.anylayer.AnyLayer. A layer is an android.app.Dialog with a full-screen,
   untitled, transparent window whose root is a FrameLayout painted with the background colour; the content
   layout sits in it at the given gravity. */
package widget.layer.core;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseLayer<L extends BaseLayer<L>> {

    public interface ContentAnim {
        Animator inAnim(View content);

        Animator outAnim(View content);
    }

    public interface DataBinder<L> {
        void bind(L layer);
    }

    public interface ClickListener<L> {
        void onClick(L layer, View view);
    }

    private final Context context;
    private final Dialog dialog;
    private final FrameLayout root;
    private View content;
    private boolean cancelableOnTouchOutside = true;
    private int gravity = Gravity.CENTER;
    private ContentAnim contentAnim;
    private Animator inAnimator;
    private boolean dismissing;
    private final List<DataBinder<L>> binders = new ArrayList<>();
    private final Map<Integer, View.OnClickListener> clicks = new LinkedHashMap<>();

    protected BaseLayer(Context context) {
        this.context = context;
        dialog = new Dialog(context, android.R.style.Theme_Translucent_NoTitleBar) {
            @Override
            public void dismiss() {
                boolean wasShowing = isShowing();
                super.dismiss();
                if (wasShowing) onLayerDismissed();
            }
        };
        root = new FrameLayout(context);
        root.setOnClickListener(v -> {
            if (cancelableOnTouchOutside) dismissLayer();
        });
        dialog.setContentView(root, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        dialog.setCanceledOnTouchOutside(false);
    }

    @SuppressWarnings("unchecked")
    private L self() {
        return (L) this;
    }

    protected void setContentLayout(int layoutId) {
        if (content != null) root.removeView(content);
        content = LayoutInflater.from(context).inflate(layoutId, root, false);
        // Touches on the content must not reach the root, which treats them as outside touches.
        content.setClickable(true);
        root.addView(content);
    }

    protected void setOutsideCancelable(boolean cancelable) {
        cancelableOnTouchOutside = cancelable;
    }

    protected void setBackCancelable(boolean cancelable) {
        dialog.setCancelable(cancelable);
    }

    protected void setBackground(int color) {
        root.setBackgroundColor(color);
    }

    protected void setGravity(int gravity) {
        this.gravity = gravity;
    }

    protected void setContentAnim(ContentAnim anim) {
        contentAnim = anim;
    }

    protected void addBinder(DataBinder<L> binder) {
        binders.add(binder);
    }

    protected void addClick(int id, ClickListener<L> listener, boolean dismiss) {
        clicks.put(id, v -> {
            if (listener != null) listener.onClick(self(), v);
            if (dismiss) dismissLayer();
        });
    }

    protected <V extends View> V findView(int id) {
        return content == null ? null : content.findViewById(id);
    }

    protected void showLayer() {
        if (dialog.isShowing()) return;
        if (content != null) {
            FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) content.getLayoutParams();
            lp.gravity = gravity;
            content.setLayoutParams(lp);
            for (Map.Entry<Integer, View.OnClickListener> e : clicks.entrySet()) {
                View v = content.findViewById(e.getKey());
                if (v != null) v.setOnClickListener(e.getValue());
            }
        }
        for (DataBinder<L> binder : binders) binder.bind(self());
        dialog.show();
        onLayerShown();
        if (contentAnim != null && content != null) {
            inAnimator = contentAnim.inAnim(content);
            if (inAnimator != null) inAnimator.start();
        }
    }

    protected boolean isLayerShown() {
        return dialog.isShowing();
    }

    protected void dismissLayer() {
        if (!dialog.isShowing() || dismissing) return;
        Animator out = contentAnim != null && content != null ? contentAnim.outAnim(content) : null;
        if (out == null) {
            dialog.dismiss();
            return;
        }
        if (inAnimator != null) inAnimator.cancel();
        dismissing = true;
        out.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                dismissing = false;
                dialog.dismiss();
            }
        });
        out.start();
    }

    /** Called right after the dialog is shown. */
    protected void onLayerShown() {
    }

    /** Called on every dismissal: dismiss(), a dismissing click, an outside touch or back. */
    protected void onLayerDismissed() {
    }
}
