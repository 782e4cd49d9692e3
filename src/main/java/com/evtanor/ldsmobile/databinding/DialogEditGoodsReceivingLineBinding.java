/*
 * Holds the views and variables of the goods-receiving line edit dialog layout, and provides
 * static factories that inflate or bind that layout. Each overload without a component passes
 * DataBindingUtil.getDefaultComponent() to the matching overload that takes one. The inflate
 * overloads end in inflateInternal with R.layout.dialog_edit_goods_receiving_line, and the bind
 * overloads end in ViewDataBinding.bind with the same id. Subclasses implement setGrl and
 * setHandlers and decide whether a new value triggers a rebind.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.EditGoodsReceivingDialogFragment;

/**
 * Abstract because the subclass owns dirty tracking and executeBindings; callers obtain instances
 * through inflate or bind, which return this type.
 */
public abstract class DialogEditGoodsReceivingLineBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView discrepancyCode;

  @NonNull
  public final TextInputEditText discrepancyQuantity;

  @NonNull
  public final LinearLayout partSubLayout;

  @NonNull
  public final TextView title;

  /**
   * Last value passed to setGrl and may be null; the subclass reads its discrepancy code and
   * quantity strings when it refreshes the two input fields.
   */
  @Bindable
  public GoodsReceivingLine mGrl;

  /**
   * Last value passed to setHandlers and may be null; getHandlers returns it unchanged.
   */
  @Bindable
  public EditGoodsReceivingDialogFragment mHandlers;

  /**
   * The view fields are final and assigned only here, so a binding keeps pointing at the same view
   * objects for its whole life.
   */
  public DialogEditGoodsReceivingLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AutoCompleteTextView discrepancyCode, TextInputEditText discrepancyQuantity,
      LinearLayout partSubLayout, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.discrepancyCode = discrepancyCode;
    this.discrepancyQuantity = discrepancyQuantity;
    this.partSubLayout = partSubLayout;
    this.title = title;
  }

  /**
   * Implementations decide how storing a new line affects pending bindings; the getter below only
   * returns the stored field.
   */
  public abstract void setGrl(@Nullable GoodsReceivingLine grl);

  @Nullable
  public GoodsReceivingLine getGrl() {
    return mGrl;
  }

  public abstract void setHandlers(@Nullable EditGoodsReceivingDialogFragment handlers);

  @Nullable
  public EditGoodsReceivingDialogFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static DialogEditGoodsReceivingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditGoodsReceivingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Passes a null root and attachToRoot false, so the inflated view has no parent and the caller
   * must add getRoot() to a container itself.
   */
  @NonNull
  @Deprecated
  public static DialogEditGoodsReceivingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditGoodsReceivingLineBinding>inflateInternal(inflater, R.layout.dialog_edit_goods_receiving_line, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditGoodsReceivingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here ties the returned binding to dialog_edit_goods_receiving_line;
    // root and attachToRoot are forwarded unchanged.
    return ViewDataBinding.<DialogEditGoodsReceivingLineBinding>inflateInternal(inflater, R.layout.dialog_edit_goods_receiving_line, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditGoodsReceivingLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditGoodsReceivingLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an already inflated view instead of inflating a new one, and casts the result to this
    // binding type.
    return (DialogEditGoodsReceivingLineBinding)bind(component, view, R.layout.dialog_edit_goods_receiving_line);
  }
}
