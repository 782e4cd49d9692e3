/*
 * Declares the stock counting line item binding. It holds seven views of item_stock_counting_line
 * as final fields, with countedStock as an EditText. It also holds four bindable values: the
 * counted-stock string, a StockCountingLineItemAdapter view holder as handlers, the line viewmodel
 * and the stock counting viewmodel. Each value has an abstract setter for the subclass and a
 * getter that returns the stored field. The static factories inflate or bind that layout, and the
 * non-deprecated ones forward with DataBindingUtil.getDefaultComponent().
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineItemAdapter;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineViewModel;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel;

public abstract class ItemStockCountingLineBinding extends ViewDataBinding {
  @NonNull
  public final TextView binNumber;

  @NonNull
  public final TextView changeStock;

  @NonNull
  public final TextView countedDate;

  @NonNull
  public final EditText countedStock;

  @NonNull
  public final TextView partDescription;

  @NonNull
  public final TextView partReference;

  @NonNull
  public final TextView uom;

  /**
   * All four bindable fields are public, but assigning one directly bypasses its setter, so no
   * dirty flag is set and, for mScvm, no change listener is registered on the viewmodel.
   */
  @Bindable
  public String mCountedStockString;

  @Bindable
  public StockCountingLineItemAdapter.MyViewHolder mHandlers;

  @Bindable
  public StockCountingLineViewModel mScLine;

  @Bindable
  public StockCountingViewModel mScvm;

  /**
   * _localFieldCount is the number of observable slots the subclass tracks; the line
   * implementation passes 1, for the stock counting viewmodel.
   */
  public ItemStockCountingLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView binNumber, TextView changeStock, TextView countedDate, EditText countedStock,
      TextView partDescription, TextView partReference, TextView uom) {
    super(_bindingComponent, _root, _localFieldCount);
    this.binNumber = binNumber;
    this.changeStock = changeStock;
    this.countedDate = countedDate;
    this.countedStock = countedStock;
    this.partDescription = partDescription;
    this.partReference = partReference;
    this.uom = uom;
  }

  public abstract void setCountedStockString(@Nullable String countedStockString);

  @Nullable
  public String getCountedStockString() {
    return mCountedStockString;
  }

  public abstract void setHandlers(@Nullable StockCountingLineItemAdapter.MyViewHolder Handlers);

  @Nullable
  public StockCountingLineItemAdapter.MyViewHolder getHandlers() {
    return mHandlers;
  }

  public abstract void setScLine(@Nullable StockCountingLineViewModel ScLine);

  @Nullable
  public StockCountingLineViewModel getScLine() {
    return mScLine;
  }

  /**
   * The implementation of this setter also moves its change listener onto the new viewmodel, which
   * the other three setters do not do.
   */
  public abstract void setScvm(@Nullable StockCountingViewModel Scvm);

  @Nullable
  public StockCountingViewModel getScvm() {
    return mScvm;
  }

  @NonNull
  public static ItemStockCountingLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStockCountingLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStockCountingLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStockCountingLineBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStockCountingLineBinding>inflateInternal(inflater, R.layout.item_stock_counting_line, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStockCountingLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the inflated row detached, and the caller must
    // place getRoot() itself.
    return ViewDataBinding.<ItemStockCountingLineBinding>inflateInternal(inflater, R.layout.item_stock_counting_line, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemStockCountingLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes view is the root of an item_stock_counting_line layout, since that layout
    // id decides which binding class bind returns.
    return (ItemStockCountingLineBinding)bind(component, view, R.layout.item_stock_counting_line);
  }
}
