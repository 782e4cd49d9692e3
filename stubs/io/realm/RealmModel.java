/*
 * Stand-in for Realm Java's io.realm.RealmModel: marker of model classes.
 */
package io.realm;

public interface RealmModel {
}
