package app.decor.w1;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.jallelio.avy5.nur.R;

/**
 * A popup that scales in when shown and closes without any animation.
 */
public class ScalePopup extends popup.core.BasePopup {

    public ScalePopup(Context context) {
        super(context);
    }

    @Override
    public Animation createShowAnimation() {
        return AnimationUtils.loadAnimation(getContext(), R.anim.scale_anim);
    }

    @Override
    public Animation createDismissAnimation() {
        // Returning null means no dismiss animation is played.
        return null;
    }

    @Override
    public View createContentView() {
        View view = inflateView(R.layout.view_popup_normal);
        return view;
    }
}
