/*
 * Binds the system-table layout and routes clicks on its floating action button to the handlers
 * fragment. The constructor collects the three views into a bindings array, passes them to the
 * base class, clears their lookup tags and marks everything dirty. setHandlers sets bit 0x1 and
 * invalidateAll sets bit 0x2. executeBindings takes and clears these bits under the lock and, if
 * either bit is set, installs or removes the button's click listener. A single OnClickListenerImpl
 * is created lazily and reused, forwarding clicks to onClickFAB.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtanor.ldsmobile.R;

public class FragmentSystemTableBindingImpl extends FragmentSystemTableBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    // Only the recycler is found by id, into slot 2. Slots 0 and 1 hold the coordinator and the
    // button, whose tags the constructor later clears.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycle, 2);
  }
  /**
   * Created on the first bind with non-null handlers and reused by later binds, so rebinding does
   * not allocate a new listener.
   */
  private OnClickListenerImpl mHandlersOnClickFABAndroidViewViewOnClickListener;

  public FragmentSystemTableBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 3 is the length of the bindings array and matches slots 0 to 2 used below.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
  }
  private FragmentSystemTableBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[0]
        , (com.google.android.material.floatingactionbutton.FloatingActionButton) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
        );
    this.coordinator.setTag(null);
    this.fab.setTag(null);
    // Marks the root with this binding so the view can later be mapped back to it.
    setRootTag(root);
    // Forces the first executeBindings to set the button's listener even if setHandlers is never
    // called.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment rather than OR drops a pending 0x1 bit. The result is unaffected because
        // executeBindings tests both bits with the same 0x3 mask and reads mHandlers directly.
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
    // 20 is the id that setHandlers also passes to notifyPropertyChanged. A null value for id 20
    // still counts as set, and any other id returns false.
    if (20 == variableId) {
        setHandlers((com.evtanor.ldsmobile.ui.systemtable.SystemTableFragment) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.systemtable.SystemTableFragment Handlers) {
    this.mHandlers = Handlers;
    synchronized(this) {
      // OR keeps a pending 0x2 bit from invalidateAll.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(20);
    // The listener is not changed here. It changes only when the scheduled executeBindings runs.
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The local field count is 0, so there are no observed fields to react to.
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Copying the flags and clearing them under the lock means a setHandlers call during this
      // pass re-dirties the binding and schedules another pass, so the update is not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.evtanor.ldsmobile.ui.systemtable.SystemTableFragment Handlers = mHandlers;
    OnClickListenerImpl handlersOnClickFABAndroidViewViewOnClickListenerJavaLangObjectNull = null;

    // Example: after setHandlers, flags are 0x1, 0x1 & 0x3 = 1, and the listener is rebuilt. A
    // clean pass with flags 0 leaves the button untouched.
    if ((dirtyFlags & 0x3L) != 0) {



        // With null handlers the local stays null, so the button's click listener is removed
        // below.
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
    private com.evtanor.ldsmobile.ui.systemtable.SystemTableFragment value;
    public OnClickListenerImpl setValue(com.evtanor.ldsmobile.ui.systemtable.SystemTableFragment value) {
        this.value = value;
        // Returns null for a null fragment so the caller clears the button's listener instead of
        // installing one with nothing to call.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // value is non-null whenever this object is installed, because setValue returns this only
        // in that case.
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
