/*
 * Fills the purchase order line views from a PurchaseOrderLine. setPol, or setVariable with id 38,
 * stores the line, sets flag 0x1 and requests a rebind. executeBindings then copies partReference,
 * partDescription and quantityAsString into the three text views. invalidateAll uses its own flag,
 * 0x2, so the first pass writes the texts even before any line is set.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPurchaseOrderLineBindingImpl extends ItemPurchaseOrderLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    public ItemPurchaseOrderLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // With no id map, mapBindings places every view through its binding tag into 4 slots: the
        // card frame in slot 0, partReference in 1, description in 2 and partQuantity in 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemPurchaseOrderLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.description.setTag(null);
        this.partQuantity.setTag(null);
        this.partReference.setTag(null);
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
        // Any other id returns false, so a caller setting variables by id can tell that this
        // layout does not take it; a value that is not a PurchaseOrderLine fails the cast with
        // ClassCastException.
        if (38 == variableId) {
            setPol((com.evtanor.ldsmobile.data.model.PurchaseOrderLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPol(@Nullable com.evtanor.ldsmobile.data.model.PurchaseOrderLine Pol) {
        // The field is stored before the flag is set, so a rebind triggered by the flag reads the
        // new line; notifyPropertyChanged reports the same id 38 that setVariable accepts.
        this.mPol = Pol;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen under one lock, so a flag set while the views are
            // being written stays in mDirtyFlags for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtanor.ldsmobile.data.model.PurchaseOrderLine pol = mPol;
        java.lang.String polPartReferenceToString = null;
        java.lang.String polPartDescription = null;
        java.lang.String polQuantityAsString = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null pol leaves all three strings null, and null is what TextViewBindingAdapter
                // then receives.
                if (pol != null) {
                    // read pol.partReference
                    polPartReferenceToString = pol.getPartReference();
                    // read pol.partDescription
                    polPartDescription = pol.getPartDescription();
                    // read pol.quantityAsString
                    polQuantityAsString = pol.getQuantityAsString();
                }
        }
        // 0x3 covers both the pol flag and the invalidateAll flag. After setPol the flags are 0x1,
        // and 0x1 & 0x3 = 1, so all three texts are rewritten together even if only one of them
        // changed.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.description, polPartDescription);
            TextViewBindingAdapter.setText(this.partQuantity, polQuantityAsString);
            TextViewBindingAdapter.setText(this.partReference, polPartReferenceToString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): pol
        flag 1 (0x2L): null
    flag mapping end*/
}
