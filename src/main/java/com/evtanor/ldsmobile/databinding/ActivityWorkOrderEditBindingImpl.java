/*
 * Binds a work-order edit screen's views to a WorkOrderViewModel and a WorkOrderEditActivity
 * through the androidx data binding runtime. Setters and property-change callbacks set bits in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits and
 * refreshes only the views whose bits are set. Three inverse listeners copy edits in the
 * engine-hours, mileage and notes fields back into the view model, and the fab's click is
 * forwarded to the activity. The constructor maps the inflated tree into a bindings array, assigns
 * its views, then invalidates everything so the first pass fills every view.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.BR;
import com.evtanor.ldsmobile.R;

public class ActivityWorkOrderEditBindingImpl extends ActivityWorkOrderEditBinding  {

    /**
     * No included sub-layouts, so mapBindings gets null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view ids to slots in the bindings array for views that carry an id but no binding
        // expression; slots 1 to 12 are found by their layout tags and slot 0 is the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 13);
        sViewsWithIds.put(R.id.collapsing_toolbar, 14);
        sViewsWithIds.put(R.id.focusableLayout, 15);
        sViewsWithIds.put(R.id.chassisId_loading_indicator, 16);
        sViewsWithIds.put(R.id.toolbar, 17);
        sViewsWithIds.put(R.id.recycle, 18);
    }
    // views
    @NonNull
    private final androidx.coordinatorlayout.widget.CoordinatorLayout rootView;
    /**
     * Label next to createdBy; it is hidden whenever the work order has no creator.
     */
    @NonNull
    private final android.widget.TextView createdByLabel;
    // variables
    @Nullable
    private OnClickListenerImpl fabClickListener;
    // listeners
    private androidx.databinding.InverseBindingListener engineHoursTextListener = new androidx.databinding.InverseBindingListener() {
        // Runs when the engine-hours text changes; if mWo is null at that moment the edit is not
        // stored anywhere.
        @Override
        public void onChange() {
            // text of engineHours written back to workOrder.engineHour
            java.lang.String engineHoursTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(engineHours);
            com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel workOrderEngineHour = mWo;
            // workOrder != null
            boolean workOrderJavaLangObjectNull = false;
            workOrderJavaLangObjectNull = (workOrderEngineHour) != (null);
            if (workOrderJavaLangObjectNull) {
                workOrderEngineHour.setEngineHour(engineHoursTextString);
            }
        }
    };
    /**
     * Same as the engine-hours listener but writes into setMileage.
     */
    private androidx.databinding.InverseBindingListener mileageTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of mileage written back to workOrder.mileage
            java.lang.String mileageTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mileage);
            com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel workOrderMileage = mWo;
            // workOrder != null
            boolean workOrderJavaLangObjectNull = false;
            workOrderJavaLangObjectNull = (workOrderMileage) != (null);
            if (workOrderJavaLangObjectNull) {
                workOrderMileage.setMileage(mileageTextString);
            }
        }
    };
    /**
     * Same as the engine-hours listener but writes into setNotes.
     */
    private androidx.databinding.InverseBindingListener notesTextListener = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // text of notes written back to workOrder.notes
            java.lang.String notesTextString = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(notes);
            com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel workOrderNotes = mWo;
            // workOrder != null
            boolean workOrderJavaLangObjectNull = false;
            workOrderJavaLangObjectNull = (workOrderNotes) != (null);
            if (workOrderJavaLangObjectNull) {
                workOrderNotes.setNotes(notesTextString);
            }
        }
    };
    // state vars
    private long mDirtyFlags = -1L;
    /**
     * 19 is the size of the bindings array, covering slots 0 through 18.
     */
    public ActivityWorkOrderEditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    /**
     * The 2 passed to super is the number of observable local fields: slot 0 for currentVehicle
     * and slot 1 for wo, matching onFieldChange.
     */
    private ActivityWorkOrderEditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 2
            , (com.google.android.material.appbar.AppBarLayout) bindings[13]
            , (com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView) bindings[8]
            , (android.widget.ProgressBar) bindings[16]
            , (com.google.android.material.appbar.CollapsingToolbarLayout) bindings[14]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (com.google.android.material.textfield.TextInputEditText) bindings[10]
            , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[12]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[6]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.google.android.material.textfield.TextInputEditText) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[18]
            , (androidx.appcompat.widget.Toolbar) bindings[17]
            );
        // Clearing the tags used to locate these views keeps them from being matched again as
        // binding targets.
        this.chassisId.setTag(null);
        this.createDate.setTag(null);
        this.createdBy.setTag(null);
        this.customerId.setTag(null);
        this.customerName.setTag(null);
        this.engineHours.setTag(null);
        this.fab.setTag(null);
        this.fleetNo.setTag(null);
        this.makeCode.setTag(null);
        this.rootView = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
        this.rootView.setTag(null);
        this.createdByLabel = (android.widget.TextView) bindings[2];
        this.createdByLabel.setTag(null);
        this.mileage.setTag(null);
        this.notes.setTag(null);
        setRootTag(root);
        // Forces a full first pass so every view gets its initial value and the text watchers are
        // installed.
        invalidateAll();
    }

    /**
     * 0x2000 is part of every mask tested in executeBindings, so setting only this bit makes every
     * branch run, including the one that installs text watchers.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2000L;
        }
        requestRebind();
    }

    /**
     * True while any dirty bit is waiting for executeBindings to consume it.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Routes a variable by its id (9, 46 or 20) to the matching setter and returns false for any
     * other id so the caller can tell it was not accepted.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setCurrentVehicle((com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto) variable);
        }
        else if (46 == variableId) {
            setWo((com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel) variable);
        }
        else if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference; unlike setWo it does not register for changes, set a dirty bit or
     * request a rebind.
     */
    @Override
    public void setCurrentVehicle(@Nullable com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto CurrentVehicle) {
        this.mCurrentVehicle = CurrentVehicle;
    }
    /**
     * updateRegistration subscribes to Wo's property changes under local field 1, so later changes
     * arrive at onChangeWo; bit 0x2 marks the whole work order as changed, and
     * notifyPropertyChanged(46) tells observers of this binding that wo was replaced.
     */
    @Override
    public void setWo(@Nullable com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel Wo) {
        updateRegistration(1, Wo);
        this.mWo = Wo;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(46);
        super.requestRebind();
    }
    /**
     * Bit 0x4 makes the next pass rebuild the fab's click listener for the new activity.
     */
    @Override
    public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * Returns true only when the change set a dirty bit, which lets the runtime schedule a rebind.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeCurrentVehicle((com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto) object, fieldId);
            case 1 :
                return onChangeWo((com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel) object, fieldId);
        }
        return false;
    }
    /**
     * Only a whole-object change (BR._all) is tracked for the vehicle; it sets bit 0x1.
     */
    private boolean onChangeCurrentVehicle(com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto CurrentVehicle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Maps each changed view-model property to its own bit so only that view refreshes; for
     * example a change with fieldId 29 sets 0x400, and in executeBindings only the 0x2402 mask
     * matches, so just the mileage text is read and set again. BR._all sets 0x2, which every
     * work-order mask contains, refreshing all its views.
     */
    private boolean onChangeWo(com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel Wo, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 8) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        else if (fieldId == 7) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 10) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 11) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 27) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 16) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        else if (fieldId == 1) {
            synchronized(this) {
                    mDirtyFlags |= 0x200L;
            }
            return true;
        }
        else if (fieldId == 29) {
            synchronized(this) {
                    mDirtyFlags |= 0x400L;
            }
            return true;
        }
        else if (fieldId == 13) {
            synchronized(this) {
                    mDirtyFlags |= 0x800L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x1000L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and zeroes the flags under the lock so bits set while this pass runs are kept for the
     * next pass instead of being wiped.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel workOrder = mWo;
        com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity handlers = mHandlers;
        // createdBy == null ? View.INVISIBLE : View.VISIBLE
        int createdByJavaLangStringNullViewINVISIBLEViewVISIBLE = 0;
        java.lang.String workOrderEngineHour = null;
        boolean workOrderIsOpened = false;
        // !opened ? View.GONE : View.VISIBLE
        int workOrderIsOpenedViewGONEViewVISIBLE = 0;
        java.lang.String workOrderCreatedDate = null;
        java.lang.String workOrderCustomerID = null;
        java.lang.String workOrderMakeCode = null;
        java.lang.String workOrderNotes = null;
        java.lang.String workOrderFleetNo = null;
        java.lang.String workOrderCustomerName = null;
        java.lang.String workOrderChassisId = null;
        java.lang.String workOrderMileage = null;
        java.lang.String workOrderCreatedBy = null;
        android.view.View.OnClickListener handlersOnClickFABAndroidViewViewAndroidViewViewNull = null;

        // 0x3ffa covers 0x2, every per-property bit from 0x8 to 0x1000 and 0x2000, so the view
        // model is read only when something about it changed.
        if ((dirtyFlags & 0x3ffaL) != 0) {
            // When workOrder is null each local stays null (or false), so the bound views are
            // cleared and the editable ones disabled.
            if ((dirtyFlags & 0x2802L) != 0 && workOrder != null) {
                // read workOrder.getEngineHour()
                workOrderEngineHour = workOrder.getEngineHour();
            }
            // isOpened has no bit of its own, so it is refreshed only when the whole work order is
            // replaced, reports BR._all, or everything is invalidated.
            if ((dirtyFlags & 0x2002L) != 0) {
                if (workOrder != null) {
                    // read workOrder.isOpened()
                    workOrderIsOpened = workOrder.isOpened();
                }
                if ((dirtyFlags & 0x2002L) != 0) {
                    if (workOrderIsOpened) {
                            dirtyFlags |= 0x20000L;
                    }
                    else {
                            dirtyFlags |= 0x10000L;
                    }
                }
                // A closed order hides the fab with GONE so it takes no space; an open one shows
                // it.
                workOrderIsOpenedViewGONEViewVISIBLE = !workOrderIsOpened ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0x2022L) != 0 && workOrder != null) {
                workOrderCustomerID = workOrder.getCustomerID();
            }
            if ((dirtyFlags & 0x2082L) != 0 && workOrder != null) {
                workOrderMakeCode = workOrder.getMakeCode();
            }
            if ((dirtyFlags & 0x3002L) != 0 && workOrder != null) {
                workOrderNotes = workOrder.getNotes();
            }
            if ((dirtyFlags & 0x2102L) != 0 && workOrder != null) {
                workOrderFleetNo = workOrder.getFleetNo();
            }
            if ((dirtyFlags & 0x2042L) != 0 && workOrder != null) {
                workOrderCustomerName = workOrder.getCustomerName();
            }
            if ((dirtyFlags & 0x2202L) != 0 && workOrder != null) {
                workOrderChassisId = workOrder.getChassisId();
            }
            if ((dirtyFlags & 0x2402L) != 0 && workOrder != null) {
                workOrderMileage = workOrder.getMileage();
            }
            // Bit 0x10 tracks createdBy; the label's visibility is derived from the same value so
            // the two stay in step.
            if ((dirtyFlags & 0x2012L) != 0) {
                if (workOrder != null) {
                    workOrderCreatedBy = workOrder.getCreatedBy();
                }
                boolean createdByJavaLangStringNull = workOrderCreatedBy == null;
                if ((dirtyFlags & 0x2012L) != 0) {
                    if (createdByJavaLangStringNull) {
                            dirtyFlags |= 0x8000L;
                    }
                    else {
                            dirtyFlags |= 0x4000L;
                    }
                }
                // A null creator makes the label INVISIBLE, keeping its space in the layout;
                // otherwise the default 0 is View.VISIBLE.
                if (createdByJavaLangStringNull) {
                    createdByJavaLangStringNullViewINVISIBLEViewVISIBLE = View.INVISIBLE;
                }
            }
            if ((dirtyFlags & 0x200aL) != 0 && workOrder != null) {
                workOrderCreatedDate = workOrder.getCreatedDate();
            }
        }
        // If handlers is null the local stays null and the fab below loses its click listener.
        if ((dirtyFlags & 0x2004L) != 0 && handlers != null) {
            // read handlers::onClickFAB
            handlersOnClickFABAndroidViewViewAndroidViewViewNull = (((fabClickListener == null) ? (fabClickListener = new OnClickListenerImpl()) : fabClickListener).setValue(handlers));
        }
        // The opened flag decides whether the four editable fields take input and whether the fab
        // is shown.
        if ((dirtyFlags & 0x2002L) != 0) {
            this.chassisId.setEnabled(workOrderIsOpened);
            this.engineHours.setEnabled(workOrderIsOpened);
            this.fab.setVisibility(workOrderIsOpenedViewGONEViewVISIBLE);
            this.mileage.setEnabled(workOrderIsOpened);
            this.notes.setEnabled(workOrderIsOpened);
        }
        if ((dirtyFlags & 0x2202L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chassisId, workOrderChassisId);
        }
        if ((dirtyFlags & 0x200aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createDate, workOrderCreatedDate);
        }
        if ((dirtyFlags & 0x2012L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.createdBy, workOrderCreatedBy);
            createdByLabel.setVisibility(createdByJavaLangStringNullViewINVISIBLEViewVISIBLE);
        }
        if ((dirtyFlags & 0x2022L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerId, workOrderCustomerID);
        }
        if ((dirtyFlags & 0x2042L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.customerName, workOrderCustomerName);
        }
        if ((dirtyFlags & 0x2802L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.engineHours, workOrderEngineHour);
        }
        // The watchers do not depend on any variable, so they are attached only on a full
        // invalidation rather than on every pass.
        if ((dirtyFlags & 0x2000L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.engineHours, null, null, null, engineHoursTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mileage, null, null, null, mileageTextListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.notes, null, null, null, notesTextListener);
        }
        if ((dirtyFlags & 0x2004L) != 0) {
            this.fab.setOnClickListener(handlersOnClickFABAndroidViewViewAndroidViewViewNull);
        }
        if ((dirtyFlags & 0x2102L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.fleetNo, workOrderFleetNo);
        }
        if ((dirtyFlags & 0x2082L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.makeCode, workOrderMakeCode);
        }
        if ((dirtyFlags & 0x2402L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mileage, workOrderMileage);
        }
        if ((dirtyFlags & 0x3002L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.notes, workOrderNotes);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Activity that receives the click; set by setValue on each rebind of the fab.
         */
        private com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity value;
        /**
         * Returns null for a null activity so the fab is given no listener rather than one that
         * would call through null.
         */
        public OnClickListenerImpl setValue(com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity value) {
            this.value = value;
            return value == null ? null : this;
        }
        /**
         * Forwards the clicked view to the activity's onClickFAB.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClickFAB(arg0);
        }
    }
}
