/*
 * Fills the stock counting item from a StockCounting. setSc, or setVariable with id 41, stores the
 * object, sets flag 0x1 and asks for a rebind. executeBindings then writes the line count, the
 * modifier, the formatted modified date and the number into four text views. The invalidateAll
 * flag, 0x2, makes the first pass write them even before any object is set. The status view is
 * located but never written here.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemStockCountingBindingImpl extends ItemStockCountingBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // status is the only view found through its id, while the other five come from binding
        // tags; status is also the one view whose tag the constructor leaves in place.
        sViewsWithIds.put(R.id.status, 5);
    }

    public ItemStockCountingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemStockCountingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot numbers do not follow the constructor order: slot 5, status, is passed fifth
        // and slot 1, stockCountingNo, is passed last.
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        this.cardView.setTag(null);
        this.countedLines.setTag(null);
        this.modifiedBy.setTag(null);
        this.modifiedDate.setTag(null);
        this.stockCountingNo.setTag(null);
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
        // Only id 41 is accepted, and it is also the id that setSc reports through
        // notifyPropertyChanged.
        if (41 == variableId) {
            setSc((com.evtanor.ldsmobile.data.model.StockCounting) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setSc(@Nullable com.evtanor.ldsmobile.data.model.StockCounting Sc) {
        this.mSc = Sc;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(41);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtanor.ldsmobile.data.model.StockCounting sc = mSc;
        java.lang.String scModifiedBy = null;
        java.lang.Long scScNumber = null;
        java.util.Date scModifiedDate = null;
        java.lang.String scLineCountAsString = null;
        java.lang.String scNumberString = null;
        java.lang.String formatDateScModifiedDate = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // When sc is null, all four reads are skipped, but the number conversion and
                // Utils.formatDate below still run, so formatDate is then called with a null date.
                if (sc != null) {
                    // read sc.modifiedBy
                    scModifiedBy = sc.getModifiedBy();
                    // read sc.scNumber
                    scScNumber = sc.getScNumber();
                    // read sc.modifiedDate
                    scModifiedDate = sc.getModifiedDate();
                    // read sc.lineCountAsString
                    scLineCountAsString = sc.getLineCountAsString();
                }


                // read (sc.scNumber) != (null)
            boolean scNumberNotNull = (scScNumber) != (null);
            // read (sc.scNumber) != (null) ? sc.scNumber.toString() : null
            scNumberString = ((scNumberNotNull) ? (scScNumber.toString()) : (null));

                // read Utils.formatDate(sc.modifiedDate)
                formatDateScModifiedDate = com.evtanor.ldsmobile.utils.Utils.formatDate(scModifiedDate);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // All four texts are rewritten whenever flag 0x1 or 0x2 is set. With a null sc, each
            // receives null except modifiedDate, which gets whatever formatDate returns for null.
            TextViewBindingAdapter.setText(this.countedLines, scLineCountAsString);
            TextViewBindingAdapter.setText(this.modifiedBy, scModifiedBy);
            TextViewBindingAdapter.setText(this.modifiedDate, formatDateScModifiedDate);
            // stockCountingNo shows sc.scNumber.toString(), for example "1024" for 1024L, or null
            // when the number or sc is null.
            TextViewBindingAdapter.setText(this.stockCountingNo, scNumberString);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): sc
        flag 1 (0x2L): null
    flag mapping end*/
}
