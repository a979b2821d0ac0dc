/*
 * Binds a vertical list of reels, each with a video player, poster, like and view counts, and
 * watchlist, details and display buttons, and sends taps back to the host through
 * ReelActionListener. onBindViewHolder fills each row and stores its binding under the adapter
 * position, so the position-based methods (attachPlayer, releasePlayer, show/hide of info and
 * poster) can reach the row later. Like state and counts change on the reel objects themselves and
 * are redrawn on the spot. Watchlist state is not kept locally: each bind or watchlist tap asks
 * the server whether the title is listed, then redraws the icon or toggles through the listener.
 */
package app.reels;

import android.animation.Animator;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ExoPlayer;

import app.analytics.AnalyticsEvents;

import api.RequestManager;

import imaging.ImageLoader;

import app.databinding.ReelItemBinding;

import gestures.DoubleClickCallback;
import gestures.DoubleClickListener;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.R;
import in.priretec.app.nui2.ullu.homeScreen.pojos.Posters;
import in.priretec.app.nui2.reelsScreen.ExtendedTimeBar;
import in.priretec.app.nui2.reelsScreen.pojos.ReelsResponse;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

public class ReelsAdapter extends RecyclerView.Adapter<ReelsAdapter.ReelViewHolder> {

    private android.content.Context context;
    private List<ReelsResponse> reels;
    private ReelActionListener listener;
    /**
     * Maps adapter position to the binding most recently bound there; entries are only added or
     * overwritten in onBindViewHolder, never removed.
     */
    private final HashMap<Integer, ReelItemBinding> bindingsByPosition;

    public ReelsAdapter(Context context, List<ReelsResponse> reels, ReelActionListener listener) {
        super();
        this.context = context;
        this.reels = reels;
        this.listener = listener;
        this.bindingsByPosition=new HashMap<>();


    }


    /**
     * Callbacks to the host screen. The adapter only reports taps and state changes; network work
     * for watchlist changes and likes, and navigation for details, are left to the implementation.
     */
    public interface ReelActionListener {

        void onRootClick();

        /**
         * Called as (true, true) when the server says the title is absent, (false, true) when
         * present, and (false, false) when the reel has no title slug so no server check was
         * possible.
         */
        void onWatchlistAction(ReelsResponse reel, boolean addNotRemove, boolean doApiCall);

        void onDetails(ReelsResponse reel);

        void onDisplay(ReelsResponse reel);

        void onLikeChanged(ReelsResponse reel, boolean liked);

    }

    @NonNull
    @Override
    public ReelsAdapter.ReelViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReelItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.adapter_reels_item_view,
                parent,
                false
        );
        return new ReelViewHolder(binding);
    }

    public class ReelViewHolder extends RecyclerView.ViewHolder {
        ReelItemBinding binding;

        public ReelViewHolder(ReelItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }


    @Override
    public int getItemCount() {
        return reels.size();
    }

    /**
     * Puts the given player on the row bound at this position, if that row is still stored.
     */
    public void attachPlayer(int position, ExoPlayer player) {
        // The position is checked against the item count. A position with no stored
        // binding yields null and is skipped.
        if (position < 0 || position >= getItemCount()) return;
        ReelItemBinding binding = bindingsByPosition.get(position);
        if (binding != null) {
            // Clearing first makes the view reattach even when the same player instance is passed
            // again, since PlayerView ignores setting the player it already holds.
            binding.playerView.setPlayer(null);
            binding.playerView.setPlayer(player);
        }
    }

    /**
     * Asks the server whether the reel's title is in the user's watchlist. With checkOnly it only
     * redraws the icon; otherwise it flips the state through the listener and shows the opposite
     * icon. Does nothing when logged out; request errors are dropped silently.
     */
    public void updateWatchlistIcon(ReelsResponse reel, ImageView watchListIconIv, boolean checkOnly) {
        if (!AppUtils.isLoggedIn(context)) {
            return;
        }

        try {

            // Tagging the icon with the reel lets the response tell whether the view still shows
            // this reel or has been rebound to another one while the request was in flight.
            watchListIconIv.setTag(reel);
            // The URL is built from the title slug, so callers check first that it is non-null and
            // non-empty.
            String url = String.format(ApiConstants.searchWatchListUrl, reel.getMediaSummary().getTitleYearSlug());

            JsonObjectRequest jsonObjReq = new JsonObjectRequest(Request.Method.GET,
                    url,
                    null, new Response.Listener<JSONObject>()

            {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        JSONObject jsonResponse = new JSONObject(response.toString());
                        boolean statusOfMovie = (Boolean) jsonResponse.get("mediaPresent");
                        // Identity comparison: a recycled view rebound to a different reel carries
                        // a different tag, so its icon is left alone.
                        boolean stillShown = watchListIconIv.getTag() == reel;

                        if (checkOnly) {
                            if (!stillShown) return;
                            try {
                                if (statusOfMovie) {

                                    watchListIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_remove));

                                } else {
                                    watchListIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_add));
                                }
                            } catch (Exception e) {
                            }

                        } else {
                            try {


                                // Toggle: a listed title is removed and shows the add icon, an
                                // unlisted one is added and shows the remove icon. The listener is
                                // called even when the view was recycled; only the icon update is
                                // skipped.
                                if (statusOfMovie) {

                                    listener.onWatchlistAction(reel, false, true);
                                    if (stillShown) watchListIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_add));
                                } else {
                                    listener.onWatchlistAction(reel, true, true);
                                    if (stillShown) watchListIconIv.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_remove));
                                }
                            } catch (Exception e) {
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }


            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            })

            {

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    // The bearer token header is sent only when a stored token with an access
                    // token exists; otherwise the request goes out without authorization.
                    Map<String, String> params = new HashMap<String, String>();
                    if (OauthTokenStore.getToken(context) != null
                            && OauthTokenStore.getToken(context).getAccessToken() != null) {
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(context).getAccessToken());
                    }
                    return params;
                }
            };
            AppUtils.setRequestTimeout(jsonObjReq);
            // The request is queued under a fixed tag together with the shared timeout setting;
            // the response arrives later on the callbacks above.
            RequestManager.getInstance(context).addToRequestQueue(jsonObjReq, "Check Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Hides the info overlay of the row stored at this position; out-of-range positions and
     * positions with no stored binding are ignored, as in the other position-based methods.
     */
    public void hideInfo(int position) {
        if (position < 0 || position >= getItemCount()) return;
        ReelItemBinding binding = bindingsByPosition.get(position);
        if (binding != null) {
            binding.infoView.setVisibility(View.GONE);
        }
    }

    public void hidePoster(int position) {
        if (position < 0 || position >= getItemCount()) return;
        ReelItemBinding binding = bindingsByPosition.get(position);
        if (binding != null) {
            binding.posterView.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ReelViewHolder holder, int position) {
        ReelsResponse reel = reels.get(position);
        // Recording the binding here is what lets the position-based methods find this row.
        bindingsByPosition.put(position, holder.binding);

        try {
            // A negative show timeout keeps the controller on screen instead of auto-hiding, and
            // touches do not hide it, so the progress bar stays visible.
            holder.binding.playerView.showController();
            holder.binding.playerView.setControllerShowTimeoutMs(-1);
            holder.binding.playerView.setControllerHideOnTouch(false);

            // The cast assumes the layout's progress view is an ExtendedTimeBar; if the cast or
            // lookup fails, the exception is swallowed and the row binds without this setup.
            ExtendedTimeBar timeBar = (ExtendedTimeBar) holder.binding.playerView.findViewById(R.id.exo_progress);
            timeBar.hideScrubber(0L);

        } catch (Exception ignore) {
        }


        try {
            if (AppUtils.isLoggedIn(context)) {
                holder.binding.likeContainer.setVisibility(View.VISIBLE);
            } else {
                holder.binding.likeContainer.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // Each branch sets every button it cares about, because a recycled holder may still carry
        // visibility from a reel of another display type.
        holder.binding.displayButton.setVisibility(View.VISIBLE);
        // EXTERNAL_URL reels show only the display button, labelled to open a link; ONLY_REEL
        // hides the display and watchlist buttons; any other type shows title, watchlist and
        // details, with watchlist limited to logged-in users.
        if (reel.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
            holder.binding.movieTitleGroup.setVisibility(View.GONE);
            holder.binding.watchlistButton.setVisibility(View.GONE);
            holder.binding.detailsButton.setVisibility(View.GONE);

            try {
                holder.binding.actionLabel.setText("Visit");
                holder.binding.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_open));
            } catch (Exception ignored) {
            }
        } else if (reel.getDisplayType().equalsIgnoreCase("ONLY_REEL")) {
            holder.binding.displayButton.setVisibility(View.GONE);
            holder.binding.watchlistButton.setVisibility(View.GONE);
        } else {
            holder.binding.movieTitleGroup.setVisibility(View.VISIBLE);
            holder.binding.watchlistButton.setVisibility(View.VISIBLE);
            holder.binding.detailsButton.setVisibility(View.VISIBLE);

            if (AppUtils.isLoggedIn(context)) {
                holder.binding.watchlistButton.setVisibility(View.VISIBLE);
            } else {
                holder.binding.watchlistButton.setVisibility(View.GONE);
            }

            try {
                holder.binding.actionLabel.setText("Movie");
                holder.binding.actionIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_media));
            } catch (Exception ignored) {
            }
        }

        try {
            ImageLoader.with(context)
                    .load(AppUtils.getPosterUrl(reel.getPosters(), "PORTRAIT"))
                    .into(holder.binding.posterView);
        } catch (Exception ignored) {
        }


        try {
            // Reset to hidden first so a recycled row does not keep the title image of its
            // previous reel; it is shown again only if a poster with MOVIE_TITLE orientation
            // exists.
            holder.binding.titlePosterView.setVisibility(View.GONE);
            if (reel.getPosters() != null && reel.getPosters().size() > 0) {
                for (Posters posters : reel.getPosters()) {
                    if (posters.getImageOrientation() != null && posters.getImageOrientation().equalsIgnoreCase("MOVIE_TITLE")) {
                        ImageLoader.with(context)
                                .load(AppUtils.getPosterUrl(reel.getPosters(), "MOVIE_TITLE"))
                                .into(holder.binding.titlePosterView);
                        holder.binding.titlePosterView.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception ignored) {
        }

        setViewCount(reel, holder.binding.viewCountText);

        setLikeCount(reel, holder.binding.likeCountText);

        holder.binding.playerView.setResizeMode(4);

        // Assumes getUserStat() is non-null; this read is outside any try block.
        boolean liked = reel.getUserStat().isLike();

        try {
            if (liked) {
                ViewCompat.setBackgroundTintList(holder.binding.likeContainer, ColorStateList.valueOf(Color.parseColor("#FF4C4B")));
                holder.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_liked));
            } else {
                ViewCompat.setBackgroundTintList(holder.binding.likeContainer, ColorStateList.valueOf(Color.parseColor("#80000000")));
                holder.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_unliked));
            }
        } catch (Exception ignored) {
        }

        try {
            // The watchlist state is fetched only when a title slug exists; without one the
            // watchlist button is hidden, overriding the branch above.
            if (reel.getMediaSummary() != null && reel.getMediaSummary().getTitleYearSlug() != null && !reel.getMediaSummary().getTitleYearSlug().equalsIgnoreCase("")) {
                updateWatchlistIcon(reel, holder.binding.watchlistIcon, true);
            } else {
                holder.binding.watchlistButton.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

        // Listeners capture this bind's reel and holder; rebinding replaces them, so a tap always
        // acts on the reel currently shown.
        holder.binding.watchlistButton.setOnClickListener(view -> onTitleClick(reel, holder, view));

        holder.binding.displayButton.setOnClickListener(view -> onDisplayClick(reel, view));

        holder.binding.detailsButton.setOnClickListener(view -> onDetailsClick(reel, view));

        holder.binding.likeContainer.setOnClickListener(view -> onLikeClick(holder, reel, view));


        try {
            // Old listeners are cleared first so repeated binds of the same holder do not stack
            // listeners on the animation.
            holder.binding.likeAnimation.removeAllAnimatorListeners();
            holder.binding.likeAnimation.addAnimatorListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) { /* no-op */ }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Hides the heart animation once it finishes or is cancelled, so it appears
                    // only while playing.
                    holder.binding.likeAnimation.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    holder.binding.likeAnimation.setVisibility(View.GONE);
                }

                @Override
                public void onAnimationRepeat(Animator animation) { /* no-op */ }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Double tap on the player likes the reel, single tap goes to the listener
        holder.binding.playerView.findViewById(R.id.rlContainer).setOnClickListener(new DoubleClickListener(new DoubleClickCallback() {

            @Override
            public void onDoubleClick(View v) {
                // Passing true means a double tap can only like: on an already liked reel it
                // replays the animation without unliking.
                toggleLike(holder, reel, true);
            }

            @Override
            public void onSingleClick(View v) {
                listener.onRootClick();
            }

        }));


    }

    /**
     * Toggles or reasserts the like on a reel. likeClick is true for a double tap on the player,
     * false for the like button. Example: a liked reel with 5 likes tapped on the button becomes
     * unliked with 4; a double tap on it leaves 5 and just replays the animation.
     */
    private void toggleLike(@NonNull ReelsAdapter.ReelViewHolder holder, ReelsResponse reel, boolean likeClick) {
        if (reel.getUserStat().isLike()) {
            if (likeClick) {
                try {
                    holder.binding.likeAnimation.setVisibility(View.VISIBLE);
                    holder.binding.likeAnimation.playAnimation();
                    // The listener hears liked=true again here even though nothing changed
                    // locally.
                    listener.onLikeChanged(reel, true);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            reel.getUserStat().setLike(false);
            listener.onLikeChanged(reel, false);
            ViewCompat.setBackgroundTintList(holder.binding.likeContainer, ColorStateList.valueOf(Color.parseColor("#80000000")));
            holder.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_unliked));
            try {
                // The decrement only runs when the count is positive, so the shown count never
                // drops below zero.
                if (reel.getMeta().getLikeCounts().getCount() > 0) {
                    reel.getMeta().getLikeCounts().setCount(reel.getMeta().getLikeCounts().getCount() - 1);
                    setLikeCount(reel, holder.binding.likeCountText);
                }
            } catch (Exception ignored) {
            }
        } else {
            reel.getUserStat().setLike(true);
            listener.onLikeChanged(reel, true);
            ViewCompat.setBackgroundTintList(holder.binding.likeContainer, ColorStateList.valueOf(Color.parseColor("#FF4C4B")));
            holder.binding.likeIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.reel_liked));
            try {
                // A null count throws during unboxing and is swallowed, leaving the text
                // unchanged; the like state and icon are already updated by then.
                reel.getMeta().getLikeCounts().setCount(reel.getMeta().getLikeCounts().getCount() + 1);
                setLikeCount(reel, holder.binding.likeCountText);
            } catch (Exception ignored) {
            }
            try {
                holder.binding.likeAnimation.setVisibility(View.VISIBLE);
                holder.binding.likeAnimation.playAnimation();
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }
    }


    /**
     * Detaches the player from the row at this position so another row can take it via
     * attachPlayer.
     */
    public void releasePlayer(int position) {
        if (position < 0 || position >= getItemCount()) return;
        ReelItemBinding binding = bindingsByPosition.get(position);
        if (binding != null) {
            binding.playerView.setPlayer(null);
        }
    }

    public void showInfo(int position) {
        if (position < 0 || position >= getItemCount()) return;
        ReelItemBinding binding = bindingsByPosition.get(position);
        if (binding != null) {
            binding.infoView.setVisibility(View.VISIBLE);
        }
    }

    public void showPoster(int position) {
        if (position < 0 || position >= getItemCount()) return;
        ReelItemBinding binding = bindingsByPosition
                .get(position);
        if (binding != null) {
            binding.posterView.setVisibility(View.VISIBLE);
        }
    }


    /**
     * With a title slug the watchlist is toggled after a server check; without one the host is
     * told to handle the tap without an API call.
     */
    private void onTitleClick(ReelsResponse reel, @NonNull ReelsAdapter.ReelViewHolder holder, View v) {
        try {
            if (reel.getMediaSummary() != null && reel.getMediaSummary().getTitleYearSlug() != null && !reel.getMediaSummary().getTitleYearSlug().equalsIgnoreCase("")) {
                updateWatchlistIcon(reel, holder.binding.watchlistIcon, false);
            } else {
                listener.onWatchlistAction(reel, false, false);
            }
        } catch (Exception e) {
        }
    }


    /**
     * EXTERNAL_URL reels open their display link as a VIEW intent and log an analytics event; any
     * other type is handed to the host. An empty or null link opens nothing but the event is still
     * sent.
     */
    private void onDisplayClick(ReelsResponse reel, View view) {
        if (reel.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
            try {
                if (reel.getDisplayLink() != null && !reel.getDisplayLink().equalsIgnoreCase("")) {
                    Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(reel.getDisplayLink()));
                    context.startActivity(intent);
                }
            } catch (Exception ignored) {
            }

            try {
                AnalyticsEvents.newBuilder(context)
                        .contentSelect("Reels Click", null,
                                reel.getTitleYearSlug(), "URL", reel.getDisplayLink(), "Reelora", reel.getTitle())
                        .build()
                        .sendEvent();
            } catch (Exception e) {
            }

        } else {
            listener.onDisplay(reel);
        }
    }

    private void onDetailsClick(ReelsResponse reel, View view) {
        try {
            listener.onDetails(reel);
        } catch (Exception ignored) {
        }
    }

    private void onLikeClick(@NonNull ReelsAdapter.ReelViewHolder holder, ReelsResponse reel, View view) {
        toggleLike(holder, reel, false);
    }

    /**
     * Whole thousands are shown with a k suffix using integer division: 999 shows "999", 1000 and
     * 1999 both show "1k", 25340 shows "25k". Missing meta, missing counts or any exception shows
     * "0".
     */
    private void setLikeCount(ReelsResponse reel, TextView tv) {
        try {

            if (reel.getMeta() != null && reel.getMeta().getLikeCounts() != null && reel.getMeta().getLikeCounts().getCount() != null) {
                int likeCount = reel.getMeta().getLikeCounts().getCount();
                if (likeCount < 1000) {
                    tv.setText("" + likeCount);
                } else {
                    tv.setText("" + likeCount / 1000 + "k");
                }
            } else {
                tv.setText("0");
            }
        } catch (Exception ignored) {
            tv.setText("0");
        }
    }

    /**
     * Same formatting rules as setLikeCount, applied to the view count.
     */
    private void setViewCount(ReelsResponse reel, TextView tv) {
        try {

            if (reel.getMeta() != null && reel.getMeta().getViewCounts() != null && reel.getMeta().getViewCounts().getCount() != null) {
                int views = reel.getMeta().getViewCounts().getCount();
                if (views < 1000) {
                    tv.setText("" + views);
                } else {
                    tv.setText("" + views / 1000 + "k");
                }
            } else {
                tv.setText("0");
            }
        } catch (Exception ignored) {
            tv.setText("0");
        }
    }


}
