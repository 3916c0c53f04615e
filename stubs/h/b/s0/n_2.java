/* Stand-in for Realm's RealmObjectProxy hook (h.b.s0.n_2); no stand-in object implements it. */
package h.b.s0;

public interface n_2 {
    void a();
}
