/*
 * Typed view handle for the purchase order edit layout. Every inflate overload and bind hands this
 * layout's id to ViewDataBinding, which creates the implementation and passes the views it found
 * into the constructor. Callers then reach the views through the public fields. The model and the
 * edit activity go in through the abstract setters, and the getters return whatever is currently
 * held in mPo and mHandlers.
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
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrderViewModel;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity;

/**
 * Binding for activity_purchase_order_edit. View fields are fixed at construction; po and
 * handlers are the layout variables and may be null.
 */
public abstract class ActivityPurchaseOrderEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView createdBy;

  @NonNull
  public final FloatingActionButton fab;

  @NonNull
  public final LinearLayout focusableLayout;

  @NonNull
  public final TextInputEditText notes;

  @NonNull
  public final AutoCompleteTextView orderClass;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Null until a model is supplied; getPo reads this field directly, so it returns null before
   * then.
   */
  @Bindable
  public PurchaseOrderViewModel mPo;

  /**
   * Same as mPo: null until handlers are set, and getHandlers returns it as it stands.
   */
  @Bindable
  public PurchaseOrderEditActivity mHandlers;

  public ActivityPurchaseOrderEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      TextView createDate, TextView createdBy, FloatingActionButton fab,
      LinearLayout focusableLayout, TextInputEditText notes, AutoCompleteTextView orderClass,
      RecyclerView recycle, Toolbar toolbar) {
    // _localFieldCount is handed to ViewDataBinding unchanged; it is how many observable fields
    // the implementation tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.createDate = createDate;
    this.createdBy = createdBy;
    this.fab = fab;
    this.focusableLayout = focusableLayout;
    this.notes = notes;
    this.orderClass = orderClass;
    this.recycle = recycle;
    this.toolbar = toolbar;
  }

  /**
   * The implementation observes the given model and schedules a rebind when it changes.
   */
  public abstract void setPo(@Nullable PurchaseOrderViewModel po);

  @Nullable
  public PurchaseOrderViewModel getPo() {
    return mPo;
  }

  /**
   * The implementation stores the activity, so layout expressions can call its methods.
   */
  public abstract void setHandlers(@Nullable PurchaseOrderEditActivity handlers);

  @Nullable
  public PurchaseOrderEditActivity getHandlers() {
    return mHandlers;
  }

  /**
   * Inflates with no parent, so the root view is not attached to anything.
   */
  @NonNull
  public static ActivityPurchaseOrderEditBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null second argument this resolves to the (inflater, Object) overload, so the default
    // DataBindingComponent is used.
    return inflate(inflater, null);
  }

  @NonNull
  public static ActivityPurchaseOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes a null component, so the default DataBindingComponent is used.
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * All inflate paths end here or in the next overload with the same layout id. component selects
   * the DataBindingComponent; null means the default one.
   */
  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the inflated view is added to root; otherwise root only supplies
    // layout parameters.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_order_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityPurchaseOrderEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Same as the overload above, with no parent and no attach.
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_purchase_order_edit, null, false, component);
  }

  /**
   * view must be the root of a view inflated from activity_purchase_order_edit.
   */
  public static ActivityPurchaseOrderEditBinding bind(@NonNull View view) {
    // A null component means the default DataBindingComponent is used.
    return bind(view, null);
  }

  @Deprecated
  public static ActivityPurchaseOrderEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The lookup uses this layout's id, and the cast assumes view really is the root of that
    // layout.
    return (ActivityPurchaseOrderEditBinding)bind(component, view, R.layout.activity_purchase_order_edit);
  }
}
