/*
 * Binds the system tables layout. It maps five views, keeps the root layout itself and hands the
 * toolbar, progress bar, tab layout and view pager to the superclass. The layout binds no
 * expressions, so executeBindings only clears the dirty flags. setHandlers just stores the
 * activity, without marking anything dirty or requesting a rebind.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.evtanor.ldsmobile.R;

public class ActivitySystemTablesBindingImpl extends ActivitySystemTablesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Indices 1 to 4 match the casts in the private constructor; index 0 is the untagged root.
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.progress, 2);
        sViewsWithIds.put(R.id.tabLayout, 3);
        sViewsWithIds.put(R.id.viewPager, 4);
    }

    /**
     * Every bit is set, so the binding reports pending work until the first executeBindings.
     */
    private long mDirtyFlags = -1L;
    private final RelativeLayout rootLayout;

    public ActivitySystemTablesBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 5, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clearing is the whole pass; hasPendingBindings then returns false until
            // invalidateAll sets 0x2 again.
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default :
                return false;
        }
    }
    @Override
    public void setHandlers(com.evtanor.ldsmobile.ui.systemtable.SystemTablesActivity Handlers) {
        this.mHandlers = Handlers;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 20 is the only variable id accepted; any other id returns false.
        if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.systemtable.SystemTablesActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    private ActivitySystemTablesBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
            , (ProgressBar) objects[2]
            , (TabLayout) objects[3]
            , (androidx.appcompat.widget.Toolbar) objects[1]
            , (ViewPager) objects[4]
            );
        rootLayout = (RelativeLayout) objects[0];
        // The root's tag is cleared, and setRootTag links the root view to this binding.
        rootLayout.setTag(null);
        setRootTag(view);

        invalidateAll();
    }
}
