/*
 * Dispatches a button click to a static handler on SystemTableDialogFragment and passes it the
 * fragment and the clicked view. Each button gets its own instance built with a different kind, so
 * one listener class serves several buttons.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import android.view.View;

/**
 * Kind 0 saves the dialog. Any other kind cancels it.
 */
public final class SystemTableClickListener implements View.OnClickListener {
    public final int kind;
    public final SystemTableDialogFragment fragment;

    public SystemTableClickListener(SystemTableDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SystemTableDialogFragment.onSave(fragment, view);
                break;
            default:
                SystemTableDialogFragment.onCancel(fragment, view);
        }

    }
}
