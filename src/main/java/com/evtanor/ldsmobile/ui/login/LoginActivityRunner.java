/*
 * Defers one view switch on a LoginActivity as a Runnable: code 0 shows the login view, 1 and 2
 * both show the market view, and any other code shows the registration view.
 */
package com.evtanor.ldsmobile.ui.login;

public final class LoginActivityRunner implements Runnable {
    public final int action;
    public final LoginActivity target;

    public LoginActivityRunner(final LoginActivity target, final int action) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                target.showLoginView();
                break;
            case 1:
                target.showMarketView();
                break;
            case 2:
                target.showMarketView();
                break;
            default:
                target.showRegistrationView();
                break;
        }
    }
}
