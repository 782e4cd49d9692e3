package com.evtanor.ldsmobile.ui.login;

import com.evtanor.ldsmobile.ui.base.MvpView;

import java.util.List;

/**
 * Callbacks the login presenter drives. The screen has three views shown one at a time: market
 * selection, user id and password, and dealer registration.
 */
public interface LoginMvpView extends MvpView {

    /**
     * User id as typed, never null
     */
    String getUsername();

    /**
     * Password as typed, never null
     */
    String getPassword();

    /**
     * Shows an error message on the screen
     * @param error content of error message to be shown
     */
    void showError(String error);

    /**
     * Shows the progress indicator
     */
    void showSpinner();

    /**
     * Hides the progress indicator
     */
    void hideSpinner();

    void disableRegisterButton();

    void enableRegisterButton();

    /**
     * Empties the dealer picker until a new list arrives
     */
    void clearDealerPicker();

    /**
     * Fills the dealer picker; a picked position indexes the list given
     */
    void setupDealerPicker(List<String> dealerNames);

    /**
     * Fills the market suggestions and shows the market selection view
     */
    void setupMarketAdapter(List<String> marketNames);

    /**
     * Shows the user id and password view
     */
    void showLoginView();

    /**
     * Kills activity and forwards to the main screen
     */
    void showMainView();

    /**
     * Shows the dealer registration view
     */
    void showRegistrationView();

    /**
     * Shows an error met while registering a market or a dealer
     */
    void showRegistrationError(String error);
}
