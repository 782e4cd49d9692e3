/*
 * Lists purchase orders for the status chosen by the main activity's switch, narrows them by a
 * text filter on order class and number, and deletes an order after a left swipe and a
 * confirmation dialog. The presenter pushes orders into itemList through showPurchaseOrders, and
 * every filter pass rebuilds filteredItemList in place; that is the list the adapter renders and
 * the swipe handler indexes. A swipe stores its row in positionToDelete, and onUserResponded then
 * either asks the presenter to delete that order or redraws the row. Orders reload in onStart, and
 * the FAB opens an empty editor.
 */
package com.evtanor.ldsmobile.ui.purchaseorder;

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
import com.google.common.collect.Collections2;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.PurchaseOrder;
import com.evtanor.ldsmobile.databinding.FragmentPurchaseOrdersBinding;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.SimpleDialog;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PurchaseOrdersFragment extends BaseFragment implements PurchaseOrdersMvpView,
        SimpleDialog.SimpleDialogListener {

    private static final Logger LOG = LoggerFactory.getLogger("PurchaseOrdersFragment");

    private RecyclerView.LayoutManager layoutManager;
    private PurchaseOrderItemAdapter adapter;

    /**
     * itemList holds every order from the presenter, and filteredItemList holds the subset shown;
     * the adapter references the filtered list, so it must keep the same instance.
     */
    private List<PurchaseOrder> itemList = new ArrayList<>();
    private List<PurchaseOrder> filteredItemList = new ArrayList<>();

    public PurchaseOrdersPresenter presenter;

    private String filterCriteria;

    /**
     * Only orders whose status text equals this constant's name are shown, on both the filtered
     * and the unfiltered path.
     */
    private EntityStatus switchStatus = EntityStatus.Ongoing;

    private FragmentPurchaseOrdersBinding binding;

    private View view;

    /**
     * Set by onSwiped and read by onUserResponded; unboxing it there while it is still null would
     * throw.
     */
    private Integer positionToDelete = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        presenter = new PurchaseOrdersPresenter();
        presenter.attachView(this);

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_purchase_orders, container, false);
        view = binding.getRoot();
        // Exposes this fragment to the layout's data binding, which is how onClickFAB is reached.
        binding.setHandlers(this);
        // The recycler must be configured before the swipe helper attaches to it, and both depend
        // on the binding inflated above.
        setupRecycle();
        deleteOnSwipeSetup();

        // Set accent color for fab ripple.
        binding.fab.setRippleColor(Utils.getColor(R.color.accentColor));

        // Initiate filter based on current switch state.
        updateListBasedOnSwitchState(((MainActivity) getActivity()).getClosedOrdersSwitchState());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onUserResponded(boolean userAccepted) {

        // Check if user want to remove the item
        if (userAccepted == true) {

            // Get position from deletion event.
            PurchaseOrder order = filteredItemList.get(positionToDelete);
            // This branch leaves the visible list and the adapter unchanged; removal is left to
            // the presenter.
            presenter.deletePurchaseOrder(order);

        } else {
            // Restore swipe position
            adapter.notifyItemChanged(positionToDelete);
        }
    }

    @Override
    public void onStart() {
        super.onStart();

        // Reloading on every start means that returning from the editor shows the orders it
        // created or changed.
        presenter.loadPurchaseOrders();
    }

    @Override
    public void showError(String error) {
        QuickInfo.error(binding.fab, error, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showPurchaseOrders(List<PurchaseOrder> po) {

        // Replaces the master list, then reruns the current filter so the new data respects both
        // the text and the status.
        itemList.clear();
        itemList.addAll(po);
        updateListBasedOnFilterCriteria(filterCriteria);
        updateAdapterOnUiThread();
    }

    @Override
    public void showSuccessInfo(String info) {
        QuickInfo.success(binding.fab, info, Snackbar.LENGTH_LONG);
    }

    @Override
    public void updateListBasedOnFilterCriteria(String filterCriteria) {

        this.filterCriteria = filterCriteria;

        // A null or empty criteria shows every order in the current status; any other text, even a
        // single character, filters.
        if (filterCriteria == null || filterCriteria.equals("")) {

            filteredItemList.clear();
            // Collections2.filter returns a live view over itemList, and addAll copies its matches
            // as they are at this moment.
            filteredItemList.addAll(Collections2.filter(itemList, this::isInSwitchStatus));

        } else {

            filteredItemList.clear();
            filteredItemList.addAll(Collections2.filter(itemList,
                    order -> matchesCriteriaAndStatusFor(filterCriteria, order)));
        }


        updateAdapterOnUiThread();
    }

    @Override
    public void updateListBasedOnSwitchState(String switchState) {

        // switchState must be the exact name of an EntityStatus constant, such as "Ongoing"; any
        // other string makes valueOf throw IllegalArgumentException.
        switchStatus = EntityStatus.valueOf(switchState);

        updateListBasedOnFilterCriteria(filterCriteria);
    }

    /**
     * Method triggered from view for creating new purchase orders.
     *
     * @param view
     */
    public void onClickFAB(View view) {
        Intent intent = new Intent(getActivity(), PurchaseOrderEditActivity.class);
        startActivity(intent);
    }

    private boolean isInSwitchStatus(PurchaseOrder order) {
        // Compares the stored status string with the enum name, so an order with status "Ready"
        // matches only while the switch is set to Ready.
        return order.getStatus().equals(switchStatus.name());
    }

    private boolean matchesCriteriaAndStatusFor(String filterCriteria, PurchaseOrder order) {

        // Only the order class and the purchase order number are searched, and
        // checkMatchingCriteria decides how the text is compared with them.
        ArrayList<String> fields = new ArrayList<>();
        fields.add(String.valueOf(order.getOrderClass()));
        fields.add(String.valueOf(order.getPurchaseOrderNo()));

        return order.getStatus().equals(switchStatus.name()) && checkMatchingCriteria(fields, filterCriteria);
    }

    private void deleteOnSwipeSetup() {
        // Drag flags of 0 and a swipe direction of LEFT mean rows cannot be reordered and only a
        // left swipe starts a deletion.
        ItemTouchHelper.SimpleCallback simpleCallback = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder,
                    RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int direction) {
                LOG.info("Remove at position " + viewHolder.getAdapterPosition());

                // Store position for later use after deletion confirmation.
                positionToDelete = viewHolder.getAdapterPosition();

                // The swiped row stays displaced until onUserResponded either deletes the order or
                // calls notifyItemChanged to redraw it.
                PurchaseOrder po = filteredItemList.get(viewHolder.getAdapterPosition());

                // This fragment is the dialog's listener, so the user's answer comes back through
                // onUserResponded.
                SimpleDialog simpleDialog = new SimpleDialog(PurchaseOrdersFragment.this);
                simpleDialog.showSimpleDialog(PurchaseOrdersFragment.this.getActivity(), getString(R.string.deletePurchaseOrderTitle),
                        getString(R.string.deletePurchaseOrderBody, po.getPurchaseOrderNo()));
            }
        };

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(simpleCallback);
        itemTouchHelper.attachToRecyclerView(binding.recycle);
    }

    private void notifyDataSetChangedOnAdapter() {
        adapter.notifyDataSetChanged();
    }

    private void setupRecycle() {
        binding.recycle.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recycle.setLayoutManager(layoutManager);

        // Add spacing and divider
        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        binding.recycle.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_recycler));

        // The adapter gets filteredItemList itself, so each filter pass changes what it shows once
        // it is notified.
        adapter = new PurchaseOrderItemAdapter(filteredItemList);
        binding.recycle.setAdapter(adapter);
    }

    private void updateAdapterOnUiThread() {
        // Notify the adapter on the UI thread.
        view.post(this::notifyDataSetChangedOnAdapter);
    }
}
