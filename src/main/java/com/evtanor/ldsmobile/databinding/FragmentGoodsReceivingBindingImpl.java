/*
 * Concrete binding for the goods receiving layout. The constructor maps the root CoordinatorLayout
 * and the RecyclerView, clears the root tag and schedules a bind. setVariable routes id 20 to
 * setHandlers, which only stores the fragment, and executeBindings reads no variables and just
 * clears the dirty mask.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

public class FragmentGoodsReceivingBindingImpl extends FragmentGoodsReceivingBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 receives the RecyclerView by its id; slot 0 is the root CoordinatorLayout.
        sViewsWithIds.put(R.id.recycle, 1);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    /**
     * -1 marks everything dirty until the constructor's invalidateAll sets the single bit 0x2.
     */
    private long mDirtyFlags = -1L;

    public FragmentGoodsReceivingBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private FragmentGoodsReceivingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any other id returns false, telling the caller this layout has no such variable; a value
        // that is not a GoodsReceivingFragment throws ClassCastException.
        if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.goodsreceiving.GoodsReceivingFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.goodsreceiving.GoodsReceivingFragment Handlers) {
        // Stores the reference without setting a dirty bit or requesting a rebind, since no view
        // here reads the handler.
        this.mHandlers = Handlers;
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
