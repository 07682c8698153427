// Stand-in for io.realm.RealmQuery (realm-android-library): filters the rows of one class of the
// in-memory io.realm.Realm (stubs/realm/Realm.java). Conditions are joined by AND unless or() comes
// between; beginGroup/endGroup bracket them. A field path "a.b" goes through link a (and each
// element of a list), and a condition holds when any value on the path meets it, as in Realm.
// Only the members the old Java layer calls.
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Deque;
import java.util.List;
import java.util.Objects;
import java.util.function.Predicate;

public class RealmQuery<E extends RealmModel> {
    private final Realm realm;
    private final Class<E> clazz;
    /** Per open group: OR-ed alternatives, each a list of AND-ed conditions. */
    private final Deque<List<List<Predicate<Object>>>> groups = new ArrayDeque<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String field, Object value) {
        return add(field, v -> same(v, value));
    }

    public RealmQuery<E> notEqualTo(String field, Object value) {
        return add(field, v -> !same(v, value));
    }

    public RealmQuery<E> in(String field, Object[] values) {
        return add(field, v -> {
            for (Object value : values) if (same(v, value)) return true;
            return false;
        });
    }

    public RealmQuery<E> alwaysFalse() {
        current().add(row -> false);
        return this;
    }

    public RealmQuery<E> isNull(String field) {
        return addPath(field, vs -> vs.isEmpty() || vs.contains(null));
    }

    public RealmQuery<E> isNotNull(String field) {
        return add(field, Objects::nonNull);
    }

    /**
     * Only a zero-length string counts as empty here; io.realm.RealmQuery.isEmpty also matches
     * empty lists and byte arrays.
     */
    public RealmQuery<E> isEmpty(String field) {
        return addPath(field, vs -> {
            for (Object v : vs) if (v instanceof String && ((String) v).isEmpty()) return true;
            return false;
        });
    }

    /**
     * Likewise only non-empty strings match, where Realm also accepts non-empty lists and byte
     * arrays.
     */
    public RealmQuery<E> isNotEmpty(String field) {
        return add(field, v -> v instanceof String && !((String) v).isEmpty());
    }

    public RealmQuery<E> and() {
        return this;
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        Predicate<Object> group = matcher(groups.pop());
        current().add(group);
        return this;
    }

    /**
     * The results are a fixed list taken now; io.realm.RealmResults stay live and follow later
     * writes.
     */
    public RealmResults<E> findAll() {
        Predicate<Object> match = matcher(groups.peekLast());
        List<E> rows = new ArrayList<>();
        for (E row : realm.store.all(clazz)) if (match.test(row)) rows.add(row);
        return new RealmResults<>(realm, rows);
    }

    public E findFirst() {
        RealmResults<E> rows = findAll();
        return rows.isEmpty() ? null : rows.get(0);
    }

    public long count() {
        return findAll().size();
    }

    private static List<List<Predicate<Object>>> newGroup() {
        List<List<Predicate<Object>>> group = new ArrayList<>();
        group.add(new ArrayList<>());
        return group;
    }

    private List<Predicate<Object>> current() {
        List<List<Predicate<Object>>> group = groups.peek();
        return group.get(group.size() - 1);
    }

    private static Predicate<Object> matcher(List<List<Predicate<Object>>> group) {
        return row -> {
            for (List<Predicate<Object>> all : group) {
                boolean ok = true;
                for (Predicate<Object> p : all) if (!(ok = p.test(row))) break;
                if (ok) return true;
            }
            return false;
        };
    }

    private RealmQuery<E> add(String field, Predicate<Object> valueTest) {
        return addPath(field, vs -> {
            for (Object v : vs) if (valueTest.test(v)) return true;
            return false;
        });
    }

    private RealmQuery<E> addPath(String field, Predicate<List<Object>> valuesTest) {
        String[] path = field.split("\\.");
        current().add(row -> valuesTest.test(values(row, path)));
        return this;
    }

    private static List<Object> values(Object row, String[] path) {
        List<Object> level = new ArrayList<>();
        level.add(row);
        for (String name : path) {
            List<Object> next = new ArrayList<>();
            for (Object o : level) {
                if (o == null) continue;
                Object v = read(o, name);
                if (v instanceof Collection && !path[path.length - 1].equals(name)) next.addAll((Collection<?>) v);
                else next.add(v);
            }
            level = next;
        }
        return level;
    }

    private static Object read(Object o, String name) {
        for (Class<?> c = o.getClass(); c != null && c != Object.class; c = c.getSuperclass()) {
            try {
                Field f = c.getDeclaredField(name);
                f.setAccessible(true);
                return f.get(o);
            } catch (NoSuchFieldException ignored) {
            } catch (IllegalAccessException e) {
                throw new IllegalStateException(e);
            }
        }
        // A bad field name surfaces only when findAll tests a row against this condition, so a
        // query on an empty table never throws; io.realm.RealmQuery rejects it as the condition is
        // added.
        throw new IllegalArgumentException("Invalid field name: '" + name + "' in " + o.getClass().getSimpleName());
    }

    private static boolean same(Object a, Object b) {
        if (a instanceof Number && b instanceof Number) {
            if (a instanceof Double || a instanceof Float || b instanceof Double || b instanceof Float) {
                return ((Number) a).doubleValue() == ((Number) b).doubleValue();
            }
            return ((Number) a).longValue() == ((Number) b).longValue();
        }
        return Objects.equals(a, b);
    }
}
