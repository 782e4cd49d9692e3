/*
 * Stand-in for Realm Java's io.realm.RealmQuery: conditions on the model's fields by name, matched
 * against the rows of an in-memory store. As in Realm, consecutive conditions are ANDed, AND binds
 * tighter than or() (a OR b AND c = a OR (b AND c)), and beginGroup/endGroup nest.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Deque;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

/**
 * Builds an OR of AND-lists of conditions and, when findAll runs, checks every row of the class
 * against it, reading fields by reflection. The condition methods here do not check whether the
 * Realm is closed or used on another thread, unlike Realm's query methods, which do; only findAll
 * makes that check.
 */
public class RealmQuery<E extends RealmModel> {

    private interface Condition {
        boolean matches(Object row);
    }

    private static final int EQUAL = 0;
    private static final int CONTAINS = 1;
    private static final int BEGINS = 2;
    private static final int ENDS = 3;
    private static final int LIKE = 4;

    private final Realm realm;
    private final Class<E> clazz;
    /** Open groups, innermost first; a group is an OR of AND-lists. */
    private final Deque<List<List<Condition>>> groups = new ArrayDeque<>();
    private String sortField;
    private Sort sortOrder;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
        synchronized (realm.store) {
            realm.store.schema.of(clazz);
        }
        groups.push(newGroup());
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return text(fieldName, value, Case.SENSITIVE, EQUAL);
    }

    public RealmQuery<E> equalTo(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, EQUAL);
    }

    public RealmQuery<E> equalTo(String fieldName, Long value) {
        return same(integerField(fieldName), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return same(integerField(fieldName), value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return same(field(fieldName, Boolean.class, boolean.class), value);
    }

    public RealmQuery<E> contains(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, CONTAINS);
    }

    public RealmQuery<E> beginsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, BEGINS);
    }

    public RealmQuery<E> endsWith(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, ENDS);
    }

    /** {@code *} matches any run of characters, {@code ?} any one character. */
    public RealmQuery<E> like(String fieldName, String value, Case casing) {
        return text(fieldName, value, casing, LIKE);
    }

    /** Matches a value equal to one of the given ones; none given matches nothing. */
    public RealmQuery<E> in(String fieldName, String[] values) {
        // Realm's own in() throws IllegalArgumentException when given an empty array, and this
        // stub does not.
        if (values == null) {
            throw new IllegalArgumentException("Non-null 'values' required.");
        }
        final Field field = field(fieldName, String.class);
        final List<String> list = new ArrayList<>(Arrays.asList(values));
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                return list.contains(RealmStore.read(field, row));
            }
        });
    }

    public RealmQuery<E> or() {
        groups.peek().add(new ArrayList<Condition>());
        return this;
    }

    public RealmQuery<E> beginGroup() {
        groups.push(newGroup());
        return this;
    }

    public RealmQuery<E> endGroup() {
        if (groups.size() < 2) {
            throw new IllegalStateException("endGroup() without beginGroup().");
        }
        final List<List<Condition>> group = checked(groups.pop());
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                return matchesGroup(group, row);
            }
        });
    }

    public RealmQuery<E> sort(String fieldName, Sort sortOrder) {
        RealmResults.sortField(clazz, fieldName);
        this.sortField = fieldName;
        this.sortOrder = sortOrder;
        return this;
    }

    public RealmResults<E> findAll() {
        realm.checkIfValid();
        if (groups.size() != 1) {
            throw new IllegalStateException("Missing endGroup().");
        }
        List<List<Condition>> group = checked(groups.peek());
        List<E> found = new ArrayList<>();
        synchronized (realm.store) {
            for (RealmObject row : realm.store.schema.of(clazz).rows) {
                if (matchesGroup(group, row)) {
                    found.add(clazz.cast(row));
                }
            }
        }
        RealmResults<E> results = new RealmResults<>(realm, clazz, found);
        return sortField == null ? results : results.sort(sortField, sortOrder);
    }

    /** The results are found at once; their change listeners get one call (see RealmResults). */
    public RealmResults<E> findAllAsync() {
        RealmResults<E> results = findAll();
        results.asyncPending = true;
        return results;
    }

    public E findFirst() {
        RealmResults<E> results = findAll();
        return results.isEmpty() ? null : results.get(0);
    }

    private RealmQuery<E> text(String fieldName, final String value, Case casing, final int op) {
        final Field field = field(fieldName, String.class);
        // Case-insensitive matching here folds any Unicode letters, whereas Realm documents
        // Case.INSENSITIVE as working only for Latin-1 characters.
        final boolean fold = casing == Case.INSENSITIVE;
        final String wanted = value == null || !fold ? value : value.toLowerCase(Locale.ROOT);
        final Pattern pattern = op == LIKE && value != null ? likePattern(value, fold) : null;
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                String s = (String) RealmStore.read(field, row);
                if (s == null || value == null) {
                    return op == EQUAL && s == value;
                }
                if (op == LIKE) {
                    return pattern.matcher(s).matches();
                }
                if (fold) {
                    s = s.toLowerCase(Locale.ROOT);
                }
                return op == CONTAINS ? s.contains(wanted) : op == BEGINS ? s.startsWith(wanted)
                        : op == ENDS ? s.endsWith(wanted) : s.equals(wanted);
            }
        });
    }

    private static Pattern likePattern(String value, boolean fold) {
        StringBuilder regex = new StringBuilder();
        StringBuilder literal = new StringBuilder();
        for (char c : value.toCharArray()) {
            if (c == '*' || c == '?') {
                if (literal.length() > 0) {
                    regex.append(Pattern.quote(literal.toString()));
                    literal.setLength(0);
                }
                regex.append(c == '*' ? ".*" : ".");
            } else {
                literal.append(c);
            }
        }
        if (literal.length() > 0) {
            regex.append(Pattern.quote(literal.toString()));
        }
        return Pattern.compile(regex.toString(),
                Pattern.DOTALL | (fold ? Pattern.CASE_INSENSITIVE | Pattern.UNICODE_CASE : 0));
    }

    /** Equal values; a null value matches null, integral numbers compare by value. */
    private RealmQuery<E> same(final Field field, final Object value) {
        return add(new Condition() {
            @Override
            public boolean matches(Object row) {
                Object v = RealmStore.read(field, row);
                if (v == null || value == null) {
                    return v == value;
                }
                if (v instanceof Number) {
                    return ((Number) v).longValue() == ((Number) value).longValue();
                }
                return v.equals(value);
            }
        });
    }

    private Field integerField(String fieldName) {
        return field(fieldName, Long.class, long.class, Integer.class, int.class, Short.class, short.class,
                Byte.class, byte.class);
    }

    private Field field(String fieldName, Class<?>... types) {
        Field field = RealmStore.field(clazz, fieldName);
        if (field == null) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' not found in class '"
                    + clazz.getSimpleName() + "'.");
        }
        if (!Arrays.asList(types).contains(field.getType())) {
            throw new IllegalArgumentException("Invalid query: field '" + fieldName + "' in class '"
                    + clazz.getSimpleName() + "' is of type " + field.getType().getSimpleName() + ".");
        }
        return field;
    }

    private RealmQuery<E> add(Condition condition) {
        List<List<Condition>> group = groups.peek();
        group.get(group.size() - 1).add(condition);
        return this;
    }

    private static List<List<Condition>> newGroup() {
        List<List<Condition>> group = new ArrayList<>();
        group.add(new ArrayList<Condition>());
        return group;
    }

    /** Refuses an or() with nothing on one side, or an empty group. */
    private static List<List<Condition>> checked(List<List<Condition>> group) {
        for (List<Condition> and : group) {
            if (and.isEmpty() && group.size() > 1) {
                throw new IllegalStateException("Missing a condition on one side of or().");
            }
        }
        return group;
    }

    private static boolean matchesGroup(List<List<Condition>> group, Object row) {
        for (List<Condition> and : group) {
            boolean all = true;
            for (Condition condition : and) {
                if (!condition.matches(row)) {
                    all = false;
                    break;
                }
            }
            if (all) {
                return true;
            }
        }
        return false;
    }
}
