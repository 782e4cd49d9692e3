/*
 * One click listener class shared by several screens, where the integer kind picks both the
 * target's type and the action. Kinds 0 to 3 call clearAndDismiss on the goods receiving edit
 * dialog, cancel the add-part dialog, call saveAndAddNextLine on the purchase order line dialog,
 * or pass the view to StockCountingLineItemAdapter.focusCountedStock; any other kind runs the
 * system table onSaveAndAddNext.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import android.view.View;

import com.evtanor.ldsmobile.ui.part.AddStockCountingPartDialogFragment;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditLineDialogFragment;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineItemAdapter;
import com.evtanor.ldsmobile.ui.systemtable.SystemTableDialogFragment;

public final class SwitchingClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public SwitchingClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                ((EditGoodsReceivingDialogFragment) target).clearAndDismiss();
                return;
            case 1:
                ((AddStockCountingPartDialogFragment) target).getDialog().cancel();
                return;
            case 2:
                ((PurchaseOrderEditLineDialogFragment) target).saveAndAddNextLine(view);
                return;
            case 3:
                // Here the target is a row view holder rather than a fragment, which is why target
                // is typed as Object.
                StockCountingLineItemAdapter.focusCountedStock((StockCountingLineItemAdapter.MyViewHolder) target, view);
                return;
            default:
                SystemTableDialogFragment.onSaveAndAddNext((SystemTableDialogFragment) target, view);
                return;
        }
    }
}
