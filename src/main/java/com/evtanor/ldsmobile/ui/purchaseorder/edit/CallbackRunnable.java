/*
 * Runnable that runs one of two actions on its target, chosen by the caseIndex given at
 * construction.
 */
package com.evtanor.ldsmobile.ui.purchaseorder.edit;

public final /* synthetic */ class CallbackRunnable implements Runnable {
    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ Object target;

    public /* synthetic */ CallbackRunnable(Object target, int caseIndex) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void run() {
        // Case 0 leaves the switch and shows the MyValidationListener drop-down list; any other
        // value treats target as a PurchaseOrderEditPresenter and refreshes its lines, so target's
        // type must fit caseIndex.
        switch (this.caseIndex) {
            default:
                ((PurchaseOrderEditPresenter)this.target).refreshOrderLines();
                return;
            case 0:
        }
        ((PurchaseOrderEditActivity.MyValidationListener)this.target).showDropDownList();
    }
}
