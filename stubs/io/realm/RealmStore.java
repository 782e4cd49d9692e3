/*
 * Part of the in-memory stand-in for Realm Java (io.realm); not a Realm class. One named store,
 * kept for the whole process: its schema (which holds the rows of every class), its schema version
 * and its write lock. Rows are the stored model objects themselves.
 */
package io.realm;

import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Keeps one in-memory store per configuration name in a map that lives for the whole process. open
 * creates the store on first use, or runs upgrade inside a write transaction when the schema
 * version differs. A transaction holds a reentrant lock. begin snapshots every table's rows, field
 * types and extra values, plus each row's field values, copying dates and lists. cancel writes
 * that snapshot back and commit drops it. copyIn adds rows and delete removes them; callers of
 * both hold the store's monitor. Model fields are found by reflection and cached per class.
 */
final class RealmStore {

    private static final Map<String, RealmStore> STORES = new HashMap<>();
    private static final Map<Class<?>, List<Field>> FIELDS = new ConcurrentHashMap<>();
    /** Packages of the model classes seen so far, where RealmSchema looks up class names. */
    private static final Set<String> MODEL_PACKAGES = new LinkedHashSet<>();
    /** A writer waiting longer than this for another thread's transaction fails instead of hanging. */
    private static final long WRITE_LOCK_WAIT_SECONDS = 60;

    final String name;
    final RealmSchema schema = new RealmSchema(this);
    private volatile long version;
    private final ReentrantLock writeLock = new ReentrantLock();
    private volatile Thread writer;

    // What beginTransaction found, put back by cancelTransaction: the classes, and per class, row
    // and list their contents.
    private Map<String, RealmObjectSchema> savedClasses;
    private IdentityHashMap<Object, Object[]> saved;

    private RealmStore(String name, long version) {
        this.name = name;
        this.version = version;
    }

    /** The store of the configuration's name, created on first use or migrated to its version. */
    static RealmStore open(RealmConfiguration config) {
        RealmStore store;
        synchronized (STORES) {
            store = STORES.get(config.name);
            if (store == null) {
                store = new RealmStore(config.name, config.schemaVersion);
                STORES.put(config.name, store);
                return store;
            }
        }
        if (store.version != config.schemaVersion) {
            store.upgrade(config);
        }
        return store;
    }

    private void upgrade(RealmConfiguration config) {
        if (inTransaction()) {
            throw new IllegalStateException("Cannot migrate '" + name + "' inside a write transaction.");
        }
        begin();
        boolean done = false;
        try {
            if (config.schemaVersion < version) {
                throw new IllegalArgumentException("Provided schema version " + config.schemaVersion
                        + " is less than last set version " + version + ".");
            }
            if (config.schemaVersion > version) {
                if (config.migration == null) {
                    throw new IllegalStateException("Migration is required: '" + name + "' is at schema version "
                            + version + ", the configuration at " + config.schemaVersion + ".");
                }
                config.migration.migrate(new DynamicRealm(this), version, config.schemaVersion);
                version = config.schemaVersion;
            }
            done = true;
        } finally {
            if (done) {
                commit();
            } else {
                cancel();
            }
        }
    }

    // --- transactions ---

    boolean inTransaction() {
        return writeLock.isHeldByCurrentThread();
    }

    void checkInTransaction() {
        if (!inTransaction()) {
            throw new IllegalStateException("Changing Realm data can only be done from inside a transaction.");
        }
    }

    void begin() {
        try {
            // Realm Java's beginTransaction waits until the other thread's transaction ends. Here
            // the wait stops after WRITE_LOCK_WAIT_SECONDS and throws IllegalStateException naming
            // the thread that holds the lock.
            if (!writeLock.tryLock(WRITE_LOCK_WAIT_SECONDS, TimeUnit.SECONDS)) {
                Thread owner = writer;
                throw new IllegalStateException("Write transaction on '" + name + "' still held by thread "
                        + (owner == null ? "?" : owner.getName()) + " after " + WRITE_LOCK_WAIT_SECONDS + " s.");
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IllegalStateException("Interrupted while waiting for the write transaction.", e);
        }
        writer = Thread.currentThread();
        synchronized (this) {
            saveState();
        }
    }

    void commit() {
        synchronized (this) {
            saved = null;
            savedClasses = null;
        }
        writer = null;
        writeLock.unlock();
    }

    void cancel() {
        synchronized (this) {
            restoreState();
        }
        writer = null;
        writeLock.unlock();
    }

    private void saveState() {
        savedClasses = new LinkedHashMap<>(schema.classes);
        saved = new IdentityHashMap<>();
        for (RealmObjectSchema table : schema.classes.values()) {
            Map<String, Map<RealmObject, Object>> extras = new HashMap<>();
            for (Map.Entry<String, Map<RealmObject, Object>> e : table.extras.entrySet()) {
                extras.put(e.getKey(), new IdentityHashMap<>(e.getValue()));
            }
            saved.put(table, new Object[] {new ArrayList<>(table.rows), new LinkedHashMap<>(table.fields), extras});
            for (RealmObject row : table.rows) {
                List<Field> fields = fields(row.getClass());
                Object[] values = new Object[fields.size()];
                for (int i = 0; i < values.length; i++) {
                    Object value = read(fields.get(i), row);
                    if (value instanceof Date) {
                        value = ((Date) value).clone();
                    } else if (value instanceof RealmList) {
                        saved.put(value, ((RealmList<?>) value).toArray());
                    }
                    values[i] = value;
                }
                saved.put(row, values);
            }
        }
    }

    @SuppressWarnings("unchecked")
    private void restoreState() {
        for (RealmObjectSchema table : schema.classes.values()) {
            for (RealmObject row : table.rows) {
                if (!saved.containsKey(row)) {
                    row.realmStore = null;
                }
            }
        }
        schema.classes.clear();
        schema.classes.putAll(savedClasses);
        for (RealmObjectSchema table : schema.classes.values()) {
            Object[] state = saved.get(table);
            table.rows = (List<RealmObject>) state[0];
            table.fields.clear();
            table.fields.putAll((Map<String, Class<?>>) state[1]);
            table.extras.clear();
            table.extras.putAll((Map<String, Map<RealmObject, Object>>) state[2]);
            for (RealmObject row : table.rows) {
                row.realmStore = this;
                List<Field> fields = fields(row.getClass());
                Object[] values = saved.get(row);
                for (int i = 0; i < values.length; i++) {
                    if (values[i] instanceof RealmList) {
                        ((RealmList<Object>) values[i]).restore(saved.get(values[i]));
                    }
                    write(fields.get(i), row, values[i]);
                }
            }
        }
        saved = null;
        savedClasses = null;
    }

    // --- rows (callers hold this store's monitor) ---

    /** Stores a deep copy of an unmanaged object; an object stored here already is returned as is. */
    @SuppressWarnings("unchecked")
    <E> E copyIn(E object, Map<Object, Object> copies) {
        if (object == null || (object instanceof RealmObject && ((RealmObject) object).realmStore == this)) {
            return object;
        }
        if (!(object instanceof RealmObject)) {
            throw new IllegalArgumentException("Only RealmObject subclasses can be stored: " + object.getClass());
        }
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Class<?> type = object.getClass();
        RealmObjectSchema table = schema.of(type);
        Field key = primaryKey(type);
        if (key != null) {
            Object value = read(key, object);
            for (RealmObject row : table.rows) {
                if (Objects.equals(value, read(key, row))) {
                    throw new IllegalArgumentException("Primary key value already exists: " + value
                            + " ('" + table.className + "." + key.getName() + "')");
                }
            }
        }
        // The stored row is a plain instance of the model class made through its no-arg
        // constructor, not a generated proxy subclass like the managed object Realm Java's
        // copyToRealm returns.
        RealmObject copy = (RealmObject) newInstance(type);
        copies.put(object, copy);
        for (Field field : fields(type)) {
            write(field, copy, copyValue(read(field, object), field, copies, true));
        }
        copy.realmStore = this;
        table.rows.add(copy);
        return (E) copy;
    }

    /** A detached deep copy, made through the model's no-arg constructor. */
    @SuppressWarnings("unchecked")
    <E> E copyOut(E object, Map<Object, Object> copies) {
        Object done = copies.get(object);
        if (done != null) {
            return (E) done;
        }
        Object copy = newInstance(object.getClass());
        copies.put(object, copy);
        for (Field field : fields(object.getClass())) {
            write(field, copy, copyValue(read(field, object), field, copies, false));
        }
        return (E) copy;
    }

    @SuppressWarnings("unchecked")
    private Object copyValue(Object value, Field field, Map<Object, Object> copies, boolean in) {
        if (value instanceof RealmObject) {
            return in ? copyIn(value, copies) : copyOut(value, copies);
        }
        if (field.getType() == RealmList.class) {
            RealmList<Object> list = in ? new RealmList<>(this) : new RealmList<>();
            if (value != null) {
                for (Object element : (List<Object>) value) {
                    boolean model = element instanceof RealmObject;
                    list.items.add(!model ? element : in ? copyIn(element, copies) : copyOut(element, copies));
                }
            }
            return value == null && !in ? null : list;
        }
        if (value instanceof Date) {
            return ((Date) value).clone();
        }
        if (value instanceof byte[]) {
            return ((byte[]) value).clone();
        }
        return value;
    }

    /** Removes a stored row, its schema-only values and every stored list's link to it. */
    void delete(RealmObject row) {
        checkInTransaction();
        RealmObjectSchema table = schema.classes.get(row.getClass().getSimpleName());
        for (int i = table.rows.size() - 1; i >= 0; i--) {
            if (table.rows.get(i) == row) {
                table.rows.remove(i);
            }
        }
        for (Map<RealmObject, Object> values : table.extras.values()) {
            values.remove(row);
        }
        row.realmStore = null;
        for (RealmObjectSchema other : schema.classes.values()) {
            for (Field field : other.javaClass == null ? new ArrayList<Field>() : fields(other.javaClass)) {
                if (field.getType() == RealmList.class) {
                    for (RealmObject holder : other.rows) {
                        RealmList<?> list = (RealmList<?>) read(field, holder);
                        if (list != null) {
                            list.unlink(row);
                        }
                    }
                }
            }
        }
    }

    // --- model reflection ---

    /** The stored fields of a model class, superclasses included: not static, transient or @Ignore. */
    static List<Field> fields(Class<?> type) {
        List<Field> fields = FIELDS.get(type);
        if (fields == null) {
            fields = new ArrayList<>();
            for (Class<?> c = type; c != null && c != RealmObject.class && c != Object.class; c = c.getSuperclass()) {
                for (Field field : c.getDeclaredFields()) {
                    int modifiers = field.getModifiers();
                    if (!Modifier.isStatic(modifiers) && !Modifier.isTransient(modifiers) && !field.isSynthetic()
                            && !field.isAnnotationPresent(Ignore.class)) {
                        field.setAccessible(true);
                        fields.add(field);
                    }
                }
            }
            String className = type.getName();
            if (className.lastIndexOf('.') > 0) {
                synchronized (MODEL_PACKAGES) {
                    MODEL_PACKAGES.add(className.substring(0, className.lastIndexOf('.')));
                }
            }
            FIELDS.put(type, fields);
        }
        return fields;
    }

    static Field field(Class<?> type, String name) {
        for (Field field : fields(type)) {
            if (field.getName().equals(name)) {
                return field;
            }
        }
        return null;
    }

    static List<String> modelPackages() {
        synchronized (MODEL_PACKAGES) {
            return new ArrayList<>(MODEL_PACKAGES);
        }
    }

    private static Field primaryKey(Class<?> type) {
        for (Field field : fields(type)) {
            if (field.isAnnotationPresent(PrimaryKey.class)) {
                return field;
            }
        }
        return null;
    }

    static Object newInstance(Class<?> type) {
        try {
            Constructor<?> constructor = type.getDeclaredConstructor();
            constructor.setAccessible(true);
            return constructor.newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalArgumentException("Cannot create " + type.getName() + " through its no-arg constructor", e);
        }
    }

    static Object read(Field field, Object object) {
        try {
            return field.get(object);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Writes a value, converting numbers to the field's type; null in a primitive field writes 0/false. */
    static void write(Field field, Object object, Object value) {
        Class<?> type = field.getType();
        if (value == null && type.isPrimitive()) {
            value = type == boolean.class ? Boolean.FALSE : type == char.class ? Character.valueOf('\0') : 0;
        }
        if (value instanceof Number) {
            Number n = (Number) value;
            if (type == long.class || type == Long.class) {
                value = n.longValue();
            } else if (type == int.class || type == Integer.class) {
                value = n.intValue();
            } else if (type == double.class || type == Double.class) {
                value = n.doubleValue();
            } else if (type == float.class || type == Float.class) {
                value = n.floatValue();
            } else if (type == short.class || type == Short.class) {
                value = n.shortValue();
            } else if (type == byte.class || type == Byte.class) {
                value = n.byteValue();
            }
        }
        try {
            field.set(object, value);
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }
}
