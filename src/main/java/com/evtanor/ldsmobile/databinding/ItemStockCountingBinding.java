/*
 * Declares the stock counting list item binding. It holds six views of the item_stock_counting
 * layout as final fields, the bindable StockCounting in mSc, and static factories that inflate or
 * bind that layout. The default-component overloads forward to the deprecated ones, which pass
 * R.layout.item_stock_counting to ViewDataBinding. A subclass implements setSc, and getSc returns
 * whatever was last stored.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.StockCounting;

public abstract class ItemStockCountingBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView countedLines;

  @NonNull
  public final TextView modifiedBy;

  @NonNull
  public final TextView modifiedDate;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView stockCountingNo;

  /**
   * This field is public, but writing it directly bypasses setSc, so no dirty flag is set and the
   * item's texts keep their old values until something else triggers a rebind.
   */
  @Bindable
  public StockCounting mSc;

  public ItemStockCountingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, TextView countedLines, TextView modifiedBy, TextView modifiedDate,
      TextView status, TextView stockCountingNo) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.countedLines = countedLines;
    this.modifiedBy = modifiedBy;
    this.modifiedDate = modifiedDate;
    this.status = status;
    this.stockCountingNo = stockCountingNo;
  }

  public abstract void setSc(@Nullable StockCounting Sc);

  @Nullable
  public StockCounting getSc() {
    return mSc;
  }

  @NonNull
  public static ItemStockCountingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStockCountingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemStockCountingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ItemStockCountingBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies the layout parameters for the item's root view, and the view is also added to
    // root only when attachToRoot is true.
    return ViewDataBinding.<ItemStockCountingBinding>inflateInternal(inflater, R.layout.item_stock_counting, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static ItemStockCountingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemStockCountingBinding>inflateInternal(inflater, R.layout.item_stock_counting, null, false, component);
  }

  @Deprecated
  @NonNull
  public static ItemStockCountingBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast relies on view being the root of an item_stock_counting layout, since that layout
    // id chooses the binding class that bind returns.
    return (ItemStockCountingBinding)bind(component, view, R.layout.item_stock_counting);
  }
}
