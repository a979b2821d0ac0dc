/*
 * Gives notification screen code typed fields for five views, which a subclass such as
 * ActivityNotificationBinding2 fills through the protected constructor. The inflate methods build
 * the binding from R.layout.activity_notification through DataBindingUtil, and bind returns the
 * binding of a view already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Views of activity_notification (R.layout.activity_notification), the notification inbox screen: the app bar, the clear-all button, and the list with its empty state.
 */
public abstract class ActivityNotificationBinding extends ViewDataBinding {

  public final MyAppBar appBar;

  public final Button clearAllButton;

  /**
   * A FrameLayout inside the layout, not the layout root. ActivityNotificationBinding2 keeps the
   * LinearLayout root separately.
   */
  public final FrameLayout rootLayout;

  public final RecyclerView notificationList;

  public final TextView emptyView;

  /**
   * The views must arrive in field order, as ActivityNotificationBinding2 passes slots 1 to 5.
   */
  protected ActivityNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar appBar,
      Button clearAllButton,
      FrameLayout rootLayout,
      RecyclerView notificationList,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.clearAllButton = clearAllButton;
    this.rootLayout = rootLayout;
    this.notificationList = notificationList;
    this.emptyView = emptyView;
  }

  /**
   * With attachToRoot false, root only supplies the layout params.
   */
  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notification, root, attachToRoot);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_notification, null, false);
  }

  /**
   * The cast throws ClassCastException when the view was inflated from another layout.
   */
  public static ActivityNotificationBinding bind(@NonNull View view) {
    return (ActivityNotificationBinding) DataBindingUtil.bind(view);
  }
}
