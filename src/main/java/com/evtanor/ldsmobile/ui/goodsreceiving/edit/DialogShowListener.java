/*
 * Routes a dialog's show event to setup code on one of several dialog fragment types, chosen by
 * the integer kind given at construction. The target is stored as Object and cast for each kind,
 * so a kind that does not match the fragment passed in fails with ClassCastException when the
 * dialog is shown.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import android.app.DialogFragment;
import android.content.DialogInterface;

import com.evtanor.ldsmobile.ui.part.AddStockCountingPartDialogFragment;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditLineDialogFragment;
import com.evtanor.ldsmobile.ui.systemtable.SystemTableDialogFragment;

public final class DialogShowListener implements DialogInterface.OnShowListener {
    public final int kind;
    public final Object target;

    public DialogShowListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        // Kinds 0, 1 and 2 each pick a specific fragment type, and any other value falls to the
        // system table handler.
        switch (this.kind) {
            case 0:
                ((EditGoodsReceivingDialogFragment) target).onDialogShowSetup(dialogInterface);
                return;
            case 1:
                ((AddStockCountingPartDialogFragment) target).setupButtonListeners(dialogInterface);
                return;
            case 2:
                ((PurchaseOrderEditLineDialogFragment) target).configureButtons(dialogInterface);
                return;
            default:
                SystemTableDialogFragment.onDialogShow((SystemTableDialogFragment) target, dialogInterface);
                return;
        }
    }
}
