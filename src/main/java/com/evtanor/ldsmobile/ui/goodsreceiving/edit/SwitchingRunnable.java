/*
 * Runnable whose kind picks the work: 0 calls showDropDown on an edit dialog validation listener,
 * and any other value refreshes a presenter's lines, which does nothing when getMvpView returns
 * null.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

public final class SwitchingRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public SwitchingRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((EditGoodsReceivingDialogFragment.MyValidationListener) target).showDropDown();
                return;
            default:
                GoodsReceivingEditPresenter.runRefreshLines((GoodsReceivingEditPresenter) target);
                return;
        }
    }
}
