/*
 * Abstract data-binding class for the activity_goods_receiving_edit layout. It holds typed
 * references to the layout's views and two bindable variables: a GoodsReceivingViewModel under gr
 * and the GoodsReceivingEditActivity under handlers. Subclasses implement setGr and setHandlers;
 * ActivityGoodsReceivingEditBindingImpl uses them to push view-model values into the text views.
 * The static inflate and bind methods all pass this layout's resource id to ViewDataBinding and
 * return a binding of this type.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingEditActivity;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel;

public abstract class ActivityGoodsReceivingEditBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final TextView createDate;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final TextView supplierId;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Written by the subclass's setGr; getGr only reads it back, so it is null until setGr runs.
   */
  @Bindable
  public GoodsReceivingViewModel mGr;

  @Bindable
  public GoodsReceivingEditActivity mHandlers;

  /**
   * _localFieldCount is how many observed objects the base class tracks; the shown subclass passes
   * 1, for the view model.
   */
  public ActivityGoodsReceivingEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      TextView createDate, TextView invoiceDate, TextView invoiceNumber, RecyclerView recycle,
      TextView supplierId, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.createDate = createDate;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
    this.recycle = recycle;
    this.supplierId = supplierId;
    this.toolbar = toolbar;
  }

  public abstract void setGr(@Nullable GoodsReceivingViewModel gr);

  @Nullable
  public GoodsReceivingViewModel getGr() {
    return mGr;
  }

  public abstract void setHandlers(@Nullable GoodsReceivingEditActivity handlers);

  @Nullable
  public GoodsReceivingEditActivity getHandlers() {
    return mHandlers;
  }

  /**
   * Resolves to the inflate(inflater, Object) overload with a null component, so the layout is
   * created without a parent and is not attached.
   */
  @NonNull
  public static ActivityGoodsReceivingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; when it is false, root only
   * supplies layout parameters.
   */
  @NonNull
  public static ActivityGoodsReceivingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsReceivingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_receiving_edit, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityGoodsReceivingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_goods_receiving_edit, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static ActivityGoodsReceivingEditBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityGoodsReceivingEditBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ActivityGoodsReceivingEditBinding)bind(component, view, R.layout.activity_goods_receiving_edit);
  }
}
