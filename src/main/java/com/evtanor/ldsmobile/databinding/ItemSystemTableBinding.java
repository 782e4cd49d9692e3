/*
 * Holds typed references to the views of the item_system_table layout and to the SystemTableLine
 * shown in them. It also offers static factories that inflate that layout or attach to an existing
 * view. A subclass implements setFavourite and fills the views from mFavourite. The constructor
 * only stores the views it is given, so which view lands in which field depends on the order in
 * which the caller passes them.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.systemtable.SystemTableLine;

public abstract class ItemSystemTableBinding extends ViewDataBinding {
  @NonNull
  public final FrameLayout cardView;

  @NonNull
  public final LinearLayout defaultOrderClass;

  @NonNull
  public final TextView defaultOrderClassLabel;

  @NonNull
  public final TextView defaultOrderClassValue;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView hoursLabel;

  @NonNull
  public final LinearLayout hoursLine;

  @NonNull
  public final TextView hoursValue;

  @NonNull
  public final TextView idLabel;

  @NonNull
  public final TextView idValue;

  @NonNull
  public final TextView signLabel;

  @NonNull
  public final LinearLayout signLine;

  @NonNull
  public final TextView signValue;

  /**
   * The line bound to this row. It stays null until setFavourite runs, and getFavourite returns it
   * unchanged.
   */
  @Bindable
  public SystemTableLine mFavourite;

  public ItemSystemTableBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout cardView, LinearLayout defaultOrderClass, TextView defaultOrderClassLabel,
      TextView defaultOrderClassValue, TextView description, TextView hoursLabel,
      LinearLayout hoursLine, TextView hoursValue, TextView idLabel, TextView idValue,
      TextView signLabel, LinearLayout signLine, TextView signValue) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardView = cardView;
    this.defaultOrderClass = defaultOrderClass;
    this.defaultOrderClassLabel = defaultOrderClassLabel;
    this.defaultOrderClassValue = defaultOrderClassValue;
    this.description = description;
    this.hoursLabel = hoursLabel;
    this.hoursLine = hoursLine;
    this.hoursValue = hoursValue;
    this.idLabel = idLabel;
    this.idValue = idValue;
    this.signLabel = signLabel;
    this.signLine = signLine;
    this.signValue = signValue;
  }

  /**
   * Abstract, so the subclass decides how a new line is stored and when the views are refreshed
   * from it.
   */
  public abstract void setFavourite(@Nullable SystemTableLine favourite);

  @Nullable
  public SystemTableLine getFavourite() {
    return mFavourite;
  }

  /**
   * Inflates item_system_table with root as parent and no binding component. With attachToRoot
   * false, root only supplies layout params and the caller adds the view itself.
   */
  @NonNull
  public static ItemSystemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  @NonNull
  @Deprecated
  public static ItemSystemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSystemTableBinding>inflateInternal(inflater, R.layout.item_system_table, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view gets no layout params from a container.
   */
  @NonNull
  public static ItemSystemTableBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  @NonNull
  @Deprecated
  public static ItemSystemTableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemSystemTableBinding>inflateInternal(inflater, R.layout.item_system_table, null, false, component);
  }

  /**
   * Attaches a binding to a view already inflated from item_system_table instead of inflating a
   * new one.
   */
  public static ItemSystemTableBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ItemSystemTableBinding bind(@NonNull View view, @Nullable Object component) {
    return (ItemSystemTableBinding)bind(component, view, R.layout.item_system_table);
  }
}
