/*
 * Filter drawer for the edit screen, shown in a SlidingLayer. It keeps an SCFilterCriteria bound
 * to its layout and fills the counted-type and sort fields from two radio groups. The criteria go
 * to the host activity's updateAndFilterSCLines on OK, preview OK, clear, and on switch or icon
 * taps. The presenter must be set before the view is created, because onCreateView copies the
 * current counting's number into the criteria. The host is cast to StockCountingEditActivity, so
 * any other host throws ClassCastException.
 */
package com.evtanor.ldsmobile.ui.stockcounting.edit;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.AutoCompleteTextView;
import android.widget.RadioGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.databinding.FragmentStockCountingFilterBinding;
import com.evtanor.ldsmobile.ui.workorder.edit.PartsAutoCompleteAdapter;
import com.evtanor.ldsmobile.utils.Utils;
import com.wunderlist.slidinglayer.SlidingLayer;
import com.wunderlist.slidinglayer.transformer.AlphaTransformer;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class StockCountingFilterFragment extends Fragment implements RadioGroup.OnCheckedChangeListener,
        SlidingLayer.OnInteractListener {

    private static final Logger LOG = LoggerFactory.getLogger(StockCountingFilterFragment.class.getSimpleName());

    private FragmentStockCountingFilterBinding binding;
    private View view;

    private StockCountingEditActivity activity;
    private SCFilterCriteria scFilterCriteria;

    public StockCountingEditPresenter presenter;

    public StockCountingEditPresenter getPresenter() { return presenter; }
    public void setPresenter(StockCountingEditPresenter presenter) {
        this.presenter = presenter;
    }

    public StockCountingFilterFragment() {
    }

    /**
     * The from and to part fields each suggest parts once 3 characters are typed.
     */
    private void setupPartReferenceAdapter() {

        //FROM
        AutoCompleteTextView partSearchTextView = binding.partNumberFrom;

        partSearchTextView.setThreshold(3);

        partSearchTextView.setAdapter(new PartsAutoCompleteAdapter(getActivity()));
        // Picking a suggestion replaces the typed text with that part's full reference.
        partSearchTextView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Part modelPart = (Part) parent.getItemAtPosition(position);
            binding.partNumberFrom.setText(modelPart.getPartReference());
        });

        //TO
        partSearchTextView = binding.partNumberTo;

        partSearchTextView.setThreshold(3);

        partSearchTextView.setAdapter(new PartsAutoCompleteAdapter(getActivity()));
        partSearchTextView.setOnItemClickListener((AdapterView<?> parent, View view, int position, long id) -> {
            Part modelPart = (Part) parent.getItemAtPosition(position);
            binding.partNumberTo.setText(modelPart.getPartReference());
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = (StockCountingEditActivity) getActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_stock_counting_filter, container, false);
        view = binding.getRoot();

        binding.setHandlers(this);

        activity = (StockCountingEditActivity) getActivity();

        // New criteria are made each time the view is built, so earlier selections are not kept
        // across view recreation.
        scFilterCriteria = new SCFilterCriteria();
        scFilterCriteria.setScNumber(presenter.getCurrentStockCounting().getScNumber());
        binding.setFilter(scFilterCriteria);

        // Both radio groups share one listener, and onCheckedChanged tells them apart by group id.
        binding.countedRadioGroup.setOnCheckedChangeListener(this);
        binding.sortByRadioGroup.setOnCheckedChangeListener(this);

        binding.slidingLayer.setOnInteractListener(this);

        setupPartReferenceAdapter();

        binding.slidingLayer.setLayerTransformer(new AlphaTransformer());

        return view;
    }

    /* ******************
     * Life Cycle
    ********************/


    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /* ******************
     * Filter Actions
    ********************/

    public void onClickOKButton(View view) {
        // Applies the filter, closes the layer with animation and hides the keyboard.
        activity.updateAndFilterSCLines(scFilterCriteria);
        binding.slidingLayer.closeLayer(true);
        Utils.hideKeyboard(binding.getRoot());
    }

    public void onClickOKPreviewButton(View view) {
        // Applies the filter but leaves the layer in its current state.
        activity.updateAndFilterSCLines(scFilterCriteria);
    }

    public void onClickClearButton(View view) {

        binding.linearContainer.requestFocus();

        // The bound criteria are replaced by empty ones with the same counting number. clearCheck
        // then calls onCheckedChanged with -1, which sets counted type and sort to null on the new
        // object.
        scFilterCriteria = new SCFilterCriteria();
        scFilterCriteria.setScNumber(presenter.getCurrentStockCounting().getScNumber());
        binding.setFilter(scFilterCriteria);

        binding.countedRadioGroup.clearCheck();
        binding.sortByRadioGroup.clearCheck();

        activity.updateAndFilterSCLines(scFilterCriteria);
    }

    public void onClickSwitchFilterOn(View view) {

        // For the counted switch, off clears the radio group, so the counted type becomes null,
        // and on selects Counted. Every switch then reapplies the filter.
        if (view.getId() == R.id.countedSwitch) {
            if (!binding.countedSwitch.isChecked()) {
                binding.countedRadioGroup.clearCheck();
            }
            else {
                binding.countedRadio.setChecked(true);
            }
        }

        activity.updateAndFilterSCLines(scFilterCriteria);

    }

    /**
     * toggle() changes a switch without a click, so the counted radio sync from
     * onClickSwitchFilterOn is repeated here for the counted icon.
     */
    public void onClickIconFilterOn(View view) {

        switch (view.getId()) {

            case R.id.countedStockIcon:
                binding.countedSwitch.toggle();
                break;

            case R.id.locationIcon:
                binding.locationSwitch.toggle();
                break;

            case R.id.partIcon:
                binding.partNumberSwitch.toggle();
                break;

            default:
                break;

        }

        if (view.getId() == R.id.countedStockIcon) {
            if (!binding.countedSwitch.isChecked()) {
                binding.countedRadioGroup.clearCheck();
            }
            else {
                binding.countedRadio.setChecked(true);
            }
        }

        activity.updateAndFilterSCLines(scFilterCriteria);

    }

    /* ******************
     * RadioGroups OnCheckedChange
    ********************/

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {

        // Any id not matched, including -1 from clearCheck, leaves the field null, so that filter
        // or sort is dropped.
        switch (group.getId()) {

            case (R.id.countedRadioGroup):
                SCFilterCriteria.CountedType countedType = null;
                if (checkedId == R.id.countedRadio) {
                    countedType = SCFilterCriteria.CountedType.Counted;
                }
                else if (checkedId == R.id.notCountedRadio) {
                    countedType = SCFilterCriteria.CountedType.Not_Counted;
                }
                scFilterCriteria.setCountedType(countedType);
                break;

            case R.id.sortByRadioGroup:
                SCFilterCriteria.SortBy sortBy = null;
                if (checkedId == R.id.sortByLocationRadio) {
                    sortBy = SCFilterCriteria.SortBy.Location;
                }
                else if (checkedId == R.id.sortByPartNumberRadio) {
                    sortBy = SCFilterCriteria.SortBy.Part_No;
                }
                scFilterCriteria.setSortBy(sortBy);
                break;

        }

    }

    /* ************************
     * SlidingLayer interact listener impl.
    *************************/

    @Override
    public void onOpen() {
        // The preview OK and clear buttons are shown only while the layer is in preview, and
        // opening hides them.
        binding.okPreviewButton.setVisibility(View.GONE);
        binding.clearPreviewButton.setVisibility(View.GONE);
    }

    @Override
    public void onShowPreview() {
        binding.okPreviewButton.setVisibility(View.VISIBLE);
        binding.clearPreviewButton.setVisibility(View.VISIBLE);
        Utils.hideKeyboard(binding.getRoot());
    }

    @Override
    public void onPreviewShowed() {

    }

    @Override
    public void onOpened() {

    }

    @Override
    public void onClose() {
    }

    @Override
    public void onClosed() {

    }

}
