/*
 * Keeps a local Realm store of parts in step with a REST endpoint, and serves lookups, searches
 * and stock and stock-counting updates on it. A sync runs through sync, getFromServer, saveInDb,
 * and then either save for an empty store or crud, which calls saveOrUpdate and delete per record.
 * Parts are keyed by the pair of product code and part number, and a part reference joins the two
 * with one space. One shared instance is created lazily through get and getSync, and init sets the
 * Rest client it uses. Methods that take a Realm change managed objects, so the caller must
 * already have a write transaction open on that realm.
 */
package com.evtanor.ldsmobile.data.managers.parts;

import android.util.Pair;

import com.evtanor.ldsmobile.data.Config;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.local.Prefs;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.customers.RealmQueryFactory;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.PartsResponseDto;
import com.evtanor.ldsmobile.utils.Device;
import com.evtanor.ldsmobile.utils.Utils;

import rx.Observable;

import rx.functions.Func1;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Has a single instance; the private constructor is reached only through getSync.
 */
public class PartDataManager {

    private static final Logger LOG = LoggerFactory.getLogger("PartDataManager");
    /**
     * Volatile, so the unlocked read in get sees a fully built instance published by getSync
     * (double-checked locking).
     */
    private static volatile PartDataManager instance;
    /**
     * Set once in init, and read by getFromServer for every sync request.
     */
    private Rest rest;

    private PartDataManager() {
        LOG.info("PartDataManager() - starting...");
        init();
    }

    /**
     * Applies each record's data action inside the caller's transaction. A null or empty action
     * skips the record, "save" and "update" both upsert through saveOrUpdate, "delete" removes
     * matches, and any other value is logged and skipped.
     */
    private void crud(List<Part> parts, Date lastSyncDate, Realm realm) {
        for (Part p : parts) {
            if (p.getDataAction() == null || p.getDataAction().isEmpty()) {
                continue;
            }
            String action = p.getDataAction();
            if ("save".equals(action) || "update".equals(action)) {
                saveOrUpdate(p, lastSyncDate, realm);
            } else if ("delete".equals(action)) {
                delete(p, realm);
            } else {
                LOG.warn("Not known action while saving data: " + action);
            }
        }
    }

    /**
     * Splits a typed id into product code and part number, preferring a space over a hyphen. "V1
     * 1234" and "V1-1234" both give ("V1", "1234"), and "A B C" gives ("A", "B") because later
     * tokens are dropped. A null or empty id gives (null, null).
     */
    private Pair<String, String> decodePartId(String partId) {
        String productCode = null;
        String partNumber = null;
        if (partId == null || partId.isEmpty()) {
            return Pair.create(productCode, partNumber);
        }
        String splitOn = " ";
        if (!partId.contains(splitOn)) {
            if (partId.contains("-")) {
                splitOn = "-";
            } else {
                splitOn = null;
            }
        }
        if (splitOn != null) {
            // String.split drops trailing empty tokens, so "V1 " yields only ["V1"] and the part
            // number stays null. A leading space, as in " 12", gives an empty product code and
            // "12".
            String[] tokens = partId.split(splitOn);
            productCode = tokens[0];
            if (tokens.length > 1) {
                partNumber = tokens[1];
            }
        } else {
            // no separator: the whole id is taken as the part number
            partNumber = partId;
        }
        return Pair.create(productCode, partNumber);
    }

    /**
     * Removes every stored part that matches both key fields, so duplicates go too. No match is a
     * no-op.
     */
    private void delete(Part part, Realm realm) {
        RealmQuery<Part> query = RealmQueryFactory.queryFor(realm, realm, Part.class);
        String productCode = part.getProductCode();
        query.equalTo("productCode", productCode);
        String partNumber = part.getPartNumber();
        query.equalTo("partNumber", partNumber);
        RealmResults<Part> result = query.findAll();
        result.deleteAllFromRealm();
    }

    /**
     * Returns without locking once the instance exists; only the first calls reach the
     * synchronized getSync.
     */
    public static PartDataManager get() {
        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    /**
     * Formats both dates as UTC strings with milliseconds, and sends an empty string for a null
     * date. The response handler stores the data, stamping it with maxSyncDate rather than
     * lastSyncDate, then emits the response unchanged.
     */
    private Observable<?> getFromServer(Date lastSyncDate, Date maxSyncDate) {
        String since = "";
        if (lastSyncDate != null) {
            since = Utils.convertToUTCString(lastSyncDate, "yyyy-MM-dd'T'HH:mm:ss.SSS");
        }
        String until = "";
        if (maxSyncDate != null) {
            until = Utils.convertToUTCString(maxSyncDate, "yyyy-MM-dd'T'HH:mm:ss.SSS");
        }
        // Taken when the observable is built, not when it is subscribed, so the logged response
        // time counts from that moment.
        final Date requestTime = new Date();
        LOG.info("getParts() request started...");
        return rest.api().getPartsFromServer(
                        Router.parts, since, ConfigDataManager.get().getMarketId(), Device.id(), ConfigDataManager.get().getLicenseKey(), until)
                .flatMap(new Func1<PartsResponseDto, Observable<PartsResponseDto>>() {
                    @Override
                    public Observable<PartsResponseDto> call(PartsResponseDto response) {
                        Date responseTime = new Date();
                        LOG.info("response time: " + (responseTime.getTime() - requestTime.getTime()));
                        // A response without data stores nothing, but it is still passed
                        // downstream.
                        if (response.getData() != null) {
                            saveInDb(response.getData(), maxSyncDate);
                            Date timeAfterSaveInDb = new Date();
                            LOG.info("number of parts: " + (response.getData() != null ? response.getData().size() + "" : "0"));
                            LOG.info("process time: " + (timeAfterSaveInDb.getTime() - responseTime.getTime()));
                        }
                        return Observable.just(response);
                    }
                });
    }

    /**
     * Builds 200 parts, two per loop pass, all marked "save". An odd i gives product codes V1 and
     * V3 and an even i gives V2 and V4, so each part number exists under two product codes. Each
     * description copies its product code.
     */
    private List<Part> getParts_fake() {
        List<Part> parts = new ArrayList<>();
        for (int i = 0; i < 100; i++) {
            Part p = new Part();
            p.setDataAction("save");
            if (i % 2 == 1) {
                p.setPartNumber("134567" + i);
                p.setProductCode("V1");
            } else {
                p.setPartNumber("234567" + i);
                p.setProductCode("V2");
            }
            p.setDescription(p.getProductCode());
            // Math.random() * 50 rounded gives a whole number from 0 to 50 inclusive.
            p.setStockOnHand((double) Math.round(Math.random() * 50));
            parts.add(p);

            p = new Part();
            p.setDataAction("save");
            if (i % 2 == 1) {
                p.setPartNumber("134567" + i);
                p.setProductCode("V3");
            } else {
                p.setPartNumber("234567" + i);
                p.setProductCode("V4");
            }
            p.setDescription(p.getProductCode());
            p.setStockOnHand((double) Math.round(Math.random() * 50));
            parts.add(p);
        }
        return parts;
    }

    /**
     * Synchronized on the class; the second null check stops two threads that both missed in get
     * from creating two instances.
     */
    private static synchronized PartDataManager getSync() {
        if (instance == null) {
            instance = new PartDataManager();
        }
        return instance;
    }

    /**
     * Gets the Rest client before any sync can run. The seeding below runs at most once, because
     * the Prefs first-run flag for this key gates it, and it is further gated by the build-type
     * comparison.
     */
    private void init() {
        LOG.getClass();
        rest = Rest.get();
        if (Prefs.runningThisFirstTime("fake_parts_init")) {
            if (Config.BuildType.fakeData.name().equals("release")) {
                saveInDb(getParts_fake(), Calendar.getInstance().getTime());
            }
        }
    }

    /**
     * Inserts each non-delete record as a new managed object without looking for an existing
     * match. Records with a null action are inserted here, while crud would skip them.
     */
    private void save(List<Part> parts, Date lastSyncDate, Realm realm) {
        for (Part po : parts) {
            if ("delete".equals(po.getDataAction())) {
                continue;
            }
            po.init();
            // The sync fields are set on the managed copy returned by copyToRealm, because changes
            // made to po after copying would not be stored.
            Part rPart = realm.copyToRealm(po);
            rPart.setLastSyncDate(lastSyncDate);
            rPart.setSync(true);
        }
    }

    /**
     * A null or empty list returns before any transaction is opened. Otherwise all records are
     * written in one transaction that is committed and then closed.
     */
    private void saveInDb(List<Part> parts, Date lastSyncDate) {
        if (parts == null || parts.isEmpty()) {
            return;
        }

        Realm realm = RealmTransactions.openTransaction();

        // The choice between plain insert and per-record actions is made once for the whole batch,
        // before any record of it is written.
        List<Part> allParts = getParts();
        // an empty store gets a plain insert, otherwise each record's data action is applied
        if (allParts == null || allParts.size() == 0) {
            // In this branch only records marked "delete" are skipped; every other record is
            // inserted.
            save(parts, lastSyncDate, realm);
        } else {
            crud(parts, lastSyncDate, realm);
        }

        realm.commitTransaction();
        realm.close();
    }

    /**
     * Upserts by the first part matching both key fields. A match is updated in place through
     * loadFrom, and no match means init and then a copy into the realm. Both paths stamp the sync
     * date and set the sync flag.
     */
    private void saveOrUpdate(Part part, Date lastSyncDate, Realm realm) {
        RealmQuery<Part> query = RealmQueryFactory.queryFor(realm, realm, Part.class);
        String productCode = part.getProductCode();
        query.equalTo("productCode", productCode);
        String partNumber = part.getPartNumber();
        query.equalTo("partNumber", partNumber);
        Part result = query.findFirst();
        if (result == null) {
            part.init();
            result = realm.copyToRealm(part);
        } else {
            result.loadFrom(part);
        }
        result.setLastSyncDate(lastSyncDate);
        result.setSync(true);
    }

    /**
     * Bulk-creates parts straight from a JSON string in its own transaction. Input of 9 characters
     * or fewer is not trimmed, and after trimming, data of 2 characters or fewer is not parsed.
     * Parse errors are printed and swallowed, and the transaction is still committed.
     */
    private void saveRawInDb(String data) {
        Realm realm = RealmTransactions.openTransaction();
        // strip the leading key and the trailing character, leaving only the JSON array
        if (data.length() > 9) {
            // For a 20-character input, this leaves 12 characters and the next line leaves 11.
            data = data.substring(8);
            data = data.substring(0, data.length() - 1);
        }
        try {
            if (data.length() > 2) {
                realm.createAllFromJson(Part.class, data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Clears both lock fields no matter which stock counting holds the lock, unlike
     * unlockPartByStockCounting, which checks the id. A missing part is ignored. Runs in the
     * caller's transaction.
     */
    public void cancelStockCountingForPart(StockCountingLine sl, Realm realm) {
        RealmQuery<Part> partQuery = RealmQueryFactory.queryFor(realm, realm, Part.class);
        String partNumber = sl.getPartNumber();
        partQuery.equalTo("partNumber", partNumber);
        String productCode = sl.getProductCode();
        partQuery.equalTo("productCode", productCode);
        Part result = partQuery.findFirst();
        if (result != null) {
            result.setLockedByStockCounting(false);
            result.setLockedByStockCountingId(null);
        }
    }

    /**
     * Subtracts from the current local stock with no lower bound, so a stock of 2 less 5 becomes
     * -3. A missing part is only logged.
     */
    public void decreaseLocalStock(String productCode, String partNumber, Double quantity, Realm realm) {
        RealmQuery<Part> query = RealmQueryFactory.queryFor(realm, realm, Part.class);
        query.equalTo("partNumber", partNumber);
        query.equalTo("productCode", productCode);
        Part result = query.findFirst();
        if (result == null) {
            LOG.warn("There is no such part in the store: " + productCode + " " + partNumber);
            return;
        }
        result.setLocalStock(result.getLocalStock() - quantity);
    }

    /**
     * Matches parts whose product code, part number, bin or description contains the term,
     * ignoring case. Results are sorted by product code, then part number, and only the first
     * maxResults are copied out as unmanaged objects, which stay usable after the realm closes.
     * With 30 matches and maxResults 10, the first 10 in sort order are returned. Any exception is
     * printed and the list built so far is returned.
     */
    public List<Part> filterParts(String searchTerm, int maxResults) {
        List<Part> results = new ArrayList<>();
        try {
            Realm realm = Db.get().realm();
            RealmQuery<Part> query = realm.where(Part.class);
            query.contains("productCode", searchTerm, Case.INSENSITIVE);
            query.or();
            query.contains("partNumber", searchTerm, Case.INSENSITIVE);
            query.or();
            query.contains("bin", searchTerm, Case.INSENSITIVE);
            query.or();
            query.contains("description", searchTerm, Case.INSENSITIVE);
            RealmResults<Part> search = query.findAll();
            search = search.sort("productCode", Sort.ASCENDING, "partNumber", Sort.ASCENDING);
            int resultSize = search.size();
            if (resultSize > maxResults) {
                resultSize = maxResults;
            }
            for (int i = 0; i < resultSize; i++) {
                results.add(realm.copyFromRealm(search.get(i)));
            }
            realm.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return results;
    }

    /**
     * Case-sensitive substring match on part number. Returns live managed results, and the realm
     * is left open because those results are tied to it.
     */
    public List<Part> findyByLikePartNumber(String partNumber) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Part> query = realm.where(Part.class);
        query.contains("partNumber", partNumber, Case.SENSITIVE);
        return query.findAll();
    }

    /**
     * Returns every part that is not locked by any stock counting.
     */
    public List<Part> getAllPartsForStockCounting() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Part> query = realm.where(Part.class);
        query.equalTo("lockedByStockCounting", false);
        return query.findAll();
    }

    /**
     * Returns the parts locked by the given stock counting id.
     */
    public List<Part> getCountedPartsForStockCounting(Long stockCountingId) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Part> query = realm.where(Part.class);
        query.equalTo("lockedByStockCountingId", stockCountingId);
        return query.findAll();
    }

    /**
     * Exact match on both key fields, taking the first hit, or null when there is none.
     */
    public Part getPart(String productCode, String partNumber) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Part> query = realm.where(Part.class);
        query.equalTo("partNumber", partNumber);
        query.equalTo("productCode", productCode);
        Part result = query.findFirst();
        realm.close();
        return result;
    }

    /**
     * Splits a reference into its two keys, so "V1 1234" looks up ("V1", "1234") and "1234" looks
     * up ("", "1234").
     */
    public Part getPartByReference(String partReference) {
        return getPart(getProductCodeFromReference(partReference), getPartNumberFromReference(partReference));
    }

    /**
     * Gives an empty string, not null, when the part is not found.
     */
    public String getPartDescription(String productCode, String partNumber) {
        Part part = getPart(productCode, partNumber);
        return part != null ? part.getDescription() : "";
    }

    /**
     * Returns the second space-separated token of the trimmed reference, or the whole trimmed
     * reference when it has no space. A double space, as in "V1  1234", yields an empty token and
     * so returns "".
     */
    public String getPartNumberFromReference(String partReference) {
        partReference = partReference.trim();
        if (!partReference.isEmpty() && partReference.contains(" ")) {
            return partReference.trim().split(" ")[1];
        }
        return partReference;
    }

    /**
     * Inverse of the two reference parsers. Nulls become empty strings and trim removes the extra
     * space, so (null, "1234") gives "1234" and ("V1", null) gives "V1". The builder is sized to
     * the exact result length.
     */
    public String getPartReference(String productCode, String partNumber) {
        if (productCode == null) {
            productCode = "";
        }
        if (partNumber == null) {
            partNumber = "";
        }
        return new StringBuilder(productCode.length() + partNumber.length() + 1).append(productCode).append(" ").append(partNumber).toString().trim();
    }

    /**
     * Returns all parts as live, sorted, managed results; saveInDb uses it to test whether the
     * store is empty.
     */
    public List<Part> getParts() {
        Date startDownload = new Date();
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Part> query = realm.where(Part.class);
        RealmResults<Part> result = query.findAll().sort("productCode", Sort.ASCENDING, "partNumber", Sort.ASCENDING);
        Date endDownload = new Date();
        LOG.info("get parts duration " + (endDownload.getTime() - startDownload.getTime()));
        return result;
    }

    /**
     * Each non-empty component from decodePartId adds a case-insensitive contains filter, and the
     * filters are combined with AND. "v1 12" needs a product code containing "v1" and a part
     * number containing "12", and "12" alone filters only on the part number. A null or empty id
     * adds no filter, so every part is returned. Results are sorted and copied out before the
     * realm closes.
     */
    public List<Part> getPartsForAutocomplete(String partId, int maxResults) {
        List<Part> results = new ArrayList<>();
        Realm realm = Db.get().realm();
        Pair<String, String> comp = decodePartId(partId);
        String productCode = comp.first;
        String partNumber = comp.second;
        RealmQuery<Part> query = RealmQueryFactory.queryFor(realm, realm, Part.class);
        if (productCode != null && !productCode.isEmpty()) {
            query.contains("productCode", productCode, Case.INSENSITIVE);
        }
        if (partNumber != null && !partNumber.isEmpty()) {
            query.contains("partNumber", partNumber, Case.INSENSITIVE);
        }
        RealmResults<Part> search = query.findAll();
        search = search.sort("productCode", Sort.ASCENDING, "partNumber", Sort.ASCENDING);
        int resultSize = search.size();
        for (int i = 0; i < resultSize; i++) {
            results.add(realm.copyFromRealm(search.get(i)));
        }
        realm.close();
        return results;
    }

    /**
     * Returns the first space-separated token, or an empty string when there is no space. A bare
     * "1234" is thus read as a part number with no product code.
     */
    public String getProductCodeFromReference(String partReference) {
        partReference = partReference.trim();
        if (!partReference.isEmpty() && partReference.contains(" ")) {
            return partReference.trim().split(" ")[0];
        }

        return "";
    }

    /**
     * Scales the quantity to the decimal precision that the system tables give for the unit code.
     */
    public String getQuantityFormattedWithPrecision(Double quantity, String uomCode) {
        return Utils.getScaledDecimalAsString(quantity, SystemTablesDataManager.get().precisionForUnitCode(uomCode));
    }

    /**
     * Looks up the part's unit of measure and scales the quantity to that unit's precision. An
     * unknown part passes a null unit code.
     */
    public Double getQuantityWithPrecision(Double quantity, String productCode, String partNumber) {
        Part part = getPart(productCode, partNumber);
        String uomCode = null;
        if (part != null) {
            uomCode = part.getUom();
        }
        return Utils.getScaledDecimal(quantity, SystemTablesDataManager.get().precisionForUnitCode(uomCode));
    }

    /**
     * Adds to the current local stock. A missing part is only logged.
     */
    public void increaseLocalStock(String productCode, String partNumber, Double quantity, Realm realm) {
        RealmQuery<Part> query = RealmQueryFactory.queryFor(realm, realm, Part.class);
        query.equalTo("partNumber", partNumber);
        query.equalTo("productCode", productCode);
        Part result = query.findFirst();
        if (result == null) {
            LOG.warn("There is no such part in the store: " + productCode + " " + partNumber);
            return;
        }
        result.setLocalStock(result.getLocalStock() + quantity);
    }

    /**
     * Sets both lock fields and overwrites any lock already held by another stock counting. A
     * missing part is ignored.
     */
    public void lockPartByStockCounting(StockCountingLine sl, Long stockCountingNumber, Realm realm) {
        RealmQuery<Part> partQuery = RealmQueryFactory.queryFor(realm, realm, Part.class);
        String partNumber = sl.getPartNumber();
        partQuery.equalTo("partNumber", partNumber);
        String productCode = sl.getProductCode();
        partQuery.equalTo("productCode", productCode);
        Part result = partQuery.findFirst();
        if (result != null) {
            result.setLockedByStockCounting(true);
            result.setLockedByStockCountingId(stockCountingNumber);
        }
    }

    /**
     * Public sync entry point; the returned observable stores the fetched parts as its response
     * arrives.
     */
    public Observable<?> sync(Date lastSyncDate, Date maxSyncDate) {
        return getFromServer(lastSyncDate, maxSyncDate);
    }

    /**
     * Acts only on an existing part that has a lock id. A matching id clears the lock, and a
     * different id throws IllegalStateException without changing anything. An unlocked part is
     * returned as it is, and a missing part gives null.
     */
    public Part unlockPartByStockCounting(StockCountingLine sl, Long stockCountingNumber, Realm realm) {
        RealmQuery<Part> partQuery = RealmQueryFactory.queryFor(realm, realm, Part.class);
        String partNumber = sl.getPartNumber();
        partQuery.equalTo("partNumber", partNumber);
        String productCode = sl.getProductCode();
        partQuery.equalTo("productCode", productCode);
        Part result = partQuery.findFirst();
        if (result != null && result.getLockedByStockCountingId() != null) {
            if (!stockCountingNumber.equals(result.getLockedByStockCountingId())) {
                throw new IllegalStateException("Part " + result.getProductCode() + " " + result.getPartNumber() + " is locked by other StockCounting");
            } else {
                result.setLockedByStockCounting(false);
                result.setLockedByStockCountingId(null);
            }
        }
        return result;
    }

    /**
     * Overwrites local stock with an absolute value, unlike the increase and decrease methods,
     * which apply a delta.
     */
    public void updateLocalStock(String productCode, String partNumber, Double transactionQuantity, Realm realm) {
        RealmQuery<Part> query = RealmQueryFactory.queryFor(realm, realm, Part.class);
        query.equalTo("partNumber", partNumber);
        query.equalTo("productCode", productCode);
        Part result = query.findFirst();
        if (result == null) {
            LOG.warn("There is no such part in the store: " + productCode + " " + partNumber);
            return;
        }
        result.setLocalStock(transactionQuantity);
    }

    /**
     * Accepts exactly two non-empty tokens separated by one space. "V1 1234" passes. "1234", "V1
     * 1234 X" and "V1  1234" fail, the last because the double space yields three tokens.
     */
    public boolean validatePartReference(String input) {
        String[] parts;
        input = input.trim();
        if (input == null) {
            return false;
        } else if (input.isEmpty()) {
            return false;
        }
        parts = input.split(" ");
        if (parts.length != 2) {
            return false;
        } else if (parts[0].isEmpty() || parts[1].isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Same lookup as getPartDescription(productCode, partNumber), after splitting the reference
     * into its two keys.
     */
    public String getPartDescription(String partReference) {
        Part part = getPart(getProductCodeFromReference(partReference), getPartNumberFromReference(partReference));
        return part != null ? part.getDescription() : "";
    }

    /**
     * Finds the part's unit of measure, then formats through the unit-code overload; an unknown
     * part passes a null unit code.
     */
    public String getQuantityFormattedWithPrecision(Double quantity, String productCode, String partNumber) {
        Part part = getPart(productCode, partNumber);
        String uomCode = null;
        if (part != null) {
            uomCode = part.getUom();
        }
        return getQuantityFormattedWithPrecision(quantity, uomCode);
    }

    /**
     * Returns the parts this stock counting may use: those not locked at all, plus those already
     * locked by this id.
     */
    public List<Part> getAllPartsForStockCounting(Long stockCountingId) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Part> query = realm.where(Part.class);
        query.equalTo("lockedByStockCounting", false);
        query.or();
        query.equalTo("lockedByStockCountingId", stockCountingId);
        return query.findAll();
    }

    /**
     * Like getParts, but copies at most limit parts out as unmanaged objects and closes the realm;
     * a limit of 0 or less gives an empty list.
     */
    public List<Part> getParts(int limit) {
        Date startDownload = new Date();
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<Part> query = realm.where(Part.class);

        RealmResults<Part> result = query.findAll().sort("productCode", Sort.ASCENDING, "partNumber", Sort.ASCENDING);
        Date endDownload = new Date();
        LOG.info("get parts duration " + (endDownload.getTime() - startDownload.getTime()));
        List<Part> list = new ArrayList<>();
        int max = result.size();
        if (max > limit) {
            max = limit;
        }
        for (int i = 0; i < max; i++) {
            list.add(realm.copyFromRealm(result.get(i)));
        }
        realm.close();
        return list;
    }

    /**
     * Runs the unlock in its own transaction. Any runtime exception, including the
     * IllegalStateException for a part locked by another counting, rolls the transaction back and
     * is rethrown, and the realm is closed in every case.
     */
    public void unlockPartByStockCounting(StockCountingLine sl, Long stockCountingNumber) {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        try {
            unlockPartByStockCounting(sl, stockCountingNumber, realm);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            realm.cancelTransaction();
            throw e;
        } finally {
            realm.close();
        }
    }
}
