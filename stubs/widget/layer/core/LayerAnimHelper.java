/* Stand-in for AnyLayer's animator helper (not on Maven Central): slide from/to the bottom, and a
   fade with a slight zoom. */
package widget.layer.core;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;

public final class LayerAnimHelper {

    private LayerAnimHelper() {
    }

    // The offset is read from the target's height on every frame, so it also works before layout.
    private static Animator slide(View target, float from, float to) {
        ValueAnimator anim = ValueAnimator.ofFloat(from, to);
        anim.addUpdateListener(a -> target.setTranslationY((float) a.getAnimatedValue() * target.getHeight()));
        return anim;
    }

    private static Animator zoomFade(View target, float from, float to) {
        float scaleFrom = 0.9f + 0.1f * from, scaleTo = 0.9f + 0.1f * to;
        AnimatorSet set = new AnimatorSet();
        set.playTogether(ObjectAnimator.ofFloat(target, View.ALPHA, from, to),
                ObjectAnimator.ofFloat(target, View.SCALE_X, scaleFrom, scaleTo),
                ObjectAnimator.ofFloat(target, View.SCALE_Y, scaleFrom, scaleTo));
        return set;
    }

    public static Animator createBottomInAnim(View target) {
        return slide(target, 1f, 0f);
    }

    public static Animator createBottomOutAnim(View target) {
        return slide(target, 0f, 1f);
    }

    public static Animator createInAnim(View target) {
        return zoomFade(target, 0f, 1f);
    }

    public static Animator createOutAnim(View target) {
        return zoomFade(target, 1f, 0f);
    }
}
