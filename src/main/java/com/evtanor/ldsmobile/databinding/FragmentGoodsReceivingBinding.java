/*
 * Declares the binding type for the goods receiving fragment layout. It exposes the RecyclerView
 * as recycle and holds a bindable GoodsReceivingFragment handler, which is set through the
 * abstract setHandlers and read through getHandlers. All static inflate and bind overloads resolve
 * to R.layout.fragment_goods_receiving, and the overloads without a component argument pass null.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.goodsreceiving.GoodsReceivingFragment;

public abstract class FragmentGoodsReceivingBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycle;

    @Bindable
    public GoodsReceivingFragment mHandlers;

    public FragmentGoodsReceivingBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recycle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycle = recycle;
    }

    @NonNull
    public static FragmentGoodsReceivingBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the view is created detached.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentGoodsReceivingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentGoodsReceivingBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_goods_receiving, null, false, component);
    }

    @NonNull
    public static FragmentGoodsReceivingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentGoodsReceivingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentGoodsReceivingBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_goods_receiving, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentGoodsReceivingBinding bind(@NonNull View view) {
        // Wraps an already inflated view rather than inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentGoodsReceivingBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentGoodsReceivingBinding)bind(component, view, R.layout.fragment_goods_receiving);
    }

    /**
     * The concrete binding decides whether storing a new handler triggers a rebind; getHandlers
     * just returns whatever was last stored.
     */
    public abstract void setHandlers(@Nullable GoodsReceivingFragment Handlers);

    @Nullable
    public GoodsReceivingFragment getHandlers() {
        return mHandlers;
    }
}
