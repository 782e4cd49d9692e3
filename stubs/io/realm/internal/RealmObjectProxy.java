/*
 * Stand-in for Realm Java's io.realm.internal.RealmObjectProxy, the interface of Realm's generated
 * proxies. No class implements it with the in-memory store.
 */
package io.realm.internal;

public interface RealmObjectProxy {

    void realm$injectObjectContext();
}
