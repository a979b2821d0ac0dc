/*
 * Plays a preview stream for the content ID passed in the intent. onCreate marks the window
 * secure, reads the optional title and calls init, which posts an allowed-to-watch check and wires
 * the player's control buttons. A successful reply is stored in accessInfo and starts an ExoPlayer
 * HLS stream from its file URL, with signed cookies added to the HTTP headers when the reply says
 * so. When the controls hide, an overlay slides the rating and tags in and out, guarded by the
 * shared flags canShowInfo and isInfoAnimating. On destroy, the watched percentage is sent to
 * analytics before the player is released.
 */
package in.priretec.app.nui2.upcomingPreviewScreen;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.hls.HlsMediaSource;
import com.google.android.exoplayer2.ui.AspectRatioFrameLayout;
import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.UpcomingPreviewBinding;

import app.analytics.AnalyticsEvents;

import toast.ToastUtils;

public class UpcomingPreviewActivity extends AppCompatActivity {
    /**
     * Stays null until an access reply arrives, so code that runs before then sees no player.
     */
    private SimpleExoPlayer player;
    private UpcomingPreviewBinding binding;
    private PlayerControlView playerControls;
    private View playPauseContainer;
    private TextView movieTitleView;
    private ImageView resizeButton;
    private String contentId;
    /**
     * Set only from a successful access reply; showInfoOverlay and reportProgress read it later.
     */
    private ResponseForAllowedToWatch accessInfo;
    private int orientation = Configuration.ORIENTATION_PORTRAIT;
    /**
     * True while the overlay's slide animation runs; it stops a second overlay from starting over
     * the first.
     */
    private boolean isInfoAnimating = false;
    /**
     * Cleared when the overlay is shown and set again each time playback starts playing, so the
     * overlay appears at most once per stretch of playing.
     */
    private boolean canShowInfo = true;

    private String title = "";


    /**
     * The player is created only from a successful response that comes before the screen is
     * destroyed, so player stays null until then. Any request error, or a reply that cannot be
     * parsed or played (no file URL), shows a toast and closes the screen.
     */
    private void checkIsAllowedToWatch(String contentId) {
        try {
            IsAllowedToWatchRequest request = new IsAllowedToWatchRequest();

            // Only the content ID, platform and network type carry values; media ID and language
            // code are sent as empty strings.
            request.setContentId(contentId);
            request.setMediaId("");
            request.setPlatform("ANDROID_PLAY");
            request.setnType(AppUtils.getNetworkType2(this));
            request.setLanguageCode("");


            JsonObjectRequest sendRequest = new JsonObjectRequest(Request.Method.POST,
                    ApiConstants.isAllowedWatchUrl, new JSONObject(request.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ResponseForAllowedToWatch accessInfo = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);

                        // The player is not built if the activity was destroyed while the request
                        // was in flight.
                        if (accessInfo != null && !isDestroyed()) {
                            UpcomingPreviewActivity.this.accessInfo = accessInfo;
                            startPlayback(accessInfo);
                        }

                    } catch (Exception exception) {
                        exception.printStackTrace();
                        ToastUtils.show(UpcomingPreviewActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                        finish();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        ToastUtils.show(UpcomingPreviewActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                        finish();

                    } catch (Exception exception) {

                    }

                }
            }) {
                @Override
                protected VolleyError parseNetworkError(VolleyError error) {
                    return super.parseNetworkError(error);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<String, String>();

                    // The bearer header is added only when a token and its access token both
                    // exist; otherwise the request is sent with no headers.
                    if (OauthTokenStore.getToken(UpcomingPreviewActivity.this) != null && OauthTokenStore.getToken(UpcomingPreviewActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(UpcomingPreviewActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(sendRequest);
            VolleySingleton.getInstance(this).addToRequestQueue(sendRequest, "IS_ALLOWED_TO_WATCH");

        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    //region Setup Controls
    private void setupControls() {

        // All controls are looked up inside the player view's controller layout, so they must
        // exist in that layout or findViewById returns null and setting the listeners throws.
        playerControls = binding.playerView.findViewById(R.id.exo_controller);
        resizeButton = playerControls.findViewById(R.id.exoChangeRatio);
        View backButton = playerControls.findViewById(R.id.exoBackBtn);
        playPauseContainer = playerControls.findViewById(R.id.llPlayPauseContain);
        movieTitleView = playerControls.findViewById(R.id.exoMovieTitle);
        View fastForwardButton = playerControls.findViewById(R.id.exo_ffwd11);
        View rewindButton = playerControls.findViewById(R.id.exo_rew11);

        // Play and pause stay hidden until the player reports it is ready.
        playPauseContainer.setVisibility(View.INVISIBLE);

        backButton.setOnClickListener(v -> onBackClicked(v));
        resizeButton.setOnClickListener(v -> onResizeClicked(v));
        fastForwardButton.setOnClickListener(v -> onFastForwardClicked(v));
        rewindButton.setOnClickListener(v -> onRewindClicked(v));
    }
    //endregion

    //region Init
    private void init() {
        getWindow().setStatusBarColor(ContextCompat.getColor(UpcomingPreviewActivity.this, R.color.black));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.black));

        // The starting orientation is read here and updated in onConfigurationChanged.
        orientation = getResources().getConfiguration().orientation;

        contentId = getIntent().getStringExtra("CONTENT_ID");
        // The access check only queues a request, so setupControls still runs first and
        // playPauseContainer is assigned before startPlayback can use it in a reply.
        checkIsAllowedToWatch(contentId);
        setupControls();
        try {
            movieTitleView.setText(title);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    //endregion

    //region Start Playback
    private void startPlayback(ResponseForAllowedToWatch accessInfo) {
        // A new player is built for each successful reply and bound to the player view before the
        // media source is prepared.
        player = new SimpleExoPlayer.Builder(this).build();
        binding.playerView.setPlayer(player);

        DefaultHttpDataSourceFactory dataSourceFactory =
                new DefaultHttpDataSourceFactory(Util.getUserAgent(this, this.getApplicationContext().getApplicationInfo().packageName));

        // Cookies go into the factory's default request properties before the source is built, so
        // the first playlist request already sends them.
        applyCookies(dataSourceFactory, accessInfo);

        // This is the MediaSource representing the media to be played.
        HlsMediaSource videoSource =
                new HlsMediaSource.Factory(dataSourceFactory).setAllowChunklessPreparation(true).createMediaSource(Uri.parse(accessInfo.getFileURL()));

        // Prepare the player with the source.
        player.prepare(videoSource);
        player.addListener(new Player.EventListener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                // Only READY and BUFFERING change the views; IDLE and ENDED leave the spinner and
                // controls as they were.
                if (state == Player.STATE_READY) {
                    // show play pause .. controls
                    playPauseContainer.setVisibility(View.VISIBLE);
                    binding.progressBar.setVisibility(View.GONE);

                } else if (state == Player.STATE_BUFFERING) {
                    binding.progressBar.setVisibility(View.VISIBLE);
                    playPauseContainer.setVisibility(View.INVISIBLE);

                }
            }

            @Override
            public void onIsPlayingChanged(boolean isPlaying) {
                Player.EventListener.super.onIsPlayingChanged(isPlaying);
                if (isPlaying) {
                    // allow the info overlay to be shown again
                    canShowInfo = true;
                }
            }
        });
        player.setPlayWhenReady(true);



        // Showing the controller cancels the overlay, and hiding it tries to show the overlay, so
        // the two never stay on screen together.
        binding.playerView.setControllerVisibilityListener(new PlayerControlView.VisibilityListener() {
            @Override
            public void onVisibilityChange(int visibility) {
                if (visibility == View.VISIBLE) {

                    isInfoAnimating = false;
                    binding.infoOverlay.setVisibility(View.GONE);

                } else {

                    showInfoOverlay();
                }
            }
        });

    }
    //endregion

    //region Apply Cookies
    private void applyCookies(DefaultHttpDataSourceFactory factory, ResponseForAllowedToWatch responsePojoForIsAllowedWatch) {
        try {
            // Unsigned streams get no Cookie header at all.
            if (responsePojoForIsAllowedWatch.isSignedCookies() == false)
                return;

            String policy = responsePojoForIsAllowedWatch.getCookiePolicy();
            String signature = responsePojoForIsAllowedWatch.getCookieSignature();
            String keyPairId = responsePojoForIsAllowedWatch.getCookieKeyPairId();

            // The header is set only when a policy is present, as
            // "CloudFront-Policy=P;CloudFront-Signature=S;CloudFront-Key-Pair-Id=K" in that order,
            // separated by semicolons.
            if (policy != null && policy.length() > 0) {
                String cookies = "CloudFront-Policy=" + policy + ";" + "CloudFront-Signature=" + signature + ";" + "CloudFront-Key-Pair-Id=" + keyPairId;
                factory.getDefaultRequestProperties().set("Cookie", cookies);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
    //endregion

    //region On Back Clicked
    private void onBackClicked(View view) {
        finish();
    }
    //endregion

    //region On Resize Clicked
    private void onResizeClicked(View view) {
        // Resizing is ignored until a player exists; each tap toggles between zoom and fit and
        // swaps the icon to match.
        if (player != null) {
            if (binding.playerView.getResizeMode() == AspectRatioFrameLayout.RESIZE_MODE_ZOOM) {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_FIT);
                setResizeIcon(R.drawable.ic_fullscreen_expand);
            } else {
                binding.playerView.setResizeMode(AspectRatioFrameLayout.RESIZE_MODE_ZOOM);
                setResizeIcon(R.drawable.ic_fullscreen_skrink);
            }
        }
    }
    //endregion

    //region On Fast Forward Clicked
    private void onFastForwardClicked(View view) {
        // Skips ahead 15 seconds, so 40000 ms becomes 55000 ms.
        player.seekTo(player.getCurrentPosition() + 15000L);
    }
    //endregion

    //region On Rewind Clicked
    private void onRewindClicked(View view) {
        // Steps back 15 seconds but never below zero: 9000 ms goes to 0, and 40000 ms goes to
        // 25000 ms.
        if (player.getCurrentPosition() <= 15000L) player.seekTo(0);
        else player.seekTo(player.getCurrentPosition() - 15000L);
    }
    //endregion

    //region Set Resize Icon
    private void setResizeIcon(int drawableId) {
        if (resizeButton != null) {
            // The icon drawable is loaded through Glide instead of being set directly on the view.
            com.bumptech.glide.Glide.with(this).load(drawableId).into(resizeButton);
        }
    }
    //endregion

    //region Report Progress
    private void reportProgress() {
        int progress;
        try {
            // Nothing is reported while an ad is playing.
            if (player != null && player.isPlayingAd()) return;

            long position = player != null ? player.getCurrentPosition() : 0;
            // Negative positions and durations from the player are treated as 0 before the
            // percentage is worked out.
            if (position < 0) position = 0;

            long duration = player != null ? player.getDuration() : 0;
            if (duration < 0) duration = 0;

            // Progress is position over duration as a whole percentage, truncated: 30000 ms of
            // 120000 ms gives 25.
            progress = (int) ((double) position / duration * 100);
        } catch (Exception exception) {
            exception.printStackTrace();
            return;
        }
        try {
            // Any exception while building or sending the analytics event is ignored, so reporting
            // never interrupts closing the screen.
            AnalyticsEvents.newBuilder(this)
                    .viewUpcomingMedia(title, accessInfo.getCodec(), progress, contentId)
                    .build()
                    .sendEvent();
        } catch (Exception exception) {
        }
    }
    //endregion

    //region Show Info Overlay Here
    private void showInfoOverlay() {

        // The overlay is skipped during ads, after it has already been shown in this playing
        // stretch, or while an overlay animation is still running.
        if (player.isPlayingAd()) return;

        if (!canShowInfo) return;
        if (isInfoAnimating) return;

        // canShowInfo is cleared at once, so further controller hides do nothing until playback
        // starts playing again.
        canShowInfo = false;
        binding.infoOverlay.setVisibility(View.VISIBLE);

        String info = "";
        try {
            // The rating text joins the age rating and the adult rating with a space, leaving out
            // either one when it is empty; each lookup has its own try, so one failing does not
            // block the other.
            if (accessInfo.getAgeRating() != null && !accessInfo.getAgeRating().equalsIgnoreCase("")) {
                info = info + accessInfo.getAgeRating();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            if (accessInfo.getAdultRating() != null && !accessInfo.getAdultRating().equalsIgnoreCase("")) {
                info = info + " " + accessInfo.getAdultRating();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {

            if (!info.equalsIgnoreCase("")) {
                binding.ratingLabel.setVisibility(View.VISIBLE);
                // The rating label is shown only when at least one rating was found.
                binding.ratingLabel.setText("Rated: " + info);
            } else {
                binding.ratingLabel.setVisibility(View.GONE);
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        try {
            String tagsText = "";
            // Tags are joined with " | " and upper-cased, so tags "drama" and "thriller" show as
            // "DRAMA | THRILLER".
            for (String tag : accessInfo.getTags()) {

                if (tagsText.equalsIgnoreCase("")) {
                    tagsText = tag;

                } else {
                    tagsText = tagsText + " | " + tag;
                }
            }
            binding.tagsLabel.setText(tagsText.toUpperCase());

        } catch (Exception exception) {
            exception.printStackTrace();
        }


        // slide the rating and tags out again after they have been shown
        ObjectAnimator ratingExit = ObjectAnimator.ofFloat(binding.ratingLabel, View.TRANSLATION_X, -300f);
        // Start delays are counted from each start call: both exits start when the tags slide-in
        // ends at 1500 ms, so the rating leaves from 4500 to 5700 ms and the tags from 4800 to
        // 6000 ms.
        ratingExit.setDuration(1200);
        ratingExit.setStartDelay(3000);

        ObjectAnimator titleExit = ObjectAnimator.ofFloat(binding.tagsLabel, View.TRANSLATION_X, -400f);
        titleExit.setStartDelay(3300);
        titleExit.setDuration(1200);
        // The overlay is hidden, and the animating flag cleared, only when the last animation, the
        // tags exit, ends.
        titleExit.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                isInfoAnimating = false;
                binding.infoOverlay.setVisibility(View.GONE);
            }
        });

        ObjectAnimator ratingAnim = ObjectAnimator.ofFloat(binding.ratingLabel, View.TRANSLATION_X, 0f);
        ratingAnim.setDuration(1200);
        // The overlay is marked as animating and the controller is hidden when the rating starts
        // sliding in, at the very start of the sequence.
        ratingAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                super.onAnimationStart(animation);

                binding.infoOverlay.setVisibility(View.VISIBLE);

                isInfoAnimating = true;

                try {
                    binding.playerView.hideController();

                } catch (Exception exception) {
                    exception.printStackTrace();
                }
            }
        });


        // slide the tags in, then start both exit animations
        ObjectAnimator titleAnim = ObjectAnimator.ofFloat(binding.tagsLabel, View.TRANSLATION_X, 0f);
        // The tags slide in 300 ms after the rating, from 300 to 1500 ms.
        titleAnim.setStartDelay(300);
        titleAnim.setDuration(1200);
        titleAnim.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                ratingExit.start();
                titleExit.start();

            }
        });

        // Both labels are moved off screen to the left before their slide-in starts, so each run
        // starts from the same place whatever the last run left behind.
        binding.ratingLabel.setTranslationX(-350f);
        ratingAnim.start();

        binding.tagsLabel.setTranslationX(-400f);
        titleAnim.start();
    }
    //endregion

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

        try {
            orientation = newConfig.orientation;
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FLAG_SECURE keeps the window out of screenshots and off non-secure displays.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE, WindowManager.LayoutParams.FLAG_SECURE);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_upcoming_preview_activty);

        if (getIntent() == null || getIntent().getStringExtra("CONTENT_ID") == null) {
            finish();
        }

        // The title extra is optional; without it the title stays empty.
        if (getIntent() != null && getIntent().getStringExtra("title") != null) {
            title = getIntent().getStringExtra("title");
        }

        init();

        // analytics

        try {
            AnalyticsEvents.newBuilder(this)
                    .screenView("UpcomingPlayer Screen")
                    .build()
                    .sendEvent();
        } catch (Exception exception) {
        }
    }

    @Override
    protected void onDestroy() {
        // Progress is reported before the player is released, because reportProgress reads the
        // player's position and duration.
        reportProgress();
        super.onDestroy();
        if (player != null) {
            player.stop();
            player.release();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // On resume, any player that is not set to play is set to play again, whether it was
        // paused by onStop or from the controls.
        if (player != null && !player.getPlayWhenReady()) {
            player.setPlayWhenReady(true);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (player != null) {
            // Playback is paused when the screen stops but the player is kept; it is released only
            // in onDestroy.
            if (player.getPlayWhenReady()) {
                player.pause();
            }
        }
    }

}
