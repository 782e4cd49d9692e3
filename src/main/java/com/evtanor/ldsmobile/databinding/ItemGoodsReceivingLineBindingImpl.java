/*
 * Binds one goods receiving line row to three values. A view model decides whether the two buttons
 * are enabled and sets their text color, a line's strings fill the text views, and a view holder
 * receives the button clicks. Each setter stores its value, sets its own dirty bit and requests a
 * rebind. The view model is also registered as an observable, so a change it reports sets the same
 * bit. executeBindings takes and clears the bits under the lock, then updates only the view groups
 * whose bits are set, and bit 0x8 forces every group.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.GoodsReceivingLine;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingLineItemAdapter;
import com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ItemGoodsReceivingLineBindingImpl extends ItemGoodsReceivingLineBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only textView2 and receivedQuantity are found by id. Slots 1 to 6 are the views that
        // executeBindings writes.
        sViewsWithIds.put(R.id.textView2, 7);
        sViewsWithIds.put(R.id.receivedQuantity, 8);
    }
    // listeners
    private OnClickListenerImpl1 mHandlersOnClickDiscrepancyAndroidViewViewOnClickListener;
    private OnClickListenerImpl mHandlersOnClickReceivedDateAndroidViewViewOnClickListener;

    public ItemGoodsReceivingLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: the root at 0, six bound views at 1 to 6 and the two id-mapped views at 7 and
        // 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemGoodsReceivingLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the local field count, matching setGr's single registration in slot 0. The
        // casts reorder slots into name order, for example confirmedQuantity is slot 4.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            , (android.widget.Button) bindings[6]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.Button) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Tags are reset on the root and the six bound views, the ones not listed in
        // sViewsWithIds. textView2 and receivedQuantity are left alone.
        this.cardView.setTag(null);
        this.confirmedQuantity.setTag(null);
        this.description.setTag(null);
        this.discrepancy.setTag(null);
        this.orderedQuantity.setTag(null);
        this.partReference.setTag(null);
        this.receivedDate.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 is the bit no setter uses. Every mask in executeBindings includes it, so a
                // full invalidation refreshes all three view groups.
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
        // Each id compared here is the one the matching setter passes to notifyPropertyChanged. An
        // unknown id returns false and leaves the binding untouched, and a value of the wrong type
        // throws ClassCastException.
        if (17 == variableId) {
            setGr((GoodsReceivingViewModel) variable);
        }
        else if (18 == variableId) {
            setGrLine((GoodsReceivingLine) variable);
        }
        else if (20 == variableId) {
            setHandlers((GoodsReceivingLineItemAdapter.MyViewHolder) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setGr(@Nullable GoodsReceivingViewModel Gr) {
        // Puts the new model under observation in local field slot 0, so changes it reports arrive
        // at onFieldChange with localFieldId 0.
        updateRegistration(0, Gr);
        this.mGr = Gr;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(17);
        super.requestRebind();
    }
    @Override
    public void setGrLine(@Nullable GoodsReceivingLine GrLine) {
        // The line is not observed, so later edits inside the same GoodsReceivingLine object
        // appear only after setGrLine or invalidateAll runs again.
        this.mGrLine = GrLine;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable GoodsReceivingLineItemAdapter.MyViewHolder Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered slot. A true result tells the base class the row needs a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeGr((GoodsReceivingViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeGr(GoodsReceivingViewModel Gr, int fieldId) {
        // Only field id 0 marks gr dirty. Any other property id from the model returns false, and
        // no rebind follows.
        if (fieldId == 0) {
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
        synchronized(this) {
            // Copying and clearing under the same lock lets a setter that runs during this pass
            // set a fresh bit and schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GoodsReceivingViewModel gr = mGr;
        // These defaults stay when the source is null. With no gr, both buttons end up disabled
        // with text color 0, and with no line, every text view is set to null text.
        boolean grIsOpened = false;
        java.lang.String grLineReceivedDateAsString = null;
        java.lang.String grLineConfirmedQuantityString = null;
        com.evtanor.ldsmobile.ui.goodsreceiving.edit.GoodsReceivingLineItemAdapter.MyViewHolder handlers = mHandlers;
        com.evtanor.ldsmobile.data.model.GoodsReceivingLine grLine = mGrLine;
        int grButtonTextColor = 0;
        java.lang.String grLineOrderedQuantityString = null;
        java.lang.String grLinePartReference = null;
        java.lang.String grLinePartDescription = null;
        OnClickListenerImpl handlersOnClickReceivedDateListener = null;
        OnClickListenerImpl1 handlersOnClickDiscrepancyListener = null;

        // 0x9 covers gr (0x1) or a full invalidation (0x8). For example, setGrLine alone leaves
        // 0x2, and 0x2 & 0x9 is 0, so the model is not read and the buttons keep their state.
        if ((dirtyFlags & 0x9L) != 0) {
                if (gr != null) {
                    // read gr.isOpened()
                    grIsOpened = gr.isOpened();
                    // read gr.buttonTextColor()
                    grButtonTextColor = gr.buttonTextColor();
                }
        }
        // 0xa covers grLine (0x2) or 0x8. In the same example, 0x2 & 0xa is 0x2, so all five line
        // strings are read.
        if ((dirtyFlags & 0xaL) != 0) {
                if (grLine != null) {
                    // read grLine.partDescription
                    grLinePartDescription = grLine.getPartDescription();
                    // read grLine.receivedDateAsString
                    grLineReceivedDateAsString = grLine.getReceivedDateAsString();
                    // read grLine.confirmedQuantityString
                    grLineConfirmedQuantityString = grLine.getConfirmedQuantityString();
                    // read grLine.orderedQuantityString
                    grLineOrderedQuantityString = grLine.getOrderedQuantityString();
                    // read grLine.partReference
                    grLinePartReference = grLine.getPartReference();
                }
        }
        // 0xc covers handlers (0x4) or 0x8. With null handlers both listener locals stay null.
        if ((dirtyFlags & 0xcL) != 0) {
            if (handlers != null) {
                // reuse the cached listeners, pointing them at the current handlers
                if (mHandlersOnClickReceivedDateAndroidViewViewOnClickListener == null) {
                    mHandlersOnClickReceivedDateAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                handlersOnClickReceivedDateListener = mHandlersOnClickReceivedDateAndroidViewViewOnClickListener.setValue(handlers);
                if (mHandlersOnClickDiscrepancyAndroidViewViewOnClickListener == null) {
                    mHandlersOnClickDiscrepancyAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                handlersOnClickDiscrepancyListener = mHandlersOnClickDiscrepancyAndroidViewViewOnClickListener.setValue(handlers);
            }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // This block uses the same mask as the read block above, so the text is written only
            // in passes where the strings were just read.
            TextViewBindingAdapter.setText(this.confirmedQuantity, grLineConfirmedQuantityString);
            TextViewBindingAdapter.setText(this.description, grLinePartDescription);
            TextViewBindingAdapter.setText(this.orderedQuantity, grLineOrderedQuantityString);
            TextViewBindingAdapter.setText(this.partReference, grLinePartReference);
            TextViewBindingAdapter.setText(this.receivedDate, grLineReceivedDateAsString);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Both buttons take the same open state and color from the model, so one change to the
            // model updates both together.
            this.discrepancy.setEnabled(grIsOpened);
            this.discrepancy.setTextColor(grButtonTextColor);
            this.receivedDate.setEnabled(grIsOpened);
            this.receivedDate.setTextColor(grButtonTextColor);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // A null listener here replaces any click listener attached in an earlier pass.
            this.discrepancy.setOnClickListener(handlersOnClickDiscrepancyListener);
            this.receivedDate.setOnClickListener(handlersOnClickReceivedDateListener);
        }
    }
    // Listeners
    public static class OnClickListenerImpl1 implements View.OnClickListener {
        /**
         * onClick calls this holder directly, so it relies on setValue having been given a holder.
         */
        private GoodsReceivingLineItemAdapter.MyViewHolder value;

        @Override
        public void onClick(View view) {
            value.onClickDiscrepancy(view);
        }

        /**
         * Returns null for a null holder, so executeBindings attaches no listener in that case.
         */
        public OnClickListenerImpl1 setValue(GoodsReceivingLineItemAdapter.MyViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Works like the discrepancy listener, but forwards clicks to onClickReceivedDate.
     */
    public static class OnClickListenerImpl implements View.OnClickListener {
        private GoodsReceivingLineItemAdapter.MyViewHolder value;

        @Override
        public void onClick(View view) {
            value.onClickReceivedDate(view);
        }

        public OnClickListenerImpl setValue(GoodsReceivingLineItemAdapter.MyViewHolder value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): gr
        flag 1 (0x2L): grLine
        flag 2 (0x4L): handlers
        flag 3 (0x8L): null
        flag mapping end*/
}
