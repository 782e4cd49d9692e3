/*
 * Stand-in for Realm Java's io.realm.RealmMigration: run when a store kept at a lower schema
 * version is opened with a configuration of a higher one.
 */
package io.realm;

public interface RealmMigration {

    void migrate(DynamicRealm realm, long oldVersion, long newVersion);
}
