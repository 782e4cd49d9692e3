/*
 * Shows an alert dialog for adding or editing one purchase order line, with its layout bound
 * through data binding, and writes the result back through the presenter and the host activity's
 * line adapter. The host must call setPol and setPresenter before the dialog is created; without a
 * presenter the dialog dismisses itself. Four text fields each get a MyValidationListener that
 * checks them on IME done/next and on focus loss, and the save buttons re-run all of them in
 * order. Saving removes the line from the order, refills it from the fields, re-adds it and
 * updates the adapter. The neutral button then starts a fresh line without closing the dialog.
 */
package com.evtanor.ldsmobile.ui.purchaseorder.edit;

import android.app.Activity;
import android.app.Dialog;
import android.app.DialogFragment;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.ContextThemeWrapper;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.databinding.DialogEditPurchaseOrderLineBinding;
import com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView;
import com.evtanor.ldsmobile.ui.workorder.edit.PartsAutoCompleteAdapter;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Typefaces;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderEditLineDialogFragment extends DialogFragment {

	/**
	 * Validates one field and is registered as both its editor-action and focus listener by
	 * setupValidators; it reads the outer fragment's binding, presenter, newPart and
	 * lineItemAdapter, so it works only once onCreateDialog has bound the layout.
	 */
	public class MyValidationListener implements TextView.OnEditorActionListener, View.OnFocusChangeListener {
		private TextView textView;

		//CONSTRUCTOR
		public MyValidationListener(TextView target) {
			textView = target;
		}

		//ON ACTION : Used in the case the field uses a virtual keyboard
		@Override
		public boolean onEditorAction(TextView textView, int actionId, KeyEvent event) {
			// Returning true consumes the action, so after a failed check the keyboard's done/next
			// does nothing and focus stays in the field; other actions fall through to default
			// handling.
			if ((actionId == EditorInfo.IME_ACTION_DONE) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
				if (validate()) {
					return false;
				} else return true;
			}
			return false;
		}

		//ON FOCUS : Used in the case the hardware keyboard is used to move between fields
		@Override
		public void onFocusChange(View target, boolean focused) {

			// bypassValidation skips the check for a focus loss caused by code (a new line,
			// resetPartFocus), and the next field to gain focus clears it again. Leaving the part
			// reference field also tries to fill the description from the typed reference.
			if (focused == false && !bypassValidation) {
				validate();
				switch (target.getId()) {
					case R.id.partReference:
						updatePartInfo(binding.partReference.getText().toString());
						break;
				}
			} else if (focused == true && target.getId() == R.id.paymentCode) {
				((AutoCompleteTextView) target).showDropDown();
			} else if (focused == true) {
				bypassValidation = false;
			}
		}

		//VALIDATOR.  Checks the field data and shows an error when it is not valid
		//RETURN : true = OK, false = not OK
		public boolean validate() {
			String fieldData = textView.getText().toString();
			String errorMessage = null;

			// Reference and product code plus part number are alternative ways to name the part:
			// each is checked only while the other is empty, so a line named by reference skips
			// the product code and part number checks, and the reverse. Quantity is always
			// checked.
			switch (textView.getId()) {
				case R.id.partReference:
					if (binding.productCode.getText().toString().isEmpty()) {
						errorMessage = presenter.validatePartReference(fieldData, newPart, lineItemAdapter);
					}
					break;
				case R.id.partQuantity:
					errorMessage = presenter.validatePartQuantity(fieldData);
					break;
				case R.id.productCode:
					if (binding.partReference.getText().toString().isEmpty()) {
						errorMessage = presenter.validateProductCode(fieldData);
					}
					break;
				case R.id.partNumber:
					if (binding.partReference.getText().toString().isEmpty()) {
						errorMessage = presenter.validatePartNumber(fieldData, binding.productCode.getText().toString(), lineItemAdapter);
					}
					break;
			}

			if (errorMessage != null) {
				// The snackbar is anchored on the part reference field whichever field failed.
				QuickInfo.error(binding.partReference, errorMessage, Snackbar.LENGTH_LONG);
				return false;
			}

			return true;
		}
	}

	private final String TAG = getClass().getSimpleName();

	private DialogEditPurchaseOrderLineBinding binding;
	private AlertDialog dialog;

	private PurchaseOrderEditPresenter presenter;
	private PurchaseOrderLine pol;
	/**
	 * One listener per field in registration order (reference, quantity, product code, part
	 * number); validateAllFields walks them in this order.
	 */
	private List<MyValidationListener> validators = new ArrayList<>();
	/**
	 * Set before focus is moved by code so the resulting focus loss does not validate; cleared
	 * when a field next gains focus.
	 */
	private boolean bypassValidation = false;
	/**
	 * True when the line is being added rather than edited; it turns on the duplicate check in
	 * validatePartReference and makes updatePurchaseOrderLine append to the adapter instead of
	 * only refreshing it.
	 */
	private boolean newPart = false;

	private PurchaseOrderLineItemAdapter lineItemAdapter;

	private void clearAllFields() {
		binding.partReference.setText("");
		binding.partQuantity.setText("");
		binding.partDescription.setText("");
		binding.productCode.setText("");
		binding.partNumber.setText("");
	}

	/**
	 * Binds a blank line; newPart makes the next save append it, and the reference field is
	 * re-enabled because setupNewOrEdit disables it for existing lines.
	 */
	private void createNewPurchaseOrderLine() {
		pol = new PurchaseOrderLine();

		bypassValidation = true;
		newPart = true;
		binding.setPol(pol);
		binding.partReference.setEnabled(true);
	}

	/**
	 * Falls back to the new-part text when the presenter finds no description.
	 */
	private String getPartDescription(String catalogueFamilyProductCode, String partNumber) {
		String partDesc = presenter.getPartDescription(catalogueFamilyProductCode, partNumber);

		if (partDesc != null && partDesc.length() > 0) {
			return partDesc;
		} else {
			return getString(R.string.thisIsANewPart);
		}

	}

	/**
	 * Save button: when any field fails, the dialog stays open with the error shown; otherwise the
	 * line is stored and the dialog closes.
	 */
	void saveLine(View view) {
		if (validateAllFields()) {
			updatePurchaseOrderLine();
			dialog.dismiss();
		}
	}

	/**
	 * The current line must be saved before createNewPurchaseOrderLine replaces pol, or the entered
	 * data would be lost.
	 */
	public void saveAndAddNextLine(View view) {
		if (validateAllFields()) {
			updatePurchaseOrderLine();
			createNewPurchaseOrderLine();

			clearAllFields();
			binding.addNewPartSubLayout.setVisibility(View.GONE);
			binding.partReference.setVisibility(View.VISIBLE);
			binding.partReference.requestFocus();
		}
	}

	void cancelLine(View view) {
		dialog.cancel();
	}

	/**
	 * Runs from the show listener, so the three buttons, created with null listeners in
	 * setupDialog, are looked up only after the dialog is shown.
	 */
	public void configureButtons(final DialogInterface dialogInterface) {
		Button positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE);
		Button neutralButton = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);
		Button negativeButton = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

		positiveButton.setOnClickListener(this::saveLine);
		neutralButton.setOnClickListener(this::saveAndAddNextLine);
		negativeButton.setOnClickListener(this::cancelLine);

	}

	private void populateAutoCompleteAdapters() {
	}

	/**
	 * Moves focus from quantity to the add-part layout with validation suppressed for that focus
	 * change.
	 */
	private void resetPartFocus() {
		bypassValidation = true;
		binding.partQuantity.clearFocus();
		binding.addNewPartSubLayout.requestFocus();
	}

	private void setupDialog(View container) {
		final Activity activity = getActivity();
		final int dialogStyle = R.style.CustomDialogTheme;

		AlertDialog d = new AlertDialog.Builder(activity, dialogStyle)
				.setView(container)
				.setPositiveButton(R.string.save, null)
				.setNegativeButton(R.string.cancel, null)
				.setNeutralButton(R.string.saveAndAddNext, null)
				.create();

		dialog = d;

		// The buttons are wired up once the dialog is shown, so that clicks do not dismiss it
		dialog.setOnShowListener(this::configureButtons);

		// Opens the soft keyboard together with the dialog.
		dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

		// A tap outside does not cancel the dialog; the Cancel button calls cancelLine.
		dialog.setCanceledOnTouchOutside(false);
	}

	private void setupNewOrEdit() {
		// A line without a product code counts as new and keeps the reference editable. An
		// existing line shows its quantity and description, locks the reference field and puts
		// focus on quantity.
		if (pol.getProductCode() == null || pol.getProductCode().isEmpty()) {
			binding.partReference.setEnabled(true);
			newPart = true;
		} else {
			binding.partQuantity.setText(String.valueOf(pol.getQuantity()));
			binding.partReference.setEnabled(false);
			binding.partQuantity.requestFocus();
			binding.partDescription.setText(presenter.getPartDescription(pol.getProductCode(), pol.getPartNumber()));
		}
	}

	private void setupPartReferenceAdapter() {

		final DelayAutoCompleteTextView delayAutoCompleteTextView = binding.partReference;
		// Suggestions start after three typed characters; picking one fills the description and
		// reference through updatePartInfo.
		delayAutoCompleteTextView.setThreshold(3);
		delayAutoCompleteTextView.setAdapter(new PartsAutoCompleteAdapter(
				getActivity()));

		delayAutoCompleteTextView.setLoadingIndicator(
				binding.partReferenceLoadingIndicator);

		delayAutoCompleteTextView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View v, int pos, long id) {
				Part part = (Part) adapterView.getItemAtPosition(pos);

				updatePartInfo(part);
			}
		});
	}

	private void setupTitle() {
		Typefaces.setFontWithoutMemoryLeaks(binding.title, Typefaces.VOLVO_BROAD_PRO);
	}

	private void setupValidators() {
		setupValidators(binding.partReference);
		setupValidators(binding.partQuantity);
		setupValidators(binding.productCode);
		setupValidators(binding.partNumber);
	}

	private void setupValidators(TextView control) {
		validators.add(new MyValidationListener(control));
		// The same listener instance handles both editor actions and focus changes for the field.
		control.setOnEditorActionListener(validators.get(validators.size() - 1));
		control.setOnFocusChangeListener(validators.get(validators.size() - 1));
	}

	//Fills the description and reference fields from the picked part
	private void updatePartInfo(Part part) {
		String picked = part.getProductCode();
		String pickedP = part.getPartNumber();

		// A part without a product code only clears the description and leaves the reference as
		// typed.
		if (picked == null || picked.isEmpty()) {

			binding.partDescription.setText("");
		} else {
			if (!picked.isEmpty()) {
				binding.partDescription.setText(part.getDescription());
				binding.partReference.setText(part.getPartReference());
			}

		}
	}

	private void updatePartInfo(String partReference) {
		// Fields are filled only when the reference matches a known part; otherwise the typed text
		// stays as it is.
		if (PartDataManager.get().getPartByReference(partReference) != null)
			updatePartInfo(PartDataManager.get().getPartByReference(partReference));
	}

	private void updatePurchaseOrderLine() {

		// The line is removed first and re-added below, so an edited line appears only once in the
		// order's lines.
		presenter.deleteLineFromPurchaseOrder(pol);

		// A typed reference wins, and product code and part number are looked up from it;
		// otherwise the two separate fields are used as typed.
		if (binding.partReference == null || binding.partReference.getText().toString().isEmpty()) {
			pol.setProductCode(binding.productCode.getText().toString());
			pol.setPartNumber(binding.partNumber.getText().toString());
		} else {
			pol.setProductCode(PartDataManager.get().getProductCodeFromReference(binding.partReference.getText().toString()));
			pol.setPartNumber(PartDataManager.get().getPartNumberFromReference(binding.partReference.getText().toString()));
		}

		// This parse succeeds because validateAllFields has already accepted the quantity as a
		// number above zero.
		pol.setQuantity(Double.valueOf(binding.partQuantity.getText().toString()));
		presenter.addLineToPurchaseOrder(pol);

		// New lines are appended at the end of the adapter; an edited line is the same object
		// already shown, so a refresh is enough.
		if (newPart)
			lineItemAdapter.add(lineItemAdapter.getItemCount(), pol);
		else
			lineItemAdapter.notifyDataSetChanged();

	}

	private boolean validateAllFields() {
		boolean result = true;

		for (MyValidationListener validator : validators) {
			// Stops at the first failing field, so only one error is shown; for example, with
			// reference and product code both empty, the reference error appears and quantity is
			// not checked.
			result &= validator.validate();

			if (result == false)
				return result;
		}

		return result;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (presenter == null) {
			// Recreated by the system (after a rotation, say) without setPol and setPresenter:
			// the dialog closes instead of showing.
			setShowsDialog(false);
			dismissAllowingStateLoss();
			return null;
		}
		View container = getActivity().getLayoutInflater().inflate(R.layout.dialog_edit_purchase_order_line, null);
		binding = DataBindingUtil.bind(container);
		binding.setHandlers(this);

		// No line was passed in, so the dialog adds a new one.
		if (pol == null) {
			createNewPurchaseOrderLine();
		}

		binding.setPol(pol);
		binding.setPresenter(presenter);

		setupTitle();
		setupNewOrEdit();
		setupValidators();
		setupDialog(container);
		setupPartReferenceAdapter();
		populateAutoCompleteAdapters();

		// The host must be a PurchaseOrderEditActivity; its adapter is the list that saves update.
		lineItemAdapter = ((PurchaseOrderEditActivity) getActivity()).getAdapter();

		return dialog;
	}

	public void setPol(PurchaseOrderLine pol) {
		this.pol = pol;
	}

	public void setPresenter(PurchaseOrderEditPresenter presenter) {
		this.presenter = presenter;
	}

	private String getPartDescription(String partReference) {
		return getPartDescription(presenter.getProductCodeFromReference(partReference), presenter.getPartNumberFromReference(partReference));
	}

}
