/*
 * Maps each table Type to a new, empty row of the matching subclass; any other value returns null.
 */
package com.evtanor.ldsmobile.ui.systemtable;

public class SystemTableLineFactory {

    public static SystemTableLine createSystemTableLine(SystemTableFragment.Type type) {
        switch (type) {
            case Operation:
                return new OperationID();
            case Dat:
                return new DatNumberID();
            case OrderClass:
                return new OrderClassID();
            case Discrepancy:
                return new DiscrepancyID();
            case PaymentCode:
                return new PaymentCodeID();
            // None of the five current Type constants reaches this branch.
            default:
                return null;
        }
    }


}
