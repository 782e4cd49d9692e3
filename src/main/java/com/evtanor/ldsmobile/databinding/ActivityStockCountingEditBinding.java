/*
 * Abstract binding for the stock-counting edit layout: it holds final references to that layout's
 * views and the current handler activity and view model. The setters are left to a subclass, while
 * the getters return the public fields that the subclass assigns. The static inflate and bind
 * methods pass this layout's id to the data binding runtime and cast the result to this type.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingEditActivity;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel;

public abstract class ActivityStockCountingEditBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final CollapsingToolbarLayout collapsingToolbar;

  public final CoordinatorLayout coordinator;

  public final TextView invoiceDate;

  public final TextView invoiceNumber;

  public final TextView modifiedDate;

  public final RecyclerView recycle;

  public final FrameLayout stockCountingFilterContainer;

  public final TextView supplierId;

  public final Toolbar toolbar;

  /**
   * Public and assigned only by a subclass's setHandlers; getHandlers returns it unchanged.
   */
  public StockCountingEditActivity mHandlers;

  public StockCountingViewModel mScvm;

  /**
   * Stores the views in the order the subclass passes them; _localFieldCount tells the base class
   * how many observables the subclass will register.
   */
  public ActivityStockCountingEditBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppBarLayout appBarLayout, CollapsingToolbarLayout collapsingToolbar,
      CoordinatorLayout coordinator, TextView invoiceDate, TextView invoiceNumber,
      TextView modifiedDate, RecyclerView recycle, FrameLayout stockCountingFilterContainer,
      TextView supplierId, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.collapsingToolbar = collapsingToolbar;
    this.coordinator = coordinator;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
    this.modifiedDate = modifiedDate;
    this.recycle = recycle;
    this.stockCountingFilterContainer = stockCountingFilterContainer;
    this.supplierId = supplierId;
    this.toolbar = toolbar;
  }

  public abstract void setHandlers(StockCountingEditActivity handlers);

  public StockCountingEditActivity getHandlers() {
    return mHandlers;
  }

  public abstract void setScvm(StockCountingViewModel scvm);

  public StockCountingViewModel getScvm() {
    return mScvm;
  }

  /**
   * Delegates with a null component, which leaves the choice of binding component to the data
   * binding runtime.
   */
  public static ActivityStockCountingEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Goes through inflate(inflater, Object), so the layout is inflated with no parent and is not
   * attached.
   */
  public static ActivityStockCountingEditBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @Deprecated
  public static ActivityStockCountingEditBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return (ActivityStockCountingEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_stock_counting_edit, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityStockCountingEditBinding inflate(LayoutInflater inflater,
      Object component) {
    return (ActivityStockCountingEditBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_stock_counting_edit, null, false, component);
  }

  /**
   * Binds a view that already holds this layout instead of inflating a new one.
   */
  public static ActivityStockCountingEditBinding bind(View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityStockCountingEditBinding bind(View view,
      Object component) {
    // The cast assumes the view was inflated from activity_stock_counting_edit.
    return (ActivityStockCountingEditBinding)bind(component, view, R.layout.activity_stock_counting_edit);
  }
}
