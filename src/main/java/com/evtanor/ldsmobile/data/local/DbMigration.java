/*
 * Upgrades a Realm schema step by step: each block handles one version, runs only when oldVersion
 * equals that version, then increments it so the next block runs in the same call. Most changes
 * first check hasField or contains, so a class or field that already exists is left alone. Changes
 * of field type add a temporary Double field, copy each object's value through a static transform
 * callback, drop the old field and rename the new one. If the steps stop short of the target
 * version, migrate throws instead of returning.
 */
package com.evtanor.ldsmobile.data.local;

import io.realm.DynamicRealm;
import io.realm.DynamicRealmObject;
import io.realm.FieldAttribute;
import io.realm.RealmMigration;
import io.realm.RealmObjectSchema;
import io.realm.RealmSchema;

import java.util.Date;
import java.util.UUID;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DbMigration implements RealmMigration {

  private static final Logger LOG = LoggerFactory.getLogger("DbMigration");

  /**
   * @param realm         realm being migrated
   * @param startVersion  old version of schema
   * @param targetVersion new version of schema
   */
  @Override
  public void migrate(DynamicRealm realm, long startVersion, long targetVersion) {
    // A local copy, because it advances as each block finishes while newVersion stays fixed for
    // the final check.
    long oldVersion = startVersion;
    long newVersion = targetVersion;
    RealmSchema schema = realm.getSchema();
    LOG.info("migrate DB old/new version: " + oldVersion + "/" + newVersion);

    // --- Migrate version 1 -> 2 ---
    if (oldVersion == 1) {
      // Renaming keeps the stored values under the new name; checking for the new name skips a
      // class that was already renamed.
      if (! schema.get("Discrepancy").hasField("discrepancyId")) {
        schema.get("Discrepancy").renameField("discrepancyCode", "discrepancyId");
      }

      if (! schema.get("OrderClass").hasField("orderClassDefault")) {
        schema.get("OrderClass").addField("orderClassDefault", boolean.class);
      }

      if (! schema.get("WorkOrder").hasField("createdBy")) {
        schema.get("WorkOrder").addField("createdBy", String.class);
      }

      if (! schema.get("WorkOrderLine").hasField("lineDescription")) {
        schema.get("WorkOrderLine").addField("lineDescription", String.class);
      }

      if (! schema.get("PurchaseOrder").hasField("createdBy")) {
        schema.get("PurchaseOrder").addField("createdBy", String.class);
      }

      if (! schema.get("Part").hasField("lockedByStockCounting")) {
        schema.get("Part").addField("lockedByStockCounting", boolean.class);
      }

      if (! schema.get("Part").hasField("lockedByStockCountingId")) {
        schema.get("Part").addField("lockedByStockCountingId", Long.class);
      }

      // New classes are created only if absent, each keyed by its own primary-key field.
      if (! schema.contains("UnitCode")) {
        schema.create("UnitCode").addField("id", Long.class, FieldAttribute.PRIMARY_KEY)
            .addField("unitCode", String.class)
            .addField("precision", Integer.class);
      }

      if (! schema.contains("DatNumber")) {
        schema.create("DatNumber").addField("id", String.class, FieldAttribute.PRIMARY_KEY)
            .addField("description", String.class)
            .addField("hours", Double.class);
      }

      if (! schema.contains("PaymentCode")) {
        schema.create("PaymentCode").addField("paymentCodeId", Integer.class, FieldAttribute.PRIMARY_KEY)
            .addField("description", String.class);
      }

      if (!schema.contains("User")) {
        schema.create("User")
            .addField("id", String.class, FieldAttribute.PRIMARY_KEY)
            .addField("password", String.class)
            .addField("accessToken", String.class)
            .addField("refreshToken", String.class)
            .addField("authenticated", boolean.class)
            .addField("authorized", boolean.class)
            .addField("lastIdleStartTime", Long.class)
            .addField("lastIdleEndTime", Long.class);
      }

      // StockCountingLine is built first because StockCounting's "lines" list needs its schema
      // object. Since StockCounting is nested inside, it is created only in the same pass that
      // creates StockCountingLine.
      if (!schema.contains("StockCountingLine")) {
        RealmObjectSchema stockCountingLineSchema =
            schema.create("StockCountingLine")
                .addField("productCode", String.class)
                .addField("partNumber", String.class)
                .addField("countedStock", Double.class)
                .addField("countedDate", Date.class);

        if (!schema.contains("StockCounting")) {
          schema.create("StockCounting")
              .addField("scNumber", Long.class, FieldAttribute.PRIMARY_KEY)
              .addField("createdDate", Date.class)
              .addField("createdBy", String.class)
              .addField("modifiedBy", String.class)
              .addField("modifiedDate", Date.class)
              .addRealmListField("lines", stockCountingLineSchema)
              .addField("lastSyncDate", Date.class)
              .addField("status", String.class);
        }
      }
      // Moves to 2 so the next block runs now; a start of 1 passes through every later block in
      // this one call.
      oldVersion++;
    }

    // --- Migrate version 2 -> 3 ---
    if (oldVersion == 2) {
      // Added only when absent, as a String field.
      if ( ! schema.get("Operation").hasField("fakePropertyToTestMigration") ) {
        schema.get("Operation").addField("fakePropertyToTestMigration", String.class);
      }
      oldVersion ++;
    }

    // --- Migrate version 3 -> 4 ---
    if (oldVersion == 3) {
      // The order is required: the transform reads "countedStock" while the temporary field still
      // exists, and the rename only works after the old name has been removed.
      if(schema.get("StockCountingLine").hasField("countedStock")) {
        schema.get("StockCountingLine")
            .addField("countedStockDouble", Double.class).transform(DbMigration::migrateCountedStockToDouble)
            .removeField("countedStock").renameField("countedStockDouble", "countedStock");
      }

      // The value of "receivedQantity" (spelled as it stands) is copied into the new
      // "confirmedQuantity" and the old field is dropped, with no rename, so the field's name
      // changes.
      if(schema.get("GoodsReceivingLine").hasField("receivedQantity")) {
        schema.get("GoodsReceivingLine")
            .addField("confirmedQuantity", Double.class).transform(DbMigration::renameReceivedToConfirmedQuantity)
            .removeField("receivedQantity");
      }

      // Same add, copy, remove and rename pattern as countedStock, keeping the name
      // "orderedQuantity".
      if(schema.get("GoodsReceivingLine").hasField("orderedQuantity")) {
        schema.get("GoodsReceivingLine").addField("orderedQuantityDouble", Double.class).transform(DbMigration::migrateOrderedQuantityToDouble)
            .removeField("orderedQuantity").renameField("orderedQuantityDouble", "orderedQuantity");
      }
      if(schema.get("GoodsReceivingLine").hasField("discrepancyQuantity")) {
        schema.get("GoodsReceivingLine")
            .addField("discrepancyQuantityDouble", Double.class).transform(DbMigration::migrateDiscrepancyQuantityToDouble)
            .removeField("discrepancyQuantity").renameField("discrepancyQuantityDouble", "discrepancyQuantity");
      }

      // WorkOrderLine and PurchaseOrderLine use separate callbacks, but both copy "quantity" into
      // "quantityDouble".
      if(schema.get("WorkOrderLine").hasField("quantity")) {
        schema.get("WorkOrderLine").addField("quantityDouble", Double.class).transform(DbMigration::migrateQuantityToDouble)
            .removeField("quantity").renameField("quantityDouble", "quantity");
      }

      if(schema.get("PurchaseOrderLine").hasField("quantity")) {
        schema.get("PurchaseOrderLine").addField("quantityDouble", Double.class).transform(DbMigration::migrateQuantityToDoubleCopy)
            .removeField("quantity").renameField("quantityDouble", "quantity");
      }
      oldVersion ++;
    }

    // --- Migrate version 4 -> 5 ---
    if (oldVersion == 4) {
      // The transform runs once per existing object, so each row gets its own random UUID rather
      // than one shared value.
      if ( !schema.get("PurchaseOrderLine").hasField("uuid") ) {
        schema.get("PurchaseOrderLine").addField("uuid", String.class).transform(DbMigration::addRandomUuid);
      }

      if ( !schema.get("StockCountingLine").hasField("uuid") ) {
        schema.get("StockCountingLine").addField("uuid", String.class).transform(DbMigration::addRandomUuidCopy);
      }

      oldVersion ++;
    }

    // For example, a target of 6 leaves oldVersion at 5 after the last block, so this throws
    // "Migration missing from v5 to v6".
    if (oldVersion < newVersion) {
      throw new IllegalStateException(String.format("Migration missing from v%d to v%d", oldVersion, newVersion));
    }
  }

  /**
   * A transform callback, called once for each StockCountingLine object: it reads the old field
   * with getDouble and writes the temporary Double field.
   */
  private static void migrateCountedStockToDouble(DynamicRealmObject obj) {
    obj.setDouble("countedStockDouble", obj.getDouble("countedStock"));
  }

  private static void migrateOrderedQuantityToDouble(DynamicRealmObject obj) {
    obj.setDouble("orderedQuantityDouble", obj.getDouble("orderedQuantity"));
  }

  private static void migrateDiscrepancyQuantityToDouble(DynamicRealmObject obj) {
    obj.setDouble("discrepancyQuantityDouble", obj.getDouble("discrepancyQuantity"));
  }

  private static void migrateQuantityToDoubleCopy(DynamicRealmObject obj) {
    obj.setDouble("quantityDouble", obj.getDouble("quantity"));
  }

  /**
   * Writes into the new field directly, because this step adds "confirmedQuantity" without a later
   * rename.
   */
  private static void renameReceivedToConfirmedQuantity(DynamicRealmObject obj) {
    obj.setDouble("confirmedQuantity", obj.getDouble("receivedQantity"));
  }

  /**
   * Builds the string form of UUID.randomUUID() for a single object; addRandomUuidCopy does the
   * same for StockCountingLine.
   */
  private static void addRandomUuid(DynamicRealmObject obj) {
    obj.setString("uuid", UUID.randomUUID().toString());
  }

  private static void addRandomUuidCopy(DynamicRealmObject obj) {
    obj.setString("uuid", UUID.randomUUID().toString());
  }

  /**
   * Callback for WorkOrderLine; its body matches migrateQuantityToDoubleCopy.
   */
  private static void migrateQuantityToDouble(DynamicRealmObject obj) {
    obj.setDouble("quantityDouble", obj.getDouble("quantity"));
  }
}
