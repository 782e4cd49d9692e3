/*
 * Opens the application Realm and begins a write transaction; callers must commit and close it.
 */
package com.evtanor.ldsmobile.data.managers.customers;

import com.evtanor.ldsmobile.data.local.Db;

import io.realm.Realm;

public final class RealmTransactions {
	public static Realm openTransaction() {
		Realm realm = Db.get().realm();
		realm.beginTransaction();
		return realm;
	}
}
