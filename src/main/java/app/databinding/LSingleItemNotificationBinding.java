/*
 * Declares the four views of one notification row (an image frame with its image view, a title and
 * a body) and creates the binding through DataBindingUtil for l_single_item_notification; the
 * constructor only stores each view in parameter order.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of l_single_item_notification (R.layout.l_single_item_notification), one notification row: an optional image, the title and the body.
 */
public abstract class LSingleItemNotificationBinding extends ViewDataBinding {

  public final FrameLayout imageLayout;

  public final ImageView notificationImage;

  public final TextView titleText;

  public final TextView bodyText;

  protected LSingleItemNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout imageLayout,
      ImageView notificationImage,
      TextView titleText,
      TextView bodyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLayout = imageLayout;
    this.notificationImage = notificationImage;
    this.titleText = titleText;
    this.bodyText = bodyText;
  }

  @NonNull
  public static LSingleItemNotificationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.l_single_item_notification, root, attachToRoot);
  }

  @NonNull
  public static LSingleItemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root comes back detached and its layout_ attributes are not applied as
    // params.
    return DataBindingUtil.inflate(inflater, R.layout.l_single_item_notification, null, false);
  }

  public static LSingleItemNotificationBinding bind(@NonNull View view) {
    // Returns any binding already on the view, else makes one from its layout tag; a row from
    // another layout fails the cast.
    return (LSingleItemNotificationBinding) DataBindingUtil.bind(view);
  }
}
