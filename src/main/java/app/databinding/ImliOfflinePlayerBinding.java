/*
 * Exposes the fifteen views of activity_imli_offline_player and creates bindings for it through
 * DataBindingUtil. Both inflate methods hand the layout id to DataBindingUtil, which picks the
 * generated subclass that fills these fields. bind instead wraps a view that is already inflated.
 * The constructor only stores the views it is given, in the same order as its parameters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

/**
 * Views of the offline audio player: poster, title and description, the seek bar with its times, and play, pause, rewind, forward and speed controls.
 */
public abstract class ImliOfflinePlayerBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final LinearLayout controlsLayout;

  @NonNull
  public final TextView currentTimeText;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final ImageView forwardButton;

  @NonNull
  public final ImageView pauseButton;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final RoundedImageView posterImage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ImageView rewindButton;

  @NonNull
  public final SeekBar seekBar;

  @NonNull
  public final RelativeLayout speedButton;

  @NonNull
  public final TextView speedText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView totalTimeText;

  /**
   * Parameters run in alphabetical order of the field names, so a subclass must pass views in
   * exactly this sequence; every field is final and set once here.
   */
  protected ImliOfflinePlayerBinding(Object bindingComponent, View root, int localFieldCount, ImageView backButton, LinearLayout controlsLayout, TextView currentTimeText, TextView descriptionText, ImageView forwardButton, ImageView pauseButton, ImageView playButton, RoundedImageView posterImage, ProgressBar progressBar, ImageView rewindButton, SeekBar seekBar, RelativeLayout speedButton, TextView speedText, TextView titleText, TextView totalTimeText) {
    super(bindingComponent, root, localFieldCount);
    this.backButton = backButton;
    this.controlsLayout = controlsLayout;
    this.currentTimeText = currentTimeText;
    this.descriptionText = descriptionText;
    this.forwardButton = forwardButton;
    this.pauseButton = pauseButton;
    this.playButton = playButton;
    this.posterImage = posterImage;
    this.progressBar = progressBar;
    this.rewindButton = rewindButton;
    this.seekBar = seekBar;
    this.speedButton = speedButton;
    this.speedText = speedText;
    this.titleText = titleText;
    this.totalTimeText = totalTimeText;
  }

  @NonNull
  public static ImliOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_imli_offline_player, root, attachToRoot);
  }

  @NonNull
  public static ImliOfflinePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and attachToRoot false, the root comes back detached and its layout_
    // attributes are not turned into layout params.
    return DataBindingUtil.inflate(inflater, R.layout.activity_imli_offline_player, null, false);
  }

  public static ImliOfflinePlayerBinding bind(@NonNull View view) {
    // DataBindingUtil.bind returns the binding already stored on the view if there is one,
    // otherwise builds one from the view's layout tag; the cast fails if the view came from
    // another layout.
    return (ImliOfflinePlayerBinding) DataBindingUtil.bind(view);
  }
}
