/*
 * Lists stock countings in a RecyclerView and lets the user open, create or swipe-delete them. The
 * presenter owns the full list; this fragment copies into filteredItemList the entries whose
 * status equals the current switch status and, if a search text is set, also match it. Any refresh
 * from the presenter re-runs that filter and posts an adapter update to the UI thread. Swipe
 * deletion is two-step: the swiped position is kept until the confirmation dialog answers in
 * onUserResponded.
 */
package com.evtanor.ldsmobile.ui.stockcounting;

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
import com.evtanor.ldsmobile.data.model.StockCounting;
import com.evtanor.ldsmobile.databinding.FragmentStockCountingBinding;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingEditActivity;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.SimpleDialog;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StockCountingFragment extends BaseFragment implements StockCountingMvpView,
        SimpleDialog.SimpleDialogListener {

    private static final Logger LOG = LoggerFactory.getLogger(StockCountingFragment.class.getSimpleName());

    private FragmentStockCountingBinding binding;

    public  StockCountingPresenter presenter;
    private StockCountingItemAdapter adapter;
    private RecyclerView.LayoutManager        layoutManager;
    private View                             view;

    /**
     * The adapter holds this same list, so it is cleared and refilled in place rather than
     * replaced.
     */
    private List<StockCounting> filteredItemList = new ArrayList<>();

    /**
     * Set on swipe and read later when the dialog answers.
     */
    private int positionToDelete;
    /**
     * Null or empty means filter by status only.
     */
    private String             filterCriteria;
    private EntityStatus switchStatus = EntityStatus.Ongoing;

    public StockCountingFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        presenter = new StockCountingPresenter();
        presenter.attachView(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock_counting, container, false);
        view = binding.getRoot();
        binding.setHandlers(this);
        setupRecycle();
        // The hosting activity must be MainActivity; its switch state gives the initial status
        // filter.
        String status = ((MainActivity) getActivity()).getClosedOrdersSwitchState();
        // Runs after setupRecycle and after view is set, because the filter posts an adapter
        // notify on view; the presenter list is still empty until onStart loads it.
        updateListBasedOnSwitchState(status);
        deleteOnSwipeSetup();

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Loading in onStart reloads the list each time the fragment becomes visible again, such
        // as after returning from the edit screen.
        presenter.loadStockCountings();
    }

    private void setupRecycle() {
        // Size of RecyclerView will not change when adding/removing items
        binding.recycle.setHasFixedSize(true);
        // Using a linear layout manager
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recycle.setLayoutManager(layoutManager);
        // Item separation
        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        binding.recycle.addItemDecoration(new DividerItemDecoration(getContext(),
                R.drawable.divider_recycler));
        // specify an adapter
        adapter = new StockCountingItemAdapter(filteredItemList);
        binding.recycle.setAdapter(adapter);
    }

    private void deleteOnSwipeSetup() {
        ItemTouchHelper.SimpleCallback recycleSwipe = new ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT) {

            @Override
            public boolean onMove(RecyclerView recyclerView, RecyclerView.ViewHolder viewHolder, RecyclerView.ViewHolder target) {
                return false;
            }

            @Override
            public void onSwiped(RecyclerView.ViewHolder viewHolder, int swipeDir) {
                LOG.info("Remove at position " + viewHolder.getAdapterPosition());
                // Only Ongoing entries can be deleted; for others the row is rebound so the swiped
                // item slides back.
                positionToDelete = viewHolder.getAdapterPosition();
                StockCounting sc = filteredItemList.get(viewHolder.getAdapterPosition());

                if (presenter.scCanBeDeleted(sc)) {
                    SimpleDialog sdf = new SimpleDialog(StockCountingFragment.this);
                    sdf.showSimpleDialog(getActivity(),
                            getString(R.string.deleteWorkOrderTitle),
                            getString(R.string.deleteWorkOrderBody, sc.getScNumber()));
                } else {
                    showError(getActivity().getString(R.string.cannotDeleteReadySC));
                    adapter.notifyItemChanged(positionToDelete);
                }
            }
        };


        ItemTouchHelper helper = new ItemTouchHelper(recycleSwipe);
        helper.attachToRecyclerView(binding.recycle);
    }

    @Override
    public void updateListBasedOnFilterCriteria(String criteria) {
        filterCriteria = criteria;
        // Empty criteria keep entries whose status equals switchStatus; otherwise isCriteriaMatch
        // also checks status, so search never crosses statuses.
        if (criteria == null || criteria.equals("")) {
            Predicate<StockCounting> statusFilterPredicate = this::isStatusMatch;
            filteredItemList.clear();
            filteredItemList.addAll(Collections2.filter(presenter.getStockCountings(), statusFilterPredicate));
        } else {
            Predicate<StockCounting> searchFilterPredicate = sc -> isCriteriaMatch(criteria, sc);
            filteredItemList.clear();
            filteredItemList.addAll(Collections2.filter(presenter.getStockCountings(), searchFilterPredicate));
        }
        updateAdapterOnUiThread();
    }

    @Override
    public void updateListBasedOnSwitchState(String switchState) {
        // switchState must be the exact name of an EntityStatus constant, or valueOf throws; the
        // last search text is reapplied.
        switchStatus = EntityStatus.valueOf(switchState);
        updateListBasedOnFilterCriteria(filterCriteria);
    }

    @Override
    public void refreshStockCountings() {
        // The FAB ends hidden if any entry is Ongoing: with statuses Ready and Ongoing it is
        // hidden, with only Ready it is shown.
        showFAB(true);
        for (StockCounting sc : presenter.getStockCountings()) {
            if (sc.getStatus().equals(EntityStatus.Ongoing.name())) {
                showFAB(false);
            }
        }
        updateListBasedOnFilterCriteria(filterCriteria);
        updateAdapterOnUiThread();
    }

    private void showFAB(boolean show) {
        if (show) {
            binding.fab.setEnabled(true);
            binding.fab.setVisibility(View.VISIBLE);
        } else {
            binding.fab.setEnabled(false);
            binding.fab.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        QuickInfo.error(binding.getRoot(), message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showSuccessInfo(String message) {
        QuickInfo.success(binding.getRoot(), message, Snackbar.LENGTH_LONG);
    }

    private void updateAdapterOnUiThread() {
        // Posting to the view queue runs the notify on the UI thread after the current work.
        view.post(this::notifyAdapterChanged);
    }

    //onClick listeners
    public void onClickFAB(View view) {
        Intent intent = new Intent(getActivity(), StockCountingEditActivity.class);
        startActivity(intent);
    }

    @Override
    public void onUserResponded(boolean delete) {
        if (delete) {
            // positionToDelete indexes filteredItemList as it was when swiped.
            StockCounting sc = filteredItemList.get(positionToDelete);
            showSuccessInfo(getString(R.string.stockCountingDeleted, sc.getScNumber()));
            // The presenter reloads its list and calls refreshStockCountings, which sets the FAB
            // from the remaining entries before showFAB(true) runs.
            presenter.deleteStockCounting(sc);
            showFAB(true);
        } else {
            // Cancel rebinds the row so the swiped item returns to view.
            adapter.notifyItemChanged(positionToDelete);
        }
    }

    private boolean isStatusMatch(StockCounting stockCounting) {
        return stockCounting.getStatus().equals(switchStatus.name());
    }

    private void notifyAdapterChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Matches the search text against the number and modifiedBy via
     * BaseFragment.checkMatchingCriteria, and also requires the status to equal switchStatus.
     */
    private boolean isCriteriaMatch(String string, StockCounting stockCounting) {
        ArrayList<String> attributeValues = new ArrayList<>();
        attributeValues.add(String.valueOf(stockCounting.getScNumber()));
        attributeValues.add(stockCounting.getModifiedBy());
        return stockCounting.getStatus().equals(switchStatus.name())
                && BaseFragment.checkMatchingCriteria(attributeValues, string);
    }
}
