/*
 * Wraps a deferred call to showDropDown on a combo text view listener as a Runnable; both branches
 * make the same call, so the action value never changes the result.
 */
package com.evtanor.ldsmobile.ui.login;

public final class ComboListenerRunner implements Runnable {
    public final int action;
    public final LoginActivity.MyComboTextViewListener target;

    public ComboListenerRunner(LoginActivity.MyComboTextViewListener myComboTextViewListener, int action) {
        this.action = action;
        this.target = myComboTextViewListener;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                this.target.showDropDown();
                return;
            default:
                this.target.showDropDown();
        }
    }
}
