/*
 * Connects the download_poster_item views to the poster binding and keeps a bit mask of what needs
 * rebinding, with bit 0x1 for the pojo and 0x2 for the adapter. The constructor maps the views by
 * id and then invalidates everything. Setters OR their bit into mDirtyFlags. executeBindings takes
 * and clears the mask under the lock, then writes the pojo's title when bit 0x1 is set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.nui2.downloadScreen.adapters.DownloadsPosterAdapter;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;

import in.priretec.app.R;

/**
 * Binding for download_poster_item. executeBindings writes the title of the pojo variable.
 */
public class DownloadPosterItemBindingImpl extends DownloadPosterItemBinding {

  /**
   * Maps each view id to its slot in the bindings array. These slot numbers must match the casts
   * in the private constructor, or a view lands in the wrong field or fails its cast.
   */
  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.ivPosterDelete, 1);
    sViewsWithIds.put(R.id.llPosterItem, 2);
    sViewsWithIds.put(R.id.ivPosterPlay, 3);
    sViewsWithIds.put(R.id.imgPoster, 4);
    sViewsWithIds.put(R.id.rlPosterContainer, 5);
    sViewsWithIds.put(R.id.progressBar, 6);
    sViewsWithIds.put(R.id.tvPosterTitle, 7);
  }

  // views
  private final android.widget.LinearLayout mRootLayout;

  public DownloadPosterItemBindingImpl(DataBindingComponent bindingComponent, View root) {
    // 8 slots: the root at 0 and one per view id above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
  }

  private DownloadPosterItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.LinearLayout) bindings[2]
        , (android.widget.ImageView) bindings[3]
        , (android.widget.ImageView) bindings[4]
        , (android.widget.RelativeLayout) bindings[5]
        , (android.widget.ProgressBar) bindings[6]
        , (android.widget.TextView) bindings[7]
    );
    this.mRootLayout = (android.widget.LinearLayout) bindings[0];
    this.mRootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      // Sets the low three bits, including the pojo bit 0x1, so the next pass rewrites the title
      // even if no setter has run.
      mDirtyFlags = 0x7L;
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
    // No BR ids are generated here; variables are set through their setters.
    return false;
  }

  public void setPojo(DownloadParentPojo pojo) {
    this.mPojo = pojo;
    synchronized (this) {
      mDirtyFlags |= 0x1L;
    }
    requestRebind();
  }

  /**
   * Only flags bit 0x2. executeBindings tests no adapter bit, so setting the adapter changes no
   * view here.
   */
  public void setAdapter(DownloadsPosterAdapter adapter) {
    this.mAdapter = adapter;
    synchronized (this) {
      mDirtyFlags |= 0x2L;
    }
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
    // Copying and zeroing the mask under the lock means a setter that runs during this pass leaves
    // its bit for the next pass. Example: after invalidateAll the mask is 0x7, and 0x7 & 0x1 is
    // nonzero, so the title is set. After setAdapter alone the mask is 0x2, and the title is left
    // as it was.
    long dirtyFlags;
    synchronized (this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    // The layout binds the title to pojo.parentMediaTitle; nothing else reads a variable.
    if ((dirtyFlags & 0x1L) != 0) {
      DownloadParentPojo pojo = mPojo;
      titleText.setText(pojo != null ? pojo.getParentMediaTitle() : null);
    }
  }

  // dirty flag
  private long mDirtyFlags = 0xffffffffffffffffL;
}
