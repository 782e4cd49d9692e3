/*
 * Stand-in for Realm Java's io.realm.DynamicRealm: what a RealmMigration gets, the schema of the
 * in-memory store being migrated.
 */
package io.realm;

public class DynamicRealm {

    private final RealmSchema schema;

    DynamicRealm(RealmStore store) {
        this.schema = store.schema;
    }

    public RealmSchema getSchema() {
        return schema;
    }
}
