package com.evtanor.ldsmobile.ui.login;

/**
 * Runs one login step chosen by action. For 0 to 4, target must be a LoginActivity. Any other
 * action casts target to MyComboTextViewListener, so a mismatched pair throws ClassCastException.
 */
public final class LoginActionRunner implements Runnable {
    public final int action;
    public final Object target;

    public LoginActionRunner(Object obj, int i) {
        this.action = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0:
                LoginActivity.launchMainActivity((LoginActivity) this.target);
                return;
            case 1:
                LoginActivity.animateRegistrationView((LoginActivity) this.target);
                return;
            case 2:
                LoginActivity.openMarketDropDownOnSetup((LoginActivity) this.target);
                return;
            case 3:
                LoginActivity.openMarketDropDownOnMarketView((LoginActivity) this.target);
                return;
            case 4:
                LoginActivity.animateLoginView((LoginActivity) this.target);
                return;
            default:
                LoginActivity.MyComboTextViewListener.showMarketDropDownAfterTextChange((LoginActivity.MyComboTextViewListener) this.target);
        }
    }
}
