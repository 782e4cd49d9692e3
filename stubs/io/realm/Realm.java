/*
 * Stand-in for Realm Java's io.realm.Realm, over an in-memory store (RealmStore) instead of the
 * native database. One instance per thread and configuration, reference-counted: each
 * getDefaultInstance() adds one, each close() takes one away, and at zero the instance closes (an
 * open transaction is cancelled). A transaction holds the store's write lock from begin to
 * commit/cancel, so writers take turns; readers do not wait.
 */
package io.realm;

import android.content.Context;

import com.fasterxml.jackson.annotation.JsonAutoDetect;
import com.fasterxml.jackson.annotation.PropertyAccessor;
import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.Closeable;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;

/**
 * Copies, JSON imports and queries run against the in-memory store while holding the store's lock.
 * The store lasts only as long as the process, so unlike Realm's database file, nothing stored
 * here outlives an app restart.
 */
public class Realm implements Closeable {

    static volatile Context applicationContext;
    private static volatile RealmConfiguration defaultConfiguration;
    private static final ThreadLocal<Map<RealmConfiguration, Realm>> OPEN =
            new ThreadLocal<Map<RealmConfiguration, Realm>>() {
                @Override
                protected Map<RealmConfiguration, Realm> initialValue() {
                    return new HashMap<>();
                }
            };

    private final RealmConfiguration configuration;
    final RealmStore store;
    private final Thread thread = Thread.currentThread();
    private int references;
    volatile boolean closed;

    private Realm(RealmConfiguration configuration, RealmStore store) {
        this.configuration = configuration;
        this.store = store;
    }

    public static void init(Context context) {
        init(context, "");
    }

    /**
     * The userAgent argument is ignored here. In Realm it is sent to the Realm Object Server as
     * part of the User-Agent header when a sync session is set up.
     */
    public static synchronized void init(Context context, String userAgent) {
        if (context == null) {
            throw new IllegalArgumentException("Non-null context required.");
        }
        if (applicationContext == null) {
            Context app = context.getApplicationContext();
            applicationContext = app != null ? app : context;
            setDefaultConfiguration(new RealmConfiguration.Builder().build());
        }
    }

    public static void setDefaultConfiguration(RealmConfiguration configuration) {
        if (configuration == null) {
            throw new IllegalArgumentException("A non-null RealmConfiguration must be provided");
        }
        defaultConfiguration = configuration;
    }

    public static Realm getDefaultInstance() {
        RealmConfiguration configuration = defaultConfiguration;
        if (configuration == null) {
            throw new IllegalStateException("Call `Realm.init(Context)` before calling this method.");
        }
        Map<RealmConfiguration, Realm> open = OPEN.get();
        Realm realm = open.get(configuration);
        if (realm == null) {
            realm = new Realm(configuration, RealmStore.open(configuration));
            open.put(configuration, realm);
        }
        realm.references++;
        return realm;
    }

    public <E extends RealmModel> RealmQuery<E> where(Class<E> clazz) {
        checkIfValid();
        return new RealmQuery<>(this, clazz);
    }

    public void beginTransaction() {
        checkIfValid();
        if (store.inTransaction()) {
            throw new IllegalStateException("The Realm is already in a write transaction.");
        }
        store.begin();
    }

    public void commitTransaction() {
        checkIfValid();
        store.checkInTransaction();
        store.commit();
    }

    public boolean isInTransaction() {
        checkIfValid();
        return store.inTransaction();
    }

    /** Puts the store back as it was at beginTransaction, edits of stored objects included. */
    public void cancelTransaction() {
        checkIfValid();
        store.checkInTransaction();
        store.cancel();
    }

    /** Stores a deep copy (linked objects and list elements too) and returns it. */
    public <E extends RealmModel> E copyToRealm(E object) {
        checkIfValid();
        store.checkInTransaction();
        if (object == null) {
            throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
        }
        synchronized (store) {
            return store.copyIn(object, new IdentityHashMap<Object, Object>());
        }
    }

    public <E extends RealmModel> List<E> copyToRealm(Iterable<E> objects) {
        checkIfValid();
        store.checkInTransaction();
        List<E> stored = new ArrayList<>();
        if (objects != null) {
            Map<Object, Object> copies = new IdentityHashMap<>();
            synchronized (store) {
                for (E object : objects) {
                    if (object == null) {
                        throw new IllegalArgumentException("Null objects cannot be copied into Realm.");
                    }
                    stored.add(store.copyIn(object, copies));
                }
            }
        }
        return stored;
    }

    /** A deep copy detached from the store, made through the model's no-arg constructor. */
    public <E extends RealmModel> E copyFromRealm(E object) {
        checkIfValid();
        synchronized (store) {
            checkStored(object);
            return store.copyOut(object, new IdentityHashMap<Object, Object>());
        }
    }

    public <E extends RealmModel> List<E> copyFromRealm(Iterable<E> objects) {
        checkIfValid();
        List<E> copies = new ArrayList<>();
        if (objects != null) {
            Map<Object, Object> done = new IdentityHashMap<>();
            synchronized (store) {
                for (E object : objects) {
                    checkStored(object);
                    copies.add(store.copyOut(object, done));
                }
            }
        }
        return copies;
    }

    /** Stores the objects of a JSON array, read by field name; unknown keys are skipped. */
    public <E extends RealmModel> void createAllFromJson(Class<E> clazz, String json) {
        checkIfValid();
        store.checkInTransaction();
        if (clazz == null || json == null || json.isEmpty()) {
            return;
        }
        List<E> objects;
        try {
            ObjectMapper mapper = new ObjectMapper()
                    .configure(DeserializationFeature.FAIL_ON_UNKNOWN_PROPERTIES, false)
                    .setVisibility(PropertyAccessor.GETTER, JsonAutoDetect.Visibility.NONE)
                    .setVisibility(PropertyAccessor.IS_GETTER, JsonAutoDetect.Visibility.NONE)
                    .setVisibility(PropertyAccessor.SETTER, JsonAutoDetect.Visibility.NONE)
                    .setVisibility(PropertyAccessor.FIELD, JsonAutoDetect.Visibility.ANY);
            objects = mapper.readValue(json, mapper.getTypeFactory().constructCollectionType(List.class, clazz));
        } catch (IOException e) {
            // For JSON it cannot map, Realm throws RealmException; this stub wraps the parse error
            // in IllegalArgumentException instead.
            throw new IllegalArgumentException("Could not create JSON array from string", e);
        }
        copyToRealm(objects);
    }

    public void close() {
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm instance can only be closed on the thread it was created.");
        }
        if (closed || --references > 0) {
            return;
        }
        if (store.inTransaction()) {
            store.cancel();
        }
        closed = true;
        OPEN.get().remove(configuration);
    }

    void checkIfValid() {
        if (closed) {
            throw new IllegalStateException("This Realm instance has already been closed, making it unusable.");
        }
        if (Thread.currentThread() != thread) {
            throw new IllegalStateException("Realm access from incorrect thread. Realm objects can only be accessed on the thread they were created.");
        }
    }

    private void checkStored(Object object) {
        if (!(object instanceof RealmObject) || ((RealmObject) object).realmStore != store) {
            throw new IllegalArgumentException("Only valid managed objects can be copied from Realm.");
        }
    }
}
