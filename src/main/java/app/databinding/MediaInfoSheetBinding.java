/*
 * Holds the views of a bottom sheet layout as final public fields: a FrameLayout, a close
 * ImageView and a LinearLayout. It also inflates that layout. Both inflate methods end in
 * inflateInternal, which inflates with no parent and does not attach the result to one.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public abstract class MediaInfoSheetBinding extends ViewDataBinding {

  public final FrameLayout sheetContainer;

  public final ImageView closeImage;

  public final LinearLayout infoContainer;

  protected MediaInfoSheetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout sheetContainer, ImageView closeImage, LinearLayout infoContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.sheetContainer = sheetContainer;
    this.closeImage = closeImage;
    this.infoContainer = infoContainer;
  }

  /**
   * Delegates to the deprecated overload, using DataBindingUtil.getDefaultComponent() as the component.
   */
  public static MediaInfoSheetBinding inflate(LayoutInflater inflater) {
    return MediaInfoSheetBinding.inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static MediaInfoSheetBinding inflate(LayoutInflater inflater,
      Object component) {
    // With a null parent, the layout attributes on the sheet's root are not turned into layout
    // parameters until the sheet is placed in a parent.
    return ViewDataBinding.inflateInternal(inflater, R.layout.bottom_sheet_for_media_extra_info, null, false, component)
        ;
  }
}
