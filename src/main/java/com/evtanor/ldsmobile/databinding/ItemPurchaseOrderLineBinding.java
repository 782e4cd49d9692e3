/*
 * Declares the purchase order line item binding. It holds the four views of the
 * item_purchase_order_line layout as final fields, the bindable PurchaseOrderLine in mPol, and
 * static factories that inflate or bind that layout. A subclass must supply setPol, while getPol
 * just returns the field. Each non-deprecated factory forwards to a deprecated overload with
 * DataBindingUtil.getDefaultComponent(), and that overload passes the layout id to
 * ViewDataBinding.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;

public abstract class ItemPurchaseOrderLineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView partQuantity;

  @NonNull
  public final TextView partReference;

  /**
   * This field is public, but assigning it directly skips the dirty flag that the implementation's
   * setPol sets, so the views would not be refreshed from it.
   */
  @Bindable
  public PurchaseOrderLine mPol;

  public ItemPurchaseOrderLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, TextView description, TextView partQuantity, TextView partReference) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.description = description;
    this.partQuantity = partQuantity;
    this.partReference = partReference;
  }

  public abstract void setPol(@Nullable PurchaseOrderLine Pol);

  @Nullable
  public PurchaseOrderLine getPol() {
    return mPol;
  }

  @NonNull
  public static ItemPurchaseOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPurchaseOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemPurchaseOrderLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemPurchaseOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemPurchaseOrderLineBinding>inflateInternal(inflater, R.layout.item_purchase_order_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemPurchaseOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent with attachToRoot false, so the inflated view gets no layout parameters
    // from a parent and is attached nowhere; the caller must add getRoot() itself.
    return ViewDataBinding.<ItemPurchaseOrderLineBinding>inflateInternal(inflater, R.layout.item_purchase_order_line, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemPurchaseOrderLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an item_purchase_order_line layout, because that layout
    // id is what picks the binding class.
    return (ItemPurchaseOrderLineBinding)bind(component, view, R.layout.item_purchase_order_line);
  }
}
