/*
 * Routes per-class object work for a fixed set of 21 model classes. Each method compares the given
 * class against that set in one fixed order and throws whatever n_2.f builds for any class outside
 * it. For the matching class it either does the work inline or forwards it to a method of that
 * class's paired class. a() copies an object graph into a realm by insert or by primary-key
 * update, c() builds detached copies down to a depth, d() fills objects from JSON, and j() builds
 * an instance over a row. Several paths fill the thread-local context in a_2.k, construct an
 * object, then call the context's a().
 */
package io.realm;

import com.evtanor.ldsmobile.data.managers.config.Dealer;
import com.evtanor.ldsmobile.data.managers.config.Market;
import com.evtanor.ldsmobile.data.managers.security.User;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.data.model.DatNumber;
import com.evtanor.ldsmobile.data.model.Discrepancy;
import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.data.model.Operation;
import com.evtanor.ldsmobile.data.model.OrderClass;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.PaymentCode;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.data.model.SyncInfo;
import com.evtanor.ldsmobile.data.model.UnitCode;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;

import dates.DateStrings;

import io.realm.annotations.RealmModule;
import io.realm.internal.OsObjectSchemaInfo;
import io.realm.internal.OsSchemaInfo;
import io.realm.internal.Table;
import io.realm.internal.UncheckedRow;
import io.realm.internal.objectstore.OsObjectBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Carries the Realm library's RealmModule annotation. Every method below handles exactly the 21
 * classes listed in the static set a, and no others.
 */
@RealmModule
class DefaultRealmModuleMediator extends io.realm.internal.n_2 {

    /**
     * Holds the 21 model classes this mediator accepts. g() returns this set unchanged, and each
     * dispatch chain below tests the same 21 classes. The set is wrapped as unmodifiable, so a
     * caller that tries to add or remove a class gets UnsupportedOperationException and cannot
     * change what any later caller sees.
     */
    public static final Set<Class<? extends z_2>> a;
    static {
        // Capacity 21 rounds up to a 32-slot table that holds up to 24 entries at the default load
        // factor, so the 21 adds below never resize it. A HashSet keeps no order, so the order of
        // these adds has no effect on lookups and need not match the dispatch order used by the
        // methods.
        HashSet modelClasses = new HashSet<>(21);
        modelClasses.add(User.class);
        modelClasses.add(Dealer.class);
        modelClasses.add(Market.class);
        modelClasses.add(PurchaseOrder.class);
        modelClasses.add(StockCounting.class);
        modelClasses.add(GoodsReceivingLine.class);
        modelClasses.add(StockCountingLine.class);
        modelClasses.add(Part.class);
        modelClasses.add(GoodsReceiving.class);
        modelClasses.add(PurchaseOrderLine.class);
        modelClasses.add(Customer.class);
        modelClasses.add(WorkOrder.class);
        modelClasses.add(DatNumber.class);
        modelClasses.add(OrderClass.class);
        modelClasses.add(SyncInfo.class);
        modelClasses.add(UnitCode.class);
        modelClasses.add(Discrepancy.class);
        modelClasses.add(WorkOrderLine.class);
        modelClasses.add(Operation.class);
        modelClasses.add(Vehicle.class);
        modelClasses.add(PaymentCode.class);
        // Wrapped once when the class loads, so g() can hand out the same instance on every call
        // without copying it. The local HashSet is never exposed, so the wrapper is the only way
        // to reach the contents.
        a = Collections.unmodifiableSet(modelClasses);
    }

    /**
     * Takes no arguments and sets no fields. All per-class data comes from the static set and from
     * the classes each method dispatches to.
     */
    public DefaultRealmModuleMediator() {}

    /**
     * Copies obj into realm and returns the object to use from then on. User, Dealer, Market,
     * PurchaseOrder, StockCounting, Part and GoodsReceiving are handled inline here. The other
     * fourteen classes go to the c method of their paired class with the same realm, column info,
     * object, update flag, cache and flags. cache maps each source object to the object made for
     * it, so an object met twice in one call is copied once. With update set, User, PurchaseOrder,
     * StockCounting and GoodsReceiving first look up a row by primary key and rewrite it if one
     * exists.
     */
    @Override
    public <E extends z_2> E a(s_2 realm, E obj, boolean update, Map<z_2, io.realm.internal.m_2> cache, Set<k_2> flags) {
        // Kept as a raw Class so that each branch can end with clazz.cast and return the object as
        // E, whichever model class matched.
        Class clazz;
        // An m_2 is matched against the model classes by its superclass, and any other object by
        // its own runtime class. For example, a plain User instance matches the User branch
        // directly. A subclass of a model class that is not an m_2 matches no branch and reaches
        // the throw at the end of the chain.
        if (obj instanceof io.realm.internal.m_2) {
            clazz = obj.getClass().getSuperclass();
        } else {
            clazz = obj.getClass();
        }
        // The test for User is computed before the chain starts. The four variables after it hold
        // the object made over an existing row when an update lookup finds one. Each of them is
        // set only in its own class's branch and is read only after the builder has rewritten that
        // row.
        boolean isUser = clazz.equals(User.class);
        m0_2 existingUser = null;
        j1_2 existingOrder = null;
        n1_2 existingCounting = null;
        x0_2 existingReceiving = null;
        // User has a string primary key, id, so this branch supports update. A row that already
        // has the same id is rewritten column by column; otherwise a new row is built and a new
        // object is attached to it.
        if (isUser) {
            // a() is called on the schema before its f is read, and every branch in this file
            // follows that order. The returned column info supplies the column keys f to m that
            // are passed to the builder, and its f also serves as the key column for the lookup.
            f0_2 schema = realm.l;
            schema.a();
            m0_2.a_2 columnInfo = (m0_2.a_2) schema.f.a(User.class);
            n0_2 user = (User) obj;
            OsObjectSchemaInfo schemaInfo = m0_2.f;
            // An input that is an m_2 attached to a realm is checked before anything is read or
            // written. An m_2 whose proxy.a().e is null skips this check and is copied like any
            // other input.
            if (user instanceof io.realm.internal.m_2) {
                io.realm.internal.m_2 proxy = (io.realm.internal.m_2) user;
                if (proxy.a().e != null) {
                    a_2 proxyRealm = proxy.a().e;
                    // A mismatch between the b values of the two realms stops the copy with
                    // IllegalArgumentException before any table is touched. The message describes
                    // this as objects from Realm instances on other threads, and the cache is left
                    // unchanged.
                    if (proxyRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    // When the e.c values of the two realms are equal, the input object itself is
                    // returned. No cache entry is added and nothing is written. When they differ,
                    // the input falls through and is copied like any other object.
                    if (proxyRealm.e.c.equals(realm.e.c)) {
                        return (E) clazz.cast(user);
                    }
                }
            }
            // The thread-local context is fetched once here and used only by the update lookup.
            // The insert path further down reads the holder again through its own local variable.
            ThreadLocal objectContextHolder = a_2.k;
            a_2.c_2 objectContext = (a_2.c_2) objectContextHolder.get();
            // A source already in the cache was handled earlier in this same call, so its earlier
            // result is returned and no second row is made. This keeps two references to one
            // source pointing at one copy.
            io.realm.internal.m_2 cachedProxy = cache.get(user);
            if (cachedProxy != null) {
                user = (User) cachedProxy;
            } else {
                // When updating, look up an existing row by primary key
                if (update) {
                    Table table = realm.l.g(User.class);
                    // Column f of the User column info is the primary key column, and both lookups
                    // below read it.
                    long pkColumn = columnInfo.f;
                    String primaryKey = user.realmGet$id();
                    long rowIndex;
                    // A null id is looked up with table.f and any other id with table.g. Both
                    // results are compared against -1, which stands for no matching row.
                    if (primaryKey == null) {
                        rowIndex = table.f(pkColumn);
                    } else {
                        rowIndex = table.g(pkColumn, primaryKey);
                    }
                    // When no row has this id, the copy becomes an insert for this object only.
                    // update is a parameter, so setting it to false here changes neither the
                    // caller's value nor any other branch.
                    if (rowIndex == -1L) {
                        update = false;
                    } else {
                        // The context receives the realm, the found row, the column info, false
                        // and an empty exclusion list before new m0_2() runs. Its a() is in the
                        // finally block, so it runs even if the row fetch or the constructor
                        // throws.
                        try {
                            UncheckedRow row = table.p(rowIndex);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.a = realm;
                            objectContext.b = row;
                            objectContext.c = columnInfo;
                            objectContext.d = false;
                            objectContext.e = excludeFields;
                            // The object built while the context holds the found row goes into the
                            // cache for this source before any column is rewritten. It is also the
                            // object the method returns on the update path.
                            existingUser = new m0_2();
                            ((Map) cache).put(user, existingUser);
                        } finally {
                            objectContext.a();
                        }
                    }
                }
                // update is still true here only when the lookup above found a row. In that case
                // every User column, including the key, is written again from the source values.
                if (update) {
                    Table table = realm.l.g(User.class);
                    // The builder is created from the table, columnInfo.e and the caller's flags.
                    // The same three arguments are used for every builder in this method.
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.R(columnInfo.f, user.realmGet$id());
                    builder.R(columnInfo.g, user.realmGet$password());
                    builder.R(columnInfo.h, user.realmGet$accessToken());
                    builder.R(columnInfo.i, user.realmGet$refreshToken());
                    builder.d(columnInfo.j, user.realmGet$authenticated());
                    builder.d(columnInfo.k, user.realmGet$authorized());
                    builder.F(columnInfo.l, user.realmGet$lastIdleStartTime());
                    builder.F(columnInfo.m, user.realmGet$lastIdleEndTime());
                    // a0() is the last builder call on the update path, and its result is not
                    // used. existingUser was created before the writes and is the object returned.
                    builder.a0();
                    user = existingUser;
                } else {
                    io.realm.internal.m_2 cachedCopy = cache.get(user);
                    if (cachedCopy != null) {
                        user = (User) cachedCopy;
                    } else {
                        Table table = realm.l.g(User.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.R(columnInfo.f, user.realmGet$id());
                        builder.R(columnInfo.g, user.realmGet$password());
                        builder.R(columnInfo.h, user.realmGet$accessToken());
                        builder.R(columnInfo.i, user.realmGet$refreshToken());
                        builder.d(columnInfo.j, user.realmGet$authenticated());
                        builder.d(columnInfo.k, user.realmGet$authorized());
                        builder.F(columnInfo.l, user.realmGet$lastIdleStartTime());
                        builder.F(columnInfo.m, user.realmGet$lastIdleEndTime());
                        // Y() returns the row built from the eight values set above. A context is
                        // then read from a_2.k and filled with that row so that the new m0_2 is
                        // created over it.
                        UncheckedRow row = builder.Y();
                        a_2.c_2 newContext = (a_2.c_2) objectContextHolder.get();
                        // The schema is reached through realm.F() here rather than realm.l. a() is
                        // still called on it before its f supplies the column info for the new
                        // object.
                        f0_2 realmSchema = realm.F();
                        realmSchema.a();
                        io.realm.internal.c_2 newColumnInfo = realmSchema.f.a(User.class);
                        List<String> excludeFields = Collections.emptyList();
                        newContext.a = realm;
                        newContext.b = row;
                        newContext.c = newColumnInfo;
                        newContext.d = false;
                        newContext.e = excludeFields;
                        n0_2 managedUser = new m0_2();
                        newContext.a();
                        ((Map) cache).put(user, managedUser);
                        // The new object was put in the cache under its source just before this
                        // line. A later reference to the same User in this call therefore resolves
                        // to it instead of making another row.
                        user = managedUser;
                    }
                }
            }
            // By this point user holds the cached object, the object made over the found row, or a
            // newly built one. Whichever it is, it is cast to the requested class and returned.
            return (E) clazz.cast(user);
        }
        // Dealer has no key lookup in this method, so update is never read in this branch. A
        // Dealer that is not returned by the realm check and is not in the cache always gets a new
        // row with its four fields.
        if (clazz.equals(Dealer.class)) {
            f0_2 schema = realm.l;
            schema.a();
            i0_2.a_2 columnInfo = (i0_2.a_2) schema.f.a(Dealer.class);
            j0_2 dealer = (Dealer) obj;
            OsObjectSchemaInfo schemaInfo = i0_2.f;
            if (dealer instanceof io.realm.internal.m_2) {
                io.realm.internal.m_2 proxy = (io.realm.internal.m_2) dealer;
                if (proxy.a().e != null) {
                    a_2 proxyRealm = proxy.a().e;
                    // This is the same two-step realm check as in the User branch. A b mismatch
                    // throws IllegalArgumentException, and equal e.c values return the input
                    // unchanged.
                    if (proxyRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (proxyRealm.e.c.equals(realm.e.c)) {
                        return (E) clazz.cast(dealer);
                    }
                }
            }
            ThreadLocal objectContextHolder = a_2.k;
            a_2.c_2 objectContext = (a_2.c_2) objectContextHolder.get();
            // Reuse is decided only by the cache. A Dealer found there is returned as it stands;
            // any other Dealer is inserted.
            io.realm.internal.m_2 cachedProxy = cache.get(dealer);
            if (cachedProxy != null) {
                dealer = (Dealer) cachedProxy;
            } else {
                io.realm.internal.m_2 cachedCopy = cache.get(dealer);
                if (cachedCopy != null) {
                    dealer = (Dealer) cachedCopy;
                } else {
                    Table table = realm.l.g(Dealer.class);
                    // All four Dealer columns, dealerId, dealerName, licenseKey and dealerDefault,
                    // go into one builder before Y() creates the row.
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.R(columnInfo.f, dealer.realmGet$dealerId());
                    builder.R(columnInfo.g, dealer.realmGet$dealerName());
                    builder.R(columnInfo.h, dealer.realmGet$licenseKey());
                    builder.d(columnInfo.i, dealer.realmGet$dealerDefault());
                    // Y() gives the new row. The lines that follow attach a new i0_2 to it through
                    // the context, in the same order as the User insert.
                    UncheckedRow row = builder.Y();
                    a_2.c_2 newContext = (a_2.c_2) objectContextHolder.get();
                    f0_2 realmSchema = realm.F();
                    realmSchema.a();
                    io.realm.internal.c_2 newColumnInfo = realmSchema.f.a(Dealer.class);
                    List<String> excludeFields = Collections.emptyList();
                    newContext.a = realm;
                    newContext.b = row;
                    newContext.c = newColumnInfo;
                    newContext.d = false;
                    newContext.e = excludeFields;
                    j0_2 managedDealer = new i0_2();
                    newContext.a();
                    ((Map) cache).put(dealer, managedDealer);
                    dealer = managedDealer;
                }
            }
            // The returned object is either the cached one or the new one. The new one was cached
            // under its source before this line.
            return (E) clazz.cast(dealer);
        }
        // Market follows the Dealer flow with only two fields, marketId and marketName. It has no
        // key lookup, so update has no effect in this branch.
        if (clazz.equals(Market.class)) {
            f0_2 schema = realm.l;
            schema.a();
            k0_2.a_2 columnInfo = (k0_2.a_2) schema.f.a(Market.class);
            l0_2 market = (Market) obj;
            OsObjectSchemaInfo schemaInfo = k0_2.f;
            if (market instanceof io.realm.internal.m_2) {
                io.realm.internal.m_2 proxy = (io.realm.internal.m_2) market;
                if (proxy.a().e != null) {
                    a_2 proxyRealm = proxy.a().e;
                    if (proxyRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (proxyRealm.e.c.equals(realm.e.c)) {
                        return (E) clazz.cast(market);
                    }
                }
            }
            ThreadLocal objectContextHolder = a_2.k;
            a_2.c_2 objectContext = (a_2.c_2) objectContextHolder.get();
            io.realm.internal.m_2 cachedProxy = cache.get(market);
            if (cachedProxy != null) {
                market = (Market) cachedProxy;
            } else {
                io.realm.internal.m_2 cachedCopy = cache.get(market);
                if (cachedCopy != null) {
                    market = (Market) cachedCopy;
                } else {
                    // Both Market columns are set before Y(), so the row already holds both values
                    // when the new k0_2 is attached to it.
                    Table table = realm.l.g(Market.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.R(columnInfo.f, market.realmGet$marketId());
                    builder.R(columnInfo.g, market.realmGet$marketName());
                    UncheckedRow row = builder.Y();
                    a_2.c_2 newContext = (a_2.c_2) objectContextHolder.get();
                    f0_2 realmSchema = realm.F();
                    realmSchema.a();
                    io.realm.internal.c_2 newColumnInfo = realmSchema.f.a(Market.class);
                    List<String> excludeFields = Collections.emptyList();
                    newContext.a = realm;
                    newContext.b = row;
                    newContext.c = newColumnInfo;
                    newContext.d = false;
                    newContext.e = excludeFields;
                    l0_2 managedMarket = new k0_2();
                    newContext.a();
                    ((Map) cache).put(market, managedMarket);
                    market = managedMarket;
                }
            }
            return (E) clazz.cast(market);
        }
        // PurchaseOrder has a numeric key, purchaseOrderNo, and a lines list of PurchaseOrderLine.
        // On update with a matching row, the scalars and the lines column are rewritten through
        // the builder. Otherwise a new row is built, and the lines are added to the new object's
        // own list afterwards.
        if (clazz.equals(PurchaseOrder.class)) {
            f0_2 schema = realm.l;
            schema.a();
            j1_2.a_2 columnInfo = (j1_2.a_2) schema.f.a(PurchaseOrder.class);
            k1_2 order = (PurchaseOrder) obj;
            OsObjectSchemaInfo schemaInfo = j1_2.g;
            if (order instanceof io.realm.internal.m_2) {
                io.realm.internal.m_2 proxy = (io.realm.internal.m_2) order;
                if (proxy.a().e != null) {
                    a_2 proxyRealm = proxy.a().e;
                    if (proxyRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (proxyRealm.e.c.equals(realm.e.c)) {
                        return (E) clazz.cast(order);
                    }
                }
            }
            ThreadLocal objectContextHolder = a_2.k;
            a_2.c_2 objectContext = (a_2.c_2) objectContextHolder.get();
            io.realm.internal.m_2 cachedProxy = cache.get(order);
            if (cachedProxy != null) {
                order = (PurchaseOrder) cachedProxy;
            } else {
                // updateExisting starts from update and becomes false only when the key lookup
                // misses. update itself keeps the caller's value and is later passed to the line
                // copies on the insert path. For example, with update true and no row for order
                // 42, the order is inserted, yet h1_2.c still receives true for each of its lines.
                boolean updateExisting;
                if (update) {
                    Table table = realm.l.g(PurchaseOrder.class);
                    long pkColumn = columnInfo.f;
                    // The key is read as a Number. A null key goes to table.f; otherwise its
                    // longValue() goes to table.e, so purchaseOrderNo 42 is looked up as 42L.
                    Number primaryKey = order.realmGet$purchaseOrderNo();
                    long rowIndex;
                    if (primaryKey == null) {
                        rowIndex = table.f(pkColumn);
                    } else {
                        rowIndex = table.e(pkColumn, primaryKey.longValue());
                    }
                    // -1 means no row has this order number, so the order is inserted instead of
                    // updated.
                    if (rowIndex == -1L) {
                        updateExisting = false;
                    } else {
                        try {
                            UncheckedRow row = table.p(rowIndex);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.a = realm;
                            objectContext.b = row;
                            objectContext.c = columnInfo;
                            objectContext.d = false;
                            objectContext.e = excludeFields;
                            // The object made over the found row is cached for this order before
                            // the lines are resolved. A line whose copy reaches this same order
                            // through the cache therefore gets this object.
                            existingOrder = new j1_2();
                            ((Map) cache).put(order, existingOrder);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                }
                // This path rewrites the found row: every scalar column, plus the lines column l,
                // goes through one builder. existingOrder, cached during the lookup, is what the
                // branch returns.
                if (updateExisting) {
                    Table table = realm.l.g(PurchaseOrder.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.F(columnInfo.f, order.realmGet$purchaseOrderNo());
                    builder.s(columnInfo.g, order.realmGet$createdDate());
                    builder.s(columnInfo.h, order.realmGet$closedDate());
                    builder.v(columnInfo.i, order.realmGet$orderClass());
                    builder.R(columnInfo.j, order.realmGet$notes());
                    builder.R(columnInfo.k, order.realmGet$createdBy());
                    // The lines are resolved into a new x. A line already in the cache is reused;
                    // any other line is copied by h1_2.c with update passed as true, not as the
                    // caller's flag.
                    x<PurchaseOrderLine> lines = order.realmGet$lines();
                    if (lines != null) {
                        // A raw x is used so that cached values and results from h1_2.c can both
                        // be added to it after their casts.
                        x managedLines = new x<>();
                        for (int i = 0; i < lines.size(); i++) {
                            PurchaseOrderLine line = lines.get(i);
                            PurchaseOrderLine cachedLine = (PurchaseOrderLine) cache.get(line);
                            if (cachedLine != null) {
                                managedLines.add(cachedLine);
                            } else {
                                f0_2 lineSchema = realm.l;
                                lineSchema.a();
                                // The PurchaseOrderLine column info is read for each line after
                                // a() on the schema. It is passed to h1_2.c together with the
                                // shared cache and flags, so a line object is copied at most once
                                // across the whole call.
                                managedLines.add(h1_2.c(realm, (h1_2.a_2) lineSchema.f.a(PurchaseOrderLine.class), line, true, cache, flags));
                            }
                        }
                        // The full list goes into column l in a single builder call, after every
                        // line has been resolved.
                        builder.M(columnInfo.l, managedLines);
                    } else {
                        // A null source list is not skipped: column l is given a new empty x
                        // instead.
                        builder.M(columnInfo.l, new x<>());
                    }
                    builder.d(columnInfo.m, order.realmGet$sync());
                    builder.s(columnInfo.n, order.realmGet$lastSyncDate());
                    builder.R(columnInfo.o, order.realmGet$status());
                    // a0() is called only after column l has been set, so the lines are part of
                    // the same builder as the scalar columns.
                    builder.a0();
                    order = existingOrder;
                } else {
                    io.realm.internal.m_2 cachedCopy = cache.get(order);
                    if (cachedCopy != null) {
                        order = (PurchaseOrder) cachedCopy;
                    } else {
                        // The insert builder sets every column except l. The lines are added
                        // through the new object's own list once that object exists and has been
                        // cached.
                        Table table = realm.l.g(PurchaseOrder.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.F(columnInfo.f, order.realmGet$purchaseOrderNo());
                        builder.s(columnInfo.g, order.realmGet$createdDate());
                        builder.s(columnInfo.h, order.realmGet$closedDate());
                        builder.v(columnInfo.i, order.realmGet$orderClass());
                        builder.R(columnInfo.j, order.realmGet$notes());
                        builder.R(columnInfo.k, order.realmGet$createdBy());
                        builder.d(columnInfo.m, order.realmGet$sync());
                        builder.s(columnInfo.n, order.realmGet$lastSyncDate());
                        builder.R(columnInfo.o, order.realmGet$status());
                        // Y() returns the new order row. A new j1_2 is then attached to it through
                        // a freshly filled context.
                        UncheckedRow row = builder.Y();
                        a_2.c_2 newContext = (a_2.c_2) objectContextHolder.get();
                        f0_2 realmSchema = realm.F();
                        realmSchema.a();
                        io.realm.internal.c_2 newColumnInfo = realmSchema.f.a(PurchaseOrder.class);
                        List<String> excludeFields = Collections.emptyList();
                        newContext.a = realm;
                        newContext.b = row;
                        newContext.c = newColumnInfo;
                        newContext.d = false;
                        newContext.e = excludeFields;
                        j1_2 managedOrder = new j1_2();
                        newContext.a();
                        ((Map) cache).put(order, managedOrder);
                        // The order is cached before its lines are copied. A line whose copy
                        // reaches this same order through the cache therefore gets this object and
                        // not a second order row.
                        x<PurchaseOrderLine> lines = order.realmGet$lines();
                        // On this path a null source list leaves the new object's list untouched,
                        // whereas the update path writes an empty list to column l.
                        if (lines != null) {
                            x<PurchaseOrderLine> managedLines = managedOrder.realmGet$lines();
                            // The list is cleared first so that it ends up holding exactly the
                            // source lines in source order. For example, three source lines give
                            // three managed entries at indexes 0 to 2.
                            managedLines.clear();
                            for (int i = 0; i < lines.size(); i++) {
                                PurchaseOrderLine line = lines.get(i);
                                PurchaseOrderLine cachedLine = (PurchaseOrderLine) cache.get(line);
                                if (cachedLine != null) {
                                    managedLines.add(cachedLine);
                                } else {
                                    f0_2 lineSchema = realm.l;
                                    lineSchema.a();
                                    // Lines copied on the insert path receive the caller's update
                                    // flag, not the fixed true used on the update path.
                                    managedLines.add(h1_2.c(realm, (h1_2.a_2) lineSchema.f.a(PurchaseOrderLine.class), line, update, cache, flags));
                                }
                            }
                        }
                        // The returned order is the newly built object, with its lines already in
                        // place.
                        order = managedOrder;
                    }
                }
            }
            // The cast covers all three outcomes: a cached order, the object made over the found
            // row, or the new one.
            return (E) clazz.cast(order);
        }
        // StockCounting has the same shape as PurchaseOrder. Its numeric key is scNumber, its
        // lines list holds StockCountingLine copied through l1_2.c, and column k holds the lines.
        if (clazz.equals(StockCounting.class)) {
            f0_2 schema = realm.l;
            schema.a();
            n1_2.a_2 columnInfo = (n1_2.a_2) schema.f.a(StockCounting.class);
            o1_2 counting = (StockCounting) obj;
            OsObjectSchemaInfo schemaInfo = n1_2.g;
            if (counting instanceof io.realm.internal.m_2) {
                io.realm.internal.m_2 proxy = (io.realm.internal.m_2) counting;
                if (proxy.a().e != null) {
                    a_2 proxyRealm = proxy.a().e;
                    if (proxyRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (proxyRealm.e.c.equals(realm.e.c)) {
                        return (E) clazz.cast(counting);
                    }
                }
            }
            ThreadLocal objectContextHolder = a_2.k;
            a_2.c_2 objectContext = (a_2.c_2) objectContextHolder.get();
            io.realm.internal.m_2 cachedProxy = cache.get(counting);
            if (cachedProxy != null) {
                counting = (StockCounting) cachedProxy;
            } else {
                boolean updateExisting;
                if (update) {
                    Table table = realm.l.g(StockCounting.class);
                    long pkColumn = columnInfo.f;
                    // scNumber is looked up the same way as purchaseOrderNo. A null value goes to
                    // table.f, and a number goes to table.e by its long value.
                    Number primaryKey = counting.realmGet$scNumber();
                    long rowIndex;
                    if (primaryKey == null) {
                        rowIndex = table.f(pkColumn);
                    } else {
                        rowIndex = table.e(pkColumn, primaryKey.longValue());
                    }
                    // A miss sets updateExisting to false, and update keeps its value for the line
                    // copies further down.
                    if (rowIndex == -1L) {
                        updateExisting = false;
                    } else {
                        try {
                            UncheckedRow row = table.p(rowIndex);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.a = realm;
                            objectContext.b = row;
                            objectContext.c = columnInfo;
                            objectContext.d = false;
                            objectContext.e = excludeFields;
                            existingCounting = new n1_2();
                            ((Map) cache).put(counting, existingCounting);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                }
                // This path rewrites the found StockCounting row, lines included, and returns
                // existingCounting, which was cached during the lookup.
                if (updateExisting) {
                    Table table = realm.l.g(StockCounting.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.F(columnInfo.f, counting.realmGet$scNumber());
                    builder.s(columnInfo.g, counting.realmGet$createdDate());
                    builder.R(columnInfo.h, counting.realmGet$createdBy());
                    builder.R(columnInfo.i, counting.realmGet$modifiedBy());
                    builder.s(columnInfo.j, counting.realmGet$modifiedDate());
                    // Cached lines are reused, and the others go through l1_2.c with update passed
                    // as true. The finished list is written to column k in one call.
                    x<StockCountingLine> lines = counting.realmGet$lines();
                    if (lines != null) {
                        x managedLines = new x<>();
                        for (int i = 0; i < lines.size(); i++) {
                            StockCountingLine line = lines.get(i);
                            StockCountingLine cachedLine = (StockCountingLine) cache.get(line);
                            if (cachedLine != null) {
                                managedLines.add(cachedLine);
                            } else {
                                f0_2 lineSchema = realm.l;
                                lineSchema.a();
                                managedLines.add(l1_2.c(realm, (l1_2.a_2) lineSchema.f.a(StockCountingLine.class), line, true, cache, flags));
                            }
                        }
                        builder.M(columnInfo.k, managedLines);
                    } else {
                        // When the source has no list, column k still receives a new empty x.
                        builder.M(columnInfo.k, new x<>());
                    }
                    builder.s(columnInfo.l, counting.realmGet$lastSyncDate());
                    builder.R(columnInfo.m, counting.realmGet$status());
                    builder.a0();
                    counting = existingCounting;
                } else {
                    io.realm.internal.m_2 cachedCopy = cache.get(counting);
                    if (cachedCopy != null) {
                        counting = (StockCounting) cachedCopy;
                    } else {
                        // The insert sets every StockCounting column except k. The lines are
                        // appended to the new object's list after the object has been cached.
                        Table table = realm.l.g(StockCounting.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.F(columnInfo.f, counting.realmGet$scNumber());
                        builder.s(columnInfo.g, counting.realmGet$createdDate());
                        builder.R(columnInfo.h, counting.realmGet$createdBy());
                        builder.R(columnInfo.i, counting.realmGet$modifiedBy());
                        builder.s(columnInfo.j, counting.realmGet$modifiedDate());
                        builder.s(columnInfo.l, counting.realmGet$lastSyncDate());
                        builder.R(columnInfo.m, counting.realmGet$status());
                        UncheckedRow row = builder.Y();
                        a_2.c_2 newContext = (a_2.c_2) objectContextHolder.get();
                        f0_2 realmSchema = realm.F();
                        realmSchema.a();
                        io.realm.internal.c_2 newColumnInfo = realmSchema.f.a(StockCounting.class);
                        List<String> excludeFields = Collections.emptyList();
                        newContext.a = realm;
                        newContext.b = row;
                        newContext.c = newColumnInfo;
                        newContext.d = false;
                        newContext.e = excludeFields;
                        n1_2 managedCounting = new n1_2();
                        newContext.a();
                        ((Map) cache).put(counting, managedCounting);
                        x<StockCountingLine> lines = counting.realmGet$lines();
                        if (lines != null) {
                            x<StockCountingLine> managedLines = managedCounting.realmGet$lines();
                            // Clearing first leaves one entry per source line, in source order,
                            // and nothing else.
                            managedLines.clear();
                            for (int i = 0; i < lines.size(); i++) {
                                StockCountingLine line = lines.get(i);
                                StockCountingLine cachedLine = (StockCountingLine) cache.get(line);
                                if (cachedLine != null) {
                                    managedLines.add(cachedLine);
                                } else {
                                    f0_2 lineSchema = realm.l;
                                    lineSchema.a();
                                    // New lines copied here receive the caller's update flag.
                                    managedLines.add(l1_2.c(realm, (l1_2.a_2) lineSchema.f.a(StockCountingLine.class), line, update, cache, flags));
                                }
                            }
                        }
                        counting = managedCounting;
                    }
                }
            }
            return (E) clazz.cast(counting);
        }
        // GoodsReceivingLine has no inline body. v0_2.c receives the realm, its column info, the
        // object, update, cache and flags, and its result is cast to the requested class.
        if (clazz.equals(GoodsReceivingLine.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(v0_2.c(realm, (v0_2.a_2) schema.f.a(GoodsReceivingLine.class), (GoodsReceivingLine) obj, update, cache, flags));
        }
        // This is the same l1_2.c used for StockCounting lines. Because the cache is shared, a
        // StockCountingLine copied directly and the same one reached through a StockCounting map
        // to one result within a single call.
        if (clazz.equals(StockCountingLine.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(l1_2.c(realm, (l1_2.a_2) schema.f.a(StockCountingLine.class), (StockCountingLine) obj, update, cache, flags));
        }
        // Part has no key lookup, so like Dealer it ignores update. Its twelve fields are written
        // in one builder before Y() creates the row.
        if (clazz.equals(Part.class)) {
            f0_2 schema = realm.l;
            schema.a();
            d1_2.a_2 columnInfo = (d1_2.a_2) schema.f.a(Part.class);
            e1_2 part = (Part) obj;
            OsObjectSchemaInfo schemaInfo = d1_2.f;
            if (part instanceof io.realm.internal.m_2) {
                io.realm.internal.m_2 proxy = (io.realm.internal.m_2) part;
                if (proxy.a().e != null) {
                    a_2 proxyRealm = proxy.a().e;
                    if (proxyRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (proxyRealm.e.c.equals(realm.e.c)) {
                        return (E) clazz.cast(part);
                    }
                }
            }
            ThreadLocal objectContextHolder = a_2.k;
            a_2.c_2 objectContext = (a_2.c_2) objectContextHolder.get();
            io.realm.internal.m_2 cachedProxy = cache.get(part);
            if (cachedProxy != null) {
                part = (Part) cachedProxy;
            } else {
                io.realm.internal.m_2 cachedCopy = cache.get(part);
                if (cachedCopy != null) {
                    part = (Part) cachedCopy;
                } else {
                    Table table = realm.l.g(Part.class);
                    // Every Part column, lockedByStockCountingId included, goes into the builder,
                    // so the new row is complete before the d1_2 is attached to it.
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.R(columnInfo.f, part.realmGet$productCode());
                    builder.R(columnInfo.g, part.realmGet$partNumber());
                    builder.R(columnInfo.h, part.realmGet$description());
                    builder.u(columnInfo.i, part.realmGet$stockOnHand());
                    builder.R(columnInfo.j, part.realmGet$bin());
                    builder.R(columnInfo.k, part.realmGet$uom());
                    builder.d(columnInfo.l, part.realmGet$initLoad());
                    builder.u(columnInfo.m, part.realmGet$localStock());
                    builder.d(columnInfo.n, part.realmGet$sync());
                    builder.s(columnInfo.o, part.realmGet$lastSyncDate());
                    builder.d(columnInfo.p, part.realmGet$lockedByStockCounting());
                    builder.F(columnInfo.q, part.realmGet$lockedByStockCountingId());
                    UncheckedRow row = builder.Y();
                    a_2.c_2 newContext = (a_2.c_2) objectContextHolder.get();
                    f0_2 realmSchema = realm.F();
                    realmSchema.a();
                    io.realm.internal.c_2 newColumnInfo = realmSchema.f.a(Part.class);
                    List<String> excludeFields = Collections.emptyList();
                    newContext.a = realm;
                    newContext.b = row;
                    newContext.c = newColumnInfo;
                    newContext.d = false;
                    newContext.e = excludeFields;
                    e1_2 managedPart = new d1_2();
                    newContext.a();
                    ((Map) cache).put(part, managedPart);
                    part = managedPart;
                }
            }
            return (E) clazz.cast(part);
        }
        // GoodsReceiving uses a string key, grNumber, looked up in the same way as the User id.
        // Its lines list holds GoodsReceivingLine, copied through v0_2.c. In all other respects it
        // follows the PurchaseOrder flow.
        if (clazz.equals(GoodsReceiving.class)) {
            f0_2 schema = realm.l;
            schema.a();
            x0_2.a_2 columnInfo = (x0_2.a_2) schema.f.a(GoodsReceiving.class);
            y0 receiving = (GoodsReceiving) obj;
            OsObjectSchemaInfo schemaInfo = x0_2.g;
            if (receiving instanceof io.realm.internal.m_2) {
                io.realm.internal.m_2 proxy = (io.realm.internal.m_2) receiving;
                if (proxy.a().e != null) {
                    a_2 proxyRealm = proxy.a().e;
                    if (proxyRealm.b != realm.b) {
                        throw new IllegalArgumentException("Objects which belong to Realm instances in other threads cannot be copied into this Realm instance.");
                    }
                    if (proxyRealm.e.c.equals(realm.e.c)) {
                        return (E) clazz.cast(receiving);
                    }
                }
            }
            ThreadLocal objectContextHolder = a_2.k;
            a_2.c_2 objectContext = (a_2.c_2) objectContextHolder.get();
            io.realm.internal.m_2 cachedProxy = cache.get(receiving);
            if (cachedProxy != null) {
                receiving = (GoodsReceiving) cachedProxy;
            } else {
                boolean updateExisting;
                if (update) {
                    Table table = realm.l.g(GoodsReceiving.class);
                    long pkColumn = columnInfo.f;
                    // A null grNumber is looked up with table.f and any other value with table.g.
                    // A result of -1 leads to an insert.
                    String primaryKey = receiving.realmGet$grNumber();
                    long rowIndex;
                    if (primaryKey == null) {
                        rowIndex = table.f(pkColumn);
                    } else {
                        rowIndex = table.g(pkColumn, primaryKey);
                    }
                    if (rowIndex == -1L) {
                        updateExisting = false;
                    } else {
                        try {
                            UncheckedRow row = table.p(rowIndex);
                            List<String> excludeFields = Collections.emptyList();
                            objectContext.a = realm;
                            objectContext.b = row;
                            objectContext.c = columnInfo;
                            objectContext.d = false;
                            objectContext.e = excludeFields;
                            existingReceiving = new x0_2();
                            ((Map) cache).put(receiving, existingReceiving);
                        } finally {
                            objectContext.a();
                        }
                        updateExisting = update;
                    }
                } else {
                    updateExisting = update;
                }
                // This path rewrites the found row, column l included, and returns
                // existingReceiving.
                if (updateExisting) {
                    Table table = realm.l.g(GoodsReceiving.class);
                    OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                    builder.R(columnInfo.f, receiving.realmGet$grNumber());
                    builder.R(columnInfo.g, receiving.realmGet$supplierId());
                    builder.R(columnInfo.h, receiving.realmGet$supplierName());
                    builder.s(columnInfo.i, receiving.realmGet$createdDate());
                    builder.R(columnInfo.j, receiving.realmGet$invoiceNumber());
                    builder.s(columnInfo.k, receiving.realmGet$invoiceDate());
                    // Each line is taken from the cache or copied by v0_2.c with update passed as
                    // true. All of them are then written to column l together.
                    x<GoodsReceivingLine> lines = receiving.realmGet$lines();
                    if (lines != null) {
                        x managedLines = new x<>();
                        for (int i = 0; i < lines.size(); i++) {
                            GoodsReceivingLine line = lines.get(i);
                            GoodsReceivingLine cachedLine = (GoodsReceivingLine) cache.get(line);
                            if (cachedLine != null) {
                                managedLines.add(cachedLine);
                            } else {
                                f0_2 lineSchema = realm.l;
                                lineSchema.a();
                                managedLines.add(v0_2.c(realm, (v0_2.a_2) lineSchema.f.a(GoodsReceivingLine.class), line, true, cache, flags));
                            }
                        }
                        builder.M(columnInfo.l, managedLines);
                    } else {
                        // A null source list still writes a new empty x to column l.
                        builder.M(columnInfo.l, new x<>());
                    }
                    builder.s(columnInfo.m, receiving.realmGet$lastSyncDate());
                    builder.R(columnInfo.n, receiving.realmGet$status());
                    builder.a0();
                    receiving = existingReceiving;
                } else {
                    io.realm.internal.m_2 cachedCopy = cache.get(receiving);
                    if (cachedCopy != null) {
                        receiving = (GoodsReceiving) cachedCopy;
                    } else {
                        // The insert skips column l. The lines are added to the new object's own
                        // list once it has been built and cached.
                        Table table = realm.l.g(GoodsReceiving.class);
                        OsObjectBuilder builder = new OsObjectBuilder(table, columnInfo.e, flags);
                        builder.R(columnInfo.f, receiving.realmGet$grNumber());
                        builder.R(columnInfo.g, receiving.realmGet$supplierId());
                        builder.R(columnInfo.h, receiving.realmGet$supplierName());
                        builder.s(columnInfo.i, receiving.realmGet$createdDate());
                        builder.R(columnInfo.j, receiving.realmGet$invoiceNumber());
                        builder.s(columnInfo.k, receiving.realmGet$invoiceDate());
                        builder.s(columnInfo.m, receiving.realmGet$lastSyncDate());
                        builder.R(columnInfo.n, receiving.realmGet$status());
                        UncheckedRow row = builder.Y();
                        a_2.c_2 newContext = (a_2.c_2) objectContextHolder.get();
                        f0_2 realmSchema = realm.F();
                        realmSchema.a();
                        io.realm.internal.c_2 newColumnInfo = realmSchema.f.a(GoodsReceiving.class);
                        List<String> excludeFields = Collections.emptyList();
                        newContext.a = realm;
                        newContext.b = row;
                        newContext.c = newColumnInfo;
                        newContext.d = false;
                        newContext.e = excludeFields;
                        x0_2 managedReceiving = new x0_2();
                        newContext.a();
                        ((Map) cache).put(receiving, managedReceiving);
                        // The object is cached before its lines are copied, so a nested copy that
                        // reaches this GoodsReceiving through the cache reuses it.
                        x<GoodsReceivingLine> lines = receiving.realmGet$lines();
                        if (lines != null) {
                            x<GoodsReceivingLine> managedLines = managedReceiving.realmGet$lines();
                            managedLines.clear();
                            for (int i = 0; i < lines.size(); i++) {
                                GoodsReceivingLine line = lines.get(i);
                                GoodsReceivingLine cachedLine = (GoodsReceivingLine) cache.get(line);
                                if (cachedLine != null) {
                                    managedLines.add(cachedLine);
                                } else {
                                    f0_2 lineSchema = realm.l;
                                    lineSchema.a();
                                    // New lines copied here receive the caller's update flag.
                                    managedLines.add(v0_2.c(realm, (v0_2.a_2) lineSchema.f.a(GoodsReceivingLine.class), line, update, cache, flags));
                                }
                            }
                        }
                        receiving = managedReceiving;
                    }
                }
            }
            return (E) clazz.cast(receiving);
        }
        // A standalone PurchaseOrderLine goes through the same h1_2.c used for order lines. A line
        // first copied as part of an order and then passed in directly within one call is
        // therefore found in the cache.
        if (clazz.equals(PurchaseOrderLine.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(h1_2.c(realm, (h1_2.a_2) schema.f.a(PurchaseOrderLine.class), (PurchaseOrderLine) obj, update, cache, flags));
        }
        // From Customer down to PaymentCode, every class is copied entirely by its paired class's
        // c method. Each call follows the same pattern: a() on the schema, then the column info
        // from f, then the six arguments.
        if (clazz.equals(Customer.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(o0_2.c(realm, (o0_2.a_2) schema.f.a(Customer.class), (Customer) obj, update, cache, flags));
        }
        if (clazz.equals(WorkOrder.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(x1_2.c(realm, (x1_2.a_2) schema.f.a(WorkOrder.class), (WorkOrder) obj, update, cache, flags));
        }
        if (clazz.equals(DatNumber.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(q0.c(realm, (q0.a_2) schema.f.a(DatNumber.class), (DatNumber) obj, update, cache, flags));
        }
        if (clazz.equals(OrderClass.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(b1_2.c(realm, (b1_2.a_2) schema.f.a(OrderClass.class), (OrderClass) obj, update, cache, flags));
        }
        if (clazz.equals(SyncInfo.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(p1_2.c(realm, (p1_2.a_2) schema.f.a(SyncInfo.class), (SyncInfo) obj, update, cache, flags));
        }
        if (clazz.equals(UnitCode.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(r1_2.c(realm, (r1_2.a_2) schema.f.a(UnitCode.class), (UnitCode) obj, update, cache, flags));
        }
        if (clazz.equals(Discrepancy.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(s0_2.c(realm, (s0_2.a_2) schema.f.a(Discrepancy.class), (Discrepancy) obj, update, cache, flags));
        }
        if (clazz.equals(WorkOrderLine.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(v1_2.c(realm, (v1_2.a_2) schema.f.a(WorkOrderLine.class), (WorkOrderLine) obj, update, cache, flags));
        }
        if (clazz.equals(Operation.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(z0.c(realm, (z0.a_2) schema.f.a(Operation.class), (Operation) obj, update, cache, flags));
        }
        if (clazz.equals(Vehicle.class)) {
            f0_2 schema = realm.l;
            schema.a();
            return (E) clazz.cast(t1_2.c(realm, (t1_2.a_2) schema.f.a(Vehicle.class), (Vehicle) obj, update, cache, flags));
        }
        // PaymentCode is the last class in the set. Any class still unmatched at this point is
        // rejected by throwing what n_2.f builds for it.
        if (!clazz.equals(PaymentCode.class)) {
            throw io.realm.internal.n_2.f(clazz);
        }
        f0_2 schema = realm.l;
        schema.a();
        // PaymentCode is handled by f1_2.c with its column info, in the same way as the delegated
        // classes above it.
        return (E) clazz.cast(f1_2.c(realm, (f1_2.a_2) schema.f.a(PaymentCode.class), (PaymentCode) obj, update, cache, flags));
    }

    /**
     * Builds a new column info object for clazz from osSchemaInfo. It picks the a_2 type nested in
     * the class that e() pairs with clazz, and a new instance is made on every call. A null class
     * throws NullPointerException, and a class outside the set throws the exception from n_2.f.
     */
    @Override
    public io.realm.internal.c_2 b(Class<? extends z_2> clazz, OsSchemaInfo osSchemaInfo) {
        // This null check runs before the first equals call, which would otherwise throw
        // NullPointerException on clazz.equals without the message given here.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (clazz.equals(User.class)) {
            OsObjectSchemaInfo schemaInfo = m0_2.f;
            return new m0_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(Dealer.class)) {
            OsObjectSchemaInfo schemaInfo = i0_2.f;
            return new i0_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(Market.class)) {
            OsObjectSchemaInfo schemaInfo = k0_2.f;
            return new k0_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(PurchaseOrder.class)) {
            OsObjectSchemaInfo schemaInfo = j1_2.g;
            return new j1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(StockCounting.class)) {
            OsObjectSchemaInfo schemaInfo = n1_2.g;
            return new n1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(GoodsReceivingLine.class)) {
            OsObjectSchemaInfo schemaInfo = v0_2.f;
            return new v0_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(StockCountingLine.class)) {
            OsObjectSchemaInfo schemaInfo = l1_2.f;
            return new l1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(Part.class)) {
            OsObjectSchemaInfo schemaInfo = d1_2.f;
            return new d1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(GoodsReceiving.class)) {
            OsObjectSchemaInfo schemaInfo = x0_2.g;
            return new x0_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(PurchaseOrderLine.class)) {
            OsObjectSchemaInfo schemaInfo = h1_2.f;
            return new h1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(Customer.class)) {
            OsObjectSchemaInfo schemaInfo = o0_2.f;
            return new o0_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(WorkOrder.class)) {
            OsObjectSchemaInfo schemaInfo = x1_2.g;
            return new x1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(DatNumber.class)) {
            OsObjectSchemaInfo schemaInfo = q0.f;
            return new q0.a_2(osSchemaInfo);
        }
        if (clazz.equals(OrderClass.class)) {
            OsObjectSchemaInfo schemaInfo = b1_2.f;
            return new b1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(SyncInfo.class)) {
            OsObjectSchemaInfo schemaInfo = p1_2.f;
            return new p1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(UnitCode.class)) {
            OsObjectSchemaInfo schemaInfo = r1_2.f;
            return new r1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(Discrepancy.class)) {
            OsObjectSchemaInfo schemaInfo = s0_2.f;
            return new s0_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(WorkOrderLine.class)) {
            OsObjectSchemaInfo schemaInfo = v1_2.f;
            return new v1_2.a_2(osSchemaInfo);
        }
        if (clazz.equals(Operation.class)) {
            OsObjectSchemaInfo schemaInfo = z0.f;
            return new z0.a_2(osSchemaInfo);
        }
        if (clazz.equals(Vehicle.class)) {
            OsObjectSchemaInfo schemaInfo = t1_2.f;
            return new t1_2.a_2(osSchemaInfo);
        }
        // Any class outside the 21 ends here with the exception from n_2.f.
        if (!clazz.equals(PaymentCode.class)) {
            throw io.realm.internal.n_2.f(clazz);
        }
        OsObjectSchemaInfo schemaInfo = f1_2.f;
        return new f1_2.a_2(osSchemaInfo);
    }

    /**
     * Makes detached copies, walking lines lists down to maxDepth. cache maps each source to a
     * holder with fields a and b. A new entry is made with a set to 0. An entry whose a is 0 or
     * less is returned as it stands, while one whose a is above 0 is refilled and has its a set to
     * 0. A negative maxDepth leaves copy null, and clazz.cast(null) returns null.
     */
    @Override
    public <E extends z_2> E c(E realmObject, int maxDepth, Map<z_2, io.realm.internal.m_2.a_2<z_2>> cache) {
        // The superclass is always used here, unlike a(). An input whose superclass is not one of
        // the 21 classes, such as a plain model instance, reaches the throw at the end.
        Class clazz = realmObject.getClass().getSuperclass();
        boolean isUser = clazz.equals(User.class);
        // copy stays null unless a branch fills it, which is what a negative maxDepth returns.
        b0_2 copy = null;
        // index is declared once for the whole method, but only one class branch runs per call.
        // Each line loop therefore starts from 0.
        int index = 0;
        if (isUser) {
            n0_2 source = (User) realmObject;
            OsObjectSchemaInfo schemaInfo = m0_2.f;
            // With maxDepth below 0, no copy is made and the method returns null.
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                User user;
                // A new User is cached with a set to 0 before its fields are copied. A reference
                // met again during this same copy therefore resolves to the same object.
                if (cachedObject == null) {
                    user = new User();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, user));
                    copy = user;
                } else {
                    // When the cached holder's a is 0 or less, the object in b is returned without
                    // reading the source fields again.
                    if (cachedObject.a <= 0) {
                        copy = (User) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    // When the cached holder's a is above 0, the object in b is reused: its a is
                    // set to 0 and its fields are overwritten from the source below.
                    user = (User) cachedObject.b;
                    cachedObject.a = 0;
                    copy = user;
                }
                // Eight fields are copied by getter and setter, tokens and idle times included,
                // matching the eight columns the User builder writes in a().
                user.realmSet$id(source.realmGet$id());
                user.realmSet$password(source.realmGet$password());
                user.realmSet$accessToken(source.realmGet$accessToken());
                user.realmSet$refreshToken(source.realmGet$refreshToken());
                user.realmSet$authenticated(source.realmGet$authenticated());
                user.realmSet$authorized(source.realmGet$authorized());
                user.realmSet$lastIdleStartTime(source.realmGet$lastIdleStartTime());
                user.realmSet$lastIdleEndTime(source.realmGet$lastIdleEndTime());
            }
            return (E) clazz.cast(copy);
        }
        // Dealer follows the same cache rules as User over its four fields.
        if (clazz.equals(Dealer.class)) {
            j0_2 source = (Dealer) realmObject;
            OsObjectSchemaInfo schemaInfo = i0_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                Dealer dealer;
                if (cachedObject == null) {
                    dealer = new Dealer();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, dealer));
                    copy = dealer;
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (Dealer) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    dealer = (Dealer) cachedObject.b;
                    cachedObject.a = 0;
                    copy = dealer;
                }
                dealer.realmSet$dealerId(source.realmGet$dealerId());
                dealer.realmSet$dealerName(source.realmGet$dealerName());
                dealer.realmSet$licenseKey(source.realmGet$licenseKey());
                dealer.realmSet$dealerDefault(source.realmGet$dealerDefault());
            }
            return (E) clazz.cast(copy);
        }
        // Market has the same outcomes as User, written as three cases. A new entry is created and
        // filled; an entry with a of 0 or less is used as it stands; an entry with a above 0 is
        // refilled with a set to 0.
        if (clazz.equals(Market.class)) {
            l0_2 source = (Market) realmObject;
            OsObjectSchemaInfo schemaInfo = k0_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                Market market;
                if (cachedObject == null) {
                    market = new Market();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, market));
                    copy = market;
                    market.realmSet$marketId(source.realmGet$marketId());
                    market.realmSet$marketName(source.realmGet$marketName());
                } else if (cachedObject.a <= 0) {
                    copy = (Market) cachedObject.b;
                } else {
                    market = (Market) cachedObject.b;
                    cachedObject.a = 0;
                    copy = market;
                    market.realmSet$marketId(source.realmGet$marketId());
                    market.realmSet$marketName(source.realmGet$marketName());
                }
            }
            return (E) clazz.cast(copy);
        }
        // PurchaseOrder copies its scalars, then its lines according to maxDepth, then sync,
        // lastSyncDate and status. copy is assigned only once all of these are set.
        if (clazz.equals(PurchaseOrder.class)) {
            k1_2 source = (PurchaseOrder) realmObject;
            OsObjectSchemaInfo schemaInfo = j1_2.g;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                PurchaseOrder order;
                if (cachedObject == null) {
                    order = new PurchaseOrder();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, order));
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (PurchaseOrder) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    order = (PurchaseOrder) cachedObject.b;
                    cachedObject.a = 0;
                }
                order.realmSet$purchaseOrderNo(source.realmGet$purchaseOrderNo());
                order.realmSet$createdDate(source.realmGet$createdDate());
                order.realmSet$closedDate(source.realmGet$closedDate());
                order.realmSet$orderClass(source.realmGet$orderClass());
                order.realmSet$notes(source.realmGet$notes());
                order.realmSet$createdBy(source.realmGet$createdBy());
                // At maxDepth 0 the copy gets a null lines list rather than an empty one. Only
                // deeper copies walk the source lines.
                if (maxDepth == 0) {
                    order.realmSet$lines(null);
                } else {
                    // For maxDepth of 1 or more, each source line is copied by h1_2.d at depth 1
                    // into a new x that is set on the copy before it is filled. For example,
                    // maxDepth 2 with three source lines makes three calls h1_2.d(line, 1, 2,
                    // cache).
                    x<PurchaseOrderLine> sourceLines = source.realmGet$lines();
                    x<PurchaseOrderLine> copiedLines = new x<>();
                    order.realmSet$lines(copiedLines);
                    // The size is read once before the loop. size() is called directly on the
                    // source list, so that list must not be null on this path.
                    int size = sourceLines.size();
                    for (; index < size; index++) {
                        copiedLines.add(h1_2.d(sourceLines.get(index), 1, maxDepth, cache));
                    }
                }
                order.realmSet$sync(source.realmGet$sync());
                order.realmSet$lastSyncDate(source.realmGet$lastSyncDate());
                order.realmSet$status(source.realmGet$status());
                copy = order;
            }
            return (E) clazz.cast(copy);
        }
        // StockCounting uses the same depth rule as PurchaseOrder. maxDepth 0 gives null lines,
        // and larger depths copy each StockCountingLine through l1_2.d at depth 1.
        if (clazz.equals(StockCounting.class)) {
            o1_2 source = (StockCounting) realmObject;
            OsObjectSchemaInfo schemaInfo = n1_2.g;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                StockCounting counting;
                if (cachedObject == null) {
                    counting = new StockCounting();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, counting));
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (StockCounting) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    counting = (StockCounting) cachedObject.b;
                    cachedObject.a = 0;
                }
                counting.realmSet$scNumber(source.realmGet$scNumber());
                counting.realmSet$createdDate(source.realmGet$createdDate());
                counting.realmSet$createdBy(source.realmGet$createdBy());
                counting.realmSet$modifiedBy(source.realmGet$modifiedBy());
                counting.realmSet$modifiedDate(source.realmGet$modifiedDate());
                // A maxDepth of 0 stops at this object, so no StockCountingLine is read.
                if (maxDepth == 0) {
                    counting.realmSet$lines(null);
                } else {
                    x<StockCountingLine> sourceLines = source.realmGet$lines();
                    x<StockCountingLine> copiedLines = new x<>();
                    counting.realmSet$lines(copiedLines);
                    int size = sourceLines.size();
                    for (; index < size; index++) {
                        copiedLines.add(l1_2.d(sourceLines.get(index), 1, maxDepth, cache));
                    }
                }
                counting.realmSet$lastSyncDate(source.realmGet$lastSyncDate());
                counting.realmSet$status(source.realmGet$status());
                copy = counting;
            }
            return (E) clazz.cast(copy);
        }
        // A standalone GoodsReceivingLine is copied by v0_2.d starting at depth 0, whereas lines
        // reached through a GoodsReceiving start at depth 1.
        if (clazz.equals(GoodsReceivingLine.class)) {
            return (E) clazz.cast(v0_2.d((GoodsReceivingLine) realmObject, 0, maxDepth, cache));
        }
        // A standalone StockCountingLine likewise starts at depth 0 in l1_2.d.
        if (clazz.equals(StockCountingLine.class)) {
            return (E) clazz.cast(l1_2.d((StockCountingLine) realmObject, 0, maxDepth, cache));
        }
        // Part copies its twelve fields under the User cache rules. It has no list, so maxDepth
        // only has to be 0 or more for a copy to be made.
        if (clazz.equals(Part.class)) {
            e1_2 source = (Part) realmObject;
            OsObjectSchemaInfo schemaInfo = d1_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                Part part;
                if (cachedObject == null) {
                    part = new Part();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, part));
                    copy = part;
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (Part) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    part = (Part) cachedObject.b;
                    cachedObject.a = 0;
                    copy = part;
                }
                part.realmSet$productCode(source.realmGet$productCode());
                part.realmSet$partNumber(source.realmGet$partNumber());
                part.realmSet$description(source.realmGet$description());
                part.realmSet$stockOnHand(source.realmGet$stockOnHand());
                part.realmSet$bin(source.realmGet$bin());
                part.realmSet$uom(source.realmGet$uom());
                part.realmSet$initLoad(source.realmGet$initLoad());
                part.realmSet$localStock(source.realmGet$localStock());
                part.realmSet$sync(source.realmGet$sync());
                part.realmSet$lastSyncDate(source.realmGet$lastSyncDate());
                part.realmSet$lockedByStockCounting(source.realmGet$lockedByStockCounting());
                part.realmSet$lockedByStockCountingId(source.realmGet$lockedByStockCountingId());
            }
            return (E) clazz.cast(copy);
        }
        // GoodsReceiving copies its six leading fields, then its lines according to depth, then
        // lastSyncDate and status.
        if (clazz.equals(GoodsReceiving.class)) {
            y0 source = (GoodsReceiving) realmObject;
            OsObjectSchemaInfo schemaInfo = x0_2.g;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                GoodsReceiving receiving;
                if (cachedObject == null) {
                    receiving = new GoodsReceiving();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, receiving));
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (GoodsReceiving) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    receiving = (GoodsReceiving) cachedObject.b;
                    cachedObject.a = 0;
                }
                receiving.realmSet$grNumber(source.realmGet$grNumber());
                receiving.realmSet$supplierId(source.realmGet$supplierId());
                receiving.realmSet$supplierName(source.realmGet$supplierName());
                receiving.realmSet$createdDate(source.realmGet$createdDate());
                receiving.realmSet$invoiceNumber(source.realmGet$invoiceNumber());
                receiving.realmSet$invoiceDate(source.realmGet$invoiceDate());
                // maxDepth 0 sets the lines to null. Otherwise each GoodsReceivingLine goes
                // through v0_2.d at depth 1 with the same maxDepth and cache.
                if (maxDepth == 0) {
                    receiving.realmSet$lines(null);
                } else {
                    x<GoodsReceivingLine> sourceLines = source.realmGet$lines();
                    x<GoodsReceivingLine> copiedLines = new x<>();
                    receiving.realmSet$lines(copiedLines);
                    int size = sourceLines.size();
                    for (; index < size; index++) {
                        copiedLines.add(v0_2.d(sourceLines.get(index), 1, maxDepth, cache));
                    }
                }
                receiving.realmSet$lastSyncDate(source.realmGet$lastSyncDate());
                receiving.realmSet$status(source.realmGet$status());
                copy = receiving;
            }
            return (E) clazz.cast(copy);
        }
        // A standalone PurchaseOrderLine starts at depth 0 in h1_2.d.
        if (clazz.equals(PurchaseOrderLine.class)) {
            return (E) clazz.cast(h1_2.d((PurchaseOrderLine) realmObject, 0, maxDepth, cache));
        }
        // Customer is copied inline here, although a() delegates it. It has four fields and
        // follows the User cache rules.
        if (clazz.equals(Customer.class)) {
            p0_2 source = (Customer) realmObject;
            OsObjectSchemaInfo schemaInfo = o0_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                Customer customer;
                if (cachedObject == null) {
                    customer = new Customer();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, customer));
                    copy = customer;
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (Customer) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    customer = (Customer) cachedObject.b;
                    cachedObject.a = 0;
                    copy = customer;
                }
                customer.realmSet$customerId(source.realmGet$customerId());
                customer.realmSet$customerName(source.realmGet$customerName());
                customer.realmSet$sync(source.realmGet$sync());
                customer.realmSet$lastSyncDate(source.realmGet$lastSyncDate());
            }
            return (E) clazz.cast(copy);
        }
        // WorkOrder copies thirteen scalar fields, then its lines by the usual depth rule, then
        // sync, lastSyncDate and status.
        if (clazz.equals(WorkOrder.class)) {
            y1_2 source = (WorkOrder) realmObject;
            OsObjectSchemaInfo schemaInfo = x1_2.g;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                WorkOrder order;
                if (cachedObject == null) {
                    order = new WorkOrder();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, order));
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (WorkOrder) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    order = (WorkOrder) cachedObject.b;
                    cachedObject.a = 0;
                }
                order.realmSet$workOrderNo(source.realmGet$workOrderNo());
                order.realmSet$createdDate(source.realmGet$createdDate());
                order.realmSet$createdBy(source.realmGet$createdBy());
                order.realmSet$closedDate(source.realmGet$closedDate());
                order.realmSet$customerID(source.realmGet$customerID());
                order.realmSet$customerName(source.realmGet$customerName());
                order.realmSet$makeCode(source.realmGet$makeCode());
                order.realmSet$chassisSeries(source.realmGet$chassisSeries());
                order.realmSet$chassisNumber(source.realmGet$chassisNumber());
                order.realmSet$fleetNo(source.realmGet$fleetNo());
                order.realmSet$mileage(source.realmGet$mileage());
                order.realmSet$engineHour(source.realmGet$engineHour());
                order.realmSet$notes(source.realmGet$notes());
                // At maxDepth 0 the lines are null. Deeper copies send each WorkOrderLine to
                // v1_2.d at depth 1.
                if (maxDepth == 0) {
                    order.realmSet$lines(null);
                } else {
                    x<WorkOrderLine> sourceLines = source.realmGet$lines();
                    x<WorkOrderLine> copiedLines = new x<>();
                    order.realmSet$lines(copiedLines);
                    int size = sourceLines.size();
                    for (; index < size; index++) {
                        copiedLines.add(v1_2.d(sourceLines.get(index), 1, maxDepth, cache));
                    }
                }
                order.realmSet$sync(source.realmGet$sync());
                order.realmSet$lastSyncDate(source.realmGet$lastSyncDate());
                order.realmSet$status(source.realmGet$status());
                copy = order;
            }
            return (E) clazz.cast(copy);
        }
        // DatNumber uses the three-case form seen in Market, over id, description and hours.
        if (clazz.equals(DatNumber.class)) {
            r0_2 source = (DatNumber) realmObject;
            OsObjectSchemaInfo schemaInfo = q0.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                DatNumber number;
                if (cachedObject == null) {
                    number = new DatNumber();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, number));
                    copy = number;
                    number.realmSet$id(source.realmGet$id());
                    number.realmSet$description(source.realmGet$description());
                    number.realmSet$hours(source.realmGet$hours());
                } else if (cachedObject.a <= 0) {
                    copy = (DatNumber) cachedObject.b;
                } else {
                    number = (DatNumber) cachedObject.b;
                    cachedObject.a = 0;
                    copy = number;
                    number.realmSet$id(source.realmGet$id());
                    number.realmSet$description(source.realmGet$description());
                    number.realmSet$hours(source.realmGet$hours());
                }
            }
            return (E) clazz.cast(copy);
        }
        // OrderClass uses the three-case form over orderClassId, description and
        // orderClassDefault.
        if (clazz.equals(OrderClass.class)) {
            c1_2 source = (OrderClass) realmObject;
            OsObjectSchemaInfo schemaInfo = b1_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                OrderClass oc;
                if (cachedObject == null) {
                    oc = new OrderClass();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, oc));
                    copy = oc;
                    oc.realmSet$orderClassId(source.realmGet$orderClassId());
                    oc.realmSet$description(source.realmGet$description());
                    oc.realmSet$orderClassDefault(source.realmGet$orderClassDefault());
                } else if (cachedObject.a <= 0) {
                    copy = (OrderClass) cachedObject.b;
                } else {
                    oc = (OrderClass) cachedObject.b;
                    cachedObject.a = 0;
                    copy = oc;
                    oc.realmSet$orderClassId(source.realmGet$orderClassId());
                    oc.realmSet$description(source.realmGet$description());
                    oc.realmSet$orderClassDefault(source.realmGet$orderClassDefault());
                }
            }
            return (E) clazz.cast(copy);
        }
        // SyncInfo copies its seven date and flag fields under the User cache rules.
        if (clazz.equals(SyncInfo.class)) {
            q1_2 source = (SyncInfo) realmObject;
            OsObjectSchemaInfo schemaInfo = p1_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                SyncInfo info;
                if (cachedObject == null) {
                    info = new SyncInfo();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, info));
                    copy = info;
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (SyncInfo) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    info = (SyncInfo) cachedObject.b;
                    cachedObject.a = 0;
                    copy = info;
                }
                info.realmSet$vehiclesLastSyncDate(source.realmGet$vehiclesLastSyncDate());
                info.realmSet$customersLastSyncDate(source.realmGet$customersLastSyncDate());
                info.realmSet$partsLastSyncDate(source.realmGet$partsLastSyncDate());
                info.realmSet$grLastSyncDate(source.realmGet$grLastSyncDate());
                info.realmSet$syncInProgress(source.realmGet$syncInProgress());
                info.realmSet$lastSyncStartDate(source.realmGet$lastSyncStartDate());
                info.realmSet$lastSyncEndDate(source.realmGet$lastSyncEndDate());
            }
            return (E) clazz.cast(copy);
        }
        // UnitCode uses the three-case form over id, unitCode and precision.
        if (clazz.equals(UnitCode.class)) {
            s1_2 source = (UnitCode) realmObject;
            OsObjectSchemaInfo schemaInfo = r1_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                UnitCode code;
                if (cachedObject == null) {
                    code = new UnitCode();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, code));
                    copy = code;
                    code.realmSet$id(source.realmGet$id());
                    code.realmSet$unitCode(source.realmGet$unitCode());
                    code.realmSet$precision(source.realmGet$precision());
                } else if (cachedObject.a <= 0) {
                    copy = (UnitCode) cachedObject.b;
                } else {
                    code = (UnitCode) cachedObject.b;
                    cachedObject.a = 0;
                    copy = code;
                    code.realmSet$id(source.realmGet$id());
                    code.realmSet$unitCode(source.realmGet$unitCode());
                    code.realmSet$precision(source.realmGet$precision());
                }
            }
            return (E) clazz.cast(copy);
        }
        // Discrepancy uses the three-case form over discrepancyId, description and sign.
        if (clazz.equals(Discrepancy.class)) {
            t0 source = (Discrepancy) realmObject;
            OsObjectSchemaInfo schemaInfo = s0_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                Discrepancy discrepancy;
                if (cachedObject == null) {
                    discrepancy = new Discrepancy();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, discrepancy));
                    copy = discrepancy;
                    discrepancy.realmSet$discrepancyId(source.realmGet$discrepancyId());
                    discrepancy.realmSet$description(source.realmGet$description());
                    discrepancy.realmSet$sign(source.realmGet$sign());
                } else if (cachedObject.a <= 0) {
                    copy = (Discrepancy) cachedObject.b;
                } else {
                    discrepancy = (Discrepancy) cachedObject.b;
                    cachedObject.a = 0;
                    copy = discrepancy;
                    discrepancy.realmSet$discrepancyId(source.realmGet$discrepancyId());
                    discrepancy.realmSet$description(source.realmGet$description());
                    discrepancy.realmSet$sign(source.realmGet$sign());
                }
            }
            return (E) clazz.cast(copy);
        }
        // A standalone WorkOrderLine starts at depth 0 in v1_2.d.
        if (clazz.equals(WorkOrderLine.class)) {
            return (E) clazz.cast(v1_2.d((WorkOrderLine) realmObject, 0, maxDepth, cache));
        }
        // Operation copies four fields under the User cache rules.
        if (clazz.equals(Operation.class)) {
            a1_2 source = (Operation) realmObject;
            OsObjectSchemaInfo schemaInfo = z0.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                Operation operation;
                if (cachedObject == null) {
                    operation = new Operation();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, operation));
                    copy = operation;
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (Operation) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    operation = (Operation) cachedObject.b;
                    cachedObject.a = 0;
                    copy = operation;
                }
                operation.realmSet$id(source.realmGet$id());
                operation.realmSet$description(source.realmGet$description());
                operation.realmSet$hours(source.realmGet$hours());
                operation.realmSet$fakePropertyToTestMigration(source.realmGet$fakePropertyToTestMigration());
            }
            return (E) clazz.cast(copy);
        }
        // Vehicle copies twelve fields under the User cache rules. It has no list, so no nested
        // copy is made.
        if (clazz.equals(Vehicle.class)) {
            u1_2 source = (Vehicle) realmObject;
            OsObjectSchemaInfo schemaInfo = t1_2.f;
            if (maxDepth >= 0) {
                io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
                Vehicle vehicle;
                if (cachedObject == null) {
                    vehicle = new Vehicle();
                    ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, vehicle));
                    copy = vehicle;
                } else {
                    if (cachedObject.a <= 0) {
                        copy = (Vehicle) cachedObject.b;
                        return (E) clazz.cast(copy);
                    }
                    vehicle = (Vehicle) cachedObject.b;
                    cachedObject.a = 0;
                    copy = vehicle;
                }
                vehicle.realmSet$id(source.realmGet$id());
                vehicle.realmSet$makeCode(source.realmGet$makeCode());
                vehicle.realmSet$chassisNumber(source.realmGet$chassisNumber());
                vehicle.realmSet$chassisSeries(source.realmGet$chassisSeries());
                vehicle.realmSet$fleetNo(source.realmGet$fleetNo());
                vehicle.realmSet$deliveryDate(source.realmGet$deliveryDate());
                vehicle.realmSet$marketingType(source.realmGet$marketingType());
                vehicle.realmSet$owningCustomerId(source.realmGet$owningCustomerId());
                vehicle.realmSet$mileage(source.realmGet$mileage());
                vehicle.realmSet$engineHour(source.realmGet$engineHour());
                vehicle.realmSet$sync(source.realmGet$sync());
                vehicle.realmSet$lastSyncDate(source.realmGet$lastSyncDate());
            }
            return (E) clazz.cast(copy);
        }
        // PaymentCode is the last class. Anything else reaching this point throws the exception
        // from n_2.f.
        if (!clazz.equals(PaymentCode.class)) {
            throw io.realm.internal.n_2.f(clazz);
        }
        g1_2 source = (PaymentCode) realmObject;
        OsObjectSchemaInfo schemaInfo = f1_2.f;
        // PaymentCode uses the three-case form over paymentCodeId and description.
        if (maxDepth >= 0) {
            io.realm.internal.m_2.a_2 cachedObject = cache.get(source);
            PaymentCode code;
            if (cachedObject == null) {
                code = new PaymentCode();
                ((Map) cache).put(source, new io.realm.internal.m_2.a_2<>(0, code));
                copy = code;
                code.realmSet$paymentCodeId(source.realmGet$paymentCodeId());
                code.realmSet$description(source.realmGet$description());
            } else if (cachedObject.a <= 0) {
                copy = (PaymentCode) cachedObject.b;
            } else {
                code = (PaymentCode) cachedObject.b;
                cachedObject.a = 0;
                copy = code;
                code.realmSet$paymentCodeId(source.realmGet$paymentCodeId());
                code.realmSet$description(source.realmGet$description());
            }
        }
        return (E) clazz.cast(copy);
    }

    /**
     * Creates or updates one object of clazz from a JSONObject. User, PurchaseOrder,
     * StockCounting, GoodsReceiving, Customer and DatNumber are handled inline, with a key lookup
     * when update is true. Dealer, Market and Part get their object from realm.v0 with no lookup.
     * Every other class is passed to its paired class's d or e method. A field whose key is absent
     * is not set. A JSON null stores null in nullable fields and throws IllegalArgumentException
     * for non-nullable ones. Date fields accept either a string, read by DateStrings.toDate, or a
     * number, taken as epoch milliseconds.
     */
    @Override
    public <E extends z_2> E d(Class<E> clazz, s_2 realm, JSONObject json, boolean update) throws JSONException {
        // A null class fails here before any equals call.
        if (clazz == null) {
            throw new NullPointerException("A class extending RealmObject must be provided");
        }
        if (clazz.equals(User.class)) {
            OsObjectSchemaInfo schemaInfo = m0_2.f;
            // The exclusion list for User stays empty because User has no list field.
            List excludeFields = Collections.emptyList();
            m0_2 userProxy;
            if (update) {
                Table table = realm.l.g(User.class);
                f0_2 schema = realm.l;
                schema.a();
                long pkColumn = ((m0_2.a_2) schema.f.a(User.class)).f;
                long rowIndex;
                // In org.json, isNull is also true when the key is missing. With update on, a json
                // without id is therefore looked up as a null id.
                if (json.isNull("id")) {
                    rowIndex = table.f(pkColumn);
                } else {
                    rowIndex = table.g(pkColumn, json.getString("id"));
                }
                // -1 means no User has this id, so the object is created below instead of updated.
                if (rowIndex != -1L) {
                    a_2.c_2 objectContext = (a_2.c_2) a_2.k.get();
                    // The found row is wrapped in a new m0_2 while the thread-local context holds
                    // it. The context's a() runs in finally whether or not that succeeds.
                    try {
                        UncheckedRow row = table.p(rowIndex);
                        f0_2 rowSchema = realm.l;
                        rowSchema.a();
                        io.realm.internal.c_2 rowColumnInfo = rowSchema.f.a(User.class);
                        List<String> noExcludedFields = Collections.emptyList();
                        objectContext.a = realm;
                        objectContext.b = row;
                        objectContext.c = rowColumnInfo;
                        objectContext.d = false;
                        objectContext.e = noExcludedFields;
                        userProxy = new m0_2();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    userProxy = null;
                }
            } else {
                userProxy = null;
            }
            // This is reached when update is off or the lookup missed. The key must then be
            // present, because the new object is created with it.
            if (userProxy == null) {
                // has() is false only for a missing key. A json of {"id": null} therefore passes
                // this check and creates a User with a null id.
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    // realm.u0 receives the class, the key value, true and the empty exclusion
                    // list. Its result is the User that the fields below are written to.
                    userProxy = (m0_2) realm.u0(User.class, null, true, excludeFields);
                } else {
                    userProxy = (m0_2) realm.u0(User.class, json.getString("id"), true, excludeFields);
                }
            }
            // Each optional string field is set only if its key is present. JSON null stores null,
            // and any other value is read with getString.
            if (json.has("password")) {
                if (json.isNull("password")) {
                    userProxy.realmSet$password(null);
                } else {
                    userProxy.realmSet$password(json.getString("password"));
                }
            }
            if (json.has("accessToken")) {
                if (json.isNull("accessToken")) {
                    userProxy.realmSet$accessToken(null);
                } else {
                    userProxy.realmSet$accessToken(json.getString("accessToken"));
                }
            }
            if (json.has("refreshToken")) {
                if (json.isNull("refreshToken")) {
                    userProxy.realmSet$refreshToken(null);
                } else {
                    userProxy.realmSet$refreshToken(json.getString("refreshToken"));
                }
            }
            // authenticated and authorized do not accept JSON null. When one of them throws,
            // fields set earlier in this branch have already been written to the object.
            if (json.has("authenticated")) {
                if (json.isNull("authenticated")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'authenticated' to null.");
                }
                userProxy.realmSet$authenticated(json.getBoolean("authenticated"));
            }
            if (json.has("authorized")) {
                if (json.isNull("authorized")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'authorized' to null.");
                }
                userProxy.realmSet$authorized(json.getBoolean("authorized"));
            }
            // The idle times are read with getLong, so a JSON number such as 1500 is stored as
            // 1500L. JSON null stores null.
            if (json.has("lastIdleStartTime")) {
                if (json.isNull("lastIdleStartTime")) {
                    userProxy.realmSet$lastIdleStartTime(null);
                } else {
                    userProxy.realmSet$lastIdleStartTime(json.getLong("lastIdleStartTime"));
                }
            }
            if (json.has("lastIdleEndTime")) {
                if (json.isNull("lastIdleEndTime")) {
                    userProxy.realmSet$lastIdleEndTime(null);
                } else {
                    userProxy.realmSet$lastIdleEndTime(json.getLong("lastIdleEndTime"));
                }
            }
            return (E) clazz.cast(userProxy);
        }
        // Dealer is obtained from realm.v0 with no key lookup, so update is not read in this
        // branch.
        if (clazz.equals(Dealer.class)) {
            OsObjectSchemaInfo schemaInfo = i0_2.f;
            j0_2 dealer = (Dealer) realm.v0(Dealer.class, true, Collections.emptyList());
            if (json.has("dealerId")) {
                if (json.isNull("dealerId")) {
                    dealer.realmSet$dealerId(null);
                } else {
                    dealer.realmSet$dealerId(json.getString("dealerId"));
                }
            }
            if (json.has("dealerName")) {
                if (json.isNull("dealerName")) {
                    dealer.realmSet$dealerName(null);
                } else {
                    dealer.realmSet$dealerName(json.getString("dealerName"));
                }
            }
            if (json.has("licenseKey")) {
                if (json.isNull("licenseKey")) {
                    dealer.realmSet$licenseKey(null);
                } else {
                    dealer.realmSet$licenseKey(json.getString("licenseKey"));
                }
            }
            // dealerDefault rejects JSON null like the other non-nullable booleans. A missing key
            // leaves it unset.
            if (json.has("dealerDefault")) {
                if (json.isNull("dealerDefault")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'dealerDefault' to null.");
                }
                dealer.realmSet$dealerDefault(json.getBoolean("dealerDefault"));
            }
            return (E) clazz.cast(dealer);
        }
        // Market also skips the key lookup. Only marketId and marketName are read, and each is
        // optional.
        if (clazz.equals(Market.class)) {
            OsObjectSchemaInfo schemaInfo = k0_2.f;
            l0_2 market = (Market) realm.v0(Market.class, true, Collections.emptyList());
            if (json.has("marketId")) {
                if (json.isNull("marketId")) {
                    market.realmSet$marketId(null);
                } else {
                    market.realmSet$marketId(json.getString("marketId"));
                }
            }
            if (json.has("marketName")) {
                if (json.isNull("marketName")) {
                    market.realmSet$marketName(null);
                } else {
                    market.realmSet$marketName(json.getString("marketName"));
                }
            }
            return (E) clazz.cast(market);
        }
        if (clazz.equals(PurchaseOrder.class)) {
            OsObjectSchemaInfo schemaInfo = j1_2.g;
            // excludeFields starts empty with room for one entry. It receives lines only when the
            // order is created below and the json carries lines.
            ArrayList excludeFields = new ArrayList<>(1);
            j1_2 orderProxy;
            if (update) {
                Table table = realm.l.g(PurchaseOrder.class);
                f0_2 schema = realm.l;
                schema.a();
                long pkColumn = ((j1_2.a_2) schema.f.a(PurchaseOrder.class)).f;
                long rowIndex;
                // A missing or null purchaseOrderNo is looked up with table.f. Otherwise getLong
                // reads it, so 1001 is looked up as 1001L with table.e.
                if (json.isNull("purchaseOrderNo")) {
                    rowIndex = table.f(pkColumn);
                } else {
                    rowIndex = table.e(pkColumn, json.getLong("purchaseOrderNo"));
                }
                if (rowIndex != -1L) {
                    a_2.c_2 objectContext = (a_2.c_2) a_2.k.get();
                    try {
                        UncheckedRow row = table.p(rowIndex);
                        f0_2 rowSchema = realm.l;
                        rowSchema.a();
                        io.realm.internal.c_2 rowColumnInfo = rowSchema.f.a(PurchaseOrder.class);
                        List<String> noExcludedFields = Collections.emptyList();
                        objectContext.a = realm;
                        objectContext.b = row;
                        objectContext.c = rowColumnInfo;
                        objectContext.d = false;
                        objectContext.e = noExcludedFields;
                        orderProxy = new j1_2();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    orderProxy = null;
                }
            } else {
                orderProxy = null;
            }
            if (orderProxy == null) {
                // When the json has lines, lines is named in the exclusion list passed to
                // realm.u0. The list itself is then set from the json further down.
                if (json.has("lines")) {
                    excludeFields.add("lines");
                }
                // This check comes after the exclusion list is built, so a json with lines but no
                // purchaseOrderNo key still fails here.
                if (!json.has("purchaseOrderNo")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'purchaseOrderNo'.");
                }
                if (json.isNull("purchaseOrderNo")) {
                    orderProxy = (j1_2) realm.u0(PurchaseOrder.class, null, true, excludeFields);
                } else {
                    orderProxy = (j1_2) realm.u0(PurchaseOrder.class, json.getLong("purchaseOrderNo"), true, excludeFields);
                }
            }
            // createdDate is either a string for DateStrings.toDate or a number read by getLong as
            // epoch milliseconds; for example, 86400000 is one day after the epoch.
            if (json.has("createdDate")) {
                if (json.isNull("createdDate")) {
                    orderProxy.realmSet$createdDate(null);
                } else {
                    // get() returns the raw value so its type can decide between string parsing
                    // and a millisecond count. A value that is neither, such as a boolean, makes
                    // getLong throw JSONException.
                    Object value = json.get("createdDate");
                    if (value instanceof String) {
                        orderProxy.realmSet$createdDate(DateStrings.toDate((String) value));
                    } else {
                        orderProxy.realmSet$createdDate(new Date(json.getLong("createdDate")));
                    }
                }
            }
            if (json.has("closedDate")) {
                if (json.isNull("closedDate")) {
                    orderProxy.realmSet$closedDate(null);
                } else {
                    Object value = json.get("closedDate");
                    if (value instanceof String) {
                        orderProxy.realmSet$closedDate(DateStrings.toDate((String) value));
                    } else {
                        orderProxy.realmSet$closedDate(new Date(json.getLong("closedDate")));
                    }
                }
            }
            // orderClass is read with getInt, and JSON null stores null.
            if (json.has("orderClass")) {
                if (json.isNull("orderClass")) {
                    orderProxy.realmSet$orderClass(null);
                } else {
                    orderProxy.realmSet$orderClass(json.getInt("orderClass"));
                }
            }
            if (json.has("notes")) {
                if (json.isNull("notes")) {
                    orderProxy.realmSet$notes(null);
                } else {
                    orderProxy.realmSet$notes(json.getString("notes"));
                }
            }
            if (json.has("createdBy")) {
                if (json.isNull("createdBy")) {
                    orderProxy.realmSet$createdBy(null);
                } else {
                    orderProxy.realmSet$createdBy(json.getString("createdBy"));
                }
            }
            // A JSON null for lines sets the list to null. An array replaces the current lines:
            // the list is cleared, and each element is parsed by h1_2.e and appended in array
            // order.
            if (json.has("lines")) {
                if (json.isNull("lines")) {
                    orderProxy.realmSet$lines(null);
                } else {
                    // Clearing first means an update replaces the stored lines rather than merging
                    // with them. For example, five old lines and a two-element array leave two
                    // lines.
                    orderProxy.realmGet$lines().clear();
                    JSONArray jsonArray = json.getJSONArray("lines");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        // Each element must be a JSONObject, because getJSONObject throws
                        // JSONException for anything else.
                        PurchaseOrderLine line = h1_2.e(realm, jsonArray.getJSONObject(i));
                        orderProxy.realmGet$lines().add(line);
                    }
                }
            }
            // sync is non-nullable, so a JSON null throws, while a missing key leaves it unset.
            if (json.has("sync")) {
                if (json.isNull("sync")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sync' to null.");
                }
                orderProxy.realmSet$sync(json.getBoolean("sync"));
            }
            // lastSyncDate follows the same string-or-number rule as createdDate.
            if (json.has("lastSyncDate")) {
                if (json.isNull("lastSyncDate")) {
                    orderProxy.realmSet$lastSyncDate(null);
                } else {
                    Object value = json.get("lastSyncDate");
                    if (value instanceof String) {
                        orderProxy.realmSet$lastSyncDate(DateStrings.toDate((String) value));
                    } else {
                        orderProxy.realmSet$lastSyncDate(new Date(json.getLong("lastSyncDate")));
                    }
                }
            }
            if (json.has("status")) {
                if (json.isNull("status")) {
                    orderProxy.realmSet$status(null);
                } else {
                    orderProxy.realmSet$status(json.getString("status"));
                }
            }
            return (E) clazz.cast(orderProxy);
        }
        // StockCounting follows the PurchaseOrder flow, with scNumber as the numeric key and
        // StockCountingLine elements parsed by l1_2.e.
        if (clazz.equals(StockCounting.class)) {
            OsObjectSchemaInfo schemaInfo = n1_2.g;
            ArrayList excludeFields = new ArrayList<>(1);
            n1_2 countingProxy;
            if (update) {
                Table table = realm.l.g(StockCounting.class);
                f0_2 schema = realm.l;
                schema.a();
                long pkColumn = ((n1_2.a_2) schema.f.a(StockCounting.class)).f;
                long rowIndex;
                // A missing scNumber and a null scNumber both go to table.f here.
                if (json.isNull("scNumber")) {
                    rowIndex = table.f(pkColumn);
                } else {
                    rowIndex = table.e(pkColumn, json.getLong("scNumber"));
                }
                if (rowIndex != -1L) {
                    a_2.c_2 objectContext = (a_2.c_2) a_2.k.get();
                    try {
                        UncheckedRow row = table.p(rowIndex);
                        f0_2 rowSchema = realm.l;
                        rowSchema.a();
                        io.realm.internal.c_2 rowColumnInfo = rowSchema.f.a(StockCounting.class);
                        List<String> noExcludedFields = Collections.emptyList();
                        objectContext.a = realm;
                        objectContext.b = row;
                        objectContext.c = rowColumnInfo;
                        objectContext.d = false;
                        objectContext.e = noExcludedFields;
                        countingProxy = new n1_2();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    countingProxy = null;
                }
            } else {
                countingProxy = null;
            }
            if (countingProxy == null) {
                if (json.has("lines")) {
                    excludeFields.add("lines");
                }
                // scNumber must be present to create the object. A JSON null is allowed and passes
                // null to realm.u0.
                if (!json.has("scNumber")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'scNumber'.");
                }
                if (json.isNull("scNumber")) {
                    countingProxy = (n1_2) realm.u0(StockCounting.class, null, true, excludeFields);
                } else {
                    countingProxy = (n1_2) realm.u0(StockCounting.class, json.getLong("scNumber"), true, excludeFields);
                }
            }
            if (json.has("createdDate")) {
                if (json.isNull("createdDate")) {
                    countingProxy.realmSet$createdDate(null);
                } else {
                    Object value = json.get("createdDate");
                    if (value instanceof String) {
                        countingProxy.realmSet$createdDate(DateStrings.toDate((String) value));
                    } else {
                        countingProxy.realmSet$createdDate(new Date(json.getLong("createdDate")));
                    }
                }
            }
            if (json.has("createdBy")) {
                if (json.isNull("createdBy")) {
                    countingProxy.realmSet$createdBy(null);
                } else {
                    countingProxy.realmSet$createdBy(json.getString("createdBy"));
                }
            }
            if (json.has("modifiedBy")) {
                if (json.isNull("modifiedBy")) {
                    countingProxy.realmSet$modifiedBy(null);
                } else {
                    countingProxy.realmSet$modifiedBy(json.getString("modifiedBy"));
                }
            }
            // modifiedDate follows the string-or-number date rule, and JSON null stores null.
            if (json.has("modifiedDate")) {
                if (json.isNull("modifiedDate")) {
                    countingProxy.realmSet$modifiedDate(null);
                } else {
                    Object value = json.get("modifiedDate");
                    if (value instanceof String) {
                        countingProxy.realmSet$modifiedDate(DateStrings.toDate((String) value));
                    } else {
                        countingProxy.realmSet$modifiedDate(new Date(json.getLong("modifiedDate")));
                    }
                }
            }
            // An array here rebuilds the lines from scratch after clear(), and JSON null sets the
            // list to null.
            if (json.has("lines")) {
                if (json.isNull("lines")) {
                    countingProxy.realmSet$lines(null);
                } else {
                    countingProxy.realmGet$lines().clear();
                    JSONArray jsonArray = json.getJSONArray("lines");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        StockCountingLine line = l1_2.e(realm, jsonArray.getJSONObject(i));
                        countingProxy.realmGet$lines().add(line);
                    }
                }
            }
            if (json.has("lastSyncDate")) {
                if (json.isNull("lastSyncDate")) {
                    countingProxy.realmSet$lastSyncDate(null);
                } else {
                    Object value = json.get("lastSyncDate");
                    if (value instanceof String) {
                        countingProxy.realmSet$lastSyncDate(DateStrings.toDate((String) value));
                    } else {
                        countingProxy.realmSet$lastSyncDate(new Date(json.getLong("lastSyncDate")));
                    }
                }
            }
            if (json.has("status")) {
                if (json.isNull("status")) {
                    countingProxy.realmSet$status(null);
                } else {
                    countingProxy.realmSet$status(json.getString("status"));
                }
            }
            return (E) clazz.cast(countingProxy);
        }
        // GoodsReceivingLine is handled by v0_2.e with only realm and json, so the update flag is
        // not passed on.
        if (clazz.equals(GoodsReceivingLine.class)) {
            return (E) clazz.cast(v0_2.e(realm, json));
        }
        // StockCountingLine also drops update and goes to l1_2.e.
        if (clazz.equals(StockCountingLine.class)) {
            return (E) clazz.cast(l1_2.e(realm, json));
        }
        // Part has no key lookup in this method. realm.v0 supplies the object, and each of its
        // twelve fields is set only if the json has it.
        if (clazz.equals(Part.class)) {
            OsObjectSchemaInfo schemaInfo = d1_2.f;
            e1_2 part = (Part) realm.v0(Part.class, true, Collections.emptyList());
            if (json.has("productCode")) {
                if (json.isNull("productCode")) {
                    part.realmSet$productCode(null);
                } else {
                    part.realmSet$productCode(json.getString("productCode"));
                }
            }
            if (json.has("partNumber")) {
                if (json.isNull("partNumber")) {
                    part.realmSet$partNumber(null);
                } else {
                    part.realmSet$partNumber(json.getString("partNumber"));
                }
            }
            if (json.has("description")) {
                if (json.isNull("description")) {
                    part.realmSet$description(null);
                } else {
                    part.realmSet$description(json.getString("description"));
                }
            }
            // stockOnHand is read with getDouble, so an integer 5 becomes 5.0. JSON null stores
            // null.
            if (json.has("stockOnHand")) {
                if (json.isNull("stockOnHand")) {
                    part.realmSet$stockOnHand(null);
                } else {
                    part.realmSet$stockOnHand(json.getDouble("stockOnHand"));
                }
            }
            if (json.has("bin")) {
                if (json.isNull("bin")) {
                    part.realmSet$bin(null);
                } else {
                    part.realmSet$bin(json.getString("bin"));
                }
            }
            if (json.has("uom")) {
                if (json.isNull("uom")) {
                    part.realmSet$uom(null);
                } else {
                    part.realmSet$uom(json.getString("uom"));
                }
            }
            // initLoad, sync and lockedByStockCounting are the Part fields that throw on JSON
            // null.
            if (json.has("initLoad")) {
                if (json.isNull("initLoad")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'initLoad' to null.");
                }
                part.realmSet$initLoad(json.getBoolean("initLoad"));
            }
            if (json.has("localStock")) {
                if (json.isNull("localStock")) {
                    part.realmSet$localStock(null);
                } else {
                    part.realmSet$localStock(json.getDouble("localStock"));
                }
            }
            if (json.has("sync")) {
                if (json.isNull("sync")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sync' to null.");
                }
                part.realmSet$sync(json.getBoolean("sync"));
            }
            if (json.has("lastSyncDate")) {
                if (json.isNull("lastSyncDate")) {
                    part.realmSet$lastSyncDate(null);
                } else {
                    Object value = json.get("lastSyncDate");
                    if (value instanceof String) {
                        part.realmSet$lastSyncDate(DateStrings.toDate((String) value));
                    } else {
                        part.realmSet$lastSyncDate(new Date(json.getLong("lastSyncDate")));
                    }
                }
            }
            if (json.has("lockedByStockCounting")) {
                if (json.isNull("lockedByStockCounting")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'lockedByStockCounting' to null.");
                }
                part.realmSet$lockedByStockCounting(json.getBoolean("lockedByStockCounting"));
            }
            // lockedByStockCountingId is read with getLong, and JSON null stores null.
            if (json.has("lockedByStockCountingId")) {
                if (json.isNull("lockedByStockCountingId")) {
                    part.realmSet$lockedByStockCountingId(null);
                } else {
                    part.realmSet$lockedByStockCountingId(json.getLong("lockedByStockCountingId"));
                }
            }
            return (E) clazz.cast(part);
        }
        // GoodsReceiving follows the PurchaseOrder flow but uses the string key grNumber, looked
        // up with table.g, and parses its lines with v0_2.e.
        if (clazz.equals(GoodsReceiving.class)) {
            OsObjectSchemaInfo schemaInfo = x0_2.g;
            ArrayList excludeFields = new ArrayList<>(1);
            x0_2 receivingProxy;
            if (update) {
                Table table = realm.l.g(GoodsReceiving.class);
                f0_2 schema = realm.l;
                schema.a();
                long pkColumn = ((x0_2.a_2) schema.f.a(GoodsReceiving.class)).f;
                long rowIndex;
                // A missing or null grNumber goes to table.f. A present one is read with
                // getString.
                if (json.isNull("grNumber")) {
                    rowIndex = table.f(pkColumn);
                } else {
                    rowIndex = table.g(pkColumn, json.getString("grNumber"));
                }
                if (rowIndex != -1L) {
                    a_2.c_2 objectContext = (a_2.c_2) a_2.k.get();
                    try {
                        UncheckedRow row = table.p(rowIndex);
                        f0_2 rowSchema = realm.l;
                        rowSchema.a();
                        io.realm.internal.c_2 rowColumnInfo = rowSchema.f.a(GoodsReceiving.class);
                        List<String> noExcludedFields = Collections.emptyList();
                        objectContext.a = realm;
                        objectContext.b = row;
                        objectContext.c = rowColumnInfo;
                        objectContext.d = false;
                        objectContext.e = noExcludedFields;
                        receivingProxy = new x0_2();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    receivingProxy = null;
                }
            } else {
                receivingProxy = null;
            }
            if (receivingProxy == null) {
                // lines is excluded only when a new GoodsReceiving is created, the same rule as
                // for the other classes that own a list.
                if (json.has("lines")) {
                    excludeFields.add("lines");
                }
                // grNumber has to be present to create the object. This check comes after the
                // exclusion list is built.
                if (!json.has("grNumber")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'grNumber'.");
                }
                if (json.isNull("grNumber")) {
                    receivingProxy = (x0_2) realm.u0(GoodsReceiving.class, null, true, excludeFields);
                } else {
                    receivingProxy = (x0_2) realm.u0(GoodsReceiving.class, json.getString("grNumber"), true, excludeFields);
                }
            }
            if (json.has("supplierId")) {
                if (json.isNull("supplierId")) {
                    receivingProxy.realmSet$supplierId(null);
                } else {
                    receivingProxy.realmSet$supplierId(json.getString("supplierId"));
                }
            }
            if (json.has("supplierName")) {
                if (json.isNull("supplierName")) {
                    receivingProxy.realmSet$supplierName(null);
                } else {
                    receivingProxy.realmSet$supplierName(json.getString("supplierName"));
                }
            }
            if (json.has("createdDate")) {
                if (json.isNull("createdDate")) {
                    receivingProxy.realmSet$createdDate(null);
                } else {
                    Object value = json.get("createdDate");
                    if (value instanceof String) {
                        receivingProxy.realmSet$createdDate(DateStrings.toDate((String) value));
                    } else {
                        receivingProxy.realmSet$createdDate(new Date(json.getLong("createdDate")));
                    }
                }
            }
            if (json.has("invoiceNumber")) {
                if (json.isNull("invoiceNumber")) {
                    receivingProxy.realmSet$invoiceNumber(null);
                } else {
                    receivingProxy.realmSet$invoiceNumber(json.getString("invoiceNumber"));
                }
            }
            // invoiceDate follows the string-or-number date rule.
            if (json.has("invoiceDate")) {
                if (json.isNull("invoiceDate")) {
                    receivingProxy.realmSet$invoiceDate(null);
                } else {
                    Object value = json.get("invoiceDate");
                    if (value instanceof String) {
                        receivingProxy.realmSet$invoiceDate(DateStrings.toDate((String) value));
                    } else {
                        receivingProxy.realmSet$invoiceDate(new Date(json.getLong("invoiceDate")));
                    }
                }
            }
            // An array clears the current lines and appends one v0_2.e result per element, in
            // array order.
            if (json.has("lines")) {
                if (json.isNull("lines")) {
                    receivingProxy.realmSet$lines(null);
                } else {
                    receivingProxy.realmGet$lines().clear();
                    JSONArray jsonArray = json.getJSONArray("lines");
                    for (int i = 0; i < jsonArray.length(); i++) {
                        GoodsReceivingLine line = v0_2.e(realm, jsonArray.getJSONObject(i));
                        receivingProxy.realmGet$lines().add(line);
                    }
                }
            }
            if (json.has("lastSyncDate")) {
                if (json.isNull("lastSyncDate")) {
                    receivingProxy.realmSet$lastSyncDate(null);
                } else {
                    Object value = json.get("lastSyncDate");
                    if (value instanceof String) {
                        receivingProxy.realmSet$lastSyncDate(DateStrings.toDate((String) value));
                    } else {
                        receivingProxy.realmSet$lastSyncDate(new Date(json.getLong("lastSyncDate")));
                    }
                }
            }
            if (json.has("status")) {
                if (json.isNull("status")) {
                    receivingProxy.realmSet$status(null);
                } else {
                    receivingProxy.realmSet$status(json.getString("status"));
                }
            }
            return (E) clazz.cast(receivingProxy);
        }
        // PurchaseOrderLine goes to h1_2.e without the update flag.
        if (clazz.equals(PurchaseOrderLine.class)) {
            return (E) clazz.cast(h1_2.e(realm, json));
        }
        // Customer has a string key, customerId, and no list, so its exclusion list stays empty.
        if (clazz.equals(Customer.class)) {
            OsObjectSchemaInfo schemaInfo = o0_2.f;
            List excludeFields = Collections.emptyList();
            o0_2 customerProxy;
            if (update) {
                Table table = realm.l.g(Customer.class);
                f0_2 schema = realm.l;
                schema.a();
                long pkColumn = ((o0_2.a_2) schema.f.a(Customer.class)).f;
                long rowIndex;
                // As with the User id, a missing customerId counts as null for this lookup.
                if (json.isNull("customerId")) {
                    rowIndex = table.f(pkColumn);
                } else {
                    rowIndex = table.g(pkColumn, json.getString("customerId"));
                }
                if (rowIndex != -1L) {
                    a_2.c_2 objectContext = (a_2.c_2) a_2.k.get();
                    try {
                        UncheckedRow row = table.p(rowIndex);
                        f0_2 rowSchema = realm.l;
                        rowSchema.a();
                        io.realm.internal.c_2 rowColumnInfo = rowSchema.f.a(Customer.class);
                        List<String> noExcludedFields = Collections.emptyList();
                        objectContext.a = realm;
                        objectContext.b = row;
                        objectContext.c = rowColumnInfo;
                        objectContext.d = false;
                        objectContext.e = noExcludedFields;
                        customerProxy = new o0_2();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    customerProxy = null;
                }
            } else {
                customerProxy = null;
            }
            if (customerProxy == null) {
                // customerId is required to create a Customer, although its value may be JSON
                // null.
                if (!json.has("customerId")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'customerId'.");
                }
                if (json.isNull("customerId")) {
                    customerProxy = (o0_2) realm.u0(Customer.class, null, true, excludeFields);
                } else {
                    customerProxy = (o0_2) realm.u0(Customer.class, json.getString("customerId"), true, excludeFields);
                }
            }
            if (json.has("customerName")) {
                if (json.isNull("customerName")) {
                    customerProxy.realmSet$customerName(null);
                } else {
                    customerProxy.realmSet$customerName(json.getString("customerName"));
                }
            }
            // sync throws on JSON null.
            if (json.has("sync")) {
                if (json.isNull("sync")) {
                    throw new IllegalArgumentException("Trying to set non-nullable field 'sync' to null.");
                }
                customerProxy.realmSet$sync(json.getBoolean("sync"));
            }
            if (json.has("lastSyncDate")) {
                if (json.isNull("lastSyncDate")) {
                    customerProxy.realmSet$lastSyncDate(null);
                } else {
                    Object value = json.get("lastSyncDate");
                    if (value instanceof String) {
                        customerProxy.realmSet$lastSyncDate(DateStrings.toDate((String) value));
                    } else {
                        customerProxy.realmSet$lastSyncDate(new Date(json.getLong("lastSyncDate")));
                    }
                }
            }
            return (E) clazz.cast(customerProxy);
        }
        // WorkOrder is parsed by x1_2.d, which receives update, unlike the line classes.
        if (clazz.equals(WorkOrder.class)) {
            return (E) clazz.cast(x1_2.d(realm, json, update));
        }
        // DatNumber repeats the Customer flow with the string key id. description and hours are
        // its other fields.
        if (clazz.equals(DatNumber.class)) {
            OsObjectSchemaInfo schemaInfo = q0.f;
            List excludeFields = Collections.emptyList();
            q0 datNumberProxy;
            if (update) {
                Table table = realm.l.g(DatNumber.class);
                f0_2 schema = realm.l;
                schema.a();
                long pkColumn = ((q0.a_2) schema.f.a(DatNumber.class)).f;
                long rowIndex;
                if (json.isNull("id")) {
                    rowIndex = table.f(pkColumn);
                } else {
                    rowIndex = table.g(pkColumn, json.getString("id"));
                }
                if (rowIndex != -1L) {
                    a_2.c_2 objectContext = (a_2.c_2) a_2.k.get();
                    try {
                        UncheckedRow row = table.p(rowIndex);
                        f0_2 rowSchema = realm.l;
                        rowSchema.a();
                        io.realm.internal.c_2 rowColumnInfo = rowSchema.f.a(DatNumber.class);
                        List<String> noExcludedFields = Collections.emptyList();
                        objectContext.a = realm;
                        objectContext.b = row;
                        objectContext.c = rowColumnInfo;
                        objectContext.d = false;
                        objectContext.e = noExcludedFields;
                        datNumberProxy = new q0();
                    } finally {
                        objectContext.a();
                    }
                } else {
                    datNumberProxy = null;
                }
            } else {
                datNumberProxy = null;
            }
            if (datNumberProxy == null) {
                if (!json.has("id")) {
                    throw new IllegalArgumentException("JSON object doesn't have the primary key field 'id'.");
                }
                if (json.isNull("id")) {
                    datNumberProxy = (q0) realm.u0(DatNumber.class, null, true, excludeFields);
                } else {
                    datNumberProxy = (q0) realm.u0(DatNumber.class, json.getString("id"), true, excludeFields);
                }
            }
            if (json.has("description")) {
                if (json.isNull("description")) {
                    datNumberProxy.realmSet$description(null);
                } else {
                    datNumberProxy.realmSet$description(json.getString("description"));
                }
            }
            // hours is read with getDouble, and JSON null stores null.
            if (json.has("hours")) {
                if (json.isNull("hours")) {
                    datNumberProxy.realmSet$hours(null);
                } else {
                    datNumberProxy.realmSet$hours(json.getDouble("hours"));
                }
            }
            return (E) clazz.cast(datNumberProxy);
        }
        if (clazz.equals(OrderClass.class)) {
            return (E) clazz.cast(b1_2.d(realm, json, update));
        }
        // SyncInfo goes to p1_2.d without the update flag.
        if (clazz.equals(SyncInfo.class)) {
            return (E) clazz.cast(p1_2.d(realm, json));
        }
        if (clazz.equals(UnitCode.class)) {
            return (E) clazz.cast(r1_2.d(realm, json, update));
        }
        if (clazz.equals(Discrepancy.class)) {
            return (E) clazz.cast(s0_2.d(realm, json, update));
        }
        // WorkOrderLine goes to v1_2.e without the update flag.
        if (clazz.equals(WorkOrderLine.class)) {
            return (E) clazz.cast(v1_2.e(realm, json));
        }
        if (clazz.equals(Operation.class)) {
            return (E) clazz.cast(z0.d(realm, json, update));
        }
        if (clazz.equals(Vehicle.class)) {
            return (E) clazz.cast(t1_2.d(realm, json, update));
        }
        // Any class still unmatched other than PaymentCode is rejected here.
        if (!clazz.equals(PaymentCode.class)) {
            throw io.realm.internal.n_2.f(clazz);
        }
        return (E) clazz.cast(f1_2.d(realm, json, update));
    }

    /**
     * Builds a map from each of the 21 classes to the schema info held in a static field of its
     * paired class. A new HashMap is made on each call, so changing one returned map does not
     * affect another.
     */
    @Override
    public Map<Class<? extends z_2>, OsObjectSchemaInfo> e() {
        // Capacity 21 gives a 32-slot table that holds up to 24 entries at the default load
        // factor, so the 21 puts never trigger a resize.
        HashMap infoMap = new HashMap<>(21);
        infoMap.put(User.class, m0_2.f);
        infoMap.put(Dealer.class, i0_2.f);
        infoMap.put(Market.class, k0_2.f);
        // PurchaseOrder, StockCounting, GoodsReceiving and WorkOrder take the g field of their
        // paired class, and every other class takes the f field. These match the fields the other
        // methods read for the same classes.
        infoMap.put(PurchaseOrder.class, j1_2.g);
        infoMap.put(StockCounting.class, n1_2.g);
        infoMap.put(GoodsReceivingLine.class, v0_2.f);
        infoMap.put(StockCountingLine.class, l1_2.f);
        infoMap.put(Part.class, d1_2.f);
        infoMap.put(GoodsReceiving.class, x0_2.g);
        infoMap.put(PurchaseOrderLine.class, h1_2.f);
        infoMap.put(Customer.class, o0_2.f);
        infoMap.put(WorkOrder.class, x1_2.g);
        infoMap.put(DatNumber.class, q0.f);
        infoMap.put(OrderClass.class, b1_2.f);
        infoMap.put(SyncInfo.class, p1_2.f);
        infoMap.put(UnitCode.class, r1_2.f);
        infoMap.put(Discrepancy.class, s0_2.f);
        infoMap.put(WorkOrderLine.class, v1_2.f);
        infoMap.put(Operation.class, z0.f);
        infoMap.put(Vehicle.class, t1_2.f);
        infoMap.put(PaymentCode.class, f1_2.f);
        return infoMap;
    }

    /**
     * Returns the same unmodifiable set on every call.
     */
    @Override
    public Set<Class<? extends z_2>> g() {
        return a;
    }

    /**
     * Maps each model class to a fixed name that equals its simple class name, so User gives
     * "User". The chain order matches the other methods, and any other class throws.
     */
    @Override
    public String i(Class<? extends z_2> clazz) {
        if (clazz.equals(User.class)) {
            return "User";
        }
        if (clazz.equals(Dealer.class)) {
            return "Dealer";
        }
        if (clazz.equals(Market.class)) {
            return "Market";
        }
        if (clazz.equals(PurchaseOrder.class)) {
            return "PurchaseOrder";
        }
        if (clazz.equals(StockCounting.class)) {
            return "StockCounting";
        }
        if (clazz.equals(GoodsReceivingLine.class)) {
            return "GoodsReceivingLine";
        }
        if (clazz.equals(StockCountingLine.class)) {
            return "StockCountingLine";
        }
        if (clazz.equals(Part.class)) {
            return "Part";
        }
        if (clazz.equals(GoodsReceiving.class)) {
            return "GoodsReceiving";
        }
        if (clazz.equals(PurchaseOrderLine.class)) {
            return "PurchaseOrderLine";
        }
        if (clazz.equals(Customer.class)) {
            return "Customer";
        }
        if (clazz.equals(WorkOrder.class)) {
            return "WorkOrder";
        }
        if (clazz.equals(DatNumber.class)) {
            return "DatNumber";
        }
        if (clazz.equals(OrderClass.class)) {
            return "OrderClass";
        }
        if (clazz.equals(SyncInfo.class)) {
            return "SyncInfo";
        }
        if (clazz.equals(UnitCode.class)) {
            return "UnitCode";
        }
        if (clazz.equals(Discrepancy.class)) {
            return "Discrepancy";
        }
        if (clazz.equals(WorkOrderLine.class)) {
            return "WorkOrderLine";
        }
        if (clazz.equals(Operation.class)) {
            return "Operation";
        }
        if (clazz.equals(Vehicle.class)) {
            return "Vehicle";
        }
        if (!clazz.equals(PaymentCode.class)) {
            throw io.realm.internal.n_2.f(clazz);
        }
        return "PaymentCode";
    }

    /**
     * Creates a new instance for clazz over row. objectContext.b fills the thread-local context
     * with baseRealm cast to a_2, row, columnInfo, acceptDefaultValue and excludeFields before the
     * matching constructor runs. objectContext.a() runs in finally on every exit, including the
     * throws for a null or unknown class.
     */
    @Override
    public <E extends z_2> E j(Class<E> clazz, Object baseRealm, io.realm.internal.o_2 row, io.realm.internal.c_2 columnInfo, boolean acceptDefaultValue,
            List<String> excludeFields) {
        a_2.c_2 objectContext = (a_2.c_2) a_2.k.get();
        try {
            // The context is filled before the null check. baseRealm must be an a_2, or the cast
            // throws ClassCastException; either way the finally block still runs.
            objectContext.b((a_2) baseRealm, row, columnInfo, acceptDefaultValue, excludeFields);
            if (clazz == null) {
                throw new NullPointerException("A class extending RealmObject must be provided");
            }
            if (clazz.equals(User.class)) {
                // Each branch only constructs its paired class, which happens while the context
                // holds the values set above.
                return (E) clazz.cast(new m0_2());
            }
            if (clazz.equals(Dealer.class)) {
                return (E) clazz.cast(new i0_2());
            }
            if (clazz.equals(Market.class)) {
                return (E) clazz.cast(new k0_2());
            }
            if (clazz.equals(PurchaseOrder.class)) {
                return (E) clazz.cast(new j1_2());
            }
            if (clazz.equals(StockCounting.class)) {
                return (E) clazz.cast(new n1_2());
            }
            if (clazz.equals(GoodsReceivingLine.class)) {
                return (E) clazz.cast(new v0_2());
            }
            if (clazz.equals(StockCountingLine.class)) {
                return (E) clazz.cast(new l1_2());
            }
            if (clazz.equals(Part.class)) {
                return (E) clazz.cast(new d1_2());
            }
            if (clazz.equals(GoodsReceiving.class)) {
                return (E) clazz.cast(new x0_2());
            }
            if (clazz.equals(PurchaseOrderLine.class)) {
                return (E) clazz.cast(new h1_2());
            }
            if (clazz.equals(Customer.class)) {
                return (E) clazz.cast(new o0_2());
            }
            if (clazz.equals(WorkOrder.class)) {
                return (E) clazz.cast(new x1_2());
            }
            if (clazz.equals(DatNumber.class)) {
                return (E) clazz.cast(new q0());
            }
            if (clazz.equals(OrderClass.class)) {
                return (E) clazz.cast(new b1_2());
            }
            if (clazz.equals(SyncInfo.class)) {
                return (E) clazz.cast(new p1_2());
            }
            if (clazz.equals(UnitCode.class)) {
                return (E) clazz.cast(new r1_2());
            }
            if (clazz.equals(Discrepancy.class)) {
                return (E) clazz.cast(new s0_2());
            }
            if (clazz.equals(WorkOrderLine.class)) {
                return (E) clazz.cast(new v1_2());
            }
            if (clazz.equals(Operation.class)) {
                return (E) clazz.cast(new z0());
            }
            if (clazz.equals(Vehicle.class)) {
                return (E) clazz.cast(new t1_2());
            }
            if (!clazz.equals(PaymentCode.class)) {
                throw io.realm.internal.n_2.f(clazz);
            }
            return (E) clazz.cast(new f1_2());
        } finally {
            // Runs whether construction succeeded or threw, so this call never exits without
            // reaching a() on the context.
            objectContext.a();
        }
    }

    /**
     * Returns true on every call and reads no state.
     */
    @Override
    public boolean k() {
        return true;
    }
}
