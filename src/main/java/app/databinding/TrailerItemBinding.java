/*
 * Holds the poster view of a trailer or extra row, handed in by a subclass through the protected
 * constructor; inflate always uses the non-partner layout, while bind leaves the layout choice to
 * DataBindingUtil, which reads it from the view.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of one trailer or extra (R.layout.adapter_trailer_and_extras_rec_view_layout, and the partner copy R.layout.adapter_ullu_trailer_and_extras_rec_view_layout with the same ids): its landscape poster.
 */
public abstract class TrailerItemBinding extends ViewDataBinding {

  /** Landscape poster; a tap plays the trailer. */
  public final RoundedImageView image;

  protected TrailerItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RoundedImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  @NonNull
  public static TrailerItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // Both inflate overloads use adapter_trailer_and_extras_rec_view_layout, so they never produce
    // a row of the partner layout.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_trailer_and_extras_rec_view_layout, root, attachToRoot);
  }

  @NonNull
  public static TrailerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_trailer_and_extras_rec_view_layout, null, false);
  }

  public static TrailerItemBinding bind(@NonNull View view) {
    // Casting throws ClassCastException if the view's binding is not a TrailerItemBinding.
    return (TrailerItemBinding) DataBindingUtil.bind(view);
  }
}
