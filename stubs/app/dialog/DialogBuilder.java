/* Stand-in for the dialog builder library under app.dialog (not on Maven Central); the work is done by
   widget.layer.core.BaseLayer. */
package app.dialog;

import android.content.Context;
import android.view.View;

import widget.layer.core.BaseLayer;

public class DialogBuilder extends BaseLayer<DialogBuilder> {

    private DialogBuilder(Context context) {
        super(context);
    }

    public static DialogBuilder with(Context context) {
        return new DialogBuilder(context);
    }

    public DialogBuilder contentView(int layoutId) {
        setContentLayout(layoutId);
        return this;
    }

    public DialogBuilder cancelableOnTouchOutside(boolean cancelable) {
        setOutsideCancelable(cancelable);
        return this;
    }

    public DialogBuilder cancelableOnBack(boolean cancelable) {
        setBackCancelable(cancelable);
        return this;
    }

    public DialogBuilder backgroundColor(int color) {
        setBackground(color);
        return this;
    }

    /** The listener runs, then the dialog is dismissed. */
    public DialogBuilder onClick(int id, ClickListener<DialogBuilder> listener) {
        addClick(id, listener, true);
        return this;
    }

    public DialogBuilder bindData(DataBinder<DialogBuilder> binder) {
        addBinder(binder);
        return this;
    }

    public View getView(int id) {
        return findView(id);
    }

    public void show() {
        showLayer();
    }
}
