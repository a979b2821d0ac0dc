/*
 * Exposes 24 views of activity_ullu_media_landing as public final fields and offers inflate and
 * bind entry points. A concrete subclass locates the views and passes them to the protected
 * constructor, which only stores each argument in its field. The fields let code reach each view
 * without a lookup by id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.chip.ChipGroup;
import in.priretec.app.R;

/**
 * Views of activity_ullu_media_landing, a partner title's page: poster header, title, ratings and genres, the play, watch, trailer, download and share actions, the seasons with their episodes, trailers and extras, more like this, and a loading view.
 */
public abstract class ActivityUlluMediaLandingBinding extends ViewDataBinding {

  @NonNull
  public final TextView ageRatingText;

  /**
   * Typed as plain View, like several other controls here. Setting text or images on it needs a
   * cast to its real class.
   */
  @NonNull
  public final View watchButton;

  @NonNull
  public final View downloadButton;

  /**
   * Declared as LinearLayout, so children can be added or removed with the ViewGroup methods
   * without a cast.
   */
  @NonNull
  public final LinearLayout seasonsContainer;

  @NonNull
  public final RecyclerView trailersList;

  @NonNull
  public final View loadingView;

  @NonNull
  public final ChipGroup genreChipGroup;

  @NonNull
  public final View trailersHeader;

  @NonNull
  public final View shareButton;

  @NonNull
  public final View backButton;

  @NonNull
  public final View playButton;

  @NonNull
  public final View trailerButton;

  @NonNull
  public final View inactiveActionButton;

  @NonNull
  public final View inactiveActionIcon;

  @NonNull
  public final View headerLayout;

  /**
   * A second RecyclerView besides trailersList. Each needs its own adapter and layout manager
   * before it shows items.
   */
  @NonNull
  public final RecyclerView moreLikeThisList;

  @NonNull
  public final TextView playButtonText;

  @NonNull
  public final TextView ratingTagsText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView directorText;

  @NonNull
  public final TextView castText;

  @NonNull
  public final View extraInfoLayout;

  /**
   * Arguments are positional, and many share the type View or TextView. A subclass that swaps two
   * of them still compiles but fills the wrong fields, so the subclass's call must follow this
   * order exactly.
   */
  protected ActivityUlluMediaLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ageRatingText,
      View watchButton,
      View downloadButton,
      LinearLayout seasonsContainer,
      RecyclerView trailersList,
      View loadingView,
      ChipGroup genreChipGroup,
      View trailersHeader,
      View shareButton,
      View backButton,
      View playButton,
      View trailerButton,
      View inactiveActionButton,
      View inactiveActionIcon,
      View headerLayout,
      RecyclerView moreLikeThisList,
      TextView playButtonText,
      TextView ratingTagsText,
      TextView titleText,
      TextView descriptionText,
      ImageView posterImage,
      TextView directorText,
      TextView castText,
      View extraInfoLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageRatingText = ageRatingText;
    this.watchButton = watchButton;
    this.downloadButton = downloadButton;
    this.seasonsContainer = seasonsContainer;
    this.trailersList = trailersList;
    this.loadingView = loadingView;
    this.genreChipGroup = genreChipGroup;
    this.trailersHeader = trailersHeader;
    this.shareButton = shareButton;
    this.backButton = backButton;
    this.playButton = playButton;
    this.trailerButton = trailerButton;
    this.inactiveActionButton = inactiveActionButton;
    this.inactiveActionIcon = inactiveActionIcon;
    this.headerLayout = headerLayout;
    this.moreLikeThisList = moreLikeThisList;
    this.playButtonText = playButtonText;
    this.ratingTagsText = ratingTagsText;
    this.titleText = titleText;
    this.descriptionText = descriptionText;
    this.posterImage = posterImage;
    this.directorText = directorText;
    this.castText = castText;
    this.extraInfoLayout = extraInfoLayout;
  }

  @NonNull
  public static ActivityUlluMediaLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true, the inflated root is added to root. With false, root only lends its
    // layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_ullu_media_landing, root, attachToRoot);
  }

  @NonNull
  public static ActivityUlluMediaLandingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the caller must add getRoot() to a window or container itself.
    return DataBindingUtil.inflate(inflater, R.layout.activity_ullu_media_landing, null, false);
  }

  public static ActivityUlluMediaLandingBinding bind(@NonNull View view) {
    // Returns the binding for a view already inflated from this layout. The cast throws
    // ClassCastException if the view's binding is of another class.
    return (ActivityUlluMediaLandingBinding) DataBindingUtil.bind(view);
  }
}
