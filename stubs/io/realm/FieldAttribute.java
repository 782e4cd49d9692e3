/*
 * Stand-in for Realm Java's io.realm.FieldAttribute (accepted by RealmObjectSchema.addField; the
 * in-memory store keeps primary keys from the model's @PrimaryKey instead).
 */
package io.realm;

public enum FieldAttribute {
    PRIMARY_KEY
}
