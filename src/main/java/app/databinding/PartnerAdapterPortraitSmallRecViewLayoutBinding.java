/*
 * Builds the small portrait poster binding from an inflated view. mapBindings gathers the root and
 * two tagged views, and the poster and its RelativeLayout go to the parent constructor. The root
 * is then linked to this binding. No variables exist, so the one scheduled pass only resets the
 * dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for ullu_adapter_portrait_small_rec_view_layout: a small portrait poster with its tag. The layout has no variables.
 */
public class PartnerAdapterPortraitSmallRecViewLayoutBinding extends AvatarContainerBinding {

  @NonNull
  private final RelativeLayout mboundView0;

  private long mDirtyFlags = -1;

  public PartnerAdapterPortraitSmallRecViewLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; the views tagged binding_1 to binding_2 fill the other slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
  }

  private PartnerAdapterPortraitSmallRecViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // localFieldCount is 0 because nothing observable is held. A view of another type at either
    // tag makes these casts fail with a ClassCastException.
    super(bindingComponent, root, 0,
        (RoundedImageView) bindings[1],
        (RelativeLayout) bindings[2]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Slot 0 is the root itself. mapBindings has already read its tag, so the tag is cleared
    // before setRootTag runs.
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
