/* Stand-in for AnyLayer's layer listener types under their obfuscated names (o.a.a.i). */
package o.a.a;

import widget.layer.core.BaseLayer;

public interface i_2 {

    /** Content in/out animators. */
    interface m_2 extends BaseLayer.ContentAnim {
    }

    /** Visibility listener: a on show, b on dismiss. */
    interface p_2 {
        void a(g_2 layer);

        void b(g_2 layer);
    }
}
