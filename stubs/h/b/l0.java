/* Stand-in for Realm's Sort (h.b.l0). */
package h.b;

public enum l0 {
    ASCENDING, DESCENDING
}
