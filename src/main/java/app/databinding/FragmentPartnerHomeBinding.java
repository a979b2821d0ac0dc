/*
 * Binds the partner home layout by tag only. mapBindings gets no id table, so slots 1 to 6 come
 * from tagged views and slot 0 from the root. The private constructor casts them in
 * FragmentUlluHomeBinding's parameter order: scroll view, slider area, slider, two LinearLayouts,
 * then the loading view. It then invalidates, leaving a rebind pending that executeBindings
 * settles by clearing the flag.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;

import com.smarteist.autoimageslider.SliderView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

/**
 * Binding for fragment_ullu_home: the partner home page (slider, continue watching, sections, loading view). The layout has no variables.
 */
public class FragmentPartnerHomeBinding extends FragmentUlluHomeBinding {

  @NonNull
  private final RelativeLayout mboundView0;

  /**
   * -1 until the constructor's invalidateAll sets the single bit 1.
   */
  private long mDirtyFlags = -1;

  public FragmentPartnerHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; the views tagged binding_1 to binding_6 fill the other slots.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, null));
  }

  private FragmentPartnerHomeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (NestedScrollView) bindings[1],
        (RelativeLayout) bindings[2],
        (SliderView) bindings[3],
        (LinearLayout) bindings[4],
        (LinearLayout) bindings[5],
        (View) bindings[6]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    // Removes the root's layout tag after mapBindings has read it, so setRootTag can store this
    // binding in its place.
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
      // Stays true from invalidateAll until the next executeBindings.
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout has no variables, so false is returned for any id.
    return false;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, because the local field count is 0.
    return false;
  }

  @Override
  protected void executeBindings() {
    synchronized (this) {
      // Nothing is written to the views; this only resets the flag so no rebind is pending.
      mDirtyFlags = 0;
    }
  }
}
