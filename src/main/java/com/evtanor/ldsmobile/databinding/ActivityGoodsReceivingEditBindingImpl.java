/*
 * Concrete binding for activity_goods_receiving_edit that copies four strings from
 * GoodsReceivingViewModel into the supplier id, created date, invoice number and invoice date text
 * views. Setting gr, a property change reported by the view model, or invalidateAll sets bits in
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the text views whose bits are set. Bit 0x1 means the whole view model changed and
 * 0x10 means everything is invalid.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtanor.ldsmobile.R;

public class ActivityGoodsReceivingEditBindingImpl extends ActivityGoodsReceivingEditBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no bound expressions, mapped to their slots in the array built
        // by mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 5);
        sViewsWithIds.put(R.id.collapsing_toolbar, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.recycle, 8);
    }
    @NonNull
    private final CoordinatorLayout mboundView0;

    public ActivityGoodsReceivingEditBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: 0 is the root CoordinatorLayout, 1 to 4 are the bound text views, and 5 to 8
        // come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ActivityGoodsReceivingEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (androidx.appcompat.widget.Toolbar) bindings[7]
            );
        this.createDate.setTag(null);
        this.invoiceDate.setTag(null);
        this.invoiceNumber.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.supplierId.setTag(null);
        setRootTag(root);
        // Schedules the first full bind, so the first executeBindings fills all four texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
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
        // Routes by variable id. An unknown id returns false, which tells the caller this layout
        // has no such variable.
        if (17 == variableId) {
            setGr((com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel) variable);
        }
        else if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGr(@Nullable com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel Gr) {
        // Moves the change listener from the previous view model to this one as observed field 0,
        // so its property changes reach onFieldChange with localFieldId 0.
        updateRegistration(0, Gr);
        this.mGr = Gr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingEditActivity Handlers) {
        // Sets no dirty bit and requests no rebind, because no expression in executeBindings reads
        // handlers.
        this.mHandlers = Handlers;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeGr((com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel) object, fieldId);
        }
        return false;
    }
    // 0x4L marks the created date, 0x8L the invoice date
    private boolean onChangeGr(com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel Gr, int fieldId) {
        // Field id 0 signals that any property may have changed, so it is handled like setting a
        // new view model.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        else if (fieldId == 21) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes a snapshot and clears it under the lock, so a change that arrives during the
            // update sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String grCreatedDate = null;
        com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel gr = mGr;
        java.lang.String grInvoiceDate = null;
        java.lang.String grInvoiceNumber = null;
        java.lang.String grSupplierId = null;

        // 0x1d is the union of the three masks below; when none of its bits is set, nothing is
        // read.
        if ((dirtyFlags & 0x1dL) != 0) {



                // 0x11 covers only the whole-model and invalidate-all bits, because invoice number
                // and supplier id have no property bits of their own.
                if ((dirtyFlags & 0x11L) != 0) {
                    if (gr != null) {
                        // read gr.invoiceNumber
                        grInvoiceNumber = gr.getInvoiceNumber();
                        // read gr.supplierId
                        grSupplierId = gr.getSupplierId();
                    }
                }
                // Example: a change to property id 21 leaves dirtyFlags at 0x8. 0x8 & 0x19 is
                // nonzero, while 0x8 & 0x11 and 0x8 & 0x15 are zero, so only the invoice date is
                // re-read and set.
                if ((dirtyFlags & 0x19L) != 0) {
                    if (gr != null) {
                        // read gr.invoiceDate
                        grInvoiceDate = gr.getInvoiceDate();
                    }
                }
                if ((dirtyFlags & 0x15L) != 0) {
                    if (gr != null) {
                        // read gr.createdDate
                        grCreatedDate = gr.getCreatedDate();
                    }
                }
        }
        // With gr null, the strings stay null and the text views are set to null.
        if ((dirtyFlags & 0x15L) != 0) {

            TextViewBindingAdapter.setText(this.createDate, grCreatedDate);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            TextViewBindingAdapter.setText(this.invoiceDate, grInvoiceDate);
        }
        if ((dirtyFlags & 0x11L) != 0) {

            TextViewBindingAdapter.setText(this.invoiceNumber, grInvoiceNumber);
            TextViewBindingAdapter.setText(this.supplierId, grSupplierId);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
