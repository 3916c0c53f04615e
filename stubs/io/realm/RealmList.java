/* Stand-in for io.realm.RealmList: a plain list held by the stored object. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {
}
