/*
 * Binds an episode item layout by finding its views once. The constructor maps the root and seven
 * id-tagged views into an eight-slot array, passes slots 1 to 7 to DownloadEpisodeItemBinding,
 * keeps the root RelativeLayout and schedules a first pass. Later passes only clear the dirty flag
 * because there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for adapter_downloaded_episodes_view. No variables are bound.
 */
public class AdapterDownloadedEpisodesViewBinding extends DownloadEpisodeItemBinding {

  /**
   * Slot index for each child view id. Index 0 is left for the root.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivCancelEpisode, 1);
    sViewsWithIds.put(R.id.ivDeleteEpisode, 2);
    sViewsWithIds.put(R.id.pbEpisodeDownload, 3);
    sViewsWithIds.put(R.id.tvEpisodeInfo, 4);
    sViewsWithIds.put(R.id.ivEpisodePoster, 5);
    sViewsWithIds.put(R.id.tvEpisodeTitle, 6);
    sViewsWithIds.put(R.id.pbEpisodeWatched, 7);
  }

  // views
  private final android.widget.RelativeLayout mRootLayout;

  public AdapterDownloadedEpisodesViewBinding(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root at 0 and one per view id above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private AdapterDownloadedEpisodesViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The argument order and casts must follow these slots, so adding or moving a view means
    // changing both this call and sViewsWithIds.
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ProgressBar) bindings[3]
        , (android.widget.TextView) bindings[4]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.TextView) bindings[6]
        , (android.widget.ProgressBar) bindings[7]
    );
    this.mRootLayout = (android.widget.RelativeLayout) bindings[0];
    // Frees the root's tag, which held the layout marker read by mapBindings.
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // The all-ones initializer of mDirtyFlags has already run once super returns, so this call
    // replaces that value with bit 1.
    invalidateAll();
  }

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
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }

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
