/*
 * Binds the purchase order list item layout without any data variable. The constructor locates
 * five views by id plus the root LinearLayout, hands the five to the superclass and then marks the
 * binding dirty. executeBindings only clears that flag and writes nothing to the views, so
 * hasPendingBindings reports true from construction until the first executeBindings call.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

public class ItemPurchaseOrderBindingImpl extends ItemPurchaseOrderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Each view id is mapped to its slot in the bindings array that mapBindings fills; slot 0
        // holds the root, which is why 6 slots are requested for five ids.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card_view, 1);
        sViewsWithIds.put(R.id.purchaseOrderNo, 2);
        sViewsWithIds.put(R.id.orderClass, 3);
        sViewsWithIds.put(R.id.createdDate, 4);
        sViewsWithIds.put(R.id.status, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemPurchaseOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views reach the superclass in a different order from their slots: createdDate,
        // mapped to slot 4, is passed second and purchaseOrderNo, in slot 2, is passed fourth.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value of mDirtyFlags with 0x1, the only flag this
                // binding uses; any nonzero value makes hasPendingBindings return true.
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
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
