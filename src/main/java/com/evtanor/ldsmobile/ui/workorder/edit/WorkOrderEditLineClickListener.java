/*
 * Routes a button click to the line dialog fragment. When callbackKind is 0 it calls saveLine, and
 * any other value calls cancelLine, so one listener class serves both buttons.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import android.view.View;

public final class WorkOrderEditLineClickListener implements android.view.View.OnClickListener {
    public final WorkOrderEditLineDialogFragment fragment;
    /**
     * Fixed at construction. Only 0 is told apart from the rest.
     */
    public final int callbackKind;

    public WorkOrderEditLineClickListener(WorkOrderEditLineDialogFragment fragment, int callbackKind) {
        this.callbackKind = callbackKind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (callbackKind) {
            case 0: {
                fragment.saveLine(view);
                break;
            }
            default: {
                fragment.cancelLine(view);
            }
        }
    }
}
