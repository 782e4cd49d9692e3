/*
 * Drives the login screen by checking credentials and asking SecurityManager to authenticate, then
 * reacting to event-bus replies from the security and config layers. Those replies route the view
 * to market selection, dealer registration or the main screen. Markets and dealers arrive
 * asynchronously in response events and are kept beside name lists built in the same order, so a
 * label or position picked in the view maps back to the object handed to ConfigDataManager.
 * routeToValidView decides which step to start.
 */
package com.evtanor.ldsmobile.ui.login;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.event.config.GetDealersErrorEvent;
import com.evtanor.ldsmobile.data.event.config.GetDealersResponseEvent;
import com.evtanor.ldsmobile.data.event.config.GetMarketsResponseEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedErrorEvent;
import com.evtanor.ldsmobile.data.event.rest.UserAuthenticatedEvent;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.Dealer;
import com.evtanor.ldsmobile.data.managers.config.Market;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.ui.base.BasePresenter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class LoginPresenter extends BasePresenter<LoginMvpView> {

    private static final Logger LOG = LoggerFactory.getLogger(LoginPresenter.class.getSimpleName());

    /**
     * Built from dealers and markets in list order, so dealerNames.get(i) names dealers.get(i);
     * logout nulls the dealer pair.
     */
    public List<String> dealerNames;
    public List<String> marketNames;

    private List<Dealer> dealers;
    private List<Market> markets;

    private List<String> getDealersNames() {
        List<String> dealerNames = new ArrayList<>();
        for (Dealer dealer : dealers) {
            // Marks the default dealer in the picker; a default dealer named North shows as
            // "[default] North".
            dealerNames.add((dealer.isDealerDefault() ? "[default] " : "") + dealer.getDealerName());
        }
        return dealerNames;
    }

    private List<String> getMarketNames () {
        List<String> marketNames = new ArrayList<>();
        for (Market market : markets) {
            marketNames.add(market.getMarketLabel());
        }
        return marketNames;
    }

    /**
     * Username is checked before password and only the first empty field is reported, so with both
     * empty the user sees only "Empty username".
     */
    private boolean validate() {
        boolean valid = false;

        if (getMvpView().getUsername().isEmpty()) {
            getMvpView().showError("Empty username");
        } else if (getMvpView().getPassword().isEmpty()) {
            getMvpView().showError("Empty password");
        } else {
            valid = true;
        }

        return valid;
    }

    private void getDealers(final String marketId) {
        ConfigDataManager.get().getDealers(marketId);
    }

    /**
     * Shows the spinner, disables Register and clears the picker before asking for the current
     * market's dealers; the dealer response and error handlers undo the spinner and button. A
     * current market must already be set.
     */
    public void getDealersForMarket() {
        getMvpView().showSpinner();
        getMvpView().disableRegisterButton();
        getMvpView().clearDealerPicker();
        final String marketId = ConfigDataManager.get().getCurrentMarket().getMarketId();
        getDealers(marketId);
    }

    /* Presenter Functions */

    public void login() {
        try {
            checkViewAttached();
        } catch (MvpViewNotAttachedException e) {
            attachView(getMvpView());
        }

        if (validate()) {
            getMvpView().showSpinner();
            SecurityManager.get().authenticate(getMvpView().getUsername(), getMvpView().getPassword());
        }
    }

    public void logout() {
        checkViewAttached();
        // With dealers null, registerDealer rejects every position until a new dealer list
        // arrives.
        dealers = null;
        dealerNames = null;
        SecurityManager.get().clearSecureData();
        getMvpView().showLoginView();
    }

    @Subscribe
    public void onEvent(UserAuthenticatedEvent event) {
        LOG.debug(event.getName());
        checkViewAttached();
        // An authenticated user with no registered dealer must pick one first, and the
        // registration view also requests the dealer list.
        if (!ConfigDataManager.get().isDealerRegistered()) {
            showRegistrationView();
        } else {
            getMvpView().showMainView();
        }
    }

    /**
     * Maps a picker position back through dealers; with three dealers, position 2 registers the
     * third, authorizes the user in the DB and starts a full sync. Position 3, or no list yet,
     * shows the no-dealers error and returns false.
     */
    public boolean registerDealer(int position) {
        boolean registered = false;
        if (dealers != null && position < dealers.size()) {
            Dealer dealer = dealers.get(position);
            ConfigDataManager.get().registerDealer(dealer);
            SecurityManager.get().authorizeUserInDB(true);
            SyncDataManager.get().syncAllData();
            registered = true;
        } else {
            getMvpView().showRegistrationError(App.get().getString(R.string.noDealersError));
        }
        return registered;
    }

    public boolean registerMarket(String marketLabel) {
        boolean success = false;
        Market registerMarket = null;
        if (markets != null) {
            // Scanning goes on after a match, so if two markets share a label the last one wins.
            for (Market market : markets) {
                if (market.getMarketLabel().equals(marketLabel)) {
                    registerMarket = market;
                }
            }
        }

        if (markets != null && registerMarket != null) {
            ConfigDataManager.get().registerMarket(registerMarket);
            success = true;
        } else {
            getMvpView().showRegistrationError(App.get().getString(R.string.noMarketsError));
        }

        return success;
    }

    /**
     * With no current market, markets are requested and GetMarketsResponseEvent continues the
     * flow. Otherwise an authenticated but unregistered user goes to dealer registration and
     * everyone else to login.
     */
    public void routeToValidView() {
        if (ConfigDataManager.get().getCurrentMarket() == null) {
            ConfigDataManager.get().getMarkets();
        } else {
            if (SecurityManager.get().isUserAuthenticated() && !ConfigDataManager.get().isDealerRegistered()) {
                showRegistrationView();
            } else {
                getMvpView().showLoginView();
            }
        }
    }

    public void showRegistrationView() {
        getMvpView().showRegistrationView();
        getDealersForMarket();
    }

    @Subscribe
    public void onEvent(UserAuthenticatedErrorEvent event) {
        LOG.debug(event.getName());
        checkViewAttached();
        getMvpView().hideSpinner();
        getMvpView().showError(event.getError());
    }

    @Subscribe
    public void onEvent(GetMarketsResponseEvent event) {
        LOG.debug(event.getName());

        getMvpView().hideSpinner();

        markets = event.getData();
        marketNames = getMarketNames();

        if (marketNames != null && marketNames.size() > 0) {
            getMvpView().setupMarketAdapter(marketNames);
        } else {
            getMvpView().showRegistrationError(App.get().getString(R.string.noMarketsError));
        }
    }

    @Subscribe
    public void onEvent(GetDealersResponseEvent event) {
        LOG.debug(event.getName());

        // A reply for a market other than the current one leaves the dealer list untouched, but
        // the spinner and Register button are still restored below.
        if (event.getMarketId() != null && event.getMarketId().equals(ConfigDataManager.get().getCurrentMarket().getMarketId())) {
            dealers = event.getData();
            // Sorting uses Dealer's natural ordering before names are built, so picker positions
            // follow the sorted order.
            Collections.sort(dealers);
            dealerNames = getDealersNames();

            if (dealerNames != null && dealerNames.size() > 0) {
                getMvpView().setupDealerPicker(dealerNames);
            } else {
                getMvpView().showRegistrationError(App.get().getString(R.string.noDealersError));
            }
        }
        getMvpView().hideSpinner();
        getMvpView().enableRegisterButton();
    }

    /**
     * On failure the previous dealer list is kept; only the error is shown and the controls
     * restored.
     */
    @Subscribe
    public void onEvent(GetDealersErrorEvent event) {
        LOG.debug(event.getName());
        getMvpView().showError(App.get().getString(R.string.noDealersError));
        getMvpView().hideSpinner();
        getMvpView().enableRegisterButton();
    }
}
