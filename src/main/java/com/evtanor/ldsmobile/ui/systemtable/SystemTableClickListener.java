package com.evtanor.ldsmobile.ui.systemtable;

import android.view.View;

/**
 * Position 0 saves the dialog. Any other position cancels it.
 */
public final class SystemTableClickListener implements View.OnClickListener {
    public final int position;
    public final SystemTableDialogFragment fragment;

    public SystemTableClickListener(SystemTableDialogFragment fragment, int position) {
        this.position = position;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.position) {
            case 0:
                SystemTableDialogFragment.onSave(fragment, view);
                break;
            default:
                SystemTableDialogFragment.onCancel(fragment, view);
        }

    }
}
