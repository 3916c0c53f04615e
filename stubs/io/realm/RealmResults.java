/* Stand-in for io.realm.RealmResults: a live list that re-runs its query on every read. */
package io.realm;

import java.util.AbstractList;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final RealmQuery<E> query;

    public RealmResults(RealmQuery<E> query) {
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

    /** Removes every current match from the store. */
    public boolean deleteAllFromRealm() {
        // Unlike Realm, needs no write transaction.
        List<E> rows = query.find();
        for (E obj : rows) Realm.remove(obj);
        return !rows.isEmpty();
    }
}
