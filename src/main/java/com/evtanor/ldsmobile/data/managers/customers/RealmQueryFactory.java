package com.evtanor.ldsmobile.data.managers.customers;

import io.realm.RealmQuery;
import io.realm.Realm;

public final class RealmQueryFactory {
	/**
	 * Builds the query on realm. Callers here pass the same instance for both.
	 */
	public static RealmQuery queryFor(Realm oldRealm, Realm realm, Class object) {
		return realm.where(object);
	}

	/**
	 * Returns the builder's whole content, not just the appended part: "a" with index 3 and key
	 * "id" gives "a3id".
	 */
	public static String appendWithIndex(StringBuilder builder, int index, String key) {
		builder.append(index);
		builder.append(key);
		return builder.toString();
	}
}
