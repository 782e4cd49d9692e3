/*
 * Screen that shows one goods receiving and lets the user edit its lines and mark it Ready.
 * onCreate attaches a presenter, loads the record named by the intent extra, then binds the
 * layout, toolbar and line list in that order. The record's lines list is handed to the adapter,
 * so refreshGoodsRecevings updates that list in place and then notifies the adapter. Edits are
 * persisted on every pause, and the presenter is detached on pause and reattached on resume.
 */
package com.evtanor.ldsmobile.ui.goodsreceiving.edit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.databinding.ActivityGoodsReceivingEditBinding;
import com.evtanor.ldsmobile.ui.base.BaseActivity;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.ui.view.VerticalSpaceItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;

import java.util.List;

public class GoodsReceivingEditActivity extends BaseActivity implements GoodsReceivingEditMvpView {

    private GoodsReceivingEditPresenter presenter;
    private GoodsReceivingViewModel gr;
    private String goodsReceivingNo;
    private ActivityGoodsReceivingEditBinding binding;
    private RecyclerView.LayoutManager layoutManager;
    private GoodsReceivingLineItemAdapter adapter;

    /**
     * Kept so the click listener can match the tapped item's id, and so the item's state follows
     * the status each time the menu is rebuilt.
     */
    private MenuItem closeGoodsReceiving;


    /**
     * Returns true when the intent carries no goods receiving number, which tells onCreate to close
     * the screen before any view setup. Otherwise it loads gr and returns false.
     */
    private boolean getGR() {
        goodsReceivingNo = getIntent().getStringExtra("extras_goodsreceiving_number");
        if (goodsReceivingNo == null) {
            return true;
        } else {
            gr = presenter.getGoodsReceiving(goodsReceivingNo);
        }
        return false;
    }

    private void setupToolbar(GoodsReceivingViewModel goodsReceiving) {
        super.setupToolbar(binding.toolbar, binding.collapsingToolbar, getString(R.string.goodsReceivingNoWithValue, goodsReceiving.getGrNumber()));
    }

    private void setupRecycle(GoodsReceivingViewModel goodsReceiving) {
        binding.recycle.setHasFixedSize(true);
        layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        binding.recycle.setLayoutManager(layoutManager);

        // Add row spacing and divider
        binding.recycle.addItemDecoration(new VerticalSpaceItemDecoration(2));
        binding.recycle.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_recycler));

        // The adapter keeps this same lines list, so in-place changes made by
        // refreshGoodsRecevings show without giving it a new list. The view model must be set
        // before setAdapter because each new holder reads it in its constructor.
        adapter = new GoodsReceivingLineItemAdapter(this, goodsReceiving.getLines(), presenter);
        adapter.setGoodsReceivingViewModel(goodsReceiving);
        binding.recycle.setAdapter(adapter);
    }

    private void setupPresenter() {
        presenter = new GoodsReceivingEditPresenter();
        presenter.attachView(this);
    }

    private void setupBinding(GoodsReceivingViewModel viewModel) {
        binding = DataBindingUtil.setContentView(this, R.layout.activity_goods_receiving_edit, null);
        binding.setHandlers(this);
        binding.setGr(viewModel);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The presenter must exist and be attached before getGR, because getGR asks it to load the
        // record and that load checks for an attached view.
        setupPresenter();
        if (getGR()) {
            finish();
            return;
        }
        // Binding comes first because the toolbar and list setup read views from it.
        setupBinding(gr);
        setupToolbar(gr);
        setupRecycle(gr);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.purchase_order_edit, menu);

        closeGoodsReceiving = menu.findItem(R.id.closeOrder);
        // A Ready record cannot be closed again: the item is disabled, its icon is dimmed to alpha
        // 80 of 255 and its title is cleared.
        if (gr.getStatus().equals(EntityStatus.Ready.name())) {
            closeGoodsReceiving.setEnabled(false);
            closeGoodsReceiving.getIcon().setAlpha(80);
            closeGoodsReceiving.setTitle("");
        } else {
            closeGoodsReceiving.setEnabled(true);
            closeGoodsReceiving.getIcon().setAlpha(255);
            closeGoodsReceiving.setTitle(R.string.ordersReadySwitchOnLabel);
        }

        MenuItem.OnMenuItemClickListener menuItemClickListener = menuItem -> {
            if (menuItem.getItemId() == closeGoodsReceiving.getItemId()) { // Close GR
                // Closing happens only when every line has a received date; otherwise the
                // presenter shows an error. closeGoodsReceiving sets gr's status to Ready, so
                // invalidateOptionsMenu rebuilds this menu in the disabled state.
                if (presenter.validateLines()) {
                    presenter.closeGoodsReceiving(gr);
                    QuickInfo.success(binding.getRoot(), getString(R.string.goodsReceivingReady), Snackbar.LENGTH_LONG);
                    invalidateOptionsMenu();
                }
            }
            // Returning false leaves the click unconsumed, so normal menu handling still runs
            // after this listener.
            return false;
        };

        closeGoodsReceiving.setOnMenuItemClickListener(menuItemClickListener);
        return true;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Persist the goods receiving lines before leaving
        presenter.updateGoodsReceiving(gr);
        // Detaching must follow the update, because updateGoodsReceiving checks that the view is
        // still attached.
        presenter.detachView();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.attachView(this);
    }

    @Override
    public void refreshGoodsRecevings(List<GoodsReceivingLine> lines) {
        gr.getLines().clear();
        gr.getLines().addAll(lines);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showError(String error) {
        QuickInfo.error(binding.getRoot(), error, Snackbar.LENGTH_SHORT);
    }

    public GoodsReceivingLineItemAdapter getAdapter() {
        return adapter;
    }
}
