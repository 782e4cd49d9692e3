/*
 * Routes an item click in an adapter view to the line dialog fragment, passing parent, view,
 * position and id through unchanged. When callbackKind is 0 it calls selectOperationId, and any
 * other value calls selectDatId.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import android.view.View;
import android.widget.AdapterView;

public final class WorkOrderEditLineItemClickListener implements android.widget.AdapterView.OnItemClickListener {
    public final WorkOrderEditLineDialogFragment fragment;
    public final int callbackKind;

    public WorkOrderEditLineItemClickListener(WorkOrderEditLineDialogFragment fragment, int callbackKind) {
        this.callbackKind = callbackKind;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // Any kind other than 0, negative values included, goes to the DAT handler.
        switch (callbackKind) {
            case 0: {
                fragment.selectOperationId(parent, view, position, id);
                break;
            }
            default: {
                fragment.selectDatId(parent, view, position, id);
            }
        }
    }
}
