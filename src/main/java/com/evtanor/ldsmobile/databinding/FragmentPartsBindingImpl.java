/*
 * Concrete binding for the parts layout. The constructor maps the root FrameLayout and the
 * RecyclerView found by id, clears the root's tag and requests a first bind. No variables are
 * bound, so executeBindings only resets the dirty mask.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

public class FragmentPartsBindingImpl extends FragmentPartsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // The RecyclerView fills slot 1 by its id, and slot 0 is the root cast to FrameLayout.
        sViewsWithIds.put(R.id.recycle, 1);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    /**
     * -1 keeps hasPendingBindings true until the constructor's invalidateAll sets the single bit
     * 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentPartsBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentPartsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Without variables or observed fields, pending work means a non-zero mask and nothing
            // else.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        return variableSet;
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view depends on a variable, so a pass only marks the binding clean.
            mDirtyFlags = 0;
        }
    }
}
