/*
 * Collects the twenty-eight views of the title details screen as typed fields, so code can fill
 * and toggle them without lookups. The constructor stores each argument in the field of the same
 * name, and the concrete binding must pass them in exactly this order. The inflate overloads and
 * bind route through DataBindingUtil, which picks the concrete class for activity_media_landing.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of activity_media_landing (R.layout.activity_media_landing), the title details screen of MediaLandingActivity: poster, title, description, genres, cast, play, trailer, watch later, share and download buttons, season rows, trailers, more like this and two banner slots.
 */
public abstract class MediaLandingBinding extends ViewDataBinding {

  /** "Advertisement" label over the banner slots. */
  public final TextView adContainerTextView;
  /** Adds the title to watch later. */
  public final ImageView addToFavouritesButton;
  public final ImageView backBtn;
  /** Everything below the poster; shown once the title loads. */
  public final LinearLayout containerMediaLanding;
  public final TextView directorCast;
  public final ImageView downloadButton;
  /** Card around the watch-later buttons; only for signed-in users. */
  public final CardView favBtnBottomContainer;
  /** Genre chips, added in code. */
  public final LinearLayout genreChipsLayout;
  public final TextView headerMoreLikeThis;
  /** Poster frame, sized in code. */
  public final FrameLayout landscapeFourToThree;
  public final FrameLayout largeBannerAdView;
  public final TextView mediaDescription;
  public final TextView mediaTitle;
  public final TextView movieCast;
  public final TextView playBtnText;
  public final TextView playFirstEpisode;
  /** Main play button, holding playBtnText. */
  public final LinearLayout playMediaButton;
  public final TextView playTrailerButton;
  public final ImageView portraitImageview;
  public final TextView priceTextView;
  /** Loading overlay. */
  public final FrameLayout progressBarHolder;
  /** Removes the title from watch later. */
  public final ImageView removeFavouritesButton;
  /** One season row per season, added in code. */
  public final LinearLayout seasonsContainer;
  public final ImageView shareAppButton;
  public final RecyclerView similarToThis;
  public final FrameLayout smallBannerAdView;
  public final TextView trailersLabel;
  public final RecyclerView trailersRecycler;

  /**
   * Takes twenty-eight views after the three base arguments. Every field is final, so each view
   * must be supplied here and cannot be replaced later. Arguments go in alphabetical field order;
   * for example, the eleventh view, largeBannerAdView, sits between landscapeFourToThree and
   * mediaDescription. Many neighbours share a type, such as the seven TextViews from
   * mediaDescription to playTrailerButton, so a misordered argument still compiles and only shows
   * up on screen.
   */
  protected MediaLandingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView adContainerTextView,
      ImageView addToFavouritesButton,
      ImageView backBtn,
      LinearLayout containerMediaLanding,
      TextView directorCast,
      ImageView downloadButton,
      CardView favBtnBottomContainer,
      LinearLayout genreChipsLayout,
      TextView headerMoreLikeThis,
      FrameLayout landscapeFourToThree,
      FrameLayout largeBannerAdView,
      TextView mediaDescription,
      TextView mediaTitle,
      TextView movieCast,
      TextView playBtnText,
      TextView playFirstEpisode,
      LinearLayout playMediaButton,
      TextView playTrailerButton,
      ImageView portraitImageview,
      TextView priceTextView,
      FrameLayout progressBarHolder,
      ImageView removeFavouritesButton,
      LinearLayout seasonsContainer,
      ImageView shareAppButton,
      RecyclerView similarToThis,
      FrameLayout smallBannerAdView,
      TextView trailersLabel,
      RecyclerView trailersRecycler) {
    // Only the three base arguments reach ViewDataBinding; the view fields belong to this class
    // and are filled right after.
    super(_bindingComponent, _root, _localFieldCount);
    this.adContainerTextView = adContainerTextView;
    this.addToFavouritesButton = addToFavouritesButton;
    this.backBtn = backBtn;
    this.containerMediaLanding = containerMediaLanding;
    this.directorCast = directorCast;
    this.downloadButton = downloadButton;
    this.favBtnBottomContainer = favBtnBottomContainer;
    this.genreChipsLayout = genreChipsLayout;
    this.headerMoreLikeThis = headerMoreLikeThis;
    this.landscapeFourToThree = landscapeFourToThree;
    this.largeBannerAdView = largeBannerAdView;
    this.mediaDescription = mediaDescription;
    this.mediaTitle = mediaTitle;
    this.movieCast = movieCast;
    this.playBtnText = playBtnText;
    this.playFirstEpisode = playFirstEpisode;
    this.playMediaButton = playMediaButton;
    this.playTrailerButton = playTrailerButton;
    this.portraitImageview = portraitImageview;
    this.priceTextView = priceTextView;
    this.progressBarHolder = progressBarHolder;
    this.removeFavouritesButton = removeFavouritesButton;
    this.seasonsContainer = seasonsContainer;
    this.shareAppButton = shareAppButton;
    this.similarToThis = similarToThis;
    this.smallBannerAdView = smallBannerAdView;
    this.trailersLabel = trailersLabel;
    this.trailersRecycler = trailersRecycler;
  }

  /**
   * With attachToRoot false, root only supplies layout params and the caller attaches getRoot()
   * itself; with true, the view is added to root before the binding is returned.
   */
  @NonNull
  public static MediaLandingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_media_landing, root, attachToRoot);
  }

  /**
   * Inflates with no parent, so the root's layout params from the XML are not applied until the
   * view is added somewhere.
   */
  @NonNull
  public static MediaLandingBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_media_landing, null, false);
  }

  /**
   * Wraps a view that is already inflated. If it already has a binding, DataBindingUtil returns
   * that same instance, so calling bind twice gives one binding, not two.
   */
  public static MediaLandingBinding bind(@NonNull View view) {
    return (MediaLandingBinding) DataBindingUtil.bind(view);
  }
}
