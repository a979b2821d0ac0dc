/*
 * Exposes five views of the live media screen as public fields, which a subclass fills through the
 * protected constructor. The inflate methods go through DataBindingUtil with
 * R.layout.activity_live_media, and bind wraps a view already inflated from that layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import eightbitlab.com.blurview.BlurView;
import in.priretec.app.R;

/**
 * Views of activity_live_media (R.layout.activity_live_media), the list of live shows: the list, a progress bar, the blurred top bar with its back button, and the empty state.
 */
public abstract class ActivityLiveMediaBinding extends ViewDataBinding {

  /**
   * Filled by ActivityLiveMediaBindingImpl from liveMediaRecyclerView. The other fields come from
   * their own liveMedia ids in the same way.
   */
  public final RecyclerView recyclerView;

  public final ProgressBar progressBar;

  public final BlurView blurView;

  public final ImageView backButton;

  public final TextView emptyView;

  /**
   * The views must arrive in field order. The subclass passes slots 1 to 5 of its mapped array.
   */
  protected ActivityLiveMediaBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView,
      ProgressBar progressBar,
      BlurView blurView,
      ImageView backButton,
      TextView emptyView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.progressBar = progressBar;
    this.blurView = blurView;
    this.backButton = backButton;
    this.emptyView = emptyView;
  }

  /**
   * With attachToRoot false, root only supplies the layout params.
   */
  @NonNull
  public static ActivityLiveMediaBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_live_media, root, attachToRoot);
  }

  @NonNull
  public static ActivityLiveMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_live_media, null, false);
  }

  /**
   * The cast throws ClassCastException when the view was inflated from another layout.
   */
  public static ActivityLiveMediaBinding bind(@NonNull View view) {
    return (ActivityLiveMediaBinding) DataBindingUtil.bind(view);
  }
}
