/*
 * Declares the three view fields of app_bar and static factories that build them through
 * DataBindingUtil, which returns the generated subclass registered for R.layout.app_bar. The
 * inflate overloads create a new view tree. bind wraps a view already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of app_bar (R.layout.app_bar), the bar MyAppBar shows: its container, the back button and the title.
 */
public abstract class AppBarBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout appBarContainer;

  @NonNull
  public final TextView backButton;

  @NonNull
  public final TextView titleText;

  protected AppBarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout appBarContainer,
      TextView backButton,
      TextView titleText) {
    // _localFieldCount goes unchanged to ViewDataBinding before the three final fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarContainer = appBarContainer;
    this.backButton = backButton;
    this.titleText = titleText;
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.app_bar, root, attachToRoot);
  }

  @NonNull
  public static AppBarBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.app_bar, null, false);
  }

  public static AppBarBinding bind(@NonNull View view) {
    // DataBindingUtil.bind reads the layout from the view's tag; the cast holds only if that view
    // came from app_bar.
    return (AppBarBinding) DataBindingUtil.bind(view);
  }
}
