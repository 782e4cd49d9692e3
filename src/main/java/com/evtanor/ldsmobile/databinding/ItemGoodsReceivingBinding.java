/*
 * Gives typed access to one goods-receiving row layout: a card container and six text views for
 * created date, receiving number, invoice date, invoice number, status and supplier id. No
 * variables are declared, so callers set the texts directly on these fields. The static inflate
 * and bind overloads reach the ViewDataBinding base with R.layout.item_goods_receiving, and the
 * overloads without a component use DataBindingUtil.getDefaultComponent(). The base returns a
 * concrete subclass that supplies the binding bookkeeping.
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
import androidx.databinding.DataBindingUtil;

import com.evtanor.ldsmobile.R;

public abstract class ItemGoodsReceivingBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView createdDate;

  @NonNull
  public final TextView goodsReceivingNo;

  @NonNull
  public final TextView invoiceDate;

  @NonNull
  public final TextView invoiceNumber;

  @NonNull
  public final TextView status;

  @NonNull
  public final TextView supplierId;

  /**
   * Each view arrives already looked up, and the parameter order must match the order the subclass
   * passes them in.
   */
  public ItemGoodsReceivingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, TextView createdDate, TextView goodsReceivingNo, TextView invoiceDate,
      TextView invoiceNumber, TextView status, TextView supplierId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.createdDate = createdDate;
    this.goodsReceivingNo = goodsReceivingNo;
    this.invoiceDate = invoiceDate;
    this.invoiceNumber = invoiceNumber;
    this.status = status;
    this.supplierId = supplierId;
  }

  @NonNull
  public static ItemGoodsReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // For list rows, attachToRoot is normally false so the parent list attaches the view itself.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_goods_receiving, root, attachToRoot, component);
  }

  @NonNull
  public static ItemGoodsReceivingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemGoodsReceivingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no container layout parameters are applied and the caller must place the
    // view.
    return ViewDataBinding.<ItemGoodsReceivingBinding>inflateInternal(inflater, R.layout.item_goods_receiving, null, false, component);
  }

  public static ItemGoodsReceivingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemGoodsReceivingBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_goods_receiving.
    return (ItemGoodsReceivingBinding)bind(component, view, R.layout.item_goods_receiving);
  }
}
