/*
 * Declares the binding type for the customers fragment layout and exposes its RecyclerView as
 * recycle. Every static inflate and bind overload ends in ViewDataBinding.inflateInternal or bind
 * with R.layout.fragment_customers. Overloads without a component argument pass null, and the
 * overloads that take a component are deprecated.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.evtanor.ldsmobile.R;

public abstract class FragmentCustomersBinding extends ViewDataBinding {

    @NonNull
    public final RecyclerView recycle;

    /**
     * The concrete binding calls this once it has located the RecyclerView; the local field count
     * is passed on to ViewDataBinding.
     */
    public FragmentCustomersBinding(Object _bindingComponent, View _root,
            int _localFieldCount, RecyclerView recycle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recycle = recycle;
    }

    @NonNull
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the result is not attached to any
        // view group.
        return inflate(inflater, null);
    }

    @NonNull
    @Deprecated
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return (FragmentCustomersBinding) ViewDataBinding.inflateInternal(inflater,
                R.layout.fragment_customers, null, false, component);
    }

    @NonNull
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    @Deprecated
    public static FragmentCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (FragmentCustomersBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_customers, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentCustomersBinding bind(@NonNull View view) {
        // Wraps an already inflated view instead of inflating a new one.
        return bind(view, null);
    }

    @Deprecated
    @NonNull
    public static FragmentCustomersBinding bind(@NonNull View view,
            @Nullable Object component) {
        return (FragmentCustomersBinding)bind(component, view, R.layout.fragment_customers);
    }
}
