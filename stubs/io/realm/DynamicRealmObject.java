/*
 * Stand-in for Realm Java's io.realm.DynamicRealmObject: one row seen through its class's schema,
 * by field name, as RealmObjectSchema.transform hands it out.
 */
package io.realm;

public class DynamicRealmObject {

    private final RealmObjectSchema schema;
    private final RealmObject row;

    DynamicRealmObject(RealmObjectSchema schema, RealmObject row) {
        this.schema = schema;
        this.row = row;
    }

    /** Any numeric value reads as a double; null reads as 0. */
    public double getDouble(String fieldName) {
        Object value = schema.get(row, fieldName);
        if (value != null && !(value instanceof Number)) {
            throw new IllegalArgumentException("Field '" + fieldName + "' does not hold a number: " + value);
        }
        return value == null ? 0d : ((Number) value).doubleValue();
    }

    public void setDouble(String fieldName, double value) {
        schema.set(row, fieldName, value);
    }

    public void setString(String fieldName, String value) {
        schema.set(row, fieldName, value);
    }
}
