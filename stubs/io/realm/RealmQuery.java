/* Stand-in for io.realm.RealmQuery: conditions on the beans' fields (read by name), run against the in-memory store of h.b.x. */
package io.realm;

import h.b.i0;
import h.b.l0;
import h.b.x;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E> {

    private final Class<E> cls;
    private final List<Predicate<Object>> conditions = new ArrayList<>();
    private boolean not;
    private String sortField;
    private l0 sortOrder;

    public RealmQuery(Class<E> cls) {
        this.cls = cls;
    }

    /** equalTo(field, String). */
    public RealmQuery<E> g(String field, String value) {
        return add(o -> Objects.equals(value(o, field), value));
    }

    /** equalTo(field, Boolean). */
    public RealmQuery<E> f(String field, Boolean value) {
        return add(o -> Objects.equals(value(o, field), value));
    }

    /** not(): negates the next condition. */
    public RealmQuery<E> s() {
        not = true;
        return this;
    }

    /** in(field, String[]). */
    public RealmQuery<E> o(String field, String[] values) {
        List<String> list = Arrays.asList(values);
        return add(o -> list.contains(value(o, field)));
    }

    /** sort(field, order). */
    public RealmQuery<E> u(String field, l0 order) {
        sortField = field;
        sortOrder = order;
        return this;
    }

    /** findFirst: the first match or null. */
    public E l() {
        List<E> rows = find();
        return rows.isEmpty() ? null : rows.get(0);
    }

    /** findAll: a live result. */
    public i0<E> k() {
        return new i0<>(this);
    }

    /** Runs the query now; the stored instances that match, sorted. */
    @SuppressWarnings("unchecked")
    public List<E> find() {
        List<E> rows = new ArrayList<>();
        for (Object obj : x.rows(cls)) {
            if (conditions.stream().allMatch(c -> c.test(obj))) rows.add((E) obj);
        }
        if (sortField != null) {
            Comparator<Object> order = Comparator.nullsFirst((a, b) -> ((Comparable<Object>) a).compareTo(b));
            Comparator<E> comparator = Comparator.comparing(o -> value(o, sortField), order);
            rows.sort(sortOrder == l0.DESCENDING ? comparator.reversed() : comparator);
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
