/*
 * A popup window that shows the normal popup layout and plays the scale animation when it opens.
 * It returns no dismiss animation, so it closes without one.
 */
package app.decor.w1;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jallelio.avy5.nur.R;

public class ScalePopup extends razerdp.basepopup.BasePopupWindow {

    public ScalePopup(Context context) {
        super(context);
        setContentView(R.layout.view_popup_normal);
    }

    @Override
    public Animation onCreateShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim);
    }

    @Override
    public Animation onCreateDismissAnimation() {
        return null;
    }
}
