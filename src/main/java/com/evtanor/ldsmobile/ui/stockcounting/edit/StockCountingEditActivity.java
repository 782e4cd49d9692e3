/*
 * Screen for editing one stock counting. It reads a number from the launching intent, asks the
 * presenter for that counting or for a new draft, binds it to the layout, and lists its lines in a
 * RecyclerView that shows the activity's own scvmLines list. The presenter keeps the current
 * counting and calls back through StockCountingEditMvpView to refill that list. The filter
 * fragment in the drawer sends its criteria here through updateAndFilterSCLines. Edited lines are
 * copied back into the view model and saved on pause and before closing, and the presenter is
 * detached on pause and attached again on resume.
 */
package com.evtanor.ldsmobile.ui.stockcounting.edit;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.enums.EntityStatus;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria;
import com.evtanor.ldsmobile.databinding.ActivityStockCountingEditBinding;
import com.evtanor.ldsmobile.ui.base.BaseActivity;
import com.evtanor.ldsmobile.ui.view.DividerItemDecoration;
import com.evtanor.ldsmobile.utils.QuickInfo;

import java.util.ArrayList;
import java.util.List;

public class StockCountingEditActivity extends BaseActivity implements StockCountingEditMvpView {

    private final String TAG = getClass().getSimpleName();

    /**
     * Taken from the intent extra; 0, which is also the default when the extra is missing, means a
     * new draft is created.
     */
    private Long scNumber;

    private StockCountingViewModel scvm;
    /**
     * The list is refilled in place with clear and addAll and is never reassigned, because this
     * instance is the one passed to the adapter.
     */
    private List<StockCountingLineViewModel> scvmLines = new ArrayList<>();

    private StockCountingEditPresenter presenter;
    private StockCountingLineItemAdapter adapter;
    private ActivityStockCountingEditBinding binding;
    private RecyclerView.LayoutManager layoutManager;

    private MenuItem closeSCItem;

    /**
     * Both branches also set the presenter's current counting, which setupRecycle and the filter
     * fragment read later.
     */
    private void loadStockCounting(StockCountingEditPresenter presenter) {
        scNumber = getIntent().getLongExtra("extras_stock_counting_number", 0);
        if (scNumber != 0) {
            scvm = presenter.getStockCounting(scNumber);
        }
        else {
            scvm = presenter.createDraftStockCounting();
        }
    }

    private void setupPresenter() {
        presenter = new StockCountingEditPresenter();
        presenter.attachView(this);
    }

    /**
     * Data binding sets the content view, and this activity serves as the layout's handler object.
     */
    private void setupBinding(StockCountingViewModel scvm) {
        binding = DataBindingUtil.setContentView(StockCountingEditActivity.this, R.layout.activity_stock_counting_edit, null);
        binding.setHandlers(this);
        binding.setScvm(scvm);
    }

    /**
     * A counting without a number gets the new-counting title, and an opened one gets the plain
     * title. Any other counting gets a title with its number, so number 42 fills
     * stockCountingNoWithValue with "42".
     */
    private void setupToolbar(final StockCountingViewModel scvm) {

        String title;
        if (scvm.getScNumber() != null) {
            if (scvm.isOpened()) {
                title = getString(R.string.stockCounting);
            }
            else {
                title = getString(R.string.stockCountingNoWithValue, String.valueOf(scvm.getScNumber()));
            }
        } else {
            title = getString(R.string.newStockCounting);
        }

        super.setupToolbar(binding.toolbar, binding.collapsingToolbar, title);
    }

    /**
     * The lines are copied from the presenter's current counting, not from the scvm argument,
     * which goes only to the adapter.
     */
    private void setupRecycle(final StockCountingViewModel scvm) {

        scvmLines.clear();
        scvmLines.addAll(presenter.getCurrentStockCounting().getLines());

        binding.recycle.setHasFixedSize(true);

        layoutManager = new LinearLayoutManager(StockCountingEditActivity.this,
                LinearLayoutManager.VERTICAL, false);
        binding.recycle.setLayoutManager(layoutManager);

        binding.recycle.addItemDecoration(new DividerItemDecoration(this, R.drawable.divider_recycler));

        adapter = new StockCountingLineItemAdapter(StockCountingEditActivity.this, scvmLines,
                presenter, binding.recycle);
        adapter.setStockCountingViewModel(scvm);

        binding.recycle.setAdapter(adapter);
    }

    /**
     * The presenter must be set before the fragment is added, because its onCreateView reads the
     * presenter's current counting.
     */
    private void setupFilterFragment() {
        StockCountingFilterFragment filterDrawerFragment = new StockCountingFilterFragment();

        filterDrawerFragment.setPresenter(presenter);

        setFragmentContentView(filterDrawerFragment);
    }

    private void setFragmentContentView(Fragment fragment) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        // adds the filter fragment to its container
        fragmentManager.beginTransaction().add(R.id.stockCountingFilterContainer, fragment).commit();
    }

    public StockCountingLineItemAdapter getAdapter() {
        return adapter;
    }

    /* ******************
       * Life Cycle
    ********************/

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Order matters. The presenter is attached before loadStockCounting, whose calls check for an
        // attached view. The binding must exist before the toolbar and list use it. The filter
        // fragment reads the presenter's current stock counting when its view is built.
        super.onCreate(savedInstanceState);
        setupPresenter();
        loadStockCounting(presenter);
        setupBinding(scvm);
        setupToolbar(scvm);
        setupRecycle(scvm);
        setupFilterFragment();
    }

    @Override
    public void onStart() {
        super.onStart();
   }

    @Override
    public void onResume() {
        super.onResume();
        // onPause detaches the view, so it must be attached again before presenter calls that
        // check for it.
        presenter.attachView(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Edits live in scvmLines, so they are copied into scvm before saving. The save runs
        // before detachView because it checks for an attached view, and it only writes counting
        // with status Ongoing.
        scvm.setLines(scvmLines);
        presenter.updateStockCountingNoUIUpdate(scvm);
        presenter.detachView();
    }

    /* ******************
       * Toolbar
    ********************/

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.stock_counting_edit, menu);

        closeSCItem = menu.findItem(R.id.closeStockCounting);

        //A stock counting that is already ready cannot be closed again
        if (scvm.getStatus().equals(EntityStatus.Ready.name())) {
            closeSCItem.setEnabled(false);
            // An alpha of 80 out of 255 dims the disabled icon.
            closeSCItem.getIcon().setAlpha(80);
            closeSCItem.setTitle("");
        }
        else {
            closeSCItem.setEnabled(true);
            closeSCItem.getIcon().setAlpha(255);
            closeSCItem.setTitle(R.string.ordersReadySwitchOnLabel);
        }

        // The presenter validates again inside closeStockCounting, and a failed validation shows
        // its own error message.
        closeSCItem.setOnMenuItemClickListener((MenuItem item) -> {

            if (item.getItemId() == closeSCItem.getItemId()) {

                if (presenter.validateStockCounting(scvm)) {

                    // The lines are saved while the status is still Ongoing, because the save
                    // skips any other status and closing sets Ready.
                    scvm.setLines(scvmLines);
                    presenter.updateStockCountingNoUIUpdate(scvm);
                    scvm = presenter.closeStockCounting(scvm);

                    //Setup lines with updated SC
                    binding.setScvm(scvm);
                    adapter.setStockCountingViewModel(scvm);

                    // The menu is rebuilt so that onCreateOptionsMenu runs again and disables the
                    // item once the status is Ready.
                    StockCountingEditActivity.this.invalidateOptionsMenu();

                }

            }

            // Returning false leaves the click unconsumed, so the normal menu item handling still
            // runs.
            return false;

        });


        return true;

    }

    /* ********************
    * Presenter impl.
    *********************/

    @Override
    public void refreshStockCountingLines() {
        // The presenter posts this call to the main looper after it replaces its current lines;
        // the shared list is refilled and the whole adapter redrawn.
        scvmLines.clear();
        scvmLines.addAll(presenter.getCurrentStockCounting().getLines());
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showSuccessInfo(String text) {
        QuickInfo.success(binding.getRoot(), text, Snackbar.LENGTH_LONG);
    }

    @Override
    public void showError(String text) {
        QuickInfo.error(binding.getRoot(), text, Snackbar.LENGTH_LONG);
    }

    /* ******************
       * Update SC lines
    ********************/

    public void updateAndFilterSCLines(SCFilterCriteria filterCriteria) {
        // Current edits are written into scvm first so the presenter saves them before the
        // filtered lines replace them; the visible list is refilled later through
        // refreshStockCountingLines.
        scvm.setLines(scvmLines);
        scvm = presenter.updateAndFilterSCLines(scvm, filterCriteria);
   }

}
