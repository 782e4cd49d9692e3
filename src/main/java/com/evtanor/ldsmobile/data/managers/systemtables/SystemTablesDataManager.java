/*
 * Keeps the app's local Realm copies of reference tables (DAT numbers, discrepancy codes,
 * operations, order classes, payment codes and unit codes) and refreshes four of them from the
 * server. Callers reach it through the lazily created singleton returned by get(). The *FromServer
 * methods send a request with the market id, plus the license key for payment and unit codes. As
 * each response passes through, they replace the matching table by deleting every row and
 * inserting the new ones, each in its own transaction. Readers open a Realm, query it, copy the
 * results out as unmanaged objects and close it, so the returned lists stay usable afterwards.
 */
package com.evtanor.ldsmobile.data.managers.systemtables;

import com.evtanor.ldsmobile.data.Config;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.model.DatNumber;
import com.evtanor.ldsmobile.data.model.Discrepancy;
import com.evtanor.ldsmobile.data.model.Operation;
import com.evtanor.ldsmobile.data.model.OrderClass;
import com.evtanor.ldsmobile.data.model.PaymentCode;
import com.evtanor.ldsmobile.data.model.UnitCode;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.DiscrepanciesResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.OrderClassesResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.PaymentCodesResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.UnitCodesResponseDto;

import rx.Observable;

import rx.functions.Func1;

import io.realm.RealmQuery;
import io.realm.RealmModel;
import io.realm.RealmResults;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;


/**
 * Singleton: the constructor is private, and getSync is the only place an instance is created.
 */
public class SystemTablesDataManager {

    /**
     * Volatile so that a thread reading instance in get() without the lock sees the fully
     * constructed object published by getSync.
     */
    private static volatile SystemTablesDataManager instance = null;
    private static final Logger LOG = LoggerFactory.getLogger("SystemTablesDataManager");
    /**
     * Remote API client, set once by init during construction; every *FromServer method builds its
     * request through it.
     */
    private Rest rest;

    private SystemTablesDataManager() {
        LOG.info("starting...");
        // Runs before the constructor returns, so rest is already set when getSync publishes the
        // instance.
        init();
    }

    /**
     * Removes every row of the given model class in one transaction on a Realm obtained from Db,
     * then closes that Realm. The save*InDb methods use it to clear a table before refilling it;
     * an empty table simply commits no change.
     */
    private <T extends RealmModel> void deleteAll(final Class<T> clazz) {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<T> realmQuery = realm.where(clazz);
        realmQuery.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Gets an instance of this class.
     *
     * @return An instance of this class.
     */
    public static SystemTablesDataManager get() {

        // Fast path that skips the lock once the instance exists; getSync checks again under the
        // lock, so two threads racing here still end up with one instance.
        if (instance == null) {
            instance = getSync();
        }

        return instance;
    }

    /**
     * Builds two placeholder DAT numbers with ids "0" and "1" and descriptions ending in the same
     * index. getDatNumberList returns them instead of the table's rows when its build-type check
     * passes and the table is empty.
     */
    private List<DatNumber> getFakeDatNumbers() {
        List<DatNumber> items = new ArrayList<>();

        for(int i = 0; i < 2; i++) {
            DatNumber item = new DatNumber();
            item.setId("" + i);
            item.setDescription("bla bla bla " + i);
            items.add(item);
        }

        return items;
    }


    /**
     * Five placeholder operations whose id is the loop index followed by a fixed suffix; no
     * description is set.
     */
    private List<Operation> getFakeOperations() {
        List<Operation> items = new ArrayList<>();

        for(int i = 0; i < 5; i++) {
            Operation item = new Operation();
            item.setId(i + " 2423423");
            items.add(item);
        }

        return items;
    }

    /**
     * Five placeholder order classes with ids 0 to 4 and no other fields set.
     */
    private List<OrderClass> getFakeOrderClasses() {
        List<OrderClass> items = new ArrayList<>();

        for(int i = 0; i < 5; i++) {
            OrderClass item = new OrderClass();
            item.setOrderClassId(i);
            items.add(item);
        }

        return items;
    }

    /**
     * Two placeholder discrepancies whose sign follows parity: i=0 stores the value of PLUS and
     * i=1 the value of MINUS, through getValue.
     */
    private List<Discrepancy> getFakeOrderDiscrepancyCodes() {
        List<Discrepancy> items = new ArrayList<>();

        for(int i = 0; i < 2; i++) {
            Discrepancy item = new Discrepancy();
            item.setDiscrepancyId(i);
            item.setDescription("bla bla bla " + i);
            item.setSign( ( (i % 2) == 0 ? Discrepancy.Sign.PLUS : Discrepancy.Sign.MINUS).getValue());
            items.add(item);
        }

        return items;
    }


    /**
     * Synchronized on the class; the second null check stops a thread that waited for the lock
     * from building a second instance.
     */
    private static synchronized SystemTablesDataManager getSync() {
        if (instance == null) {
            instance = new SystemTablesDataManager();
        }

        return instance;
    }

    private void init() {
        rest = Rest.get();
    }

    /**
     * Clears the table first, so afterwards it holds only what the loop managed to insert. If one
     * insert throws, the loop stops and the message is logged: rows already added stay and the
     * remaining ones are dropped. An exception from deleteAll is outside the try, so it reaches
     * flatMap and surfaces as an error on the observable.
     */
    private void saveDiscrepanciesInDb(List<Discrepancy> discrepancies) {
        deleteAll(Discrepancy.class);
        try {
            for (Discrepancy d : discrepancies) {
                addDiscrepancy(d);
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage());
        }
    }

    /**
     * Same clear-then-insert pattern as saveDiscrepanciesInDb, with the same partial result when
     * an insert fails.
     */
    private void saveOrderClassesInDb(List<OrderClass> orderClasses) {
        deleteAll(OrderClass.class);
        try {
            for (OrderClass o : orderClasses) {
                addOrderClass(o);
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage());
        }
    }

    /**
     * Same clear-then-insert pattern; a failed insert leaves the payment code table partly filled.
     */
    private void savePaymentCodesInDb(List<PaymentCode> paymentCodes) {
        deleteAll(PaymentCode.class);
        try {
            for (PaymentCode pc : paymentCodes) {
                addPaymentCode(pc);
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage());
        }
    }

    /**
     * Same clear-then-insert pattern; a failed insert leaves the unit code table partly filled.
     */
    private void saveUnitCodesInDb(List<UnitCode> unitCodes) {
        deleteAll(UnitCode.class);
        try {
            for (UnitCode uc : unitCodes) {
                addUnitCode(uc);
            }
        } catch (Exception e) {
            LOG.warn(e.getMessage());
        }
    }

    /**
     * Copies the object into the Realm inside the transaction from RealmTransactions, commits,
     * then returns a detached copy. That copy can be used after the Realm closes, while the
     * argument itself stays unmanaged.
     */
    public DatNumber addDat(DatNumber number) {
        Realm realm = RealmTransactions.openTransaction();
        DatNumber dat = realm.copyToRealm(number);
        realm.commitTransaction();
        dat = realm.copyFromRealm(dat);
        realm.close();
        return dat;
    }

    /**
     * Same insert-then-detach sequence as addDat; also called once per row by
     * saveDiscrepanciesInDb.
     */
    public Discrepancy addDiscrepancy(Discrepancy discrepancy) {
        Realm realm = RealmTransactions.openTransaction();
        Discrepancy discr = realm.copyToRealm(discrepancy);
        realm.commitTransaction();
        discr = realm.copyFromRealm(discr);
        realm.close();
        return discr;
    }

    /**
     * Same insert-then-detach sequence; saveOrUpdate(Operation) falls back to it when no row has
     * the given id.
     */
    public Operation addOperation(Operation operation) {
        Realm realm = RealmTransactions.openTransaction();
        Operation op = realm.copyToRealm(operation);
        realm.commitTransaction();
        op = realm.copyFromRealm(op);
        realm.close();
        return op;
    }

    /**
     * Same insert-then-detach sequence; used by saveOrderClassesInDb and saveOrUpdate(OrderClass).
     */
    public OrderClass addOrderClass(OrderClass orderClass) {
        Realm realm = RealmTransactions.openTransaction();
        OrderClass oc = realm.copyToRealm(orderClass);
        realm.commitTransaction();
        oc = realm.copyFromRealm(oc);
        realm.close();
        return oc;
    }

    /**
     * Same insert-then-detach sequence for payment codes.
     */
    public PaymentCode addPaymentCode(PaymentCode paymentCode) {
        Realm realm = RealmTransactions.openTransaction();
        PaymentCode pc = realm.copyToRealm(paymentCode);
        realm.commitTransaction();
        pc = realm.copyFromRealm(pc);
        realm.close();
        return pc;
    }

    /**
     * Same insert-then-detach sequence for unit codes.
     */
    public UnitCode addUnitCode(UnitCode unitCode) {
        Realm realm = RealmTransactions.openTransaction();
        UnitCode uc = realm.copyToRealm(unitCode);
        realm.commitTransaction();
        uc = realm.copyFromRealm(uc);
        realm.close();
        return uc;
    }

    /**
     * Deletes every DatNumber whose id equals the argument's, so duplicates go together; with no
     * match, the transaction commits without a change. Only the id is read from the argument.
     */
    public void deleteDatNumber(DatNumber dat) {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<DatNumber> query = realm.where(DatNumber.class).equalTo("id", dat.getId());
        query.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Matches on discrepancyId and deletes all matching rows, like deleteDatNumber.
     */
    public void deleteDiscrepancy(Discrepancy discrepancy) {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<Discrepancy> query = realm.where(Discrepancy.class).equalTo("discrepancyId", discrepancy.getDiscrepancyId());
        query.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Matches on id and deletes all matching rows.
     */
    public void deleteOperation(Operation operation) {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<Operation> query = realm.where(Operation.class).equalTo("id", operation.getId());
        query.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Matches on orderClassId and deletes all matching rows.
     */
    public void deleteOrderClass(OrderClass orderClass) {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<OrderClass> query = realm.where(OrderClass.class)
                .equalTo("orderClassId", orderClass.getOrderClassId());
        query.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Matches on paymentCodeId and deletes all matching rows.
     */
    public void deletePaymentCode(PaymentCode paymentCode) {
        Realm realm = Db.get().realm();

        realm.beginTransaction();
        RealmQuery<PaymentCode> query = realm.where(PaymentCode.class).equalTo("paymentCodeId", paymentCode.getPaymentCodeId());
        query.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Matches on id, not on the unitCode text, and deletes all matching rows.
     */
    public void deleteUnitCode(UnitCode unitCode) {
        Realm realm = Db.get().realm();

        realm.beginTransaction();
        RealmQuery<UnitCode> query = realm.where(UnitCode.class).equalTo("id", unitCode.getId());
        query.findAll().deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Copies every DatNumber out before closing the Realm; an empty table yields an empty list.
     */
    public List<DatNumber> getDatFromDb() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmResults<DatNumber> res = realm.where(DatNumber.class).findAll();
        List<DatNumber> list = realm.copyFromRealm(res);
        realm.close();
        return list;
    }

    /**
     * Returns a new list holding the stored rows. It returns the placeholders only when the
     * build-type check passes and the table is empty.
     */
    public List<DatNumber> getDatNumberList() {
        List<DatNumber> items = new ArrayList<>();
        List<DatNumber> allDats = getDatFromDb();

        if (Config.BuildType.fakeData.name().equals("release") && allDats.size() <= 0) {
            return getFakeDatNumbers();
        }

        // With no rows, items stays empty, so callers get an empty list rather than null.
        if (!allDats.isEmpty()) {
            for (DatNumber dt : allDats) {
                items.add(dt);
            }
        }

        return items;
    }

    /**
     * The market id is read when this method is called and sent with the request. flatMap saves
     * the payload as a side effect and re-emits the same response, so subscribers receive it only
     * after the table has been replaced.
     */
    public Observable<DiscrepanciesResponseDto> getDiscrepanciesFromServer() {
        return rest.api().getDiscrepanciesFromServer(Router.discrepancies, ConfigDataManager.get().getMarketId())
                .flatMap(new Func1<DiscrepanciesResponseDto, Observable<DiscrepanciesResponseDto>>() {
                    @Override
                    public Observable<DiscrepanciesResponseDto> call(DiscrepanciesResponseDto discrepanciesResponseDto) {
                        // A null data field leaves the stored table untouched, while an empty list
                        // clears it.
                        if (discrepanciesResponseDto.getData() != null) {
                            saveDiscrepanciesInDb(discrepanciesResponseDto.getData());
                        }
                        // the shared hook is read but not used
                        return Observable.just(discrepanciesResponseDto);
                    }
                });
    }

    /**
     * Both paths close the Realm. The copy has to happen before close, because RealmResults cannot
     * be read once their Realm is closed.
     */
    public List<Discrepancy> getDiscrepancyCodes() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Discrepancy> query = realm.where(Discrepancy.class);

        RealmResults<Discrepancy> discrepancies = query.findAll();

        if (Config.BuildType.fakeData.name().equals("release") && discrepancies.size() <= 0) {
            realm.close();
            return getFakeOrderDiscrepancyCodes();
        }

        List<Discrepancy> list = realm.copyFromRealm(discrepancies);
        realm.close();
        return list;
    }

    /**
     * Same query, placeholder fallback and copy-before-close sequence as getDiscrepancyCodes.
     */
    public List<Operation> getOperations() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Operation> query = realm.where(Operation.class);

        RealmResults<Operation> operations = query.findAll();

        if (Config.BuildType.fakeData.name().equals("release") && operations.size() <= 0) {
            realm.close();
            return getFakeOperations();
        }

        List<Operation> list = realm.copyFromRealm(operations);
        realm.close();
        return list;
    }

    /**
     * Same query, placeholder fallback and copy-before-close sequence as getDiscrepancyCodes.
     */
    public List<OrderClass> getOrderClasses() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<OrderClass> query = realm.where(OrderClass.class);

        RealmResults<OrderClass> orders = query.findAll();

        if (Config.BuildType.fakeData.name().equals("release") && orders.size() <= 0) {
            realm.close();
            return getFakeOrderClasses();
        }

        List<OrderClass> list = realm.copyFromRealm(orders);
        realm.close();
        return list;
    }

    /**
     * Same fetch-store-re-emit chain as getDiscrepanciesFromServer, replacing the order class
     * table when the response carries data.
     */
    public Observable<OrderClassesResponseDto> getOrderClassesFromServer() {
        return rest.api().getOrderClassesFromServer(Router.orderClasses, ConfigDataManager.get().getMarketId())
                .flatMap(new Func1<OrderClassesResponseDto, Observable<OrderClassesResponseDto>>() {
                    @Override
                    public Observable<OrderClassesResponseDto> call(OrderClassesResponseDto orderClassesResponseDto) {
                        if (orderClassesResponseDto.getData() != null) {
                            saveOrderClassesInDb(orderClassesResponseDto.getData());
                        }

                        return Observable.just(orderClassesResponseDto);
                    }
                });
    }

    /**
     * With an empty table it returns five payment codes built from fixed ids instead of an empty
     * list. These defaults are not written to the database.
     */
    public List<PaymentCode> getPaymentCodes() {
        List<PaymentCode> items = new ArrayList<>();
        List<PaymentCode> allPaymentCodes = getPaymentCodesFromDb();

        if (!allPaymentCodes.isEmpty()) {
            for (PaymentCode pc : allPaymentCodes) {
                items.add(pc);
            }
        } else {
            items.add(new PaymentCode(0));
            items.add(new PaymentCode(8));
            items.add(new PaymentCode(9));
            items.add(new PaymentCode(10));
            items.add(new PaymentCode(21));
        }

        return items;
    }

    /**
     * Detached copy of every stored payment code; an empty table gives an empty list.
     */
    public List<PaymentCode> getPaymentCodesFromDb() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmResults<PaymentCode> res = realm.where(PaymentCode.class).findAll();
        List<PaymentCode> list = realm.copyFromRealm(res);
        realm.close();
        return list;
    }

    /**
     * Sends the license key as well as the market id; the response is stored and re-emitted like
     * the other server calls.
     */
    public Observable<PaymentCodesResponseDto> getPaymentCodesFromServer() {
        return rest.api().getPaymentCodesFromServer(Router.paymentCodes,
                ConfigDataManager.get().getMarketId(),
                ConfigDataManager.get().getLicenseKey())
                .flatMap(new Func1<PaymentCodesResponseDto, Observable<PaymentCodesResponseDto>>() {
                    @Override
                    public Observable<PaymentCodesResponseDto> call(PaymentCodesResponseDto paymentCodesResponseDto) {
                        if (paymentCodesResponseDto.getData() != null) {
                            savePaymentCodesInDb(paymentCodesResponseDto.getData());
                        }
                        return Observable.just(paymentCodesResponseDto);
                    }
                });
    }

    /**
     * Unlike getPaymentCodes, there is no fallback: an empty table returns an empty list.
     */
    public List<UnitCode> getUnitCodes() {
        List<UnitCode> items = new ArrayList<>();

        List<UnitCode> allUnitCodes = getUnitCodesFromDb();

        if (!allUnitCodes.isEmpty()) {
            for (UnitCode uc : allUnitCodes) {
                items.add(uc);
            }
        }

        return items;
    }

    /**
     * Detached copy of every stored unit code, taken before the Realm is closed.
     */
    public List<UnitCode> getUnitCodesFromDb() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmResults<UnitCode> res = realm.where(UnitCode.class).findAll();
        List<UnitCode> list = realm.copyFromRealm(res);
        realm.close();
        return list;
    }

    /**
     * Fetch-store-re-emit chain for unit codes, sending both market id and license key.
     */
    public Observable<UnitCodesResponseDto> getUnitCodesFromServer() {
        return rest.api().getUnitCodesFromServer(Router.unitCodes,
                ConfigDataManager.get().getMarketId(),
                ConfigDataManager.get().getLicenseKey()).flatMap(new Func1<UnitCodesResponseDto, Observable<UnitCodesResponseDto>>() {
            @Override
            public Observable<UnitCodesResponseDto> call(UnitCodesResponseDto unitCodesResponseDto) {
                if (unitCodesResponseDto.getData() != null) {
                    saveUnitCodesInDb(unitCodesResponseDto.getData());
                }
                return Observable.just(unitCodesResponseDto);
            }
        });
    }

    /**
     * Looks up the first unit whose unitCode field equals the argument. When none matches, it logs
     * a warning and returns 0, so callers cannot tell a missing code from one stored with
     * precision 0.
     */
    public int precisionForUnitCode(String unitCodeValue) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<UnitCode> query = realm.where(UnitCode.class)
                .equalTo("unitCode", unitCodeValue);
        UnitCode unit = query.findFirst();
        if(unit == null) {
            LOG.warn("No precision found for unit code " + unitCodeValue);
            realm.close();
            return 0;
        } else {
            // Read before close, because a managed object cannot be accessed after its Realm is
            // closed.
            int precision = unit.getPrecision();
            realm.close();
            return precision;
        }
    }

    /**
     * Matches on id. When a row exists, only its description is overwritten and a detached copy is
     * returned. Otherwise this Realm is closed and addOperation inserts the whole object and
     * returns its copy. Example: a stored row with id "3" and description A, passed an Operation
     * with id "3" and description B, ends up holding B with its other fields unchanged.
     */
    public Operation saveOrUpdate(Operation operation) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Operation> query = realm.where(Operation.class).equalTo("id", operation.getId());
        Operation op = query.findFirst();

        if (op != null) {
            realm.beginTransaction();
            op.setDescription(operation.getDescription());
            realm.commitTransaction();
            op = realm.copyFromRealm(op);
            realm.close();
            return op;
        }

        realm.close();
        return addOperation(operation);
    }

    /**
     * Matches on orderClassId and overwrites only the description and default flag. With no match,
     * addOrderClass opens its own transaction while this Realm is still open, and it is closed
     * afterwards.
     */
    public void saveOrUpdate(OrderClass orderClass) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<OrderClass> query = realm.where(OrderClass.class).equalTo("orderClassId", orderClass.getOrderClassId());
        OrderClass order = query.findFirst();

        if (order != null) {
            realm.beginTransaction();
            order.setDescription(orderClass.getDescription());
            order.setOrderClassDefault(orderClass.isOrderClassDefault());
            realm.commitTransaction();
        } else {
            addOrderClass(orderClass);
        }
        realm.close();
    }

    /**
     * Matches on discrepancyId and overwrites the description and sign; otherwise the whole object
     * is inserted.
     */
    public void saveOrUpdate(Discrepancy discrepancy) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Discrepancy> query = realm.where(Discrepancy.class).equalTo("discrepancyId", discrepancy.getDiscrepancyId());
        Discrepancy discr = query.findFirst();

        if (discr != null) {
            realm.beginTransaction();
            discr.setDescription(discrepancy.getDescription());
            discr.setSign(discrepancy.getSign());
            realm.commitTransaction();
        } else {
            addDiscrepancy(discrepancy);
        }
        realm.close();
    }

    /**
     * Matches on paymentCodeId and overwrites only the description; otherwise it inserts.
     */
    public void saveOrUpdate(PaymentCode paymentCode) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<PaymentCode> query = realm.where(PaymentCode.class).equalTo("paymentCodeId", paymentCode.getPaymentCodeId());
        PaymentCode payment = query.findFirst();

        if (payment != null) {
            realm.beginTransaction();
            payment.setDescription(paymentCode.getDescription());
            realm.commitTransaction();
        } else {
            addPaymentCode(paymentCode);
        }
        realm.close();
    }

    /**
     * Matches on id and overwrites only the description; otherwise addDat inserts it.
     */
    public void saveOrUpdate(DatNumber dat) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<DatNumber> query = realm.where(DatNumber.class).equalTo("id", dat.getId());
        DatNumber oldDat = query.findFirst();

        if (oldDat != null) {
            realm.beginTransaction();
            oldDat.setDescription(dat.getDescription());
            realm.commitTransaction();
        } else {
            addDat(dat);
        }
        realm.close();
    }

    /**
     * Matches on id, so the unitCode text itself can change. precisionForUnitCode searches by that
     * text, so after such an update the row is found under the new text only.
     */
    public void saveOrUpdate(UnitCode unitCode) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<UnitCode> query = realm.where(UnitCode.class).equalTo("id", unitCode.getId());
        UnitCode unit = query.findFirst();

        if(unit != null) {
            realm.beginTransaction();
            unit.setUnitCode(unitCode.getUnitCode());
            unit.setPrecision(unitCode.getPrecision());
            realm.commitTransaction();
        } else {
            addUnitCode(unitCode);
        }
        realm.close();
    }
}
