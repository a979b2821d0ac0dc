/*
 * Builds the title details binding from an inflated activity_media_landing tree. The public
 * constructor has mapBindings fill a 29-slot array using sViewsWithIds. The private one casts
 * slots 1 to 28 to the view types MediaLandingBinding expects, keeps slot 0 as the RelativeLayout
 * root, clears its tag and marks everything dirty. With no variables or observed fields, a rebind
 * only resets mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding for activity_media_landing. The layout has no variables, so it holds only views and a dirty flag.
 */
public class MediaLandingBindingImpl extends MediaLandingBinding {

  /**
   * Id-to-slot table consulted by mapBindings. Each index must equal the view's argument position
   * in the private constructor; for example, R.id.flPoster at 10 is cast to FrameLayout and
   * becomes landscapeFourToThree, the tenth view argument.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds;

  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvAdContainer, 1);
    sViewsWithIds.put(R.id.ivAddToFavourites, 2);
    sViewsWithIds.put(R.id.ivBack, 3);
    sViewsWithIds.put(R.id.llContainerMediaLanding, 4);
    sViewsWithIds.put(R.id.tvDirector, 5);
    sViewsWithIds.put(R.id.ivDownload, 6);
    sViewsWithIds.put(R.id.cvFavourite, 7);
    sViewsWithIds.put(R.id.llGenreChips, 8);
    sViewsWithIds.put(R.id.tvHeaderMoreLikeThis, 9);
    sViewsWithIds.put(R.id.flPoster, 10);
    sViewsWithIds.put(R.id.flLargeBannerAd, 11);
    sViewsWithIds.put(R.id.tvDescription, 12);
    sViewsWithIds.put(R.id.tvMediaTitle, 13);
    sViewsWithIds.put(R.id.tvCast, 14);
    sViewsWithIds.put(R.id.tvPlayBtnText, 15);
    sViewsWithIds.put(R.id.tvPlayFirstEpisode, 16);
    sViewsWithIds.put(R.id.llPlayMedia, 17);
    sViewsWithIds.put(R.id.tvPlayTrailer, 18);
    sViewsWithIds.put(R.id.ivPortrait, 19);
    sViewsWithIds.put(R.id.tvPrice, 20);
    sViewsWithIds.put(R.id.flProgressBarHolder, 21);
    sViewsWithIds.put(R.id.ivRemoveFavourites, 22);
    sViewsWithIds.put(R.id.llSeasonsContainer, 23);
    sViewsWithIds.put(R.id.ivShare, 24);
    sViewsWithIds.put(R.id.rvSimilarToThis, 25);
    sViewsWithIds.put(R.id.flSmallBannerAd, 26);
    sViewsWithIds.put(R.id.tvTrailersLabel, 27);
    sViewsWithIds.put(R.id.rvTrailers, 28);
  }

  @NonNull
  private final RelativeLayout mboundView0;

  /** Nonzero while a rebind is pending; the layout has no variables, so one bit is enough. */
  private long mDirtyFlags = -1;

  /**
   * The count 29 is one root slot plus 28 id entries. An index of 29 or more in sViewsWithIds
   * would fall outside the array, so adding an id means raising this count too.
   */
  public MediaLandingBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Slot 0 is the root; slots 1 to 28 are the views found by id.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 29, null, sViewsWithIds));
  }

  /**
   * Each cast throws ClassCastException if the layout's view with that id has a different class. A
   * slot mapBindings did not fill stays null and is passed on as null.
   */
  private MediaLandingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0,
        (TextView) bindings[1],
        (ImageView) bindings[2],
        (ImageView) bindings[3],
        (LinearLayout) bindings[4],
        (TextView) bindings[5],
        (ImageView) bindings[6],
        (CardView) bindings[7],
        (LinearLayout) bindings[8],
        (TextView) bindings[9],
        (FrameLayout) bindings[10],
        (FrameLayout) bindings[11],
        (TextView) bindings[12],
        (TextView) bindings[13],
        (TextView) bindings[14],
        (TextView) bindings[15],
        (TextView) bindings[16],
        (LinearLayout) bindings[17],
        (TextView) bindings[18],
        (ImageView) bindings[19],
        (TextView) bindings[20],
        (FrameLayout) bindings[21],
        (ImageView) bindings[22],
        (LinearLayout) bindings[23],
        (ImageView) bindings[24],
        (RecyclerView) bindings[25],
        (FrameLayout) bindings[26],
        (TextView) bindings[27],
        (RecyclerView) bindings[28]);
    this.mboundView0 = (RelativeLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    // invalidateAll runs last, so the rebind it requests sees a fully built binding with the root
    // tag already set.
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

  /**
   * Clearing the flag is the whole rebind, since the layout has no binding expressions;
   * hasPendingBindings turns false afterwards.
   */
  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }
}
