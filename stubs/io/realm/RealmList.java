/*
 * Stand-in for Realm Java's io.realm.RealmList. Unmanaged (new RealmList<>()) it is a plain list.
 * The list of a stored object is managed: changing it needs a transaction, and an unmanaged object
 * added to it is stored (a deep copy goes into the list).
 */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.IdentityHashMap;
import java.util.Iterator;
import java.util.List;

public class RealmList<E> extends AbstractList<E> {

    final List<E> items = new ArrayList<>();
    /** The store this list belongs to, null while unmanaged. */
    final RealmStore store;

    public RealmList() {
        this.store = null;
    }

    RealmList(RealmStore store) {
        this.store = store;
    }

    @Override
    public E get(int location) {
        return items.get(location);
    }

    @Override
    public int size() {
        return items.size();
    }

    @Override
    public E set(int location, E object) {
        return items.set(location, manage(object));
    }

    @Override
    public void add(int location, E object) {
        items.add(location, manage(object));
        modCount++;
    }

    @Override
    public E remove(int location) {
        if (store != null) {
            store.checkInTransaction();
        }
        modCount++;
        return items.remove(location);
    }

    /** Deletes the stored elements from their store, then empties the list. */
    public void deleteAllFromRealm() {
        if (store != null) {
            store.checkInTransaction();
        }
        for (E element : new ArrayList<>(items)) {
            if (element instanceof RealmObject && ((RealmObject) element).realmStore != null) {
                ((RealmObject) element).deleteFromRealm();
            }
        }
        items.clear();
        modCount++;
    }

    private E manage(E object) {
        if (store == null) {
            return object;
        }
        store.checkInTransaction();
        if (!(object instanceof RealmObject)) {
            return object;
        }
        synchronized (store) {
            return store.copyIn(object, new IdentityHashMap<Object, Object>());
        }
    }

    void unlink(Object object) {
        for (Iterator<E> it = items.iterator(); it.hasNext(); ) {
            if (it.next() == object) {
                it.remove();
                modCount++;
            }
        }
    }

    @SuppressWarnings("unchecked")
    void restore(Object[] saved) {
        items.clear();
        for (Object element : saved) {
            items.add((E) element);
        }
        modCount++;
    }
}
