/*
 * Edits one purchase order: its order class header field and a swipeable list of order lines, with
 * all data work delegated to PurchaseOrderEditPresenter. The intent extra picks the order; a
 * number of 0, or no extra at all, creates a new draft. A MyValidationListener checks the order
 * class field on IME Done/Next and when focus is lost. The close-order menu item runs header and
 * line validation before closing the order. A left swipe opens a confirmation dialog whose answer
 * returns through onUserResponded, using positionToDelete. Every onPause saves the order through
 * the presenter.
 */
package com.evtanor.ldsmobile.ui.purchaseorder.edit;

import android.os.Bundle;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.model.OrderClass;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.databinding.ActivityPurchaseOrderEditBinding;
import com.evtanor.ldsmobile.ui.base.BaseActivity;
import com.evtanor.ldsmobile.ui.helper.TextWatcherAfterAdapter;
import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrderViewModel;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.SimpleDialog;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class PurchaseOrderEditActivity extends BaseActivity implements
		PurchaseOrderEditMvpView, SimpleDialog.SimpleDialogListener {

	private ActivityPurchaseOrderEditBinding binding;
	private RecyclerView.LayoutManager layoutManager;
	private PurchaseOrderLineItemAdapter adapter;
	private ArrayAdapter<String> orderClassAdapter;

	private List<PurchaseOrderLine> itemList = new ArrayList<>();
	private List<String> orderClassList = new ArrayList<>();
	private List<MyValidationListener> validators = new ArrayList<>();
	private MenuItem closeOrderItem;
	/**
	 * Set in onSwiped and read in onUserResponded. It is null until the first swipe, and unboxing
	 * it before then would throw.
	 */
	public Integer positionToDelete = null;
	private PurchaseOrderViewModel purchaseOrder;
	private Long purchaseOrderNo;
	private PurchaseOrderEditPresenter presenter;


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The order of these steps matters. loadPurchaseOrder needs the presenter. Every later
		// step reads binding, which setupBinding creates. populateAutoCompleteLists fills the
		// adapter that setupOrderClassAdapter creates.
		setupPresenter();
		loadPurchaseOrder(presenter);
		presenter.setCurrentPurchaseOrder(purchaseOrder);
		setupBinding(purchaseOrder);
		setupToolbar(purchaseOrder);
		setupOrderClassAdapter();
		populateAutoCompleteLists();
		setupValidators(binding.orderClass);
		setupFAB();
		setupRecycle(purchaseOrder);
		setupDeleteOnSwipe(binding.recycle);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.purchase_order_edit, menu);
		closeOrderItem = menu.findItem(R.id.closeOrder);
		// Ready orders get a disabled close item, dimmed to alpha 80 of 255, with an empty title.
		// invalidateOptionsMenu after a close re-runs this check.
		if (purchaseOrder.getStatus().equals(EntityStatus.Ready.name())) {
			closeOrderItem.setEnabled(false);
			closeOrderItem.getIcon().setAlpha(80);
			closeOrderItem.setTitle("");
		} else {
			closeOrderItem.setEnabled(true);
			closeOrderItem.getIcon().setAlpha(255);
			closeOrderItem.setTitle(R.string.ordersReadySwitchOnLabel);
		}
		closeOrderItem.setOnMenuItemClickListener(item -> {
			// The && short-circuits, so order lines are checked only when the header passes, and
			// at most one error snackbar appears. Returning false leaves the click unconsumed for
			// normal menu handling.
			if (item.getItemId() == closeOrderItem.getItemId() &&
					validateHeaderFields() && validateOrderLines()) {
				presenter.closePurchaseOrder(purchaseOrder);
				QuickInfo.success(binding.fab, getString(R.string.orderReady), Snackbar.LENGTH_LONG);
				invalidateOptionsMenu();
			}
			return false;
		});

		return true;
	}

	@Override
	public void onPause() {
		super.onPause();
		// The order is saved on every pause, not just on an explicit close.
		presenter.updatePurchaseOrder(purchaseOrder);
	}

	@Override
	public void onUserResponded(boolean delete) {
		if (delete) {
			// The line is fetched before the adapter removes it, so the presenter and the message
			// still have it afterwards.
			PurchaseOrderLine line = itemList.get(positionToDelete);
			adapter.remove(positionToDelete);
			presenter.deleteLineFromPurchaseOrder(line);
			QuickInfo.success(binding.fab, getString(R.string.purchaseOrderLineDeleted,
					presenter.getPartReference(line.getProductCode(), line.getPartNumber())),
					QuickInfo.EVEN_LONGER);
		} else {
			// On cancel, the swiped row is redrawn back in place.
			adapter.notifyItemChanged(positionToDelete);
		}
	}

	@Override
	public void refreshOrderLines(List<PurchaseOrderLine> lines) {
		// itemList is changed in place rather than replaced, because it is the list given to the
		// adapter in setupRecycle. onSwiped and onUserResponded also index into it.
		itemList.clear();
		itemList.addAll(lines);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void undoDelete(PurchaseOrderLine pol) {
		// The snackbar's undo action adds the same line back through the presenter.
		QuickInfo.successWithUndo(binding.fab, getString(R.string.purchaseOrderLineDeleted,
				PartDataManager.get().getPartReference(pol.getProductCode(), pol.getPartNumber())),
				QuickInfo.EVEN_LONGER,
				view -> presenter.addLineToPurchaseOrder(pol));
	}

	@Override
	public void showError(String error) {
		QuickInfo.error(binding.fab, error, Snackbar.LENGTH_SHORT);
	}

	/**
	 * One instance serves one text field. It reacts to IME Done/Next, to losing focus, and to the
	 * field being emptied.
	 */
	public class MyValidationListener extends TextWatcherAfterAdapter
			implements TextView.OnEditorActionListener, View.OnFocusChangeListener {
		private TextView textView;

		public MyValidationListener(TextView textView) {
			this.textView = textView;
		}

		@Override
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_DONE
					|| actionId == EditorInfo.IME_ACTION_NEXT) {
				// Returns true when the value is invalid. That marks the action handled, so the
				// default Done/Next behaviour is skipped and the user stays on the field.
				boolean valid = validate();
				return !valid;
			}
			return false;
		}

		public boolean validate() {
			String textValue = textView.getText().toString();
			String errorMessage = null;
			// Only the order class field has a rule; any other id passes. The presenter returns
			// null for a valid value and an error message otherwise.
			switch (textView.getId()) {
				case R.id.orderClass:
					errorMessage = presenter.validateOrderClass(textValue);
					break;
				default:
					break;
			}
			if (errorMessage != null) {
				QuickInfo.error(binding.fab, errorMessage, Snackbar.LENGTH_LONG);
				return false;
			}
			return true;
		}

		@Override
		public void onFocusChange(View v, final boolean hasFocus) {
			// Losing focus triggers validation. Gaining focus on the order class field opens its
			// suggestion dropdown.
			if (!hasFocus) validate();
			if (hasFocus) {
				switch (v.getId()) {
					case R.id.orderClass:
						((AutoCompleteTextView) v).showDropDown();
						break;
					default:
						break;
				}
			}
		}

		void showDropDownList() {
				((AutoCompleteTextView) textView).showDropDown();
		}

		@Override
		public void afterTextChanged(Editable s) {
			// When the field is cleared, the dropdown is reopened 100 ms later through the view's
			// message queue rather than inside the text-change callback.
			if (s.length() == 0){
				switch (textView.getId()) {
					case R.id.orderClass:
						textView.postDelayed(() -> showDropDownList(), 100);
						break;
					default:
						break;
				}
			}
		}
	}

	private void loadPurchaseOrder(PurchaseOrderEditPresenter presenter) {
		// A missing extra gives the default 0, which is treated like an explicit 0 and creates a
		// new draft.
		purchaseOrderNo = getIntent()
				.getLongExtra("extras_purchase_order_number", 0);
		if (purchaseOrderNo == 0L) {
			this.purchaseOrder = presenter.createNewDraftPurchaseOrder();
		} else {
			this.purchaseOrder = presenter.getPurchaseOrder(purchaseOrderNo);
		}
	}

	private void setupPresenter() {
		presenter = new PurchaseOrderEditPresenter();
        presenter.attachView(this);
    }

	private void setupToolbar(PurchaseOrderViewModel order) {
		// The title shows the order number when there is one, and the new-order text when the
		// number is null.
		String title = (order.getPurchaseOrderNo() != null) ?
				getString(R.string.orderNoWithValue, purchaseOrder.getPurchaseOrderNo()) :
				getString(R.string.newPurchaseOrder);
		super.setupToolbar(binding.toolbar, binding.collapsingToolbar, title);
	}

	private void setupBinding(PurchaseOrderViewModel purchaseOrder) {
		// The layout is inflated through data binding. The layout receives this activity as
		// handlers and the view model as po.
		binding = DataBindingUtil.setContentView(this,
				R.layout.activity_purchase_order_edit, null);
		binding.setHandlers(this);
		binding.setPo(purchaseOrder);
	}

	private void setupFAB() {
		binding.fab
				.setRippleColor(Utils.getColor(R.color.accentColor));
	}

	private void setupOrderClassAdapter() {
		orderClassAdapter = new ArrayAdapter<>(this,
				R.layout.spinner_dropdown_item, orderClassList);
		binding.orderClass.setAdapter(orderClassAdapter);
		binding.orderClass
				.setOnItemClickListener((parent, view, position, id) -> {
					// Only the text before the first space of the chosen entry goes into the
					// field. For example, "A1 Standard" becomes "A1".
					binding.orderClass
							.setText(orderClassAdapter.getItem(position)
									.split(" ")[0]);
				});
	}

	private void populateAutoCompleteLists() {
		if (orderClassList != null) {
			// The adapter is cleared, then refilled with the toString of each order class from the
			// presenter.
			orderClassAdapter.clear();
			for (OrderClass oc : presenter
					.getOrderClasses()) {
				orderClassAdapter.add(oc.toString());
			}
		}
	}

	private void setupValidators(TextView textView) {
		// The same listener is registered for editor actions, focus changes and text changes. It
		// is also kept in validators for validateHeaderFields.
		MyValidationListener validationListener = new MyValidationListener(
				textView);
		validators.add(validationListener);
		textView.setOnEditorActionListener(validationListener);
		textView.setOnFocusChangeListener(validationListener);
		textView.addTextChangedListener(validationListener);
	}

	private boolean validateHeaderFields() {
		boolean valid = true;
		// The loop stops at the first failing field, so only one error snackbar is shown.
		for (MyValidationListener v : validators) {
			valid &= v.validate();
			if (!valid) break;
		}

		return valid;
	}

	private boolean validateOrderLines() {
		// At least one order line is required. The count comes from the RecyclerView's adapter.
		boolean valid = binding.recycle.getAdapter()
				.getItemCount() > 0;
		if (!valid) QuickInfo.error(binding.fab, getString(R.string.noOrderLines), Snackbar.LENGTH_LONG);
		return valid;
	}

	private void setupRecycle(PurchaseOrderViewModel purchaseOrder) {
		binding.recycle.setHasFixedSize(true);
		layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
		binding.recycle.setLayoutManager(layoutManager);
		binding.recycle.addItemDecoration(
				new VerticalSpaceItemDecoration(2));
		binding.recycle.addItemDecoration(
				new DividerItemDecoration(this, R.drawable.divider_recycler));
		// A null line list is treated as an empty one.
		if (purchaseOrder.getLines() != null) {
			itemList.addAll(purchaseOrder.getLines());
		}
		adapter = new PurchaseOrderLineItemAdapter(itemList);
		adapter.setPresenter(presenter);
		binding.recycle.setAdapter(adapter);
	}

	private void setupDeleteOnSwipe(RecyclerView recycleView) {
		// Drag flags 0 and swipe LEFT allow only a left swipe; onMove returning false disables
		// reordering.
		ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
			@Override
			public boolean onMove(RecyclerView recyclerView,
								  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
				return false;
			}

			@Override
			public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
				// Remember the swiped line and ask for confirmation before deleting it
				int position = viewHolder.getAdapterPosition();
				PurchaseOrderLine poline = itemList.get(position);
				positionToDelete = position;
				// The presenter decides whether this line may be deleted. Only then is
				// confirmation asked for.
				if (presenter.canBeDeleted(poline)) {
					SimpleDialog sd = new SimpleDialog(
							PurchaseOrderEditActivity.this);
					sd.showSimpleDialog(PurchaseOrderEditActivity.this,
							getString(R.string.deletePurchaseOrderLineTitle),
							getString(R.string.deletePurchaseOrderLineBody,
									presenter.getPartReference(poline.getProductCode(),
											poline.getPartNumber())));
				} else {
					// A line that cannot be deleted is redrawn back into place.
					adapter.notifyItemChanged(position);
				}
			}
		};
		ItemTouchHelper sh = new ItemTouchHelper(simpleItemTouchCallback);
		sh.attachToRecyclerView(recycleView);
	}

	public void onClickFAB(View view) {
		if (validateHeaderFields()) {
			// Focus is moved off the header field before the line dialog opens, but only after the
			// header has passed validation.
			binding.focusableLayout.requestFocus();
			PurchaseOrderEditLineDialogFragment dialog = new PurchaseOrderEditLineDialogFragment();
			dialog.setPol(null);
			dialog.setPresenter(presenter);
			dialog.show(getFragmentManager(), "orderline");
		}
	}

	@Override
	public String getNewPartMessage() {
		return getString(R.string.thisIsANewPart);
	}

	public PurchaseOrderLineItemAdapter getAdapter() {
		return adapter;
	}
}
