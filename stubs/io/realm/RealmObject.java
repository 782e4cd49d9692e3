/*
 * Stand-in for Realm Java's io.realm.RealmObject, base of the model classes. An object is stored
 * (managed) while it sits in an in-memory store's rows.
 */
package io.realm;

public abstract class RealmObject implements RealmModel {

    /** The store holding this object, null while unmanaged or once deleted. */
    transient RealmStore realmStore;

    /** Deletes the object from its store and from the stored lists holding it; needs a transaction. */
    public final void deleteFromRealm() {
        RealmStore store = realmStore;
        if (store == null) {
            throw new IllegalArgumentException("Object not managed by Realm, so it cannot be removed.");
        }
        store.checkInTransaction();
        synchronized (store) {
            store.delete(this);
        }
    }
}
