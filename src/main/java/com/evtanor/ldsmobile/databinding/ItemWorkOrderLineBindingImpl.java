/*
 * Binds a WorkOrderLine and a label string onto one work order line item view. The constructor
 * pulls 15 views out of the inflated hierarchy with mapBindings, clears their tags and calls
 * invalidateAll, so the first pass writes every view. Each setter sets its own dirty bit (0x1 for
 * the label, 0x2 for the line) and requests a rebind. executeBindings takes and clears the bits
 * under the lock, then writes only the views whose inputs changed. Whether the line has a payment
 * code picks which views show and the header colour, and whether it is a part line picks the unit
 * label text.
 */
package com.evtanor.ldsmobile.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.WorkOrderLine;

public class ItemWorkOrderLineBindingImpl extends ItemWorkOrderLineBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts and no views found only by ID, so mapBindings locates
        // every captured view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final ImageView mboundView1;
    @NonNull
    private final LinearLayout mboundView11;
    @NonNull
    private final LinearLayout mboundView2;
    @NonNull
    private final LinearLayout mboundView3;
    @NonNull
    private final LinearLayout mboundView5;
    @NonNull
    private final LinearLayout mboundView7;
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ItemWorkOrderLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the size of the bindings array; indices 0 to 14 are exactly the slots cast in the
        // private constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemWorkOrderLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable objects are watched, which is why
        // onFieldChange always returns false; the cast order must match the superclass
        // constructor's parameter order.
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            );
        // Each view's tag is cleared once mapBindings has used it to find that view.
        this.cardView.setTag(null);
        this.jobDescription.setTag(null);
        this.jobId.setTag(null);
        this.lineType.setTag(null);
        this.lineTypeLabel.setTag(null);
        this.lineTypeName.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView11 = (android.widget.LinearLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView2 = (android.widget.LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView5 = (android.widget.LinearLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.paymentCode.setTag(null);
        this.unitLabel.setTag(null);
        this.unitValue.setTag(null);
        // The root view is tagged with this binding so the framework can find the binding from the
        // view later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The full-rebind bit 0x4 is part of every mask in executeBindings (0x6, 0x5, 0x4), so
            // this one bit makes every view be written on the next pass.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from any setter or invalidateAll call until executeBindings zeroes the
            // flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 22 and 47 are the same ids the setters pass to notifyPropertyChanged; for any other
        // id the method returns false, and a value of the wrong type throws ClassCastException at
        // the cast.
        if (22 == variableId) {
            setLineTypeNameLabel((String) variable);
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
    public void setLineTypeNameLabel(@Nullable String LineTypeNameLabel) {
        // Bit 0x1 marks only the label as changed, so the next pass rewrites only lineTypeLabel
        // (mask 0x5).
        this.mLineTypeNameLabel = LineTypeNameLabel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setWol(@Nullable com.evtanor.ldsmobile.data.model.WorkOrderLine Wol) {
        // Bit 0x2 makes the next pass re-read every WorkOrderLine getter; with a null line every
        // text becomes null, the no-payment-code views show and the unit label uses the hours
        // string.
        this.mWol = Wol;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change on any object never triggers a rebind
        // through this path.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed in one locked step, so a setter that runs during this
        // pass sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String lineTypeNameLabel = mLineTypeNameLabel;
        boolean wolPaymentCodeEqualsNull = false;
        int headerBackgroundColor = 0;
        boolean isPartLine = false;
        java.lang.String wolPaymentCodeToString = null;
        java.lang.String wolJobIdToString = null;
        WorkOrderLine wol = mWol;
        java.lang.String wolUnitValue = null;
        int noPaymentCodeVisibility = 0;
        boolean wolPaymentCodeNotNull = false;
        int paymentCodeVisibility = 0;
        java.lang.String wolLineTypeName = null;
        java.lang.String unitLabelQtyUnitLabelHours = null;
        java.lang.String wolLineTypeValue = null;
        java.lang.Long wolJobId = null;
        java.lang.Integer wolPaymentCode = null;
        java.lang.String wolJobDescription = null;

        // 0x6 covers a line change (0x2) or a full invalidate (0x4); otherwise the defaults above
        // stay unused because the matching writes are skipped too.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null line every value keeps its default: null texts, isPartLine false and
                // a null payment code.
                if (wol != null) {
                    // read Wol.unitValue
                    wolUnitValue = wol.getUnitValue();
                    // read Wol.lineTypeName
                    wolLineTypeName = wol.getLineTypeName();
                    // read Wol.partLine
                    isPartLine = wol.isPartLine();
                    // read Wol.jobId
                    wolJobId = wol.getJobId();
                    // read Wol.lineTypeValue
                    wolLineTypeValue = wol.getLineTypeValue();
                    // read Wol.paymentCode
                    wolPaymentCode = wol.getPaymentCode();
                    // read Wol.jobDescription
                    wolJobDescription = wol.getJobDescription();
                }


                // Example: a part line gets the unitLabelQty string; any other line, including a
                // null one, gets unitLabelHours, looked up through unitLabel's own resources.
                if ((dirtyFlags & 0x6L) != 0) {
                    // read Wol.partLine
                    dirtyFlags |= ((isPartLine) ? 0x100L : 0x80L);
                }
                // read unitLabel.getResources().getString(Wol.partLine ? R.string.unitLabelQty : R.string.unitLabelHours)
                unitLabelQtyUnitLabelHours = ((isPartLine) ? (unitLabel.getResources().getString(R.string.unitLabelQty)) : (unitLabel.getResources().getString(R.string.unitLabelHours)));


                // read Wol.paymentCode == null
                wolPaymentCodeEqualsNull = ((wolPaymentCode) == (null));
                // read Wol.paymentCode != null
                wolPaymentCodeNotNull = ((wolPaymentCode) != (null));
                // A null payment code takes the first branch, any value takes the second; the
                // branch bits are added only to the local copy and never stored back in
                // mDirtyFlags.
                if ((dirtyFlags & 0x6L) != 0) {
                    if(wolPaymentCodeEqualsNull) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x400L;
                    }
                    else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x200L;
                    }
                }
                if ((dirtyFlags & 0x6L) != 0) {
                    if(wolPaymentCodeNotNull) {
                        dirtyFlags |= 0x40L;
                    }
                    else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read Wol.jobId.toString()
                wolJobIdToString = (wolJobId != null) ? wolJobId.toString() : null;
                // read Wol.paymentCode.toString()
                wolPaymentCodeToString = (wolPaymentCode != null) ? wolPaymentCode.toString() : null;
                // the header is highlighted when the line has no payment code
                headerBackgroundColor = (wolPaymentCodeEqualsNull) ? getColorFromResource(mboundView2, R.color.primaryColorHeader) : getColorFromResource(mboundView2, R.color.transparent);
                // Example: a payment code of 5 gives noPaymentCodeVisibility GONE,
                // paymentCodeVisibility VISIBLE, the text "5" and a transparent header; a null
                // code gives the reverse and the highlight colour.
                noPaymentCodeVisibility = (wolPaymentCodeEqualsNull) ? (View.VISIBLE) : (View.GONE);
                // The two visibilities are always opposite, so exactly one of the two view groups
                // is shown.
                paymentCodeVisibility = (wolPaymentCodeNotNull) ? (View.VISIBLE) : (View.GONE);
        }

        // The same 0x6 mask as above, so views are written only when their values were just
        // computed.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobDescription, wolJobDescription);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.jobId, wolJobIdToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineType, wolLineTypeValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineTypeName, wolLineTypeName);
            this.mboundView1.setVisibility(noPaymentCodeVisibility);
            this.mboundView11.setVisibility(paymentCodeVisibility);
            // A new ColorDrawable is created on each pass that touches the line.
            this.mboundView2.setBackground(new ColorDrawable(headerBackgroundColor));
            this.mboundView3.setVisibility(noPaymentCodeVisibility);
            this.mboundView5.setVisibility(noPaymentCodeVisibility);
            this.mboundView7.setVisibility(paymentCodeVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.paymentCode, wolPaymentCodeToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitLabel, unitLabelQtyUnitLabelHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.unitValue, wolUnitValue);
        }
        // 0x5 is a label change or a full invalidate; a change to the line alone leaves this text
        // alone.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineTypeLabel, lineTypeNameLabel);
        }
        // Bit 0x4 comes only from invalidateAll, so unitLabel is made visible on a full rebind,
        // and neither setter changes its visibility.
        if ((dirtyFlags & 0x4L) != 0) {

            this.unitLabel.setVisibility(android.view.View.VISIBLE);
        }
    }

}
