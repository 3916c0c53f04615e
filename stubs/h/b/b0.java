/* Stand-in for Realm's RealmList (h.b.b0): a plain list held by the stored object. */
package h.b;

import java.util.ArrayList;

public class b0<E> extends ArrayList<E> {

    public E h(int index) {
        return remove(index);
    }
}
