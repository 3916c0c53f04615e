/* Stand-in for AnyLayer's animator helper under its obfuscated name (o.a.a.f); delegates to
   widget.layer.core.LayerAnimHelper. */
package o.a.a;

import android.animation.Animator;
import android.view.View;

import widget.layer.core.LayerAnimHelper;

public final class f_2 {

    private f_2() {
    }

    /** bottom in */
    public static Animator c(View target) {
        return LayerAnimHelper.createBottomInAnim(target);
    }

    /** bottom out */
    public static Animator d(View target) {
        return LayerAnimHelper.createBottomOutAnim(target);
    }
}
