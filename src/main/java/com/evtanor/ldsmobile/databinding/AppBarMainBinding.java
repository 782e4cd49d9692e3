/*
 * Declares the app-bar layout's binding: public final references to the progress bar, sync-status
 * icon and toolbar, plus static inflate and bind helpers that all resolve to
 * R.layout.app_bar_main. The inflate overloads without a component fall back to
 * DataBindingUtil.getDefaultComponent(), and every path ends in inflateInternal or the runtime's
 * bind, which create the concrete subclass.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.evtanor.ldsmobile.R;

public abstract class AppBarMainBinding extends ViewDataBinding {
  @NonNull
  public final ProgressBar progress;

  @NonNull
  public final ImageView syncStatusIcon;

  @NonNull
  public final Toolbar toolbar;

  /**
   * _localFieldCount is the number of observable variables the subclass tracks; the view
   * references come from its bindings array.
   */
  public AppBarMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ProgressBar progress, ImageView syncStatusIcon, Toolbar toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.progress = progress;
    this.syncStatusIcon = syncStatusIcon;
    this.toolbar = toolbar;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, root, attachToRoot, bindingComponent);
  }

  @NonNull
  @Deprecated
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<AppBarMainBinding>inflateInternal(inflater, R.layout.app_bar_main, null, false, bindingComponent);
  }

  /**
   * Binds an already inflated app_bar_main view instead of inflating a new one.
   */
  public static AppBarMainBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static AppBarMainBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
    return (AppBarMainBinding)bind(bindingComponent, view, R.layout.app_bar_main);
  }
}
