/* Stand-in for the ms banner's BannerViewHolder (g.m.a.c.a): builds the view of one banner page. */
package g.m.a.c;

import android.content.Context;
import android.view.View;

public interface a<T> {
    View a(Context context, int position, T data);
}
