package com.evtanor.ldsmobile.ui.login;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;

import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.databinding.ActivityLoginBinding;
import com.evtanor.ldsmobile.ui.base.BaseActivity;
import com.evtanor.ldsmobile.ui.helper.TextWatcherAfterAdapter;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Typefaces;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Login screen with three views shown one at a time: market selection, user id and password, and
 * dealer registration. Which one comes first is decided by the presenter once it is attached; the
 * presenter is attached only between onResume and onPause.
 */
public class LoginActivity extends BaseActivity implements LoginMvpView {

    private static final Logger LOG = LoggerFactory.getLogger(LoginActivity.class.getSimpleName());

    private ActivityLoginBinding binding;
    private LoginPresenter presenter;
    // The presenter picks the first view only once; later resumes keep the view on screen.
    private boolean routed = false;

    /**
     * Opens the market suggestions when the field gets focus, is tapped, or is emptied, so a
     * market can always be picked from the list.
     */
    public class MyComboTextViewListener extends TextWatcherAfterAdapter
            implements View.OnFocusChangeListener, View.OnClickListener {

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            if (hasFocus) {
                view.post(this::showDropDown);
            }
        }

        @Override
        public void onClick(View view) {
            showDropDown();
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Posted so the emptied filter has reset the list before it is shown again.
            if (editable.length() == 0) {
                binding.market.postDelayed(this::showDropDown, 100);
            }
        }

        void showDropDown() {
            showMarketDropDown();
        }
    }

    /**
     * Shows the market suggestions only while the market view is on screen and a list is there.
     */
    void showMarketDropDown() {
        if (binding.market.getAdapter() != null
                && binding.marketBox.getVisibility() == View.VISIBLE
                && binding.market.getWindowToken() != null
                && !isFinishing()) {
            binding.market.showDropDown();
        }
    }

    /**
     * Shows the market selection view and opens its suggestions.
     */
    void showMarketView() {
        binding.loginBox.setVisibility(View.GONE);
        binding.pickerBox.setVisibility(View.GONE);
        binding.marketBox.setVisibility(View.VISIBLE);
        binding.market.requestFocus();
        binding.market.post(this::showMarketDropDown);
    }

    private void setupMarketField() {
        MyComboTextViewListener listener = new MyComboTextViewListener();
        binding.market.setOnFocusChangeListener(listener);
        binding.market.setOnClickListener(listener);
        binding.market.addTextChangedListener(listener);
    }

    private void setupButtons() {
        binding.btSubmitMarket.setOnClickListener(view -> submitMarket());
        binding.btLogin.setOnClickListener(view -> login());
        binding.password.setOnEditorActionListener((view, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                login();
                return true;
            }
            return false;
        });
        binding.registerBtn.setOnClickListener(view -> registerDealer());
        binding.reloginBtn.setOnClickListener(view -> presenter.logout());
    }

    private void showUserMessage() {
        // Set by the main screen after a logout or a session timeout; empty when there is nothing
        // to say.
        String userMessage = getIntent().getStringExtra("extras_user_message");
        if (userMessage != null && !userMessage.isEmpty()) {
            showError(userMessage);
        }
    }

    private void submitMarket() {
        // Once a market is registered the presenter routes on to the login or registration view.
        if (presenter.registerMarket(binding.market.getText().toString())) {
            binding.market.dismissDropDown();
            presenter.routeToValidView();
        }
    }

    private void login() {
        Utils.hideKeyboard(binding.password);
        presenter.login();
    }

    private void registerDealer() {
        // The picker value is the position in the list the presenter gave to setupDealerPicker.
        if (presenter.registerDealer(binding.dealerPicker.getValue())) {
            showMainView();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_login, DataBindingUtil.getDefaultComponent());
        binding.setHandlers(this);

        presenter = new LoginPresenter();

        Typefaces.setFontWithoutMemoryLeaks(binding.title, Typefaces.VOLVO_BROAD_PRO);
        setupMarketField();
        setupButtons();
        clearDealerPicker();
        showUserMessage();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Pairs with detachView in onPause.
        presenter.attachView(this);
        if (!routed) {
            routed = true;
            presenter.routeToValidView();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    /* LoginMvpView. Events may be delivered on any thread, so view changes run on the UI thread. */

    @Override
    public String getUsername() {
        return binding.userId.getText().toString().trim();
    }

    @Override
    public String getPassword() {
        return binding.password.getText().toString();
    }

    @Override
    public void showError(String error) {
        LOG.info("showError: " + error);
        runOnUiThread(() -> QuickInfo.error(binding.getRoot(), error, Snackbar.LENGTH_LONG));
    }

    @Override
    public void showSpinner() {
        runOnUiThread(() -> binding.progressBar.setVisibility(View.VISIBLE));
    }

    @Override
    public void hideSpinner() {
        runOnUiThread(() -> binding.progressBar.setVisibility(View.GONE));
    }

    @Override
    public void disableRegisterButton() {
        runOnUiThread(() -> binding.registerBtn.setEnabled(false));
    }

    @Override
    public void enableRegisterButton() {
        runOnUiThread(() -> binding.registerBtn.setEnabled(true));
    }

    @Override
    public void clearDealerPicker() {
        runOnUiThread(() -> {
            // Displayed values must be dropped before the range shrinks.
            binding.dealerPicker.setDisplayedValues(null);
            binding.dealerPicker.setMinValue(0);
            binding.dealerPicker.setMaxValue(0);
            binding.dealerPicker.setDisplayedValues(new String[]{""});
        });
    }

    @Override
    public void setupDealerPicker(List<String> dealerNames) {
        runOnUiThread(() -> {
            binding.dealerPicker.setDisplayedValues(null);
            binding.dealerPicker.setMinValue(0);
            binding.dealerPicker.setMaxValue(dealerNames.size() - 1);
            binding.dealerPicker.setDisplayedValues(dealerNames.toArray(new String[0]));
            binding.dealerPicker.setValue(0);
            binding.dealerPicker.setWrapSelectorWheel(false);
        });
    }

    @Override
    public void setupMarketAdapter(List<String> marketNames) {
        runOnUiThread(() -> {
            binding.market.setAdapter(new ArrayAdapter<>(this, R.layout.spinner_dropdown_item, marketNames));
            showMarketView();
        });
    }

    @Override
    public void showLoginView() {
        runOnUiThread(() -> {
            binding.marketBox.setVisibility(View.GONE);
            binding.pickerBox.setVisibility(View.GONE);
            binding.loginBox.setVisibility(View.VISIBLE);
            // After a re-login the previous password must not stay in the field.
            binding.password.setText("");
            if (binding.userId.getText().length() == 0) {
                binding.userId.requestFocus();
            } else {
                binding.password.requestFocus();
            }
        });
    }

    @Override
    public void showMainView() {
        runOnUiThread(() -> {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        });
    }

    @Override
    public void showRegistrationView() {
        runOnUiThread(() -> {
            Utils.hideKeyboard(binding.getRoot());
            binding.marketBox.setVisibility(View.GONE);
            binding.loginBox.setVisibility(View.GONE);
            binding.pickerBox.setVisibility(View.VISIBLE);
        });
    }

    @Override
    public void showRegistrationError(String error) {
        showError(error);
    }
}
