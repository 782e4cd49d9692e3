/*
 * Concrete stock-counting binding. setScvm observes the view model in slot 0, sets bit 0x1 and
 * requests a rebind, and a notification about the whole object sets the same bit. executeBindings
 * reads four string properties and writes them into four text views. The handler activity is
 * stored but no binding reads it, so setting it never triggers a rebind.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingEditActivity;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityStockCountingEditBindingImpl extends ActivityStockCountingEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots 5 to 9 given here must match the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recycle, 8);
        sViewsWithIds.put(R.id.stockCountingFilterContainer, 9);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityStockCountingEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Ten slots: five for tagged views (0 to 4) and five for id-only views (5 to 9).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityStockCountingEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.FrameLayout) bindings[9]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.coordinator.setTag(null);
        this.modifiedDate.setTag(null);
        this.supplierId.setTag(null);
        this.invoiceDate.setTag(null);
        this.invoiceNumber.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is included in the 0x5 mask, so a full invalidation refills all four text
                // views.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (43 == variableId) {
            setScvm((StockCountingViewModel) variable);
        }
        else if (20 == variableId) {
            setHandlers((StockCountingEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setScvm(StockCountingViewModel Scvm) {
        // Replaces the observation of any previous view model, so later notifications come from
        // the new one only.
        updateRegistration(0, Scvm);
        this.mScvm = Scvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }
    @Override
    public void setHandlers(StockCountingEditActivity Handlers) {
        // Only stores the reference, with no dirty bit, notification or rebind, because
        // executeBindings never reads mHandlers.
        this.mHandlers = Handlers;
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeScvm(((StockCountingViewModel) object), fieldId);
        }
        return false;
    }
    private boolean onChangeScvm(StockCountingViewModel Scvm, int fieldId) {
        // Only a whole-object notification (fieldId 0) marks the views dirty; a notification for a
        // single property returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the mask under the lock so bits set during this pass schedule a later
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String scvmModifiedDate = null;
        java.lang.String scvmStatusLabel = null;
        java.lang.String scvmCountedLines = null;
        com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel scvm = mScvm;
        java.lang.String scvmModifiedBy = null;

        if ((dirtyFlags & 0x5L) != 0) {
                // A null view model leaves all four strings null, so the text views are set from
                // null values.
                if (scvm != null) {
                    // read scvm.modifiedDate
                    scvmModifiedDate = scvm.getModifiedDate();
                    // read scvm.modifiedBy
                    scvmModifiedBy = scvm.getModifiedBy();
                    // read scvm.countedLines
                    scvmCountedLines = scvm.getCountedLines();
                    // read scvm.statusLabel
                    scvmStatusLabel = scvm.getStatusLabel();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            // Each view's name differs from what it shows: invoiceDate gets statusLabel,
            // invoiceNumber gets countedLines, and supplierId gets modifiedBy.
            TextViewBindingAdapter.setText(this.invoiceDate, scvmStatusLabel);
            TextViewBindingAdapter.setText(this.invoiceNumber, scvmCountedLines);
            TextViewBindingAdapter.setText(this.modifiedDate, scvmModifiedDate);
            TextViewBindingAdapter.setText(this.supplierId, scvmModifiedBy);
        }
    }
    /* flag mapping
        flag 0 (0x1L): scvm
        flag 2 (0x4L): invalidateAll
    flag mapping end*/
}
