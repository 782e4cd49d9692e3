/*
 * Shows a list of parts in a RecyclerView and narrows it by a text filter, acting as the view for
 * PartsPresenter. onCreateView builds the presenter, inflates the layout and creates the adapter
 * over filteredItemList, so that list is refilled in place rather than replaced. Each presenter
 * load ends in refreshParts, which reapplies the last filter on the UI thread, and the adapter is
 * then notified through a runnable posted to the root view. The presenter is detached in onPause
 * and reattached with a fresh load in onResume.
 */
package com.evtanor.ldsmobile.ui.part;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.parts.PartDataManager;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.databinding.FragmentPartsBinding;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PartsFragment extends BaseFragment implements PartsMvpView {

    /**
     * Caps how many parts a text search asks PartDataManager for; the unfiltered list comes from
     * the presenter, which applies its own limit.
     */
    private static final int MAX_FILTER_RESULTS = 500;
    private static final Logger LOG = LoggerFactory.getLogger("PartsFragment");

    private RecyclerView.LayoutManager layoutManager;
    private PartItemAdapter adapter;

    private List<Part> filteredItemList = new ArrayList<>();

    public PartsPresenter presenter;

    private FragmentPartsBinding binding;

    private View view;

    private String filterCriteria;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The order matters: the presenter must exist before setupRecycle hands it to the adapter,
        // the binding must exist before the recycler is configured, and loadParts runs last
        // because it calls back into refreshParts.
        setupPresenter();
        setupBinding(inflater, container);
        setupRecycle();
        presenter.loadParts();
        return view;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
        presenter.loadParts();
    }

    /**
     * Swallows any exception so that a failed re-filter does not crash the UI thread, for example
     * when presenter.getParts() is null after detachView and addAll rejects it.
     */
    private void reapplyCurrentFilter() {
        try {
            updateListBasedOnFilterCriteria(filterCriteria);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void refreshParts() {
        try {
            Activity activity = getActivity();
            if (activity != null) {
                activity.runOnUiThread(this::reapplyCurrentFilter);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_parts, container, false);
        view = binding.getRoot();
    }

    public void setupPresenter() {
        presenter = new PartsPresenter();
        presenter.attachView(this);
    }

    @Override
    public void showError(String message) {
        QuickInfo.error(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void showSuccessInfo(String message) {
        QuickInfo.success(binding.getRoot(), message, Snackbar.LENGTH_SHORT);
    }

    @Override
    public void updateListBasedOnFilterCriteria(String filterCriteria) {

        // The criteria is stored before any branch so that refreshParts can reapply it later, even
        // when it is too short to trigger a search.
        this.filterCriteria = filterCriteria;

        if (filterCriteria == null || filterCriteria.equals("")) {
            filteredItemList.clear();
            filteredItemList.addAll(presenter.getParts());
        } else {
            // Criteria of one or two characters leave the previous list untouched: "ab" keeps
            // whatever was shown, while "abc" replaces it with up to MAX_FILTER_RESULTS search
            // hits.
            if (filterCriteria.length() > 2) {
                filteredItemList.clear();
                filteredItemList.addAll(PartDataManager.get().filterParts(filterCriteria, MAX_FILTER_RESULTS));
            }
        }

        updateAdapterOnUiThread();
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

        // The adapter holds this same filteredItemList instance, so clearing and refilling it is
        // how new results reach the screen; the cast requires the hosting activity to be
        // MainActivity.
        adapter = new PartItemAdapter((MainActivity) getActivity(), presenter, filteredItemList);
        binding.recycle.setAdapter(adapter);
    }

    private void updateAdapterOnUiThread() {
        // Notify the adapter on the UI thread.
        view.post(this::notifyDataSetChangedOnAdapter);
    }
}
