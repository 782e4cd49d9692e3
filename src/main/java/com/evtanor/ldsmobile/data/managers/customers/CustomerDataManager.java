/*
 * Downloads customer records from the server, stores them in the local Realm database, and answers
 * local customer lookups. A sync call goes through getFromServer, which calls the REST API and,
 * when the response carries data, hands it to saveInDb. saveInDb does all its writes in one
 * transaction: it inserts rows in bulk when the store holds no customers and otherwise applies
 * each row's data action. Read methods take a Realm from ConfigRealmProvider, and those that close
 * it first copy rows out as detached objects. One shared instance is created lazily through get.
 */
package com.evtanor.ldsmobile.data.managers.customers;

import com.evtanor.ldsmobile.data.event.uidata.CustomersDataEvent;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigRealmProvider;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.data.remote.Rest;
import com.evtanor.ldsmobile.data.remote.Router;
import com.evtanor.ldsmobile.data.remote.dto.CustomersResponseDto;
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


public class CustomerDataManager {
	private final static Logger LOG = LoggerFactory.getLogger("ConfigDataManager");
	/**
	 * Read without a lock in get, so volatile makes an instance built in getSync visible to other
	 * threads.
	 */
	private static volatile CustomerDataManager instance;
	private Rest rest;

	private CustomerDataManager() {
		LOG.info("VehicleDataManager() - starting...");
		init();
	}

	/**
	 * Rows with a null or empty action are skipped without a log entry. Rows with an unknown
	 * action are logged and skipped.
	 */
	private void crud(List<Customer> customers, final Date syncDate, Realm realm) {
		for (Customer customer : customers) {
			if ((customer.getDataAction() != null) && (!customer.getDataAction().isEmpty())) {
				String action = customer.getDataAction();
				if ("save".equals(action) || "update".equals(action)) {
					saveOrUpdate(customer, syncDate, realm);
				} else {
					if ("delete".equals(action)) {
						delete(customer, realm);
					} else {
						LOG.warn("Not known action while saving data: " + action);
					}
				}
			}
		}
	}

	/**
	 * Removes every stored row with this customerId. If no row matches, nothing changes.
	 */
	private void delete(Customer customer, Realm realm) {
		RealmQuery query = RealmQueryFactory.queryFor(realm, realm, Customer.class);
		String customerId = customer.getCustomerId();
		query.equalTo("customerId", customerId);
		query.findAll().deleteAllFromRealm();
	}

	/**
	 * Unlocked fast path; the first calls fall through to the synchronized getSync, which checks
	 * again so that only one instance is built.
	 */
	public static CustomerDataManager get() {
		if (instance == null) {
			instance = getSync();
		}
		return instance;
	}

	/**
	 * since and syncDate are sent as UTC strings with millisecond precision, and a null date is
	 * sent as an empty string. syncDate is also stamped on every stored row.
	 */
	private Observable<CustomersResponseDto> getFromServer(Date since, final Date syncDate) {
		String sinceDate = "";
		if (since != null) {
			sinceDate = Utils.convertToUTCString(since, "yyyy-MM-dd'T'HH:mm:ss.SSS");
		}
		String updatedSinceDate = "";
		if (syncDate != null) {
			updatedSinceDate = Utils.convertToUTCString(syncDate, "yyyy-MM-dd'T'HH:mm:ss.SSS");
		}

		// Taken when the observable is built, so the logged response time is counted from that
		// moment.
		final Date requestTime = new Date();

		return this.rest
				.api()
				.getCustomersFromServer(Router.customers, sinceDate, ConfigDataManager.get().getMarketId(),
						ConfigDataManager.get().getDealerId(), Device.id(), ConfigDataManager.get().getLicenseKey(),
						updatedSinceDate).flatMap(new Func1<CustomersResponseDto, Observable<CustomersResponseDto>>() {
					@Override
					public Observable<CustomersResponseDto> call(CustomersResponseDto response) {
						Date responseTime = new Date();
						CustomerDataManager.LOG.info("response time: " + (responseTime.getTime() - requestTime.getTime()));
						// A response with null data writes nothing but is still emitted.
						if (response.getData() != null) {
							saveInDb(response.getData(), syncDate);
							Date endTime = new Date();
							String size = (response.getData() != null) ? response.getData().size() + "" : "0";
							CustomerDataManager.LOG.info("number of customers: " + size);
							CustomerDataManager.LOG.info("process time: " + (endTime.getTime() - responseTime.getTime()));
						}
						// The response is emitted unchanged, only after the database write has
						// finished.
						return Observable.just(response);
					}
				});
	};

	private static synchronized CustomerDataManager getSync() {
		if (instance == null) {
			instance = new CustomerDataManager();
		}
		return instance;
	}

	private void init() {
		LOG.getClass();
		this.rest = Rest.get();
	}

	/**
	 * Only used when the local store is empty. Each row is stored as received, except rows marked
	 * "delete".
	 */
	private void save(List<Customer> customers, final Date syncDate, Realm realm) {
		for (Customer customer : customers) {
			if ("delete".equals(customer.getDataAction())) {
				continue;
			}
			// copyToRealm returns a managed copy; the sync fields are set on that copy so that
			// they are persisted.
			Customer managedCustomer = realm.copyToRealm(customer);
			managedCustomer.setLastSyncDate(syncDate);
			managedCustomer.setSync(true);
		}
	}

	private void saveInDb(List<Customer> customers, final Date syncDate) {
		// A null or empty list returns before any transaction is opened.
		if ((customers != null) && (!customers.isEmpty())) {
			final Realm realm = RealmTransactions.openTransaction();
			List<Customer> customersList = realm.where(Customer.class).findAll();

			// Chooses between bulk insert and per-row actions. For example, with an empty store
			// and three incoming rows, one of them marked "delete", two rows are inserted.
			if ((customersList == null) || (customersList.size() == 0)) {
				save(customers, syncDate, realm);
			} else {
				crud(customers, syncDate, realm);
			}
			realm.commitTransaction();
			realm.close();
		}
	}

	private void saveOrUpdate(Customer customer, final Date syncDate, Realm realm) {
		RealmQuery query = RealmQueryFactory.queryFor(realm, realm, Customer.class);
		String customerId = customer.getCustomerId();
		query.equalTo("customerId", customerId);
		Customer storedCustomer = (Customer) query.findFirst();

		// Unknown id: creates a managed row holding only the id, and loadFrom then fills in the
		// remaining fields.
		if (storedCustomer == null) {
			Customer newCustomer = new Customer();
			newCustomer.setCustomerId(customer.getCustomerId());

			storedCustomer = realm.copyToRealm(newCustomer);
		}

		storedCustomer.loadFrom(customer);
		storedCustomer.setLastSyncDate(syncDate);
		storedCustomer.setSync(true);
	}

	/**
	 * Matches the filter as a case-insensitive substring of the name or the id. Results are
	 * detached copies, so they stay usable after the Realm is closed.
	 */
	public Collection<? extends Customer> filterCustomers(String filter, int count) {
		List<Customer> result = new ArrayList();
		Realm realm = ConfigRealmProvider.getRealm();

		RealmQuery<Customer> realmQuery = realm.where(Customer.class);
		realmQuery.contains("customerName", filter, Case.INSENSITIVE);
		realmQuery.or();
		realmQuery.contains("customerId", filter, Case.INSENSITIVE);

		RealmResults customers = realmQuery.findAll();
		// Caps the result at count. For example, count 5 with 12 matches gives 5 rows, and with 3
		// matches gives 3.
		int size = customers.size() > count ? count : customers.size();
		for (int i = 0; i < size; i++) {
			result.add(realm.copyFromRealm((Customer) customers.get(i)));
		}
		realm.close();
		return result;
	}

	/**
	 * Case-sensitive match. It returns live RealmResults and leaves its Realm open, so the rows
	 * stay readable.
	 */
	public List<Customer> findyByLikeCustomerIdOrCustomerName(String word) {
		Realm realm = ConfigRealmProvider.getRealm();

		RealmQuery<Customer> realmQuery = realm.where(Customer.class);
		realmQuery.contains("customerId", word, Case.SENSITIVE);
		realmQuery.or();
		realmQuery.contains("customerName", word, Case.SENSITIVE);

		RealmResults customerList = realmQuery.findAll();
		return customerList;
	}

	public String getCustomerNameFor(String customerId) {
		Realm realm = ConfigRealmProvider.getRealm();
		RealmQuery<Customer> realmQuery = realm.where(Customer.class);
		realmQuery.equalTo("customerId", customerId);
		Customer customer = realmQuery.findFirst();
		if (customer != null) {
			// The name is read before close, because a managed object cannot be read once its
			// Realm is closed.
			String customerName = customer.getCustomerName();
			realm.close();
			return customerName;
		}
		realm.close();
		return null;
	}

	/**
	 * Returns the live results and leaves the Realm open.
	 */
	public List<Customer> getCustomers() {
		Realm realm = ConfigRealmProvider.getRealm();
		return realm.where(Customer.class).findAll();
	}

	public void getCustomersAsync(final int maxResults) {
		final Date before = new Date();
		final Realm realm = ConfigRealmProvider.getRealm();

		// The query runs in the background, and the listener fires once results are loaded.
		RealmResults<Customer> itemList = realm.where(Customer.class).findAllAsync();
		// Measures only the time until findAllAsync returns, not the load time.
		final Date after = new Date();
		itemList.addChangeListener(new RealmChangeListener<RealmResults<Customer>>() {
			@Override
			public void onChange(RealmResults<Customer> results) {
				CustomerDataManager.LOG.info("get customers duration " + (after.getTime() - before.getTime()));
				int size = results.size() > maxResults ? maxResults : results.size();

				List<Customer> result = new ArrayList();

				for (int i = 0; i < size; i++) {
					// Copies are detached so that the published event still holds data after the
					// close below.
					result.add(realm.copyFromRealm(results.get(i)));
				}
				EventManager.publishEvent(CustomerDataManager.LOG.getName(), new CustomersDataEvent(result));
				// Removing the listener and closing the Realm make the event publish only once.
				results.removeChangeListener(this);
				realm.close();
			}
		});
	}

	/**
	 * updatedSince becomes the syncDate that is both sent as a request parameter and stamped on
	 * the stored rows.
	 */
	public Observable<CustomersResponseDto> sync(Date since, Date updatedSince) {
		return getFromServer(since, updatedSince);
	}

	public List<Customer> getCustomers(int count) {
		Realm realm = ConfigRealmProvider.getRealm();
		RealmResults customers = realm.where(Customer.class).findAll();

		int size = customers.size() > count ? count : customers.size();

		List<Customer> result = new ArrayList();

		// Copies at most count detached rows, in result order.
		for (int i = 0; i < size; i++) {
			result.add(realm.copyFromRealm((Customer) customers.get(i)));
		}
		realm.close();
		return result;
	}
}
