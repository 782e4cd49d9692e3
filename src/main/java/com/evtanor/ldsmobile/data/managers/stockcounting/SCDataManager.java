/*
 * Keeps stock counting records in Realm through their life: it creates drafts, builds the lines
 * shown to the user from part lists, saves counted lines and locks the counted parts, closes a
 * count as Ready and writes its quantities to local stock, and syncs Ready counts to the server
 * before unlocking their parts and deleting them. Reads open a realm, detach results with
 * copyFromRealm and close it, so callers get unmanaged objects. Writes run in a single transaction
 * and hand back a detached copy. The visible-lines list is rebuilt by these methods each time and
 * can differ from the stored lines.
 */
package com.evtanor.ldsmobile.data.managers.stockcounting;

import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.uidata.StockCountingLinesDataEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.customers.RealmQueryFactory;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.data.model.StockCountingLine;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.SCUpdateDto;
import com.evtanor.ldsmobile.data.remote.dto.SCUpdateLineDto;
import com.evtanor.ldsmobile.data.remote.dto.SyncSCDto;
import com.evtanor.ldsmobile.utils.Device;
import com.evtanor.ldsmobile.utils.Utils;

import rx.Observable;

import rx.functions.Func1;

import io.realm.Case;
import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;


import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

/**
 * Lazily created singleton whose only state is the REST client taken in the constructor.
 */
public class SCDataManager {

    private static final Logger LOG = LoggerFactory.getLogger(SCDataManager.class.getSimpleName());
    /**
     * Volatile so that the unlocked null check in get sees a fully constructed instance made by
     * getSync.
     */
    private static volatile SCDataManager instance;

    /**
     * Set once by init during construction and used only to send the sync request.
     */
    private Rest rest;

    private SCDataManager() {
        LOG.info("SCDataManager() - starting...");
        init();
    }

    /**
     * A filter bound counts only when its switch is on and its text is non-empty, e.g. (true, "")
     * and (false, "A1") both give false.
     */
    private boolean activeCondition(boolean filterOn, String property) {
        return filterOn && property != null && property.length() > 0;
    }

    /**
     * Builds the visible lines from every part eligible for this count's number.
     */
    private void addAllParts(StockCounting scDraft) {
        List<Part> allParts = PartDataManager.get().getAllPartsForStockCounting(scDraft.getScNumber());
        generateStockCountingLinesBasedOnPartList(scDraft, allParts);
    }

    /**
     * Builds the visible lines from the parts reported as counted for this count's number.
     */
    private void addCountedParts(StockCounting scDraft) {
        List<Part> allParts = PartDataManager.get().getCountedPartsForStockCounting(scDraft.getScNumber());
        generateStockCountingLinesBasedOnPartList(scDraft, allParts);
    }

    /**
     * Mutates the given object in place, so a managed record must be passed inside an open write
     * transaction, as closeSC does.
     */
    private StockCounting close(StockCounting stockCounting) {
        stockCounting.setStatus(EntityStatus.Ready.name());
        stockCounting.setModifiedDate(new Date());
        stockCounting.setModifiedBy(SecurityManager.get().getUserId());
        return stockCounting;
    }

    /**
     * Deletes every stored record with the draft's number, not just one. Lines go first because a
     * deleted parent's list can no longer be reached. The caller must hold an open write
     * transaction on the given realm.
     */
    private void delete(StockCounting scDraft, Realm realm) {
        RealmQuery<StockCounting> query = RealmQueryFactory.queryFor(realm, realm, StockCounting.class);
        query.equalTo("scNumber", scDraft.getScNumber());
        RealmResults<StockCounting> all = query.findAll();
        for (StockCounting sc : all) {
            sc.getLines().deleteAllFromRealm();
            sc.deleteFromRealm();
        }
    }

    /**
     * Returns detached copies of all Ready counts. They are copied before the realm is closed
     * because managed results stop being usable after close.
     */
    private List<StockCounting> findSCForSync() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<StockCounting> query = realm.where(StockCounting.class);
        String readyStatus = EntityStatus.Ready.name();
        // validate the realm before adding the condition
        query.equalTo("status", readyStatus);
        RealmResults<StockCounting> allStockCountings = query.findAll();
        List<StockCounting> all = realm.copyFromRealm(allStockCountings);
        realm.close();
        return all;
    }

    /**
     * Double-checked locking: after creation the fast path skips the synchronized getSync
     * entirely.
     */
    public static SCDataManager get() {

        if (instance == null) {
            instance = getSync();
        }
        return instance;
    }

    /**
     * Maps one count and its stored lines to the upload DTO. The count number goes out as decimal
     * text, e.g. 42 becomes "42", and the created date as a UTC string with milliseconds. Visible
     * lines are not sent.
     */
    private SCUpdateDto getSCDto(StockCounting sc) {
        SCUpdateDto scDto = new SCUpdateDto();
        scDto.setCreatedDate(Utils.convertToUTCString(sc.getCreatedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        scDto.setStockCountingId(sc.getScNumber().toString());
        scDto.setModifiedBy(sc.getModifiedBy());
        scDto.setSourceType(2);
        ArrayList<SCUpdateLineDto> linesDto = new ArrayList<>();
        for (StockCountingLine line : sc.getLines()) {
            SCUpdateLineDto lineDto = new SCUpdateLineDto();
            lineDto.setProductCode(line.getProductCode());
            lineDto.setPartNumber(line.getPartNumber());
            lineDto.setCountedStock(line.getCountedStock());
            linesDto.add(lineDto);
        }
        scDto.setLines(linesDto);
        return scDto;
    }

    /**
     * Second null check under the class lock, so two threads racing through get still create only
     * one instance.
     */
    private static synchronized SCDataManager getSync() {
        if (instance == null) {
            instance = new SCDataManager();
        }
        return instance;
    }

    private void init() {
        rest = Rest.get();
    }

    /**
     * Wraps all given counts in one request together with the dealer, market, licence key and
     * device identity from config, plus the caller's timestamp.
     */
    private SyncSCDto prepareSyncRequest(Date timestamp, List<StockCounting> sentSC) {
        SyncSCDto requestParams = new SyncSCDto();

        requestParams.setDealerId(ConfigDataManager.get().getDealerId());
        requestParams.setMarketId(ConfigDataManager.get().getMarketId());
        requestParams.setTimestamp(Utils.convertToUTCString(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        requestParams.setLicenseKey(Long.valueOf(ConfigDataManager.get().getLicenseKey()));
        requestParams.setDeviceId(Device.id());

        ArrayList<SCUpdateDto> scDataDto = new ArrayList<>();
        for (StockCounting sc : sentSC) {
            scDataDto.add(getSCDto(sc));
        }
        requestParams.setData(scDataDto);
        return requestParams;
    }

    /**
     * The Ready counts are read and the request built when this method is called, not when the
     * observable is subscribed. With nothing to send it returns an observable that completes
     * without emitting. A non-successful HTTP response becomes onError through the thrown
     * exception, and the local records are then kept as Ready for a later sync.
     */
    private Observable<Response<Void>> syncWithServer(Date timestamp) {
        LOG.info("Syncing Stock Counting with server");
        final List<StockCounting> sentSC = findSCForSync();
        // Defensive check; findSCForSync builds the list itself.
        if (sentSC == null || sentSC.isEmpty()) {
            LOG.info("Nothing to sync");
            // empty observable
            return Observable.empty();
        }
        SyncSCDto requestParams = prepareSyncRequest(timestamp, sentSC);

        return rest.api().syncSC(Router.stockCountings, requestParams)
                .flatMap(new Func1<Response<Void>, Observable<Response<Void>>>() {
                    @Override
                    public Observable<Response<Void>> call(Response<Void> response) {
                        if (response.isSuccessful()) {
                            // Local cleanup happens only after the server accepts the batch. It
                            // works from the detached copies read before the request and deletes
                            // by count number.
                            unlockPartAndDeleteSyncedSC(sentSC);
                            // observable emitting the single response
                            return Observable.just(response);
                        } else {
                            throw new RuntimeException("There is a problem with syncing Stock Counting. Error code: " + response.code());
                        }
                    }
                });
    }

    /**
     * Puts the record back to Ongoing on every save, whatever its status was before, and stamps
     * the current user and time.
     */
    private void touched(StockCounting scDraft) {
        scDraft.setStatus(EntityStatus.Ongoing.name());
        scDraft.setModifiedDate(new Date());
        scDraft.setModifiedBy(SecurityManager.get().getUserId());
    }

    /**
     * Unlocks the parts of every line and deletes each synced count inside one transaction, so all
     * of them are committed together. Line data comes from the detached copies, and delete then
     * finds the managed records by number.
     */
    private void unlockPartAndDeleteSyncedSC(List<StockCounting> all) {
        Realm realm = RealmTransactions.openTransaction();
        for (StockCounting sc : all) {
            LOG.info("Unlocking parts and deleting synced Stock Counting " + sc.getScNumber());
            for (StockCountingLine line : sc.getLines()) {
                PartDataManager.get().unlockPartByStockCounting(line, sc.getScNumber(), realm);
            }
            delete(sc, realm);
        }
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Passes each line's counted quantity to PartDataManager as the part's local stock. The caller
     * must hold a write transaction on the realm.
     */
    private void updateLocalStock(StockCounting scDraft, Realm realm) {
        for (StockCountingLine line : scDraft.getLines()) {
            PartDataManager.get().updateLocalStock(line.getProductCode(), line.getPartNumber(), line.getCountedStock(), realm);
        }
    }

    /**
     * Only the argument's number is used. The stored record is reloaded, so its persisted lines,
     * not the caller's visible lines, set the local stock, and it must already be stored. The
     * status change and the stock writes commit together. The returned copy shows exactly its
     * stored lines, and the global sync flag is marked pending.
     */
    public StockCounting closeSC(StockCounting stockCounting) {
        LOG.info("Closing Stock Counting " + stockCounting.getScNumber());
        StockCounting sc;
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<StockCounting> query = realm.where(StockCounting.class);
        query.equalTo("scNumber", stockCounting.getScNumber());
        StockCounting closedSC = close(query.findFirst());
        updateLocalStock(closedSC, realm);
        realm.commitTransaction();
        sc = realm.copyFromRealm(closedSC);
        realm.close();
        sc.getVisibleLines().clear();
        sc.getVisibleLines().addAll(sc.getLines());
        SyncDataManager.get().setDataNotSync();
        return sc;
    }

    /**
     * Returns an unmanaged Ongoing draft whose number is the current time in milliseconds, so two
     * drafts made in the same millisecond share a number. Nothing is written; updateSCLines stores
     * it once some visible line has counted stock.
     */
    public StockCounting createDraftStockCounting() {
        StockCounting stockCounting = new StockCounting();
        stockCounting.setScNumber(System.currentTimeMillis());
        stockCounting.setCreatedBy(SecurityManager.get().getUserId());
        stockCounting.setCreatedDate(new Date());
        stockCounting.setModifiedBy(SecurityManager.get().getUserId());
        stockCounting.setModifiedDate(new Date());
        stockCounting.setStatus(EntityStatus.Ongoing.name());
        stockCounting.setLines(new RealmList<StockCountingLine>());
        stockCounting.setVisibleLines(new ArrayList<StockCountingLine>());
        LOG.info("Created Draft Stock Counting " + stockCounting.getScNumber());
        return stockCounting;
    }

    /**
     * Ready counts are refused because they are waiting for sync. Parts are released from the
     * caller's lines, so a stored line missing from the argument keeps its lock. The record itself
     * is then deleted by number in the same transaction.
     */
    public void deleteAndReleaseParts(StockCounting scDraft) {
        if (EntityStatus.Ready.name().equals(scDraft.getStatus())) {
            LOG.warn("Not possible to delete stock counting " + scDraft.getScNumber() + " with status Ready");
            return;
        }
        LOG.info("Deleting Stock Counting " + scDraft.getScNumber());
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        for (StockCountingLine line : scDraft.getLines()) {
            PartDataManager.get().cancelStockCountingForPart(line, realm);
        }
        delete(scDraft, realm);
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Loads the count's stored lines (detached) so the entered quantities reappear. It then
     * queries parts with the location and part reference filters, sorts them and applies the
     * counted filter in memory. Finally it merges the two lists, capped at 500 lines. An unknown
     * count number gives an empty stored list and a null draft, so zero lines are allowed for
     * every part.
     */
    public List<StockCountingLine> filterPartsForStockCounting(SCFilterCriteria filterCriteria) {

        Realm realm = ConfigRealmProvider.getRealm();

        RealmQuery<StockCounting> queryStockCounting = realm.where(StockCounting.class);
        queryStockCounting.equalTo("scNumber", filterCriteria.getScNumber());
        StockCounting triggerStockCounting = queryStockCounting.findFirst();

        List<StockCountingLine> scLines;

        if (triggerStockCounting != null) {
            scLines = realm.copyFromRealm(triggerStockCounting.getLines());
        } else {
            scLines = new ArrayList<>();
        }

        RealmQuery<Part> query = getFilterPartRealmQuery(filterCriteria, realm);
        // Location sorting uses the bin field; any other sort choice, including null, sorts by
        // part number.
        String sortField = SCFilterCriteria.SortBy.Location.equals(filterCriteria.getSortBy()) ? "bin" : "partNumber";
        // ascending sort on the chosen field
        query.sort(sortField, Sort.ASCENDING);
        RealmResults<Part> all = query.findAll();
        List<Part> returnedParts = new ArrayList<>();
        // The counted filter uses the part's lock flag, which the save path sets for counted
        // lines. Not_Counted keeps unlocked parts, Counted keeps locked ones, and anything else
        // keeps all.
        for (Part part : all) {
            if (filterCriteria.isCountedTypeFilterOn() && SCFilterCriteria.CountedType.Not_Counted.equals(filterCriteria.getCountedType())) {
                if (!part.isLockedByStockCounting()) {
                    returnedParts.add(part);
                }
            } else if (filterCriteria.isCountedTypeFilterOn() && SCFilterCriteria.CountedType.Counted.equals(filterCriteria.getCountedType())) {
                if (part.isLockedByStockCounting()) {
                    returnedParts.add(part);
                }
            } else {
                returnedParts.add(part);
            }
        }
        // The cap applies to the first 500 sorted parts, so parts beyond them never appear even if
        // earlier ones are skipped.
        List<StockCountingLine> result = getStockCountingLines(500, triggerStockCounting, scLines, returnedParts);
        realm.close();
        return result;
    }

    /**
     * Resets the visible lines to the stored lines. For an Ongoing count it then appends a
     * zero-count line for each given part that has no stored line. Example: stored A(3) and parts
     * A, B give visible A(3), B(0). The persisted line list is not changed.
     */
    public void generateStockCountingLinesBasedOnPartList(StockCounting scDraft, List<Part> parts) {
        RealmList<StockCountingLine> lines = scDraft.getLines();
        scDraft.getVisibleLines().clear();
        scDraft.getVisibleLines().addAll(lines);
        if (parts != null && EntityStatus.Ongoing.name().equals(scDraft.getStatus())) {
            for (Part part : parts) {
                StockCountingLine scLine = new StockCountingLine();
                scLine.setPartNumber(part.getPartNumber());
                scLine.setProductCode(part.getProductCode());
                StockCountingLine lineWithSamePartReference = scLine.getLineWithSamePartReferenceFromList(lines);
                if (lineWithSamePartReference == null) {
                    scLine.setCountedStock(0.0d);
                    scDraft.getVisibleLines().add(scLine);
                }
            }
        }
    }

    /**
     * Builds the part filter; Realm joins the location and part reference conditions with AND.
     * Location: with both bounds it matches bins starting with either one, with only "from" bins
     * containing it, and with only "to" bins starting with it, all case-insensitive. Part
     * reference text is split on single spaces. Exactly two tokens match the part number with the
     * second token; otherwise the first token is matched against the product code, case-sensitive.
     */
    public RealmQuery<Part> getFilterPartRealmQuery(SCFilterCriteria filterCriteria, Realm realm) {
        RealmQuery<Part> query = RealmQueryFactory.queryFor(realm, realm, Part.class);

        boolean isLocationFromFilterActive = activeCondition(filterCriteria.getLocationFilterOn(), filterCriteria.getLocationFrom());
        boolean isLocationToFilterActive = activeCondition(filterCriteria.getLocationFilterOn(), filterCriteria.getLocationTo());

        if (isLocationFromFilterActive) {
            if (isLocationToFilterActive) {
                // This group stays open until the "to" branch adds its OR and closes it.
                query.beginGroup();
                query.beginsWith("bin", filterCriteria.getLocationFrom(), Case.INSENSITIVE);
            } else {
                query.contains("bin", filterCriteria.getLocationFrom(), Case.INSENSITIVE);
            }
        }
        if (isLocationToFilterActive) {
            if (isLocationFromFilterActive) {
                query.or();
            }
            query.beginsWith("bin", filterCriteria.getLocationTo(), Case.INSENSITIVE);
            if (isLocationFromFilterActive) {
                query.endGroup();
            }
        }

        boolean isPartNumberFromFilterActive = activeCondition(filterCriteria.isPartReferenceFilterOn(), filterCriteria.getPartReferenceFrom());
        boolean isPartNumberToFilterActive = activeCondition(filterCriteria.isPartReferenceFilterOn(), filterCriteria.getPartReferenceTo());

        if (isPartNumberFromFilterActive) {
            // Example: "AB 123" gives partNumber contains "123", with "AB" unused. "AB" and "AB 1
            // 2" both give productCode contains "AB".
            final String[] arrFrom = filterCriteria.getPartReferenceFrom().split(" ");
            String productCodeFrom = arrFrom[0];
            if (isPartNumberToFilterActive) {
                query.beginGroup();
            }
            if (arrFrom.length == 2) {
                query.contains("partNumber", arrFrom[1], Case.SENSITIVE);
            } else {
                query.contains("productCode", productCodeFrom, Case.SENSITIVE);
            }
        }
        if (isPartNumberToFilterActive) {
            final String[] arrTo = filterCriteria.getPartReferenceTo().split(" ");
            String productCodeTo = arrTo[0];

            // The OR joins this bound to the group opened by the "from" bound; it is closed just
            // below.
            if (isPartNumberFromFilterActive) {
                query.or();
            }

            if (arrTo.length == 2) {
                String partNumberTo = arrTo[1];
                // The upper bound uses endsWith on the part number where the lower one used
                // contains.
                query.endsWith("partNumber", partNumberTo, Case.SENSITIVE);
            } else {
                query.contains("productCode", productCodeTo, Case.SENSITIVE);
            }
            if (isPartNumberFromFilterActive) {
                query.endGroup();
            }
        }
        return query;
    }

    /**
     * Returns a detached copy of the first stored Ongoing count. If none is stored it returns a
     * fresh unsaved draft, so the result is never null.
     */
    public StockCounting getOngoingStockCounting() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<StockCounting> query = realm.where(StockCounting.class);
        String ongoingStatus = EntityStatus.Ongoing.name();
        query.equalTo("status", ongoingStatus);
        StockCounting triggerStockCounting = query.findFirst();
        StockCounting stockCounting;
        if (triggerStockCounting != null) {
            stockCounting = realm.copyFromRealm(triggerStockCounting);
        } else {
            stockCounting = createDraftStockCounting();
        }
        realm.close();
        return stockCounting;
    }

    /**
     * Returns a detached copy, or null when no record has this number.
     */
    public StockCounting getStockCounting(Long scNumber) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<StockCounting> query = realm.where(StockCounting.class);
        query.equalTo("scNumber", scNumber);
        StockCounting triggerStockCounting = query.findFirst();
        StockCounting stockCounting = null;
        if (triggerStockCounting != null) {
            stockCounting = realm.copyFromRealm(triggerStockCounting);
        }
        realm.close();
        return stockCounting;
    }

    /**
     * The number must exist, since a null record is passed straight on to addCountedParts.
     */
    public StockCounting getStockCountingDraft(Long scNumber) {
        StockCounting stockCounting = getStockCounting(scNumber);
        addCountedParts(stockCounting);
        return stockCounting;
    }

    /**
     * The limit is min(max, parts.size()): 500 with 1200 parts gives 500, and 500 with 30 parts
     * gives 30. A part with an existing line returns that line and its count. Otherwise a
     * zero-count line is added only when there is no draft or the draft reports itself opened, so
     * the result can be shorter than the limit.
     */
    public List<StockCountingLine> getStockCountingLines(int maxStockCountingLines, StockCounting scDraft, List<StockCountingLine> scLines, List<Part> parts) {
        ArrayList<StockCountingLine> stockCountingLines = new ArrayList<>();
        int maxStockCountingLinesLength = maxStockCountingLines >= parts.size() ? parts.size() : maxStockCountingLines;

        for (int i = 0; i < maxStockCountingLinesLength; i++) {
            Part part = parts.get(i);
            StockCountingLine scLine = new StockCountingLine();
            scLine.setPartNumber(part.getPartNumber());
            scLine.setProductCode(part.getProductCode());
            StockCountingLine lineWithSamePartReference = scLine.getLineWithSamePartReferenceFromList(scLines);
            if (lineWithSamePartReference != null) {
                stockCountingLines.add(lineWithSamePartReference);
            } else {
                if (scDraft == null || scDraft.isOpened()) {
                    scLine.setCountedStock(0.0d);
                    stockCountingLines.add(scLine);
                }
            }
        }
        return stockCountingLines;
    }

    /**
     * Returns nothing. When the query completes, the listener publishes up to 500 zero-count lines
     * for all parts matched by default criteria, then removes itself and closes the realm. Counts
     * already entered are not looked up.
     */
    public void getStockCountingLinesForDraft() {
        // The realm stays open until the listener fires. Realm async queries need a thread with a
        // Looper for the callback to arrive.
        final Realm realm = Db.get().realm();
        // Default criteria carry no active location or part reference bounds, so every part
        // matches.
        RealmQuery<Part> filterPartRealmQuery = getFilterPartRealmQuery(new SCFilterCriteria(), realm);
        final RealmResults<Part> filteredResult = filterPartRealmQuery.findAllAsync();
        filteredResult.addChangeListener(new RealmChangeListener<RealmResults<Part>>() {
            @Override
            public void onChange(RealmResults<Part> element) {
                ArrayList<StockCountingLine> stockCountingLines = new ArrayList<>();
                // Same min(500, size) cap as getStockCountingLines, e.g. 80 parts give 80 lines.
                int maxStockCountingLinesLength = 500 >= filteredResult.size() ? filteredResult.size() : 500;
                for (int i = 0; i < maxStockCountingLinesLength; i++) {
                    Part part = filteredResult.get(i);
                    StockCountingLine scLine = new StockCountingLine();
                    scLine.setPartNumber(part.getPartNumber());
                    scLine.setProductCode(part.getProductCode());
                    scLine.setCountedStock(0.0d);
                    stockCountingLines.add(scLine);
                }
                EventManager.publishEvent(LOG.getName(), new StockCountingLinesDataEvent(stockCountingLines));
                // Removing the listener first and then closing the realm makes the event fire once
                // per call.
                filteredResult.removeChangeListener(this);
                realm.close();
            }
        });
    }

    /**
     * Returns detached copies of every stored count, whatever its status.
     */
    public List<StockCounting> getStockCountings() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<StockCounting> queryStockCountings = realm.where(StockCounting.class);
        RealmResults<StockCounting> triggeredStockCountings = queryStockCountings.findAll();
        List<StockCounting> all = realm.copyFromRealm(triggeredStockCountings);
        realm.close();
        return all;
    }

    /**
     * Public entry point; the request runs only when the returned observable is subscribed, but
     * the Ready counts are read at call time.
     */
    public Observable<Response<Void>> syncToServer(Date timestamp) {
        return syncWithServer(timestamp);
    }

    /**
     * Saves the visible lines into the stored record within one transaction. A draft with no
     * stored record is stored only when some visible line has counted stock; otherwise it is
     * returned unchanged. The returned detached copy lists the kept lines first, then lines set
     * back to zero, so cleared rows stay on screen.
     */
    public StockCounting updateSCLines(StockCounting scDraft) {
        LOG.info("Updating Stock Counting lines for " + scDraft.getScNumber());
        ArrayList<StockCountingLine> emptyLines = new ArrayList<>();
        StockCounting sc;
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<StockCounting> queryStockCounting = realm.where(StockCounting.class);
        queryStockCounting.equalTo("scNumber", scDraft.getScNumber());
        StockCounting stockCountingFromDB = queryStockCounting.findFirst();
        if (stockCountingFromDB == null) {
            if (scDraft.getVisibleLineCountWithStock() > 0) {
                stockCountingFromDB = realm.copyToRealm(scDraft);
            } else {
                // The commit closes the transaction opened above even though nothing was written.
                realm.commitTransaction();
                realm.close();
                return scDraft;
            }
        }
        ArrayList<StockCountingLine> stockCountingLinesToUpdate = new ArrayList<>();
        // The stored lines are detached before the merge so that deleting the managed lines later
        // does not invalidate this list.
        stockCountingLinesToUpdate.addAll(realm.copyFromRealm(stockCountingFromDB.getLines()));
        // Matching uses the line's equals. An existing positive line is replaced by the visible
        // version, an existing line at zero or below is dropped and its part released, and a new
        // positive line is added. A new line at zero is ignored.
        for (StockCountingLine stockCountingLine : scDraft.getVisibleLines()) {
            if (stockCountingLinesToUpdate.contains(stockCountingLine) && stockCountingLine.getCountedStock() > 0) {
                stockCountingLinesToUpdate.remove(stockCountingLine);
                stockCountingLinesToUpdate.add(stockCountingLine);
            } else if (stockCountingLinesToUpdate.contains(stockCountingLine) && stockCountingLine.getCountedStock() <= 0) {
                stockCountingLinesToUpdate.remove(stockCountingLine);
                emptyLines.add(stockCountingLine);
                PartDataManager.get().cancelStockCountingForPart(stockCountingLine, realm);
            } else if (!stockCountingLinesToUpdate.contains(stockCountingLine) && stockCountingLine.getCountedStock() > 0) {
                stockCountingLinesToUpdate.add(stockCountingLine);
            }
        }
        // The stored list is replaced wholesale with the merged result instead of being updated
        // line by line.
        stockCountingFromDB.getLines().deleteAllFromRealm();
        stockCountingFromDB.getLines().addAll(stockCountingLinesToUpdate);
        touched(stockCountingFromDB);
        // Every kept line locks its part under this count number, including lines that were
        // already locked before.
        for (StockCountingLine lineToLock : stockCountingFromDB.getLines()) {
            PartDataManager.get().lockPartByStockCounting(lineToLock, stockCountingFromDB.getScNumber(), realm);
        }
        realm.commitTransaction();
        sc = realm.copyFromRealm(stockCountingFromDB);
        realm.close();
        sc.getVisibleLines().clear();
        sc.getVisibleLines().addAll(stockCountingLinesToUpdate);
        sc.getVisibleLines().addAll(emptyLines);
        return sc;
    }

}
