/* Stand-in for io.realm.RealmQuery: conditions on the beans' fields (read by name) run against the in-memory store of Realm. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

/**
 * Field names are not checked as conditions are added. A wrong name throws
 * IllegalArgumentException only when find() meets a stored object, whereas Realm rejects it at
 * once. Queries also run after their Realm is closed, which Realm refuses.
 */
public class RealmQuery<E> {

    private final Class<E> cls;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean not;
    private String sortField;
    private Sort sortOrder;

    public RealmQuery(Class<E> cls) {
        this.cls = cls;
    }

    public RealmQuery<E> equalTo(String field, String value) {
        return add(o -> Objects.equals(value(o, field), value));
    }

    public RealmQuery<E> equalTo(String field, Boolean value) {
        return add(o -> Objects.equals(value(o, field), value));
    }

    /** Negates the next condition. */
    public RealmQuery<E> not() {
        not = true;
        return this;
    }

    public RealmQuery<E> in(String field, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(o -> list.contains(value(o, field)));
    }

    public RealmQuery<E> sort(String field, Sort order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    /** The first match or null. */
    public E findFirst() {
        List<E> rows = find();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** A live result. */
    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    /** Runs the query now; the stored instances that match, sorted. */
    @SuppressWarnings("unchecked")
    public List<E> find() {
        List<E> rows = new ArrayList<>();
        for (Object obj : Realm.rows(cls)) {
            if (conditions.stream().allMatch(c -> c.test(obj))) rows.add((E) obj);
        }
        if (sortField != null) {
            Comparator<Object> order = Comparator.nullsFirst((a, b) -> ((Comparable<Object>) a).compareTo(b));
            Comparator<E> comparator = Comparator.comparing(o -> value(o, sortField), order);
            rows.sort(sortOrder == Sort.DESCENDING ? comparator.reversed() : comparator);
        }
        return rows;
    }

    private RealmQuery<E> add(Predicate<Object> condition) {
        conditions.add(not ? condition.negate() : condition);
        not = false;
        return this;
    }

    private static Object value(Object obj, String name) {
        for (Class<?> c = obj.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(obj);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
        throw new IllegalArgumentException("No field " + name + " in " + obj.getClass().getName());
    }
}
