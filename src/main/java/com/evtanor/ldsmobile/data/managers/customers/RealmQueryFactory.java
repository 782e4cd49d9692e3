package com.evtanor.ldsmobile.data.managers.customers;

import io.realm.RealmQuery;
import io.realm.s_2;

public final class RealmQueryFactory {
	/**
	 * Calls d on oldRealm before building the query on realm. Callers here pass the same instance
	 * for both.
	 */
	public static RealmQuery queryFor(s_2 oldRealm, s_2 realm, Class object) {
		oldRealm.d();

		return new RealmQuery(realm, object);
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
