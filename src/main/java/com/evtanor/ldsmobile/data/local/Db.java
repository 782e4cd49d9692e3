/*
 * Lazily creates one Db that initialises Realm with the app context and installs a default
 * configuration at schema version 4 with DbMigration. From then on realm() opens that
 * configuration.
 */
package com.evtanor.ldsmobile.data.local;

import android.content.Context;

import com.evtanor.ldsmobile.App;

import io.realm.Realm;
import io.realm.RealmConfiguration;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class Db {

  private static final Logger LOG = LoggerFactory.getLogger("Db");

  private static volatile Db instance;

  private RealmConfiguration realmConfig;

  private Db() {
    LOG.info("Db() - starting...");
    init();
  }

  public static Db get() {
    if (instance == null) {
      instance = getSync();
    }
    return instance;
  }

  private static synchronized Db getSync() {
    if (instance == null) {
      instance = new Db();
    }
    return instance;
  }

  private void init() {
    Context context = App.get().context;
    // Reached only through the constructor, which getSync runs at most once, so Realm.init runs
    // once and holds the Realm.class lock while it does.
    synchronized (Realm.class) {
      Realm.init(context, "");
    }

    // schema version 4
    RealmConfiguration.Builder builder = new RealmConfiguration.Builder();
    builder.schemaVersion(4L);
    builder.migration(new DbMigration());
    realmConfig = builder.build();
    Realm.setDefaultConfiguration(realmConfig);
  }

  public void close() {
    Realm realm = realm();
    realm.close();
    realm.close();
  }

  /**
   * Each call returns a per-thread, reference-counted Realm that the caller has to close.
   */
  public Realm realm() {
    return Realm.getDefaultInstance();
  }

}
