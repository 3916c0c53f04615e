/* Stand-in for AnyLayer's dialog layer (per.goweii.anylayer.AnyLayer, not on Maven Central); the work is
   done by widget.layer.core.BaseLayer. */
package per.goweii.anylayer;

import android.content.Context;
import android.view.View;

import widget.layer.core.BaseLayer;

public class AnyLayer extends BaseLayer<AnyLayer> {

    private LayerManager.OnVisibleChangeListener visibleListener;

    private AnyLayer(Context context) {
        super(context);
    }

    public static AnyLayer with(Context context) {
        return new AnyLayer(context);
    }

    public AnyLayer contentView(int layoutId) {
        setContentLayout(layoutId);
        return this;
    }

    public AnyLayer cancelableOnTouchOutside(boolean cancelable) {
        setOutsideCancelable(cancelable);
        return this;
    }

    public AnyLayer cancelableOnClickKeyBack(boolean cancelable) {
        setBackCancelable(cancelable);
        return this;
    }

    public AnyLayer backgroundColorInt(int color) {
        setBackground(color);
        return this;
    }

    public AnyLayer gravity(int gravity) {
        setGravity(gravity);
        return this;
    }

    public AnyLayer contentAnim(LayerManager.IAnim anim) {
        setContentAnim(anim);
        return this;
    }

    public AnyLayer bindData(LayerManager.IDataBinder binder) {
        addBinder(binder);
        return this;
    }

    public AnyLayer onClick(int id, LayerManager.OnLayerClickListener listener) {
        addClick(id, listener, false);
        return this;
    }

    /** The listener runs, then the layer is dismissed. */
    public AnyLayer onClickToDismiss(int id, LayerManager.OnLayerClickListener listener) {
        addClick(id, listener, true);
        return this;
    }

    public AnyLayer onClickToDismiss(int id) {
        addClick(id, null, true);
        return this;
    }

    public AnyLayer onVisibleChangeListener(LayerManager.OnVisibleChangeListener listener) {
        visibleListener = listener;
        return this;
    }

    public <V extends View> V getView(int id) {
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

    @Override
    protected void onLayerShown() {
        if (visibleListener != null) visibleListener.onShow(this);
    }

    @Override
    protected void onLayerDismissed() {
        if (visibleListener != null) visibleListener.onDismiss(this);
    }
}
