/*
 * Keeps the views of a dialog for editing one system table line in two-way sync with the
 * SystemTableLine held in mFavourite. setFavourite registers that line for change notifications,
 * sets a dirty bit and requests a rebind. executeBindings then reads the line's getters once and
 * pushes text, hint, enabled state and visibility into the views. Edits go the other way through
 * four text-watcher listeners, each copying its view's text into the matching setter. mDirtyFlags
 * is the state these paths share, and it is only read or changed inside synchronized(this).
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.systemtable.SystemTableLine;

/**
 * The constructor resolves the layout's views and invalidateAll schedules the first full bind.
 * Later favourite changes schedule binds of the favourite-driven attributes only.
 */
public class DialogEditSystemTableLineBindingImpl extends DialogEditSystemTableLineBinding {

    /**
     * There are no included sub-layouts, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // partSubLayout is located by its view id and stored at slot 9 of the bindings array that
        // the constructor reads; mapBindings fills the other slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.partSubLayout, 9);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * TextInputLayout at slot 2, whose only bound attribute is the line's label, used as its hint.
     */
    @NonNull
    private final com.google.android.material.textfield.TextInputLayout mboundView2;
    // Inverse Binding Event Handlers
    private InverseBindingListener descriptionandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(description);
            // mFavourite is copied to a local once, so the null check and the setter call act on
            // the same object.
            SystemTableLine favourite = mFavourite;
            if (favourite != null) {
                favourite.setDescription(text);
            }
        }
    };
    /**
     * Same pattern for lineID, feeding setId; executeBindings enables this field only while the
     * line's id is empty.
     */
    private InverseBindingListener lineIDandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(lineID);
            SystemTableLine favourite = mFavourite;
            if (favourite != null) {
                favourite.setId(text);
            }
        }
    };
    /**
     * Same pattern for the hours field, feeding setHours.
     */
    private InverseBindingListener operationHoursEditValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(operationHoursEditValue);
            SystemTableLine favourite = mFavourite;
            if (favourite != null) {
                favourite.setHours(text);
            }
        }
    };
    /**
     * Same pattern for the sign field, feeding setSign.
     */
    private InverseBindingListener signEditValueandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            java.lang.String text = TextViewBindingAdapter.getTextString(signEditValue);
            SystemTableLine favourite = mFavourite;
            if (favourite != null) {
                favourite.setSign(text);
            }
        }
    };

    public DialogEditSystemTableLineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and fills a 10-slot array, slots 0 to 9. The
        // private constructor then casts those slots into the typed view fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private DialogEditSystemTableLineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding watches; slot 0 is the line
        // registered in setFavourite. The views must be passed in the parent constructor's
        // parameter order.
        super(bindingComponent, root, 1
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (com.google.android.material.textfield.TextInputEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.EditText) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.EditText) bindings[6]
            , (android.widget.TextView) bindings[1]
            );
        // Clears the tag of each bound view once mapBindings has resolved it.
        this.description.setTag(null);
        this.lineID.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (com.google.android.material.textfield.TextInputLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.operationHours.setTag(null);
        this.operationHoursEditValue.setTag(null);
        this.signEditLine.setTag(null);
        this.signEditValue.setTag(null);
        this.title.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first executeBindings both fills the views and attaches
        // the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The assignment overwrites the flags rather than OR-ing into them. 0x4 alone is
                // the full-rebind bit, and executeBindings tests the mask 0x5, so 0x4 also
                // triggers the favourite-driven updates.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any non-zero value counts, including the all-ones starting value of mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for an id this binding does not handle, so the caller can tell the
        // variable was not accepted.
        boolean variableSet = true;
        // Id 14 routes to setFavourite and id 20 to setHandlers. The casts throw
        // ClassCastException if the object has another type.
        if (14 == variableId) {
            setFavourite((com.evtanor.ldsmobile.ui.systemtable.SystemTableLine) variable);
        }
        else if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.systemtable.SystemTableDialogFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFavourite(@Nullable com.evtanor.ldsmobile.ui.systemtable.SystemTableLine Favourite) {
        // Moves the change listener in observable slot 0 to the new line before it is stored, so
        // notifications from a previously bound line no longer mark this binding dirty.
        updateRegistration(0, Favourite);
        this.mFavourite = Favourite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Announces the change under id 14, the same id that setVariable maps to favourite.
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    @Override
    public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.systemtable.SystemTableDialogFragment Handlers) {
        // Only stores the fragment. It sets no dirty bit and requests no rebind, and
        // executeBindings never reads mHandlers, so setting it changes no view.
        this.mHandlers = Handlers;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the favourite line; any other local id is not tracked and yields false.
        switch (localFieldId) {
            case 0 :
                return onChangeFavourite((com.evtanor.ldsmobile.ui.systemtable.SystemTableLine) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavourite(com.evtanor.ldsmobile.ui.systemtable.SystemTableLine Favourite, int fieldId) {
        // Only a notification with field id 0 marks the line dirty and returns true. Notifications
        // for any other field id return false and cause no rebind.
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
            // Takes and clears the flags under the lock. A change that arrives while the views are
            // being updated therefore sets fresh bits and schedules another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean favouriteIsHasHours = false;
        java.lang.String favouriteDescription = null;
        boolean favouriteIdIsEmptyIO = false;
        com.evtanor.ldsmobile.ui.systemtable.SystemTableLine favourite = mFavourite;
        int operationHoursFavouriteHasHoursVISIBLEGONE = 0;
        java.lang.String favouriteLabel = null;
        java.lang.String favouriteHours = null;
        java.lang.String favouriteId = null;
        boolean favouriteIdIsEmpty = false;
        int signEditLineFavouriteHasSignVISIBLEGONE = 0;
        java.lang.String favouriteSign = null;
        boolean favouriteHasSign = false;

        // 0x5 covers favourite changed or full rebind. For example, invalidateAll leaves 0x4, and
        // 0x4 & 0x5 = 4, so the block runs; a later setFavourite leaves 0x1, which also passes.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null line every value keeps its default: all texts are null, and hasHours
                // and hasSign are false. The hours and sign rows are therefore hidden and lineID
                // is disabled.
                if (favourite != null) {
                    // read favourite.hasHours
                    favouriteIsHasHours = favourite.hasHours();
                    // read favourite.sign
                    favouriteSign = favourite.getSign();
                    // read favourite.id
                    favouriteId = favourite.getId();
                    // read favourite.description
                    favouriteDescription = favourite.getDescription();
                    // read favourite.label
                    favouriteLabel = favourite.getLabel();
                    // read favourite.hours
                    favouriteHours = favourite.getHours();
                    // read favourite.hasSign
                    favouriteHasSign = favourite.hasSign();
                    // read favourite.label
                    favouriteLabel = favourite.getLabel();
                }
            // Records which visibility branch was taken in the local flag copy only; these bits
            // are not written back to mDirtyFlags.
            if ((dirtyFlags & 0x5L) != 0) {
                if (favouriteIsHasHours) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (favouriteHasSign) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read favourite.hasHours ? View.VISIBLE : View.GONE
                operationHoursFavouriteHasHoursVISIBLEGONE = ((favouriteIsHasHours) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // read favourite.hasSign ? View.VISIBLE : View.GONE
                signEditLineFavouriteHasSignVISIBLEGONE = ((favouriteHasSign) ? (android.view.View.VISIBLE) : (android.view.View.GONE));


                // lineID ends up enabled only when the id is non-null and empty. An id of "" gives
                // true, an id of "A7" gives false, and a null id leaves the default false.
                if (favouriteId != null) {
                    // read favourite.id.isEmpty()
                    favouriteIdIsEmpty = favouriteId.isEmpty();
                }
                // read favourite.id.isEmpty() ? true : false
                favouriteIdIsEmptyIO = ((favouriteIdIsEmpty) ? (true) : (false));
        }
        // Applies every favourite-driven attribute. The label feeds both the title text and the
        // hint of the TextInputLayout at slot 2.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, favouriteDescription);
            this.lineID.setEnabled(favouriteIdIsEmptyIO);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.lineID, favouriteId);
            this.mboundView2.setHint(favouriteLabel);
            this.operationHours.setVisibility(operationHoursFavouriteHasHoursVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.operationHoursEditValue, favouriteHours);
            this.signEditLine.setVisibility(signEditLineFavouriteHasSignVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signEditValue, favouriteSign);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, favouriteLabel);
        }
        // Attaches the four text watchers only on a full rebind (bit 0x4), so a favourite change
        // alone does not register them again. Each watcher reads mFavourite at the moment of the
        // edit, so it follows whichever line is bound by then.
        if ((dirtyFlags & 0x4L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.description, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, descriptionandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.lineID, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, lineIDandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.operationHoursEditValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, operationHoursEditValueandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.signEditValue, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, signEditValueandroidTextAttrChanged);
        }
    }
    // dirty flag: bit 0 favourite changed, bit 2 rebind everything, bits 3-6 record the hasSign/hasHours branches
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
