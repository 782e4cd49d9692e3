/*
 * Holds final references to a purchase order row's card and four text views and declares no bound
 * variables. Its static factories build an instance for the item_purchase_order layout. They use
 * ViewDataBinding.inflateInternal when inflating and ViewDataBinding.bind when wrapping an
 * existing view, and cast the result to this type.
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

import com.evtanor.ldsmobile.R;

public abstract class ItemPurchaseOrderBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardView;
    @NonNull
    public final TextView createdDate;
    @NonNull
    public final TextView orderClass;
    @NonNull
    public final TextView purchaseOrderNo;
    @NonNull
    public final TextView status;
    /**
     * _localFieldCount is passed straight to ViewDataBinding. The views arrive in alphabetical
     * name order and are stored once and never reassigned.
     */
    public ItemPurchaseOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout cardView, TextView createdDate, TextView orderClass, TextView purchaseOrderNo,
        TextView status) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.createdDate = createdDate;
        this.orderClass = orderClass;
        this.purchaseOrderNo = purchaseOrderNo;
        this.status = status;
    }
    @NonNull
    public static ItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root. The cast holds only when
        // item_purchase_order is bound to this type.
        return (ItemPurchaseOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_purchase_order, root,
            attachToRoot, component);
    }
    @NonNull
    public static ItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the caller must add the returned root view to a container.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseOrderBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemPurchaseOrderBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_purchase_order, null,
            false, component);
    }
    @NonNull
    public static ItemPurchaseOrderBinding bind(@NonNull View view) {
        // The view must be the root of an item_purchase_order layout for the cast to hold.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ItemPurchaseOrderBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemPurchaseOrderBinding) ViewDataBinding.bind(component, view, R.layout.item_purchase_order);
    }
}
