/* Stand-in for Realm's RealmObject (h.b.f0): base of the stored beans. */
package h.b;

public abstract class f0 {

    public void deleteFromRealm() {
        x.remove(this);
    }
}
