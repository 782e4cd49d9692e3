/*
 * Concrete binding for the goods-receiving line dialog: it locates the views in the inflated tree
 * and keeps a bit mask of changed inputs. executeBindings copies the discrepancy code and quantity
 * strings from mGrl into the two input fields. setGrl and invalidateAll set bits and request a
 * rebind. executeBindings reads and clears the mask under the same lock as the setters, so a
 * change made while it runs is kept for the next pass.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtanor.ldsmobile.R;

public class DialogEditGoodsReceivingLineBindingImpl extends DialogEditGoodsReceivingLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Gives views that have an id but no binding expression fixed slots in the bindings array:
        // title goes to slot 3 and partSubLayout to slot 4, while slots 0 to 2 hold the root
        // layout and the two input fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.partSubLayout, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEditGoodsReceivingLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array size of 5 is the highest slot used, 4, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private DialogEditGoodsReceivingLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.AutoCompleteTextView) bindings[1]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        // The tags are cleared on the three views that mapBindings found without an entry in
        // sViewsWithIds: the two input fields and the root layout.
        this.discrepancyCode.setTag(null);
        this.discrepancyQuantity.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts with every input marked dirty, so the first executeBindings fills both fields
        // even if setGrl is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 forces a full refresh; setGrl uses 0x1, and executeBindings tests 0x5 so
                // that either bit triggers the refresh.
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any id other than 19 or 20 returns false, which tells the caller that this layout has no
        // such variable.
        if (19 == variableId) {
            setGrl((com.evtanor.ldsmobile.data.model.GoodsReceivingLine) variable);
        }
        else if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.goodsreceiving.edit.EditGoodsReceivingDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGrl(@Nullable com.evtanor.ldsmobile.data.model.GoodsReceivingLine Grl) {
        this.mGrl = Grl;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(19);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.goodsreceiving.edit.EditGoodsReceivingDialogFragment Handlers) {
        // Only stores the fragment: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads mHandlers.
        this.mHandlers = Handlers;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable fields are registered and there is nothing
        // to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Example: after setGrl alone the copied flags are 0x1, and 0x1 & 0x5 is nonzero, so
            // both fields are rewritten; a setter that runs after this point sets its bit again
            // for the next pass.
            mDirtyFlags = 0;
        }
        java.lang.String grlDiscrepancyCodeAsString = null;
        com.evtanor.ldsmobile.data.model.GoodsReceivingLine grl = mGrl;
        java.lang.String grlDiscrepancyCodeAsStringDiscrepancyQuantityAsString = null;

        if ((dirtyFlags & 0x5L) != 0) {



                // With a null line both strings stay null and are passed as null to setText.
                if (grl != null) {
                    // read grl.discrepancyCodeAsString
                    grlDiscrepancyCodeAsString = grl.getDiscrepancyCodeAsString();
                    // read grl.discrepancyQuantityAsString
                    grlDiscrepancyCodeAsStringDiscrepancyQuantityAsString = grl.getDiscrepancyQuantityAsString();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discrepancyCode, grlDiscrepancyCodeAsString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.discrepancyQuantity, grlDiscrepancyCodeAsStringDiscrepancyQuantityAsString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
