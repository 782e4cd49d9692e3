/*
 * Binds one part row to a single Part value and writes six of its strings into text views. The
 * buttons, icon and counting views are only located, for use through the superclass fields.
 * setPart stores the part, sets bit 0x1 and requests a rebind. The part is not observed, so edits
 * inside the same object appear only after setPart or invalidateAll. executeBindings takes and
 * clears the dirty bits under the lock, then reads the part and updates all six text views
 * together when bit 0x1 or 0x2 is set.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.Part;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemPartBindingImpl extends ItemPartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 7 to 12 are views found by id that get no value here. Slots 1 to 6 are the text
        // views written by executeBindings.
        sViewsWithIds.put(R.id.addToSC, 7);
        sViewsWithIds.put(R.id.addToWO, 8);
        sViewsWithIds.put(R.id.icon, 9);
        sViewsWithIds.put(R.id.countedStock, 10);
        sViewsWithIds.put(R.id.countedDate, 11);
        sViewsWithIds.put(R.id.stockCountingStatus, 12);
    }

    public ItemPartBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 slots: the root at 0, six bound text views at 1 to 6 and six id-mapped views at 7 to
        // 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemPartBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are registered. The casts reorder slots into the
        // superclass's name order, for example binNumber is slot 3 and uom is slot 4.
        super(bindingComponent, root, 0
            , (android.widget.ImageButton) bindings[7]
            , (android.widget.ImageButton) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            );
        // Tags are reset only on the root and the six bound text views, the ones not listed in
        // sViewsWithIds.
        this.binNumber.setTag(null);
        this.cardView.setTag(null);
        this.localStock.setTag(null);
        this.partDescription.setTag(null);
        this.partReference.setTag(null);
        this.stockOnHand.setTag(null);
        this.uom.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the bit no setter uses, so it marks a full refresh, and it falls within
                // the 0x3 mask in executeBindings.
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
        // Only the id that setPart passes to notifyPropertyChanged is accepted. Any other id
        // returns false, and a value that is not a Part throws ClassCastException.
        if (33 == variableId) {
            setPart((Part) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPart(@Nullable Part Part) {
        this.mPart = Part;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is registered, so a change inside a Part never starts a rebind by itself.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing under the lock means a setPart call that arrives during this pass leaves
            // its bit set for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtanor.ldsmobile.data.model.Part part = mPart;
        // All six strings stay null when part is null, so a row bound to no part shows no text in
        // any bound view.
        java.lang.String partStockOnHandStr = null;
        java.lang.String partLocalStockStr = null;
        java.lang.String partPartReference = null;
        java.lang.String partBin = null;
        java.lang.String partDescription = null;
        java.lang.String partUom = null;

        // 0x3 combines the part bit 0x1 and the full-refresh bit 0x2. Either one alone, such as
        // 0x1 after setPart, reads all six getters.
        if ((dirtyFlags & 0x3L) != 0) {
                if (part != null) {
                    // read part.localStockStr
                    partLocalStockStr = part.getLocalStockStr();
                    // read part.description
                    partDescription = part.getDescription();
                    // read part.partReference
                    partPartReference = part.getPartReference();
                    // read part.bin
                    partBin = part.getBin();
                    // read part.stockOnHandStr
                    partStockOnHandStr = part.getStockOnHandStr();
                    // read part.uom
                    partUom = part.getUom();
                }
        }
        // This block uses the same mask as the read block, so the views are written only in passes
        // where the strings were just read.
        if ((dirtyFlags & 0x3L) != 0) {
            TextViewBindingAdapter.setText(this.binNumber, partBin);
            TextViewBindingAdapter.setText(this.localStock, partLocalStockStr);
            TextViewBindingAdapter.setText(this.partDescription, partDescription);
            TextViewBindingAdapter.setText(this.partReference, partPartReference);
            TextViewBindingAdapter.setText(this.stockOnHand, partStockOnHandStr);
            TextViewBindingAdapter.setText(this.uom, partUom);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): part
        flag 1 (0x2L): null
    flag mapping end*/
}
