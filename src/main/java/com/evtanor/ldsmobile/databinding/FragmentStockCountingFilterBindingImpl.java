/*
 * Keeps the stock-counting filter screen and an SCFilterCriteria object in step in both
 * directions, and sends the screen's button, switch and icon clicks to a
 * StockCountingFilterFragment. setFilter and setHandlers store their object, set a bit in
 * mDirtyFlags and ask for a rebind, while property notices from the observed filter set finer bits
 * through onChangeFilter. executeBindings then takes and clears those bits under the lock and
 * writes only to the views whose bits are set, copying texts, switch states and on/off colours out
 * of the filter and attaching the shared click listeners. In the other direction, the
 * InverseBindingListener fields copy user edits of three switches and four text fields back into
 * the filter; they are installed only on a full refresh.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.evtanor.ldsmobile.R;

/**
 * Binding for the filter layout, driven by the bits of mDirtyFlags: 0x1 means the filter was
 * replaced or changed as a whole, 0x2 the handlers, 0x4 to 0x80 one filter property each, and
 * 0x100 a full refresh.
 */
public class FragmentStockCountingFilterBindingImpl extends FragmentStockCountingFilterBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // No other layouts are included here, so there is no include table to pass to mapBindings.
        sIncludes = null;
        // Views that have an id but no bound expression, mapped to slots 16 to 25 of the 26-slot
        // bindings array so the constructor can still pass them to the base class.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textView, 16);
        sViewsWithIds.put(R.id.countedSpinner, 17);
        sViewsWithIds.put(R.id.countedRadioGroup, 18);
        sViewsWithIds.put(R.id.countedRadio, 19);
        sViewsWithIds.put(R.id.notCountedRadio, 20);
        sViewsWithIds.put(R.id.sortBySwitch, 21);
        sViewsWithIds.put(R.id.sortByRadioGroup, 22);
        sViewsWithIds.put(R.id.sortByLocationRadio, 23);
        sViewsWithIds.put(R.id.sortByPartNumberRadio, 24);
        sViewsWithIds.put(R.id.buttonBar, 25);
    }
    // listeners
    private OnClickListenerImpl mHandlersOnClickSwitchFilterOnAndroidViewViewOnClickListener;
    /**
     * One cached listener per handler method. Each is created on the first pass that has non-null
     * handlers and reused after that; setValue points it at the current handlers.
     */
    private OnClickListenerImpl1 mHandlersOnClickOKButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mHandlersOnClickOKPreviewButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl3 mHandlersOnClickClearButtonAndroidViewViewOnClickListener;
    private OnClickListenerImpl4 mHandlersOnClickIconFilterOnAndroidViewViewOnClickListener;
    /**
     * Runs when the user checks or unchecks countedSwitch and writes the new state into the
     * current filter. If no filter is set, the change stays only in the view.
     */
    private InverseBindingListener countedSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFilter.isCountedTypeFilterOn()
            //         is mFilter.setCountedTypeFilterOn((boolean) callbackArg_0)
            boolean callbackArg_0 = countedSwitch.isChecked();
            // mFilter != null
            boolean mFilterJavaLangObjectNull = false;
            // mFilter
            com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria mFilter = FragmentStockCountingFilterBindingImpl.this.mFilter;



            // The field is read once into a local, so the null check and the write use the same
            // object even if setFilter runs in between.
            mFilterJavaLangObjectNull = (mFilter) != (null);
            if (mFilterJavaLangObjectNull) {




                mFilter.setCountedTypeFilterOn(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Runs after each text change in locationFrom and stores the text, read as a String through
     * getTextString, as the filter's location start.
     */
    private InverseBindingListener locationFromandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFilter.getLocationFrom()
            //         is mFilter.setLocationFrom((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(locationFrom);
            // mFilter != null
            boolean mFilterJavaLangObjectNull = false;
            // mFilter
            com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria mFilter = FragmentStockCountingFilterBindingImpl.this.mFilter;



            mFilterJavaLangObjectNull = (mFilter) != (null);
            if (mFilterJavaLangObjectNull) {




                mFilter.setLocationFrom(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the checked state of locationSwitch into the filter's location on/off flag, or does
     * nothing when no filter is set.
     */
    private InverseBindingListener locationSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFilter.getLocationFilterOn()
            //         is mFilter.setLocationFilterOn((boolean) callbackArg_0)
            boolean callbackArg_0 = locationSwitch.isChecked();
            // mFilter != null
            boolean mFilterJavaLangObjectNull = false;
            // mFilter
            com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria mFilter = FragmentStockCountingFilterBindingImpl.this.mFilter;



            mFilterJavaLangObjectNull = (mFilter) != (null);
            if (mFilterJavaLangObjectNull) {




                mFilter.setLocationFilterOn(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Stores the text of locationTo as the filter's location end after each edit, or does nothing
     * when no filter is set.
     */
    private InverseBindingListener locationToandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFilter.getLocationTo()
            //         is mFilter.setLocationTo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(locationTo);
            // mFilter != null
            boolean mFilterJavaLangObjectNull = false;
            // mFilter
            com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria mFilter = FragmentStockCountingFilterBindingImpl.this.mFilter;



            mFilterJavaLangObjectNull = (mFilter) != (null);
            if (mFilterJavaLangObjectNull) {




                mFilter.setLocationTo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Stores the text of partNumberFrom as the filter's part reference start after each edit, or
     * does nothing when no filter is set.
     */
    private InverseBindingListener partNumberFromandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFilter.getPartReferenceFrom()
            //         is mFilter.setPartReferenceFrom((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(partNumberFrom);
            // mFilter != null
            boolean mFilterJavaLangObjectNull = false;
            // mFilter
            com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria mFilter = FragmentStockCountingFilterBindingImpl.this.mFilter;



            mFilterJavaLangObjectNull = (mFilter) != (null);
            if (mFilterJavaLangObjectNull) {




                mFilter.setPartReferenceFrom(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    /**
     * Writes the checked state of partNumberSwitch into the filter's part reference on/off flag,
     * or does nothing when no filter is set.
     */
    private InverseBindingListener partNumberSwitchandroidCheckedAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFilter.isPartReferenceFilterOn()
            //         is mFilter.setPartReferenceFilterOn((boolean) callbackArg_0)
            boolean callbackArg_0 = partNumberSwitch.isChecked();
            // mFilter != null
            boolean mFilterJavaLangObjectNull = false;
            // mFilter
            com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria mFilter = FragmentStockCountingFilterBindingImpl.this.mFilter;



            mFilterJavaLangObjectNull = (mFilter) != (null);
            if (mFilterJavaLangObjectNull) {




                mFilter.setPartReferenceFilterOn(((boolean) (callbackArg_0)));
            }
        }
    };
    /**
     * Stores the text of partNumberTo as the filter's part reference end after each edit, or does
     * nothing when no filter is set.
     */
    private InverseBindingListener partNumberToandroidTextAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of mFilter.getPartReferenceTo()
            //         is mFilter.setPartReferenceTo((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = TextViewBindingAdapter.getTextString(partNumberTo);
            // mFilter != null
            boolean mFilterJavaLangObjectNull = false;
            // mFilter
            com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria mFilter = FragmentStockCountingFilterBindingImpl.this.mFilter;



            mFilterJavaLangObjectNull = (mFilter) != (null);
            if (mFilterJavaLangObjectNull) {




                mFilter.setPartReferenceTo(((java.lang.String) (callbackArg_0)));
            }
        }
    };
    // dirty flag
    private  long mDirtyFlags = -1L;

    /**
     * Collects the inflated views into a 26-slot array, using the tagged views plus the
     * sViewsWithIds table, and hands the array to the private constructor.
     */
    public FragmentStockCountingFilterBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes, sViewsWithIds));
    }
    private FragmentStockCountingFilterBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed object slots; only slot 0, the filter, is used. Each
        // bindings index is cast to the view type that the base constructor expects at that
        // position.
        super(bindingComponent, root, 1
            , (android.widget.RelativeLayout) bindings[25]
            , (android.widget.Button) bindings[14]
            , (android.widget.Button) bindings[13]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[19]
            , (android.widget.RadioGroup) bindings[18]
            , (android.widget.Spinner) bindings[17]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.Switch) bindings[11]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.AutoCompleteTextView) bindings[4]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.Switch) bindings[3]
            , (android.widget.AutoCompleteTextView) bindings[5]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[20]
            , (android.widget.Button) bindings[15]
            , (android.widget.Button) bindings[12]
            , (android.widget.ImageView) bindings[6]
            , (com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView) bindings[8]
            , (android.widget.Switch) bindings[7]
            , (com.evtanor.ldsmobile.ui.view.DelayAutoCompleteTextView) bindings[9]
            , (com.wunderlist.slidinglayer.SlidingLayer) bindings[0]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[23]
            , (androidx.appcompat.widget.AppCompatRadioButton) bindings[24]
            , (android.widget.RadioGroup) bindings[22]
            , (android.widget.Switch) bindings[21]
            , (android.widget.TextView) bindings[16]
            );
        // Removes the tags that the mapping step read to find the bound views.
        this.clearButton.setTag(null);
        this.clearPreviewButton.setTag(null);
        this.countedStockIcon.setTag(null);
        this.countedSwitch.setTag(null);
        this.linearContainer.setTag(null);
        this.locationFrom.setTag(null);
        this.locationIcon.setTag(null);
        this.locationSwitch.setTag(null);
        this.locationTo.setTag(null);
        this.okButton.setTag(null);
        this.okPreviewButton.setTag(null);
        this.partIcon.setTag(null);
        this.partNumberFrom.setTag(null);
        this.partNumberSwitch.setTag(null);
        this.partNumberTo.setTag(null);
        this.slidingLayer.setTag(null);
        // Stores this binding on the root view so it can be looked up again from that view.
        setRootTag(root);
        // Marks everything dirty, so the first pass fills every view and installs the inverse
        // listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the pending bits instead of adding to them. This loses nothing, because
                // every mask tested in executeBindings includes 0x100, so this one bit forces
                // every view to refresh.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads under the same lock that writers and executeBindings use, so the answer
            // matches the bits a running pass has or has not yet taken.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by variable id: 20 goes to setHandlers and 15 to setFilter. Any other id
        // returns false, telling the caller that this layout has no such variable. A value of the
        // wrong type for a known id fails at the cast with ClassCastException.
        if (20 == variableId) {
            setHandlers((com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment) variable);
        }
        else if (15 == variableId) {
            setFilter((com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setHandlers(@Nullable com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment Handlers) {
        // The handlers object is not observed, so no registration is made. Bit 0x2 makes the next
        // pass rebuild and reattach the click listeners.
        this.mHandlers = Handlers;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setFilter(@Nullable com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria Filter) {
        // Moves observation to the new filter under local id 0, so its later property notices
        // arrive in onFieldChange. Bit 0x1 then refreshes every view that is fed by the filter.
        updateRegistration(0, Filter);
        this.mFilter = Filter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(15);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local id 0, the filter, exists. Returning false for any other id reports that
        // nothing was marked dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeFilter((com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria) object, fieldId);
        }
        return false;
    }
    private boolean onChangeFilter(com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria Filter, int fieldId) {
        // whole filter object
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // locationFilterOn
        else if (fieldId == 24) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        // locationFrom
        else if (fieldId == 25) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        // locationTo
        else if (fieldId == 26) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        // partReferenceFilterOn
        else if (fieldId == 34) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // partReferenceFrom
        else if (fieldId == 35) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        // partReferenceTo
        else if (fieldId == 36) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and zeroes the pending bits under the lock. Changes that arrive during the pass
        // set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Defaults that stay in force when the filter is null: texts null and flags false, so
        // switches are unchecked and the range fields turn grey.
        java.lang.String filterPartReferenceFrom = null;
        java.lang.String filterLocationFrom = null;
        boolean filterLocationFilterOn = false;
        boolean filterCountedTypeFilterOn = false;
        java.lang.String filterLocationTo = null;
        java.lang.String filterPartReferenceTo = null;
        boolean filterPartReferenceFilterOn = false;
        int androidBooleanFilterPartReferenceFilterOnDBColorWhiteDBColorInactiveGrey = 0;
        int androidBooleanFilterPartReferenceFilterOnDBColorWhiteDBColorInactiveGrey1 = 0;
        int androidBooleanFilterLocationFilterOnDBColorWhiteDBColorInactiveGrey = 0;
        int androidBooleanFilterLocationFilterOnDBColorWhiteDBColorInactiveGrey1 = 0;
        OnClickListenerImpl handlersOnClickSwitchFilterOnAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 handlersOnClickOKButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 handlersOnClickOKPreviewButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl3 handlersOnClickClearButtonAndroidViewViewOnClickListener = null;
        OnClickListenerImpl4 handlersOnClickIconFilterOnAndroidViewViewOnClickListener = null;
        // Both variables are read once, so the whole pass works on one consistent pair even if a
        // setter runs meanwhile.
        com.evtanor.ldsmobile.data.managers.stockcounting.SCFilterCriteria filter = mFilter;
        com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment handlers = mHandlers;

        // 0x1fd is every bit except 0x2, so a change of handlers alone skips every filter read.
        if ((dirtyFlags & 0x1fdL) != 0) {


            // 0x121 covers the whole filter, partReferenceFilterOn and a full refresh. For
            // example, if the filter notifies fieldId 34 with the flag now true, bit 0x20 leads
            // here, and both part number fields get white text, which is applied further down
            // under the same mask.
            if ((dirtyFlags & 0x121L) != 0) {

                    if (filter != null) {
                        // read filter.partReferenceFilterOn
                        filterPartReferenceFilterOn = filter.isPartReferenceFilterOn();
                    }
                if((dirtyFlags & 0x121L) != 0) {
                    if(filterPartReferenceFilterOn) {
                            dirtyFlags |= 0x400L;
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                            dirtyFlags |= 0x2000L;
                    }
                }
                // read filter.partReferenceFilterOn ? @color/white : @color/inactiveGrey
                androidBooleanFilterPartReferenceFilterOnDBColorWhiteDBColorInactiveGrey = (filterPartReferenceFilterOn) ? (getColorFromResource(partNumberTo, R.color.white)) : (getColorFromResource(partNumberTo, R.color.inactiveGrey));
                // read filter.partReferenceFilterOn ? @color/white : @color/inactiveGrey
                androidBooleanFilterPartReferenceFilterOnDBColorWhiteDBColorInactiveGrey1 = (filterPartReferenceFilterOn) ? (getColorFromResource(partNumberFrom, R.color.white)) : (getColorFromResource(partNumberFrom, R.color.inactiveGrey));
            }
            // Only 0x1 and 0x100 reach the counted flag, because no property bit exists for it.
            if ((dirtyFlags & 0x101L) != 0) {

                    if (filter != null) {
                        // read filter.countedTypeFilterOn
                        filterCountedTypeFilterOn = filter.isCountedTypeFilterOn();
                    }
            }
            // Bit 0x10 (locationTo), 0x1 or 0x100 reloads the location end text.
            if ((dirtyFlags & 0x111L) != 0) {

                    if (filter != null) {
                        // read filter.locationTo
                        filterLocationTo = filter.getLocationTo();
                    }
            }
            // Bit 0x40 (partReferenceFrom), 0x1 or 0x100 reloads the part reference start text.
            if ((dirtyFlags & 0x141L) != 0) {

                    if (filter != null) {
                        // read filter.partReferenceFrom
                        filterPartReferenceFrom = filter.getPartReferenceFrom();
                    }
            }
            // Bit 0x80 (partReferenceTo), 0x1 or 0x100 reloads the part reference end text.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (filter != null) {
                        // read filter.partReferenceTo
                        filterPartReferenceTo = filter.getPartReferenceTo();
                    }
            }
            // 0x105 ties the location switch and both location text colours to the location on/off
            // flag, mirroring the part number group above.
            if ((dirtyFlags & 0x105L) != 0) {

                    if (filter != null) {
                        // read filter.locationFilterOn
                        filterLocationFilterOn = filter.getLocationFilterOn();
                    }
                if((dirtyFlags & 0x105L) != 0) {
                    if(filterLocationFilterOn) {
                            dirtyFlags |= 0x1000L;
                            dirtyFlags |= 0x10000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                            dirtyFlags |= 0x8000L;
                    }
                }
                // read filter.locationFilterOn ? @color/white : @color/inactiveGrey
                androidBooleanFilterLocationFilterOnDBColorWhiteDBColorInactiveGrey = (filterLocationFilterOn) ? (getColorFromResource(locationTo, R.color.white)) : (getColorFromResource(locationTo, R.color.inactiveGrey));
                // read filter.locationFilterOn ? @color/white : @color/inactiveGrey
                androidBooleanFilterLocationFilterOnDBColorWhiteDBColorInactiveGrey1 = (filterLocationFilterOn) ? (getColorFromResource(locationFrom, R.color.white)) : (getColorFromResource(locationFrom, R.color.inactiveGrey));
            }
            // Bit 0x8 (locationFrom), 0x1 or 0x100 reloads the location start text.
            if ((dirtyFlags & 0x109L) != 0) {

                    if (filter != null) {
                        // read filter.locationFrom
                        filterLocationFrom = filter.getLocationFrom();
                    }
            }
        }
        // 0x102 means the handlers were replaced or a full refresh is due. When handlers is null,
        // these listener locals stay null, and the views below receive null listeners, which
        // removes any earlier click handling.
        if ((dirtyFlags & 0x102L) != 0) {

                if (handlers != null) {
                    // read handlers::onClickSwitchFilterOn
                    handlersOnClickSwitchFilterOnAndroidViewViewOnClickListener = (((mHandlersOnClickSwitchFilterOnAndroidViewViewOnClickListener == null) ? (mHandlersOnClickSwitchFilterOnAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mHandlersOnClickSwitchFilterOnAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickOKButton
                    handlersOnClickOKButtonAndroidViewViewOnClickListener = (((mHandlersOnClickOKButtonAndroidViewViewOnClickListener == null) ? (mHandlersOnClickOKButtonAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mHandlersOnClickOKButtonAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickOKPreviewButton
                    handlersOnClickOKPreviewButtonAndroidViewViewOnClickListener = (((mHandlersOnClickOKPreviewButtonAndroidViewViewOnClickListener == null) ? (mHandlersOnClickOKPreviewButtonAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mHandlersOnClickOKPreviewButtonAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickClearButton
                    handlersOnClickClearButtonAndroidViewViewOnClickListener = (((mHandlersOnClickClearButtonAndroidViewViewOnClickListener == null) ? (mHandlersOnClickClearButtonAndroidViewViewOnClickListener = new OnClickListenerImpl3()) : mHandlersOnClickClearButtonAndroidViewViewOnClickListener).setValue(handlers));
                    // read handlers::onClickIconFilterOn
                    handlersOnClickIconFilterOnAndroidViewViewOnClickListener = (((mHandlersOnClickIconFilterOnAndroidViewViewOnClickListener == null) ? (mHandlersOnClickIconFilterOnAndroidViewViewOnClickListener = new OnClickListenerImpl4()) : mHandlersOnClickIconFilterOnAndroidViewViewOnClickListener).setValue(handlers));
                }
        }
        // The listeners are shared: one switch listener on all three switches, one icon listener
        // on all three icons, and the clear listener on both clear buttons. Each handler method
        // receives the clicked view as its argument.
        if ((dirtyFlags & 0x102L) != 0) {

            this.clearButton.setOnClickListener(handlersOnClickClearButtonAndroidViewViewOnClickListener);
            this.clearPreviewButton.setOnClickListener(handlersOnClickClearButtonAndroidViewViewOnClickListener);
            this.countedStockIcon.setOnClickListener(handlersOnClickIconFilterOnAndroidViewViewOnClickListener);
            this.countedSwitch.setOnClickListener(handlersOnClickSwitchFilterOnAndroidViewViewOnClickListener);
            this.locationIcon.setOnClickListener(handlersOnClickIconFilterOnAndroidViewViewOnClickListener);
            this.locationSwitch.setOnClickListener(handlersOnClickSwitchFilterOnAndroidViewViewOnClickListener);
            this.okButton.setOnClickListener(handlersOnClickOKButtonAndroidViewViewOnClickListener);
            this.okPreviewButton.setOnClickListener(handlersOnClickOKPreviewButtonAndroidViewViewOnClickListener);
            this.partIcon.setOnClickListener(handlersOnClickIconFilterOnAndroidViewViewOnClickListener);
            this.partNumberSwitch.setOnClickListener(handlersOnClickSwitchFilterOnAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x101L) != 0) {

            // Reflects the counted flag in countedSwitch; with a null filter the switch is
            // unchecked.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.countedSwitch, filterCountedTypeFilterOn);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // Only a full refresh installs the inverse listeners, which happens on the first pass
            // and after any invalidateAll; later passes leave them in place. The switches
            // therefore carry both a click listener and a checked-change listener.
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.countedSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, countedSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationFrom, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationFromandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.locationSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, locationSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.locationTo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, locationToandroidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.partNumberFrom, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, partNumberFromandroidTextAttrChanged);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.partNumberSwitch, (android.widget.CompoundButton.OnCheckedChangeListener)null, partNumberSwitchandroidCheckedAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.partNumberTo, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, partNumberToandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0x109L) != 0) {

            // Shows the filter's location start in locationFrom.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationFrom, filterLocationFrom);
        }
        if ((dirtyFlags & 0x105L) != 0) {

            // Location group: both text colours and the switch follow the location on/off flag
            // read in the same pass.
            this.locationFrom.setTextColor(androidBooleanFilterLocationFilterOnDBColorWhiteDBColorInactiveGrey1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.locationSwitch, filterLocationFilterOn);
            this.locationTo.setTextColor(androidBooleanFilterLocationFilterOnDBColorWhiteDBColorInactiveGrey);
        }
        if ((dirtyFlags & 0x111L) != 0) {

            // Shows the filter's location end in locationTo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.locationTo, filterLocationTo);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            // Shows the filter's part reference start in partNumberFrom.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partNumberFrom, filterPartReferenceFrom);
        }
        if ((dirtyFlags & 0x121L) != 0) {

            // Part number group: both text colours and the switch follow the part reference on/off
            // flag read in the same pass.
            this.partNumberFrom.setTextColor(androidBooleanFilterPartReferenceFilterOnDBColorWhiteDBColorInactiveGrey1);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.partNumberSwitch, filterPartReferenceFilterOn);
            this.partNumberTo.setTextColor(androidBooleanFilterPartReferenceFilterOnDBColorWhiteDBColorInactiveGrey);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            // Shows the filter's part reference end in partNumberTo.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.partNumberTo, filterPartReferenceTo);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value;
        /**
         * Returns null for a null target, so no listener is attached at all and onClick never runs
         * with a null value.
         */
        public OnClickListenerImpl setValue(com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             // Forwards the clicked view to the handler's onClickSwitchFilterOn.
             this.value.onClickSwitchFilterOn(arg0); 
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding clicks to onClickOKButton.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value;
        public OnClickListenerImpl1 setValue(com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onClickOKButton(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickOKPreviewButton.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value;
        public OnClickListenerImpl2 setValue(com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onClickOKPreviewButton(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickClearButton, which is shared by both clear
     * buttons.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        private com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value;
        public OnClickListenerImpl3 setValue(com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onClickClearButton(arg0); 
        }
    }
    /**
     * Same pattern, forwarding clicks to onClickIconFilterOn, which is shared by the three icons.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        private com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value;
        public OnClickListenerImpl4 setValue(com.evtanor.ldsmobile.ui.stockcounting.edit.StockCountingFilterFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
             this.value.onClickIconFilterOn(arg0); 
        }
    }
}
