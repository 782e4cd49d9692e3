/*
 * Screen for creating or editing one work order and its lines. A WorkOrderEditPresenter owns the
 * work order, which wo() reads back and the data binding displays. The activity passes user
 * actions to the presenter and is redrawn through refreshOrderLines, showError and undoDelete.
 * Header fields are checked by validation listeners before a line is added or the order is closed.
 * Lines are shown sorted, with a header row inserted for each job, and swiping a line left asks
 * for confirmation whose answer returns through onUserResponded.
 */
package com.evtanor.ldsmobile.ui.workorder.edit;

import androidx.collection.LongSparseArray;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.AdapterView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;
import com.evtanor.ldsmobile.data.model.Vehicle;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.databinding.ActivityWorkOrderEditBinding;
import com.evtanor.ldsmobile.ui.base.BaseActivity;
import com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.SimpleDialog;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class WorkOrderEditActivity extends BaseActivity implements WorkOrderEditMvpView, SimpleDialog.SimpleDialogListener {
    private static final Logger LOG = LoggerFactory.getLogger(WorkOrderEditActivity.class.getSimpleName());
    private ActivityWorkOrderEditBinding binding;
    private WorkOrderEditPresenter presenter;
    private Long workOrderNo;
    private List<WorkOrderLine> itemList = new ArrayList<>();
    private WorkOrderLineItemAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * One listener per validated field, in the order chassis, engine hours, mileage;
     * validateHeaderFields walks them in this order.
     */
    private List<MyValidationListener> validators = new ArrayList<>();
    /**
     * Set by the swipe callback and read by onUserResponded, so both refer to the same row once
     * the dialog is answered.
     */
    private Integer positionToDelete = null;
    private MenuItem closeOrderItem;

    private void loadWorkOrder(WorkOrderEditPresenter presenter) {
        Intent intent = getIntent();

        // A missing extra yields the default 0, which starts a new draft instead of loading an
        // existing order.
        this.workOrderNo = intent.getLongExtra("extras_work_order_number", 0L);
        if (workOrderNo == 0L) {
            presenter.createNewDraftWorkOrder();
        } else {
            presenter.getWorkOrder(workOrderNo);
        }
    }

    /**
     * With dependencyChanged false this does nothing. With true it replaces the work order's
     * vehicle with a new one carrying only the make code, then calls copyFromVehicle.
     */
    private void populateAutoCompleteLists(WorkOrderViewModel workOrder, boolean dependencyChanged) {
        if (dependencyChanged) {
            Vehicle vehicle = new Vehicle();
            vehicle.setMakeCode(workOrder.getMakeCode());
            workOrder.setVehicle(vehicle);
            workOrder.copyFromVehicle();
        }
    }

    public void onClickFAB(View v) {
        if (validateHeaderFields()) {
            // Moves focus off the header fields before the line dialog opens.
            binding.focusableLayout.requestFocus();

            WorkOrderEditLineDialogFragment workOrderEditLineFragment = new WorkOrderEditLineDialogFragment();
            workOrderEditLineFragment.setWol(null);
            workOrderEditLineFragment.setPresenter(presenter);
            // The last entry of itemList is a real line, never a header, because each header is
            // followed by its first line; that line's job and payment code preset the new line.
            if (itemList.size() > 0) {
                workOrderEditLineFragment.setLastJobId(itemList.get(itemList.size() - 1).getJobId());
                workOrderEditLineFragment.setLastPaymentCode(itemList.get(itemList.size() - 1).getPaymentCode());
            }
            workOrderEditLineFragment.show(getFragmentManager(), "orderline");
        }
    }

    @Override
    public void showError(String errorString) {
        QuickInfo.error(binding.fab, errorString, Snackbar.LENGTH_SHORT);
    }

    /**
     * Keyed by job id, so each job appears once. Header rows carry the same job id and description
     * as their lines, so they add no new keys.
     */
    public LongSparseArray<String> getJobDescriptions() {
        LongSparseArray<String> jobDescriptions = new LongSparseArray<>();
        for (WorkOrderLine workOrderLine : itemList) {
            jobDescriptions.put(workOrderLine.getJobId(),workOrderLine.getJobDescription());
        }
        return jobDescriptions;
    }

    @Override
    public void refreshOrderLines(List<WorkOrderLine> orderLines) {
        // itemList is the list handed to the adapter in setupRecycle, so it is cleared and
        // refilled in place rather than replaced.
        itemList.clear();
        itemList.addAll(sectionifyItemList(orderLines));
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // the presenter is set up first, it prepares the work order
        setupPresenter();
        loadWorkOrder(presenter);
        // wo() reads from the presenter, so this and every later step relies on setupPresenter and
        // loadWorkOrder having run. The content view set here must also exist before the chassis
        // view, validators and recycler are looked up.
        setupBinding(wo());
        setupToolbar(wo());
        setupChassisAdapter();
        // Passes false, so this call leaves the work order unchanged.
        populateAutoCompleteLists(wo(), false);
        setupValidators();
        setupFAB();
        setupRecycle(wo());
        setupDeleteOnSwipe(binding.recycle);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.work_order_edit, menu);

        closeOrderItem = menu.findItem(R.id.closeOrder);
        // A work order already in Ready status gets a disabled, faded close item with no title.
        if (wo().getStatus().equals(EntityStatus.Ready.name())) {
            closeOrderItem.setEnabled(false); // toggles off
            closeOrderItem.getIcon().setAlpha(80);
            closeOrderItem.setTitle("");
        } else {
            closeOrderItem.setEnabled(true); // toggles on
            closeOrderItem.getIcon().setAlpha(255);
            closeOrderItem.setTitle(R.string.ordersReadySwitchOnLabel);
        }

        closeOrderItem.setOnMenuItemClickListener(
                new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        if (item.getItemId() == closeOrderItem.getItemId()) {
                            if (validateHeaderFields() && validateOrderLines()) {
                                presenter.closeWorkOrder(wo());
                                QuickInfo.success(binding.fab, getString(R.string.orderReady), Snackbar.LENGTH_LONG);
                                // Rebuilds the menu so the status check above runs again against
                                // the updated order.
                                invalidateOptionsMenu();
                            }
                        }
                        // Returning false lets the click carry on to the normal menu handling as
                        // well.
                        return false;
                    }
                });

        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Saves the work order before the view is detached. onResume attaches it again, on top of
        // the attach already done in onCreate.
        presenter.updateWorkOrder();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void undoDelete(WorkOrderLine line) {
        // The undo action hands the deleted line back to the presenter to be added again.
        QuickInfo.successWithUndo(binding.fab, getString(R.string.workOrderLineDeleted, line.getLineKey()), QuickInfo.EVEN_LONGER, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.addOrUpdateLineToWorkOrder(line);
            }
        });
    }

    // SimpleDialog delegate
    @Override
    public void onUserResponded(boolean decision) {
        if (decision) {
            // positionToDelete comes from the last swipe. Declining redraws that row so it slides
            // back into place.
            WorkOrderLine workOrderLine = itemList.get(positionToDelete);
            presenter.deleteLineFromWorkOrder(workOrderLine);
            QuickInfo.success(binding.fab, getString(R.string.workOrderLineDeleted, workOrderLine.getLineKey()), QuickInfo.EVEN_LONGER);
        } else {
            adapter.notifyItemChanged(positionToDelete);
        }
    }

    public class MyValidationListener implements TextView.OnEditorActionListener, View.OnFocusChangeListener {
        private TextView tv;

        public MyValidationListener(TextView tv) {
            this.tv = tv;
        }

        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
            // Finishing an edit of the make code resets the vehicle to one holding only that make.
            if (view.getId() == R.id.makeCode) {
                populateAutoCompleteLists(wo(), true);
            }
            // Returning true on a failed Done or Next consumes the action, so focus does not move
            // past the invalid field.
            if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_NEXT) {
                if (!validate()) {
                    return true;
                }
            }
            return false;
        }

        @Override
        public void onFocusChange(View v, boolean hasFocus) {
            // Losing focus also validates, but a failure only shows an error message and does not
            // keep the focus.
            if (!hasFocus) {
                validate();
            }
        }

        public boolean validate() {
            String value = tv.getText().toString();
            String msg = null;

            // Views other than these three leave msg null and pass validation.
            switch (tv.getId()) {
                case R.id.chassisId: msg = presenter.validateChassisId(value); break;
                case R.id.engineHours: msg = presenter.validateEngineHours(value, wo().getVehicle()); break;
                case R.id.mileage: msg = presenter.validateMileage(value, wo().getVehicle()); break;
            }

            if (msg != null) {
                QuickInfo.error(binding.fab, msg, Snackbar.LENGTH_LONG);
                return false;
            }
            return true;
        }
    }

    private void setupBinding(WorkOrderViewModel workOrder) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_work_order_edit, null);

        // add click handlers if any
        binding.setHandlers(this);

        binding.setWo(workOrder);
    }

    private void setupToolbar(WorkOrderViewModel workOrder) {
        // A new order has no number yet and gets the generic title.
        String title = workOrder.getWorkOrderNo() != null ? getString(R.string.orderNoWithValue, String.valueOf(wo().getWorkOrderNo())) : getString(R.string.newWorkOrder);
        super.setupToolbar(binding.toolbar, binding.collapsingToolbar, title);
    }

    private void setupPresenter() {
        presenter = new WorkOrderEditPresenter();
        presenter.attachView(this);
    }

    private void setupChassisAdapter() {
        DelayAutoCompleteTextView chassisId = (DelayAutoCompleteTextView) findViewById(R.id.chassisId);
        // Suggestions start only after three characters have been typed.
        chassisId.setThreshold(3);
        chassisId.setAdapter(new VehicleAutoCompleteAdapter(this, presenter));
        chassisId.setLoadingIndicator((ProgressBar) findViewById(R.id.chassisId_loading_indicator));
        chassisId.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // triggered when a dropdown item from the adapter is selected
                VehicleViewDto vehicleView = (VehicleViewDto) parent.getItemAtPosition(position);
                WorkOrderViewModel workOrder = wo();
                workOrder.setVehicle(vehicleView.getVehicle());
                workOrder.setCustomerName(vehicleView.getCustomerName());
                workOrder.copyFromVehicle();
            }
        });
    }

    private void setupValidators() {
        setupValidators(binding.chassisId);
        setupValidators(binding.engineHours);
        setupValidators(binding.mileage);
    }

    private void setupValidators(TextView tv) {
        // The same listener handles both Done or Next and loss of focus for this field.
        validators.add(new MyValidationListener(tv));
        tv.setOnEditorActionListener(validators.get(validators.size() - 1));
        tv.setOnFocusChangeListener(validators.get(validators.size() - 1));
    }

    private void setupFAB() {
        binding.fab.setRippleColor(Utils.getColor(R.color.accentColor));
    }

    private void setupRecycle(WorkOrderViewModel workOrder) {
        binding.recycle.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recycle.setLayoutManager(layoutManager);

        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        binding.recycle.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_recycler));

        // Null lines leave itemList empty; the adapter still receives the list so later refreshes
        // can fill it.
        if (workOrder.getLines() != null) {
            itemList.addAll(sectionifyItemList(workOrder.getLines()));
        }

        adapter = new WorkOrderLineItemAdapter(itemList);
        adapter.setPresenter(presenter);
        binding.recycle.setAdapter(adapter);
    }

    private void setupDeleteOnSwipe(RecyclerView recycle) {
        // Only left swipes are enabled and no drag directions are given, which onMove also
        // refuses.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                // Row is swiped from recycler view
                LOG.info(new StringBuilder().append("Remove at position ").append(viewHolder.getAdapterPosition()).toString());
                WorkOrderLine workOrderLine = itemList.get(viewHolder.getAdapterPosition());
                positionToDelete = viewHolder.getAdapterPosition();
                // Header rows and lines the presenter refuses to delete are just redrawn, so the
                // swiped row returns without a dialog.
                if (!presenter.canBeDeleted(workOrderLine) || presenter.lineIsAHeader(workOrderLine)) {
                    adapter.notifyItemChanged(viewHolder.getAdapterPosition());
                } else {
                    // ask for confirmation, the answer arrives in onUserResponded
                    SimpleDialog dialog = new SimpleDialog(WorkOrderEditActivity.this);
                    dialog.showSimpleDialog(WorkOrderEditActivity.this, getString(R.string.deleteWorkOrderLineTitle), getString(R.string.deleteWorkOrderLineBody, workOrderLine.getLineTypeValue()));
                }
            }

            @Override
            public boolean onMove(RecyclerView recyclerView,
                                  RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(recycle);
    }

    private boolean validateHeaderFields() {
        boolean result = true;
        for (MyValidationListener validator : validators) {
            // Stops at the first failing field, so only one error message is shown.
            result &= validator.validate();
            if (!result) {
                break;
            }
        }
        return result;
    }

    private boolean validateOrderLines() {
        // The count includes header rows, but headers only exist alongside real lines, so it is
        // positive exactly when at least one line exists.
        boolean result = binding.recycle.getAdapter().getItemCount() > 0;
        if (!result) {
            QuickInfo.error(binding.fab, getString(R.string.noOrderLines), Snackbar.LENGTH_LONG);
        }
        return result;
    }

    // sorts the lines and inserts a header line before each new job
    private List<WorkOrderLine> sectionifyItemList(List<WorkOrderLine> orderLines) {
        // Sorts the caller's list in place before grouping.
        Collections.sort(orderLines);
        List<WorkOrderLine> sectionifiedList = new ArrayList<>();
        for (int i = 0; i < orderLines.size(); i++) {
            // A header is added whenever a line's job id differs from the previous one. For
            // example, sorted job ids 1, 1, 2 give header 1, line, line, header 2, line.
            if (i == 0 || (i > 0 && orderLines.get(i).getJobId() != orderLines.get(i - 1).getJobId())) {
                WorkOrderLine headerLine = new WorkOrderLine();
                headerLine.setJobId(orderLines.get(i).getJobId());
                headerLine.setJobDescription(orderLines.get(i).getJobDescription());
                headerLine.setHeaderLine(true);
                sectionifiedList.add(headerLine);
                sectionifiedList.add(orderLines.get(i));
            } else {
                WorkOrderLine orderLine = orderLines.get(i);
                orderLine.setHeaderLine(false);
                sectionifiedList.add(orderLine);
            }
        }
        return sectionifiedList;
    }

    private WorkOrderViewModel wo() {
        // Always reads the presenter's current work order, so changes made there are seen without
        // a copy kept here.
        return presenter.getCurrentWorkOrder();
    }
}
