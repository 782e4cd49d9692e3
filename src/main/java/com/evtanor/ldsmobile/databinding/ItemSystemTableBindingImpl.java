/*
 * Fills an item_system_table row from a SystemTableLine. setFavourite stores the line, listens to
 * it for changes and marks it dirty; a later executeBindings pass then reads the line's getters
 * and writes text and visibility to the views. The shared state is the mDirtyFlags bitmask,
 * guarded by synchronizing on this. Bit 0x1 means the line changed and bit 0x2 means everything
 * was invalidated. Every write sets a bit and requests a rebind. executeBindings takes and clears
 * the bits, and it leaves the views alone when neither of those two bits is set.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

public class ItemSystemTableBindingImpl extends ItemSystemTableBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views without a binding expression are found by id. The value stored for each id is its
        // slot in the bindings array, so slots 10, 11 and 12 feed signLabel, hoursLabel and
        // defaultOrderClassLabel below.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.signLabel, 10);
        sViewsWithIds.put(R.id.hoursLabel, 11);
        sViewsWithIds.put(R.id.defaultOrderClassLabel, 12);
    }
    /**
     * Starts with every bit set, so the binding reports pending work until the constructor's
     * invalidateAll narrows the flags to 0x2.
     */
    private long mDirtyFlags = -1L;

    public ItemSystemTableBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree into an array of 13 slots. Views with expressions are
        // placed by their tags, and the rest are placed through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemSystemTableBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 means only the favourite variable is observed. The casts follow
        // the parent constructor's parameter order rather than slot order; for example, slot 12 is
        // defaultOrderClassLabel and slot 9 is defaultOrderClassValue.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        // Clears the tags mapBindings used to find these views. The three label views were found
        // by id and are left alone.
        this.cardView.setTag(null);
        this.defaultOrderClass.setTag(null);
        this.defaultOrderClassValue.setTag(null);
        this.description.setTag(null);
        this.hoursLine.setTag(null);
        this.hoursValue.setTag(null);
        this.idLabel.setTag(null);
        this.idValue.setTag(null);
        this.signLine.setTag(null);
        this.signValue.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass fills the views even while favourite is still
        // null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so the single full-refresh bit replaces any earlier
                // flags.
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
        // Only variable id 14 is routed to setFavourite. Any other id leaves the state untouched
        // and returns false, telling the caller that this layout has no such variable.
        if (14 == variableId) {
            setFavourite((com.evtanor.ldsmobile.ui.systemtable.SystemTableLine) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFavourite(@Nullable com.evtanor.ldsmobile.ui.systemtable.SystemTableLine Favourite) {
        // Moves the change listener from the previous line to this one under local field 0, which
        // onFieldChange later reports back.
        updateRegistration(0, Favourite);
        this.mFavourite = Favourite;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Reports id 14 as changed to observers of this binding, then schedules executeBindings
        // instead of running it immediately.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeFavourite((com.evtanor.ldsmobile.ui.systemtable.SystemTableLine) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFavourite(com.evtanor.ldsmobile.ui.systemtable.SystemTableLine Favourite, int fieldId) {
        // The data binding library uses fieldId 0 for a change to every property. A change
        // reported for any single property id returns false here and sets no dirty bit.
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
        // Copies and clears the flags in one locked step. A setFavourite that arrives during this
        // pass therefore sets them again and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String favouriteSign = null;
        java.lang.String favouriteId = null;
        java.lang.String favouriteHours = null;
        java.lang.String favouriteDescription = null;
        java.lang.String favouriteDefaultValue = null;
        java.lang.String favouriteLabel = null;
        boolean favouriteHasDefaultValue = false;
        com.evtanor.ldsmobile.ui.systemtable.SystemTableLine favourite = mFavourite;
        int favouriteHoursVisibility = 0;
        boolean favouriteHasHours = false;
        boolean favouriteHasSign = false;
        int favouriteHasSignVisibility = 0;
        int favouriteHasDefaultValueVisibility = 0;

        // Either a new line (0x1) or a full invalidate (0x2) recomputes every value. When
        // favourite is null, the strings stay null and the three booleans stay false, so all three
        // optional lines end up hidden.
        if ((dirtyFlags & 0x3L) != 0) {

                if (favourite != null) {
                    // read favourite.hasHours
                    favouriteHasHours = favourite.hasHours();
                    // read favourite.hasDefaultValue
                    favouriteHasDefaultValue = favourite.hasDefaultValue();
                    // read favourite.sign
                    favouriteSign = favourite.getSign();
                    // read favourite.id
                    favouriteId = favourite.getId();
                    // read favourite.description
                    favouriteDescription = favourite.getDescription();
                    // read favourite.defaultValue
                    favouriteDefaultValue = favourite.isDefaultValue();
                    // read favourite.hours
                    favouriteHours = favourite.getHours();
                    // read favourite.hasSign
                    favouriteHasSign = favourite.hasSign();
                    // read favourite.label
                    favouriteLabel = favourite.getLabel();
                }

                // Records in the local copy which way each condition went: 0x80 or 0x40 for hours,
                // 0x8 or 0x4 for the default value, and 0x20 or 0x10 for sign. These bits are not
                // written back to mDirtyFlags.
                if((dirtyFlags & 0x3L) != 0) {
                    if(favouriteHasHours) {
                            dirtyFlags |= 0x80L;
                    }
                    else {
                            dirtyFlags |= 0x40L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(favouriteHasDefaultValue) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                if((dirtyFlags & 0x3L) != 0) {
                    if(favouriteHasSign) {
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x10L;
                    }
                }

                    // read favourite.hasHours ? View.VISIBLE : View.GONE
                    favouriteHoursVisibility = (favouriteHasHours) ? View.VISIBLE : View.GONE;
                    // read favourite.hasDefaultValue ? View.VISIBLE : View.GONE
                    favouriteHasDefaultValueVisibility = (favouriteHasDefaultValue) ? View.VISIBLE : View.GONE;
                    // read favourite.hasSign ? View.VISIBLE : View.GONE
                    favouriteHasSignVisibility = (favouriteHasSign) ? View.VISIBLE : View.GONE;
        }

        // For example, a line whose hasHours returns true and hasSign returns false shows
        // hoursLine with its hours text and hides signLine, while signValue still receives the
        // sign string.
        if ((dirtyFlags & 0x3L) != 0) {
            this.defaultOrderClass.setVisibility(favouriteHasDefaultValueVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.defaultOrderClassValue, favouriteDefaultValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, favouriteDescription);
            this.hoursLine.setVisibility(favouriteHoursVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hoursValue, favouriteHours);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idLabel, favouriteLabel);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.idValue, favouriteId);
            this.signLine.setVisibility(favouriteHasSignVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.signValue, favouriteSign);
        }
    }
}
