/*
 * Shows an AlertDialog where the user enters a counted quantity for one part, prefilled with the
 * part's local stock rounded to a whole number when it is positive. The quantity field gets a
 * MyValidationListener that runs the presenter's validateCountedStock on the IME Done or Next
 * action and on focus loss, and reports an error in a snackbar. The positive button is wired in
 * the dialog's show listener instead of the builder. A click therefore dismisses only after every
 * validator passes, and then hands the part and the raw text to presenter.addToStockCounting.
 */
package com.evtanor.ldsmobile.ui.part;

import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.databinding.DialogAddStockCountingPartBinding;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Typefaces;

import java.util.ArrayList;
import java.util.List;

/**
 * Dialog for entering a counted quantity for a part. setPart and setPresenter must be called
 * before it is shown, because onCreateDialog reads the part and validation calls the presenter;
 * one recreated without them closes.
 */
public class AddStockCountingPartDialogFragment extends DialogFragment {

    private final String TAG = getClass().getSimpleName();

    /**
     * Built in setupDialog and read again by setupButtonListeners once the dialog is shown.
     */
    private AlertDialog dialog;
    private DialogAddStockCountingPartBinding binding;
    private Part part;
    private PartsPresenter presenter;
    /**
     * One entry per validated field, in the order setupValidators registers them;
     * validateAllFields checks them in that order.
     */
    private List<MyValidationListener> validators = new ArrayList<>();
    /**
     * Checked only on focus loss; editor actions and the positive button validate regardless of
     * it.
     */
    private boolean bypassValidation = false;

    /**
     * A single instance serves as both the editor-action and the focus listener of its TextView.
     */
    public class MyValidationListener implements TextView.OnEditorActionListener, View.OnFocusChangeListener {

        private TextView textView;

        public MyValidationListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                // Validate fields - if not valid, dont hide keyboard
                return !(validate());
            }

            return false;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // The result is ignored here; losing focus only shows the error and never blocks the
            // focus change.
            if (!hasFocus && !bypassValidation) {
                validate();
            }
        }

        /**
         * Chooses the check by view id, so an id with no case leaves errorMsg null and counts as
         * valid. For example, text the presenter rejects returns a non-null message, shows the
         * snackbar and yields false.
         */
        public boolean validate() {
            String text = textView.getText().toString();
            boolean valid = true;
            String errorMsg = null;

            switch (textView.getId()) {
                case R.id.partQuantity:
                    errorMsg = presenter.validateCountedStock(text);
                    break;
            }

            if (errorMsg != null) {
                // The snackbar is anchored to binding.partQuantity whatever textView is.
                QuickInfo.error(binding.partQuantity, errorMsg, Snackbar.LENGTH_LONG);
                valid = false;
            }

            return valid;
        }

    }

    /**
     * Because of &=, b stays false once any validator fails; an empty list returns true.
     */
    private boolean validateAllFields() {
        boolean b = true;

        for (MyValidationListener validator : validators) {
            b &= validator.validate();

            if (!b) {
                // If some field is wrong, stop validating - display one message each time
                break;
            }
        }

        return b;
    }

    private void setupValidators() {
        setupValidators(binding.partQuantity);
    }

    private void setupValidators(TextView textView) {
        validators.add(new MyValidationListener(textView));
        // The listener just added is at the end of the list, so the same object is installed for
        // both editor actions and focus changes.
        textView.setOnEditorActionListener(validators.get(validators.size() - 1));
        textView.setOnFocusChangeListener(validators.get(validators.size() - 1));
    }

    private void setupTitle() {
        Typefaces.setFontWithoutMemoryLeaks(binding.title, Typefaces.VOLVO_BROAD_PRO);
    }

    private void setupDialog(View view) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity(), R.style.CustomDialogTheme);
        builder.setView(view);

        // A null listener still lets AlertDialog dismiss on click, which is why
        // setupButtonListeners replaces the button click handlers after the dialog is shown.
        builder.setPositiveButton(R.string.add, null);
        builder.setNegativeButton(R.string.cancel, null);

        // Create the AlertDialog
        dialog = builder.create();

        // Configure dialog button listeners
        dialog.setOnShowListener(this::setupButtonListeners);
    }

    /**
     * Runs from the show listener because AlertDialog buttons do not exist until the dialog is
     * shown, so getButton would return null before then.
     */
    public void setupButtonListeners(DialogInterface dialogInterface) {
        Button positiveButton = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
        Button negativeButton = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);

        positiveButton.setOnClickListener(view -> {
            if (validateAllFields()) {
                // The raw text is passed unparsed; converting it to a quantity is left to the
                // presenter.
                presenter.addToStockCounting(part, binding.partQuantity.getText().toString());
                dialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(view -> {
            dialog.cancel();
        });

        //show the keyboard when the dialog opens
        Window window = dialog.getWindow();
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // If it's clicked outside the dialog box, dont hide
        dialog.setCanceledOnTouchOutside(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (part == null) {
            // Recreated by the system (after a rotation, say) without setPart and setPresenter:
            // there is nothing to count, so the dialog closes instead of showing.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        // Get the layout inflater
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_add_stock_counting_part, null);
        binding = DataBindingUtil.bind(view);

        // The reference shown comes from PartDataManager, keyed by the part's product code and
        // part number.
        binding.partReference.setText(PartDataManager.get().getPartReference(part.getProductCode(), part.getPartNumber()));

        // A null, zero or negative local stock leaves the field empty; a stock of 4.6 is rounded
        // by Math.round to 5 and shown as "5".
        if( part.getLocalStock() != null && part.getLocalStock() > 0 ){
            binding.partQuantity.setText(String.valueOf(Math.round(part.getLocalStock())));
        }

        // Setup title fonts
        setupTitle();

        // Setup dialog fields validators
        setupValidators();

        // Setup the dialog box
        setupDialog(view);

        return dialog;
    }

    public Part getPart() {
        return part;
    }

    public void setPart(Part part) {
        this.part = part;
    }

    public PartsPresenter getPresenter() {
        return presenter;
    }

    public void setPresenter(PartsPresenter presenter) {
        this.presenter = presenter;
    }

}
