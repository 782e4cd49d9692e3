/*
 * Keeps goods receivings in the local Realm database in step with the server and moves each one
 * through a fixed lifecycle. syncFromServer downloads receivings and upserts each by grNumber,
 * replacing its lines and marking it Ongoing. updateGRLines replaces a stored receiving's lines.
 * closeGR marks it Ready, adds received quantities to local part stock and flags that data awaits
 * upload. syncToServer sends every Ready receiving and, on a successful response, deletes those
 * receivings and their lines locally. All access goes through the lazily created singleton
 * returned by get().
 */
package com.evtanor.ldsmobile.data.managers.gr;

import com.evtanor.ldsmobile.data.Config;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.local.Prefs;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.customers.RealmQueryFactory;
import com.evtanor.ldsmobile.data.managers.customers.RealmTransactions;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.GRResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.GRUpdateDto;
import com.evtanor.ldsmobile.data.remote.dto.GRUpdateLineDto;
import com.evtanor.ldsmobile.data.remote.dto.GoodsReceivingDto;
import com.evtanor.ldsmobile.data.remote.dto.GoodsReceivingLineDto;
import com.evtanor.ldsmobile.data.remote.dto.SyncGRDto;
import com.evtanor.ldsmobile.utils.Device;
import com.evtanor.ldsmobile.utils.Utils;

import rx.Observable;

import rx.functions.Func1;

import io.realm.Realm;
import io.realm.RealmList;
import io.realm.RealmQuery;
import io.realm.RealmResults;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Response;

/**
 * Goods Receiving data manager class.
 */
public class GRDataManager {

    /**
     * Logger named by the simple class name rather than the fully qualified one.
     */
    private static final Logger LOG = LoggerFactory.getLogger(GRDataManager.class.getSimpleName());

    /**
     * Volatile so that a thread reading a non-null instance in get() without locking sees a fully
     * constructed manager.
     */
    private static volatile GRDataManager instance;

    /**
     * REST client assigned once in init() and shared by the download and upload paths.
     */
    private Rest rest;


    /**
     * Private so the only way to construct is through getSync(), which means init() runs at most
     * once per process.
     */
    private GRDataManager() {
        LOG.info("GRDataManager() - starting...");
        init();
    }

    /**
     * Ready is the status findGRForSync selects for upload. The object is changed in place, so in
     * closeGR it must be a managed object inside the open transaction.
     */
    private GoodsReceiving close(GoodsReceiving goodsReceiving) {
        goodsReceiving.setStatus(EntityStatus.Ready.name());
        return goodsReceiving;
    }

    /**
     * Builds one GRUpdateDto per receiving in list order and sets that list as the request
     * payload.
     */
    private void convert(SyncGRDto syncData, List<GoodsReceiving> grList) {
        ArrayList<GRUpdateDto> lines = new ArrayList<>();
        for(GoodsReceiving gr : grList) {
            lines.add(getGRDto(gr));
        }
        syncData.setData(lines);
    }

    /**
     * Must run inside an open transaction on realm, because it deletes and adds managed lines.
     * grNumber is only filled when the target has none, so an existing record keeps its key.
     */
    private void copyProperties(GoodsReceivingDto source, GoodsReceiving target, Realm realm) throws Exception {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss.SSS");
        if(target.getGrNumber() == null)
            target.setGrNumber(source.getGrNumber());
        target.setSupplierId(source.getSupplierId());
        target.setSupplierName(source.getSupplierName());
        target.setCreatedDate(Utils.convertToDateFromUTCString(source.getCreatedDate()));
        target.setInvoiceNumber(source.getInvoiceNumber());
        target.setInvoiceDate(Utils.convertToDateFromUTCString(source.getInvoiceDate()));
        // Old lines are deleted from Realm rather than just unlinked, so re-downloading a
        // receiving does not leave orphaned line objects behind.
        if(target.getLines() == null)
            target.setLines(new RealmList<GoodsReceivingLine>());
        else if(! target.getLines().isEmpty()) {
            target.getLines().deleteAllFromRealm();
        }
        List<GoodsReceivingLine> lines = new ArrayList<>();
        copyProperties(lines, source.getLines());
        // copyToRealm makes the new lines managed before they are added to the target's list.
        target.getLines().addAll(realm.copyToRealm(lines));
    }

    /**
     * Removes every receiving with the given grNumber in a single transaction. Their lines are not
     * deleted here.
     */
    private void delete(GoodsReceiving goodsReceiving) {
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmResults<GoodsReceiving> results = realm.where(GoodsReceiving.class).equalTo("grNumber", goodsReceiving.getGrNumber()).findAll();
        results.deleteAllFromRealm();
        realm.commitTransaction();
        realm.close();
    }

    /**
     * Ready receivings are the closed ones not yet uploaded. copyFromRealm returns detached
     * copies, so the list stays usable after the realm is closed.
     */
    private List<GoodsReceiving> findGRForSync() {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmResults<GoodsReceiving> results;
        results = realm.where(GoodsReceiving.class).equalTo("status", EntityStatus.Ready.name()).findAll();
        List<GoodsReceiving> list = realm.copyFromRealm(results);
        realm.close();
        return list;
    }

    /**
     * Lock-free fast path. Only the first callers fall through to the synchronized getSync().
     */
    public static GRDataManager get() {
        if (instance == null) instance = getSync();
        return instance;
    }

    /**
     * endDate is captured as the timestamp stored as lastSyncDate on every saved record. A null
     * start or end date is sent as an empty string.
     */
    private Observable<GRResponseDto> getFromServer(final Date startDate, Date endDate) {
        final Date timestamp = endDate;
        String start = startDate != null ? Utils.convertToUTCString(startDate, "yyyy-MM-dd'T'HH:mm:ss.SSS") : "";
        String end = endDate != null ? Utils.convertToUTCString(endDate, "yyyy-MM-dd'T'HH:mm:ss.SSS") : "";

        return rest.api().getGRFromServer(Router.goodsReceipts,
                start,
                ConfigDataManager.get().getMarketId(),
                ConfigDataManager.get().getDealerId(),
                Device.id(),
                ConfigDataManager.get().getLicenseKey(),
                end
                )
                .flatMap(new Func1<GRResponseDto, Observable<GRResponseDto>>() {
                    @Override
                    public Observable<GRResponseDto> call(GRResponseDto i) {
                        // Saving happens inside flatMap, on whatever thread emits the response,
                        // and the response is passed on unchanged. A response with null data saves
                        // nothing.
                        if(i.getData() != null) saveInDb(i.getData(), timestamp);
                        return Observable.just(i);
                    }
                });
    }

    private GRUpdateDto getGRDto(GoodsReceiving goodsReceiving) {
        GRUpdateDto dto = new GRUpdateDto();
        dto.setGrNumber(goodsReceiving.getGrNumber());

        ArrayList<GRUpdateLineDto> lines = new ArrayList<>();
        for(GoodsReceivingLine line : goodsReceiving.getLines()) {
            GRUpdateLineDto grLine = new GRUpdateLineDto();
            grLine.setId(line.getId());
            grLine.setProductCode(line.getProductCode());
            grLine.setPartNumber(line.getPartNumber());
            grLine.setDiscrepancyQuantity(line.getDiscrepancyQuantity());
            // Received dates are sent as UTC strings in the same pattern used for the sync
            // timestamp.
            grLine.setReceivedDate(Utils.convertToUTCString(line.getReceivedDate(), "yyyy-MM-dd'T'HH:mm:ss.SSS"));
            grLine.setDiscrepancyCode(line.getDiscrepancyCode());
            lines.add(grLine);
        }
        dto.setLines(lines);
        return dto;
    }

    /**
     * Re-checks under the class lock, so two threads that both saw null in get() still create only
     * one instance.
     */
    private static synchronized GRDataManager getSync() {
        if (instance == null) {
            instance = new GRDataManager();
        }
        return instance;
    }

    /**
     * Must be called inside an open transaction on realm. Passing realm to PartDataManager makes
     * each stock increase part of the same commit as the status change.
     */
    private void increaseLocalStock(Realm realm, GoodsReceiving goodsReceiving) {
        LOG.info("Increase Local Stock for GR parts: " + goodsReceiving.getLines().toString());
        for(GoodsReceivingLine line : goodsReceiving.getLines()) {
            if(line.getReceivedQuantity() != null) // Increase stock only if received were set
                PartDataManager.get().increaseLocalStock(line.getProductCode(), line.getPartNumber(), line.getReceivedQuantity(), realm);
        }
    }

    /**
     * Fake receivings are saved only when the build-type check holds and the "saveFakeGRs"
     * first-run preference has not yet been consumed.
     */
    private void init() {
        rest = Rest.get();

        // Check if fake goods receivings should be put in database
        if (Config.BuildType.fakeData.name().equals("release") && Prefs.runningThisFirstTime("saveFakeGRs")) {
            saveFakeGRs();
        }
    }

    private SyncGRDto prepareSyncRequest(Date timestamp, List<GoodsReceiving> grNumbers) {
        SyncGRDto syncData = new SyncGRDto();
        syncData.setDealerId(ConfigDataManager.get().getDealerId());
        syncData.setMarketId(ConfigDataManager.get().getMarketId());
        syncData.setTimestamp(Utils.convertToUTCString(timestamp, "yyyy-MM-dd'T'HH:mm:ss.SSS"));
        // The license key is parsed with Long.valueOf, so a non-numeric key throws
        // NumberFormatException before any request is made.
        syncData.setLicenseKey(Long.valueOf(ConfigDataManager.get().getLicenseKey()));
        syncData.setDeviceId(Device.id());
        convert(syncData, grNumbers);
        return syncData;
    }

    /**
     * Generates 10 receivings with 10 lines each. For example, i = 0 gives grNumber "0" and i = 1
     * gives "10234234". Line j has ordered quantity j + 1 and confirmed quantity j.
     */
    private void saveFakeGRs() {
        List<GoodsReceivingDto> list = new ArrayList<>();
        for(int i=0; i<10; i++) {
            GoodsReceivingDto grd = new GoodsReceivingDto();
            grd.setGrNumber(String.valueOf(10234234 * i));
            grd.setCreatedDate("2009-02-12T23:23:01.000");
            grd.setInvoiceDate("2009-02-12T23:23:01.000");
            grd.setInvoiceNumber(String.valueOf(10000 * i));
            grd.setSupplierId("1001");

            ArrayList<GoodsReceivingLineDto> lineDtos = new ArrayList<>();
            for(int j=0; j<10; j++) {
                GoodsReceivingLineDto lineDto = new GoodsReceivingLineDto();
                lineDto.setId((long)j);
                lineDto.setPartNumber("12345" + j);
                lineDto.setProductCode("VO");
                lineDto.setOrderedQuantity((double)(j + 1));
                lineDto.setConfirmedQuantity((double)j);
                lineDto.setOriginalPoNumber("3242343423423");
                lineDto.setPoNumber("2131231234234");
                lineDtos.add(lineDto);
            }

            grd.setLines(lineDtos);
            list.add(grd);
        }
        saveInDb(list, new Date());
    }

    private void saveInDb(List<GoodsReceivingDto> list, Date syncTimestamp) {
        LOG.info("Saving Goods Receivings. Number of items: " + (list != null ? list.size() : 0));
        List<String> grNumbers = new ArrayList<>();
        // Snapshot taken before any saving, so it reflects the database as it was before this
        // download.
        List<GoodsReceiving> grFromDb = getGoodsReceivingList();
        for(GoodsReceivingDto dto : list) {
            grNumbers.add(dto.getGrNumber());
            // Each receiving is saved in its own transaction, so a failure partway through leaves
            // the earlier ones committed.
            saveOrUpdate(dto, syncTimestamp);
        }
        for(GoodsReceiving grDb : grFromDb) {
            if(!grNumbers.contains(grDb.getGrNumber())) {
                // Goods receivings missing from the server response are kept
            }
        }
    }

    /**
     * Upsert keyed by grNumber. A new receiving is filled while unmanaged and then copied into
     * Realm, so that gr refers to the managed copy before lastSyncDate and status are set on it.
     */
    private void saveOrUpdate(GoodsReceivingDto dto, Date syncTimestamp) {
        LOG.info("Saving Goods Receiving " + dto.getGrNumber());
        Realm realm = Db.get().realm();
        try {
            realm.beginTransaction();
            RealmQuery<GoodsReceiving> query = realm.where(GoodsReceiving.class).equalTo("grNumber",
                    dto.getGrNumber());
            GoodsReceiving gr = query.findFirst();
            try {
                if(gr == null) {
                    gr = new GoodsReceiving();
                    copyProperties(dto, gr, realm);
                    gr = realm.copyToRealm(gr);
                } else {
                    copyProperties(dto, gr, realm);
                }
            } catch (Exception e) {
                LOG.warn("Error while copying data. Exception: " + e.getMessage());
                // Only the message is carried over. The finally block below then cancels the
                // still-open transaction, so nothing from this record is written.
                throw new RuntimeException(e.getMessage());
            }
            gr.setLastSyncDate(syncTimestamp);
            // Every downloaded record is set to Ongoing, including one that was already stored
            // with another status.
            gr.setStatus(EntityStatus.Ongoing.name());
            realm.commitTransaction();
        } finally {
            // Reached with an open transaction only when an exception escaped before the commit.
            // Cancelling it keeps the realm from being closed mid-transaction.
            if (realm.isInTransaction()) realm.cancelTransaction();
            realm.close();
        }
    }

    private Observable<Response<Void>> syncWithServer(final Date syncStartTimestamp) {
        final List<GoodsReceiving> grList = findGRForSync();
        if(grList == null || grList.isEmpty()) {
            LOG.info("Nothing to sync");
            // An empty Observable completes without emitting and without making any request.
            return Observable.empty();
        }
        SyncGRDto syncData = prepareSyncRequest(syncStartTimestamp, grList);
        return rest.api().syncGR(Router.goodsReceipts, syncData).flatMap(new Func1<Response<Void>, Observable<Response<Void>>>() {
            @Override
            public Observable<Response<Void>> call(Response<Void> voidResponse) {
                // Local records are deleted only after the server confirms. A non-success code
                // throws inside flatMap, which surfaces as onError and leaves the receivings Ready
                // for the next attempt.
                if(voidResponse.isSuccessful()) {
                    updateSyncedGRs(grList);
                } else {
                    throw new RuntimeException("There is a problem with syncing Good Receiving. Error code: " + voidResponse.code());
                }
                return Observable.just(voidResponse);
            }
        });
    }

    /**
     * Finds the stored record by grNumber, deletes its lines from Realm and attaches the caller's
     * lines in their place. It returns a detached copy taken after the commit.
     */
    private GoodsReceiving updateLines(GoodsReceiving goodsReceiving) {
        LOG.info("Updating Goods Receiving " + goodsReceiving.getGrNumber() + " lines");
        GoodsReceiving gr;
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<GoodsReceiving> query = realm.where(GoodsReceiving.class).equalTo("grNumber",
                goodsReceiving.getGrNumber());
        gr = query.findFirst();

        gr.getLines().deleteAllFromRealm();
        gr.getLines().addAll(goodsReceiving.getLines());
        goodsReceiving.setStatus(EntityStatus.Ongoing.name());

        realm.commitTransaction();
        gr = realm.copyFromRealm(gr);
        realm.close();
        return gr;
    }

    /**
     * All deletions share one transaction. Lines are deleted explicitly before their headers,
     * because deleting a header alone would leave its lines in Realm.
     */
    private void updateSyncedGRs(List<GoodsReceiving> grList) {
        Realm realm = RealmTransactions.openTransaction();
        for(GoodsReceiving gr : grList) {
            RealmResults<GoodsReceiving> results = RealmQueryFactory.queryFor(realm, realm, GoodsReceiving.class).equalTo("grNumber",
                    gr.getGrNumber()).findAll();
            for (GoodsReceiving dbGr : results) {
                dbGr.getLines().deleteAllFromRealm();
            }
            results.deleteAllFromRealm();
        }
        realm.commitTransaction();
        realm.close();
    }

    /////////////////////////////////////// Public API ///////////////////////////////////////

    public GoodsReceiving closeGR(GoodsReceiving goodsReceiving) {
        // Status change and stock increase happen in one transaction on the managed record, and
        // the caller gets a detached copy after the commit.
        LOG.info("Closing Goods Receiving " + goodsReceiving.getGrNumber());
        GoodsReceiving gr;
        Realm realm = Db.get().realm();
        realm.beginTransaction();
        RealmQuery<GoodsReceiving> query = realm.where(GoodsReceiving.class).equalTo("grNumber",
                goodsReceiving.getGrNumber());
        gr = close(query.findFirst());
        increaseLocalStock(realm, gr);
        realm.commitTransaction();
        gr = realm.copyFromRealm(gr);
        realm.close();
        // Called only after the commit succeeds, so the not-synced flag is raised only for a
        // receiving that is really stored as Ready.
        SyncDataManager.get().setDataNotSync();
        return gr;
    }

    public GoodsReceiving getGoodsReceiving(String grNumber) {
        Realm realm = ConfigRealmProvider.getRealm();
        RealmQuery<GoodsReceiving> query = realm.where(GoodsReceiving.class).equalTo("grNumber", grNumber);
        // Detached copy, so the caller can read and change it after the realm is closed.
        GoodsReceiving gr =  realm.copyFromRealm(query.findFirst());
        realm.close();
        return gr;
    }

    public List<GoodsReceiving> getGoodsReceivingList() {
        Realm realm = ConfigRealmProvider.getRealm();
        // Returns every stored receiving regardless of status, as detached copies.
        List<GoodsReceiving> results = realm.copyFromRealm(realm.where(GoodsReceiving.class).findAll());
        realm.close();
        return results;
    }

    public Observable<GRResponseDto> syncFromServer(Date startTime, Date timestamp) {
        // Subscribing triggers both the request and the database save.
        return getFromServer(startTime, timestamp);
    }

    public Observable<Response<Void>> syncToServer(Date syncStartTimestamp) {
        // A subscriber sees either a successful response or an error, and no emission at all when
        // nothing is Ready.
        return syncWithServer(syncStartTimestamp);
    }

    public GoodsReceiving updateGRLines(GoodsReceiving gr) {
        return updateLines(gr);
    }

    /**
     * Every line converted in one call gets the same receivedDate, the current time. Received
     * quantity is not copied, so increaseLocalStock skips these lines until it is set.
     */
    private void copyProperties(List<GoodsReceivingLine> lines, List<GoodsReceivingLineDto> linesDto) {
        Date now = new Date();
        for(GoodsReceivingLineDto dto: linesDto) {
            GoodsReceivingLine line  = new GoodsReceivingLine();
            line.setId(dto.getId());
            line.setOriginalPONumber(dto.getOriginalPONumber());
            line.setProductCode(dto.getProductCode());
            line.setPartNumber(dto.getPartNumber());
            line.setPoNumber(dto.getpONumber());
            line.setOrderedQuantity(dto.getOrderedQuantity());
            line.setConfirmedQuantity(dto.getConfirmedQuantity());
            line.setReceivedDate(now);
            lines.add(line);
        }
    }
}
