/* Stand-in for AnyLayer's listener types (per.goweii.anylayer.LayerManager, not on Maven Central). */
package per.goweii.anylayer;

import widget.layer.core.BaseLayer;

public final class LayerManager {

    private LayerManager() {
    }

    /** Content in/out animators. */
    public interface IAnim extends BaseLayer.ContentAnim {
    }

    public interface IDataBinder extends BaseLayer.DataBinder<AnyLayer> {
    }

    public interface OnLayerClickListener extends BaseLayer.ClickListener<AnyLayer> {
    }

    public interface OnVisibleChangeListener {
        void onShow(AnyLayer anyLayer);

        void onDismiss(AnyLayer anyLayer);
    }
}
