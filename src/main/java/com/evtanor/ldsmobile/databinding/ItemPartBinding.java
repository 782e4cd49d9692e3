/*
 * Holds final references to a part list row's thirteen views and its bound Part, and provides
 * static factories that inflate or attach the item_part layout. setPart is abstract, so a subclass
 * decides how the part reaches the views, while getPart returns the value last stored in mPart.
 * Each factory ends in ViewDataBinding.inflateInternal or ViewDataBinding.bind with the item_part
 * layout id and casts the result to this type.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.data.model.Part;

public abstract class ItemPartBinding extends ViewDataBinding {
    @NonNull
    public final ImageButton addToSC;
    @NonNull
    public final ImageButton addToWO;
    @NonNull
    public final TextView binNumber;
    @NonNull
    public final FrameLayout cardView;
    @NonNull
    public final TextView countedDate;
    @NonNull
    public final TextView countedStock;
    @NonNull
    public final ImageView icon;
    @NonNull
    public final TextView localStock;
    @NonNull
    public final TextView partDescription;
    @NonNull
    public final TextView partReference;
    @NonNull
    public final TextView stockCountingStatus;
    @NonNull
    public final TextView stockOnHand;
    @NonNull
    public final TextView uom;
    /**
     * Written by the subclass's setPart and may be null.
     */
    public Part mPart;
    /**
     * The view arguments come in alphabetical name order, so a subclass must pass each layout slot
     * in that order. _localFieldCount is handed straight to ViewDataBinding.
     */
    public ItemPartBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ImageButton addToSC, ImageButton addToWO, TextView binNumber, FrameLayout cardView,
        TextView countedDate, TextView countedStock, ImageView icon, TextView localStock,
        TextView partDescription, TextView partReference, TextView stockCountingStatus,
        TextView stockOnHand, TextView uom) {
        super(_bindingComponent, _root, _localFieldCount);
        this.addToSC = addToSC;
        this.addToWO = addToWO;
        this.binNumber = binNumber;
        this.cardView = cardView;
        this.countedDate = countedDate;
        this.countedStock = countedStock;
        this.icon = icon;
        this.localStock = localStock;
        this.partDescription = partDescription;
        this.partReference = partReference;
        this.stockCountingStatus = stockCountingStatus;
        this.stockOnHand = stockOnHand;
        this.uom = uom;
    }
    public abstract void setPart(@Nullable Part part);
    @Nullable
    public Part getPart() {
        return mPart;
    }
    @NonNull
    public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with a null component. attachToRoot decides whether the row is added to root.
        return inflate(inflater, root, attachToRoot, null);
    }
    @NonNull
    @Deprecated
    public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup root, boolean attachToRoot,
        @Nullable Object component) {
        // The cast holds only when item_part is bound to this type.
        return (ItemPartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_part, root, attachToRoot, component);
    }
    @NonNull
    public static ItemPartBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, layout attributes that need a parent are ignored, and the caller must
        // add the returned root view to a container.
        return inflate(inflater, null);
    }
    @NonNull
    @Deprecated
    public static ItemPartBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return (ItemPartBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_part, null, false, component);
    }
    @NonNull
    public static ItemPartBinding bind(@NonNull View view) {
        // The view must be the root of an item_part layout for the cast to hold.
        return bind(view, null);
    }
    @NonNull
    @Deprecated
    public static ItemPartBinding bind(@NonNull View view,
        @Nullable Object component) {
        return (ItemPartBinding) ViewDataBinding.bind(component, view, R.layout.item_part);
    }
}
