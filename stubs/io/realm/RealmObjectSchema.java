/*
 * Stand-in for Realm Java's io.realm.RealmObjectSchema: one class of an in-memory store, with its
 * schema fields (name to type) and its rows. A field's values live in the model object's Java
 * field of that name; a field the Java class lacks (added by a migration) keeps them per row here.
 */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class RealmObjectSchema {

    public interface Function {
        void apply(DynamicRealmObject obj);
    }

    private final RealmStore store;
    final String className;
    Class<?> javaClass;
    final Map<String, Class<?>> fields = new LinkedHashMap<>();
    /** Values of schema-only fields, per row. */
    final Map<String, Map<RealmObject, Object>> extras = new HashMap<>();
    List<RealmObject> rows = new ArrayList<>();

    RealmObjectSchema(RealmStore store, String className, Class<?> javaClass) {
        this.store = store;
        this.className = className;
        this.javaClass = javaClass;
    }

    public boolean hasField(String fieldName) {
        synchronized (store) {
            return fields.containsKey(fieldName);
        }
    }

    /** Adds a field; every row starts with null (0/false for a primitive type). */
    public RealmObjectSchema addField(String fieldName, Class<?> fieldType, FieldAttribute... attributes) {
        synchronized (store) {
            checkNew(fieldName);
            fields.put(fieldName, fieldType);
            clear(fieldName);
        }
        return this;
    }

    public RealmObjectSchema addRealmListField(String fieldName, RealmObjectSchema objectSchema) {
        return addField(fieldName, RealmList.class);
    }

    /** Drops the field and its value on every row. */
    public RealmObjectSchema removeField(String fieldName) {
        synchronized (store) {
            checkExists(fieldName);
            clear(fieldName);
            fields.remove(fieldName);
        }
        return this;
    }

    /** Moves every row's value to the new name, into the Java field of that name if there is one. */
    public RealmObjectSchema renameField(String currentFieldName, String newFieldName) {
        synchronized (store) {
            checkExists(currentFieldName);
            checkNew(newFieldName);
            List<Object> values = new ArrayList<>();
            for (RealmObject row : rows) {
                values.add(get(row, currentFieldName));
            }
            clear(currentFieldName);
            fields.put(newFieldName, fields.remove(currentFieldName));
            for (int i = 0; i < rows.size(); i++) {
                set(rows.get(i), newFieldName, values.get(i));
            }
        }
        return this;
    }

    /** Calls the function once for every row of the class. */
    public RealmObjectSchema transform(Function function) {
        List<RealmObject> all;
        synchronized (store) {
            all = new ArrayList<>(rows);
        }
        for (RealmObject row : all) {
            function.apply(new DynamicRealmObject(this, row));
        }
        return this;
    }

    Object get(RealmObject row, String fieldName) {
        synchronized (store) {
            checkExists(fieldName);
            Field field = javaField(fieldName);
            if (field != null) {
                return RealmStore.read(field, row);
            }
            Map<RealmObject, Object> values = extras.get(fieldName);
            return values == null ? null : values.get(row);
        }
    }

    void set(RealmObject row, String fieldName, Object value) {
        synchronized (store) {
            checkExists(fieldName);
            Field field = javaField(fieldName);
            if (field != null) {
                RealmStore.write(field, row, value);
            } else {
                Map<RealmObject, Object> values = extras.get(fieldName);
                if (values == null) {
                    values = new IdentityHashMap<>();
                    extras.put(fieldName, values);
                }
                values.put(row, value);
            }
        }
    }

    private void clear(String fieldName) {
        extras.remove(fieldName);
        Field field = javaField(fieldName);
        if (field != null) {
            for (RealmObject row : rows) {
                RealmStore.write(field, row, field.getType() == RealmList.class ? new RealmList<>(store) : null);
            }
        }
    }

    private Field javaField(String fieldName) {
        return javaClass == null ? null : RealmStore.field(javaClass, fieldName);
    }

    private void checkExists(String fieldName) {
        if (!fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field name doesn't exist on object '" + className + "': " + fieldName);
        }
    }

    private void checkNew(String fieldName) {
        if (fields.containsKey(fieldName)) {
            throw new IllegalArgumentException("Field already exists in '" + className + "': " + fieldName);
        }
    }
}
