/*
 * Exposes the player screen's twelve views: a PlayerView, a PlayerControlView, a MediaControlView,
 * three ImageViews, a CardView, a LinearLayout with two texts, a settings bottom sheet and a
 * RelativeLayout container. PlayerScreenBindingImpl supplies these views from the inflated layout
 * through the protected constructor. Callers then use the final fields directly, with no lookups
 * by id.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import in.priretec.app.nui2.playerScreen.MediaControlView;

public abstract class PlayerScreenBinding2 extends ViewDataBinding {

    /**
     * This field is typed as a plain View, so callers that need the bottom sheet's own methods
     * must cast it first.
     */
    public final View bottomSheetPlayerSettings;
    public final CardView cardSpeedContainer;
    public final PlayerControlView controller;
    public final ImageView ivBackward;
    public final ImageView ivFloatingButton;
    public final ImageView ivForward;
    public final LinearLayout llCensorRatingContainer;
    public final PlayerView playerView;
    public final MediaControlView mediaController;
    public final RelativeLayout rlMainContainer;
    public final TextView tvCensorRating;
    public final TextView tvCensorTags;

    protected PlayerScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            View bottomSheetPlayerSettings, CardView cardSpeedContainer,
            PlayerControlView controller, ImageView ivBackward, ImageView ivFloatingButton,
            ImageView ivForward, LinearLayout llCensorRatingContainer, PlayerView playerView,
            MediaControlView mediaController, RelativeLayout rlMainContainer,
            TextView tvCensorRating, TextView tvCensorTags) {
        // ivBackward, ivFloatingButton and ivForward are all ImageView, and tvCensorRating and
        // tvCensorTags are both TextView. Only the argument order keeps each of these fields on
        // its own view, because a swap would still compile.
        super(_bindingComponent, _root, _localFieldCount);




        this.bottomSheetPlayerSettings = bottomSheetPlayerSettings;
        this.cardSpeedContainer = cardSpeedContainer;
        this.controller = controller;
        this.ivBackward = ivBackward;
        this.ivFloatingButton = ivFloatingButton;
        this.ivForward = ivForward;
        this.llCensorRatingContainer = llCensorRatingContainer;
        this.playerView = playerView;
        this.mediaController = mediaController;
        this.rlMainContainer = rlMainContainer;
        this.tvCensorRating = tvCensorRating;
        this.tvCensorTags = tvCensorTags;
    }

}
