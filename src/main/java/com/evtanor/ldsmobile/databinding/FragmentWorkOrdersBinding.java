/*
 * Gives typed access to the work-orders fragment layout: a floating action button, a recycler and
 * the fragment that handles clicks. Unlike the system-table binding, it exposes no coordinator
 * field. All static inflate and bind overloads reach the ViewDataBinding base with
 * R.layout.fragment_work_orders, and the short forms supply DataBindingUtil.getDefaultComponent().
 * The concrete subclass implements setHandlers by storing the fragment in mHandlers and scheduling
 * a rebind.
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

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment;

public abstract class FragmentWorkOrdersBinding extends ViewDataBinding {

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Written by the subclass's setHandlers and returned by getHandlers. It is null until set.
   */
  public WorkOrdersFragment mHandlers;

  /**
   * The view references are final and fixed once the binding is built.
   */
  public FragmentWorkOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView recycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.recycle = recycle;
  }

  public abstract void setHandlers(@Nullable WorkOrdersFragment handlers);

  @Nullable
  public WorkOrdersFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentWorkOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated root view is added to root.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_work_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentWorkOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentWorkOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Has a null parent and no attaching, so the caller adds the returned root view itself.
    return ViewDataBinding.<FragmentWorkOrdersBinding>inflateInternal(inflater, R.layout.fragment_work_orders, null, false, component);
  }

  public static FragmentWorkOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentWorkOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view coming from fragment_work_orders.
    return (FragmentWorkOrdersBinding)bind(component, view, R.layout.fragment_work_orders);
  }
}
