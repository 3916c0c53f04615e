/* Stand-in for the Realm database (h.b.x): an in-memory object store shared by every instance in the process; the real Realm core is native and cannot load here. */
package h.b;

import android.content.Context;

import io.realm.RealmQuery;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class x {

    /** Stored objects by class; queries hand out these very instances, so setters on them write to the store. */
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    /** Instances made and not yet closed, for the tests to read. */
    public static int openInstances;
    private boolean closed;
    /** Objects made since r(), dropped again if the transaction is cancelled; null outside a write transaction. */
    protected List<Object> created;

    /** Realm.Transaction: the body of v0. */
    public interface b_2 {
        void a(x realm);
    }

    protected x() {
        synchronized (STORE) {
            openInstances++;
        }
    }

    public static void C0(Context context) {
    }

    public static void E0(a0 configuration) {
    }

    public static x y0() {
        return new x();
    }

    /** As Realm, a closed instance refuses queries and writes; closing again does nothing. */
    public void close() {
        synchronized (STORE) {
            if (!closed) openInstances--;
            closed = true;
        }
    }

    private void checkOpen() {
        if (closed) throw new IllegalStateException("This Realm instance has already been closed");
    }

    public <E> RealmQuery<E> F0(Class<E> cls) {
        checkOpen();
        return new RealmQuery<>(cls);
    }

    public void v0(b_2 transaction) {
        checkOpen();
        synchronized (STORE) {
            transaction.a(this);
        }
    }

    public void r() {
        checkOpen();
        if (created != null) throw new IllegalStateException("The Realm is already in a write transaction");
        created = new ArrayList<>();
    }

    public void x() {
        created = null;
    }

    /** createObject: a new stored object whose RealmList fields are empty lists. */
    public <E> E t0(Class<E> cls) {
        E obj = newInstance(cls);
        try {
            for (Field field : fields(cls)) {
                if (field.getType() == b0.class) field.set(obj, new b0<>());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        add(obj);
        if (created != null) created.add(obj);
        return obj;
    }

    /** copyToRealm: stores a copy of obj and returns that stored copy. */
    public <E> E n0(E obj) {
        E copy = copy(obj);
        add(copy);
        if (created != null) created.add(copy);
        return copy;
    }

    /** copyFromRealm: detached copies in a plain mutable list. */
    public <E> List<E> k0(Iterable<E> objects) {
        List<E> list = new ArrayList<>();
        for (E obj : objects) list.add(copy(obj));
        return list;
    }

    /** The stored objects of cls, as a snapshot list; read by RealmQuery. */
    public static List<Object> rows(Class<?> cls) {
        synchronized (STORE) {
            List<Object> list = STORE.get(cls);
            return list == null ? new ArrayList<>() : new ArrayList<>(list);
        }
    }

    protected static void remove(Object obj) {
        synchronized (STORE) {
            List<Object> list = STORE.get(obj.getClass());
            if (list != null) list.removeIf(o -> o == obj);
        }
    }

    private static void add(Object obj) {
        synchronized (STORE) {
            STORE.computeIfAbsent(obj.getClass(), k -> new ArrayList<>()).add(obj);
        }
    }

    @SuppressWarnings("unchecked")
    private static <E> E copy(E obj) {
        E copy = (E) newInstance(obj.getClass());
        try {
            for (Field field : fields(obj.getClass())) {
                Object value = field.get(obj);
                if (value instanceof b0) {
                    b0<Object> list = new b0<>();
                    list.addAll((b0<?>) value);
                    value = list;
                }
                field.set(copy, value);
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        return copy;
    }

    private static <E> E newInstance(Class<E> cls) {
        try {
            return cls.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new RuntimeException(e);
        }
    }

    private static List<Field> fields(Class<?> cls) {
        List<Field> list = new ArrayList<>();
        for (Class<?> c = cls; c != null && c != Object.class; c = c.getSuperclass()) {
            for (Field field : c.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) continue;
                field.setAccessible(true);
                list.add(field);
            }
        }
        return list;
    }
}
