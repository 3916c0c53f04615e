/* Stand-in for Realm's RealmResults (h.b.i0): a live list that re-runs its query on every read. */
package h.b;

import io.realm.RealmQuery;

import java.util.AbstractList;
import java.util.List;

public class i0<E> extends AbstractList<E> {

    private final RealmQuery<E> query;

    public i0(RealmQuery<E> query) {
        this.query = query;
    }

    @Override
    public E get(int index) {
        return query.find().get(index);
    }

    @Override
    public int size() {
        return query.find().size();
    }

    /** deleteAllFromRealm: removes every current match from the store. */
    public boolean a() {
        List<E> rows = query.find();
        for (E obj : rows) x.remove(obj);
        return !rows.isEmpty();
    }
}
