/*
 * Click listener for the goods receiving edit dialog whose kind picks the action: 0 saves and
 * dismisses the dialog, and every other value cancels it.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import android.view.View;

public final class FragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final EditGoodsReceivingDialogFragment fragment;

    public FragmentClickListener(EditGoodsReceivingDialogFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                fragment.saveAndDismiss();
                return;
            default:
                fragment.cancelDialog();
                return;
        }
    }
}
