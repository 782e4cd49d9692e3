/*
 * Holds typed references to the seven views of the item_work_order layout, a card container and
 * six text fields. Static factories inflate the layout or bind to an existing view. No bindable
 * variable is declared, so callers fill the text fields themselves.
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

public abstract class ItemWorkOrderBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView chassisNumber;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView customerId;

  @NonNull
  public final TextView fleetNo;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView workOrderNo;

  /**
   * Stores views in parameter order. Swapping two TextView arguments in a subclass would silently
   * put text in the wrong field, because all six share one type.
   */
  public ItemWorkOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, TextView chassisNumber, TextView createdDate, TextView customerId,
      TextView fleetNo, TextView status, TextView workOrderNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.chassisNumber = chassisNumber;
    this.createdDate = createdDate;
    this.customerId = customerId;
    this.fleetNo = fleetNo;
    this.status = status;
    this.workOrderNo = workOrderNo;
  }

  /**
   * Inflates item_work_order under root. With attachToRoot false, the view is returned unattached
   * but carries root's layout params.
   */
  @NonNull
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * This overload and the other deprecated one pass an extra binding component through to
   * inflateInternal, while the non-deprecated overloads pass null.
   */
  @NonNull
  @Deprecated
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkOrderBinding>inflateInternal(inflater, R.layout.item_work_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkOrderBinding>inflateInternal(inflater, R.layout.item_work_order, null, false, component);
  }

  /**
   * Use this for a view already inflated from item_work_order.
   */
  public static ItemWorkOrderBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemWorkOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorkOrderBinding)bind(component, view, R.layout.item_work_order);
  }
}
