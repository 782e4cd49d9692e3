package com.evtanor.ldsmobile.ui.main;

import com.evtanor.ldsmobile.ui.base.MvpView;

/**
 * Callbacks the presenter drives on the main screen. The sync progress indicator and the static
 * sync icon are shown alternately; the three sync states only retint the icon.
 */
public interface MainMvpView extends MvpView {

    /**
     * Forwards disable action on refresh button
     */
    void disableRefreshButton();

    /**
     * Forwards enable action on refresh button
     */
    void enableRefreshButton();

    /**
     * Hides loading indicator
     */
    void hideMasterDataLoader();

    /**
     * Hides sync progress indicator
     */
    void hideSyncIndicator();

    /**
     * Sets data state sync icon tint to the "data in sync" color
     */
    void setDataInSync();

    /**
     * Sets data state sync icon tint to the "data not sync" color
     */
    void setDataNotSync();

    /**
     * Sets data state sync icon tint to the "sync error" color
     */
    void setDataSyncError();

    /**
     * Shows an error message on the current fragment
     * @param error content of error message to be shown
     */
    void showErrorMessage(String error);

    /**
     * Kills activity and forwards to login screen
     * @param userMessage message to put into extras for being shown on login screen at startup
     */
    void showLoginScreen(String userMessage);

    /**
     * Shows downloading master data view
     */
    void showMasterDataLoader();

    /**
     * Shows sync progress indicator
     */
    void showSyncIndicator();
}
