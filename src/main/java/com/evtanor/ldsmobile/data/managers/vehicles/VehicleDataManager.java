/*
 * Keeps the local Realm store of vehicles in step with the server and answers the UI's vehicle
 * lookups. sync wraps a REST call; inside flatMap the response is written to Realm in one
 * transaction. That write is a bulk insert when the table is empty, and otherwise a per-record
 * save, update or delete chosen by each record's dataAction. The read methods query Realm, copy
 * results out of it and pair each vehicle with its owning customer's name from
 * CustomerDataManager. A lazily created singleton holds the shared Rest client, and callers reach
 * it through get().
 */
package com.evtanor.ldsmobile.data.managers.vehicles;

import android.util.Pair;

import com.evtanor.ldsmobile.data.Config;
import com.evtanor.ldsmobile.data.event.uidata.VehiclesDataEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.customers.CustomerDataManager;
import com.evtanor.ldsmobile.data.managers.customers.RealmQueryFactory;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.VehiclesResponseDto;
import com.evtanor.ldsmobile.utils.Device;
import com.evtanor.ldsmobile.utils.Utils;

import rx.Observable;

import rx.functions.Func1;

import io.realm.Case;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Realm;
import io.realm.RealmChangeListener;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VehicleDataManager {
    /**
     * Volatile, so a thread that sees a non-null reference in get() also sees a fully constructed
     * instance; getSync does the locked creation.
     */
    private static volatile VehicleDataManager instance;
    /**
     * REST client set once in init and read only by getFromServer.
     */
    private Rest rest;
    private static final Logger LOG = LoggerFactory.getLogger("VehicleDataManager");

    /**
     * Private, so instances come only from getSync, which creates at most one.
     */
    private VehicleDataManager() {
        LOG.info("VehicleDataManager() - starting...");

        init();
    }

    /**
     * Applies server changes to a non-empty table record by record, inside the caller's open
     * transaction. Records with a null or empty dataAction are skipped. "save" and "update" both
     * go to saveOrUpdate and "delete" goes to delete. Any other value is only logged, so an
     * unknown action leaves the store unchanged.
     */
    private void crud(List<Vehicle> vehicles, Date lastUpdateDate, Realm realm) {
        for (Vehicle vehicle : vehicles) {
            if (vehicle.getDataAction() == null || vehicle.getDataAction().isEmpty()) continue;

            String action = vehicle.getDataAction();

            if ("save".equals(action) || "update".equals(action)) {
                saveOrUpdate(vehicle, lastUpdateDate, realm);
            } else if ("delete".equals(action)) {
                delete(vehicle, realm);
            } else {
                LOG.warn("Not known action while saving data: " + action);
            }
        }
    }

    /**
     * Looks up the owner's name by the vehicle's owning customer id; the read methods call this
     * once per returned row, so a result list costs one lookup per vehicle.
     */
    private String customerNameFor(Vehicle vehicle) {
        CustomerDataManager customerDataManager = CustomerDataManager.get();
        return customerDataManager.getCustomerNameFor(vehicle.getOwningCustomerId());
    }

    /**
     * Splits typed chassis text into series and number, with a space taking precedence over a
     * hyphen and only the first two pieces kept. "FH 12345" and "FH-12345" both give ("FH",
     * "12345"), "FH 123-45" gives ("FH", "123-45"), and "FH" gives ("FH", null). Null or empty
     * input gives (null, null).
     */
    private Pair<String, String> decodeChassis(String chassis) {
        String chassisSeries = null;
        String chassisNo = null;

        if (chassis == null || chassis.isEmpty()) { return Pair.create(null, null); }

        String splitAt = null;

        if (chassis.contains(" ")) {
            splitAt = " ";
        } else if (chassis.contains("-")) {
            splitAt = "-";
        }

        if (splitAt != null) {
            String[] parts = chassis.split(splitAt);
            chassisSeries = parts[0];
            if (parts.length > 1) {
                chassisNo = parts[1];
            }
        } else {
            chassisSeries = chassis;
        }

        return Pair.create(chassisSeries, chassisNo);
    }

    /**
     * Removes every stored row whose id matches the incoming vehicle; an id not in the store
     * deletes nothing. It must run inside an open write transaction, which saveInDb provides.
     */
    private void delete(Vehicle vehicle, Realm realm) {
        // queryFor creates a query with the specific realm
        RealmQuery<Vehicle> query = RealmQueryFactory.queryFor(realm, realm, Vehicle.class); // Creates a typed query
        query.equalTo("id", vehicle.getId()); // Adds a condition
        query.findAll().deleteAllFromRealm(); // Deletes all matches
    }

    /**
     * Lazy initialisation: the unlocked null test avoids locking once the instance exists, and
     * getSync repeats the test under the class lock.
     */
    public static VehicleDataManager get() {
        if (instance == null) {
            instance = getSync();
        }

        return instance;
    }

    /**
     * Builds the vehicles request from the configured market, dealer and license key plus the
     * device id. A null date is sent as an empty string, and any other date as UTC text in the
     * given pattern. The Db write happens inside flatMap, before the response reaches downstream
     * subscribers.
     */
    private Observable<VehiclesResponseDto> getFromServer(Date marketingEventInitDate, Date timestamp) {
        String eventsFromStr = marketingEventInitDate != null ? Utils.convertToUTCString(marketingEventInitDate, "yyyy-MM-dd'T'HH:mm:ss.SSS") : "";
        String eventsUpdatedFromStr = timestamp != null ? Utils.convertToUTCString(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS") : "";

        String marketId = ConfigDataManager.get().getMarketId();
        String dealerId = ConfigDataManager.get().getDealerId();
        String deviceId = Device.id();
        String licenseKey = ConfigDataManager.get().getLicenseKey();

        // Captured when the Observable is built, so the logged response time also includes any
        // delay before the request is actually made.
        Date requestTime = new Date();
        return
            rest.api()
                .getVehiclesFromServer(Router.vehicles, eventsFromStr, marketId, dealerId, deviceId, licenseKey, eventsUpdatedFromStr)
                // returns an Observable with the future response from the web api; the received vehicles are saved in the db
                .flatMap(
                    new Func1<VehiclesResponseDto, Observable<VehiclesResponseDto>>() {
                        @Override
                        public Observable<VehiclesResponseDto> call(VehiclesResponseDto response) {
                            Date dateAfterRequest = new Date();
                            LOG.info("response time: " + (dateAfterRequest.getTime() - requestTime.getTime()));
                            if (response.getData() != null) {
                                // The timestamp argument, not the response time, is stamped on
                                // each stored vehicle as its last sync date.
                                saveInDb(response.getData(), timestamp);

                                Date dateAfterProcess = new Date();

                                LOG.info("number of vehicles: " + (response.getData() != null ? response.getData().size() : "0"));
                                LOG.info("process time: " + (dateAfterProcess.getTime() - dateAfterRequest.getTime()));
                            }
                            // The response is passed on unchanged whether or not it carried data.
                            return Observable.just(response);
                        }
                    }
                );
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    private static synchronized VehicleDataManager getSync() {
        if (instance == null) { instance = new VehicleDataManager(); }

        return instance;
    }

    /**
     * Builds 20 in-memory sample rows that are never stored in Realm. They all share id 1 and
     * owner "23234", and odd and even indexes alternate the make code and chassis suffix. For
     * example, i = 3 gives chassis number "3123403", fleet number "300" and make code "03".
     */
    private List<VehicleViewDto> getVehicles_fake() {
        ArrayList<VehicleViewDto> vehicles = new ArrayList<>();
        for (int i = 0; i < 20; i++) {
            VehicleViewDto vehicleViewDto = new VehicleViewDto();
            vehicleViewDto.setCustomerName("name " + i);
            Vehicle vehicle = new Vehicle();
            vehicle.setId(1L);
            vehicle.setMileage(10000L);
            vehicle.setEngineHour(1000L);
            vehicle.setChassisNumber(i + "1234" + ((i % 2 == 1) ? "03" : "04"));
            vehicle.setChassisSeries("fh");
            vehicle.setFleetNo(i + "00");
            vehicle.setMakeCode(((i % 2 == 1) ? "03" : "04"));
            vehicle.setOwningCustomerId("23234");
            vehicleViewDto.setVehicle(vehicle);
            vehicles.add(vehicleViewDto);
        }
        return vehicles;
    }

    private void init() {
        LOG.getClass();

        rest = Rest.get();
    }

    /**
     * Used only when the table is empty, so every incoming vehicle is stored whatever its
     * dataAction, except ones marked "delete".
     */
    private void save(List<Vehicle> vehicles, Date lastUpdateDate, Realm realm) {
        for (Vehicle vehicle : vehicles) {
            if ("delete".equals(vehicle.getDataAction())) {
                continue;
            }
            // copyToRealm inserts a new managed row, and the sync fields are set on that managed
            // copy so they are persisted with it.
            Vehicle managedVehicle = realm.copyToRealm(vehicle);
            managedVehicle.setLastSyncDate(lastUpdateDate);
            managedVehicle.setSync(true);
        }
    }

    /**
     * Opens its own Realm from Db and writes the whole batch in one transaction: an empty table
     * takes the bulk save path, and any other table takes the per-record crud path. If either path
     * throws, the finally block rolls back, so none of the batch is kept. The Realm is closed on
     * both paths, and null or empty input returns before any Realm is opened.
     */
    private void saveInDb(List<Vehicle> vehicles, Date lastUpdateDate) {
        if (vehicles == null || vehicles.isEmpty()) return;

        Realm realm = Db.get().realm();

        realm.beginTransaction();

        try {
            RealmQuery<Vehicle> query = realm.where(Vehicle.class);
            // An empty table means a first load, so every record can be inserted without per-id
            // lookups.
            boolean empty = query.findAll().size() == 0;

            if (empty) {
                save(vehicles, lastUpdateDate, realm);
            } else {
                crud(vehicles, lastUpdateDate, realm);
            }

            realm.commitTransaction(); // Assuming no errors
        } finally {
            // True only when an exception stopped the code before the commit.
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            realm.close();
        }
    }

    /**
     * Finds the stored vehicle by id, or creates a managed row holding only that id, then copies
     * the incoming fields over it with loadFrom, so inserts and updates share one path. The sync
     * fields are set after loadFrom so that whatever loadFrom copies cannot replace them.
     */
    private void saveOrUpdate(Vehicle vehicle, Date lastUpdateDate, Realm realm) {
        // queryFor creates a query with the specific realm
        RealmQuery<Vehicle> query = RealmQueryFactory.queryFor(realm, realm, Vehicle.class); // Creates a typed query
        query.equalTo("id", vehicle.getId()); // Adds a condition
        Vehicle managedVehicle = query.findFirst();

        if (managedVehicle == null) {
            Vehicle newForStoreVehicle = new Vehicle();
            newForStoreVehicle.setId(vehicle.getId());
            managedVehicle = realm.copyToRealm(newForStoreVehicle);
        }

        managedVehicle.loadFrom(vehicle);
        managedVehicle.setLastSyncDate(lastUpdateDate);
        managedVehicle.setSync(true);
    }

    /**
     * checks whether a vehicle with the given chassis series and number exists
     */
    public boolean exists(String chassis) {
        // Both decoded parts must match as case-sensitive prefixes. For example, "FH 123" finds a
        // vehicle with series "FH16" and number "12345".
        Pair<String, String> decodedChassis = decodeChassis(chassis);

        String chassisSeries = decodedChassis.first;
        String chassisNo = decodedChassis.second;

        // Opened for this call and closed before returning; only the boolean leaves the method.
        Realm realm = ConfigRealmProvider.getRealm();

        RealmQuery<Vehicle> query;
        query = realm.where(Vehicle.class);
        query.beginsWith("chassisSeries", chassisSeries, Case.SENSITIVE);
        query.beginsWith("chassisNumber", chassisNo, Case.SENSITIVE);

        Vehicle res = query.findFirst();
        realm.close();
        return res != null;
    }

    /**
     * Free-text search that returns at most limit rows copied out of Realm. The text is first
     * matched against customers. A vehicle then matches on its chassis parts, on its marketing
     * type, or on ownership by one of those customers.
     */
    public Collection<? extends VehicleViewDto> filterVehicles(String chassis, int limit) {
        ArrayList<VehicleViewDto> vehicles = new ArrayList<>();
        Realm realm = ConfigRealmProvider.getRealm();

        /*
            partial result of customerNo or name;

            Logical Operators: AND, OR, NOT
            String Equality: BEGINSWITH, CONTAINS, ENDSWITH, LIKE
            String Options: case-insensitive[c], diacritic-insensitive[d]
            Aggregate Operations: ANY, SOME, ALL, NONE, IN
         */
        RealmQuery<Customer> queryCustomers = realm.where(Customer.class);
        // A customer matches when its name or its id contains the text, ignoring case.
        queryCustomers.contains("customerName", chassis, Case.INSENSITIVE);
        queryCustomers.or();
        queryCustomers.contains("customerId", chassis, Case.INSENSITIVE);
        RealmResults<Customer> matchedCustomers = queryCustomers.findAll();

        ArrayList<String> matchedCustomerIds = new ArrayList<>();
        if (!matchedCustomers.isEmpty()) {
            for (Customer matchedCustomer : matchedCustomers) {
                matchedCustomerIds.add(matchedCustomer.getCustomerId());
            }
        }

        // A space is checked after the hyphen and overrides it, so a space wins when both appear,
        // as in decodeChassis.
        String splitAt = null;
        if (chassis.contains("-")) {
            splitAt = "-";
        }

        if (chassis.contains(" ")) {
            splitAt = " ";
        }

        String chassisSeries;
        String chassisNo;

        // With a separator present, the first two pieces become series and number; "FH-" splits to
        // the single piece "FH", which leaves the number null. Without a separator, the whole text
        // is tried as both series and number.
        if (splitAt != null) {
            String[] chassisSplitted = chassis.split(splitAt);
            if (chassisSplitted != null && chassisSplitted.length == 1) {
                chassisSeries = chassisSplitted[0];
                chassisNo = null;
            } else {
                chassisSeries = chassis;
                chassisNo = chassis;
            }

            if (chassisSplitted != null &&
                chassisSplitted.length > 1) {
                chassisSeries = chassisSplitted[0];
                chassisNo = chassisSplitted[1];
            }
        } else {
            chassisSeries = chassis;
            chassisNo = chassis;
        }

        RealmQuery<Vehicle> query;
        query = RealmQueryFactory.queryFor(realm, realm, Vehicle.class);
        query.contains("chassisSeries", chassisSeries, Case.INSENSITIVE);

        // Split input needs both parts to match. Unsplit input accepts either part, so "123"
        // matches a series or a number containing "123". Every later condition is joined with
        // or().
        if (splitAt != null && chassisSeries != null && chassisNo != null) {
            query.contains("chassisNumber", chassisNo, Case.INSENSITIVE);
        } else {
            if (chassisNo != null) {
                query.or();
                query.contains("chassisNumber", chassisNo, Case.INSENSITIVE);
            }
        }

        query.or();
        query.contains("marketingType", chassis, Case.INSENSITIVE);

        // The owner clause is added only when some customer matched, so in() never receives an
        // empty array.
        if (!matchedCustomerIds.isEmpty()) {
            query.or();
            String[] customerIds = matchedCustomerIds.toArray(new String[0]);
            // owning customer id equal to any of the matched customer ids
            query.in("owningCustomerId", customerIds);
        }

        // find all that contains chassisSeries

        RealmResults<Vehicle> matches = query.findAll();
        // Copies are capped at limit: 50 matches with a limit of 20 yield 20 rows, and rows past
        // the cap are never copied.
        final int searchCount = matches.size() > limit ? limit : matches.size();
        for (int i = 0; i < searchCount; i++) {
            Vehicle vehicle = realm.copyFromRealm(matches.get(i)); // to enable access elements outside of current thread
            VehicleViewDto vehicleViewDto = new VehicleViewDto();
            vehicleViewDto.setVehicle(vehicle);
            vehicleViewDto.setCustomerName(customerNameFor(vehicle));

            vehicles.add(vehicleViewDto);
        }

        // Closed only after copying, so the returned DTOs hold unmanaged copies that stay usable.
        realm.close();
        return vehicles;
    }

    /**
     * Load not ordered list vehicles
     */
    public List<VehicleViewDto> getVehicles(int limit) {
        if ("release".equals(Config.BuildType.fakeData.name())) {
            return getVehicles_fake();
        }

        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Vehicle> query = realm.where(Vehicle.class);

        RealmResults<Vehicle> matches = query.findAll();
        // With 5 stored vehicles and a limit of 20, this yields 5 rows; a negative limit yields
        // none.
        final int searchCount = matches.size() > limit ? limit : matches.size();

        ArrayList<VehicleViewDto> vehicles = new ArrayList<>();
        for (int i = 0; i < searchCount; i++) {
            Vehicle vehicle = realm.copyFromRealm(matches.get(i));
            VehicleViewDto vehicleViewDto = new VehicleViewDto();
            vehicleViewDto.setVehicle(vehicle);
            vehicleViewDto.setCustomerName(customerNameFor(vehicle));

            vehicles.add(vehicleViewDto);
        }

        realm.close();

        return vehicles;
    }

    /**
     * Starts an asynchronous Realm query and returns at once; the result later arrives as a
     * VehiclesDataEvent published from the change listener. The Realm stays open until then and is
     * closed inside the listener. Realm requires the calling thread to have a Looper for async
     * queries.
     */
    public void getVehiclesAsync(int maxResults) {
        if ("release".equals(Config.BuildType.fakeData.name())) {
            EventManager.publishEvent(LOG.getName(), new VehiclesDataEvent(getVehicles_fake()));
            return;
        }

        Date before = new Date();
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Vehicle> query = realm.where(Vehicle.class); // Creates a typed query
        RealmResults<Vehicle> vehicles = query.findAllAsync();

        // Taken right after findAllAsync returns, so the logged duration covers starting the
        // query, not its completion.
        Date after = new Date();

        vehicles.addChangeListener(new RealmChangeListener<RealmResults<Vehicle>>() {
            @Override
            public void onChange(RealmResults<Vehicle> vehicles) {
                LOG.info("get vehicles duration " + (after.getTime() - before.getTime()));
                // Caps the rows at maxResults, in the same way as getVehicles.
                final int searchCount = vehicles.size() > maxResults ? maxResults : vehicles.size();

                ArrayList<VehicleViewDto> viewDtos = new ArrayList<>();
                for (int i = 0; i < searchCount; i++) {
                    Vehicle vehicle = realm.copyFromRealm(vehicles.get(i));
                    VehicleViewDto vehicleViewDto = new VehicleViewDto();
                    vehicleViewDto.setVehicle(vehicle);
                    vehicleViewDto.setCustomerName(customerNameFor(vehicle));

                    viewDtos.add(vehicleViewDto);
                }

                // The listener removes itself so later data changes do not publish again. This is
                // done before closing the Realm that owns the results.
                vehicles.removeChangeListener(this);
                realm.close();

                EventManager.publishEvent(LOG.getName(), new VehiclesDataEvent(viewDtos));
            }
        });
    }

    /**
     * Takes its Realm from Db rather than ConfigRealmProvider and returns every match. Series and
     * number are both contains-matches, joined with AND when a number is present. For example, "fh
     * 12" finds vehicles whose series contains "fh" and whose number contains "12", ignoring case.
     */
    public List<VehicleViewDto> getVehiclesForAutocomplete(String chassis, int limit) {
        ArrayList<VehicleViewDto> vehicles = new ArrayList<>();
        Realm realm = Db.get().realm();

        Pair<String, String> decodedChassis = decodeChassis(chassis);

        String chassisSeries = decodedChassis.first;
        String chassisNo = decodedChassis.second;

        RealmQuery<Vehicle> query;
        query = RealmQueryFactory.queryFor(realm, realm, Vehicle.class);
        query.contains("chassisSeries", chassisSeries, Case.INSENSITIVE);
        if (chassisNo != null) {
            query.contains("chassisNumber", chassisNo, Case.INSENSITIVE);
        }

        // find all that contains chassisSeries

        RealmResults<Vehicle> matches = query.findAll();
        final int searchCount = matches.size();
        for (int i = 0; i < searchCount; i++) {
            Vehicle vehicle = realm.copyFromRealm(matches.get(i)); // to enable access elements outside of current thread
            VehicleViewDto vehicleViewDto = new VehicleViewDto();
            vehicleViewDto.setVehicle(vehicle);
            vehicleViewDto.setCustomerName(customerNameFor(vehicle));

            vehicles.add(vehicleViewDto);
        }

        realm.close();

        return vehicles;
    }

    /**
     * Public entry point for server sync; the returned Observable fetches the vehicles and stores
     * them as each response is delivered.
     */
    public Observable<VehiclesResponseDto> sync(Date eventsFromDate, Date lastUpdateDate) {
        return getFromServer(eventsFromDate, lastUpdateDate);
    }
}
