/*
 * Gives typed access to the vehicles fragment layout, whose only exposed view is a recycler. It
 * declares no variables or handlers. The static inflate and bind overloads all reach the
 * ViewDataBinding base with R.layout.fragment_vehicles, and the shorter forms pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass returned supplies the dirty-flag
 * bookkeeping.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;

public abstract class FragmentVehiclesBinding extends ViewDataBinding {

  @NonNull
  public final RecyclerView recycle;

  public FragmentVehiclesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recycle) {
    super(_bindingComponent, _root, _localFieldCount);
    // Set once here and never reassigned.
    this.recycle = recycle;
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the new root view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_vehicles, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentVehiclesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses no parent and no attaching, so the caller must place the returned root view into a
    // container.
    return ViewDataBinding.<FragmentVehiclesBinding>inflateInternal(inflater, R.layout.fragment_vehicles, null, false, component);
  }

  public static FragmentVehiclesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentVehiclesBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_vehicles.
    return (FragmentVehiclesBinding)bind(component, view, R.layout.fragment_vehicles);
  }
}
