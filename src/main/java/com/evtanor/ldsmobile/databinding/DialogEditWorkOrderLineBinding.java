/*
 * Declares the typed handle on the work order line editing dialog's views and the five variables
 * that drive it: a handlers fragment, a new-line flag, a Part, the presenter and the
 * WorkOrderLine. A subclass receives every view in a single constructor call and must implement
 * the five setters; the getters here just read the stored fields. The static inflate and bind
 * methods delegate to ViewDataBinding with the dialog_edit_work_order_line layout. An optional
 * binding component is forwarded unchanged, and the short overloads pass null for it.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditLineDialogFragment;
import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditPresenter;

public abstract class DialogEditWorkOrderLineBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout addNewPartSubLayout;
    @NonNull
    public final android.widget.AutoCompleteTextView datID;
    @NonNull
    public final android.widget.LinearLayout datSubLayout;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText hours;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText hoursDAT;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText hoursStraight;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText jobDescription;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText jobId;
    @NonNull
    public final android.widget.Spinner lineTypeSpinner;
    @NonNull
    public final android.widget.TextView localStock;
    @NonNull
    public final android.widget.AutoCompleteTextView operationID;
    @NonNull
    public final android.widget.TextView partDescription;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText partNumber;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText partQuantity;
    @NonNull
    public final com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView partReferenceAC;
    @NonNull
    public final android.widget.ProgressBar partReferenceLoadingIndicator;
    @NonNull
    public final android.widget.LinearLayout partSubLayout;
    @NonNull
    public final android.widget.AutoCompleteTextView paymentCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText productCode;
    @NonNull
    public final com.google.android.material.textfield.TextInputEditText straightID;
    @NonNull
    public final android.widget.LinearLayout straightSubLayout;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final LinearLayout vstSubLayout;
    /**
     * Values are held in these public fields and read back by the getters below. The setters are
     * abstract, so whether a change refreshes any view depends on the subclass implementation.
     */
    @Bindable
    public WorkOrderEditLineDialogFragment mHandlers;
    /**
     * This is a primitive, so it reads false until a value is stored.
     */
    @Bindable
    public boolean mNewLine;
    @Bindable
    public Part mPart;
    @Bindable
    public WorkOrderEditPresenter mPresenter;
    @Bindable
    public WorkOrderLine mWol;

    /**
     * _localFieldCount goes to ViewDataBinding and sets how many observable variables the subclass
     * can register. The views follow in a fixed positional order, so adding or removing one means
     * changing this signature and the subclass's super call together.
     */
    public DialogEditWorkOrderLineBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout addNewPartSubLayout
        , android.widget.AutoCompleteTextView datID
        , android.widget.LinearLayout datSubLayout
        , com.google.android.material.textfield.TextInputEditText hours
        , com.google.android.material.textfield.TextInputEditText hoursDAT
        , com.google.android.material.textfield.TextInputEditText hoursStraight
        , com.google.android.material.textfield.TextInputEditText jobDescription
        , com.google.android.material.textfield.TextInputEditText jobId
        , android.widget.Spinner lineTypeSpinner
        , android.widget.TextView localStock
        , android.widget.AutoCompleteTextView operationID
        , android.widget.TextView partDescription
        , com.google.android.material.textfield.TextInputEditText partNumber
        , com.google.android.material.textfield.TextInputEditText partQuantity
        , com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView partReferenceAC
        , android.widget.ProgressBar partReferenceLoadingIndicator
        , android.widget.LinearLayout partSubLayout
        , android.widget.AutoCompleteTextView paymentCode
        , com.google.android.material.textfield.TextInputEditText productCode
        , com.google.android.material.textfield.TextInputEditText straightID
        , android.widget.LinearLayout straightSubLayout
        , android.widget.TextView title
        , LinearLayout vstSubLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addNewPartSubLayout = addNewPartSubLayout;
        this.datID = datID;
        this.datSubLayout = datSubLayout;
        this.hours = hours;
        this.hoursDAT = hoursDAT;
        this.hoursStraight = hoursStraight;
        this.jobDescription = jobDescription;
        this.jobId = jobId;
        this.lineTypeSpinner = lineTypeSpinner;
        this.localStock = localStock;
        this.operationID = operationID;
        this.partDescription = partDescription;
        this.partNumber = partNumber;
        this.partQuantity = partQuantity;
        this.partReferenceAC = partReferenceAC;
        this.partReferenceLoadingIndicator = partReferenceLoadingIndicator;
        this.partSubLayout = partSubLayout;
        this.paymentCode = paymentCode;
        this.productCode = productCode;
        this.straightID = straightID;
        this.straightSubLayout = straightSubLayout;
        this.title = title;
        this.vstSubLayout = vstSubLayout;
    }

    /**
     * Implemented by the subclass; getHandlers only returns whatever that implementation left in
     * mHandlers.
     */
    public abstract void setHandlers(@Nullable WorkOrderEditLineDialogFragment Handlers);

    @Nullable
    public WorkOrderEditLineDialogFragment getHandlers() {
        return mHandlers;
    }

    public abstract void setNewLine(boolean NewLine);

    public boolean getNewLine() {
        return mNewLine;
    }

    /**
     * The Part setter is abstract like the others; getPart returns mPart, which stays null until
     * something stores a value.
     */
    public abstract void setPart(@Nullable Part Part);

    @Nullable
    public Part getPart() {
        return mPart;
    }

    public abstract void setPresenter(@Nullable WorkOrderEditPresenter Presenter);

    @Nullable
    public WorkOrderEditPresenter getPresenter() {
        return mPresenter;
    }

    public abstract void setWol(@Nullable WorkOrderLine Wol);

    @Nullable
    public WorkOrderLine getWol() {
        return mWol;
    }

    /**
     * These convenience overloads pass a null binding component and delegate to the deprecated
     * variants below.
     */
    @NonNull
    public static DialogEditWorkOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    public static DialogEditWorkOrderLineBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, via the two-argument variant.
        return inflate(inflater, null);
    }
    @NonNull
    public static DialogEditWorkOrderLineBinding bind(@NonNull View view) {
        return bind(view, null);
    }
    /**
     * Inflates dialog_edit_work_order_line under root and returns the binding created for it. The
     * component argument is forwarded as the binding component.
     */
    @NonNull
    @Deprecated
    public static DialogEditWorkOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable java.lang.Object component) {
        return ViewDataBinding.<DialogEditWorkOrderLineBinding>inflateInternal(inflater, com.evtanor.ldsmobile.R.layout.dialog_edit_work_order_line, root, attachToRoot, component);
    }
    @NonNull
    @Deprecated
    public static DialogEditWorkOrderLineBinding inflate(@NonNull LayoutInflater inflater, @Nullable java.lang.Object component) {
        // Uses the same layout with no parent and attachToRoot false, so the caller must add the
        // returned root view to a hierarchy itself.
        return ViewDataBinding.<DialogEditWorkOrderLineBinding>inflateInternal(inflater, com.evtanor.ldsmobile.R.layout.dialog_edit_work_order_line, null, false, component);
    }
    @NonNull
    @Deprecated
    public static DialogEditWorkOrderLineBinding bind(@NonNull View view, @Nullable java.lang.Object component) {
        // Binds a view that is already inflated; the cast assumes the binding created for that
        // view is of this type.
        return (DialogEditWorkOrderLineBinding)bind(component, view, com.evtanor.ldsmobile.R.layout.dialog_edit_work_order_line);
    }
}
