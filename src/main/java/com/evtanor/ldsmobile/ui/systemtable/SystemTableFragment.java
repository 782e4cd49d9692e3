/*
 * Shows one kind of system table, chosen by the "type" argument, as a sorted list in a
 * RecyclerView. The fragment and its adapter share one itemList instance, so each loader clears
 * and refills that list in place and then notifies the adapter. Between onStart and onStop the
 * fragment is registered on the EventBus: a sync success reloads at once, and a sync error reloads
 * after 500 ms. Editable types also get swipe-left delete with undo and a visible FAB for adding
 * lines. The edit dialog reports back through updateSystemTableLine, which rewrites the entity and
 * reloads.
 */
package com.evtanor.ldsmobile.ui.systemtable;

import android.app.FragmentManager;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncErrorEvent;
import com.evtanor.ldsmobile.data.event.sync.SystemDataSyncSuccessEvent;
import com.evtanor.ldsmobile.data.managers.systemtables.SystemTablesDataManager;
import com.evtanor.ldsmobile.data.model.DatNumber;
import com.evtanor.ldsmobile.data.model.Discrepancy;
import com.evtanor.ldsmobile.data.model.Operation;
import com.evtanor.ldsmobile.data.model.OrderClass;
import com.evtanor.ldsmobile.data.model.PaymentCode;
import com.evtanor.ldsmobile.databinding.FragmentSystemTableBinding;
import com.evtanor.ldsmobile.ui.base.BaseSystemTableFragment;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;
import com.evtanor.ldsmobile.utils.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class SystemTableFragment extends BaseSystemTableFragment {

    private static final Logger LOG = LoggerFactory.getLogger(SystemTableFragment.class.getSimpleName());

    /**
     * Created in setupRecycle around itemList; each loader calls it, so setupRecycle has to run
     * before the first load.
     */
    private SystemTableItemAdapter listAdapter;
    private RecyclerView.LayoutManager layoutManager;
    private FragmentSystemTableBinding binding;
    private SystemTablesDataManager systemTablesDataManager;
    private View view;
    /**
     * Null until onCreateView reads it from the arguments; every loader, swipe branch and update
     * depends on it being set.
     */
    public Type type;
    /**
     * Never reassigned, because the adapter holds this exact instance; replacing it would leave
     * the adapter showing a stale list.
     */
    private List<SystemTableLine> itemList = new ArrayList<>();

    private void reloadTables() {
        loadSystemTables();
    }

    /**
     * Every loader follows the same steps: clear the shared list, wrap each entity with
     * fromEntity, sort with SystemTableLine.compareTo, then redraw the whole list.
     */
    private void loadDatCodes() {
        itemList.clear();

        List<DatNumber> ents = systemTablesDataManager.getDatNumberList();
        for (DatNumber ent : ents) {
            itemList.add(new DatNumberID().fromEntity(ent));
        }
        Collections.sort(itemList);
        listAdapter.notifyDataSetChanged();
    }

    private void loadDiscrepancyCodes() {
        itemList.clear();

        List<Discrepancy> ents = systemTablesDataManager.getDiscrepancyCodes();
        for (Discrepancy ent : ents) {
            itemList.add(new DiscrepancyID().fromEntity(ent));
        }
        Collections.sort(itemList);
        listAdapter.notifyDataSetChanged();
    }

    private void loadOperations() {
        itemList.clear();

        List<Operation> ents = systemTablesDataManager.getOperations();
        for (Operation ent : ents) {
            itemList.add(new OperationID().fromEntity(ent));
        }
        Collections.sort(itemList);
        listAdapter.notifyDataSetChanged();
    }

    private void loadOrderClasses() {
        itemList.clear();

        List<OrderClass> ents = systemTablesDataManager.getOrderClasses();
        for (OrderClass ent : ents) {
            itemList.add(new OrderClassID().fromEntity(ent));
        }
        Collections.sort(itemList);
        listAdapter.notifyDataSetChanged();
    }

    private void loadPaymentCodes() {
        itemList.clear();

        List<PaymentCode> ents = systemTablesDataManager.getPaymentCodesFromDb();
        for (PaymentCode ent : ents) {
            itemList.add(new PaymentCodeID().fromEntity(ent));
        }
        Collections.sort(itemList);
        listAdapter.notifyDataSetChanged();
    }


    /**
     * Dispatches on type to the matching loader; an empty manager list leaves the table empty
     * rather than failing.
     */
    private void loadSystemTables() {
        if (type.equals(Type.Operation)) {
            loadOperations();
        } else if (type.equals(Type.OrderClass)) {
            loadOrderClasses();
        } else if (type.equals(Type.Discrepancy)) {
            loadDiscrepancyCodes();
        } else if (type.equals(Type.PaymentCode)) {
            loadPaymentCodes();
        } else if (type.equals(Type.Dat)) {
            loadDatCodes();
        }
    }

    /**
     * Operation and Dat are editable, which enables swipe delete, the FAB and
     * updateSystemTableLine; the other three are read-only.
     */
    public enum Type {
        Operation(true),
        OrderClass(false),
        Discrepancy(false),
        PaymentCode(false),
        Dat(true);

        private boolean editable;

        Type(boolean editable) {
            this.editable = editable;
        }

        public boolean isEditable() {
            return editable;
        }
    }


    /**
     * Empties the shared list without touching stored data; the next loadSystemTables fills it
     * again.
     */
    public void clearListInUI() {
        itemList.clear();
        listAdapter.notifyDataSetChanged();
    }


    private void registerEvents() {
        LOG.info("--> registerEvents <--");
        EventBus.getDefault().register(this);
    }

    /**
     * Only called for editable types, so the delete and restore branches cover just Operation and
     * Dat in practice. Drag directions are 0 and swipe is LEFT only.
     */
    private void setupDeleteOnSwipe() {
        ItemTouchHelper.SimpleCallback simpleItemTouchCallback =
                new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {
                    @Override
                    public void onSwiped(RecyclerView.ViewHolder viewHolder, int i) {
                        LOG.info("Remove at position " + viewHolder.getAdapterPosition());
                        // The position is kept so undo can put the line back in the same slot.
                        final int adapterPosition = viewHolder.getAdapterPosition();
                        // The line is read before listAdapter.remove, which shifts every later
                        // element down by one.
                        final SystemTableLine systemTableLine = itemList.get(adapterPosition);
                        // The row leaves the UI first, and the stored entity is deleted afterwards
                        // according to type.
                        listAdapter.remove(adapterPosition);
                        if (type.equals(Type.Operation)) {
                            systemTablesDataManager.deleteOperation((Operation) systemTableLine.toEntity());
                        } else if (type.equals(Type.Dat)) {
                            systemTablesDataManager.deleteDatNumber((DatNumber) systemTableLine.toEntity());
                        } else if (type.equals(Type.OrderClass)) {
                            systemTablesDataManager.deleteOrderClass((OrderClass) systemTableLine.toEntity());
                        } else if (type.equals(Type.Discrepancy)) {
                            systemTablesDataManager.deleteDiscrepancy((Discrepancy) systemTableLine.toEntity());
                        }
                        // The message is anchored to the FAB and formatted with the line's label
                        // and id; the undo action re-adds the entity and reinserts the row at its
                        // old position.
                        QuickInfo.successWithUndo(
                                binding.fab,
                                getString(R.string.systemTableDeleted,
                                        systemTableLine.getLabel(),
                                        systemTableLine.getId()),
                                QuickInfo.EVEN_LONGER,
                                v -> {

                                    // Restore the deleted entry
                                    if (type.equals(Type.Operation)) {
                                        systemTablesDataManager.addOperation((Operation) systemTableLine.toEntity());
                                    } else if (type.equals(Type.Dat)) {
                                        systemTablesDataManager.addDat((DatNumber) systemTableLine.toEntity());
                                    } else if (type.equals(Type.OrderClass)) {
                                        systemTablesDataManager.addOrderClass((OrderClass) systemTableLine.toEntity());
                                    } else if (type.equals(Type.Discrepancy)) {
                                        systemTablesDataManager.addDiscrepancy((Discrepancy) systemTableLine.toEntity());
                                    }
                                    listAdapter.add(adapterPosition, systemTableLine);
                                }
                        );

                    }

                    @Override
                    public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                        // Returning false means nothing moves, which matches the 0 drag directions
                        // given above.
                        return false;
                    }

                };
        ItemTouchHelper mItemTouchHelper = new ItemTouchHelper(simpleItemTouchCallback);
        mItemTouchHelper.attachToRecyclerView(binding.recycle);
    }

    private void setupRecycle() {
        // Passes itemList itself rather than a copy; see the itemList field.
        listAdapter = new SystemTableItemAdapter(this, itemList);
        binding.recycle.setHasFixedSize(true);

        // Create a new layoutmanager.
        layoutManager = new LinearLayoutManager(getActivity());

        // Add decorators
        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        // Adds a 2-unit vertical gap between rows, followed by a drawable divider.
        binding.recycle.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_recycler));

        // Add the created layout manager to the recycle view
        binding.recycle.setLayoutManager(layoutManager);

        // Set itemAdapter as the itemAdapter of recycleview
        binding.recycle.setAdapter(listAdapter);
    }

    private void unregisterEvents() {
        LOG.info("--> unregisterEvents <--");
        EventBus.getDefault().unregister(this);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    /**
     * Builds a blank line of the current type and opens the edit dialog for it, with this fragment
     * as the target for the result.
     */
    public void onClickFAB(View view) {
        SystemTableDialogFragment fragment = new SystemTableDialogFragment();
        SystemTableLine newLine = SystemTableLineFactory.createSystemTableLine(type);
        fragment.setSystemTableLine(newLine);
        fragment.setMainFragment(this);
        // Uses the activity's platform FragmentManager, not the androidx one used by the pager
        // adapter.
        FragmentManager fm = getActivity().getFragmentManager();
        fragment.show(fm, "orderline");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Inflate the layout for this fragment
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_system_table, container, false);
        view = binding.getRoot();
        // Exposes this fragment to the layout as its handlers, which is how onClickFAB can be
        // bound there.
        binding.setHandlers(this);
        setCoordinatorView(binding.coordinator);

        Bundle bundle = getArguments();
        // The arguments have to carry a serialized Type under "type";
        // SystemTablePagerAdapter.getItem sets it.
        type = (Type) bundle.getSerializable("type");

        setupRecycle();
        // The data manager is fetched here, before onStart, because onStart's load already uses
        // it.
        systemTablesDataManager = SystemTablesDataManager.get();

        // Read-only tables use INVISIBLE, so the FAB keeps its place in the layout but cannot be
        // seen.
        if (type.isEditable()) {
            setupDeleteOnSwipe();
            binding.fab.setVisibility(View.VISIBLE);
        } else {
            binding.fab.setVisibility(View.INVISIBLE);
        }
        binding.fab.setRippleColor(Utils.getColor(R.color.accentColor));
        return view;


    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemDataSyncSuccessEvent event) {
        // Runs on the main thread, so the list and adapter are updated from the UI thread.
        loadSystemTables();
    }

    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registering in onStart and unregistering in onStop means sync events arrive only while
        // the fragment is started.
        registerEvents();
        // Reloads on every start so the list reflects changes made while the fragment was stopped.
        loadSystemTables();
    }

    @Override
    public void onStop() {
        super.onStop();
        unregisterEvents();
    }


    @Override
    public SystemTableLine createSystemTableLine() {
        return SystemTableLineFactory.createSystemTableLine(this.type);
    }

    /**
     * Only acts for editable types. The stored entity is replaced by a delete followed by an add
     * of the entity built from r, and the matching loader then rebuilds and re-sorts the list.
     */
    @Override
    public void updateSystemTableLine(String previousId, SystemTableLine r) {

        Object e = r.toEntity();
        if (type.isEditable()) {
            if (type.equals(Type.Operation)) {

                systemTablesDataManager.deleteOperation((Operation) e);
                systemTablesDataManager.addOperation((Operation) e);
                loadOperations();

            } else if (type.equals(Type.Dat)) {

                systemTablesDataManager.deleteDatNumber((DatNumber) e);
                systemTablesDataManager.addDat((DatNumber) e);
                loadDatCodes();

            }
            listAdapter.notifyDataSetChanged();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(SystemDataSyncErrorEvent errorEvent) {
        // Reload the tables shortly after a failed sync
        binding.getRoot().postDelayed(this::reloadTables, 500L);
    }
}
