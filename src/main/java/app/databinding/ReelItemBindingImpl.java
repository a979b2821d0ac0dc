/*
 * Builds the reel item binding by mapping the view tree into a 17-slot array. Slots 1 to 16 go to
 * the parent constructor in its parameter order, and slot 0 is kept as the FrameLayout root. With
 * no layout variables, the three lifecycle methods only set, test and clear the dirty flag, so a
 * rebind request does no view work.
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
import androidx.databinding.ViewDataBinding;
import com.airbnb.lottie.LottieAnimationView;
import com.google.android.exoplayer2.ui.PlayerView;
import in.priretec.app.R;

/**
 * Binding for adapter_reels_item_view. The layout has no variables, so it holds only views and a dirty flag.
 */
public class ReelItemBindingImpl extends ReelItemBinding {

  /**
   * Maps each view id to its slot in the array that mapBindings fills. The constructor reads every
   * slot by a fixed index, so renumbering an entry here also needs the matching cast changed.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    // For example, reelPlayerView goes to slot 1, which the constructor casts to PlayerView and
    // passes as the first view.
    sViewsWithIds.put(R.id.reelPlayerView, 1);
    sViewsWithIds.put(R.id.reelPosterView, 2);
    sViewsWithIds.put(R.id.reelInfoView, 3);
    sViewsWithIds.put(R.id.reelMovieTitleGroup, 4);
    sViewsWithIds.put(R.id.reelTitlePosterView, 5);
    sViewsWithIds.put(R.id.reelViewCountText, 6);
    sViewsWithIds.put(R.id.reelLikeContainer, 7);
    sViewsWithIds.put(R.id.reelLikeIcon, 8);
    sViewsWithIds.put(R.id.reelLikeCountText, 9);
    sViewsWithIds.put(R.id.reelWatchlistButton, 10);
    sViewsWithIds.put(R.id.reelWatchlistIcon, 11);
    sViewsWithIds.put(R.id.reelDetailsButton, 12);
    sViewsWithIds.put(R.id.reelDisplayButton, 13);
    sViewsWithIds.put(R.id.reelActionIcon, 14);
    sViewsWithIds.put(R.id.reelActionLabel, 15);
    sViewsWithIds.put(R.id.reelLikeAnimation, 16);
  }

  @NonNull
  private final FrameLayout mboundView0;

  /** Nonzero while a rebind is pending; the layout has no variables, so one bit is enough. */
  private long mDirtyFlags = -1;

  /**
   * Array length 17 is the root at slot 0 plus the sixteen mapped ids.
   */
  public ReelItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 16 are the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
  }

  private ReelItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A view that is absent from the inflated layout leaves its slot null, and that null is stored
    // in the matching field.
    super(bindingComponent, root, 0,
        (PlayerView) bindings[1],
        (ImageView) bindings[2],
        (LinearLayout) bindings[3],
        (LinearLayout) bindings[4],
        (ImageView) bindings[5],
        (TextView) bindings[6],
        (LinearLayout) bindings[7],
        (ImageView) bindings[8],
        (TextView) bindings[9],
        (LinearLayout) bindings[10],
        (ImageView) bindings[11],
        (LinearLayout) bindings[12],
        (LinearLayout) bindings[13],
        (ImageView) bindings[14],
        (TextView) bindings[15],
        (LottieAnimationView) bindings[16]);
    // The cast requires the layout's root to be a FrameLayout; otherwise construction throws
    // ClassCastException.
    this.mboundView0 = (FrameLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // Sets the flag to 1 and schedules executeBindings, which clears it; until then
    // hasPendingBindings returns true.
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
    // The layout declares no variables.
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
