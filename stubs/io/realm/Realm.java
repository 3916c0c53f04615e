/* Stand-in for io.realm.Realm: an in-memory object store shared by every instance in the process; the real Realm core is native and cannot load here. */
package io.realm;

import android.content.Context;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Realm {

    /** Stored objects by class; queries hand out these very instances, so setters on them write to the store. */
    private static final Map<Class<?>, List<Object>> STORE = new HashMap<>();
    /** Instances made and not yet closed, for the tests to read. */
    public static int openInstances;
    private boolean closed;
    /** Objects made since beginTransaction, dropped again if the transaction is cancelled; null outside a write transaction. */
    protected List<Object> created;

    public interface Transaction {
        void execute(Realm realm);
    }

    protected Realm() {
        synchronized (STORE) {
            openInstances++;
        }
    }

    public static void init(Context context) {
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
    }

    /**
     * Each call makes a new instance; Realm itself hands out one cached, reference-counted
     * instance per thread.
     */
    public static Realm getDefaultInstance() {
        return new Realm();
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

    public <E> RealmQuery<E> where(Class<E> cls) {
        checkOpen();
        return new RealmQuery<>(cls);
    }

    public void executeTransaction(Transaction transaction) {
        checkOpen();
        // Unlike Realm, which cancels the write when the transaction throws, objects it made here
        // stay stored.
        synchronized (STORE) {
            transaction.execute(this);
        }
    }

    public void beginTransaction() {
        checkOpen();
        if (created != null) throw new IllegalStateException("The Realm is already in a write transaction");
        created = new ArrayList<>();
    }

    public void commitTransaction() {
        created = null;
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

    /** A new stored object whose RealmList fields are empty lists. */
    public <E> E createObject(Class<E> cls) {
        // Works outside a write transaction, where Realm throws IllegalStateException.
        E obj = newInstance(cls);
        try {
            for (Field field : fields(cls)) {
                if (field.getType() == RealmList.class) field.set(obj, new RealmList<>());
            }
        } catch (IllegalAccessException e) {
            throw new RuntimeException(e);
        }
        add(obj);
        if (created != null) created.add(obj);
        return obj;
    }

    /** Stores a copy of obj and returns that stored copy. */
    public <E> E copyToRealm(E obj) {
        E copy = copy(obj);
        add(copy);
        if (created != null) created.add(copy);
        return copy;
    }

    /** Detached copies in a plain mutable list. */
    public <E> List<E> copyFromRealm(Iterable<E> objects) {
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
                if (value instanceof RealmList) {
                    RealmList<Object> list = new RealmList<>();
                    list.addAll((RealmList<?>) value);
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
