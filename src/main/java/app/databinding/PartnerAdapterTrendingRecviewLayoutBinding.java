/*
 * Builds the trending item binding from an inflated view. mapBindings gathers the root and three
 * tagged views, and the rank text, poster and RelativeLayout go to the parent constructor. The
 * root's tag is then cleared and the root is linked to this binding. The layout has no variables,
 * so the single pass only clears the dirty flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.siyamed.shapeimageview.RoundedImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for ullu_adapter_trending_recview_layout: a numbered poster (rank, poster, tag). The layout has no variables.
 */
public class PartnerAdapterTrendingRecviewLayoutBinding extends TrendingBinding {

  @NonNull
  private final LinearLayout mboundView0;

  /**
   * Starts at -1, is set to 1 by invalidateAll and is set to 0 by executeBindings.
   */
  private long mDirtyFlags = -1;

  public PartnerAdapterTrendingRecviewLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; the views tagged binding_1 to binding_3 fill the other slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, null));
  }

  private PartnerAdapterTrendingRecviewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A TextView, a RoundedImageView and a RelativeLayout are expected at binding_1 to binding_3,
    // in that order. Any other type throws a ClassCastException here.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (RoundedImageView) bindings[2],
        (RelativeLayout) bindings[3]);
    this.mboundView0 = (LinearLayout) bindings[0];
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
