/*
 * Implements the purchase-orders binding. The constructor maps the inflated tree into a three-slot
 * array, keeps the CoordinatorLayout root and the fab, and queues a first bind. Pending work lives
 * in one dirty-flag word, guarded by the binding's own monitor: bit 0x1 marks a changed handler
 * and bit 0x2 a full invalidation. setHandlers and invalidateAll set a bit and request a rebind.
 * executeBindings later snapshots and clears the word, and when either bit was set it points the
 * fab's clicks at the handler's onClickFAB through one listener object that is reused.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.purchaseorder.PurchaseOrdersFragment;

public class FragmentPurchaseOrdersBindingImpl extends FragmentPurchaseOrdersBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Only the RecyclerView is found by id, into slot 2. mapBindings fills slots 0 and 1 from
        // the tags on the root and the fab, and those tags are cleared in the constructor.
        sViewsWithIds.put(R.id.recycle, 2);
    }
    // views
    @NonNull
    private final CoordinatorLayout mboundView0;
    // OnClickListener
    private OnClickListenerImpl mHandlersOnClickFABAndroidViewViewOnClickListener;

    public FragmentPurchaseOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Three is the size of the bindings array, matching indices 0 to 2 read by the private
        // constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private FragmentPurchaseOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FloatingActionButton) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.fab.setTag(null);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues the first bind, so the fab listener is applied even if setHandlers is never
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending 0x1 is dropped. Nothing is lost, because
                // executeBindings tests both bits through the same 0x3 mask.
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
        // Id 20 is the only variable accepted. Any other id returns false so the caller knows it
        // was ignored.
        if (20 == variableId) {
            setHandlers((PurchaseOrdersFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable PurchaseOrdersFragment Handlers) {
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Same id as setVariable, so property-change listeners on this binding see the new
        // handler.
        notifyPropertyChanged(20);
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
        // localize variables for thread safety
        PurchaseOrdersFragment handlers = mHandlers;
        View.OnClickListener handlersOnClickFABAndroidViewViewOnClickListener = null;

        // Example: after setHandlers the flags are 0x1, and 0x1 & 0x3 is non-zero, so the listener
        // is rebuilt. If the flags are 0, the fab is left untouched.
        if ((dirtyFlags & 0x3L) != 0) {
            if (handlers == null) {
                handlersOnClickFABAndroidViewViewOnClickListener = null;
            } else {
                // the listener instance is created once and reused
                OnClickListenerImpl listenerImpl = (mHandlersOnClickFABAndroidViewViewOnClickListener == null) ? (mHandlersOnClickFABAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickFABAndroidViewViewOnClickListener;
                // setValue returns null for a null handler, so the listener is only installed when
                // value is non-null and onClick can skip a null check.
                handlersOnClickFABAndroidViewViewOnClickListener = listenerImpl.setValue(handlers);
            }
            // A null argument removes the earlier listener, so a cleared handler stops receiving
            // clicks.
            this.fab.setOnClickListener(handlersOnClickFABAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements View.OnClickListener{
        private PurchaseOrdersFragment value;
        public OnClickListenerImpl setValue(PurchaseOrdersFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            // Reads value at click time, so a later setValue on this shared instance redirects
            // clicks without re-registering.
            this.value.onClickFAB(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): handlers
        flag 1 (0x2L): null
    flag mapping end*/
}
