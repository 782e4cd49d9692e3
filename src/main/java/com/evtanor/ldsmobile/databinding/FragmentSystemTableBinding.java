/*
 * Gives typed access to the views of the system-table fragment layout (a coordinator, a floating
 * action button and a recycler) and to the fragment that receives its click events. The static
 * inflate and bind overloads all lead into the ViewDataBinding base with
 * R.layout.fragment_system_table, and the overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The object returned is a concrete subclass, which
 * implements setHandlers by storing the fragment in mHandlers and scheduling a rebind.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.systemtable.SystemTableFragment;

public abstract class FragmentSystemTableBinding extends ViewDataBinding {

  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Written by the subclass's setHandlers and returned by getHandlers. It stays null until a
   * fragment is set.
   */
  public SystemTableFragment mHandlers;

  /**
   * The views arrive already looked up, so the three final fields are fixed for the life of the
   * binding.
   */
  public FragmentSystemTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CoordinatorLayout coordinator, FloatingActionButton fab, RecyclerView recycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.coordinator = coordinator;
    this.fab = fab;
    this.recycle = recycle;
  }

  public abstract void setHandlers(@Nullable SystemTableFragment handlers);

  @Nullable
  public SystemTableFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentSystemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The attachToRoot flag decides whether the inflated root view is added to root or only
    // measured against it.
    return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_system_table, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentSystemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSystemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller must add the returned root view to a container
    // itself.
    return ViewDataBinding.<FragmentSystemTableBinding>inflateInternal(inflater, R.layout.fragment_system_table, null, false, component);
  }

  public static FragmentSystemTableBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSystemTableBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from fragment_system_table.
    return (FragmentSystemTableBinding)bind(component, view, R.layout.fragment_system_table);
  }
}
