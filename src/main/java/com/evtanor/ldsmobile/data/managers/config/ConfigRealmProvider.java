package com.evtanor.ldsmobile.data.managers.config;

import com.evtanor.ldsmobile.data.local.Db;

import io.realm.Realm;

/**
 * Gives the managers the default Realm, the same database Db opens.
 */
public class ConfigRealmProvider {

    /**
     * Opens a reference on the calling thread, to be balanced by close on that thread.
     */
    public static Realm getRealm() {
        return Db.get().realm();
    }
}
