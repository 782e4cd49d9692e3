/*
 * Declares the view fields and the handlers variable for the system tables layout, plus static
 * factories that inflate or bind that layout. Every inflate overload ends in inflateInternal with
 * R.layout.activity_system_tables. bind casts the base bind result for that layout, and the
 * implementing class supplies setHandlers.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.systemtable.SystemTablesActivity;

public abstract class ActivitySystemTablesBinding extends ViewDataBinding {
    public final ProgressBar progress;
    public final TabLayout tabLayout;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final ViewPager viewPager;

    /**
     * getHandlers returns this field, so an implementation of setHandlers has to store its value
     * here for the getter to see it.
     */
    public SystemTablesActivity mHandlers;

    public ActivitySystemTablesBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ProgressBar progress
            , TabLayout tabLayout
            , androidx.appcompat.widget.Toolbar toolbar
            , ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
    }

    public abstract void setHandlers(SystemTablesActivity handlers);


    public static ActivitySystemTablesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivitySystemTablesBinding inflate(LayoutInflater inflater) {
        // Resolves to the two-argument overload that takes an Object, so the layout is inflated
        // with no parent and is not attached.
        return inflate(inflater, null);
    }


    @Deprecated
    public static ActivitySystemTablesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivitySystemTablesBinding>inflateInternal(inflater, R.layout.activity_system_tables, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivitySystemTablesBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivitySystemTablesBinding>inflateInternal(inflater, R.layout.activity_system_tables, null, false, component);
    }

    public static ActivitySystemTablesBinding bind(View view) {
        return bind(view, null);
    }

    @Deprecated
    public static ActivitySystemTablesBinding bind(View view, Object component) {
        // The layout id tells the base bind which binding the view belongs to, and the cast relies
        // on that match.
        return (ActivitySystemTablesBinding)bind(component, view, R.layout.activity_system_tables);
    }

    /**
     * Gets the handlers variable from the data binding.
     */
    public SystemTablesActivity getHandlers() {
        return mHandlers;
    }
}
