/*
 * Customer list screen that loads up to 500 customers through CustomersPresenter and filters them
 * by typed text. onCreateView creates and attaches the presenter, inflates the layout and wires
 * the RecyclerView before asking for data, because results are posted through the root view. The
 * full list lives in itemList, while the adapter shows filteredItemList, which is refilled in
 * place either from itemList or from a data-manager search. The presenter is detached in onPause
 * and re-attached in onResume.
 */
package com.evtanor.ldsmobile.ui.customer;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.customers.CustomerDataManager;
import com.evtanor.ldsmobile.data.model.Customer;
import com.evtanor.ldsmobile.databinding.FragmentCustomersBinding;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomersFragment extends BaseFragment implements CustomersMvpView {

    private static final Logger LOG = LoggerFactory.getLogger("CustomersFragment");

    /**
     * Cap on the rows returned by a filtered search.
     */
    private static final int MAX_FILTER_RESULTS = 500;

    public CustomersPresenter presenter;
    private CustomerItemAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;

    private FragmentCustomersBinding binding;
    private View view;

    /**
     * Both lists are mutated and never reassigned, because the adapter keeps a reference to
     * filteredItemList.
     */
    private List<Customer> itemList = new ArrayList<>();
    private List<Customer> filteredItemList = new ArrayList<>();

    private String filterCriteria;

    private void notifyAdapterDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Collects the non-null name and id and tests them case-insensitively, so a customer with both
     * values null never matches.
     */
    private static boolean matchesFilter(String filterCriteria, Customer c) {
        List<String> fieldStrings = new ArrayList<>();

        String customerNameString = c.getCustomerName();
        if (customerNameString != null) {
            fieldStrings.add(customerNameString);
        }

        String customerIdString = c.getCustomerId();
        if (customerIdString != null) {
            fieldStrings.add(customerIdString);
        }

        return checkMatchingCriteria(fieldStrings, filterCriteria);
    }

    private void setupRecycle() {
        binding.recycle.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(getActivity());
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        binding.recycle.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_recycler));

        adapter = new CustomerItemAdapter(filteredItemList);
        binding.recycle.setAdapter(adapter);
    }

    private void updateAdapterOnUiThread() {
        // View.post runs the notify on the UI thread. view is set only in setupBinding.
        view.post(() -> notifyAdapterDataSetChanged());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setupPresenter();
        setupBinding(inflater, container);
        setupRecycle();
        presenter.loadCustomers();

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
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_customers, container, false);
        view = binding.getRoot();
    }

    public void setupPresenter() {
        presenter = new CustomersPresenter();
        presenter.attachView(this);
    }

    @Override
    public void showCustomers(List<Customer> customers) {
        // Runs on the UI thread through the root view, since the presenter can call this from an
        // event delivered on another thread. The stored filter is re-applied, so new data respects
        // what the user has already typed.
        view.post(() -> {
            itemList.clear();
            itemList.addAll(customers);
            updateListBasedOnFilterCriteria(filterCriteria);
            notifyAdapterDataSetChanged();
        });
    }

    @Override
    public void updateListBasedOnFilterCriteria(String filterCriteria) {
        this.filterCriteria = filterCriteria;

        // Null or empty shows the whole loaded list. Only 3 or more characters trigger a search,
        // which queries CustomerDataManager rather than itemList. With 1 or 2 characters, for
        // example "ab", the previous filtered rows stay and only the refresh runs.
        if (filterCriteria == null || filterCriteria.equals("")) {
            filteredItemList.clear();
            filteredItemList.addAll(itemList);
        } else if (filterCriteria.length() > 2) {
            filteredItemList.clear();
            filteredItemList.addAll(CustomerDataManager.get().filterCustomers(filterCriteria, MAX_FILTER_RESULTS));
        }
        updateAdapterOnUiThread();
    }
}
