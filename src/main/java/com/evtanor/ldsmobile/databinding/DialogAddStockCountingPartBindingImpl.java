/*
 * Concrete binding for dialog_add_stock_counting_part, a layout with no expressions or variables.
 * The constructor collects the root and three id-bearing views into a four-slot array, passes the
 * three views to the base class and invalidates once; executeBindings only clears the dirty flag,
 * so the views keep whatever values callers set on them.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

public class DialogAddStockCountingPartBindingImpl extends DialogAddStockCountingPartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // No included sub-layouts are mapped.
        sIncludes = null;
        // Slots 1 to 3 hold title, partReference and partQuantity; slot 0 is the LinearLayout
        // root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.partReference, 2);
        sViewsWithIds.put(R.id.partQuantity, 3);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootView;
    // state vars
    private long mDirtyFlags = -1L;
    /**
     * 4 is the bindings array size: the root plus three views.
     */
    public DialogAddStockCountingPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogAddStockCountingPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields, so no change callbacks are registered.
        super(bindingComponent, root, 0
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            );
        this.rootView = (android.widget.LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single pending bit and asks the runtime to schedule a pass.
     */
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts every id and returns true without storing anything, as there are no variables.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    /**
     * Only clears the flag, so a pass never changes any view here.
     */
    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
