/*
 * Fills the 24 view fields of ActivityUlluMediaLandingBinding from activity_ullu_media_landing.
 * With no id map, mapBindings places each view into a 25-slot array by its binding_N tag. The
 * constructor then casts slots 1 to 24 to the parent's types in order and stores itself on the
 * root. The layout has no variables, so the dirty flag set by invalidateAll is simply cleared by
 * the scheduled executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import in.priretec.app.R;

/**
 * Binding for activity_ullu_media_landing; each view is tagged binding_N in field order. The layout has no variables.
 */
public class ActivityPartnerMediaLandingBinding2 extends ActivityUlluMediaLandingBinding {

  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    // Null means mapBindings finds views only by their binding_N tags, so every bound view in the
    // layout must carry one.
    sViewsWithIds = null;
  }

  /**
   * The layout root, which must be a FrameLayout or the cast below fails.
   */
  @NonNull
  private final FrameLayout mboundView0;

  /** Nonzero while a rebind is pending; the layout has no variables, so one bit is enough. */
  private long mDirtyFlags = -1;

  public ActivityPartnerMediaLandingBinding2(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; views tagged binding_N or found by id fill slots 1 to 24.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 25, null, sViewsWithIds));
  }

  private ActivityPartnerMediaLandingBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slots typed only as View accept any view class. The other slots throw ClassCastException on
    // a mismatch, and a view without a tag leaves its slot null.
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (View) bindings[2],
        (View) bindings[3],
        (LinearLayout) bindings[4],
        (RecyclerView) bindings[5],
        (View) bindings[6],
        (ChipGroup) bindings[7],
        (View) bindings[8],
        (View) bindings[9],
        (View) bindings[10],
        (View) bindings[11],
        (View) bindings[12],
        (View) bindings[13],
        (View) bindings[14],
        (View) bindings[15],
        (RecyclerView) bindings[16],
        (TextView) bindings[17],
        (TextView) bindings[18],
        (TextView) bindings[19],
        (TextView) bindings[20],
        (ImageView) bindings[21],
        (TextView) bindings[22],
        (TextView) bindings[23],
        (View) bindings[24]);
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  /**
   * Narrows the flag to 1 under the lock and schedules executeBindings.
   */
  @Override
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings clears the flag.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable) {
    // The layout declares no variables.
    return false;
  }

  /**
   * The local field count is 0, so no observed field ever reports a change.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  /**
   * Nothing is bound from expressions, so this only clears the flag under the lock.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
