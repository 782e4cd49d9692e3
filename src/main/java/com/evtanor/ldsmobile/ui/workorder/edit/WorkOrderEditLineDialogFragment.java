/*
 * Edits one work order line in a dialog, or creates one when no line is supplied, for Part, VST,
 * DAT and Straight lines; header lines keep only their job description. The caller supplies the
 * presenter, the line and the remembered job id and payment code before the dialog is shown.
 * onCreateDialog binds the layout, fills the dropdown adapters and attaches a MyValidationListener
 * to each input, which checks that field on focus loss, on the keyboard's Done or Next action, and
 * again in order before every save. Save copies the field values into the line and passes it to
 * the presenter. Save-and-add-next then starts a fresh line that keeps the chosen line type and
 * payment code. The shared bypassValidation flag suppresses focus-loss checks after the code
 * itself moves focus or resets fields.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.util.SparseArray;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.App;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.clipboard.ClipboardManager;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.model.DatNumber;
import com.evtanor.ldsmobile.data.model.Operation;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.PaymentCode;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.databinding.DialogEditWorkOrderLineBinding;
import com.evtanor.ldsmobile.ui.helper.TextWatcherAfterAdapter;
import com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Typefaces;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkOrderEditLineDialogFragment extends DialogFragment {
    private static final Logger LOG = LoggerFactory.getLogger(WorkOrderEditLineDialogFragment.class.getSimpleName());
    private DialogEditWorkOrderLineBinding binding;
    /**
     * One listener per watched field, in the order setupValidators() adds them;
     * validateAllFields() checks them in this order and stops at the first failure, so only one
     * error is shown per save.
     */
    private List<MyValidationListener> validators = new ArrayList<>();
    private WorkOrderEditPresenter presenter;
    private WorkOrderLine wol;
    private AlertDialog dialog;
    private ArrayAdapter<String> paymentCodeAdapter;
    private List<Operation> operationList = new ArrayList<>();
    private List<DatNumber> datNumberList = new ArrayList<>();
    private List<String> operationIDs = new ArrayList<>();
    private List<String> datIDs = new ArrayList<>();
    private ArrayAdapter<String> operationIDAdapter;
    private ArrayAdapter<String> datIDAdapter;
    /**
     * While true, a field losing focus is not validated; it is set after the code changes the line
     * type, the line or the focus, and cleared by any text edit or by a non-dropdown field gaining
     * focus.
     */
    private boolean bypassValidation = true;
    /**
     * Job id given to a line created when the dialog opens without one; setLastJobId() maps null
     * back to this default of 1.
     */
    private Long lastJobId = 1L;
    /**
     * Payment code carried into each new line; when null, focusOnEmptyField() sends the user to
     * the payment code field first.
     */
    private Integer lastPaymentCode = null;
    /**
     * Part last resolved from the reference field or its suggestions; validatePartQuantity
     * receives it.
     */
    private Part part = null;
    private SparseArray<String> jobDescriptions = new SparseArray<>();
    private boolean newLine = false;
    /**
     * Spinner items, so a spinner position maps to a LineType through valueOf on the name at that
     * position.
     */
    private List<String> lineTypes = new ArrayList<>(4);

    /**
     * Prefills the reference field from the clipboard part, resolves its details and moves focus
     * to the quantity.
     */
    private void addClipboardPart() {
        // only add clipboard part to line if it is a
        // new line (not an editing line)
        if (ClipboardManager.get().hasSavedPart() && binding.getNewLine()) {
            binding.partReferenceAC.setText(ClipboardManager.get().getPartRef());
            updatePartInfo(ClipboardManager.get().getPartRef());
            binding.partQuantity.requestFocus();
        }
    }

    public void setLastPaymentCode(Integer lastPaymentCode) {
        this.lastPaymentCode = lastPaymentCode;
    }

    /**
     * A null job id falls back to 1, the same value the field starts with.
     */
    public void setLastJobId(Long jobId) {
        if (jobId != null) {
            this.lastJobId = jobId;
        } else {
            this.lastJobId = 1L;
        }
    }

    public void setPresenter(WorkOrderEditPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Leaving the line null makes onCreateDialog create a new one from the remembered job id and
     * payment code.
     */
    public void setWol(WorkOrderLine wol) {
        this.wol = wol;
    }

    /**
     * A reference with no matching part leaves the current part and the shown fields as they are.
     */
    private void updatePartInfo(String partReference) {
        Part tempPart = PartDataManager.get().getPartByReference(partReference);

        if (tempPart != null) {
            updatePartInfo(PartDataManager.get().getPartByReference(partReference));
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        if (presenter == null) {
            // Recreated by the system (after a rotation, say) without setWol and setPresenter:
            // the dialog closes instead of showing.
            setShowsDialog(false);
            dismissAllowingStateLoss();
            return null;
        }
        // Inflate the layout and bind it with DataBindingUtil
        View view = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_work_order_line, null);
        binding = DataBindingUtil.bind(view);
        binding.setHandlers(this);

        // Any exception here is only printed, so a dialog that failed part way is still returned
        // as built so far, or null if setupDialog was not reached.
        try {
            // The spinner has no adapter yet, so createNewWorkOrderLine() sees no selected item
            // and the new line starts as a Part line.
            if (wol == null) {
                createNewWorkOrderLine();
                wol.setJobId(lastJobId);
                wol.setPaymentCode(lastPaymentCode);
            }

            binding.setWol(wol);
            binding.setPresenter(presenter);

            if (wol.isPartLine()) {
                // An existing part line stores product code and part number; the presenter turns
                // them back into the reference shown in the field.
                String partReference = presenter.getPartReference(wol.getProductCode(), wol.getPartNumber());
                if (partReference != null && !partReference.isEmpty()) {
                    binding.partReferenceAC.setText(partReference);
                    updatePartInfo(partReference);
                }
            } else {
                part = null;
            }

            // Local copies let selectOperationId() and selectDatId() look up the default hours of
            // a picked entry.
            operationList.addAll(presenter.getOperations());
            datNumberList.addAll(presenter.getDatNumbers());

            setupTitle();
            // The line's type name must match a LineType constant exactly; otherwise valueOf
            // throws and the catch below skips the remaining setup.
            showSubLayoutBasedOnType(LineType.valueOf(wol.getLineTypeName()));
            setupValidators();
            setupPaymentCodeAdapter();
            setupLinetypeSpinner();
            setupDialog(view);
            // Adapters must exist before populateAutoCompleteAdapters() fills them, and the
            // clipboard part is applied last, after the validators are attached.
            setuppartReferenceACAdapter();
            setupDatIDAdapter(datIDs);
            setupOperationIDAdapter(operationIDs);
            populateAutoCompleteAdapters();
            addClipboardPart();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return dialog;
    }

    /**
     * Suggestions show each operation's text; a pick goes to selectOperationId(), which keeps only
     * the part before the first space.
     */
    private void setupOperationIDAdapter(List<String> codes) {
        operationIDAdapter = new ArrayAdapter<>(App.get().context, R.layout.spinner_dialog_dropdown_item, codes);
        binding.operationID.setAdapter(operationIDAdapter);
        binding.operationID.setOnItemClickListener(
                (adapterView, view, position, id) -> selectOperationId(adapterView, view, position, id));
    }

    private void setupDatIDAdapter(List<String> codes) {
        datIDAdapter = new ArrayAdapter<>(App.get().context, R.layout.spinner_dialog_dropdown_item, codes);
        binding.datID.setAdapter(datIDAdapter);
        binding.datID.setOnItemClickListener(
                (adapterView, view, position, id) -> selectDatId(adapterView, view, position, id));
    }

    /**
     * Runs as the job id text changes: empty text clears the description, and other text is read
     * as a Long key into the host activity's description map, so text that is not a whole number
     * makes Long.valueOf throw.
     */
    private void refreshJobDescription(String jobId) {
        String description;

        if (jobId.length() > 0) {
            description = ((WorkOrderEditActivity) getActivity()).getJobDescriptions().get(Long.valueOf(jobId));
        } else {
            description = "";
        }

        binding.jobDescription.setText(description);
    }

    /**
     * Buttons get null listeners here and their real click handlers in the show listener, so a
     * click no longer closes the dialog by itself and saves that fail validation keep it open.
     */
    private void setupDialog(View view) {
        Activity activity = getActivity();
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.CustomDialogTheme)
                .setView(view)
                .setPositiveButton(R.string.save, null)
                .setNegativeButton(R.string.cancel, null);

        // Header lines get no save-and-add-next button, which is why the neutral button may be
        // null below.
        if (!presenter.lineIsAHeader(wol)) {
            builder.setNeutralButton(R.string.saveAndAddNext, null);
        }

        AlertDialog dialog = builder.create();

        this.dialog = dialog;

        dialog.setOnShowListener(dialogInterface -> {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(v -> saveLine(v));
            Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
            if (neutralButton != null) {
                neutralButton.setOnClickListener(v -> saveAndAddNextLine(v));
            }
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(v -> cancelLine(v));
            focusOnEmptyField();
        });

        // Opens the soft keyboard with the dialog; touches outside the dialog do not close it.
        dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        dialog.setCanceledOnTouchOutside(false);
    }

    /**
     * Offers four line types in the order Part, VST, DAT, Straight; HeaderLine is never offered.
     */
    private void setupLinetypeSpinner() {
        lineTypes.add(LineType.Part.name());
        lineTypes.add(LineType.VST.name());
        lineTypes.add(LineType.DAT.name());
        lineTypes.add(LineType.Straight.name());
        ArrayAdapter<String> lineTypesAdapter = new ArrayAdapter<>(App.get(), R.layout.spinner_dialog_title_dropdown_item, lineTypes);
        binding.lineTypeSpinner.setAdapter(lineTypesAdapter);
        binding.lineTypeSpinner.setSelection(lineTypes.indexOf(wol.getLineTypeName()));
        binding.lineTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // We don't want to validate when the user chooses an item from the drop-down
                bypassValidation = true;
                // Picking a type changes the current line's type in place, then moves focus and
                // shows that type's fields.
                LineType selectedLineType = LineType.valueOf(lineTypes.get(position));

                switch (selectedLineType) {
                    case Part:
                        wol.setPartLine();
                        break;

                    case VST:
                        wol.setVSTLine();
                        break;

                    case DAT:
                        wol.setDATLine();
                        break;

                    case Straight:
                        wol.setStraightLine();
                        break;

                    default:
                        break;
                }

                focusOnEmptyField();
                showSubLayoutBasedOnType(selectedLineType);
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {
            }
        });
    }


    /**
     * Sorts the presenter's payment codes in place and lists each by its text.
     */
    private void setupPaymentCodeAdapter() {
        List<String> paymentCodeStrings = new ArrayList<>();
        Collections.sort(presenter.getPaymentCodes());

        for (PaymentCode item : presenter.getPaymentCodes()) {
            paymentCodeStrings.add(item.toString());
        }

        paymentCodeAdapter = new ArrayAdapter<>(App.get().context, R.layout.spinner_dialog_dropdown_item, paymentCodeStrings);
        binding.paymentCode.setAdapter(paymentCodeAdapter);

        // Only the text before the first space is kept, so an entry like "12 Warranty" leaves "12"
        // in the field.
        binding.paymentCode.setOnItemClickListener((parent, view, position, id) -> binding.paymentCode.setText(paymentCodeAdapter.getItem(position).split(" ")[0]));
    }

    /**
     * Remembers the typed payment code, then focuses the first field the user most likely has to
     * fill.
     */
    private void focusOnEmptyField() {
        bypassValidation = true;
        // Remembers payment code for next line

        try {
            // An empty or non-numeric field makes valueOf throw; the catch keeps the previous
            // remembered code.
            lastPaymentCode = Integer.valueOf(binding.paymentCode.getText().toString());
        } catch (Exception e) {
            LOG.getClass();
        }

        // Checks run in order: a missing payment code wins, then new lines go to their id or
        // reference field and existing lines to their quantity or hours; header lines match no
        // branch.
        if (lastPaymentCode == null) {
            binding.paymentCode.requestFocus();
            binding.paymentCode.showDropDown();
        } else if (wol.isPartLine() && binding.getNewLine()) {
            binding.partReferenceAC.requestFocus();
        } else if (wol.isPartLine()) {
            binding.partQuantity.requestFocus();
        } else if (wol.isVSTLine() && binding.getNewLine()) {
            binding.operationID.requestFocus();
        } else if (wol.isDATLine() && binding.getNewLine()) {
            binding.datID.requestFocus();
        } else if (wol.isVSTLine()) {
            binding.hours.requestFocus();
        } else if (wol.isDATLine()) {
            binding.hoursDAT.requestFocus();
        } else if (wol.isStraightLine()) {
            binding.straightID.requestFocus();
        }
    }

    /**
     * Suggestions start after three typed characters and come as Part objects from
     * PartsAutoCompleteAdapter, with the indicator shown while they load.
     */
    private void setuppartReferenceACAdapter() {
        final DelayAutoCompleteTextView view = binding.partReferenceAC;
        view.setThreshold(3);
        view.setAdapter(new PartsAutoCompleteAdapter(getActivity()));
        view.setLoadingIndicator(binding.partReferenceLoadingIndicator);
        view.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
                part = (Part) adapterView.getItemAtPosition(position);
                updatePartInfo(part);
            }
        });
    }

    /**
     * Makes exactly one of the four sub-layouts visible; HeaderLine falls to the default branch
     * and leaves the visibilities unchanged.
     */
    private void showSubLayoutBasedOnType(LineType lineType) {
        LOG.getClass();
        lineType.name();

        switch (lineType) {
            case Part:
                binding.partSubLayout.setVisibility(View.VISIBLE);
                binding.vstSubLayout.setVisibility(View.GONE);
                binding.datSubLayout.setVisibility(View.GONE);
                binding.straightSubLayout.setVisibility(View.GONE);
                break;

            case VST:
                binding.partSubLayout.setVisibility(View.GONE);
                binding.vstSubLayout.setVisibility(View.VISIBLE);
                binding.datSubLayout.setVisibility(View.GONE);
                binding.straightSubLayout.setVisibility(View.GONE);
                break;

            case DAT:
                binding.partSubLayout.setVisibility(View.GONE);
                binding.vstSubLayout.setVisibility(View.GONE);
                binding.datSubLayout.setVisibility(View.VISIBLE);
                binding.straightSubLayout.setVisibility(View.GONE);
                break;

            case Straight:
                binding.partSubLayout.setVisibility(View.GONE);
                binding.vstSubLayout.setVisibility(View.GONE);
                binding.datSubLayout.setVisibility(View.GONE);
                binding.straightSubLayout.setVisibility(View.VISIBLE);
                break;

            default:
                break;
        }
    }

    private void setupTitle() {

        Typefaces.setFontWithoutMemoryLeaks(binding.title, Typefaces.VOLVO_BROAD_PRO);

    }

    /**
     * A single listener handles keyboard actions, focus changes and text changes for the field and
     * is queued for validateAllFields().
     */
    private void setupValidators(TextView view) {
        MyValidationListener listener = new MyValidationListener(view);
        validators.add(listener);
        view.setOnEditorActionListener(listener);
        view.setOnFocusChangeListener(listener);
        view.addTextChangedListener(listener);
    }

    /**
     * Registration order is validation order: job id and payment code are checked before any
     * type-specific field.
     */
    private void setupValidators() {
        setupValidators(binding.jobId);
        setupValidators(binding.paymentCode);
        setupValidators(binding.operationID);
        setupValidators(binding.hours);
        setupValidators(binding.partReferenceAC);
        setupValidators(binding.productCode);
        setupValidators(binding.partNumber);
        setupValidators(binding.partQuantity);
        setupValidators(binding.datID);
        setupValidators(binding.hoursDAT);
        setupValidators(binding.straightID);
        setupValidators(binding.hoursStraight);
    }

    /**
     * Drops the clipboard part so it is not prefilled into the next new line, then closes without
     * saving.
     */
    void cancelLine(View view) {
        ClipboardManager.get().removePart();
        dialog.cancel();
    }

    /**
     * These three fields are autocomplete fields; callers rely on this to cast the view before
     * opening its dropdown.
     */
    private boolean autoShowDropdown(int viewId) {
        switch (viewId) {
            case R.id.paymentCode:
            case R.id.operationID:
            case R.id.datID:
                return true;
        }

        return false;
    }

    void selectOperationId(AdapterView<?> parent, View view, int position, long arg3) {
        // Takes the id as the text before the first space, finds the matching operation and copies
        // its hours, if it has any, before setting the field to the bare id.
        String id = operationIDAdapter.getItem(position).split(" ")[0];
        Operation selectedOperation = null;

        for (Operation o : operationList) {
            if (id.equals(o.getId())) {
                selectedOperation = o;
                break;
            }
        }

        if (selectedOperation != null && selectedOperation.getHours() != null) {
            binding.hours.setText(selectedOperation.getHours().toString());
        }

        binding.operationID.setText(id);
    }

    void selectDatId(AdapterView<?> parent, View view, int position, long arg3) {
        // Same as selectOperationId() but for DAT numbers, filling the DAT hours field.
        String id = datIDAdapter.getItem(position).split(" ")[0];
        DatNumber selectedDatNumber = null;

        for (DatNumber d : datNumberList) {
            if (id.equals(d.getId())) {
                selectedDatNumber = d;
                break;
            }
        }

        if (selectedDatNumber != null && selectedDatNumber.getHours() != null) {
            binding.hoursDAT.setText(String.valueOf(selectedDatNumber.getHours().toString()));
        }

        binding.datID.setText(id);
    }

    /**
     * Each validate() call shows its own error, so the loop stops at the first invalid field to
     * show only one.
     */
    private boolean validateAllFields() {
        boolean valid = true;

        for (MyValidationListener listener : validators) {
            valid = valid & listener.validate();

            if (!valid) {
                break;
            }
        }

        return valid;
    }

    /**
     * Saves only when every field passes; the clipboard part is dropped and the line handed to the
     * presenter before closing.
     */
    void saveLine(View view) {
        if (validateAllFields()) {
            ClipboardManager.get().removePart();
            updateWorkOrderLine();
            dialog.dismiss();
        }
    }

    /**
     * After saving, a new line takes the current spinner type and remembered payment code; the
     * dialog stays open for the next entry.
     */
    public void saveAndAddNextLine(View view) {
        if (validateAllFields()) {
            ClipboardManager.get().removePart();
            updateWorkOrderLine();
            createNewWorkOrderLine();
            // Clearing text fires afterTextChanged on each field, which clears bypassValidation
            // and schedules the operation and DAT dropdowns to open.
            clearAllClearableFields();
            populateAutoCompleteAdapters();
            binding.addNewPartSubLayout.setVisibility(View.GONE);
            binding.partReferenceAC.setVisibility(View.VISIBLE);

            // Focus goes to the first input of the kept line type.
            if (wol.isPartLine()) {
                binding.partReferenceAC.requestFocus();
            } else if (wol.isVSTLine()) {
                binding.operationID.requestFocus();
            } else if (wol.isDATLine()) {
                binding.datID.requestFocus();
            } else if (wol.isStraightLine()) {
                binding.straightID.requestFocus();
            }
        }
    }

    /**
     * Job id, job description and payment code are not cleared, so they carry over to the next
     * line.
     */
    private void clearAllClearableFields() {
        binding.partReferenceAC.setText("");
        binding.partDescription.setText("");
        binding.productCode.setText("");
        binding.partNumber.setText("");
        binding.localStock.setText("");
        binding.partQuantity.setText("");
        binding.operationID.setText("");
        binding.datID.setText("");
        binding.hours.setText("");
        binding.hoursDAT.setText("");
        binding.straightID.setText("");
        binding.hoursStraight.setText("");
    }

    /**
     * Stores and binds the part; a blank product code clears the description, otherwise the
     * description is shown and the reference field rewritten with the part's own reference.
     */
    private void updatePartInfo(Part part) {
        String productCode = part.getProductCode();
        String partNumber = part.getPartNumber();
        this.part = part;
        binding.setPart(part);

        if ((productCode == null) || (productCode.isEmpty())) {
            binding.partDescription.setText("");
        } else if (!productCode.isEmpty()) {
            binding.partDescription.setText(part.getDescription());
            binding.partReferenceAC.setText(part.getPartReference());
        }
    }

    /**
     * Header lines take only the description; other lines parse their numbers with valueOf, so
     * this relies on validateAllFields() having accepted those fields, since empty or non-numeric
     * text throws.
     */
    private void updateWorkOrderLine() {
        if (presenter.lineIsAHeader(wol)) {
            wol.setJobDescription(binding.jobDescription.getText().toString());
        } else {
            wol.setJobId(Long.valueOf(binding.jobId.getText().toString()));
            wol.setJobDescription(binding.jobDescription.getText().toString());
            wol.setPaymentCode(Integer.valueOf(binding.paymentCode.getText().toString()));

            if (wol.isPartLine()) {
                // A typed reference decides the product code and part number through
                // PartDataManager; only with an empty reference are the manual fields used.
                if ((binding.partReferenceAC != null) &&
                        (!binding.partReferenceAC.getText().toString().isEmpty())) {
                    wol.setProductCode(PartDataManager.get().getProductCodeFromReference(binding.partReferenceAC.getText().toString()));
                    wol.setPartNumber(PartDataManager.get().getPartNumberFromReference(binding.partReferenceAC.getText().toString()));
                } else {
                    wol.setProductCode(binding.productCode.getText().toString());
                    wol.setPartNumber(binding.partNumber.getText().toString());
                }
                wol.setQuantity(Double.valueOf(binding.partQuantity.getText().toString()));
            } else if (wol.isVSTLine()) {
                wol.setHours(Double.valueOf(binding.hours.getText().toString()));
                wol.setOperationId(binding.operationID.getText().toString());
            } else if (wol.isDATLine()) {
                wol.setHours(Double.valueOf(binding.hoursDAT.getText().toString()));
                wol.setOperationId(binding.datID.getText().toString());
            } else if (wol.isStraightLine()) {
                wol.setHours(Double.valueOf(binding.hoursStraight.getText().toString()));
                wol.setLineDescription(binding.straightID.getText().toString());
            }
        }

        // The presenter decides whether this line is added or replaces an existing one.
        presenter.addOrUpdateLineToWorkOrder(wol);
    }

    /**
     * Marks the binding as a new line, which changes focus targets and allows the clipboard
     * prefill, and defaults to a Part line unless the spinner names another type.
     */
    private void createNewWorkOrderLine() {
        this.binding.setNewLine(true);
        wol = new WorkOrderLine();
        wol.setPaymentCode(lastPaymentCode);
        wol.setPartLine();

        if (binding.lineTypeSpinner.getSelectedItem() != null) {
            if (binding.lineTypeSpinner.getSelectedItem().toString().equals("Part")) {
                wol.setPartLine();
            } else if (binding.lineTypeSpinner.getSelectedItem().toString().equals("VST")) {
                wol.setVSTLine();
            } else if (binding.lineTypeSpinner.getSelectedItem().toString().equals("DAT")) {
                wol.setDATLine();
            } else if (binding.lineTypeSpinner.getSelectedItem().toString().equals("Straight")) {
                wol.setStraightLine();
            }
        }

        // Prevents the focus moves that follow a reset from validating the fields left empty.
        bypassValidation = true;
    }

    private void clearPartQuantityFocus() {
        bypassValidation = true;
        binding.partQuantity.clearFocus();
        binding.addNewPartSubLayout.requestFocus();
    }

    /**
     * Adds entries only to an empty adapter, so repeated calls such as after save-and-add-next do
     * not duplicate suggestions.
     */
    private void populateAutoCompleteAdapters() {
        if ((operationList != null) && operationIDAdapter.isEmpty()) {
            for (Operation o : operationList) {
                operationIDAdapter.add(o.toString());
            }
        }

        if ((datNumberList != null) && datIDAdapter.isEmpty()) {
            for (DatNumber d : datNumberList) {
                datIDAdapter.add(d.toString());
            }
        }
    }

    /**
     * Turns a failed parse into null so validate() can compare or test the value without handling
     * exceptions.
     */
    private static Double parseDoubleOrNull(String text) {
        try {
            return Double.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    private static Long parseLongOrNull(String text) {
        try {
            return Long.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }

    /**
     * Constant names must match the line type names of WorkOrderLine and the spinner items, since
     * both are converted with valueOf.
     */
    public enum LineType {
        HeaderLine, VST, DAT, Part, Straight;
    }

    /**
     * Inner listener that reads and writes the dialog's shared state: bypassValidation, the
     * current line, the presenter and the binding.
     */
    public class MyValidationListener extends TextWatcherAfterAdapter
            implements TextView.OnEditorActionListener, View.OnFocusChangeListener {
        private TextView textView;

        public MyValidationListener(TextView textView) {
            this.textView = textView;
        }

        /**
         * An emptied dropdown field reopens its list after 100 ms; a job id edit refreshes the
         * description; any edit re-enables focus-loss validation.
         */
        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0 && autoShowDropdown(textView.getId())) {
                textView.postDelayed(() -> {
                    ((AutoCompleteTextView) textView).showDropDown();
                }, 100);
            } else if (textView.getId() == R.id.jobId) {
                refreshJobDescription(s.toString());
            }

            bypassValidation = false;
        }

        @Override
        public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
            // Returning true consumes the action, so invalid input keeps focus in the field.
            if (actionId == EditorInfo.IME_ACTION_DONE ||
                    actionId == EditorInfo.IME_ACTION_NEXT) {
                return !validate(); // Return false in order to hide the keyboard when the input is valid
            }

            return false;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            int viewId = v.getId();

            if (hasFocus || bypassValidation) {
                if (hasFocus && autoShowDropdown(viewId)) {
                    ((AutoCompleteTextView) v).showDropDown();
                } else if (hasFocus) {
                    bypassValidation = false;
                }
            } else /******** !hasFocus && !bypass is the case below *********/ {
                validate();

                if (viewId == R.id.partReferenceAC) {
                    updatePartInfo(binding.partReferenceAC.getText().toString());
                }
            }
        }

        /**
         * Header lines always pass; each case ignores fields that do not belong to the current
         * line type, and any error is shown as a snackbar and returns false.
         */
        public boolean validate() {
            String error = null;
            String fieldInput = textView.getText().toString();

            if (!presenter.lineIsAHeader(wol)) {
                switch (textView.getId()) {
                    case R.id.jobId:
                        error = presenter.validateJobId(fieldInput);
                        break;
                    case R.id.paymentCode:
                        error = presenter.validatePaymentCode(fieldInput);
                        break;
                    case R.id.partQuantity:
                        if (!wol.isPartLine()) {
                            break;
                        }

                        // True when the line has no quantity yet or the field holds a different
                        // value: stored 2.0 with "2" gives false, with "3" gives true, with ""
                        // gives false, with "abc" gives true because null never equals 2.0.
                        boolean isPartQuantityChanged = (wol.getQuantity() != null
                                && fieldInput.length() > 0
                                && !wol.getQuantity().equals(parseDoubleOrNull(fieldInput)))
                                || wol.getQuantity() == null;
                        error = presenter.validatePartQuantity(fieldInput, part, isPartQuantityChanged);
                        break;
                    case R.id.partNumber:
                        // Part number is checked only on the manual path, with an empty reference,
                        // and only after the job id parses; otherwise the job id error is reported
                        // instead.
                        if (!wol.isPartLine()
                                || !binding.partReferenceAC.getText().toString().isEmpty()) {
                            break;
                        }

                        if (parseLongOrNull(binding.jobId.getText().toString()) == null) {
                            error = presenter.validateJobId(binding.jobId.getText().toString());
                            break;
                        }

                        error = presenter.validatePartNumber(fieldInput,
                                binding.productCode.getText().toString(),
                                Long.valueOf(binding.jobId.getText().toString()),
                                wol
                        );
                        break;
                    case R.id.partReferenceAC:
                        // The reference is checked only when no product code is typed, and like
                        // the part number needs a job id that parses.
                        if (!wol.isPartLine()
                                || !binding.productCode.getText().toString().isEmpty()) {
                            break;
                        }

                        if (parseLongOrNull(binding.jobId.getText().toString()) == null) {
                            error = presenter.validateJobId(binding.jobId.getText().toString());
                            break;
                        }

                        error = presenter.validatePartReference(
                                fieldInput,
                                Long.valueOf(binding.jobId.getText().toString()),
                                wol);
                        break;
                    case R.id.productCode:
                        // The product code is required only when the reference field is empty.
                        if (!wol.isPartLine()
                                || !binding.partReferenceAC.getText().toString().isEmpty()) {
                            break;
                        }

                        error = presenter.validateFieldNotEmpty(fieldInput, getString(R.string.productCodeLabel));
                        break;
                    case R.id.operationID:
                        if (!wol.isVSTLine()) {
                            break;
                        }

                        error = presenter.validateFieldNotEmpty(fieldInput, getString(R.string.operationID));
                        break;
                    case R.id.datID:
                        if (!wol.isDATLine()) {
                            break;
                        }

                        error = presenter.validateFieldNotEmpty(fieldInput, getString(R.string.datNumber));
                        break;
                    case R.id.hours:
                        if (!wol.isVSTLine()) {
                            break;
                        }

                        error = presenter.validateHours(fieldInput);
                        break;
                    case R.id.hoursDAT:
                        if (!wol.isDATLine()) {
                            break;
                        }

                        error = presenter.validateHours(fieldInput);
                        break;
                    case R.id.hoursStraight:
                        if (!wol.isStraightLine()) {
                            break;
                        }

                        error = presenter.validateHours(fieldInput);
                        break;
                    case R.id.straightID:
                        if (!wol.isStraightLine()) {
                            break;
                        }

                        error = presenter.validateFieldNotEmpty(fieldInput, getString(R.string.lineTypeStraight));
                        break;
                    default:
                        break;
                }

                if (error != null) {
                    View baseView = binding.getRoot();
                    QuickInfo.error(baseView, error, Snackbar.LENGTH_LONG);
                    return false;
                }
            }

            return true;
        }
    }
}
