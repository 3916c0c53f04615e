/* Stand-in for AnyLayer's dialog layer (not on Maven Central); the work is done by BaseLayer. */
package widget.layer.core;

import android.content.Context;
import android.view.View;

public class LayerDialog extends BaseLayer<LayerDialog> {

    private LayerDialog(Context context) {
        super(context);
    }

    public static LayerDialog with(Context context) {
        return new LayerDialog(context);
    }

    public LayerDialog contentView(int layoutId) {
        setContentLayout(layoutId);
        return this;
    }

    public LayerDialog cancelableOnTouchOutside(boolean cancelable) {
        setOutsideCancelable(cancelable);
        return this;
    }

    public LayerDialog cancelableOnBackPress(boolean cancelable) {
        setBackCancelable(cancelable);
        return this;
    }

    public LayerDialog backgroundColorInt(int color) {
        setBackground(color);
        return this;
    }

    public LayerDialog gravity(int gravity) {
        setGravity(gravity);
        return this;
    }

    public LayerDialog contentAnim(ContentAnim anim) {
        setContentAnim(anim);
        return this;
    }

    public LayerDialog bindData(DataBinder<LayerDialog> binder) {
        addBinder(binder);
        return this;
    }

    public LayerDialog onClick(int id, ClickListener<LayerDialog> listener) {
        addClick(id, listener, false);
        return this;
    }

    public LayerDialog onClickToDismiss(int id, ClickListener<LayerDialog> listener) {
        addClick(id, listener, true);
        return this;
    }

    public View getView(int id) {
        return findView(id);
    }

    public void show() {
        showLayer();
    }

    public boolean isShow() {
        return isLayerShown();
    }

    public void dismiss() {
        dismissLayer();
    }
}
