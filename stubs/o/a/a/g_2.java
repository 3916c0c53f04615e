/* Stand-in for AnyLayer's dialog layer under its obfuscated name (o.a.a.g); the work is done by
   widget.layer.core.BaseLayer. */
package o.a.a;

import android.content.Context;
import android.view.View;

import widget.layer.core.BaseLayer;

public class g_2 extends BaseLayer<g_2> {

    private i_2.p_2 visibleListener;

    private g_2(Context context) {
        super(context);
    }

    /** with */
    public static g_2 t(Context context) {
        return new g_2(context);
    }

    /** contentView */
    public g_2 f(int layoutId) {
        setContentLayout(layoutId);
        return this;
    }

    /** cancelable on outside touch */
    public g_2 d(boolean cancelable) {
        setOutsideCancelable(cancelable);
        return this;
    }

    /** cancelable on back */
    public g_2 c(boolean cancelable) {
        setBackCancelable(cancelable);
        return this;
    }

    /** background colour */
    public g_2 a(int color) {
        setBackground(color);
        return this;
    }

    /** gravity */
    public g_2 j(int gravity) {
        setGravity(gravity);
        return this;
    }

    /** content animators */
    public g_2 e(i_2.m_2 anim) {
        setContentAnim(anim);
        return this;
    }

    /** bindData */
    public g_2 b(DataBinder<g_2> binder) {
        addBinder(binder);
        return this;
    }

    /** onClick */
    public g_2 l(int id, ClickListener<g_2> listener) {
        addClick(id, listener, false);
        return this;
    }

    /** onClick, then dismiss */
    public g_2 n(int id, ClickListener<g_2> listener) {
        addClick(id, listener, true);
        return this;
    }

    /** dismiss on click */
    public g_2 o(int id) {
        addClick(id, null, true);
        return this;
    }

    /** show/dismiss listener */
    public g_2 q(i_2.p_2 listener) {
        visibleListener = listener;
        return this;
    }

    /** getView */
    public <V extends View> V i(int id) {
        return findView(id);
    }

    /** show */
    public void s() {
        showLayer();
    }

    /** isShow */
    public boolean k() {
        return isLayerShown();
    }

    /** dismiss */
    public void h() {
        dismissLayer();
    }

    @Override
    protected void onLayerShown() {
        if (visibleListener != null) visibleListener.a(this);
    }

    @Override
    protected void onLayerDismissed() {
        if (visibleListener != null) visibleListener.b(this);
    }
}
