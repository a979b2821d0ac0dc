package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of one titled section of the title info dialog (R.layout.player2_list_header, MediaDetailsDialog): the section title and the container its lines are added to.
 */
public abstract class ListHeaderBinding extends ViewDataBinding {

  /** The section's lines, added in code. */
  public final LinearLayout contentContainer;
  /** "Cast", "Director", "Storyline"... */
  public final TextView titleText;

  protected ListHeaderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentContainer,
      TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentContainer = contentContainer;
    this.titleText = titleText;
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.player2_list_header, root, attachToRoot);
  }

  @NonNull
  public static ListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.player2_list_header, null, false);
  }

  public static ListHeaderBinding bind(@NonNull View view) {
    return (ListHeaderBinding) DataBindingUtil.bind(view);
  }
}
