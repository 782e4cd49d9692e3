/*
 * Holds typed references to the ten views of the item_vehicle layout, a card container and nine
 * text fields. It also provides static factories that inflate that layout or attach to an already
 * inflated view. No bindable variable is declared, so callers set the text through these fields
 * directly. The constructor stores whatever views the subclass hands it.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

public abstract class ItemVehicleBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView chassisNumber;

  @NonNull
  public final TextView customerId;

  @NonNull
  public final TextView customerName;

  @NonNull
  public final TextView deliveryDate;

  @NonNull
  public final TextView fleetNo;

  @NonNull
  public final TextView hours;

  @NonNull
  public final TextView makeCode;

  @NonNull
  public final TextView marketingType;

  @NonNull
  public final TextView mileage;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The views are stored in the order given, so
   * a subclass must pass them in exactly this order or text ends up in the wrong field.
   */
  public ItemVehicleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, TextView chassisNumber, TextView customerId, TextView customerName,
      TextView deliveryDate, TextView fleetNo, TextView hours, TextView makeCode,
      TextView marketingType, TextView mileage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.chassisNumber = chassisNumber;
    this.customerId = customerId;
    this.customerName = customerName;
    this.deliveryDate = deliveryDate;
    this.fleetNo = fleetNo;
    this.hours = hours;
    this.makeCode = makeCode;
    this.marketingType = marketingType;
    this.mileage = mileage;
  }

  /**
   * Inflates item_vehicle under root. Root supplies layout params, and when attachToRoot is true
   * it also receives the new view.
   */
  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and no binding component.
   */
  @NonNull
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemVehicleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemVehicleBinding>inflateInternal(inflater, R.layout.item_vehicle, null, false, component);
  }

  /**
   * Wraps a view already inflated from item_vehicle instead of inflating a new one.
   */
  public static ItemVehicleBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemVehicleBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemVehicleBinding)bind(component, view, R.layout.item_vehicle);
  }
}
