/*
 * Declares seventeen view fields and three variables for the work order edit layout: current
 * vehicle, handlers and the work order view model. An implementing class fills the view fields
 * through the constructor and implements the three setters. Every static inflate overload reaches
 * inflateInternal with R.layout.activity_work_order_edit. bind casts the base bind result for that
 * layout, and the getters return whatever is held in the matching public field.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.textfield.TextInputEditText;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.vehicles.VehicleViewDto;
import com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView;
import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditActivity;
import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderViewModel;

public abstract class ActivityWorkOrderEditBinding extends ViewDataBinding {
    public final AppBarLayout appBarLayout;
    public final DelayAutoCompleteTextView chassisId;
    public final ProgressBar chassisIdLoadingIndicator;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final TextView createDate;
    public final TextView createdBy;
    public final TextView customerId;
    public final TextView customerName;
    public final TextInputEditText engineHours;
    public final FloatingActionButton fab;
    public final TextView fleetNo;
    public final LinearLayout focusableLayout;
    public final TextView makeCode;
    public final TextInputEditText mileage;
    public final TextInputEditText notes;
    public final RecyclerView recycle;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * These three are plain public fields; the getters below read them directly.
     */
    public VehicleViewDto mCurrentVehicle;
    public WorkOrderEditActivity mHandlers;
    public WorkOrderViewModel mWo;

    /**
     * _localFieldCount goes straight to the base class, and each view argument is stored in the
     * field of the same name.
     */
    public ActivityWorkOrderEditBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appBarLayout
            , DelayAutoCompleteTextView chassisId
            , ProgressBar chassisIdLoadingIndicator
            , CollapsingToolbarLayout collapsingToolbar
            , TextView createDate
            , TextView createdBy
            , TextView customerId
            , TextView customerName
            , TextInputEditText engineHours
            , FloatingActionButton fab
            , TextView fleetNo
            , LinearLayout focusableLayout
            , TextView makeCode
            , TextInputEditText mileage
            , TextInputEditText notes
            , RecyclerView recycle
            , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBarLayout = appBarLayout;
        this.chassisId = chassisId;
        this.chassisIdLoadingIndicator = chassisIdLoadingIndicator;
        this.collapsingToolbar = collapsingToolbar;
        this.createDate = createDate;
        this.createdBy = createdBy;
        this.customerId = customerId;
        this.customerName = customerName;
        this.engineHours = engineHours;
        this.fab = fab;
        this.fleetNo = fleetNo;
        this.focusableLayout = focusableLayout;
        this.makeCode = makeCode;
        this.mileage = mileage;
        this.notes = notes;
        this.recycle = recycle;
        this.toolbar = toolbar;
    }

    /**
     * getCurrentVehicle reads mCurrentVehicle, so an implementation has to store the value there
     * for the getter to see it.
     */
    public abstract void setCurrentVehicle(VehicleViewDto CurrentVehicle);

    /**
     * getHandlers reads mHandlers, so an implementation has to store the value there for the
     * getter to see it.
     */
    public abstract void setHandlers(WorkOrderEditActivity handlers);

    /**
     * getWo reads mWo, so an implementation has to store the value there for the getter to see it.
     */
    public abstract void setWo(WorkOrderViewModel wo);


    public static ActivityWorkOrderEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Forwards a null component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ActivityWorkOrderEditBinding inflate(LayoutInflater inflater) {
        // Resolves to the two-argument Object overload, so the layout is inflated with no parent
        // and is not attached.
        return inflate(inflater, null);
    }


    @Deprecated
    public static ActivityWorkOrderEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The layout id passed here decides which layout is inflated and which binding is
        // returned.
        return ViewDataBinding.<ActivityWorkOrderEditBinding>inflateInternal(inflater, R.layout.activity_work_order_edit, root, attachToRoot, component);
    }

    @Deprecated
    public static ActivityWorkOrderEditBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.<ActivityWorkOrderEditBinding>inflateInternal(inflater, R.layout.activity_work_order_edit, null, false, component);
    }

    public static ActivityWorkOrderEditBinding bind(View view) {
        // Passes a null component, as the inflate overloads do.
        return bind(view, null);
    }

    @Deprecated
    public static ActivityWorkOrderEditBinding bind(View view, Object component) {
        // The cast relies on the base bind returning the binding for this layout id.
        return (ActivityWorkOrderEditBinding)bind(component, view, R.layout.activity_work_order_edit);
    }

    /**
     * Gets the currentVehicle variable from the data binding.
     */
    public VehicleViewDto getCurrentVehicle() {
        return mCurrentVehicle;
    }

    /**
     * Gets the handlers variable from the data binding.
     */
    public WorkOrderEditActivity getHandlers() {
        return mHandlers;
    }

    /**
     * Gets the wo variable from the data binding.
     */
    public WorkOrderViewModel getWo() {
        return mWo;
    }
}
