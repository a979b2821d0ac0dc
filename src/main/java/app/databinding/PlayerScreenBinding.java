/*
 * Binds a layout of 32 id-mapped views, among them buttons, a SeekBar, a ProgressBar and a
 * RecyclerView, under a RelativeLayout root. The public constructor has mapBindings fill a 33-slot
 * array using the static id table. The private constructor casts the slots, hands them to the
 * parent in its parameter order and keeps slot 0 as the root, after which the flag is set by
 * invalidateAll(), cleared by executeBindings() and reported by hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

/**
 * Concrete player screen binding. It binds no variables: onFieldChange() rejects every change and executeBindings() only
 * clears the pending flag.
 */
public class PlayerScreenBinding extends PlayerControlsBinding{
  /**
   * Slots 1 to 32 index the 33-entry array from mapBindings, leaving index 0 for the root.
   * SparseIntArray.put keeps only the last slot for an id given twice, which would leave the
   * earlier slot empty.
   */
  private static final SparseIntArray playerViewIds = new SparseIntArray();
  static {
    playerViewIds.put(in.priretec.app.R.id.viewPosterBg, 1);
    playerViewIds.put(in.priretec.app.R.id.ivPoster, 2);
    playerViewIds.put(in.priretec.app.R.id.tvTitle, 3);
    playerViewIds.put(in.priretec.app.R.id.tvArtist, 4);
    playerViewIds.put(in.priretec.app.R.id.btnPlayTrailer, 5);
    playerViewIds.put(in.priretec.app.R.id.btnPlayMedia, 6);
    playerViewIds.put(in.priretec.app.R.id.tvCensorRating, 7);
    playerViewIds.put(in.priretec.app.R.id.llRatingTagsContainer, 8);
    playerViewIds.put(in.priretec.app.R.id.llPlayerBar, 9);
    playerViewIds.put(in.priretec.app.R.id.tvCurrentDuration, 10);
    playerViewIds.put(in.priretec.app.R.id.progressBar, 11);
    playerViewIds.put(in.priretec.app.R.id.tvTotalDuration, 12);
    playerViewIds.put(in.priretec.app.R.id.rlSpeedBtn, 13);
    playerViewIds.put(in.priretec.app.R.id.brnSpee, 14);
    playerViewIds.put(in.priretec.app.R.id.tvPlayBackSpeed, 15);
    playerViewIds.put(in.priretec.app.R.id.btnBackward, 16);
    playerViewIds.put(in.priretec.app.R.id.rlPlayPauseBtnContainer, 17);
    playerViewIds.put(in.priretec.app.R.id.btnPause, 18);
    playerViewIds.put(in.priretec.app.R.id.btnPlay, 19);
    playerViewIds.put(in.priretec.app.R.id.buffering, 20);
    playerViewIds.put(in.priretec.app.R.id.btnForward, 21);
    playerViewIds.put(in.priretec.app.R.id.btnDownload, 22);
    playerViewIds.put(in.priretec.app.R.id.tvStoryLine, 23);
    playerViewIds.put(in.priretec.app.R.id.llMoreLikeThisContainer, 24);
    playerViewIds.put(in.priretec.app.R.id.recViewMoreLikeThis, 25);
    playerViewIds.put(in.priretec.app.R.id.appBar, 26);
    playerViewIds.put(in.priretec.app.R.id.ivBackBtn, 27);
    playerViewIds.put(in.priretec.app.R.id.llShareBtnContainer, 28);
    playerViewIds.put(in.priretec.app.R.id.rlFavBtnContainer, 29);
    playerViewIds.put(in.priretec.app.R.id.ivUnLikedBtn, 30);
    playerViewIds.put(in.priretec.app.R.id.ivLikedBtn, 31);
    playerViewIds.put(in.priretec.app.R.id.ivShareBtn, 32);
  }
  private final RelativeLayout playerRoot;

  /**
   * Any nonzero value means work is pending. hasPendingBindings() reports true until executeBindings() sets the flag to 0.
   */
  private long playerPendingFlags = -1L;
  public PlayerScreenBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // 33 is the 32 ids plus the root slot. The count and the table have to grow together.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 33, null, playerViewIds));
  }
  private PlayerScreenBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The order here is the parent's parameter order, not slot order: slot 26 comes first and slot
    // 1 comes last. Each cast must match the view at that slot, or construction throws
    // ClassCastException. An id absent from the layout leaves its slot null, and the cast passes
    // null on.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[26]
        , (android.widget.ImageView) bindings[14]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.ImageView) bindings[22]
        , (android.widget.ImageView) bindings[21]
        , (android.widget.ImageView) bindings[18]
        , (android.widget.ImageView) bindings[19]
        , (com.google.android.material.button.MaterialButton) bindings[6]
        , (com.google.android.material.button.MaterialButton) bindings[5]
        , (android.widget.ProgressBar) bindings[20]
        , (android.widget.ImageView) bindings[27]
        , (android.widget.ImageView) bindings[31]
        , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[2]
        , (android.widget.ImageView) bindings[32]
        , (android.widget.ImageView) bindings[30]
        , (android.widget.LinearLayout) bindings[24]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.LinearLayout) bindings[8]
        , (android.widget.LinearLayout) bindings[28]
        , (android.widget.SeekBar) bindings[11]
        , (androidx.recyclerview.widget.RecyclerView) bindings[25]
        , (android.widget.RelativeLayout) bindings[29]
        , (android.widget.RelativeLayout) bindings[17]
        , (android.widget.RelativeLayout) bindings[13]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[15]
        , (android.widget.TextView) bindings[23]
        , (android.widget.TextView) bindings[3]
        , (android.widget.TextView) bindings[12]
        , (android.view.View) bindings[1]
    );
    // initialize components
    this.playerRoot = (android.widget.RelativeLayout) bindings[0];
    // Clears the root view's plain tag before setRootTag(root) ties this binding to it.
    this.playerRoot.setTag(null);
    setRootTag(root);
    // Runs last, after every field is assigned, so the rebind it requests sees a fully built
    // binding. It also replaces the initial -1 with 1.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    // The flag is read under the same lock that invalidateAll() and executeBindings() use to write
    // it, so the 64-bit value is never seen half-written.
    synchronized (this) {
      if (playerPendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // Written under the lock; requestRebind() is called only after the lock is released.
      playerPendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // No variable ids exist here, so the generic setter reports every id as unhandled.
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The parent is built with 0 local fields, so nothing is observed and no field change triggers
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
      // nothing is bound, only the dirty flags are cleared
      synchronized (this) {
      // After this, hasPendingBindings() returns false until invalidateAll runs again.
      playerPendingFlags = 0;
    }
  }
}
