/*
 * Shows the system tables as five tabs, each backed by a page of a view pager, with a toolbar
 * refresh button that starts a sync. Tapping a tab moves the pager, and swiping the pager selects
 * the tab. The selected tab's icon is tinted white and the previously selected one goes back to
 * the hint color. A refresh disables the button, shows the progress indicator, starts the sync
 * through SyncDataManager and clears every page's list. Sync success or error events from the
 * event bus hide the indicator and re-enable the button, and network events turn the button on or
 * off as connectivity changes.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.tabs.TabLayout;
import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.event.network.InternetConnectionEnabledEvent;
import com.evtanor.ldsmobile.data.event.network.NoNetworkConnectionEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.managers.sync.SyncDataManager;
import com.evtanor.ldsmobile.databinding.ActivitySystemTablesBinding;
import com.evtanor.ldsmobile.ui.base.BaseActivity;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Typefaces;
import com.evtanor.ldsmobile.utils.Utils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * System Tables activity.
 */
public class SystemTablesActivity extends BaseActivity {

    private static final Logger LOG = LoggerFactory.getLogger("SystemTablesActivity");

    private ActivitySystemTablesBinding binding;
    private SystemTablePagerAdapter fragmentsAdapter;
    /**
     * Null until onCreateOptionsMenu runs, so the enable and disable methods do nothing before the
     * menu exists.
     */
    private MenuItem refreshMenuItem = null;   // Refresh button on toolbar
    /**
     * Index of the tab whose icon is currently white; it starts at 0 because tab 0 is tinted white
     * during setup.
     */
    private int lastTabPosition = 0;

    private void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_tables, null);
        // Gives the layout's binding expressions a reference to this activity.
        binding.setHandlers(this);
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(Typefaces.setCustomTypefaceSpan(R.string.favourites, Typefaces.VOLVO_BROAD_PRO));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Tabs are added in page order (0 VST, 1 DAT numbers, 2 order class, 3 discrepancy codes,
        // 4 payment codes), because tab position and pager position are used interchangeably
        // below.
        TabLayout.Tab vstTab = binding.tabLayout.newTab();
        vstTab.setIcon(R.drawable.ic_build);
        vstTab.setText(R.string.vst);
        binding.tabLayout.addTab(vstTab);

        TabLayout.Tab datNumbersTab = binding.tabLayout.newTab();
        datNumbersTab.setIcon(R.drawable.ic_dat_number);
        datNumbersTab.setText(R.string.datNumbers);
        binding.tabLayout.addTab(datNumbersTab);

        TabLayout.Tab orderClassTab = binding.tabLayout.newTab();
        orderClassTab.setIcon(R.drawable.ic_local_mall);
        orderClassTab.setText(R.string.orderClass);
        binding.tabLayout.addTab(orderClassTab);

        TabLayout.Tab discrepancyCodesTab = binding.tabLayout.newTab();
        discrepancyCodesTab.setIcon(R.drawable.ic_check_list);
        discrepancyCodesTab.setText(R.string.discrepancyCodes);
        binding.tabLayout.addTab(discrepancyCodesTab);

        TabLayout.Tab paymentCodesTab = binding.tabLayout.newTab();
        paymentCodesTab.setIcon(R.drawable.ic_payment_code);
        paymentCodesTab.setText(R.string.paymentCodes);
        binding.tabLayout.addTab(paymentCodesTab);

        // Set tab icon tint color
        Utils.tintDrawable(binding.tabLayout.getTabAt(0).getIcon(), R.color.white);
        // Tab 0 was made white just above, so the loop starts at 1 and tints the rest with the
        // hint color. A tab without an icon is logged rather than stopping setup.
        for (int i = 1; i < binding.tabLayout.getTabCount(); i++) {
            try {
                Utils.tintDrawable(binding.tabLayout.getTabAt(i).getIcon(), R.color.hintColor);
            } catch (NullPointerException e) {
                LOG.warn("Cannot tint tab icon for tab number " + i);
            }
        }

        // Built after all tabs are added, because the adapter takes the tab count, which is 5
        // here.
        fragmentsAdapter = new SystemTablePagerAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount());
        binding.viewPager.setAdapter(fragmentsAdapter);
        // Covers the swipe direction; tab taps reach the pager through the tab listener set below.
        binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
        // With five pages, a limit of 4 on each side of any position covers every other page, so
        // every page stays alive once it has been created.
        binding.viewPager.setOffscreenPageLimit(4);

        binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                binding.viewPager.setCurrentItem(tab.getPosition());
                // Change tab icon tint color
                Utils.tintDrawable(tab.getIcon(), R.color.white);
                // Reads lastTabPosition before it is updated. For example, moving from tab 0 to
                // tab 2 whitens tab 2, greys tab 0, and then stores 2.
                Utils.tintDrawable(binding.tabLayout.getTabAt(lastTabPosition).getIcon(), R.color.hintColor);

                lastTabPosition = tab.getPosition();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // nothing
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // nothing
            }
        });
    }

    /**
     * Disables refresh button on toolbar.
     */
    public void disableRefreshButton() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setEnabled(false);
            // An alpha of 80 out of 255 dims the icon so the disabled state is visible.
            refreshMenuItem.getIcon().setAlpha(80);
        }
    }

    /**
     * Enables refresh button on toolbar.
     */
    public void enableRefreshButton() {
        if (refreshMenuItem != null) {
            refreshMenuItem.setEnabled(true);
            // Restores full opacity after the dimming done in disableRefreshButton.
            refreshMenuItem.getIcon().setAlpha(255);
        }
    }

    /**
     * Hides sync data progress indicator on UI and sets it invisible.
     */
    public void hideSyncIndicator() {
        if (binding.progress != null) {
            // main thread
            binding.progress.setVisibility(View.GONE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The binding must exist before setupToolbar uses it, and the indicator starts hidden
        // until a refresh shows it.
        super.onCreate(savedInstanceState);
        setupBinding();
        setupToolbar();
        hideSyncIndicator();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.system_tables, menu);
        menu.findItem(R.id.search);
        refreshMenuItem = menu.findItem(R.id.refresh);
        // The initial enabled state comes from current network availability; later network events
        // change it.
        refreshMenuItem.setEnabled(App.get().isNetworkAvailable());
        return true;
    }

    /**
     * Receives system tables data sync failed from bus.
     *
     * @param event System data sync failed event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemDataSyncErrorEvent event) {
        event.getName();
        // On failure, the indicator is hidden and the button is re-enabled so the user can retry.
        // The error snackbar is attached to the coordinator view of the page that is currently
        // shown.
        hideSyncIndicator();
        enableRefreshButton();
        // show sync error
        QuickInfo.error(
                fragmentsAdapter.getCurrentFragmentCoordinatorView(
                        binding.viewPager.getCurrentItem()),
                getString(R.string.error_updating_system_table),
                Snackbar.LENGTH_LONG);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.refresh) {
            LOG.info("Sync system tables data action");
            // sync data
            disableRefreshButton();
            // Order matters here: the button is disabled and the indicator shown before the sync
            // starts. They stay that way until a success, error or no-network event, or a pause,
            // changes them.
            showSyncIndicator();
            SyncDataManager.get().syncSystemTables();
            // Empties the list of every page, one per adapter position, while the new data is
            // being fetched.
            for (int i = 0; i < fragmentsAdapter.getCount(); i++) {
                fragmentsAdapter
                        .getSystemTableFragment
                                (i)
                        .clearListInUI();
            }
            return true;
        }
        // Any other item, such as the home/up button, is handled by the base class.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Re-enables the refresh button on every pause, even if a sync started here is still
        // running.
        enableRefreshButton();
    }

    /**
     * Shows sync data progress indicator on UI and sets it visible.
     */
    public void showSyncIndicator() {
        if (binding.progress != null) {
            // main thread
            binding.progress.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Receives system tables data sync succeeded from bus.
     *
     * @param event System data sync succeeded event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemDataSyncSuccessEvent event) {
        event.getName();
        // Success only resets the indicator and the button; no message is shown.
        hideSyncIndicator();
        enableRefreshButton();
    }

    @Override
    @Subscribe
    public void onEvent(InternetConnectionEnabledEvent event) {
        event.getName();
        enableRefreshButton();
    }

    @Override
    @Subscribe
    public void onEvent(NoNetworkConnectionEvent event) {
        event.getName();
        // Losing the network also hides the progress indicator, and the button stays disabled
        // until an internet-enabled event arrives.
        disableRefreshButton();
        hideSyncIndicator();
    }
}
