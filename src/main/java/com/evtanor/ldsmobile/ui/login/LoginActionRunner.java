/*
 * Runs one navigation call on a target picked by an action code. Codes 0 to 4 cast the target to
 * LoginActivity and show the main view, the registration view, the market drop-down (codes 2 and 3
 * alike) or the login view. Any other code expects a combo listener target and opens its
 * drop-down.
 */
package com.evtanor.ldsmobile.ui.login;

public final class LoginActionRunner implements Runnable {
    public final int action;
    public final Object target;

    public LoginActionRunner(Object target, int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                ((LoginActivity) this.target).showMainView();
                return;
            case 1:
                ((LoginActivity) this.target).showRegistrationView();
                return;
            case 2:
                ((LoginActivity) this.target).showMarketDropDown();
                return;
            case 3:
                ((LoginActivity) this.target).showMarketDropDown();
                return;
            case 4:
                ((LoginActivity) this.target).showLoginView();
                return;
            default:
                ((LoginActivity.MyComboTextViewListener) this.target).showDropDown();
        }
    }
}
