/*
 * Declares the icon and title views of a support-category tile and the static ways to get a
 * binding for that layout. A subclass fills the two fields through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of adapter_support_issue_category (R.layout.adapter_support_issue_category), one support category tile: its icon and title.
 */
public abstract class AdapterSupportIssueCategoryBinding extends ViewDataBinding {

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  protected AdapterSupportIssueCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconImage,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconImage = iconImage;
    this.titleText = titleText;
  }

  @NonNull
  public static AdapterSupportIssueCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil picks the binding class from the layout id, and when attachToRoot is false
    // the parent only supplies layout params.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_support_issue_category, root, attachToRoot);
  }

  @NonNull
  public static AdapterSupportIssueCategoryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout params that the XML sets on the root are not applied until the
    // view is added to a parent.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_support_issue_category, null, false);
  }

  public static AdapterSupportIssueCategoryBinding bind(@NonNull View view) {
    // The cast throws ClassCastException if the view carries a binding of another type.
    return (AdapterSupportIssueCategoryBinding) DataBindingUtil.bind(view);
  }
}
