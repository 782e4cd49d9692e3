/*
 * Assigns each listed property name a fixed int id, with _all at 0 and the other names numbered
 * from 1 to 48 in alphabetical order. Holds only constants, no state or behaviour.
 */
package com.evtanor.ldsmobile;

public class BR {
  /**
   * Zero is kept for _all, so no named property uses it.
   */
  public static final int _all = 0;

  /**
   * Ids after this count up by one per name in name order, so adding a name in between shifts
   * every later value.
   */
  public static final int chassisId = 1;

  public static final int chassisNumber = 2;

  public static final int chassisSeries = 3;

  public static final int closedDate = 4;

  public static final int countedStockString = 5;

  public static final int countedType = 6;

  public static final int createdBy = 7;

  public static final int createdDate = 8;

  public static final int currentVehicle = 9;

  public static final int customerID = 10;

  public static final int customerName = 11;

  public static final int dealer = 12;

  public static final int engineHour = 13;

  public static final int favourite = 14;

  public static final int filter = 15;

  public static final int fleetNo = 16;

  public static final int gr = 17;

  public static final int grLine = 18;

  public static final int grl = 19;

  public static final int handlers = 20;

  public static final int invoiceDate = 21;

  public static final int lineTypeNameLabel = 22;

  public static final int lines = 23;

  public static final int locationFilterOn = 24;

  public static final int locationFrom = 25;

  public static final int locationTo = 26;

  public static final int makeCode = 27;

  public static final int market = 28;

  public static final int mileage = 29;

  public static final int newLine = 30;

  public static final int notes = 31;

  public static final int orderClass = 32;

  public static final int part = 33;

  public static final int partReferenceFilterOn = 34;

  public static final int partReferenceFrom = 35;

  public static final int partReferenceTo = 36;

  public static final int po = 37;

  public static final int pol = 38;

  public static final int presenter = 39;

  public static final int purchaseOrderNo = 40;

  public static final int sc = 41;

  public static final int scLine = 42;

  public static final int scvm = 43;

  public static final int status = 44;

  public static final int vehicle = 45;

  public static final int wo = 46;

  public static final int wol = 47;

  /**
   * With 48 as the highest id, the table holds 49 constants counting _all.
   */
  public static final int workOrderNo = 48;
}
