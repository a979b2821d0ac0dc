/*
 * Declares the four child views of an attachment tile as public final fields, set once by a
 * subclass constructor so adapter code can use them directly. The static inflate and bind methods
 * go through DataBindingUtil, which creates the concrete subclass that the data binding mapper
 * links to this layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of adapter_multi_attachment_recview_layout (R.layout.adapter_multi_attachment_recview_layout), one attachment tile: its square item box with the image, the remove and the preview buttons.
 */
public abstract class AdapterMultiAttachmentRecviewLayoutBinding extends ViewDataBinding {

  @NonNull
  public final RelativeLayout itemLayout;

  @NonNull
  public final ImageView attachmentImage;

  @NonNull
  public final TextView removeButton;

  @NonNull
  public final TextView previewButton;

  /**
   * _localFieldCount is the number of observable fields the subclass watches. The views arrive
   * already found and cast.
   */
  protected AdapterMultiAttachmentRecviewLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout itemLayout,
      ImageView attachmentImage,
      TextView removeButton,
      TextView previewButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.itemLayout = itemLayout;
    this.attachmentImage = attachmentImage;
    this.removeButton = removeButton;
    this.previewButton = previewButton;
  }

  @NonNull
  public static AdapterMultiAttachmentRecviewLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_multi_attachment_recview_layout, root, attachToRoot);
  }

  @NonNull
  public static AdapterMultiAttachmentRecviewLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root's layout_ attributes are not applied and the view is not
    // attached.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_multi_attachment_recview_layout, null, false);
  }

  /**
   * Reuses a binding already attached to the view, or else builds one from the view's layout tag.
   * The cast assumes that binding is for this layout.
   */
  public static AdapterMultiAttachmentRecviewLayoutBinding bind(@NonNull View view) {
    return (AdapterMultiAttachmentRecviewLayoutBinding) DataBindingUtil.bind(view);
  }
}
