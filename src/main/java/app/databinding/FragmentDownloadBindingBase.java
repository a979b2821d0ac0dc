/*
 * Declares the downloads screen's typed view fields and the static ways to obtain a binding for
 * R.layout.fragment_download. The protected constructor is the only place the final fields are
 * set, from views a subclass has already looked up; this class does no lookup itself. inflate goes
 * through DataBindingUtil, which picks the concrete binding class for the layout, while bind
 * attaches to a view that is already inflated.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import in.priretec.app.R;

/**
 * Views of the Downloads tab (fragment_download): the list of downloaded titles, its empty view, the banner ad slot and the mini view of the running download.
 */
public abstract class FragmentDownloadBindingBase extends ViewDataBinding {

  @NonNull
  public final LinearLayout adContainer;

  @NonNull
  public final LinearProgressIndicator downloadProgress;

  @NonNull
  public final TextView downloadTitle;

  @NonNull
  public final RecyclerView downloadsRecyclerView;

  @NonNull
  public final LinearLayout emptyView;

  @NonNull
  public final LinearLayout miniDownloadLayout;

  @NonNull
  public final RelativeLayout miniDownloadView;

  @NonNull
  public final ImageView pauseResumeButton;

  @NonNull
  public final TextView queueCountText;

  /**
   * localFieldCount sizes the library's table of observed fields; FragmentDownloadBinding passes
   * 0.
   */
  protected FragmentDownloadBindingBase(Object bindingComponent, View root, int localFieldCount, LinearLayout adContainer, LinearProgressIndicator downloadProgress, TextView downloadTitle, RecyclerView downloadsRecyclerView, LinearLayout emptyView, LinearLayout miniDownloadLayout, RelativeLayout miniDownloadView, ImageView pauseResumeButton, TextView queueCountText) {
    super(bindingComponent, root, localFieldCount);
    this.adContainer = adContainer;
    this.downloadProgress = downloadProgress;
    this.downloadTitle = downloadTitle;
    this.downloadsRecyclerView = downloadsRecyclerView;
    this.emptyView = emptyView;
    this.miniDownloadLayout = miniDownloadLayout;
    this.miniDownloadView = miniDownloadView;
    this.pauseResumeButton = pauseResumeButton;
    this.queueCountText = queueCountText;
  }

  @NonNull
  public static FragmentDownloadBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil.inflate is generic, so its result is cast to this type on return and a
    // binding of another class would throw ClassCastException.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_download, root, attachToRoot);
  }

  @NonNull
  public static FragmentDownloadBindingBase inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no parent layout params and is not attached; the caller
    // adds it.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_download, null, false);
  }

  public static FragmentDownloadBindingBase bind(@NonNull View view) {
    // Returns the binding already stored on view if there is one, otherwise builds one from the
    // view's layout tag.
    return (FragmentDownloadBindingBase) DataBindingUtil.bind(view);
  }
}
