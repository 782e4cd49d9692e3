/*
 * Connects the login layout's fifteen views to typed fields of ActivityLoginBinding and keeps the
 * binding's dirty-state bookkeeping. The public constructor has mapBindings walk the inflated tree
 * into a 15-slot array, using sViewsWithIds to place each view that has an id, and the private
 * constructor casts the slots into the superclass fields. invalidateAll sets one dirty bit and
 * asks for a rebind, executeBindings clears it, and hasPendingBindings reports whether it is still
 * set. setVariable routes its one known id to setHandlers.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.login.LoginActivity;

/**
 * The layout has no binding expressions: slot 0 is the root (rlSplashScreen, found by its root
 * tag) and slots 1 to 14 are the other views, found by id. handlers is only stored.
 */
public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each child view's id to its slot in the array mapBindings fills; slot 0 is left to
        // the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.marketBox, 4);
        sViewsWithIds.put(R.id.market, 5);
        sViewsWithIds.put(R.id.btSubmitMarket, 6);
        sViewsWithIds.put(R.id.loginBox, 7);
        sViewsWithIds.put(R.id.userId, 8);
        sViewsWithIds.put(R.id.password, 9);
        sViewsWithIds.put(R.id.btLogin, 10);
        sViewsWithIds.put(R.id.pickerBox, 11);
        sViewsWithIds.put(R.id.dealerPicker, 12);
        sViewsWithIds.put(R.id.registerBtn, 13);
        sViewsWithIds.put(R.id.reloginBtn, 14);
    }
    // dirty flag
    private  long mDirtyFlags = -1L;

    public ActivityLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the slot count: the root plus the fourteen mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    /**
     * Argument order follows the superclass constructor, not slot order, so the casts pick slots
     * by index; for example, the second argument is slot 10, btLogin.
     */
    private ActivityLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: handlers is not observed.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageButton) bindings[10]
            , (android.widget.ImageButton) bindings[6]
            , (com.evtanor.ldsmobile.ui.view.ColorChangableNumberPicker) bindings[12]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.EditText) bindings[9]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.ProgressBar) bindings[3]
            , (android.widget.Button) bindings[13]
            , (android.widget.Button) bindings[14]
            , (androidx.percentlayout.widget.PercentRelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[2]
            , (android.widget.EditText) bindings[8]
            );
        // Clears the root's tag once mapBindings has used it to find the root.
        this.rlSplashScreen.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // A single bit is enough since nothing is observed; before this the field starts
                // at -1, which also reads as pending.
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

    /**
     * Returns false for any variable id other than 20 (handlers).
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            // A non-null value that is not a LoginActivity throws ClassCastException here.
            setHandlers((LoginActivity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable LoginActivity Handlers) {
        // No view uses handlers, so only the reference is stored.
        this.mHandlers = Handlers;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With local field count 0 nothing is observed, so no field change ever marks this binding
        // dirty.
        return false;
    }

    @Override
    public void executeBindings() {
        // Nothing to bind. Clearing the flags only makes hasPendingBindings report false.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
