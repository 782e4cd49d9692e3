/*
 * Abstract binding for the nav_header_main layout that exposes its four ID'd views as final fields
 * and offers static ways to inflate or bind that layout. The overloads without a component fetch
 * DataBindingUtil's default component and delegate to the deprecated overloads. Those inflate or
 * bind R.layout.nav_header_main and cast the result to this type, and the concrete subclass fills
 * the fields through the constructor.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

public abstract class NavHeaderMainBinding extends ViewDataBinding {

    @NonNull
    public final ImageView imageView;
    @NonNull
    public final RelativeLayout navHeaderMain;
    @NonNull
    public final ImageView separator;
    @NonNull
    public final TextView userName;

    /**
     * localFieldCount is the number of observable fields the subclass watches; this constructor
     * only stores the views it is handed.
     */
    public NavHeaderMainBinding(Object bindingComponent, View view, int localFieldCount, ImageView imageView, RelativeLayout navHeaderMain, ImageView separator, TextView userName) {
        super(bindingComponent, view, localFieldCount);
        this.imageView = imageView;
        this.navHeaderMain = navHeaderMain;
        this.separator = separator;
        this.userName = userName;
    }

    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // root and attachToRoot follow LayoutInflater rules: root supplies layout params, and the
        // view is added to root only when attachToRoot is true.
        return (NavHeaderMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_main, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
        androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, bindingComponent);
    }
    @NonNull
    @Deprecated
    public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent is passed, so the returned root gets no layout params from a parent and is not
        // attached anywhere.
        return (NavHeaderMainBinding) ViewDataBinding.inflateInternal(inflater, R.layout.nav_header_main, null, false, bindingComponent);
    }
    /**
     * Wraps a view already inflated from nav_header_main rather than inflating a new one.
     */
    public static NavHeaderMainBinding bind(@NonNull View view) {
        androidx.databinding.DataBindingComponent bindingComponent = androidx.databinding.DataBindingUtil.getDefaultComponent();
        return bind(view, bindingComponent);
    }
    @Deprecated
    public static NavHeaderMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (NavHeaderMainBinding)bind(bindingComponent, view, com.evtanor.ldsmobile.R.layout.nav_header_main);
    }
}
