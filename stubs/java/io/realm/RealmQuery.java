// Stand-in for Realm's RealmQuery: conditions on the Java fields of one model class, joined left to right
// (and() inside a group, or() between groups), with an optional sort.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RealmQuery<E extends RealmModel> {
    private interface Cond {
        boolean test(Object value);
    }

    private final Class<E> clazz;
    private final List<List<Object[]>> groups = new ArrayList<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Class<E> clazz) {
        this.clazz = clazz;
        groups.add(new ArrayList<Object[]>());
    }

    private RealmQuery<E> add(String field, Cond cond) {
        // Only a plain Java field name is accepted, so a link path such as "a.b", which Realm
        // queries allow, ends in IllegalArgumentException here.
        groups.get(groups.size() - 1).add(new Object[]{Realm.field(clazz, field), cond});
        return this;
    }

    public RealmQuery<E> equalTo(String field, final String value) {
        return add(field, v -> Realm.eq(v, value));
    }

    public RealmQuery<E> equalTo(String field, final Integer value) {
        return add(field, v -> Realm.eq(v, value));
    }

    public RealmQuery<E> between(String field, final long from, final long to) {
        return add(field, v -> v != null && ((Number) v).longValue() >= from && ((Number) v).longValue() <= to);
    }

    public RealmQuery<E> lessThan(String field, final long value) {
        return add(field, v -> v != null && ((Number) v).longValue() < value);
    }

    public RealmQuery<E> contains(String field, final String value) {
        return add(field, v -> v != null && value != null && v.toString().contains(value));
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.add(new ArrayList<Object[]>());
        return this;
    }

    public RealmQuery<E> sort(String field, Sort order) {
        Realm.field(clazz, field);
        sortField = field;
        sortOrder = order;
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(this);
    }

    public E findFirst() {
        List<E> rows = run();
        return rows.isEmpty() ? null : rows.get(0);
    }

    @SuppressWarnings("unchecked")
    List<E> run() {
        List<E> out = new ArrayList<>();
        synchronized (Realm.STORE) {
            for (Object row : Realm.table(clazz)) if (matches(row)) out.add((E) row);
        }
        if (sortField != null) {
            final Field f = Realm.field(clazz, sortField);
            final int sign = sortOrder == Sort.DESCENDING ? -1 : 1;
            Collections.sort(out, (a, b) -> {
                Comparable<Object> x = (Comparable<Object>) Realm.read(f, a);
                Object y = Realm.read(f, b);
                return sign * (x == null ? (y == null ? 0 : -1) : y == null ? 1 : x.compareTo(y));
            });
        }
        return out;
    }

    private boolean matches(Object row) {
        for (List<Object[]> group : groups) {
            boolean all = true;
            for (Object[] c : group)
                if (!((Cond) c[1]).test(Realm.read((Field) c[0], row))) {
                    all = false;
                    break;
                }
            if (all) return true;
        }
        return false;
    }
}
