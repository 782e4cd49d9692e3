/*
 * Binds a Market and a Dealer to two text views, each shown as "ID - name". A setter stores its
 * object, sets a dirty bit (1 for market, 2 for dealer) and requests a rebind. executeBindings
 * later takes and clears those bits under the lock, and updates only the text views whose masks
 * match. The private constructor maps the layout's eight views into an array, keeps the four
 * untagged ones here and passes the four with ids to the superclass. It ends with invalidateAll,
 * so the first pass writes both texts.
 */
package com.evtanor.ldsmobile.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.managers.config.Dealer;
import com.evtanor.ldsmobile.data.managers.config.Market;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActivitySystemInfoBindingImpl extends ActivitySystemInfoBinding {

    /**
     * No layouts are included, so mapBindings gets null for included layouts.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to their slots in the array built by mapBindings; the static block fills slots
     * 4 to 7.
     */
    private static final SparseIntArray sViewsWithIds;
    /**
     * Starts with every bit set, so the binding counts as pending before any setter runs.
     */
    private long mDirtyFlags = -1L;
    private final CoordinatorLayout rootLayout;
    private final LinearLayout headerLayout;
    private final TextView marketText;
    private final TextView dealerText;

    public ActivitySystemInfoBindingImpl(DataBindingComponent component, View view) {
        // 8 is the size of the view array; the private constructor reads indices 0 to 7 from it.
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds));
    }

    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Copying and clearing in one locked step means a setter running meanwhile sets its bit
        // for the next pass instead of having it wiped.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        Market mMarket = this.mMarket;
        Dealer mDealer = this.mDealer;
        // Mask 5 is bits 1 and 4, so the market text updates after setMarket or invalidateAll. For
        // example, flags of 0x2 give 0 here, so a dealer-only change leaves the market text alone.
        long marketMap = 5L & dirtyFlags;
        String marketStrMarketName = null;
        String marketNameString = null;
        if (marketMap != 0L) {


            if (mMarket != null) {
                marketStrMarketName = mMarket.getMarketName();
                marketNameString = mMarket.getMarketId();
            }
            // This runs even when the market is null, so null parts are concatenated as "null". The
            // text is the ID, then " - ", then the name.
            marketNameString = marketNameString + " - ";
            marketNameString = marketNameString + marketStrMarketName;
        }
        // Mask 6 is bits 2 and 4, so setDealer or invalidateAll refreshes the dealer text.
        long dealerMap = 6L & dirtyFlags;
        String dealerStrDealerIdJavaLangObjectNull = null;
        String dealerIdString = null;
        if (dealerMap != 0L) {


            if (mDealer != null) {
                dealerIdString = mDealer.getDealerName();
                dealerStrDealerIdJavaLangObjectNull = mDealer.getDealerId();
            }
            // Built like the market text: dealer ID, then " - ", then the dealer name held in
            // dealerIdString.
            dealerStrDealerIdJavaLangObjectNull = dealerStrDealerIdJavaLangObjectNull + " - ";
            dealerStrDealerIdJavaLangObjectNull = dealerStrDealerIdJavaLangObjectNull + dealerIdString;
        }

        if (marketMap != 0L) {

            TextViewBindingAdapter.setText(marketText, marketNameString);
        }
        if (dealerMap != 0L) {

            TextViewBindingAdapter.setText(dealerText, dealerStrDealerIdJavaLangObjectNull);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 4 falls inside both masks (4 & 5 = 4 and 4 & 6 = 4), so the next pass rewrites
            // both texts.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change never triggers a rebind.
        return false;
    }

    @Override
    public void setMarket(Market mMarket) {
        this.mMarket = mMarket;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // 28 is the same id that setVariable routes to setMarket.
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    @Override
    public void setDealer(Dealer mDealer) {
        this.mDealer = mDealer;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 28 and 12 match the ones the setters pass to notifyPropertyChanged; any other id
        // stores nothing and returns false.
        if (28 == variableId) {
            setMarket((Market) variable);
        } else if (12 == variableId) {
            setDealer((Dealer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ActivitySystemInfoBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        super(component, view, 0
                , (com.google.android.material.appbar.AppBarLayout) objects[4]
                , (androidx.appcompat.widget.AppCompatSpinner) objects[6]
                , (android.widget.Button) objects[7]
                , (androidx.appcompat.widget.Toolbar) objects[5]
        );
        this.rootLayout = (CoordinatorLayout) objects[0];
        // Each kept view has its tag cleared, and setRootTag then links the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.headerLayout = (android.widget.LinearLayout) objects[1];
        this.headerLayout.setTag(null);
        this.marketText = (TextView) objects[2];
        this.marketText.setTag(null);
        this.dealerText = (TextView) objects[3];
        this.dealerText.setTag(null);
        setRootTag(view);

        invalidateAll();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        // Each value is the array index that the constructor casts and hands to the superclass.
        sViewsWithIds.put(R.id.appBarLayout, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.languageSpinner, 6);
        sViewsWithIds.put(R.id.resetMarketDataBtn, 7);
    }

}
