/* Stand-in for io.realm.Realm: the same in-memory store as h.b.x under Realm's own names. */
package io.realm;

import h.b.x;

public class Realm extends x {

    public static Realm getDefaultInstance() {
        return new Realm();
    }

    public void beginTransaction() {
        r();
    }

    public <E> E createObject(Class<E> cls) {
        return t0(cls);
    }

    public void commitTransaction() {
        x();
    }

    public boolean isInTransaction() {
        return created != null;
    }

    /** Drops the objects made since beginTransaction and ends the transaction. */
    public void cancelTransaction() {
        if (created == null) throw new IllegalStateException("No write transaction to cancel");
        for (Object obj : created) remove(obj);
        created = null;
    }
}
