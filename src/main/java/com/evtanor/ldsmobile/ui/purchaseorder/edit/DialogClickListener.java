/*
 * Click listener that passes the clicked view to PurchaseOrderEditLineDialogFragment, picking the
 * handler by caseIndex.
 */
package com.evtanor.ldsmobile.ui.purchaseorder.edit;

import android.view.View;

public final /* synthetic */ class DialogClickListener implements View.OnClickListener {
    public final /* synthetic */ int caseIndex;

    public final /* synthetic */ PurchaseOrderEditLineDialogFragment fragment;

    public /* synthetic */ DialogClickListener(PurchaseOrderEditLineDialogFragment fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Case 0 leaves the switch and saves the line; any other value cancels it.
        switch (this.caseIndex) {
            default:
                this.fragment.cancelLine(view);
                return;
            case 0:
        }
        this.fragment.saveLine(view);
    }
}
