/*
 * Gives the stock-counting filter layout a typed view holder, exposing twenty-six views as final
 * fields: a sliding layer, on/off switches with icons, from/to inputs for location and part
 * number, counted and sort-by radio groups, a spinner, and OK, clear and preview buttons. It also
 * declares two bindable properties, the StockCountingFilterFragment handler and an
 * SCFilterCriteria filter, each with a plain getter and an abstract setter left to a concrete
 * subclass. Every inflate and bind factory passes R.layout.fragment_stock_counting_filter to
 * ViewDataBinding and uses the default component unless another is given.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment;
import com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView;
import com.wunderlist.slidinglayer.SlidingLayer;

public abstract class FragmentStockCountingFilterBinding extends ViewDataBinding {
  @NonNull
  public final RelativeLayout buttonBar;

  @NonNull
  public final Button clearButton;

  @NonNull
  public final Button clearPreviewButton;

  @NonNull
  public final AppCompatRadioButton countedRadio;

  @NonNull
  public final RadioGroup countedRadioGroup;

  @NonNull
  public final Spinner countedSpinner;

  @NonNull
  public final ImageView countedStockIcon;

  @NonNull
  public final Switch countedSwitch;

  @NonNull
  public final LinearLayout linearContainer;

  /**
   * The location inputs are plain AutoCompleteTextView, while the part-number inputs below are
   * DelayAutoCompleteTextView, so code that configures them cannot treat the two pairs as the same
   * type.
   */
  @NonNull
  public final AutoCompleteTextView locationFrom;

  @NonNull
  public final ImageView locationIcon;

  @NonNull
  public final Switch locationSwitch;

  @NonNull
  public final AutoCompleteTextView locationTo;

  @NonNull
  public final AppCompatRadioButton notCountedRadio;

  @NonNull
  public final Button okButton;

  @NonNull
  public final Button okPreviewButton;

  @NonNull
  public final ImageView partIcon;

  @NonNull
  public final DelayAutoCompleteTextView partNumberFrom;

  @NonNull
  public final Switch partNumberSwitch;

  @NonNull
  public final DelayAutoCompleteTextView partNumberTo;

  @NonNull
  public final SlidingLayer slidingLayer;

  @NonNull
  public final AppCompatRadioButton sortByLocationRadio;

  @NonNull
  public final AppCompatRadioButton sortByPartNumberRadio;

  @NonNull
  public final RadioGroup sortByRadioGroup;

  @NonNull
  public final Switch sortBySwitch;

  @NonNull
  public final TextView textView;

  /**
   * Public for the subclass to assign. Writing it directly goes around setHandlers and whatever
   * that setter does.
   */
  @Bindable
  public StockCountingFilterFragment mHandlers;

  /**
   * Same rule as mHandlers: set it through setFilter so the subclass setter runs.
   */
  @Bindable
  public SCFilterCriteria mFilter;

  /**
   * The twenty-six view parameters follow the alphabetical order of their field names, and a
   * positional caller must match that order exactly. Each parameter is stored as given.
   */
  public FragmentStockCountingFilterBinding(Object _bindingComponent, View _root,
      int _localFieldCount, RelativeLayout buttonBar, Button clearButton, Button clearPreviewButton,
      AppCompatRadioButton countedRadio, RadioGroup countedRadioGroup, Spinner countedSpinner,
      ImageView countedStockIcon, Switch countedSwitch, LinearLayout linearContainer,
      AutoCompleteTextView locationFrom, ImageView locationIcon, Switch locationSwitch,
      AutoCompleteTextView locationTo, AppCompatRadioButton notCountedRadio, Button okButton,
      Button okPreviewButton, ImageView partIcon, DelayAutoCompleteTextView partNumberFrom,
      Switch partNumberSwitch, DelayAutoCompleteTextView partNumberTo,
      SlidingLayer slidingLayer, AppCompatRadioButton sortByLocationRadio,
      AppCompatRadioButton sortByPartNumberRadio, RadioGroup sortByRadioGroup, Switch sortBySwitch,
      TextView textView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonBar = buttonBar;
    this.clearButton = clearButton;
    this.clearPreviewButton = clearPreviewButton;
    this.countedRadio = countedRadio;
    this.countedRadioGroup = countedRadioGroup;
    this.countedSpinner = countedSpinner;
    this.countedStockIcon = countedStockIcon;
    this.countedSwitch = countedSwitch;
    this.linearContainer = linearContainer;
    this.locationFrom = locationFrom;
    this.locationIcon = locationIcon;
    this.locationSwitch = locationSwitch;
    this.locationTo = locationTo;
    this.notCountedRadio = notCountedRadio;
    this.okButton = okButton;
    this.okPreviewButton = okPreviewButton;
    this.partIcon = partIcon;
    this.partNumberFrom = partNumberFrom;
    this.partNumberSwitch = partNumberSwitch;
    this.partNumberTo = partNumberTo;
    this.slidingLayer = slidingLayer;
    this.sortByLocationRadio = sortByLocationRadio;
    this.sortByPartNumberRadio = sortByPartNumberRadio;
    this.sortByRadioGroup = sortByRadioGroup;
    this.sortBySwitch = sortBySwitch;
    this.textView = textView;
  }

  /**
   * Abstract: storing the criteria and refreshing the views is up to the subclass, and null is
   * accepted.
   */
  public abstract void setFilter(@Nullable SCFilterCriteria filter);

  @Nullable
  public SCFilterCriteria getFilter() {
    return mFilter;
  }

  /**
   * Abstract like setFilter; null is accepted.
   */
  public abstract void setHandlers(@Nullable StockCountingFilterFragment handlers);

  @Nullable
  public StockCountingFilterFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentStockCountingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The default component comes from DataBindingUtil. With attachToRoot false, root supplies
    // only layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockCountingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // All inflation paths end here or in the two-argument variant, always with the filter layout
    // id.
    return ViewDataBinding.<FragmentStockCountingFilterBinding>inflateInternal(inflater, R.layout.fragment_stock_counting_filter, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentStockCountingFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates to the component overload, which inflates without a parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentStockCountingFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The root is inflated detached, with no parent layout params; the caller must add it to a
    // hierarchy.
    return ViewDataBinding.<FragmentStockCountingFilterBinding>inflateInternal(inflater, R.layout.fragment_stock_counting_filter, null, false, component);
  }

  public static FragmentStockCountingFilterBinding bind(@NonNull View view) {
    // Uses the default component to wrap a view that has already been inflated.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentStockCountingFilterBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from fragment_stock_counting_filter.
    return (FragmentStockCountingFilterBinding)bind(component, view, R.layout.fragment_stock_counting_filter);
  }
}
