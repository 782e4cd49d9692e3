/*
 * Abstract binding for the system info layout: it holds its app bar, language spinner, reset
 * button and toolbar, plus the dealer and market variables. A subclass implements the setters and
 * assigns the public fields that the getters return. The static inflate and bind methods hand
 * R.layout.activity_system_info to the data binding runtime and cast the result to this type.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.config.Dealer;
import com.evtanor.ldsmobile.data.managers.config.Market;

public abstract class ActivitySystemInfoBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final AppCompatSpinner languageSpinner;

  public final Button resetMarketDataBtn;

  public final Toolbar toolbar;

  /**
   * Assigned only by a subclass's setDealer; getDealer returns it without any conversion.
   */
  public Dealer mDealer;

  public Market mMarket;

  /**
   * Stores the four views in the order the subclass passes them from its bindings array.
   */
  public ActivitySystemInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, AppCompatSpinner languageSpinner, Button resetMarketDataBtn,
      Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.languageSpinner = languageSpinner;
    this.resetMarketDataBtn = resetMarketDataBtn;
    this.toolbar = toolbar;
  }

  public abstract void setDealer(Dealer dealer);

  public Dealer getDealer() {
    return mDealer;
  }

  public abstract void setMarket(Market market);

  public Market getMarket() {
    return mMarket;
  }

  /**
   * The three-argument form forwards a null component to the deprecated overload.
   */
  public static ActivitySystemInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  public static ActivitySystemInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivitySystemInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivitySystemInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_info, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivitySystemInfoBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivitySystemInfoBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_system_info, null, false, component);
  }

  /**
   * Binds an existing view of this layout using the default component.
   */
  public static ActivitySystemInfoBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivitySystemInfoBinding bind(View view, Object component) {
    // The cast assumes the view was inflated from activity_system_info.
    return (ActivitySystemInfoBinding)bind(component, view, R.layout.activity_system_info);
  }
}
