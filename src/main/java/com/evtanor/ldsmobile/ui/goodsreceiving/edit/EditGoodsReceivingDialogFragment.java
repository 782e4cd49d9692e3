/*
 * Shows a dialog for recording a discrepancy code and quantity on one goods receiving line, with
 * an autocomplete list of known discrepancies. The caller must set the line and the presenter
 * before showing it; the presenter supplies the code list, validates both fields, looks up the
 * code's sign and receives the enclosing goods receiving for updating. Save validates and then
 * writes the fields into the line, Clear empties both fields and writes nulls without validating,
 * and Cancel closes without writing. A listener on each field validates on focus loss and on Done
 * or Next, and reopens the code dropdown when that field gains focus or is emptied.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.Discrepancy;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.databinding.DialogEditGoodsReceivingLineBinding;
import com.evtanor.ldsmobile.ui.helper.TextWatcherAfterAdapter;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Typefaces;

import java.util.ArrayList;
import java.util.List;

public class EditGoodsReceivingDialogFragment extends DialogFragment {

    private final String TAG = getClass().getSimpleName();

    private GoodsReceivingLine grl;
    private GoodsReceivingEditPresenter presenter;

    private AlertDialog dialog;
    private DialogEditGoodsReceivingLineBinding binding;
    /**
     * Filled in field order, code first and then quantity; validateAllFields walks them in that
     * same order.
     */
    private List<MyValidationListener> validators = new ArrayList<>();

    /**
     * Backing list of the autocomplete adapter; each add on the adapter appends to this list.
     */
    private List<String> discrepancyCodes = new ArrayList<>();
    private ArrayAdapter<String> discrepancyCodeAdapter;
    /**
     * Set by Clear so that the text changes and focus loss that follow skip validation and the
     * dropdown; the next focus gain resets it.
     */
    private boolean bypassValidation = false;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (grl == null) {
            // Recreated by the system (after a rotation, say) without setGrl and setPresenter:
            // the dialog closes instead of showing.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View dialogContentView = inflater.inflate(R.layout.dialog_edit_goods_receiving_line, null);
        binding = DataBindingUtil.bind(dialogContentView);
        binding.setHandlers(this);
        binding.setGrl(grl);

        // Order matters: the adapter must exist before populateAutoCompleteAdapters adds to it,
        // and setupDialog creates the dialog returned below.
        setupTitle();
        setupValidators();
        setupDialog(dialogContentView);
        setupPartReferenceAdapter(discrepancyCodes);
        populateAutoCompleteAdapters();

        return dialog;
    }

    private void clearAllFields() {
        binding.discrepancyCode.setText("");
        binding.discrepancyQuantity.setText("");
    }

    void saveAndDismiss() {
        // Stops at the first invalid field, whose error has already been shown, and leaves the
        // dialog open.
        if (validateAllFields()) {
            updateGoodsReceivingLine();
            dialog.dismiss();
        }
    }

    void clearAndDismiss() {
        // Set before clearing, so the clearing text changes and the focus loss on closing trigger
        // neither validation nor the dropdown.
        bypassValidation = true;
        clearAllFields();
        // With both fields empty, the line gets a null code and a null quantity.
        updateGoodsReceivingLine();
        dialog.dismiss();
    }

    void cancelDialog() {
        dialog.cancel();
    }

    private void showDropDownNow() {
        binding.discrepancyCode.showDropDown();
    }

    void onDialogShowSetup(DialogInterface dialogInterface) {
        // Buttons are wired here because getButton returns null until the dialog is shown.
        // Replacing their listeners also stops the builder's default close-on-click, so Save
        // closes the dialog only after validation passes.
        dialog.getButton(dialog.BUTTON_POSITIVE).setOnClickListener(
                view -> saveAndDismiss());
        dialog.getButton(dialog.BUTTON_NEUTRAL).setOnClickListener(
                view -> clearAndDismiss());
        dialog.getButton(dialog.BUTTON_NEGATIVE).setOnClickListener(
                view -> cancelDialog());

        // Show dropdown list
        binding.discrepancyCode.postDelayed(this::showDropDownNow, 100);
    }

    private void populateAutoCompleteAdapters() {
        // A null list leaves the dropdown empty.
        List<Discrepancy> discrepancies = presenter.getDiscrepancies();

        if (discrepancies != null) {
            for (Discrepancy d : discrepancies) {
                // Each entry is the discrepancy's toString text; the item click handler keeps only
                // its first word as the code.
                discrepancyCodeAdapter.add(d.toString());
            }
        }
    }

    private void setupDialog(View dialogContentView) {
        Activity activity = getActivity();

        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        // Setup content view
        builder.setView(dialogContentView);
        // Setup buttons
        builder.setPositiveButton(R.string.save, null);

        builder.setNeutralButton(R.string.clear, null);

        builder.setNegativeButton(R.string.cancel, null);

        AlertDialog alertDialog = builder.create();

        dialog = alertDialog;

        alertDialog.setOnShowListener(this::onDialogShowSetup);
        // Opens the keyboard together with the dialog.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        // A tap outside the dialog does not close it, so typed input is not discarded by a stray
        // touch.
        dialog.setCanceledOnTouchOutside(false);
    }

    private void setupPartReferenceAdapter(List<String> discrepancyCodes) {
        discrepancyCodeAdapter = new ArrayAdapter<>(App.get().context,
                R.layout.spinner_dialog_dropdown_item, discrepancyCodes);
        binding.discrepancyCode.setAdapter(discrepancyCodeAdapter);
        binding.discrepancyCode.setOnItemClickListener((parent, view, position, id) -> {
            // Keeps only the text before the first space, so an entry "12 Short" leaves "12" in
            // the field, which updateGoodsReceivingLine later parses as an integer.
            binding.discrepancyCode.setText(discrepancyCodeAdapter.getItem(position).split(" ")[0]);
        });
    }

    private void setupTitle() {
        Typefaces.setFontWithoutMemoryLeaks(binding.title, Typefaces.VOLVO_BROAD_PRO);
    }

    /**
     * One listener per field handles its editor actions, focus changes and text changes.
     */
    private void setupValidators(TextView textView) {
        MyValidationListener validationListener = new MyValidationListener(textView);
        this.validators.add(validationListener);
        textView.setOnEditorActionListener(validationListener);
        textView.setOnFocusChangeListener(validationListener);
        textView.addTextChangedListener(validationListener);
    }

    private void setupValidators() {
        setupValidators(binding.discrepancyCode);
        setupValidators(binding.discrepancyQuantity);
    }

    private void updateGoodsReceivingLine() {
        String codeText = binding.discrepancyCode.getText().toString();
        String quantityText = binding.discrepancyQuantity.getText().toString();
        // Non-empty text is parsed directly; text that is not a number makes Integer.valueOf or
        // Double.valueOf throw NumberFormatException.
        this.grl.setDiscrepancyCode(codeText.length() > 0 ? Integer.valueOf(codeText) : null);
        this.grl.setDiscrepancyQuantity(quantityText.length() > 0 ? Double.valueOf(quantityText) : null);
        Discrepancy d = presenter.getDiscrepancy(binding.discrepancyCode.getText().toString());

        // When no discrepancy matches the code text, the line keeps the sign it already had.
        if (d != null) {
            this.grl.setDiscrepancySign(d.getSign());
        }
        // Passes the presenter's current goods receiving, not just this line, to
        // updateGoodsReceiving.
        presenter.updateGoodsReceiving(presenter.getCurrentGoodsReceiving());
    }

    private boolean validateAllFields() {
        boolean result = true;
        // Stops at the first failure, so later fields are not validated and at most one error
        // message appears.
        for (MyValidationListener listener : validators) {
            result = result && listener.validate();
            if (!result) {
                break;
            }
        }
        return result;
    }

    /**
     * Must be called before the dialog is created; without it, onCreateDialog dismisses the dialog
     * instead of showing it.
     */
    public void setGrl(GoodsReceivingLine grl) {
        this.grl = grl;
    }

    public void setPresenter(GoodsReceivingEditPresenter presenter) {
        this.presenter = presenter;
    }

    public class MyValidationListener extends TextWatcherAfterAdapter implements TextView.OnEditorActionListener, View.OnFocusChangeListener {

        private TextView textView;

        public MyValidationListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                // Returning true marks the action as handled, so an invalid field does not go on
                // to the next field or finish input.
                return !validate();
            }
            return false;

        }

        @Override
        public void onFocusChange(View view, boolean focused) {
            // Validation runs only when focus is lost, and not while a Clear is in progress.
            boolean val = !focused && !bypassValidation;

            if (val) {
                validate();
            } else if (focused) {
                // Gaining focus ends any bypass left over from Clear.
                bypassValidation = false;
                if (view.getId() == R.id.discrepancyCode) {
                    ((AutoCompleteTextView) view).showDropDown();
                }
            }
        }

        @Override
        public void afterTextChanged(Editable editable) {
            if (bypassValidation) {
                return;
            }

            // Emptying the code field reopens the suggestions after a 100 ms delay.
            if (editable.length() == 0 && textView.getId() == R.id.discrepancyCode) {
                textView.postDelayed(this::showDropDown, 100);
            }
        }

        void showDropDown() {
            ((AutoCompleteTextView) textView).showDropDown();
        }

        public boolean validate() {
            String message;
            String input = textView.getText().toString();
            // Quantity validation is also given the line and the current code text.
            switch (textView.getId()) {
                case R.id.discrepancyCode:
                    message = presenter.validateDiscrepancyCode(input);
                    break;
                case R.id.discrepancyQuantity:
                    String codeText = binding.discrepancyCode.getText().toString();
                    message = presenter.validateDiscrepancyQuantity(input, grl, codeText);
                    break;
                default:
                    // Any other view id gets an empty, non-null message and so counts as invalid.
                    message = "";
                    break;
            }

            // A null message from the presenter checks is the only passing result.
            if (message != null) {
                // There is still error, don't dismiss dialog
                QuickInfo.error(binding.getRoot(), message, Toast.LENGTH_SHORT);
                return false;
            }

            return true;
        }
    }
}
