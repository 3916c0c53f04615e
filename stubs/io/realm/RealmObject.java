/* Stand-in for io.realm.RealmObject: base of the stored beans. */
package io.realm;

public abstract class RealmObject {

    public void deleteFromRealm() {
        // Unlike Realm, works outside a write transaction and does nothing for unmanaged objects.
        Realm.remove(this);
    }
}
