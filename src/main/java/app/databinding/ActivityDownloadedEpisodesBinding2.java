/*
 * Maps the app bar and the episode list of activity_downloaded_episodes into the fields of
 * ActivityDownloadedEpisodesBinding. The constructor reads both views in one pass, clears the root
 * tag, stores the binding on the root and marks it dirty. Because the layout binds nothing, the
 * later rebind only zeroes mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for activity_downloaded_episodes. No variables are bound.
 */
public class ActivityDownloadedEpisodesBinding2 extends ActivityDownloadedEpisodesBinding {

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.appBar, 1);
    // The list is found by recViewEpisodes and placed at slot 2, which the super call casts to
    // RecyclerView and stores as recyclerView.
    sViewsWithIds.put(R.id.recViewEpisodes, 2);
  }

  // views
  private final android.widget.LinearLayout mRootLayout;

  public ActivityDownloadedEpisodesBinding2(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root at 0 and one per view id above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
  }

  private ActivityDownloadedEpisodesBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (in.priretec.app.plugins.MyAppBar) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[2]
    );
    this.mRootLayout = (android.widget.LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    // Leaves the binding pending until the scheduled rebind runs executeBindings.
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
    // Every variable id is refused.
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
