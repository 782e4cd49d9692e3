/*
 * Binds the edit dialog for one work order line. Each setter stores its value, marks a dirty bit
 * under the instance lock and requests a rebind; executeBindings then reads and clears those bits
 * and updates only the affected views. The presenter's lineIsAHeader(wol) answer picks the dialog
 * title and decides whether the line type spinner, the payment code and the type-specific sub
 * layouts show. For a non-header line, the wol's own type checks choose which sub layout appears.
 * The part drives the local stock text, and newLine enables or disables the identifier fields.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.Part;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;
import com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditPresenter;

public class DialogEditWorkOrderLineBindingImpl extends DialogEditWorkOrderLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views that carry an id but no bound expression are placed by id into slots 22 to 24 of the
     * 25 binding slots; mapBindings fills the rest from the views' binding tags.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.partReference_loading_indicator, 22);
        sViewsWithIds.put(R.id.addNewPartSubLayout, 23);
        sViewsWithIds.put(R.id.partDescription, 24);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    private final LinearLayout mboundView10;
    /**
     * Bit 0x1 is newLine, 0x2 presenter, 0x8 part, 0x10 wol and 0x20 a full invalidate. Higher
     * bits are only ever OR-ed into the local copy inside executeBindings. Starting at -1 makes
     * every bit read dirty until the constructor's invalidateAll narrows it to 0x20.
     */
    private long mDirtyFlags = -1L;

    public DialogEditWorkOrderLineBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }
    private DialogEditWorkOrderLineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.AutoCompleteTextView) bindings[16]
            , (android.widget.LinearLayout) bindings[15]
            , (com.google.android.material.textfield.TextInputEditText) bindings[14]
            , (com.google.android.material.textfield.TextInputEditText) bindings[17]
            , (com.google.android.material.textfield.TextInputEditText) bindings[20]
            , (com.google.android.material.textfield.TextInputEditText) bindings[21]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.Spinner) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (android.widget.AutoCompleteTextView) bindings[13]
            , (android.widget.TextView) bindings[24]
            , (com.google.android.material.textfield.TextInputEditText) bindings[8]
            , (com.google.android.material.textfield.TextInputEditText) bindings[9]
            , (com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView) bindings[6]
            , (android.widget.ProgressBar) bindings[22]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[7]
            , (com.google.android.material.textfield.TextInputEditText) bindings[19]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[1]
            , (android.widget.LinearLayout) bindings[12]
            );
        // Binding tags are only needed while mapBindings locates the views, so each bound view's
        // tag is cleared, and setRootTag then links the root view to this binding.
        this.datID.setTag(null);
        this.datSubLayout.setTag(null);
        this.hours.setTag(null);
        this.hoursDAT.setTag(null);
        this.hoursStraight.setTag(null);
        this.jobDescription.setTag(null);
        this.jobId.setTag(null);
        this.lineTypeSpinner.setTag(null);
        this.localStock.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.operationID.setTag(null);
        this.partNumber.setTag(null);
        this.partQuantity.setTag(null);
        this.partReferenceAC.setTag(null);
        this.partSubLayout.setTag(null);
        this.paymentCode.setTag(null);
        this.productCode.setTag(null);
        this.straightID.setTag(null);
        this.straightSubLayout.setTag(null);
        this.title.setTag(null);
        this.vstSubLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 lies in every mask executeBindings tests (0x32, 0x30, 0x28 and 0x21), so a
                // full invalidate rebinds every view group; plain assignment is enough because
                // this one bit already covers the others.
                mDirtyFlags = 0x20L;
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
        // Dispatches a variable id to its typed setter and returns false for an id this layout
        // does not bind. A null value for the newLine id throws NullPointerException when unboxed,
        // and a value of the wrong type throws ClassCastException.
        if (30 == variableId) {
            setNewLine((boolean) variable);
        }
        else if (39 == variableId) {
            setPresenter((com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditPresenter) variable);
        }
        else if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditLineDialogFragment) variable);
        }
        else if (33 == variableId) {
            setPart((com.evtanor.ldsmobile.data.model.Part) variable);
        }
        else if (47 == variableId) {
            setWol((com.evtanor.ldsmobile.data.model.WorkOrderLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNewLine(boolean NewLine) {
        this.mNewLine = NewLine;
        synchronized(this) {
            // Each setter marks its own bit under the lock that executeBindings uses, then
            // notifies and asks for a rebind, so several setter calls before the next pass
            // collapse into one update.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.workorder.edit.WorkOrderEditLineDialogFragment Handlers) {
        // Only stores the reference: no dirty bit is set, no rebind is requested, and
        // executeBindings never reads mHandlers.
        this.mHandlers = Handlers;
    }
    @Override
    public void setPart(@Nullable com.evtanor.ldsmobile.data.model.Part Part) {
        this.mPart = Part;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(33);
        super.requestRebind();
    }
    @Override
    public void setWol(@Nullable com.evtanor.ldsmobile.data.model.WorkOrderLine Wol) {
        this.mWol = Wol;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the mask inside the lock means a setter running during this pass
        // marks a fresh bit for the next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean newLine = mNewLine;
        WorkOrderEditPresenter presenter = mPresenter;
        Part part = mPart;
        WorkOrderLine wol = mWol;
        boolean presenterLineIsAHeader = false;
        String titleText = null;
        int lineTypeVisibility = 0;
        String wolHoursString = null;
        String wolLineDescription = null;
        String wolJobDescription = null;
        String wolOperationId = null;
        String wolJobId = null;
        String wolQuantityAsString = null;
        String wolPaymentCode = null;
        String localStockStr = null;
        int localStockVisibility = 0;
        boolean hideStraightSubLayout = false;
        boolean hideVstSubLayout = false;
        boolean hideDatSubLayout = false;
        boolean notPartLine = false;
        boolean hidePartSubLayout = true;
        int straightSubLayoutVisibility = 0;
        int vstSubLayoutVisibility = 0;
        int datSubLayoutVisibility = 0;
        int partSubLayoutVisibility = 0;

        // Runs when the presenter, the wol or everything changed. A null presenter leaves
        // presenterLineIsAHeader false, so the line is treated as a non-header line; lineIsAHeader
        // is called even when wol is null.
        if ((dirtyFlags & 0x32L) != 0) {
            // With a null wol every text value stays null, so the text fields below are cleared
            // rather than left as they were.
            if ((dirtyFlags & 0x30L) != 0) {
                Long jobIdValue = null;
                Integer paymentCodeValue = null;
                if (wol != null) {
                    wolHoursString = wol.getHoursAsString();
                    wolLineDescription = wol.getLineDescription();
                    wolJobDescription = wol.getJobDescription();
                    wolOperationId = wol.getOperationId();
                    jobIdValue = wol.getJobId();
                    wolQuantityAsString = wol.getQuantityAsString();
                    paymentCodeValue = wol.getPaymentCode();
                }
                // A null job id or payment code yields null text, not the string "null".
                wolJobId = jobIdValue != null ? jobIdValue.toString() : null;
                wolPaymentCode = paymentCodeValue != null ? paymentCodeValue.toString() : null;
            }
            if (presenter != null) {
                presenterLineIsAHeader = presenter.lineIsAHeader(wol);
            }
            if ((dirtyFlags & 0x32L) != 0) {
                // The non-header branch sets 0x40, 0x1000, 0x400000 and 0x4000000, the bits that
                // unlock the straight, VST, DAT and part checks on wol below; the header branch
                // never sets them, so those checks are skipped.
                if (presenterLineIsAHeader) {
                        dirtyFlags |= 0x80L | 0x200L | 0x2000L | 0x80000L | 0x800000L | 0x8000000L;
                }
                else {
                        dirtyFlags |= 0x40L | 0x100L | 0x1000L | 0x40000L | 0x400000L | 0x4000000L;
                }
            }
            titleText = title.getResources().getString(presenterLineIsAHeader ? R.string.editJob : R.string.editOrderLine);
            lineTypeVisibility = presenterLineIsAHeader ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x28L) != 0) {
            boolean partNotNull = part != null;
            if ((dirtyFlags & 0x28L) != 0) {
                if (partNotNull) {
                        dirtyFlags |= 0x200000L;
                }
                else {
                        dirtyFlags |= 0x100000L;
                }
            }
            localStockStr = part != null ? part.getLocalStockStr() : null;
            localStockVisibility = partNotNull ? View.VISIBLE : View.GONE;
        }
        // A null wol counts as not of the checked type, so its sub layout ends up hidden.
        if ((dirtyFlags & 0x40L) != 0) {
            hideStraightSubLayout = !(wol != null ? wol.isStraightLine() : false);
        }
        if ((dirtyFlags & 0x1000L) != 0) {
            hideVstSubLayout = !(wol != null ? wol.isVSTLine() : false);
        }
        if ((dirtyFlags & 0x4000000L) != 0) {
            notPartLine = !(wol != null ? wol.isPartLine() : false);
        }
        if ((dirtyFlags & 0x400000L) != 0) {
            hideDatSubLayout = !(wol != null ? wol.isDATLine() : false);
        }
        // Worked example: for a non-header wol where isPartLine is true and the other three checks
        // are false, hidePartSubLayout becomes false and the other three flags become true, so
        // only the part sub layout is VISIBLE.
        if ((dirtyFlags & 0x32L) != 0) {
            // a header line hides every type-specific sub layout
            if (presenterLineIsAHeader) {
                hideStraightSubLayout = true;
            }
            if (presenterLineIsAHeader) {
                hideVstSubLayout = true;
            }
            if (presenterLineIsAHeader) {
                hideDatSubLayout = true;
            }
            // hidePartSubLayout starts true and changes only here, so a header line keeps the part
            // sub layout GONE.
            if (!presenterLineIsAHeader) {
                hidePartSubLayout = notPartLine;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= hideStraightSubLayout ? 0x20000L : 0x10000L;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= hideVstSubLayout ? 0x800L : 0x400L;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= hideDatSubLayout ? 0x8000L : 0x4000L;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                dirtyFlags |= hidePartSubLayout ? 0x2000000L : 0x1000000L;
            }
            datSubLayoutVisibility = hideDatSubLayout ? View.GONE : View.VISIBLE;
            vstSubLayoutVisibility = hideVstSubLayout ? View.GONE : View.VISIBLE;
            straightSubLayoutVisibility = hideStraightSubLayout ? View.GONE : View.VISIBLE;
            partSubLayoutVisibility = hidePartSubLayout ? View.GONE : View.VISIBLE;
        }
        // The identifier fields, line type spinner, part reference and product code accept input
        // only when newLine is true; the other fields are not touched here.
        if ((dirtyFlags & 0x21L) != 0) {
            this.datID.setEnabled(newLine);
            this.jobId.setEnabled(newLine);
            this.lineTypeSpinner.setEnabled(newLine);
            this.operationID.setEnabled(newLine);
            this.partNumber.setEnabled(newLine);
            this.partReferenceAC.setEnabled(newLine);
            this.productCode.setEnabled(newLine);
        }
        // One hours string fills all three hours fields, and the operation id fills both datID and
        // operationID, so whichever sub layout is visible shows the same values.
        if ((dirtyFlags & 0x30L) != 0) {
            TextViewBindingAdapter.setText(this.datID, wolOperationId);
            TextViewBindingAdapter.setText(this.hours, wolHoursString);
            TextViewBindingAdapter.setText(this.hoursDAT, wolHoursString);
            TextViewBindingAdapter.setText(this.hoursStraight, wolHoursString);
            TextViewBindingAdapter.setText(this.jobDescription, wolJobDescription);
            TextViewBindingAdapter.setText(this.jobId, wolJobId);
            TextViewBindingAdapter.setText(this.operationID, wolOperationId);
            TextViewBindingAdapter.setText(this.partQuantity, wolQuantityAsString);
            TextViewBindingAdapter.setText(this.paymentCode, wolPaymentCode);
            TextViewBindingAdapter.setText(this.straightID, wolLineDescription);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The visibilities are computed only inside the 0x32 block, so they are applied only
            // under the same mask; outside it the locals would still hold 0, which equals
            // View.VISIBLE.
            this.datSubLayout.setVisibility(datSubLayoutVisibility);
            this.lineTypeSpinner.setVisibility(lineTypeVisibility);
            this.partSubLayout.setVisibility(partSubLayoutVisibility);
            this.paymentCode.setVisibility(lineTypeVisibility);
            this.straightSubLayout.setVisibility(straightSubLayoutVisibility);
            TextViewBindingAdapter.setText(this.title, titleText);
            this.vstSubLayout.setVisibility(vstSubLayoutVisibility);
        }
        // Text and visibility are written together, so a null part both hides mboundView10 and
        // clears the stock text.
        if ((dirtyFlags & 0x28L) != 0) {
            TextViewBindingAdapter.setText(this.localStock, localStockStr);
            this.mboundView10.setVisibility(localStockVisibility);
        }
    }
}
