/*
 * Holds the views and variables of the system table line edit dialog layout, and provides static
 * factories that inflate or bind that layout. Two nullable variables are exposed: a
 * SystemTableLine stored in mFavourite and a SystemTableDialogFragment in mHandlers, each with an
 * abstract setter for subclasses. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on. Every inflate path ends in inflateInternal with
 * R.layout.dialog_edit_system_table_line, and every bind path ends in ViewDataBinding.bind with
 * that id.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.systemtable.SystemTableDialogFragment;
import com.evtanor.ldsmobile.ui.systemtable.SystemTableLine;

/**
 * Abstract so a subclass can provide the setters and binding logic; callers get instances through
 * inflate or bind.
 */
public abstract class DialogEditSystemTableLineBinding extends ViewDataBinding {
  @NonNull
  public final AutoCompleteTextView description;

  @NonNull
  public final TextInputEditText lineID;

  /**
   * operationHours and signEditLine are LinearLayout rows, each paired with its own EditText field
   * below.
   */
  @NonNull
  public final LinearLayout operationHours;

  @NonNull
  public final EditText operationHoursEditValue;

  @NonNull
  public final LinearLayout partSubLayout;

  @NonNull
  public final LinearLayout signEditLine;

  @NonNull
  public final EditText signEditValue;

  @NonNull
  public final TextView title;

  /**
   * Last value passed to setFavourite and may be null; getFavourite returns it as stored.
   */
  @Bindable
  public SystemTableLine mFavourite;

  /**
   * Last value passed to setHandlers and may be null; getHandlers returns it as stored.
   */
  @Bindable
  public SystemTableDialogFragment mHandlers;

  /**
   * The eight view references are final and set only in this constructor, so they never change
   * after construction.
   */
  public DialogEditSystemTableLineBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AutoCompleteTextView description, TextInputEditText lineID,
      LinearLayout operationHours, EditText operationHoursEditValue, LinearLayout partSubLayout,
      LinearLayout signEditLine, EditText signEditValue, TextView title) {
    super(_bindingComponent, _root, _localFieldCount);
    this.description = description;
    this.lineID = lineID;
    this.operationHours = operationHours;
    this.operationHoursEditValue = operationHoursEditValue;
    this.partSubLayout = partSubLayout;
    this.signEditLine = signEditLine;
    this.signEditValue = signEditValue;
    this.title = title;
  }

  /**
   * Subclasses decide whether storing a new line marks bindings dirty; this class only declares
   * the setter.
   */
  public abstract void setFavourite(@Nullable SystemTableLine favourite);

  @Nullable
  public SystemTableLine getFavourite() {
    return mFavourite;
  }

  public abstract void setHandlers(@Nullable SystemTableDialogFragment handlers);

  @Nullable
  public SystemTableDialogFragment getHandlers() {
    return mHandlers;
  }

  @NonNull
  public static DialogEditSystemTableLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogEditSystemTableLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates with a null root and attachToRoot false, so the caller must attach getRoot() to a
   * parent itself.
   */
  @NonNull
  @Deprecated
  public static DialogEditSystemTableLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<DialogEditSystemTableLineBinding>inflateInternal(inflater, R.layout.dialog_edit_system_table_line, null, false, component);
  }

  @NonNull
  @Deprecated
  public static DialogEditSystemTableLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id passed here selects dialog_edit_system_table_line; the root and attach flag
    // are forwarded as given.
    return ViewDataBinding.<DialogEditSystemTableLineBinding>inflateInternal(inflater, R.layout.dialog_edit_system_table_line, root, attachToRoot, component);
  }

  @NonNull
  public static DialogEditSystemTableLineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static DialogEditSystemTableLineBinding bind(@NonNull View view,
      @Nullable Object component) {
    // Binds a view that was already inflated rather than creating one, and casts the result to
    // this binding type.
    return (DialogEditSystemTableLineBinding)bind(component, view, R.layout.dialog_edit_system_table_line);
  }
}
