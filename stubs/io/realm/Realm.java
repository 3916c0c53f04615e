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
}
