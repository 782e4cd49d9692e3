/*
 * Shows work orders as a swipe-to-delete list, filtered by a status switch and a search text. The
 * presenter pushes the full list into itemList, and each filter change rebuilds filteredItemList
 * from it; the adapter renders filteredItemList directly, so that list is cleared and refilled in
 * place. A left swipe records the row position and opens a confirmation dialog, whose answer
 * reaches onUserResponded. Data loads in onStart, after onCreateView has built the list and
 * applied the host activity's switch state.
 */
package com.evtanor.ldsmobile.ui.workorder;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.WorkOrder;
import com.evtanor.ldsmobile.databinding.FragmentWorkOrdersBinding;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.SimpleDialog;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Fragment used for displaying the list of work orders.
 */
public class WorkOrdersFragment extends BaseFragment implements WorkOrdersMvpView, SimpleDialog.SimpleDialogListener
{
    private static final Logger LOG = LoggerFactory.getLogger(WorkOrdersFragment.class.getSimpleName());

    /**
     * Created and attached in onCreateView, so it exists before onStart asks it to load.
     */
    public WorkOrdersPresenter presenter;

    private FragmentWorkOrdersBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private View view;

    private WorkOrderItemAdapter adapter;

    /**
     * The latest unfiltered presenter result; the filters read from it and never change it.
     */
    private List<WorkOrder> itemList = new ArrayList<>();

    private List<WorkOrder> filteredItemList = new ArrayList<>();

    private EntityStatus switchStatus = EntityStatus.Ongoing;

    /**
     * Null until a search text is given; null and the empty string both mean no text filter.
     */
    private String filterCriteria;

    // Position of the swiped item awaiting delete confirmation
    private Integer positionToDelete = null;


    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        presenter  = new WorkOrdersPresenter();
        presenter.attachView(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_work_orders, container, false);
        view = binding.getRoot();
        binding.setHandlers(this);

        // The adapter must exist before the swipe helper attaches to the same RecyclerView.
        setupRecycle();
        deleteOnSwipeSetup();

        // Set the intended ripple color.
        binding.fab.setRippleColor(Utils.getColor(R.color.accentColor));
        // The host must be a MainActivity, and its switch state must be an EntityStatus name,
        // because valueOf throws on anything else. On first creation itemList is still empty, so
        // this only records the status.
        MainActivity mainActivity = (MainActivity) getActivity();
        String switchState = mainActivity.getClosedOrdersSwitchState();
        updateListBasedOnSwitchState(switchState);


        return view;
    }


    @Override
    public void onStart()
    {
        super.onStart();
        // Reloads each time the fragment becomes visible, so returning from the edit screen shows
        // current data.
        presenter.loadWorkOrders();
    }

    @Override
    public void onResume()
    {
        super.onResume();
    }

    @Override
    public void onStop()
    {
        super.onStop();
    }

    public void onClickFAB(View view)
    {
        // No work order number extra is added, unlike the row click in the adapter.
        Intent intent = new Intent(getActivity(), WorkOrderEditActivity.class);
        startActivity(intent);
    }

    //region RecycleView implementation

    private void deleteOnSwipeSetup()
    {
        // No drag directions and only left swipes are enabled; with onMove returning false, rows
        // cannot be reordered.
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                LOG.info("Remove at position " + viewHolder.getAdapterPosition());
                // The adapter renders filteredItemList, so this index picks the same item here and
                // later in onUserResponded. The swiped row stays out of view until that answer
                // either reloads the list or rebinds the row.
                positionToDelete = viewHolder.getAdapterPosition();
                WorkOrder itemToDelete = filteredItemList.get(viewHolder.getAdapterPosition());
                SimpleDialog simpleDialog = new SimpleDialog(WorkOrdersFragment.this);
                simpleDialog.showSimpleDialog(getActivity(),
                        getString(R.string.deleteWorkOrderTitle),
                        getString(R.string.deleteWorkOrderBody, itemToDelete.getWorkOrderNo()));
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        itemTouchHelper.attachToRecyclerView(binding.recycle);
    }

    private void setupRecycle()
    {
        binding.recycle.setHasFixedSize(true);

        // use a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        LinearLayoutManager mLayoutManager = (LinearLayoutManager) layoutManager;
        binding.recycle.setLayoutManager(mLayoutManager);
        // The 2 px bottom offset leaves a gap under each row, and the divider decoration paints
        // from each row's bottom edge into that gap.
        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        binding.recycle.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_recycler));

        // specify an adapter
        adapter = new WorkOrderItemAdapter(filteredItemList);
        binding.recycle.setAdapter(adapter);
    }

    // Posts the adapter notification to the UI thread.
    private void updateAdapterOnUiThread()
    {
        // Posting lets presenter callbacks arrive from any thread; the notification runs after the
        // current main-thread message.
        view.post(() -> {
            notifyAdapterChanged();
        });
    }

    private void notifyAdapterChanged()
    {
        adapter.notifyDataSetChanged();
    }

    //endregion

    //region MVP View implementation

    @Override
    public void showWorkOrders(List<WorkOrder> workOrders)
    {
        // Refilled in place, then the current filter is reapplied, so a reload keeps the active
        // status and search text.
        itemList.clear();
        itemList.addAll(workOrders);

        updateListBasedOnFilterCriteria(filterCriteria);
        updateAdapterOnUiThread();
    }

    @Override
    public void showError(String message)
    {
        QuickInfo.error(binding.fab, message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showSuccessInfo(String message)
    {
        QuickInfo.success(binding.fab, message, Snackbar.LENGTH_LONG);
    }

    //endregion

    //region Events Implementation

    @Override
    public void updateListBasedOnSwitchState(String switchStatus)
    {
        // The stored search text is kept; only the status part of the filter changes.
        this.switchStatus = EntityStatus.valueOf(switchStatus);
        updateListBasedOnFilterCriteria(filterCriteria);
    }

    @Override
    public void updateListBasedOnFilterCriteria(String criteria)
    {
        this.filterCriteria = criteria;

        // Without search text, Ready also includes Sync_Error. With search text, status must equal
        // switchStatus or match that same rule.
        if(criteria == null || criteria.equals(""))
        {
            Predicate<WorkOrder> filterPredicate = workOrder -> matchesSwitchStatus(workOrder);
            filteredItemList.clear();
            // Collections2.filter returns a live view of itemList, and addAll copies the matches
            // as they stand now. With the switch on Ready and orders in Ready, Sync_Error and
            // Ongoing, the first two are shown.
            filteredItemList.addAll(Collections2.filter(itemList, filterPredicate));
        }
        else
        {
            Predicate<WorkOrder> filterPredicate = workOrder -> matchesCriteria(criteria, workOrder);
            filteredItemList.clear();
            filteredItemList.addAll(Collections2.filter(itemList, filterPredicate));
        }

        updateAdapterOnUiThread();
    }

    private boolean matchesSwitchStatus(WorkOrder workOrder)
    {
        if (EntityStatus.Ready.equals(switchStatus))
        {
            // The Ready view also shows work orders that failed to sync
            return EntityStatus.Ready.name().equals(workOrder.getStatus())
                    || EntityStatus.Sync_Error.name().equals(workOrder.getStatus());
        }
        else if (EntityStatus.Ongoing.equals(switchStatus))
        {
            return EntityStatus.Ongoing.name().equals(workOrder.getStatus());
        }
        // Any other switch value matches nothing here.
        return false;
    }

    private boolean matchesCriteria(String criteria, WorkOrder workOrder)
    {
        // Three strings are searched: the formatted chassis, the customer ID and the work order
        // number as decimal text; BaseFragment.checkMatchingCriteria decides how the text matches
        // them.
        ArrayList<String> searchableFields = new ArrayList<>();
        searchableFields.add(Utils.formatChassis(workOrder.getChassisSeries(), workOrder.getChassisNumber()));
        searchableFields.add(workOrder.getCustomerID());
        searchableFields.add(String.valueOf(workOrder.getWorkOrderNo()));
        // The status test also accepts an exact match with switchStatus, so a switch on Sync_Error
        // shows failed orders when text is entered, but none without text.
        return (workOrder.getStatus().equals(switchStatus.name()) || matchesSwitchStatus(workOrder))
                && BaseFragment.checkMatchingCriteria(searchableFields, criteria);
    }

    @Override
    public void onUserResponded(boolean yesButtonPressed)
    {
        if(yesButtonPressed)
        {
            // Proceed with deletion
            WorkOrder itemToDelete = filteredItemList.get(positionToDelete);
            // The presenter reloads the list after the attempt, whether or not the order was
            // deleted, and the reload redraws the swiped row.
            presenter.deleteWorkOrder(itemToDelete);

        }
        else
        {
            // Restore the swiped item in the list
            adapter.notifyItemChanged(positionToDelete);
        }
    }

    //endregion
}
