/*
 * Stand-in for Realm Java's io.realm.RealmResults: the objects a query found, as a snapshot list of
 * the stored objects themselves (deleting them from the store while iterating it works).
 */
package io.realm;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.Field;
import java.util.AbstractList;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class RealmResults<E> extends AbstractList<E> {

    private final Realm realm;
    private final Class<E> clazz;
    private final List<E> items;
    /** Set by findAllAsync until the change listeners have had their one call. */
    boolean asyncPending;
    private final List<RealmChangeListener<RealmResults<E>>> listeners = new ArrayList<>();

    RealmResults(Realm realm, Class<E> clazz, List<E> items) {
        this.realm = realm;
        this.clazz = clazz;
        this.items = items;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    /** Deletes the objects still stored from the store and empties the results; needs a transaction. */
    public boolean deleteAllFromRealm() {
        realm.checkIfValid();
        realm.store.checkInTransaction();
        boolean any = !items.isEmpty();
        synchronized (realm.store) {
            for (E element : items) {
                if (((RealmObject) element).realmStore == realm.store) {
                    realm.store.delete((RealmObject) element);
                }
            }
        }
        items.clear();
        modCount++;
        return any;
    }

    public RealmResults<E> sort(String fieldName, Sort sortOrder) {
        return sort(new String[] {fieldName}, new Sort[] {sortOrder});
    }

    public RealmResults<E> sort(String fieldName1, Sort sortOrder1, String fieldName2, Sort sortOrder2) {
        return sort(new String[] {fieldName1, fieldName2}, new Sort[] {sortOrder1, sortOrder2});
    }

    /** New results in the given order (stable); nulls come first when ascending. */
    RealmResults<E> sort(String[] fieldNames, final Sort[] sortOrders) {
        final Field[] fields = new Field[fieldNames.length];
        for (int i = 0; i < fields.length; i++) {
            fields[i] = sortField(clazz, fieldNames[i]);
        }
        List<E> sorted = new ArrayList<>(items);
        Collections.sort(sorted, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E a, E b) {
                for (int i = 0; i < fields.length; i++) {
                    Object x = RealmStore.read(fields[i], a);
                    Object y = RealmStore.read(fields[i], b);
                    int c = x == y ? 0 : x == null ? -1 : y == null ? 1 : ((Comparable<Object>) x).compareTo(y);
                    if (c != 0) {
                        return sortOrders[i] == Sort.DESCENDING ? -c : c;
                    }
                }
                return 0;
            }
        });
        return new RealmResults<>(realm, clazz, sorted);
    }

    static Field sortField(Class<?> clazz, String fieldName) {
        Field field = RealmStore.field(clazz, fieldName);
        if (field == null || !(field.getType().isPrimitive() || Comparable.class.isAssignableFrom(field.getType()))) {
            throw new IllegalArgumentException("Cannot sort on field '" + fieldName + "' of " + clazz.getSimpleName());
        }
        return field;
    }

    /**
     * For findAllAsync results the listener is called once, posted to this thread's Looper if it has
     * one (not at all if the Realm is closed by then), else right away. Other results are snapshots
     * that never change, so their listeners are never called.
     */
    public void addChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        if (listener == null) {
            throw new IllegalArgumentException("Listener should not be null");
        }
        if (!asyncPending) {
            return;
        }
        Looper looper = Looper.myLooper();
        if (looper == null) {
            listener.onChange(this);
            return;
        }
        listeners.add(listener);
        if (listeners.size() == 1) {
            new Handler(looper).post(new Runnable() {
                @Override
                public void run() {
                    asyncPending = false;
                    if (!realm.closed) {
                        for (RealmChangeListener<RealmResults<E>> l : new ArrayList<>(listeners)) {
                            l.onChange(RealmResults.this);
                        }
                    }
                }
            });
        }
    }

    public void removeChangeListener(RealmChangeListener<RealmResults<E>> listener) {
        listeners.remove(listener);
    }
}
