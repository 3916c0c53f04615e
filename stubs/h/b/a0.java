/* Stand-in for Realm's RealmConfiguration (h.b.a0); the in-memory store needs no settings. */
package h.b;

public class a0 {

    /** RealmConfiguration.Builder. */
    public static class a {

        public a a(boolean allow) {
            return this;
        }

        public a b(boolean allow) {
            return this;
        }

        public a0 c() {
            return new a0();
        }
    }
}
