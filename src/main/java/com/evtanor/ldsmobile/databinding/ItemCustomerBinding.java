/*
 * Gives typed access to one customer row layout: a card container and two text views, for the
 * customer and for its id. It holds no variables, so callers fill the text views directly. The
 * static inflate and bind overloads reach the ViewDataBinding base with R.layout.item_customer,
 * and the forms without a component pass DataBindingUtil.getDefaultComponent(). A concrete
 * subclass is what the base returns.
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

public abstract class ItemCustomerBinding extends ViewDataBinding {

  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final TextView customer;

  @NonNull
  public final TextView customerId;

  /**
   * The views arrive already looked up, so these fields never change afterward.
   */
  public ItemCustomerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, TextView customer, TextView customerId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.customer = customer;
    this.customerId = customerId;
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When used as a list row, root is the parent list and attachToRoot is normally false so the
    // parent can attach the view later.
    return ViewDataBinding.inflateInternal(inflater, R.layout.item_customer, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCustomerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, layout parameters from a container are not applied to the row's root.
    return ViewDataBinding.<ItemCustomerBinding>inflateInternal(inflater, R.layout.item_customer, null, false, component);
  }

  public static ItemCustomerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCustomerBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from item_customer.
    return (ItemCustomerBinding)bind(component, view, R.layout.item_customer);
  }
}
