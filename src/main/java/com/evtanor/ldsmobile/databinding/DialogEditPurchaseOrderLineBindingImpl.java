/*
 * Concrete binding for the purchase order line dialog: it maps the ten views of the inflated tree
 * and keeps a bit mask of changed inputs. executeBindings writes the line's quantity string into
 * partQuantity. It also writes into partReference the text the presenter builds from the line's
 * product code and part number. setPol and setPresenter each set their own bit and request a
 * rebind, invalidateAll sets a bit meaning refresh everything, and executeBindings swaps the mask
 * to zero under the lock.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.evtanor.ldsmobile.R;

public class DialogEditPurchaseOrderLineBindingImpl extends DialogEditPurchaseOrderLineBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with an id but no binding expression get fixed slots 3 to 9; slots 0 to 2 are the
        // root layout, partQuantity and partReference, which carry expressions.
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.partSubLayout, 4);
        sViewsWithIds.put(R.id.partReference_loading_indicator, 5);
        sViewsWithIds.put(R.id.addNewPartSubLayout, 6);
        sViewsWithIds.put(R.id.productCode, 7);
        sViewsWithIds.put(R.id.partNumber, 8);
        sViewsWithIds.put(R.id.partDescription, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public DialogEditPurchaseOrderLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // A size of 10 covers slots 0 to 9 used by the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogEditPurchaseOrderLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments must follow the superclass parameter order, not slot order; for example
        // addNewPartSubLayout comes first but lives in slot 6.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[2]
            , (com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView) bindings[1]
            , (android.widget.ProgressBar) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The tags are cleared only on the three views located without an sViewsWithIds entry.
        this.partQuantity.setTag(null);
        this.partReference.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills both fields even if no setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 forces a full refresh; setPol uses 0x1 and setPresenter uses 0x2.
                mDirtyFlags = 0x8L;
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
        // Handlers share id 20 with the goods-receiving binding; ids 38 and 39 are this layout's,
        // and any other id returns false.
        if (38 == variableId) {
            setPol((com.evtanor.ldsmobile.data.model.PurchaseOrderLine) variable);
        }
        else if (39 == variableId) {
            setPresenter((com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditPresenter) variable);
        }
        else if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditLineDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPol(@Nullable com.evtanor.ldsmobile.data.model.PurchaseOrderLine Pol) {
        this.mPol = Pol;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditPresenter Presenter) {
        // A new presenter affects only the part reference text, so bit 0x2 appears in mask 0xb but
        // not in mask 0x9.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditLineDialogFragment Handlers) {
        // Stores the fragment without setting a dirty bit or requesting a rebind; executeBindings
        // does not read mHandlers.
        this.mHandlers = Handlers;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (local field count 0), so nothing is handled here.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtanor.ldsmobile.data.model.PurchaseOrderLine pol = mPol;
        com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditPresenter presenter = mPresenter;
        java.lang.String polProductCode = null;
        java.lang.String polPartNumber = null;
        java.lang.String presenterGetPartReferencePolProductCodePolPartNumber = null;
        java.lang.String polQuantityAsString = null;

        // Mask 0xb is 0x1|0x2|0x8. Example: after setPresenter alone the flags are 0x2, so the
        // part reference is recomputed, while 0x2 & 0x9 is 0 and the quantity is left untouched.
        if ((dirtyFlags & 0xbL) != 0) {

                if (pol != null) {
                    // read pol.productCode
                    polProductCode = pol.getProductCode();
                    // read pol.partNumber
                    polPartNumber = pol.getPartNumber();
                }
                // With a line but no presenter, the part reference text stays null. With a
                // presenter but no line, getPartReference is still called, with both arguments
                // null.
                if (presenter != null) {
                    // read presenter.getPartReference(polProductCode, polPartNumber)
                    presenterGetPartReferencePolProductCodePolPartNumber = presenter.getPartReference(polProductCode, polPartNumber);
                }

            // Mask 0x9 is 0x1|0x8: only a new line or a full refresh rereads the quantity.
            if ((dirtyFlags & 0x9L) != 0) {
                    if (pol != null) {
                        // read pol.quantityAsString
                        polQuantityAsString = pol.getQuantityAsString();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partQuantity, polQuantityAsString);
        }
        if ((dirtyFlags & 0xbL) != 0) {

            // Written after partQuantity, using whatever the presenter returned, which may be
            // null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partReference, presenterGetPartReferencePolProductCodePolPartNumber);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
