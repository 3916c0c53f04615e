/* Stand-in for AnyLayer's animator helper (per.goweii.anylayer.AnimHelper, not on Maven Central);
   delegates to widget.layer.core.LayerAnimHelper. */
package per.goweii.anylayer;

import android.animation.Animator;
import android.view.View;

import widget.layer.core.LayerAnimHelper;

public final class AnimHelper {

    private AnimHelper() {
    }

    public static Animator createBottomInAnim(View target) {
        return LayerAnimHelper.createBottomInAnim(target);
    }

    public static Animator createBottomOutAnim(View target) {
        return LayerAnimHelper.createBottomOutAnim(target);
    }
}
