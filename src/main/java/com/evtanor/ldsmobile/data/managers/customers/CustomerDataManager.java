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

import g7.f_2;

import h7.c_2;

import io.realm.RealmQuery;
import io.realm.e0_2;
import io.realm.q;
import io.realm.s_2;
import io.realm.v;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.List;

import l7.h;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import p7.b_2;

/**
 * Process-wide singleton. Reach it through get(); the constructor is private.
 */
public class CustomerDataManager {
	private final static Logger LOG = LoggerFactory.getLogger("ConfigDataManager");
	private static CustomerDataManager instance;
	private Rest rest;

	private CustomerDataManager() {
		LOG.info("VehicleDataManager() - starting...");
		init();
	}

	/**
	 * Rows with a null or empty action are skipped. "save" and "update" both upsert. Unknown
	 * actions are logged and skipped without stopping the loop.
	 */
	private void crud(List<Customer> customers, final Date syncDate, s_2 realm) {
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
	 * Removes every stored row whose customerId equals the incoming one.
	 */
	private void delete(Customer vehicle, s_2 realm) {
		RealmQuery query = RealmQueryFactory.queryFor(realm, realm, Customer.class);
		String customerId = vehicle.getCustomerId();
		query.a.d();
		query.g("customerId", customerId, 1);
		query.h().d();
	}

	/**
	 * The unlocked check avoids synchronizing once the instance exists. getSync re-checks under
	 * the lock, so only one instance is built.
	 */
	public static CustomerDataManager get() {
		if (instance == null) {
			instance = getSync();
		}
		return instance;
	}

	/**
	 * A null date is sent as an empty string. syncDate is also the timestamp written onto every
	 * row saved from this response.
	 */
	private f_2<CustomersResponseDto> getFromServer(Date since, final Date syncDate) {
		String sinceDate = "";
		if (since != null) {
			sinceDate = Utils.convertToUTCString(since, "yyyy-MM-dd'T'HH:mm:ss.SSS");
		}
		String updatedSinceDate = "";
		if (syncDate != null) {
			updatedSinceDate = Utils.convertToUTCString(syncDate, "yyyy-MM-dd'T'HH:mm:ss.SSS");
		}

		// Taken before the call so the logged response time covers the full round trip.
		final Date requestTime = new Date();

		return this.rest
				.api()
				.getCustomersFromServer(Router.customers, sinceDate, ConfigDataManager.get().getMarketId(),
						ConfigDataManager.get().getDealerId(), Device.id(), ConfigDataManager.get().getLicenseKey(),
						updatedSinceDate).a(new c_2<CustomersResponseDto, f_2<CustomersResponseDto>>() {
					@Override
					public f_2<CustomersResponseDto> call(CustomersResponseDto response) {
						Date responseTime = new Date();
						CustomerDataManager.LOG.info("response time: " + (responseTime.getTime() - requestTime.getTime()));
						// Nothing is written locally when the response has no data list; the
						// response is still returned.
						if (response.getData() != null) {
							saveInDb(response.getData(), syncDate);
							Date endTime = new Date();
							String size = (response.getData() != null) ? response.getData().size() + "" : "0";
							CustomerDataManager.LOG.info("number of customers: " + size);
							CustomerDataManager.LOG.info("process time: " + (endTime.getTime() - responseTime.getTime()));
						}
						b_2 hook = f_2.b;
						return new h<>(response);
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
	 * Only used when the local store is empty. Each row is stored as received and its data action
	 * is not consulted.
	 */
	private void save(List<Customer> customers, final Date syncDate, s_2 realm) {
		for (Customer customer : customers) {
			Customer managedCustomer = realm.s0(customer);
			managedCustomer.setLastSyncDate(syncDate);
			managedCustomer.setSync(true);
		}
	}

	/**
	 * A null or empty list opens no transaction.
	 */
	private void saveInDb(List<Customer> customers, final Date syncDate) {
		if ((customers != null) && (!customers.isEmpty())) {
			final s_2 realm = RealmTransactions.openTransaction();
			List<Customer> customersList = getCustomers();

			// With no local customers, the whole batch is stored; otherwise each row's action
			// decides.
			if ((customersList == null) || (customersList.size() == 0)) {
				save(customers, syncDate, realm);
			} else {
				crud(customers, syncDate, realm);
			}
			realm.s();
			realm.close();
		}
	}

	private void saveOrUpdate(Customer customer, final Date syncDate, s_2 realm) {
		RealmQuery query = RealmQueryFactory.queryFor(realm, realm, Customer.class);
		String customerId = customer.getCustomerId();
		query.a.d();
		query.g("customerId", customerId, 1);
		Customer customerDao = (Customer) query.j();

		// A missing customer is created with just its id first. loadFrom then fills the rest on
		// both paths.
		if (customerDao == null) {
			Customer newCustomer = new Customer();
			newCustomer.setCustomerId(customer.getCustomerId());

			customerDao = realm.s0(newCustomer);
		}

		customerDao.loadFrom(customer);
		customerDao.setLastSyncDate(syncDate);
		customerDao.setSync(true);
	}

	/**
	 * Matches name or id. Returns at most count items, e.g. 50 matches with count 10 gives 10;
	 * count 0 or less gives an empty list.
	 */
	public Collection<? extends Customer> filterCustomers(String filter, int count) {
		List<Customer> result = new ArrayList();
		s_2 realm = ConfigRealmProvider.get();

		RealmQuery<Customer> realmQuery = new RealmQuery<>(realm, Customer.class);
		realmQuery.a("customerName", filter, 2);
		realmQuery.l();
		realmQuery.a("customerId", filter, 2);

		q customers = realmQuery.h();
		int size = customers.size() > count ? count : customers.size();
		for (int i = 0; i < size; i++) {
			result.add((Customer) realm.l0((Customer) customers.get(i)));
		}
		// Closed only after the loop, so every item is taken while the realm is open.
		realm.close();
		return result;
	}

	public List<Customer> findyByLikeCustomerIdOrCustomerName(String word) {
		s_2 realm = ConfigRealmProvider.get();

		RealmQuery<Customer> realmQuery = new RealmQuery<>(realm, Customer.class);
		realmQuery.a("customerId", word, 1);
		realmQuery.l();
		realmQuery.a("customerName", word, 1);

		q customerList = realmQuery.h();
		return customerList;
	}

	public String getCustomerNameFor(String customerId) {
		s_2 realm = ConfigRealmProvider.get();
		RealmQuery<Customer> realmQuery = new RealmQuery<>(realm, Customer.class);
		realmQuery.a.d();
		realmQuery.g("customerId", customerId, 1);
		Customer customer = (Customer) realmQuery.j();
		if (customer != null) {
			return customer.getCustomerName();
		}
		// No match for customerId.
		return null;
	}

	public List<Customer> getCustomers() {
		s_2 realm = ConfigRealmProvider.get();
		return new RealmQuery<>(realm, Customer.class).h();
	}

	public void getCustomersAsync(final int maxResults) {
		final Date before = new Date();
		final s_2 realm = ConfigRealmProvider.get();

		// before and after bracket only building this query, not delivering results.
		e0_2<Customer> itemList = new RealmQuery<>(realm, Customer.class).i();
		final Date after = new Date();
		itemList.f(new v<e0_2<Customer>>() {
			@Override
			public void onChange(e0_2<Customer> results) {
				CustomerDataManager.LOG.info("get customers duration " + (after.getTime() - before.getTime()));
				// Publishes at most maxResults customers each time the listener fires.
				int size = results.size() > maxResults ? maxResults : results.size();

				List<Customer> result = new ArrayList();

				for (int i = 0; i < size; i++) {
					result.add(realm.l0(results.get(i)));
				}
				EventManager.publishEvent(CustomerDataManager.LOG.getName(), new CustomersDataEvent(result));
			}
		});
		realm.close();
	}

	/**
	 * since and updatedSince become the two date parameters of the request.
	 */
	public f_2<CustomersResponseDto> sync(Date since, Date updatedSince) {
		return getFromServer(since, updatedSince);
	}

	/**
	 * Same cap as filterCustomers, without a filter.
	 */
	public List<Customer> getCustomers(int count) {
		s_2 realm = ConfigRealmProvider.get();
		q customers = new RealmQuery<>(realm, Customer.class).h();

		int size = customers.size() > count ? count : customers.size();

		List<Customer> result = new ArrayList();

		for (int i = 0; i < size; i++) {
			result.add(realm.l0((Customer) customers.get(i)));
		}
		return result;
	}
}
