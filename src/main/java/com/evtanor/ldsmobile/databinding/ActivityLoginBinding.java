/*
 * Abstract data-binding class for the activity_login layout. It holds final references to the
 * layout's views and one bindable variable, handlers, typed as LoginActivity; there is no
 * view-model variable. The views include the user id and password fields, market and dealer picker
 * boxes, several buttons, a progress bar and a title. A subclass supplies setHandlers, and the
 * static inflate and bind methods all pass the activity_login resource id to ViewDataBinding.
 */
package com.evtanor.ldsmobile.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.percentlayout.widget.PercentRelativeLayout;

import com.evtanor.ldsmobile.R;
import com.evtanor.ldsmobile.ui.login.LoginActivity;
import com.evtanor.ldsmobile.ui.view.ColorChangableNumberPicker;

public abstract class ActivityLoginBinding extends ViewDataBinding {
  @NonNull
  public final ImageView background;

  @NonNull
  public final ImageButton btLogin;

  @NonNull
  public final ImageButton btSubmitMarket;

  @NonNull
  public final ColorChangableNumberPicker dealerPicker;

  @NonNull
  public final LinearLayout loginBox;

  @NonNull
  public final AutoCompleteTextView market;

  @NonNull
  public final LinearLayout marketBox;

  @NonNull
  public final EditText password;

  @NonNull
  public final LinearLayout pickerBox;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final Button registerBtn;

  @NonNull
  public final Button reloginBtn;

  @NonNull
  public final PercentRelativeLayout rlSplashScreen;

  @NonNull
  public final TextView title;

  @NonNull
  public final EditText userId;

  /**
   * Set only through the subclass's setHandlers; getHandlers returns it and is null before that.
   */
  @Bindable
  public LoginActivity mHandlers;

  /**
   * Stores each view argument in the matching final field and passes _localFieldCount straight to
   * ViewDataBinding.
   */
  public ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView background, ImageButton btLogin, ImageButton btSubmitMarket,
      ColorChangableNumberPicker dealerPicker, LinearLayout loginBox,
      AutoCompleteTextView market, LinearLayout marketBox, EditText password, LinearLayout pickerBox,
      ProgressBar progressBar, Button registerBtn, Button reloginBtn,
      PercentRelativeLayout rlSplashScreen, TextView title, EditText userId) {
    super(_bindingComponent, _root, _localFieldCount);
    this.background = background;
    this.btLogin = btLogin;
    this.btSubmitMarket = btSubmitMarket;
    this.dealerPicker = dealerPicker;
    this.loginBox = loginBox;
    this.market = market;
    this.marketBox = marketBox;
    this.password = password;
    this.pickerBox = pickerBox;
    this.progressBar = progressBar;
    this.registerBtn = registerBtn;
    this.reloginBtn = reloginBtn;
    this.rlSplashScreen = rlSplashScreen;
    this.title = title;
    this.userId = userId;
  }

  public abstract void setHandlers(@Nullable LoginActivity handlers);

  @Nullable
  public LoginActivity getHandlers() {
    return mHandlers;
  }

  /**
   * Same as inflating with a null component: the layout gets no parent and is not attached.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null);
  }

  /**
   * When attachToRoot is true the inflated layout is added to root; otherwise root only supplies
   * layout parameters.
   */
  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, null);
  }

  /**
   * Deprecated variant that takes a binding component object and forwards it unchanged to
   * ViewDataBinding.inflateInternal.
   */
  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  /**
   * For a view already inflated from activity_login; the overload below casts the base-class
   * result to this type.
   */
  public static ActivityLoginBinding bind(@NonNull View view) {
    return bind(view, null);
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
