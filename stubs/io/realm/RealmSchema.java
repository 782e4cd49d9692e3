/*
 * Stand-in for Realm Java's io.realm.RealmSchema: the classes of one in-memory store, by simple
 * class name. Every model class counts as present, stored rows or not: a name not seen yet is
 * looked up in the packages of the model classes used so far.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.Map;

public class RealmSchema {

    private final RealmStore store;
    final Map<String, RealmObjectSchema> classes = new LinkedHashMap<>();

    RealmSchema(RealmStore store) {
        this.store = store;
    }

    /** The class's schema, or null when no model class has this name. */
    public RealmObjectSchema get(String className) {
        synchronized (store) {
            RealmObjectSchema schema = classes.get(className);
            if (schema == null) {
                Class<?> type = resolve(className);
                if (type != null) {
                    schema = of(type);
                }
            }
            return schema;
        }
    }

    public boolean contains(String className) {
        return get(className) != null;
    }

    public RealmObjectSchema create(String className) {
        synchronized (store) {
            if (contains(className)) {
                throw new IllegalArgumentException("Class already exists: " + className);
            }
            RealmObjectSchema schema = new RealmObjectSchema(store, className, resolve(className));
            classes.put(className, schema);
            return schema;
        }
    }

    /** The table of a model class, made from its stored fields on first use (monitor held). */
    RealmObjectSchema of(Class<?> type) {
        RealmObjectSchema schema = classes.get(type.getSimpleName());
        if (schema == null) {
            schema = new RealmObjectSchema(store, type.getSimpleName(), type);
            for (Field field : RealmStore.fields(type)) {
                schema.fields.put(field.getName(), field.getType());
            }
            classes.put(schema.className, schema);
        } else if (schema.javaClass == null) {
            schema.javaClass = type;
        }
        return schema;
    }

    private static Class<?> resolve(String className) {
        for (String pkg : RealmStore.modelPackages()) {
            try {
                Class<?> type = Class.forName(pkg + "." + className, false, RealmSchema.class.getClassLoader());
                if (RealmModel.class.isAssignableFrom(type)) {
                    return type;
                }
            } catch (ClassNotFoundException e) {
                // not in this package
            }
        }
        return null;
    }
}
