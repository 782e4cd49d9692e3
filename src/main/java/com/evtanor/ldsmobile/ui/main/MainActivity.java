/*
 * Runs the main screen: a navigation drawer whose entries swap list fragments into a single
 * container, plus a toolbar with search, refresh and an orders status switch, and a sync status
 * icon driven by a presenter through MainMvpView callbacks. Choosing a drawer entry only records
 * it and closes the drawer. The drawer toggle's onDrawerClosed then calls switchFragment, which
 * replaces the fragment, sets the search hint and switch visibility, and invalidates the options
 * menu so onCreateOptionsMenu rebuilds the menu from those fields. The presenter is attached in
 * onResume and detached in onPause. A connectivity receiver registered in onCreate and
 * unregistered in onDestroy publishes network events.
 */
package com.evtanor.ldsmobile.ui.main;

import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.view.GravityCompat;
import androidx.databinding.DataBindingUtil;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.navigation.NavigationView;
import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.ldsmobile.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.ldsmobile.data.language.LanguageManager;
import com.evtanor.ldsmobile.data.managers.event.EventManager;
import com.evtanor.ldsmobile.data.managers.network.NetworkManager;
import com.evtanor.ldsmobile.data.managers.security.SecurityManager;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.databinding.ActivityMainBinding;
import com.evtanor.ldsmobile.databinding.NavHeaderMainBinding;
import com.evtanor.ldsmobile.ui.base.BaseActivity;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.config.SystemInfoActivity;
import com.evtanor.ldsmobile.ui.customer.CustomersFragment;
import com.evtanor.ldsmobile.ui.goodsreceiving.GoodsReceivingFragment;
import com.evtanor.ldsmobile.ui.login.LoginActivity;
import com.evtanor.ldsmobile.ui.part.PartsFragment;
import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrdersFragment;
import com.evtanor.ldsmobile.ui.stockcounting.StockCountingFragment;
import com.evtanor.ldsmobile.ui.systemtable.SystemTablesActivity;
import com.evtanor.ldsmobile.ui.vehicle.VehiclesFragment;
import com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Typefaces;
import com.evtanor.ldsmobile.utils.Utils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Acts as the drawer's item listener, the search view's query listener and the view the presenter
 * calls back into.
 */
public class MainActivity extends BaseActivity implements NavigationView.OnNavigationItemSelectedListener, SearchView.OnQueryTextListener, MainMvpView {

    /**
     * The logger's name also serves as the source passed to EventManager.publishEvent for network
     * events.
     */
    private static final Logger LOG = LoggerFactory.getLogger(MainActivity.class.getSimpleName());

    /**
     * Assigned in setupDrawer; onNavigationItemSelected closes it, so it must be set before any
     * drawer selection can arrive.
     */
    private DrawerLayout drawer;
    private SearchView searchView;
    private MainPresenter presenter;
    /**
     * Kept so onDestroy can unregister it, and cleared to null afterwards.
     */
    private BroadcastReceiver networkStateReceiver;

    /* First start of network state updates Flag - to avoid update star on activity creation */
    private boolean startNetworkStateUpdates = false;
    /**
     * Latest drawer selection, read by switchFragment once the drawer has closed.
     */
    private MenuItem item = null;
    /**
     * Holds whatever item was selected before the latest one; set in onNavigationItemSelected.
     */
    private MenuItem lastItem = null;
    /**
     * Null until onCreateOptionsMenu runs, which is why the refresh enable and disable methods
     * check for null.
     */
    private MenuItem refreshMenuItem = null;
    /* Flag indicating if menu item was selected (not just checked) - to avoid changing fragment each time it is checked */
    private boolean itemSelected = false;
    /* Flag to show and hide orders switch on Action Bar on switching tabs */
    private boolean orderSwitchVisible = true;
    /**
     * Counts back presses inside a two second window; the second press finishes the activity.
     */
    private int backPressedCount = 0;

    /**
     * Created in onCreateOptionsMenu; switchFragment calls setChecked on it, so the menu must be
     * built before a fragment switch.
     */
    private SwitchCompat closedOrdersSwitch;
    private MenuItem switchItem;
    /**
     * Replaced by a new dialog on every showMasterDataLoader call; hideMasterDataLoader dismisses
     * only the latest one.
     */
    public ProgressDialog progressDialog;
    // Language saved on creation, passed to LanguageManager on resume
    private String originalLanguage;
    /**
     * Read in onCreateOptionsMenu to decide whether the search item and its listener are set up;
     * switchFragment always sets it to true.
     */
    private boolean searchFieldVisible = true;
    /**
     * Target of the orders switch listener and of showErrorMessage; updated by
     * setFragmentContentView.
     */
    public BaseFragment mCurrentContentFragment;
    /**
     * Set just before each fragment swap and applied to the search view when the options menu is
     * rebuilt.
     */
    private CharSequence queryHint;
    private ActivityMainBinding binding;

    /**
     * Initializes broadcast receiver for network state update callback
     */
    private void initBroadCastNetworkStateReceiver() {
        // Handles connectivity broadcasts by checking current availability through NetworkManager,
        // not by reading the intent extras.
        networkStateReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                LOG.info("onReceive");
                // do nothing if app just started
                if (!startNetworkStateUpdates) {
                    // The first broadcast after registration only flips this flag, so no event is
                    // published for it; each later broadcast publishes exactly one of the two
                    // events.
                    startNetworkStateUpdates = true;
                } else {
                    if (NetworkManager.get().isNetworkAvailable()) {
                        InternetConnectionEnabledEvent internetConnectionEnabledEvent = new InternetConnectionEnabledEvent();
                        EventManager.publishEvent(LOG.getName(), internetConnectionEnabledEvent);
                    } else {
                        NoNetworkConnectionEvent noNetworkConnectionEvent = new NoNetworkConnectionEvent();
                        EventManager.publishEvent(LOG.getName(), noNetworkConnectionEvent);
                    }
                }
            }
        };

        IntentFilter filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        // Registered in onCreate and paired with unregisterReceiver in onDestroy.
        registerReceiver(networkStateReceiver, filter);
    }

    private void initLogger() {
        LOG.info("Init logger");
    }

    /**
     * Sets custom drawer fragment content view based on mCurrentContentFragment - reference to fragment which contents should be shown
     */
    private void setFragmentContentView(BaseFragment mCurrentContentFragment, String title) {
        // Stored before the transaction is committed. onQueryTextChange instead looks the fragment
        // up in the container, which can still return the old one until the asynchronous commit
        // runs.
        this.mCurrentContentFragment = mCurrentContentFragment;
        FragmentManager fragmentManager = getSupportFragmentManager();
        // replaces the fragment in the container
        fragmentManager.beginTransaction().replace(R.id.fragment_container, mCurrentContentFragment).commit();
        // title for current fragment will be custom typeface
        setTitle(Typefaces.setCustomTypefaceSpan(title, Typefaces.VOLVO_BROAD_PRO));
    }

    /**
     * Sets up the navigation drawer: user name on the header, a toggle that switches
     * the content fragment once the drawer is closed, and the market dependent header image.
     */
    private void setupDrawer() {
        // The drawer is kept in a field for onNavigationItemSelected; onBackPressed looks it up
        // again by id.
        drawer = findViewById(R.id.drawer_layout);
        setupUsernameOnNavView();
        // Ties the toolbar's navigation button to the drawer; the override postpones content
        // changes until the drawer has fully closed.
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(
                this, drawer, binding.appBar.toolbar, R.string.navigationDrawerOpen, R.string.navigationDrawerClose) {
            @Override
            public void onDrawerClosed(View drawerView) {
                super.onDrawerClosed(drawerView);
                // switch content once the drawer is closed
                switchFragment();
            }
        };
        drawer.addDrawerListener(toggle);
        // Brings the toolbar indicator in line with the drawer's current open or closed state.
        toggle.syncState();
        setupNavHeaderDependsOnMarket();
        // Show Navigation Drawer If First Time Running
        if (Utils.runningFirstTime()) {
            // Opens the drawer only when Utils reports a first run.
            drawer.openDrawer(Gravity.LEFT);
        }
    }

    /**
     * Sets initial-startup fragment used in activity contents
     */
    private void setupInitialFragment() {
        // The hint is set before the first fragment is shown, so the menu built later picks up the
        // work order hint.
        queryHint = getString(R.string.workorderSearchHint);
        setFragmentContentView(new WorkOrdersFragment(), getString(R.string.workOrders));
    }

    /**
     * Sets navigation header Image based on default market
     */
    private void setupNavHeaderDependsOnMarket() {
        if (Utils.isJapanMarket()) {
            // Only the first header view is used, and it is changed only when Utils reports the
            // Japan market.
            final int headerIndex = 0;
            final View headerView = binding.navView.getHeaderView(headerIndex);
            NavHeaderMainBinding binding = NavHeaderMainBinding.bind(headerView);
            binding.imageView.setImageResource(R.drawable.nav_header_image_japan);
        }
    }

    /**
     * Sets listener for navigation menu item selection
     * Sets initial selection to first element in drawer
     */
    private void setupNavigationView() {
        binding.navView.setNavigationItemSelectedListener(this);
        // Both the first item and navWorkOrders are marked checked so the drawer highlight matches
        // the WorkOrdersFragment shown by setupInitialFragment.
        binding.navView.getMenu().getItem(0).setChecked(true);
        binding.navView.setCheckedItem(R.id.navWorkOrders);
        binding.navView.setItemBackgroundResource(R.color.transparent);
    }

    /**
     * Fetches username from SecurityManager and displays it on header of navigation view
     */
    private void setupUsernameOnNavView() {
        // With a null user id the header text is left as inflated.
        String userName = SecurityManager.get().getUserId();
        // Set user name on navigation drawer panel
        if (userName != null) {
            final int headerIndex = 0;
            final int textViewId = R.id.userName;
            final View headerView = binding.navView.getHeaderView(headerIndex);
            TextView mUserName = headerView.findViewById(textViewId);
            // Reads the user id from SecurityManager a second time rather than reusing userName.
            mUserName.setText(SecurityManager.get().getUserId());
        }
    }


    @Override
    public void disableRefreshButton() {
        // Before the menu is inflated this is a no-op; for example, the enableRefreshButton call
        // in onCreate runs before onCreateOptionsMenu and changes nothing.
        if (refreshMenuItem != null) {
            refreshMenuItem.setEnabled(false);
            if (refreshMenuItem.getIcon() != null) {
                // Alpha 80 of 255 shows the icon at about 31 percent opacity to mark it disabled;
                // enableRefreshButton restores 255.
                refreshMenuItem.getIcon().setAlpha(80);
            }
        }
    }

    @Override
    public void enableRefreshButton() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setEnabled(true);
            if (refreshMenuItem.getIcon() != null) {
                refreshMenuItem.getIcon().setAlpha(255);
            }
        }
    }

    /**
     * A checked switch maps to Ready. An unchecked switch, or a menu not yet built, maps to
     * Ongoing.
     */
    public String getClosedOrdersSwitchState() {
        if (closedOrdersSwitch != null && closedOrdersSwitch.isChecked()) {
            // ordersReadySwitchOnLabel
            return EntityStatus.Ready.name();
        } else {
            // ordersOngoingSwitchOffLabel
            return EntityStatus.Ongoing.name();
        }
    }

    @Override
    public void hideMasterDataLoader() {
        if (progressDialog != null) {
            progressDialog.dismiss();
        }
    }

    public void hideSyncIcon() {
        ImageView syncStatusIcon  = binding.appBar.syncStatusIcon;
        if (syncStatusIcon != null) {
            syncStatusIcon.setVisibility(View.GONE);
        }
    }

    @Override
    public void hideSyncIndicator() {
        // The static icon and the progress bar are swapped, so only one of them is visible at a
        // time.
        showSyncIcon();
        ProgressBar progress = binding.appBar.progress;
        if (progress != null) {
            progress.setVisibility(View.GONE);
        }
    }

    /**
     * Records the first drawer item as the selection and switches at once. Because switchFragment
     * clears itemSelected, a later onDrawerClosed callback finds nothing to do.
     */
    public void navigateToWO() {
        binding.navView.getMenu().getItem(0).setChecked(true);
        onNavigationItemSelected(binding.navView.getMenu().getItem(0));
        switchFragment();
    }

    @Override
    public void onBackPressed() {
        // Looks the drawer up again by id instead of using the field.
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            // Example: a first press at 0 s shows a toast, and a second at 1.5 s finishes. A
            // second press at 2.5 s instead finds the count reset to 0 by the first press's
            // delayed task and shows the toast again.
            backPressedCount++;
            if (backPressedCount == 1) {
                // Tell the user to press back again
                Utils.makeToast(getString(R.string.pressTwiceToSignout, getString(R.string.appName)));
            } else {
                // Allow the app to exit
                this.finish();
            }

            // Reset the counter in 2 seconds
            final Handler handler = new Handler();
            // Each press posts its own reset, created with the Handler constructor that uses the
            // current thread's looper.
            handler.postDelayed(() -> backPressedCount = 0, 2000);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding must exist before setupDrawer and the other setup calls read binding.appBar
        // and binding.navView.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main, null);

        setSupportActionBar(binding.appBar.toolbar);

        initBroadCastNetworkStateReceiver();
        presenter = new MainPresenter();
        // Runs before any drawer selection is possible, so the drawer field is set when
        // onNavigationItemSelected needs it.
        setupDrawer();
        // Starts with the progress bar hidden and the static sync icon visible.
        hideSyncIndicator();
        setupNavigationView();
        setupInitialFragment();
        presenter.checkSecurity();
        // Store the language saved at this point of the activity lifecycle
        originalLanguage = LanguageManager.get().getSavedLanguage();

        // Only when data is reported in sync is the icon tinted here; otherwise the icon stays as
        // is until the presenter's checkDataInSync runs in onResume.
        if (!SyncDataManager.get().isDataNotSync()) {
            enableRefreshButton();
            hideSyncIndicator();
            setDataInSync();
        }

        initLogger();
    }

    /**
     * Inflates options menu
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.main, menu);
        MenuItem searchMenuItem = menu.findItem(R.id.search);
        searchMenuItem.setVisible(searchFieldVisible);
        // The search view from a previous menu build is hidden before a new one is taken from the
        // freshly inflated item.
        if (searchView != null) {
            searchView.setVisibility(View.GONE);
        }

        if (searchFieldVisible) {
            searchView = (SearchView) searchMenuItem.getActionView();
            searchView.setOnQueryTextListener(this);
            searchView.setQueryHint(queryHint);
        }

        refreshMenuItem = menu.findItem(R.id.refresh);
        // Initial state comes from App's network check; onResume sets it again from
        // NetworkManager.
        refreshMenuItem.setEnabled(App.get().isNetworkAvailable());
        switchItem = menu.findItem(R.id.closed_orders_switch);
        switchItem.setVisible(orderSwitchVisible);
        closedOrdersSwitch = (SwitchCompat) switchItem.getActionView();
        // Fires on programmatic changes too. If the switch is checked when switchFragment runs
        // setChecked(false), the old fragment, still referenced at that point, receives Ongoing
        // before being replaced.
        closedOrdersSwitch.setOnCheckedChangeListener(
                (buttonView, isChecked) -> {
                    if (isChecked) {
                        mCurrentContentFragment.updateListBasedOnSwitchState(EntityStatus.Ready.name());
                        closedOrdersSwitch.setText(R.string.ordersReadySwitchOnLabel);
                    } else {
                        mCurrentContentFragment.updateListBasedOnSwitchState(EntityStatus.Ongoing.name());
                        closedOrdersSwitch.setText(R.string.ordersOngoingSwitchOffLabel);
                    }
                }
        );

        // Returning true makes the inflated menu visible.
        return true;
    }

    @Override
    public void onDestroy() {
        if (networkStateReceiver != null) {
            unregisterReceiver(networkStateReceiver);
            // Cleared so the receiver is unregistered at most once.
            networkStateReceiver = null;
        }
        super.onDestroy();
    }

    /**
     * Action on navigation drawer item selected
     *
     * @param item menu drawer item selected by the user
     * @return always true
     */
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Only records the choice and closes the drawer; the content is swapped in onDrawerClosed
        // through switchFragment.
        itemSelected = true;
        lastItem = this.item;
        this.item = item;
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    /**
     * Handle presses on the action bar items
     *
     * @param item menu action bar item selected by the user
     * @return true for 'search' and 'refresh', otherwise the result of super
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();

        //noinspection SimplifiableIfStatement
        if (id == R.id.search) {
            // Search is handled by the item's action view, so the click itself is consumed here.
            return true;
        } else if (id == R.id.refresh) {
            LOG.info("Sync all data action");
            // The refresh item is kept enabled, the progress bar replaces the sync icon, and the
            // presenter then syncs all data.
            enableRefreshButton();
            showSyncIndicator();
            presenter.syncAllData();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Detaches the view from the presenter.
     */
    @Override
    public void onPause() {
        super.onPause();
        // Pairs with attachView in onResume.
        presenter.detachView();
    }

    /**
     * Passes the query text to the current fragment to filter its list
     */
    @Override
    public boolean onQueryTextChange(String newText) {
        // Takes the fragment from the container and casts it, so the container must hold a
        // BaseFragment.
        BaseFragment currentFragment = (BaseFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container);
        currentFragment.updateListBasedOnFilterCriteria(newText);
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        // Returning false leaves submit handling to the SearchView's default behaviour.
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view is attached before the sync check so the presenter can call back into it.
        presenter.attachView(this);
        presenter.checkDataInSync();

        // Refresh availability is recomputed on every resume from the current network state.
        if (!NetworkManager.get().isNetworkAvailable()) {
            disableRefreshButton();
        } else {
            enableRefreshButton();
        }

        // Runs last in onResume with the language captured in onCreate and this activity as the
        // target.
        LanguageManager.get().changeLanguageAndRestartActivity(this, originalLanguage);
    }

    @Override
    public void setDataInSync() {
        // The three state setters differ only in the color resource used to tint the same icon.
        ImageView syncStatusIcon  = binding.appBar.syncStatusIcon;
        if (syncStatusIcon != null) {
            Utils.tintDrawable(syncStatusIcon.getDrawable(), R.color.dataInSync);
        }
    }

    @Override
    public void setDataNotSync() {
        ImageView syncStatusIcon  = binding.appBar.syncStatusIcon;
        if (syncStatusIcon != null) {
            Utils.tintDrawable(syncStatusIcon.getDrawable(), R.color.dataNotSync);
        }
    }

    @Override
    public void setDataSyncError() {
        ImageView syncStatusIcon  = binding.appBar.syncStatusIcon;
        if (syncStatusIcon != null) {
            Utils.tintDrawable(syncStatusIcon.getDrawable(), R.color.dataSyncError);
        }
    }

    @Override
    public void showErrorMessage(String error) {
        // Without a fragment view there is nowhere to anchor the snackbar, so the message is
        // dropped.
        if (mCurrentContentFragment.getView() != null) {
            QuickInfo.error(mCurrentContentFragment.getView(), "Oops, something gone wrong: " + error, Snackbar.LENGTH_LONG);
        }
    }

    @Override
    public void showLoginScreen(String userMessage) {
        Intent loginScreen = new Intent(this, LoginActivity.class);
        // The message travels under the key extras_user_message.
        loginScreen.putExtra("extras_user_message", userMessage);
        // NEW_TASK together with CLEAR_TASK starts the login screen in a cleared task, and finish
        // ends this activity as well.
        loginScreen.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(loginScreen);
        finish();
    }

    @Override
    public void showMasterDataLoader() {
        progressDialog = new ProgressDialog(this);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Not cancelable by the user; only hideMasterDataLoader dismisses it.
        progressDialog.setCancelable(false);
        progressDialog.setTitle(getString(R.string.wait));
        progressDialog.setMessage(getString(R.string.downloadMasterData));
        progressDialog.show();
    }

    public void showSyncIcon() {
        ImageView syncStatusIcon  = binding.appBar.syncStatusIcon;
        if (syncStatusIcon != null) {
            syncStatusIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showSyncIndicator() {
        // Mirror of hideSyncIndicator: the icon is hidden while the progress bar is shown.
        hideSyncIcon();
        ProgressBar progress = binding.appBar.progress;
        if (progress != null) {
            progress.setVisibility(View.VISIBLE);
        }
    }

    public void switchFragment() {
        // Defaults are reset before the branch: the switch is hidden and unchecked, and search is
        // shown. Only the order-type fragments turn the switch back on.
        orderSwitchVisible = false;
        closedOrdersSwitch.setChecked(false);
        searchFieldVisible = true;

        // The selection is acted on only once; itemSelected is cleared so a repeated drawer close
        // does nothing.
        if (item != null && itemSelected) {
            int id = item.getItemId();
            itemSelected = false;

            // Each fragment branch sets the hint, replaces the fragment titled with the drawer
            // item's text, and invalidates the menu so onCreateOptionsMenu applies the hint and
            // switch visibility.
            if (id == R.id.navParts) {
                queryHint = getString(R.string.partSearchHint);
                setFragmentContentView(new PartsFragment(), item.getTitle().toString());
                // rebuild the options menu for the new fragment
                invalidateOptionsMenu();
            } else if (id == R.id.navCustomers) {
                queryHint = getString(R.string.customerSearchHint);
                setFragmentContentView(new CustomersFragment(), item.getTitle().toString());
                invalidateOptionsMenu();
            } else if (id == R.id.navVehicles) {
                queryHint = getString(R.string.vehicleSearchHint);
                setFragmentContentView(new VehiclesFragment(), item.getTitle().toString());
                invalidateOptionsMenu();
            } else if (id == R.id.navWorkOrders) {
                queryHint = getString(R.string.workorderSearchHint);
                setFragmentContentView(new WorkOrdersFragment(), item.getTitle().toString());
                orderSwitchVisible = true;
                invalidateOptionsMenu();
            } else if (id == R.id.navPurchaseOrders) {
                queryHint = getString(R.string.purchaseOrdersSearchHint);
                setFragmentContentView(new PurchaseOrdersFragment(), item.getTitle().toString());
                orderSwitchVisible = true;
                invalidateOptionsMenu();
            } else if (id == R.id.navGoodsReceiving) {
                queryHint = getString(R.string.goodsReceivingSearchHint);
                setFragmentContentView(new GoodsReceivingFragment(), item.getTitle().toString());
                orderSwitchVisible = true;
                invalidateOptionsMenu();
            } else if (id == R.id.navStockCounting) {
                queryHint = getString(R.string.stockCountingSearchHint);
                setFragmentContentView(new StockCountingFragment(), item.getTitle().toString());
                orderSwitchVisible = true;
                invalidateOptionsMenu();
            } else if (id == R.id.navSettings) {
                // Settings and favourites open separate activities; the content fragment stays and
                // the menu is not invalidated.
                startActivity(new Intent(this, SystemInfoActivity.class));
            } else if (id == R.id.navFavourites) {
                startActivity(new Intent(this, SystemTablesActivity.class));
            } else if (id == R.id.navLogout) {
                // Logout is left to the presenter.
                presenter.logout();
            }
        }
    }
}
