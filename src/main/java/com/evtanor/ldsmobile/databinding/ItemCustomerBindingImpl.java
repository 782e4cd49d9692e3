/*
 * Binds the customer row layout, which has no bound expressions, so the class only keeps a single
 * dirty bit. The constructor maps the LinearLayout root into slot 0 and the three id'd views into
 * slots 1 to 3, then hands them to the base class in its own parameter order. invalidateAll sets
 * the bit and executeBindings clears it.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.evtanor.ldsmobile.R;

public class ItemCustomerBindingImpl extends ItemCustomerBinding  {

  @Nullable
  private static final IncludedLayouts sIncludes;
  @Nullable
  private static final SparseIntArray sViewsWithIds;
  static {
    sIncludes = null;
    sViewsWithIds = new SparseIntArray();
    // The slot numbers decide where each view lands in the bindings array: card_view goes to 1,
    // customerId to 2 and customer to 3.
    sViewsWithIds.put(R.id.card_view, 1);
    sViewsWithIds.put(R.id.customerId, 2);
    sViewsWithIds.put(R.id.customer, 3);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ItemCustomerBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 4 is the length of the bindings array, covering the root and three views.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  private ItemCustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The base class takes cardView, customer, customerId in that order, so slot 3 is passed
    // before slot 2. Swapping them would put the id text into the customer field.
    super(bindingComponent, root, 0
        , (android.widget.FrameLayout) bindings[1]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    // Clears the root's lookup tag once it has been captured.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x1 is the only flag defined for this layout.
        mDirtyFlags = 0x1L;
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
      // Returns true for every id without storing anything, since this binding holds no variable.
      return variableSet;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    synchronized(this) {
      // Clearing the flag is the whole binding pass, after which hasPendingBindings returns false.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): null
    flag mapping end*/
}
