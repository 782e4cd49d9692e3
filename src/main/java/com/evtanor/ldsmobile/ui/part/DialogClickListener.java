/*
 * Routes a view click to one of two dialog fragments held as an untyped target: kind 0 re-fires
 * the positive button of an AddStockCountingPartDialogFragment's alert dialog, and any other kind
 * calls saveAndAddNextLine on a WorkOrderEditLineDialogFragment.
 */
package com.evtanor.ldsmobile.ui.part;

import android.app.DialogFragment;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditLineDialogFragment;

// Shared click listener; kind selects which dialog fragment handles the click.
public final class DialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    /**
     * The fragment passed in must match the kind, because onClick casts target without checking
     * and a mismatch throws ClassCastException.
     */
    public DialogClickListener(DialogFragment fragment, int kind) {
        this.kind = kind;
        target = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                ((AlertDialog) ((AddStockCountingPartDialogFragment) target).getDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                return;
        }
        ((WorkOrderEditLineDialogFragment) target).saveAndAddNextLine(view);
    }
}
