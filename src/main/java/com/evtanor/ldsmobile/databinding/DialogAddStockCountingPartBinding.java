/*
 * Declares the binding for the add-stock-counting-part dialog layout, exposing its quantity input,
 * part-reference text and title as public final fields. Static inflate and bind helpers resolve to
 * R.layout.dialog_add_stock_counting_part; overloads without a component use
 * DataBindingUtil.getDefaultComponent(), and the runtime picks the concrete subclass.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evtanor.ldsmobile.R;

/**
 * Callers read the quantity from partQuantity and fill partReference and title directly, since the
 * layout has no bound variables.
 */
public abstract class DialogAddStockCountingPartBinding extends ViewDataBinding {
  @NonNull
  public final TextInputEditText partQuantity;

  @NonNull
  public final TextView partReference;

  @NonNull
  public final TextView title;

  /**
   * Receives the three views from the subclass's bindings array along with the observed-field
   * count.
   */
  public DialogAddStockCountingPartBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextInputEditText partQuantity, TextView partReference, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.partQuantity = partQuantity;
    this.partReference = partReference;
    this.title = title;
  }

  @NonNull
  public static DialogAddStockCountingPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogAddStockCountingPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogAddStockCountingPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAddStockCountingPartBinding>inflateInternal(inflater, R.layout.dialog_add_stock_counting_part, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static DialogAddStockCountingPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<DialogAddStockCountingPartBinding>inflateInternal(inflater, R.layout.dialog_add_stock_counting_part, null, false, bindingComponent);
  }

  /**
   * Binds an existing dialog_add_stock_counting_part view rather than inflating a new one.
   */
  public static DialogAddStockCountingPartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static DialogAddStockCountingPartBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (DialogAddStockCountingPartBinding)bind(bindingComponent, view, R.layout.dialog_add_stock_counting_part);
  }
}
