/*
 * Lists vehicles in a RecyclerView and acts as the MVP view for VehiclesPresenter. onCreateView
 * creates and attaches the presenter, inflates the layout, sets up the list and asks the presenter
 * to load vehicles, which calls back into showVehicles. The fragment keeps the full list and a
 * filtered list; the adapter reads the filtered list directly, so each update refills it in place
 * and then notifies the adapter. The last filter text is stored, so data that arrives later is
 * filtered the same way. The presenter is detached on pause and reattached on resume.
 */
package com.evtanor.ldsmobile.ui.vehicle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleDataManager;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;
import com.evtanor.ldsmobile.databinding.FragmentVehiclesBinding;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Vehicle list fragment.
 */
public class VehiclesFragment extends BaseFragment implements VehiclesMvpView {

    private static final Logger LOG = LoggerFactory.getLogger("VehiclesFragment");

    private FragmentVehiclesBinding binding;
    private View view;
    private VehicleItemAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    public VehiclesPresenter presenter;

    /**
     * Full data set from the last showVehicles call.
     */
    private List<VehicleViewDto> vehicleList = new ArrayList<>();
    /**
     * The same object is handed to the adapter, so it must be cleared and refilled, never
     * replaced.
     */
    private List<VehicleViewDto> filteredVehicleList = new ArrayList<>();
    /**
     * Null until a filter is applied; null or empty means the full list is shown.
     */
    private String filterCriteria; // keep applied filter
    /**
     * Cap passed to VehicleDataManager.filterVehicles for each filter query.
     */
    private static final int MAX_FILTER_RESULTS = 500; // max possible result from filter

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The order is required: setupRecycle needs the binding, and loadVehicles ends in
        // showVehicles, which posts through view. View is only set in setupBinding.
        setupPresenter();
        setupBinding(inflater, container);
        setupRecycle();
        presenter.loadVehicles();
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
    }

    public void setupBinding(LayoutInflater inflater, ViewGroup container) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_vehicles, container, false);
        view = binding.getRoot();
    }

    public void setupPresenter() {
        presenter = new VehiclesPresenter();
        presenter.attachView(this);
    }

    private void setupRecycle() {
        binding.recycle.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        binding.recycle.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_recycler));
        // The adapter shares filteredVehicleList, so filtering changes what it shows without
        // creating a new adapter.
        adapter = new VehicleItemAdapter(filteredVehicleList);
        binding.recycle.setAdapter(adapter);
    }

    @Override
    public void showVehicles(List<VehicleViewDto> vehicleData) {
        // The list is changed inside a post on the view, because the presenter may call this from
        // the thread that posted a bus event.
        view.post(() -> {
            vehicleList.clear();
            vehicleList.addAll(vehicleData);
            // Reapplies the stored criteria to the new data, so the rows match the filter the user
            // last typed.
            updateListBasedOnFilterCriteria(filterCriteria);
            refreshAdapter();
        });
    }


    @Override
    public void updateListBasedOnFilterCriteria(String filterCriteria) {
        this.filterCriteria=filterCriteria;
        if (filterCriteria == null || filterCriteria.equals("")) {
            filteredVehicleList.clear();
            filteredVehicleList.addAll(vehicleList);
        } else if (filterCriteria.length() > 2) {
            filteredVehicleList.clear();
            filteredVehicleList.addAll(VehicleDataManager.get().filterVehicles(filterCriteria,MAX_FILTER_RESULTS));
        }
        updateAdapterOnUiThread();
    }

    private static boolean passFilterCriteria(VehicleViewDto vehicleViewDto, String filterCriteria) {
        ArrayList<String> values = new ArrayList<>();

        values.add(vehicleViewDto.getVehicle().getChassisNumber());
        values.add(vehicleViewDto.getVehicle().getChassisSeries());
        values.add(vehicleViewDto.getCustomerName());
        values.add(vehicleViewDto.getVehicle().getMarketingType());

        return checkMatchingCriteria(values, filterCriteria);
    }

    private void refreshAdapter() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Updates list UI adapter on UI thread.
     */
    private void updateAdapterOnUiThread() {
        // Posting lets callers on any thread request the refresh while notifyDataSetChanged runs
        // through the view's message queue.
        view.post(this::refreshAdapter);
    }

}
