/*
 * Fills one stock counting line row and keeps the counted-stock field in step with the stock
 * counting viewmodel. setScLine sets flag 0x8, which drives the five text views. setScvm registers
 * a listener on the viewmodel in observable slot 0 and sets flag 0x1, and any property change the
 * viewmodel later reports sets 0x1 again through onFieldChange. executeBindings tests each group
 * of views against a mask that combines its own flag with the invalidateAll flag 0x10, so only the
 * affected groups are rewritten.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineItemAdapter;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemStockCountingLineBindingImpl extends ItemStockCountingLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public ItemStockCountingLineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root FrameLayout in slot 0 and the seven views in slots 1 to 7, all found
        // through tags because there is no id map.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ItemStockCountingLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[4]
            );
        this.binNumber.setTag(null);
        this.changeStock.setTag(null);
        this.countedDate.setTag(null);
        this.countedStock.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.partDescription.setTag(null);
        this.partReference.setTag(null);
        this.uom.setTag(null);
        setRootTag(root);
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
        // Ids 43, 5, 20 and 42 go to setScvm, setCountedStockString, setHandlers and setScLine;
        // the checks are exclusive, so one call sets at most one value.
        if (43 == variableId) {
            setScvm((com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel) variable);
        }
        else if (5 == variableId) {
            setCountedStockString((java.lang.String) variable);
        }
        else if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineItemAdapter.MyViewHolder) variable);
        }
        else if (42 == variableId) {
            setScLine((com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setCountedStockString(@Nullable String countedStockString) {
        // Sets no dirty flag and requests no rebind, and executeBindings never reads this value,
        // so setting it changes no view; setHandlers below behaves the same way.
        this.mCountedStockString = countedStockString;
    }

    @Override
    public void setHandlers(@Nullable StockCountingLineItemAdapter.MyViewHolder Handlers) {
        this.mHandlers = Handlers;
    }

    @Override
    public void setScLine(@Nullable com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineViewModel ScLine) {
        this.mScLine = ScLine;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    public void setScvm(@Nullable com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel Scvm) {
        // Runs before the field is stored. It moves slot 0's listener off the previous viewmodel
        // and onto Scvm, so later changes to Scvm come back through onFieldChange with
        // localFieldId 0.
        updateRegistration(0, Scvm);
        this.mScvm = Scvm;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only one registered, so every other localFieldId returns false and
                // triggers nothing.
                return onChangeScvm((com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeScvm(com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel Scvm, int fieldId) {
        // field id 0 means any property of the observable changed
        if (fieldId == 0) {
            // Sets the scvm flag and returns true, which tells the base class to schedule a
            // rebind; any other fieldId leaves the flags alone and returns false.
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
        // Reading and clearing under one lock keeps a flag set during the view updates for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int countedStockTextColor = 0;
        com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingViewModel scvm = mScvm;
        boolean scvmIsOpened = false;
        java.lang.String scLineUom = null;
        java.lang.String scLineBin = null;
        com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingLineViewModel scLine = mScLine;
        java.lang.String scLineCountedDateAsString = null;
        java.lang.String scLineDescription = null;
        java.lang.String scLinePartReference = null;

        // 0x11 is the scvm flag or the invalidateAll flag. For example, setScvm with an opened
        // viewmodel gives flags 0x1, and 0x1 & 0x11 = 0x1, so isOpened is read and countedStock is
        // enabled in primaryColor. Since 0x1 & 0x18 = 0 and 0x1 & 0x10 = 0, the line texts and
        // changeStock's colour are left untouched.
        if ((dirtyFlags & 0x11L) != 0) {


                // When no viewmodel has been set, scvmIsOpened stays false, so countedStock is
                // disabled and coloured tertiary_text_light.
                if (scvm != null) {
                    // read scvm.isOpened()
                    scvmIsOpened = scvm.isOpened();
                }
                if((dirtyFlags & 0x11L) != 0) {
                    if(scvmIsOpened) {
                            dirtyFlags |= 0x40L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                    }
                }


                // read scvm.isOpened() ? @color/primaryColor : @android:color/tertiary_text_light
                countedStockTextColor = scvmIsOpened ? ViewDataBinding.getColorFromResource(this.countedStock, R.color.primaryColor)
                        : ViewDataBinding.getColorFromResource(this.countedStock, android.R.color.tertiary_text_light);
        }
        // 0x18 is the scLine flag or the invalidateAll flag; a null scLine leaves all five strings
        // null, and null is what each text view then receives.
        if ((dirtyFlags & 0x18L) != 0) {



                if (scLine != null) {
                    // read scLine.uom
                    scLineUom = scLine.getUom();
                    // read scLine.bin
                    scLineBin = scLine.getBin();
                    // read scLine.partReference
                    scLinePartReference = scLine.getPartReference();
                    // read scLine.countedDateAsString
                    scLineCountedDateAsString = scLine.getCountedDateAsString();
                    // read scLine.description
                    scLineDescription = scLine.getDescription();
                }
        }
        if ((dirtyFlags & 0x18L) != 0) {

            TextViewBindingAdapter.setText(this.binNumber, scLineBin);
            TextViewBindingAdapter.setText(this.countedDate, scLineCountedDateAsString);
            TextViewBindingAdapter.setText(this.partDescription, scLineDescription);
            TextViewBindingAdapter.setText(this.partReference, scLinePartReference);
            TextViewBindingAdapter.setText(this.uom, scLineUom);
        }
        // changeStock's colour is a fixed resource, so it is applied only under the invalidateAll
        // flag 0x10 and not on scvm or scLine changes.
        if ((dirtyFlags & 0x10L) != 0) {

            this.changeStock.setTextColor(ViewDataBinding.getColorFromResource(this.changeStock, R.color.primaryColor));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            // Editing is allowed only while the viewmodel reports isOpened(), and the colour
            // computed above is the one that matches that state.
            this.countedStock.setEnabled(scvmIsOpened);
            this.countedStock.setTextColor(countedStockTextColor);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): scvm
        flag 3 (0x8L): scLine
        flag 4 (0x10L): null
        flag 5 (0x20L): scvm.isOpened() ? @color/primaryColor : @android:color/tertiary_text_light
        flag 6 (0x40L): scvm.isOpened() ? @color/primaryColor : @android:color/tertiary_text_light
    flag mapping end*/
}
