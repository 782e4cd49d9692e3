/*
 * Holds the app's selected market and dealer in a lazily built singleton, keeping them in memory,
 * in Realm, and as a registered flag in Prefs. On construction it fills the built-in market list
 * from MarketEnum and reloads the saved market and dealer from the database. Lists are not
 * returned to callers; they are published as events through EventManager. Markets come from the
 * in-memory list, and dealers come from a Retrofit call whose callback publishes either a response
 * event or an error event. registerMarket and registerDealer replace the stored record, and
 * clearMarketData wipes both.
 */
package com.evtanor.ldsmobile.data.managers.config;

import com.evtanor.ldsmobile.data.event.config.GetDealersErrorEvent;
import com.evtanor.ldsmobile.data.event.config.GetDealersResponseEvent;
import com.evtanor.ldsmobile.data.event.config.GetMarketsResponseEvent;
import com.evtanor.ldsmobile.data.local.Db;
import com.evtanor.ldsmobile.data.local.Prefs;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.DealersResponseDto;
import com.evtanor.ldsmobile.data.remote.dto.MarketsResponseDto;

import io.realm.Realm;
import io.realm.RealmQuery;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ConfigDataManager {
	/**
	 * The logger's name also serves as the source tag passed with every event this class
	 * publishes.
	 */
	private static final Logger LOG = LoggerFactory.getLogger("ConfigDataManager");
	/**
	 * Preferences key for the boolean that registerDealer sets and clearMarketData removes; a
	 * missing key reads as false.
	 */
	private static final String DEALER_REGISTERED = "DEALER_REGISTERED";
	/**
	 * volatile so that the unsynchronized read in get() sees a fully constructed instance once
	 * getSync() has assigned it.
	 */
	private static volatile ConfigDataManager instance;

	/**
	 * Null until loaded from the database or registered, and reset to null by clearMarketData.
	 */
	private Market currentMarket;
	private Dealer currentDealer;

	/**
	 * Filled once in init; getMarkets publishes this same list object.
	 */
	private List<Market> markets = new ArrayList<>();
	private List<Dealer> dealers = new ArrayList<>();

	private ConfigDataManager() {
		LOG.info("ConfigDataManager() - starting...");
		init();
	}

	/**
	 * Gate for getters that need both selections: it logs a warning and returns false if either is
	 * missing, for example after clearMarketData.
	 */
	private boolean check() {
		if (currentMarket == null || currentDealer == null) {
			LOG.warn("Dealer or Market not set. Please setup register page");
			return false;
		}
		return true;
	}

	/**
	 * commit() writes synchronously, so isDealerRegistered reads false as soon as this returns.
	 */
	private void clearDealerRegistered() {
		Prefs.getEdit().remove(DEALER_REGISTERED).commit();
	}

	/**
	 * Double-checked creation: the unsynchronized null test skips the lock once the instance
	 * exists, and getSync repeats the test under the class lock so two racing callers build only
	 * one instance.
	 */
	public static ConfigDataManager get() {
		if (instance == null) {
			instance = getSync();
		}
		return instance;
	}

	/**
	 * Publishes the in-memory dealer list synchronously; unlike the server path, the event carries
	 * no market id.
	 */
	private void getDealersFromLocal(String marketId) {
		GetDealersResponseEvent event = new GetDealersResponseEvent();
		event.setData(dealers);
		EventManager.publishEvent(LOG.getName(), event);
	}

	/**
	 * Asynchronous: the call returns at once and the result arrives later as an event. The user id
	 * is read from SecurityManager at call time.
	 */
	private void getDealersFromServer(final String marketId) {
		Rest.get().api().getDealersForMarkets(Router.dealers, marketId, com.evtanor.ldsmobile.data.managers.security.SecurityManager.get().getUserId()).enqueue(new Callback<DealersResponseDto>() {

			@Override
			public void onResponse(Call<DealersResponseDto> call, Response<DealersResponseDto> response) {
				// A response event is published even for an HTTP error or an empty body; in that
				// case only the market id is set, so subscribers cannot rely on data being
				// present.
				GetDealersResponseEvent event = new GetDealersResponseEvent();
				event.setMarketId(marketId);
				if (response.isSuccessful() && response.body() != null) {
					DealersResponseDto dto = response.body();
					event.setData(dto.getData());
				}
				EventManager.publishEvent(LOG.getName(), event);
			}

			@Override
			public void onFailure(Call<DealersResponseDto> call, Throwable t) {
				LOG.warn("Error while getting dealers " + t.getMessage());
				EventManager.publishEvent(LOG.getName(), new GetDealersErrorEvent());
			}
		});
	}

	private void getMarketsFromLocal() {
		GetMarketsResponseEvent event = new GetMarketsResponseEvent();
		event.setData(markets);
		EventManager.publishEvent(LOG.getName(), event);
	}

	@SuppressWarnings("unused")
	private void getMarketsFromServer() {
		Rest.get().api().getMarketsForUser(Router.markets).enqueue(new Callback<MarketsResponseDto>() {

			@Override
			public void onResponse(Call<MarketsResponseDto> call, Response<MarketsResponseDto> response) {
				if (response.isSuccessful() && response.body() != null) {
					MarketsResponseDto dto = response.body();

					GetMarketsResponseEvent event = new GetMarketsResponseEvent();
					event.setData(dto.getData());
					EventManager.publishEvent(LOG.getName(), event);
				}
			}

			@Override
			public void onFailure(Call<MarketsResponseDto> call, Throwable t) {
				LOG.warn("Error while getting markets " + t.getMessage());
			}
		});
	}

	/**
	 * static synchronized locks on the class, and the constructor, including its database reads,
	 * runs inside that lock.
	 */
	private static synchronized ConfigDataManager getSync() {
		if (instance == null) {
			instance = new ConfigDataManager();
		}
		return instance;
	}

	/**
	 * Defaults are added first, then the market and dealer loads run; each load opens and closes
	 * its own Realm.
	 */
	private void init() {
		setDefaultMarkets();
		loadCurrentMarketFromDB();
		loadCurrentDealerFromDB();
	}

	private void loadCurrentDealerFromDB() {
		Realm realm = ConfigRealmProvider.getRealm();
		RealmQuery<Dealer> query = realm.where(Dealer.class);
		// Takes the first stored row; the setters keep at most one row by deleting before
		// inserting.
		Dealer dealer = query.findFirst();

		if (dealer != null) {
			// copyFromRealm detaches the object, so its fields stay readable after realm.close()
			// below.
			currentDealer = realm.copyFromRealm(dealer);
		}
		realm.close();
	}

	private void loadCurrentMarketFromDB() {
		Realm realm = ConfigRealmProvider.getRealm();
		RealmQuery<Market> query = realm.where(Market.class);
		Market market = query.findFirst();

		if (market != null) {
			LOG.info("Loading current market " + market.getMarketName());
			currentMarket = realm.copyFromRealm(market);
		} else {
			LOG.warn("No market found");
		}
		realm.close();
	}

	/**
	 * The delete and the insert run in one transaction, so after commit the table holds only the
	 * new dealer. copyToRealm stores a managed copy and leaves the passed object unmanaged.
	 */
	private void setCurrentDealerInDB(Dealer dealer) {
		Realm realm = Db.get().realm();

		realm.beginTransaction();
		realm.where(Dealer.class).findAll().deleteAllFromRealm();
		realm.copyToRealm(dealer);
		realm.commitTransaction();

		realm.close();
	}

	/**
	 * Same one-row replacement as for the dealer, applied to the market table.
	 */
	private void setCurrentMarketInDB(Market market) {
		Realm realm = Db.get().realm();

		realm.beginTransaction();
		realm.where(Market.class).findAll().deleteAllFromRealm();
		realm.copyToRealm(market);
		realm.commitTransaction();

		realm.close();
	}

	private void setDealerRegistered() {
		Prefs.getEdit().putBoolean(DEALER_REGISTERED, true).commit();
	}

	private void setDefaultDealers() {
		dealers.add(new Dealer("693242", "Example Dealer North", "LICENSE_KEY_PLACEHOLDER_1"));
		dealers.add(new Dealer("693262", "Example Dealer South", "LICENSE_KEY_PLACEHOLDER_2"));
	}

	/**
	 * The order here is the order in which markets appear in the list published by getMarkets.
	 */
	private void setDefaultMarkets() {
		markets.add(new Market(MarketEnum.India.getMarketId(), MarketEnum.India.getMarketName()));
		markets.add(new Market(MarketEnum.Japan.getMarketId(), MarketEnum.Japan.getMarketName()));
		markets.add(new Market(MarketEnum.Peru_Private_Dealer.getMarketId(), MarketEnum.Peru_Private_Dealer.getMarketName()));
		markets.add(new Market(MarketEnum.Mexico.getMarketId(), MarketEnum.Mexico.getMarketName()));
		markets.add(new Market(MarketEnum.Peru_Own_Dealer.getMarketId(), MarketEnum.Peru_Own_Dealer.getMarketName()));
		markets.add(new Market(MarketEnum.China.getMarketId(), MarketEnum.China.getMarketName()));
		markets.add(new Market(MarketEnum.Bosnia.getMarketId(), MarketEnum.Bosnia.getMarketName()));
		markets.add(new Market(MarketEnum.HongKong.getMarketId(), MarketEnum.HongKong.getMarketName()));
		markets.add(new Market(MarketEnum.Columbia.getMarketId(), MarketEnum.Columbia.getMarketName()));
		markets.add(new Market(MarketEnum.Ghana.getMarketId(), MarketEnum.Ghana.getMarketName()));
		markets.add(new Market(MarketEnum.Korea.getMarketId(), MarketEnum.Korea.getMarketName()));
		markets.add(new Market(MarketEnum.Malaysia.getMarketId(), MarketEnum.Malaysia.getMarketName()));
		markets.add(new Market(MarketEnum.Malaysia_VCE.getMarketId(), MarketEnum.Malaysia_VCE.getMarketName()));
		markets.add(new Market(MarketEnum.Morocco.getMarketId(), MarketEnum.Morocco.getMarketName()));
		markets.add(new Market(MarketEnum.Nigeria.getMarketId(), MarketEnum.Nigeria.getMarketName()));
		markets.add(new Market(MarketEnum.Singapore.getMarketId(), MarketEnum.Singapore.getMarketName()));
		markets.add(new Market(MarketEnum.Sweden.getMarketId(), MarketEnum.Sweden.getMarketName()));
		markets.add(new Market(MarketEnum.Thailand.getMarketId(), MarketEnum.Thailand.getMarketName()));
	}

	/**
	 * Clears memory, the Prefs flag and both Realm tables; the two table deletes share one
	 * transaction.
	 */
	public void clearMarketData() {
		currentMarket = null;
		currentDealer = null;
		clearDealerRegistered();

		Realm realm = Db.get().realm();
		realm.beginTransaction();
		realm.where(Market.class).findAll().deleteAllFromRealm();
		realm.where(Dealer.class).findAll().deleteAllFromRealm();
		realm.commitTransaction();

		realm.close();
	}

	public Dealer getCurrentDealer() {
		return currentDealer;
	}

	public Market getCurrentMarket() {
		return currentMarket;
	}

	public String getDealerId() {
		return currentDealer == null? null : currentDealer.getDealerId();
	}

	public void getDealers(String marketId) {
		getDealersFromServer(marketId);
	}

	/**
	 * Returns null unless both market and dealer are set, although only the dealer supplies the
	 * key.
	 */
	public String getLicenseKey() {
		if (!check()) {
			return null;
		}
		return currentDealer.getLicenseKey();
	}

	/**
	 * Resolves the current id through MarketEnum, giving null when no market is set or the id
	 * matches no constant; for example, the id "40" yields Japan.
	 */
	public MarketEnum getMarketEnum() {
		return MarketEnum.getByMarketId(get().getMarketId());
	}

	public String getMarketId() {
		return currentMarket == null? null : currentMarket.getMarketId();
	}

	public void getMarkets() {
		getMarketsFromLocal();
	}

	public boolean isDealerRegistered() {
		return Prefs.get().getBoolean(DEALER_REGISTERED, false);
	}

	/**
	 * Writes the database, then memory, then the flag; this is the only place that sets the
	 * registered flag to true.
	 */
	public void registerDealer(Dealer dealer) {
		setCurrentDealerInDB(dealer);
		currentDealer = dealer;
		setDealerRegistered();
	}

	/**
	 * Unlike registerDealer, this sets no registered flag.
	 */
	public void registerMarket(Market market) {
		setCurrentMarketInDB(market);
		currentMarket = market;
	}
}
