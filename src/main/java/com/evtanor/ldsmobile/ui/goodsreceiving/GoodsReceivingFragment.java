/*
 * Shows the goods receiving records in a list. The list is narrowed to records whose status
 * matches the activity's closed-orders switch. When criteria text is set, it is narrowed further
 * to records whose receiving number, supplier id or invoice number match it. The presenter is
 * created and attached when the view is built, and it reloads the records each time the fragment
 * starts, handing them back through showGoodsReceiving. The full set is kept in itemList and the
 * visible subset in filteredItemList, which is the same list object the adapter reads, so each
 * refilter rewrites it in place and then posts an adapter notification to the view's queue.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Predicate;
import com.google.common.collect.Collections2;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.GoodsReceiving;
import com.evtanor.ldsmobile.databinding.FragmentGoodsReceivingBinding;
import com.evtanor.ldsmobile.ui.base.BaseFragment;
import com.evtanor.ldsmobile.ui.main.MainActivity;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class GoodsReceivingFragment extends BaseFragment implements GoodsReceivingMvpView {

    private static final Logger LOG = LoggerFactory.getLogger(GoodsReceivingFragment.class.getSimpleName());

    public GoodsReceivingPresenter presenter;
    /**
     * Last criteria passed to updateListBasedOnFilterCriteria; null until then, which means
     * filtering by status alone.
     */
    private String filterCriteria;
    private View view;
    private GoodsReceivingItemAdapter adapter;
    private RecyclerView.LayoutManager layoutManager;
    private FragmentGoodsReceivingBinding binding;
    private List<GoodsReceiving> itemList = new ArrayList<>();
    /**
     * The same instance is handed to the adapter in setupRecycle, so it must be changed in place
     * and never reassigned, or the adapter keeps showing the old list.
     */
    private List<GoodsReceiving> filteredItemList = new ArrayList<>();
    /**
     * Ongoing only until onCreateView replaces it with the activity's switch state.
     */
    private EntityStatus switchStatus = EntityStatus.Ongoing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        presenter = new GoodsReceivingPresenter();
        presenter.attachView(this);
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_goods_receiving, container, false);
        view = binding.getRoot();
        binding.setHandlers(this);
        setupRecycle();
        // Sets switchStatus before any records arrive: itemList is still empty here, so this only
        // prepares the status used when onStart loads data. The host must be a MainActivity for
        // this cast, and valueOf throws IllegalArgumentException if the string names no
        // EntityStatus constant.
        updateListBasedOnSwitchState(((MainActivity) getActivity()).getClosedOrdersSwitchState());
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so coming back to this fragment from another screen shows the
        // records as they are now.
        presenter.loadGoodsReceiving();
    }

    private void notifyAdapterDataSetChanged() {
        adapter.notifyDataSetChanged();
    }

    /**
     * Compares the enum name against the item's status string, so a null status simply does not
     * match.
     */
    private boolean filterBySwitchStatus(GoodsReceiving goodsReceiving) {
        return switchStatus.name().equals(goodsReceiving.getStatus());
    }

    /**
     * An item passes only if its status equals the current switch status and the base helper
     * matches the criteria against its receiving number, supplier id or invoice number.
     */
    private boolean filterByCriteria(String criteria, GoodsReceiving item) {
        List l = new ArrayList<String>();
        l.add(item.getGrNumber());
        l.add(item.getSupplierId());
        l.add(item.getInvoiceNumber());
        return item.getStatus().equals(switchStatus.name()) &&
                BaseFragment.checkMatchingCriteria(l, criteria);
    }

    private void setupRecycle() {
        binding.recycle.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(getActivity());
        binding.recycle.setLayoutManager(layoutManager);
        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        binding.recycle.addItemDecoration(new DividerItemDecoration(getContext(), R.drawable.divider_recycler));
        adapter = new GoodsReceivingItemAdapter(filteredItemList);
        binding.recycle.setAdapter(adapter);
    }

    @Override
    public void showError(String error) {
        QuickInfo.error(binding.getRoot(), error, Toast.LENGTH_SHORT);
    }

    @Override
    public void showGoodsReceiving(List<GoodsReceiving> goodsReceivingList) {
        // Copies the entries into the fragment's own list instead of keeping the list that was
        // passed in.
        this.itemList.clear();
        this.itemList.addAll(goodsReceivingList);
        // Reapplies the last criteria so a reload keeps the current search.
        updateListBasedOnFilterCriteria(filterCriteria);
        updateAdapterOnUiThread();
    }

    private void updateAdapterOnUiThread() {
        // Posting defers the notification to the UI thread's queue, so it can be triggered from
        // callers on other threads.
        view.post(this::notifyAdapterDataSetChanged);
    }

    @Override
    public void showSuccessInfo(String test) {
        QuickInfo.success(binding.getRoot(), test, Toast.LENGTH_SHORT);
    }

    @Override
    public void updateListBasedOnFilterCriteria(String criteria) {
        this.filterCriteria = criteria;

        Predicate<GoodsReceiving> switchPredicate = this::filterBySwitchStatus;
        Predicate<GoodsReceiving> criteriaStatusPredicate = item -> filterByCriteria(criteria, item);

        // Null or empty criteria means status filtering only; for example, with switchStatus
        // Ready, only items whose status string is "Ready" remain.
        if (criteria == null || criteria.equals("")) {
            filteredItemList.clear();
            // Collections2.filter returns a live view; addAll copies its current matches into the
            // adapter's list.
            filteredItemList.addAll(Collections2.filter(this.itemList, switchPredicate));
        } else {
            filteredItemList.clear();
            filteredItemList.addAll(Collections2.filter(this.itemList, criteriaStatusPredicate));
        }

        updateAdapterOnUiThread();
    }

    @Override
    public void updateListBasedOnSwitchState(String status) {
        // Re-runs the filter with the stored criteria so changing the switch keeps the search text
        // applied.
        this.switchStatus = EntityStatus.valueOf(status);
        updateListBasedOnFilterCriteria(this.filterCriteria);
    }

}
