/*
 * Connects the offline player screen's inflated views to the fields of ImliOfflinePlayerBinding.
 * The constructor has mapBindings collect the root and fifteen views found by id into one array,
 * hands slots 1 to 15 to the parent in order, stores itself on the root and marks itself dirty.
 * Because no variables exist, each scheduled rebind only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for activity_imli_offline_player. No variables are bound.
 */
public class ActivityImliOfflinePlayerBinding extends ImliOfflinePlayerBinding {

  /**
   * Maps each view id to its slot in the bindings array. A slot number must match the position of
   * the parent constructor argument it feeds, so ivBackBtn in slot 1 becomes the first view
   * argument.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivBackBtn, 1);
    sViewsWithIds.put(R.id.llOfflineControls, 2);
    sViewsWithIds.put(R.id.tvCurrentDuration, 3);
    sViewsWithIds.put(R.id.tvOfflineDescription, 4);
    sViewsWithIds.put(R.id.btnForward, 5);
    sViewsWithIds.put(R.id.btnPause, 6);
    sViewsWithIds.put(R.id.btnPlay, 7);
    sViewsWithIds.put(R.id.ivPoster, 8);
    sViewsWithIds.put(R.id.buffering, 9);
    sViewsWithIds.put(R.id.btnBackward, 10);
    sViewsWithIds.put(R.id.sbOfflineProgress, 11);
    sViewsWithIds.put(R.id.rlSpeedBtn, 12);
    sViewsWithIds.put(R.id.tvPlayBackSpeed, 13);
    sViewsWithIds.put(R.id.tvTitle, 14);
    sViewsWithIds.put(R.id.tvTotalDuration, 15);
  }

  // views
  private final android.widget.RelativeLayout mRootLayout;

  public ActivityImliOfflinePlayerBinding(DataBindingComponent bindingComponent, View root) {
    // 16 slots: the root at 0 and one per view id above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }

  /**
   * Casts each slot to the parent's field type in argument order. A view found under one of these
   * ids but of another class throws ClassCastException here.
   */
  private ActivityImliOfflinePlayerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (android.widget.ImageView) bindings[7]
        , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[8]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.ImageView) bindings[10]
        , (android.widget.SeekBar) bindings[11]
        , (android.widget.RelativeLayout) bindings[12]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[15]
    );
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    // The root's tag is cleared before setRootTag stores this binding on the root view.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules the first executeBindings, which here only sets it back to
    // 0.
    invalidateAll();
  }

  /**
   * Replaces all dirty bits with the single bit 1 under the lock, then asks the base class to
   * schedule a rebind.
   */
  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
  }

  /**
   * True from construction until executeBindings runs, because the flag starts with all bits set
   * and invalidateAll sets it to 1.
   */
  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      return mDirtyFlags != 0;
    }
  }

  /**
   * Returns false for every id, telling the caller that this layout has no such variable.
   */
  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

  /**
   * The local field count passed to the parent is 0, so no observed field is registered and no
   * change is handled.
   */
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Nothing is bound from expressions; only the dirty flags are cleared.
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
