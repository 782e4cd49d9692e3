/*
 * Holds final references to a goods receiving line row's nine views and its three bound values,
 * and offers static factories that inflate or attach the item_goods_receiving_line layout. The
 * setters are abstract, so a subclass decides how each value marks the row dirty and refreshes the
 * views. The getters here only return the last stored value. Each factory ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with this layout id, and the result is
 * cast to this type.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingLineItemAdapter;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel;

public abstract class ItemGoodsReceivingLineBinding extends ViewDataBinding {
    @NonNull
    public final FrameLayout cardView;
    @NonNull
    public final TextView confirmedQuantity;
    @NonNull
    public final TextView description;
    @NonNull
    public final Button discrepancy;
    @NonNull
    public final TextView orderedQuantity;
    @NonNull
    public final TextView partReference;
    @NonNull
    public final Button receivedDate;
    @NonNull
    public final TextView receivedQuantity;
    @NonNull
    public final TextView textView2;
    /**
     * The bound values are public and may be null. The getters below return them unchanged.
     */
    public GoodsReceivingViewModel mGr;
    public GoodsReceivingLine mGrLine;
    public GoodsReceivingLineItemAdapter.MyViewHolder mHandlers;
    /**
     * _localFieldCount is passed straight to ViewDataBinding. The view arguments arrive in
     * alphabetical name order, not layout order, and each is stored once and never reassigned.
     */
    public ItemGoodsReceivingLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout cardView, TextView confirmedQuantity, TextView description, Button discrepancy,
        TextView orderedQuantity, TextView partReference, Button receivedDate,
        TextView receivedQuantity, TextView textView2) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardView = cardView;
        this.confirmedQuantity = confirmedQuantity;
        this.description = description;
        this.discrepancy = discrepancy;
        this.orderedQuantity = orderedQuantity;
        this.partReference = partReference;
        this.receivedDate = receivedDate;
        this.receivedQuantity = receivedQuantity;
        this.textView2 = textView2;
    }
    public abstract void setGr(@Nullable GoodsReceivingViewModel gr);
    @Nullable
    public GoodsReceivingViewModel getGr() {
        return mGr;
    }
    public abstract void setGrLine(@Nullable GoodsReceivingLine grLine);
    @Nullable
    public GoodsReceivingLine getGrLine() {
        return mGrLine;
    }
    public abstract void setHandlers(@Nullable GoodsReceivingLineItemAdapter.MyViewHolder handlers);
    @Nullable
    public GoodsReceivingLineItemAdapter.MyViewHolder getHandlers() {
        return mHandlers;
    }
    @NonNull
    public static ItemGoodsReceivingLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemGoodsReceivingLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only when the layout is bound to this type. attachToRoot decides whether
        // the inflated row is added to root.
        return (ItemGoodsReceivingLineBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_goods_receiving_line, root, attachToRoot, component);
    }
    @NonNull
    public static ItemGoodsReceivingLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add the returned root view
        // itself, and layout attributes that need a parent are ignored.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ItemGoodsReceivingLineBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemGoodsReceivingLineBinding) ViewDataBinding.inflateInternal(inflater,
            R.layout.item_goods_receiving_line, null, false, component);
    }
    @NonNull
    public static ItemGoodsReceivingLineBinding bind(@NonNull View view) {
        // The view must be the root of an item_goods_receiving_line layout for the cast to hold.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ItemGoodsReceivingLineBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemGoodsReceivingLineBinding) ViewDataBinding.bind(component, view, R.layout.item_goods_receiving_line);
    }
}
