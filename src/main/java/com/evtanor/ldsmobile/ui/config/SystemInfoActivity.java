/*
 * Settings screen that shows the current dealer and market through data binding and lets the user
 * switch language from a spinner. onCreate must set up the binding first, because the toolbar,
 * spinner and hidden reset button all read from it. Picking a new language saves it and restarts
 * the activity through LanguageManager. A long press on the root reveals a button whose handler
 * clears market data and logs out.
 */
package com.evtanor.ldsmobile.ui.config;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;

import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.language.LanguageManager;
import com.evtanor.ldsmobile.data.managers.config.ConfigDataManager;
import com.evtanor.ldsmobile.data.managers.config.Dealer;
import com.evtanor.ldsmobile.data.managers.config.Market;
import com.evtanor.ldsmobile.databinding.ActivitySystemInfoBinding;
import com.evtanor.ldsmobile.ui.base.BaseActivity;
import com.evtanor.ldsmobile.utils.Typefaces;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemInfoActivity extends BaseActivity {

    private static final Logger LOG = LoggerFactory.getLogger("SystemInfoActivity");

    private ActivitySystemInfoBinding binding;
    private Dealer currentDealer;
    private Market currentMarket;
    private boolean itemSelectedInitial;

    private Dealer getCurrentDealer() {
        return ConfigDataManager.get().getCurrentDealer();
    }

    private Market getCurrentMarket() {
        return ConfigDataManager.get().getCurrentMarket();
    }

    private void setupBackdoorForResetMarketData() {
        binding.resetMarketDataBtn.setVisibility(View.GONE);
        // Returning false leaves the long click unconsumed.
        binding.getRoot().setOnLongClickListener(view -> {
            binding.resetMarketDataBtn.setVisibility(View.VISIBLE);
            return false;
        });
    }

    /**
     * Dealer and market are read once here and bound; they are not refreshed while the screen
     * stays open.
     */
    private void setupBinding() {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_system_info, null);
        currentDealer = getCurrentDealer();
        currentMarket = getCurrentMarket();
        binding.setDealer(currentDealer);
        binding.setMarket(currentMarket);
    }

    private void setupLanguageSpinner() {
        // Set before the listener is attached. A Spinner delivers onItemSelected once for the
        // selection set below, and without this flag that first call would save the language and
        // restart the activity as soon as it opened.
        itemSelectedInitial = true;
        LanguageAdapter spinnerArrayAdapter = new LanguageAdapter(this,
                R.layout.spinner_info_dropdown_item, LanguageManager.get().getLanguages());

        binding.languageSpinner.setAdapter(spinnerArrayAdapter);

        binding.languageSpinner.setSelection(LanguageManager.get().savedLanguagePosition());

        binding.languageSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parentView, View selectedItemView, int position, long id) {
                // Skip the selection callback fired by the initial setup
                if (!itemSelectedInitial) {
                    LanguageManager.get().saveNewLanguageAndRestartActivity(SystemInfoActivity.this, position);
                }
                itemSelectedInitial = false;
            }

            @Override
            public void onNothingSelected(AdapterView<?> parentView) {
            }
        });
    }

    private void setupToolbar() {
        setSupportActionBar(binding.toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(Typefaces.setCustomTypefaceSpan(R.string.systemInfo, Typefaces.VOLVO_BROAD_PRO));
        }
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupBinding();
        setupToolbar();
        setupLanguageSpinner();
        setupBackdoorForResetMarketData();
    }

    /**
     * The View parameter fits Android's layout onClick signature. The bindings are cleared first,
     * so the screen stops showing the old dealer and market before the stored data is removed and
     * logout runs.
     */
    public void resetMarketAction(View view) {
        LOG.info("Reset market");
        binding.setDealer(null);
        binding.setMarket(null);
        ConfigDataManager.get().clearMarketData();
        com.evtanor.ldsmobile.data.managers.security.SecurityManager.get().logout("");
    }
}
