/*
 * Gives the live player screen typed references to its player view, lock controls, external link
 * button and two bottom sheets. Instances come from the inflate overloads, which let
 * DataBindingUtil create the layout's concrete binding, or from bind on an already inflated root.
 * The constructor just stores the views it is handed.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.google.android.exoplayer2.ui.PlayerView;
import in.priretec.app.R;

/**
 * Views of activity_live_player (R.layout.activity_live_player), the live stream player: the player view with its controls, the lock button and icon, the external link button, and the episodes and settings bottom sheets.
 */
public abstract class LivePlayerBinding extends ViewDataBinding {

  public final PlayerView playerView;

  public final FrameLayout lockButton;

  public final ImageView lockIcon;

  public final TextView externalLinkButton;

  public final LinearLayout episodesBottomSheet;

  public final LinearLayout settingsBottomSheet;

  protected LivePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount,
      PlayerView playerView,
      FrameLayout lockButton,
      ImageView lockIcon,
      TextView externalLinkButton,
      LinearLayout episodesBottomSheet,
      LinearLayout settingsBottomSheet) {
    super(_bindingComponent, _root, _localFieldCount);
    this.playerView = playerView;
    this.lockButton = lockButton;
    this.lockIcon = lockIcon;
    this.externalLinkButton = externalLinkButton;
    this.episodesBottomSheet = episodesBottomSheet;
    this.settingsBottomSheet = settingsBottomSheet;
  }

  /**
   * The returned binding's root is the inflated layout; when attachToRoot is false the caller must
   * add getRoot() to a parent itself.
   */
  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_live_player, root, attachToRoot);
  }

  @NonNull
  public static LivePlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_live_player, null, false);
  }

  /**
   * DataBindingUtil.bind returns the binding the view already carries if there is one, and
   * otherwise creates one. The cast throws ClassCastException if the view belongs to a different
   * layout.
   */
  public static LivePlayerBinding bind(@NonNull View view) {
    return (LivePlayerBinding) DataBindingUtil.bind(view);
  }
}
