/*
 * Holds the views and variables of the purchase order line edit dialog layout, and provides static
 * factories that inflate or bind that layout. The binding carries three nullable variables: the
 * line, a presenter and a handler fragment. Each factory overload without a component supplies
 * DataBindingUtil.getDefaultComponent(). Every inflate path ends in inflateInternal with
 * R.layout.dialog_edit_purchase_order_line, and every bind path ends in ViewDataBinding.bind with
 * the same id. Subclasses implement the three setters and choose which of them schedule a rebind.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.PurchaseOrderLine;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditLineDialogFragment;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditPresenter;
import com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView;

/**
 * Abstract so the subclass can supply dirty tracking and executeBindings; instances come from
 * inflate or bind, which return this type.
 */
public abstract class DialogEditPurchaseOrderLineBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addNewPartSubLayout;

  @NonNull
  public final TextView partDescription;

  @NonNull
  public final TextInputEditText partNumber;

  @NonNull
  public final TextInputEditText partQuantity;

  /**
   * The part reference field is a DelayAutoCompleteTextView, and a separate ProgressBar is exposed
   * next to it.
   */
  @NonNull
  public final DelayAutoCompleteTextView partReference;

  @NonNull
  public final ProgressBar partReferenceLoadingIndicator;

  @NonNull
  public final LinearLayout partSubLayout;

  @NonNull
  public final TextInputEditText productCode;

  @NonNull
  public final TextView title;

  /**
   * Last value passed to setPol and may be null; the subclass reads its product code, part number
   * and quantity string from it.
   */
  @Bindable
  public PurchaseOrderLine mPol;

  /**
   * Last value passed to setPresenter and may be null; the subclass asks it to build the part
   * reference text from the line's product code and part number.
   */
  @Bindable
  public PurchaseOrderEditPresenter mPresenter;

  /**
   * Last value passed to setHandlers and may be null; getHandlers returns it as stored.
   */
  @Bindable
  public PurchaseOrderEditLineDialogFragment mHandlers;

  /**
   * The nine view references are final and set only in this constructor, so they stay fixed for
   * the binding's lifetime.
   */
  public DialogEditPurchaseOrderLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, LinearLayout addNewPartSubLayout, TextView partDescription,
      TextInputEditText partNumber, TextInputEditText partQuantity,
      DelayAutoCompleteTextView partReference, ProgressBar partReferenceLoadingIndicator,
      LinearLayout partSubLayout, TextInputEditText productCode, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addNewPartSubLayout = addNewPartSubLayout;
    this.partDescription = partDescription;
    this.partNumber = partNumber;
    this.partQuantity = partQuantity;
    this.partReference = partReference;
    this.partReferenceLoadingIndicator = partReferenceLoadingIndicator;
    this.partSubLayout = partSubLayout;
    this.productCode = productCode;
    this.title = title;
  }

  /**
   * The three abstract setters let the subclass decide how each variable marks bindings dirty; the
   * getters only return the stored fields.
   */
  public abstract void setPol(@Nullable PurchaseOrderLine pol);

  @Nullable
  public PurchaseOrderLine getPol() {
    return mPol;
  }

  public abstract void setPresenter(@Nullable PurchaseOrderEditPresenter presenter);

  @Nullable
  public PurchaseOrderEditPresenter getPresenter() {
    return mPresenter;
  }

  public abstract void setHandlers(@Nullable PurchaseOrderEditLineDialogFragment handlers);

  @Nullable
  public PurchaseOrderEditLineDialogFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static DialogEditPurchaseOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditPurchaseOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Uses a null root and attachToRoot false, so the caller must place getRoot() into a parent view
   * itself.
   */
  @NonNull
  @Deprecated
  public static DialogEditPurchaseOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditPurchaseOrderLineBinding>inflateInternal(inflater, R.layout.dialog_edit_purchase_order_line, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditPurchaseOrderLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects dialog_edit_purchase_order_line; the root and attach flag
    // are forwarded unchanged.
    return ViewDataBinding.<DialogEditPurchaseOrderLineBinding>inflateInternal(inflater, R.layout.dialog_edit_purchase_order_line, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditPurchaseOrderLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditPurchaseOrderLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds an existing view rather than inflating one, and casts the result to this binding type.
    return (DialogEditPurchaseOrderLineBinding)bind(component, view, R.layout.dialog_edit_purchase_order_line);
  }
}
