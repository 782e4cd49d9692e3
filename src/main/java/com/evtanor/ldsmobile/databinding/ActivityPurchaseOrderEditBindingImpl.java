/*
 * Connects a purchase-order view model and an edit activity to the purchase-order edit screen. The
 * setters and the view model's change callbacks set bits in one shared dirty mask, guarded by
 * synchronized(this), and request a rebind. executeBindings then takes that mask, reads only the
 * view-model properties whose bits are set, and pushes their values, the FAB listener and the
 * visibility and enabled states into the views. Two inverse listeners carry the other direction,
 * writing edits of notes and order class back into the view model.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrderViewModel;
import com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivityPurchaseOrderEditBindingImpl extends ActivityPurchaseOrderEditBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have no binding expression to their slots in the bindings
        // array; these slots (7 to 11) must match the indexes cast in the private constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 7);
        sViewsWithIds.put(R.id.collapsing_toolbar, 8);
        sViewsWithIds.put(R.id.focusableLayout, 9);
        sViewsWithIds.put(R.id.toolbar, 10);
        sViewsWithIds.put(R.id.recycle, 11);
    }
    // views
    private final CoordinatorLayout mboundView0;
    /**
     * Not exposed by the base class; its visibility follows whether the view model's createdBy is
     * null.
     */
    private final TextView mboundView2;
    /**
     * Created once and kept for later rebinds, so a new handler only changes the listener's target
     * instead of allocating a new listener.
     */
    private OnClickListenerImpl mHandlersOnClickFABAndroidViewViewOnClickListener;
    // Inverse Binding Event Handlers
    private InverseBindingListener notesandroidTextAttrChanged = new InverseBindingListener() {
        // Reads the current notes text and writes it into the view model at the moment it fires,
        // so it keeps working after setPo swaps the model; edits made while no model is set are
        // dropped.
        @Override
        public void onChange() {
            // Inverse of po.notes
            String inputstuff = TextViewBindingAdapter.getTextString(notes);
            // po != null
            PurchaseOrderViewModel pOViewModelJavaLangObjectNull = mPo;
            // po.notes = inputstuff
            if (pOViewModelJavaLangObjectNull != null) {
                pOViewModelJavaLangObjectNull.setNotes(inputstuff);
            }
        }
    };
    /**
     * Same as the notes listener, but for the orderClass field; it reads mPo each time it fires,
     * so it never needs to be reinstalled when the model changes.
     */
    private InverseBindingListener orderClassandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of po.orderClass
            String orderClassJavaLangStringNull = TextViewBindingAdapter.getTextString(orderClass);
            // po != null
            PurchaseOrderViewModel pOViewModelJavaLangObjectNull = mPo;
            // po.orderClass = orderClassJavaLangStringNull
            if (pOViewModelJavaLangObjectNull != null) {
                pOViewModelJavaLangObjectNull.setOrderClass(orderClassJavaLangStringNull);
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root and fills a 12-slot array, one slot for each tagged or id-listed
     * view, which the private constructor then casts into fields.
     */
    public ActivityPurchaseOrderEditBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivityPurchaseOrderEditBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only one observable is tracked, slot 0 for po (see
        // updateRegistration in setPo); the casts must follow the base constructor's parameter
        // order.
        super(bindingComponent, root, 1
            , (com.google.android.material.appbar.AppBarLayout) bindings[7]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[8]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.appcompat.widget.Toolbar) bindings[10]
            );
        // Clears the tags that mapBindings used to find each bound view.
        this.createDate.setTag(null);
        this.createdBy.setTag(null);
        this.fab.setTag(null);
        this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.notes.setTag(null);
        this.orderClass.setTag(null);
        setRootTag(root);
        // Marks every bit so the first executeBindings fills all views and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 replaces rather than joins the mask; every mask tested in executeBindings
                // includes 0x40, so a full pass rereads every property, and only this bit installs
                // the text watchers.
                mDirtyFlags = 0x40L;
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
        // Returns false for an id this layout does not declare, so the caller can tell the
        // variable was not applied.
        boolean variableSet = true;
        if (37 == variableId) {
            setPo((PurchaseOrderViewModel) variable);
        }
        else if (20 == variableId) {
            setHandlers((PurchaseOrderEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPo(PurchaseOrderViewModel Po) {
        // Stops observing the previous view model and observes the new one in slot 0, so its
        // property notifications arrive in onFieldChange with localFieldId 0.
        updateRegistration(0, Po);
        this.mPo = Po;
        synchronized(this) {
            // Bit 0x1 is part of every po mask (0x45, 0x49, 0x51, 0x61, 0x41), so a new view model
            // refreshes every po-driven view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(37);
        super.requestRebind();
    }
    @Override
    public void setHandlers(PurchaseOrderEditActivity Handlers) {
        // Handlers are not observed; bit 0x2 only reaches the 0x42 branch, so only the FAB click
        // listener is rebound.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangePo(((PurchaseOrderViewModel) object), fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole object changed and sets 0x1. The other ids set one property bit
     * each: 8 sets createdDate, 7 createdBy, 32 orderClass and 31 notes. po.opened has no bit of
     * its own, so it is reread only through 0x1 or 0x40; other ids return false.
     */
    private boolean onChangePo(PurchaseOrderViewModel Po, int fieldId) {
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
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 32) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Copying and clearing the mask under the lock means a change arriving mid-pass sets new
        // bits for another pass instead of being wiped by this one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String poCreatedDate = null;
        java.lang.String poNotes = null;
        com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity handlers = mHandlers;
        boolean poOpened = false;
        boolean haHa =  false;
        int androidViewViewINVISIBLEMboundView2AndroidViewViewVISIBLE = 0;
        com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrderViewModel po = mPo;
        int androidViewViewGONEPoOpened1AndroidViewViewVISIBL = 0;
        java.lang.String poCreatedBy = null;
        OnClickListenerImpl handlersOnClickFABAndroidViewViewOnClickListener = null;
        java.lang.String poOrderClass = null;

        // 0x7d is the union of all po-related masks; if only handlers changed (0x2), every
        // view-model read is skipped.
        if ((dirtyFlags & 0x7dL) != 0) {



                // Example: a createdDate notification sets 0x4; 0x4 & 0x45 is nonzero so the date
                // is reread, while 0x4 & 0x61 is 0 so notes are left alone.
                if ((dirtyFlags & 0x45L) != 0) {
                        if (po != null) {
                            // read po.createdDate
                            poCreatedDate = po.getCreatedDate();
                        }
                }
                if ((dirtyFlags & 0x61L) != 0) {
                        if (po != null) {
                            // read po.notes
                            poNotes = po.getNotes();
                        }
                }
                if ((dirtyFlags & 0x49L) != 0) {
                        if (po != null) {
                            // read po.createdBy
                            poCreatedBy = po.getCreatedBy();
                        }


                        // read po.createdBy == null
                        haHa = (poCreatedBy) == (null);
                    if((dirtyFlags & 0x49L) != 0) {
                        if(haHa) {
                                // Records which branch of the conditional was taken; these bits go
                                // only into the local copy, and no later mask tests 0x200 or
                                // 0x400.
                                dirtyFlags |= 0x400L;
                        }
                        else {
                                dirtyFlags |= 0x200L;
                        }
                    }


                        // read po.createdBy == null ? View.INVISIBLE : View.VISIBLE
                        androidViewViewINVISIBLEMboundView2AndroidViewViewVISIBLE = ((haHa) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
                }
                if ((dirtyFlags & 0x51L) != 0) {
                        if (po != null) {
                            // read po.orderClass
                            poOrderClass = po.getOrderClass();
                        }
                }
                // With no view model, opened stays false, so the FAB is GONE and both text fields
                // are disabled.
                if ((dirtyFlags & 0x41L) != 0) {
                        if (po != null) {
                            // read po.opened
                            poOpened = po.isOpened();
                        }
                    if((dirtyFlags & 0x41L) != 0) {
                        if(poOpened) {
                                dirtyFlags |= 0x100L;
                        }
                        else {
                                dirtyFlags |= 0x80L;
                        }
                    }


                        // read po.opened ? View.VISIBLE : View.GONE
                        androidViewViewGONEPoOpened1AndroidViewViewVISIBL = ((poOpened) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
        }
        // When handlers is null, the local listener stays null, and the 0x42 branch below clears
        // the FAB's click listener.
        if ((dirtyFlags & 0x42L) != 0) {
                if (handlers != null) {
                    // read handlers::onClickFAB, reusing the cached listener
                    if (mHandlersOnClickFABAndroidViewViewOnClickListener == null) {
                        mHandlersOnClickFABAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    handlersOnClickFABAndroidViewViewOnClickListener = mHandlersOnClickFABAndroidViewViewOnClickListener.setValue(handlers);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x45L) != 0) {

            TextViewBindingAdapter.setText(this.createDate, poCreatedDate);
        }
        if ((dirtyFlags & 0x49L) != 0) {

            TextViewBindingAdapter.setText(this.createdBy, poCreatedBy);
            this.mboundView2.setVisibility(androidViewViewINVISIBLEMboundView2AndroidViewViewVISIBLE);
        }
        if ((dirtyFlags & 0x42L) != 0) {

            this.fab.setOnClickListener(handlersOnClickFABAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x41L) != 0) {

            this.fab.setVisibility(androidViewViewGONEPoOpened1AndroidViewViewVISIBL);
            this.notes.setEnabled(poOpened);
            this.orderClass.setEnabled(poOpened);
        }
        if ((dirtyFlags & 0x61L) != 0) {

            TextViewBindingAdapter.setText(this.notes, poNotes);
        }
        // Runs only on full invalidation, which here happens at construction, because the watchers
        // look up mPo when they fire and do not depend on the current model.
        if ((dirtyFlags & 0x40L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.notes, null, null, null, notesandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.orderClass, null, null, null, orderClassandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x51L) != 0) {

            TextViewBindingAdapter.setText(this.orderClass, poOrderClass);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity value;
        /**
         * Returns null for a null activity, so the result can be passed straight to
         * setOnClickListener to remove the listener.
         */
        public OnClickListenerImpl setValue(com.evtanor.ldsmobile.ui.purchaseorder.edit.PurchaseOrderEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is attached, since executeBindings calls
            // setValue only with a non-null handler.
            this.value.onClickFAB(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): po
        flag 1 (0x2L): handlers
        flag 2 (0x4L): po.createdDate
        flag 3 (0x8L): po.createdBy
        flag 4 (0x10L): po.orderClass
        flag 5 (0x20L): po.notes
        flag 6 (0x40L): invalidateAll
        flag 7 (0x80L): po.opened ? View.VISIBLE : View.GONE
        flag 8 (0x100L): po.opened ? View.VISIBLE : View.GONE
        flag 9 (0x200L): po.createdBy == null ? View.INVISIBLE : View.VISIBLE
        flag 10 (0x400L): po.createdBy == null ? View.INVISIBLE : View.VISIBLE
    flag mapping end*/
}
