/*
 * Gives the purchase-orders fragment layout a typed view holder. It exposes the floating action
 * button and the RecyclerView as final fields, and keeps a bindable reference to the fragment that
 * handles their events. Every static inflate and bind factory ends up in ViewDataBinding with
 * R.layout.fragment_purchase_orders, and uses the default binding component unless one is passed
 * in. A concrete subclass supplies setHandlers, which stores the handler and schedules the rebind
 * that wires the button.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrdersFragment;

public abstract class FragmentPurchaseOrdersBinding extends ViewDataBinding {
  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final RecyclerView recycle;

  /**
   * Public so the subclass setter can assign it. Writing it directly skips setHandlers, so no
   * dirty bit is set and the fab listener is not refreshed by that write.
   */
  @Bindable
  public PurchaseOrdersFragment mHandlers;

  /**
   * Takes views the subclass has already located. The subclass passes zero for the local field
   * count because it observes no fields.
   */
  public FragmentPurchaseOrdersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FloatingActionButton fab, RecyclerView recycle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fab = fab;
    this.recycle = recycle;
  }

  public abstract void setHandlers(@Nullable PurchaseOrdersFragment handlers);

  @Nullable
  public PurchaseOrdersFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static FragmentPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only supplies layout params and the caller adds the
    // returned root to the hierarchy itself.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentPurchaseOrdersBinding>inflateInternal(inflater, R.layout.fragment_purchase_orders, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentPurchaseOrdersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root is inflated without parent layout params and is left
    // detached.
    return ViewDataBinding.<FragmentPurchaseOrdersBinding>inflateInternal(inflater, R.layout.fragment_purchase_orders, null, false, component);
  }

  public static FragmentPurchaseOrdersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentPurchaseOrdersBinding bind(@NonNull View view, @Nullable Object component) {
    // Attaches to a view that is already inflated; the cast assumes it came from
    // fragment_purchase_orders.
    return (FragmentPurchaseOrdersBinding)bind(component, view, R.layout.fragment_purchase_orders);
  }
}
