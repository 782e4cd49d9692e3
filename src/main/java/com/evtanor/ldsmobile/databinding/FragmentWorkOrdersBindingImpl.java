/*
 * Binds the work-orders layout and routes clicks on its floating action button to the handlers
 * fragment. The root coordinator is kept privately in slot 0, the button in slot 1 and the
 * recycler in slot 2. setHandlers sets bit 0x1 and invalidateAll sets bit 0x2. executeBindings
 * takes and clears both bits under the lock and, if either is set, installs or removes the click
 * listener. One lazily created OnClickListenerImpl is reused across passes and forwards to
 * onClickFAB.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;

import com.evtanor.ldsmobile.R;

public class FragmentWorkOrdersBindingImpl extends FragmentWorkOrdersBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The recycler is the only view found by id. The root and the button fill slots 0 and 1 and
    // have their tags cleared in the constructor.
    sViewsWithIds.put(R.id.recycle, 2);
  }
  @NonNull
  private final CoordinatorLayout mboundView0;
  /**
   * Created on the first bind with non-null handlers and then reused.
   */
  private OnClickListenerImpl mHandlersOnClickFABAndroidViewViewOnClickListener;

  public FragmentWorkOrdersBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the length of the bindings array, covering slots 0 to 2.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentWorkOrdersBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.fab.setTag(null);
    this.mboundView0 = (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Forces an initial pass so the button's listener state is set even if handlers never arrive.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replacing the flags rather than OR-ing them is harmless, because executeBindings tests
        // 0x1 and 0x2 with one 0x3 mask.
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
    // 20 is the same id that setHandlers reports through notifyPropertyChanged. Any other id
    // returns false, and a null value for 20 still counts as set.
    if (20 == variableId) {
        setHandlers((com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      // OR preserves a pending 0x2 bit.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    // The listener changes only in the later executeBindings, not in this method.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // There are no observed fields, because the local field count is 0.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Snapshotting and clearing the flags under the lock lets a concurrent setHandlers mark the
      // binding dirty again and trigger another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment Handlers = mHandlers;
    OnClickListenerImpl handlersOnClickFABAndroidViewViewOnClickListenerJavaLangObjectNull = null;

    // Example: invalidateAll leaves flags at 0x2, 0x2 & 0x3 = 2, and the listener is recomputed
    // from the current mHandlers.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null handlers the local stays null and the button's listener is cleared below.
        if (Handlers != null) {
            // read handlers::onClickFAB
            handlersOnClickFABAndroidViewViewOnClickListenerJavaLangObjectNull = (((mHandlersOnClickFABAndroidViewViewOnClickListener == null) ? (mHandlersOnClickFABAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickFABAndroidViewViewOnClickListener).setValue(Handlers));
        }
    }
    if ((dirtyFlags & 0x3L) != 0) {
        this.fab.setOnClickListener(handlersOnClickFABAndroidViewViewOnClickListenerJavaLangObjectNull);
    }
  }
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment value;
    public OnClickListenerImpl setValue(com.evtanor.ldsmobile.ui.workorder.WorkOrdersFragment value) {
        this.value = value;
        // Returning null for a null fragment makes the caller remove the listener.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // value is non-null while this object is installed, because setValue returns this only
        // then.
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
