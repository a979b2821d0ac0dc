/*
 * Declares the views and the two variables of the download_poster_item layout: a
 * DownloadParentPojo and a DownloadsPosterAdapter. Variables are set through the abstract setters,
 * which subclasses implement to store the value and flag it for rebinding. The getters only return
 * the stored fields. Inflation and bind go through DataBindingUtil.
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
import android.widget.TextView;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;
import in.priretec.app.nui2.downloadScreen.adapters.DownloadsPosterAdapter;

import in.priretec.app.R;

/**
 * Views of one downloaded title shown as a poster (download_poster_item), with the title and the adapter as variables.
 */
public abstract class DownloadPosterItemBinding extends ViewDataBinding {

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout itemLayout;

  @NonNull
  public final ImageView playButton;

  @NonNull
  public final ImageView posterImage;

  @NonNull
  public final RelativeLayout posterLayout;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView titleText;

  /**
   * Current pojo variable. While it is null, a binding pass that covers the pojo sets the title
   * text to null.
   */
  @Nullable
  protected DownloadParentPojo mPojo;

  @Nullable
  protected DownloadsPosterAdapter mAdapter;

  protected DownloadPosterItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView deleteButton, LinearLayout itemLayout, ImageView playButton, ImageView posterImage, RelativeLayout posterLayout, ProgressBar progressBar, TextView titleText) {
    super(bindingComponent, root, localFieldCount);
    this.deleteButton = deleteButton;
    this.itemLayout = itemLayout;
    this.playButton = playButton;
    this.posterImage = posterImage;
    this.posterLayout = posterLayout;
    this.progressBar = progressBar;
    this.titleText = titleText;
  }

  /**
   * Implementations store the pojo in mPojo and flag it, so the next binding pass rewrites the
   * title.
   */
  public abstract void setPojo(@Nullable DownloadParentPojo pojo);

  @Nullable
  public DownloadParentPojo getPojo() {
    return mPojo;
  }

  /**
   * Implementations store the adapter in mAdapter, which getAdapter reads back.
   */
  public abstract void setAdapter(@Nullable DownloadsPosterAdapter adapter);

  @Nullable
  public DownloadsPosterAdapter getAdapter() {
    return mAdapter;
  }

  @NonNull
  public static DownloadPosterItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.download_poster_item, root, attachToRoot);
  }

  @NonNull
  public static DownloadPosterItemBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.download_poster_item, null, false);
  }

  /**
   * Returns the binding for a view inflated from download_poster_item. The cast fails for a view
   * of another layout.
   */
  public static DownloadPosterItemBinding bind(@NonNull View view) {
    return (DownloadPosterItemBinding) DataBindingUtil.bind(view);
  }
}
