/*
 * Holds typed references to the views of the item_work_order_line layout, plus two bound values: a
 * WorkOrderLine in mWol and a separate string in mLineTypeNameLabel. A subclass implements both
 * setters, and static factories inflate the layout or attach to an existing view. The getters only
 * return what the last setter call stored, so both are null until a setter runs.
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
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;

public abstract class ItemWorkOrderLineBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView jobDescription;

  @NonNull
  public final TextView jobId;

  @NonNull
  public final TextView lineType;

  @NonNull
  public final TextView lineTypeLabel;

  @NonNull
  public final TextView lineTypeName;

  @NonNull
  public final TextView paymentCode;

  @NonNull
  public final TextView unitLabel;

  @NonNull
  public final TextView unitValue;

  @Bindable
  public String mLineTypeNameLabel;

  @Bindable
  public WorkOrderLine mWol;

  /**
   * Stores views in parameter order. The label views lineTypeLabel and unitLabel sit next to their
   * value views and share their type, so the subclass must keep them in this exact order.
   */
  public ItemWorkOrderLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, TextView jobDescription, TextView jobId, TextView lineType,
      TextView lineTypeLabel, TextView lineTypeName, TextView paymentCode, TextView unitLabel,
      TextView unitValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.jobDescription = jobDescription;
    this.jobId = jobId;
    this.lineType = lineType;
    this.lineTypeLabel = lineTypeLabel;
    this.lineTypeName = lineTypeName;
    this.paymentCode = paymentCode;
    this.unitLabel = unitLabel;
    this.unitValue = unitValue;
  }

  /**
   * Abstract, so each subclass decides how a new label reaches the views.
   */
  public abstract void setLineTypeNameLabel(@Nullable String lineTypeNameLabel);

  @Nullable
  public String getLineTypeNameLabel() {
    return mLineTypeNameLabel;
  }

  public abstract void setWol(@Nullable WorkOrderLine wol);

  @Nullable
  public WorkOrderLine getWol() {
    return mWol;
  }

  /**
   * Inflates item_work_order_line under root. inflateInternal returns the binding subclass
   * registered for that layout.
   */
  @NonNull
  public static ItemWorkOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemWorkOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemWorkOrderLineBinding>inflateInternal(inflater, R.layout.item_work_order_line, root, attachToRoot, component);
  }

  @NonNull
  public static ItemWorkOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemWorkOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemWorkOrderLineBinding>inflateInternal(inflater, R.layout.item_work_order_line, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_work_order_line instead of inflating a
   * new one.
   */
  public static ItemWorkOrderLineBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemWorkOrderLineBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemWorkOrderLineBinding)bind(component, view, R.layout.item_work_order_line);
  }
}
