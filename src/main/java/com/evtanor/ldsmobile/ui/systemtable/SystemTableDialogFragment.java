/*
 * Edits or creates one SystemTableLine for a BaseSystemTableFragment in an AlertDialog. Callers
 * must call setSystemTableLine and setMainFragment before the dialog is created; the first records
 * the line's original id. onCreateDialog binds the layout, sets up id input, attaches validators
 * to the id and sign fields, and builds the dialog; onDialogShow then replaces the button
 * listeners. Save and save-and-add-next run every validator before handing the line and its
 * original id to the main fragment; the latter then starts a fresh line in the same dialog.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Spanned;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.databinding.DialogEditSystemTableLineBinding;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.base.BaseSystemTableFragment;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.DialogShowListener;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.SwitchingClickListener;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Typefaces;

import java.util.ArrayList;
import java.util.List;

public class SystemTableDialogFragment extends DialogFragment {

    /**
     * Validates one field both on the keyboard's done or next action and when the field loses
     * focus, mapping the view id to a field name of the line.
     */
    public class MyValidationListener
            implements TextView.OnEditorActionListener, View.OnFocusChangeListener {
        private TextView textView;

        public MyValidationListener(TextView textView) {
            this.textView = textView;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

            boolean done =
                    actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT;

            // Returning true consumes the action, so the cursor stays on a field that failed.
            if (done)
                // consume the action only if validation failed
                return !validate();
            else
                return false;
        }

        @Override
        public void onFocusChange(View view, boolean hasFocus) {
            // Losing focus validates unless bypassValidation is set; a field gaining focus clears
            // the flag, so exactly one focus loss after a new line is created goes unchecked.
            if (!hasFocus && !bypassValidation)
                validate();
            else if (hasFocus) bypassValidation = false;
        }

        public boolean validate() {

            int id = this.textView.getId();
            String errorMsg = null;

            // Views other than the id and sign fields produce no error.
            switch (id) {
                case R.id.lineID:
                    errorMsg = systemTableLine.validate("id");
                    break;
                case R.id.signEditValue:
                    errorMsg = systemTableLine.validate("sign");
                    break;
            }

            if (errorMsg != null) {
                // The error is anchored at the id field even when the sign failed.
                QuickInfo.error(binding.lineID, errorMsg, Toast.LENGTH_SHORT);

                return false;
            }

            return true;
        }

    }

    private DialogEditSystemTableLineBinding binding;
    private AlertDialog     dialog;
    private BaseSystemTableFragment mainFragment;
    private boolean newLine;

    private String                 oldId;
    private SystemTableLine    systemTableLine;
    /**
     * Filled in setup order, id before sign, which is the order validateAllFields checks them.
     */
    private List<MyValidationListener> validators = new ArrayList<>();

    private boolean bypassValidation = false;

    private void clearAllFields() {
        systemTableLine.clearFields();
    }

    private void createNewSystemTableLine() {
        systemTableLine = mainFragment.createSystemTableLine();
        binding.setFavourite((SystemTableLine<?>) systemTableLine);
        bypassValidation = true;
    }

    private InputFilter getSignValueFilter() {
        return new InputFilter() {
            @Override
            public CharSequence filter(
                    CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {

                // Anything other than a single "+" or "-" is replaced by "", so pasted text is
                // rejected; deletions have empty source and still work.
                if (!source.toString().equals("+") && !source.toString().equals("-"))
                    return "";

                // A sign is accepted only into an empty field: typing "-" into "" keeps it, then
                // typing "+" sees length 1 and is rejected.
                if (dest.length() <= 0) {
                    return null;
                }

                return "";
            }
        };
    }

    private void setupDialog(View view) {

        Activity activity = getActivity();

        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme);
        dialogBuilder.setView(view);

        CharSequence btnPos = dialogBuilder.getContext().getText(R.string.save);
        // Null listeners are replaced in onDialogShow, after the buttons exist.
        dialogBuilder.setPositiveButton(btnPos, null);

        CharSequence btnNeg = dialogBuilder.getContext().getText(R.string.cancel);
        dialogBuilder.setNegativeButton(btnNeg, null);

        CharSequence btnInter = dialogBuilder.getContext().getText(R.string.saveAndAddNext);
        dialogBuilder.setNeutralButton(btnInter, null);

        dialog = dialogBuilder.create();

        dialog.setOnShowListener(new DialogShowListener(this, 3));

        dialog.getWindow()
                .setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

        // Only the buttons close the dialog, so an outside tap cannot discard edits.
        dialog.setCanceledOnTouchOutside(false);

    }

    private void setupNewOrEdit() {

        // new SystemTableLine?
        if (systemTableLine.getId() == null || systemTableLine.getId().isEmpty()) {
            newLine = true;
        } else {
            binding.description.requestFocus();
        }

    }

    private void setupTitle() {
        Typefaces.setFontWithoutMemoryLeaks(binding.title, Typefaces.VOLVO_BROAD_PRO);
    }

    private void setupValidators() {

        setupValidators(binding.lineID);

        setupValidators(binding.signEditValue);

    }

    private boolean validateAllFields() {

        boolean result = true;

        for (MyValidationListener v : validators) {
            // The loop stops at the first failure, so only one error is shown at a time.
            result &= v.validate();
            if (!result) break;
        }

        return result;

    }

    public BaseFragment getMainFragment() {
        return mainFragment;
    }

    public SystemTableLine getSystemTableLine() {
        return systemTableLine;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (systemTableLine == null) {
            // Recreated by the system (after a rotation, say) without setSystemTableLine and
            // setMainFragment: the dialog closes instead of showing.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }

        Activity activity = getActivity();
        LayoutInflater inflater = activity.getLayoutInflater();
        View v = inflater.inflate(R.layout.dialog_edit_system_table_line, null);
        binding = DataBindingUtil.bind(v);
        binding.setHandlers(this);

        // Nine digits keep any typed id within int range: 999,999,999 is below 2,147,483,647, so
        // parsing in setId does not overflow.
        if (systemTableLine.getIdType().equals(Integer.class)) {
            binding.lineID.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_SIGNED);
            binding.lineID.setFilters(new InputFilter[]{new InputFilter.LengthFilter(9)});
        }

        if (systemTableLine != null) {
            binding.setFavourite((SystemTableLine<?>) systemTableLine);
        }

        if (binding.signEditValue != null) {
            // Allows at most one "+" or "-" in the sign field.
            binding.signEditValue.setFilters(new InputFilter[]{getSignValueFilter()});
        }

        setupTitle();
        setupNewOrEdit();
        setupValidators();
        setupDialog(v);

        return dialog;
    }

    /**
     * Called from the dialog's show listener, attaches the click listeners to the dialog buttons.
     */
    public static void onDialogShow(SystemTableDialogFragment fragment, DialogInterface dialog) {

        // Setting listeners on the shown buttons replaces AlertDialog's default dismiss-on-click,
        // so a failed validation keeps the dialog open.
        fragment.dialog.getButton(AlertDialog.BUTTON_POSITIVE)
                .setOnClickListener(new SystemTableClickListener(fragment, 0));

        fragment.dialog.getButton(AlertDialog.BUTTON_NEUTRAL)
                .setOnClickListener(new SwitchingClickListener(fragment, 4));

        fragment.dialog.getButton(AlertDialog.BUTTON_NEGATIVE)
                .setOnClickListener(new SystemTableClickListener(fragment, 1));
    }

    public static void onSaveAndAddNext(SystemTableDialogFragment fragment, View v) {

        if (fragment.validateAllFields()) {
            // oldId lets the main fragment find the line being replaced.
            fragment.mainFragment.updateSystemTableLine(fragment.oldId, fragment.systemTableLine);
            // The fresh line is bound to the form and sets bypassValidation, so the focus move to
            // the id field below does not validate its empty fields.
            fragment.createNewSystemTableLine();
            fragment.clearAllFields();
            fragment.binding.lineID.requestFocus();
        }

    }

    public static void onSave(SystemTableDialogFragment fragment, View v) {

        if (fragment.validateAllFields()) {
            fragment.mainFragment.updateSystemTableLine(fragment.oldId, fragment.systemTableLine);
            fragment.dialog.dismiss();
        }
    }

    public static void onCancel(SystemTableDialogFragment fragment, View v) {

        // Closes without passing anything to the main fragment.
        fragment.dialog.cancel();
    }

    public void setMainFragment(BaseSystemTableFragment mainFragment) {
        this.mainFragment = mainFragment;
    }

    public void setSystemTableLine(SystemTableLine systemTableLine) {
        // Captured before any editing, so a changed id can still be matched to its old entry.
        oldId = systemTableLine.getId();
        this.systemTableLine = systemTableLine;
    }

    private void setupValidators(TextView target) {
        validators.add(new MyValidationListener(target));
        // One listener instance serves both editor actions and focus changes for the field.
        target.setOnEditorActionListener(validators.get(validators.size() - 1));
        target.setOnFocusChangeListener(validators.get(validators.size() - 1));
    }

}
