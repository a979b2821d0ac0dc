/*
 * Holds typed references to the views of the downloaded-episode row and creates them from
 * R.layout.adapter_downloaded_episodes_view. Both inflate overloads and bind go through
 * DataBindingUtil, which returns the concrete binding class for the layout. Callers then read the
 * public final view fields.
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
import android.widget.ProgressBar;
import android.widget.TextView;

import in.priretec.app.R;

/**
 * Views of one downloaded episode: poster, title, a status line, download and watch progress, and cancel and delete buttons.
 */
public abstract class DownloadEpisodeItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView cancelButton;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final TextView infoText;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ProgressBar watchProgress;

  /**
   * The seven views arrive in the alphabetical order of their field names and are stored once.
   * localFieldCount goes unchanged to ViewDataBinding.
   */
  protected DownloadEpisodeItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView cancelButton, ImageView deleteButton, ProgressBar downloadProgress, TextView infoText, ImageView posterImage, TextView titleText, ProgressBar watchProgress) {
    super(bindingComponent, root, localFieldCount);
    this.cancelButton = cancelButton;
    this.deleteButton = deleteButton;
    this.downloadProgress = downloadProgress;
    this.infoText = infoText;
    this.posterImage = posterImage;
    this.titleText = titleText;
    this.watchProgress = watchProgress;
  }

  @NonNull
  public static DownloadEpisodeItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_downloaded_episodes_view, root, attachToRoot);
  }

  @NonNull
  public static DownloadEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false). With no parent, the root takes no layout params from
    // one and is not attached anywhere.
    return DataBindingUtil.inflate(inflater, R.layout.adapter_downloaded_episodes_view, null, false);
  }

  public static DownloadEpisodeItemBinding bind(@NonNull View view) {
    // Binds a view that was already inflated from this layout. The cast fails if the view belongs
    // to a layout with another binding class.
    return (DownloadEpisodeItemBinding) DataBindingUtil.bind(view);
  }
}
