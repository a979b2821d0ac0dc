/*
 * Shows a vertical, page-snapping feed of short videos loaded page by page from a server, and
 * plays the settled item on one shared ExoPlayer that moves between rows as the user scrolls.
 * onCreateView builds the player, then the list, and requests page 0. onReelsLoaded appends items
 * and starts the first reel, and the scroll listener's idle callback calls playReel and reattaches
 * the player for later reels. Videos load through one HTTP data source factory whose Cookie header
 * comes from server-sent values, and a playback error triggers at most one cookie refresh and
 * re-prepare per reel. Likes, watchlist changes, watch records and shares go out as Volley
 * requests with a bearer token, alongside Firebase and app analytics events.
 */
package app.reels;

import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.PagerSnapHelper;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultHttpDataSourceFactory;
import com.google.android.exoplayer2.util.Util;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;

import app.analytics.AnalyticsEvents;

import api.RequestManager;

import appstate.AppStateMonitor;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.MediaLandingActivity;
import in.priretec.app.nui2.reelsScreen.pojos.PageableResponseForReels;
import in.priretec.app.nui2.reelsScreen.pojos.ReelExtra;
import in.priretec.app.nui2.reelsScreen.pojos.ReelsResponse;

import app.databinding.ReelsBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import org.greenrobot.eventbus.EventBus;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import toast.ToastUtils;

public class ReelsFragment extends Fragment {

    private ReelsBinding binding;

    private ReelsAdapter adapter;

    /**
     * The only player for the feed. initPlayer creates it once, it survives view recreation, and
     * only onDestroy releases and nulls it, after which every null check in this class skips it.
     */
    private SimpleExoPlayer player;

    /**
     * Built in initPlayer and handed to the media source factory, so a Cookie header that
     * applyCookies sets on its default request properties reaches later video requests.
     */
    private DefaultHttpDataSourceFactory dataSourceFactory;

    /**
     * Used only to read the music stream's maximum volume when the mute button unmutes.
     */
    private AudioManager audioManager;

    /**
     * Backing list for the adapter. setupRecycler clears it, onReelsLoaded appends each page in
     * load order, and the adapter is then told which range was inserted.
     */
    private final List<ReelsResponse> reels = new ArrayList<>();

    /**
     * Position of the row that owns the player. Only setupRecycler and the idle scroll callback
     * change it; the player listener reads it to decide which row's poster to show or hide.
     */
    private int currentIndex = 0;

    /** Set once a failed reel is retried with fresh cookies, until it plays or another reel starts. */
    private boolean retriedWithFreshCookie = false;

    /**
     * Subscription to playback-state emissions from AppStateMonitor; it is replaced in
     * onCreateView and disposed in onDestroy.
     */
    private io.reactivex.rxjava3.disposables.Disposable subscription;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding must exist before setupVolumeToggle and setupRecycler run, because both
        // reach their views through it.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_reels, container, false);

        audioManager = (AudioManager) requireContext().getSystemService(Context.AUDIO_SERVICE);

        prepareUi();

        setupVolumeToggle();

        // initPlayer runs before setupRecycler so the player and data source factory already exist
        // when the first page's response arrives and is applied to them.
        initPlayer();

        String reelId = null;

        try{
            if (getArguments() != null) {
                // Optional id of a reel to open. It is forwarded only with the page 0 request.
                reelId = getArguments().getString("REEL_ID");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try{
            AnalyticsEvents.newBuilder(requireContext()).screenView("Reels Screen").build().sendEvent();
        } catch (Exception ignore) {

        }

        setupRecycler(reelId);

        try {
            AppStateMonitor.getInstance().setEnabled(false);
        } catch (Exception ignore) { }

        try {
            EventBus.getDefault().post(new ClosePIPEvent());
        } catch (Exception ignore) { }

        try{
            // The earlier subscription is disposed first because onCreateView can run again for
            // the same fragment instance when its view is recreated; otherwise each emission would
            // reach setPlaying more than once. Stream errors go to onRxError, which ignores them.
            if (subscription != null) {
                subscription.dispose();
            }
            subscription = AppStateMonitor.getInstance().playbackStates().subscribe(this::setPlaying, ReelsFragment::onRxError);
        }catch (Exception ignore){

        }

        return binding.getRoot();
    }

    private void prepareUi() {

    }

    private void initPlayer() {
        try{
            // The player survives view recreation, so a second call keeps the existing player, its
            // listener and its cookie-bearing factory.
            if (player != null) {
                return;
            }

            DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter.Builder(requireContext()).build();

            String userAgent =
                    Util.getUserAgent(requireContext(), requireContext().getApplicationInfo().packageName);

            // The arguments are the user agent, a bandwidth listener, 8000 ms connect and read
            // timeouts, and permission to follow redirects that switch between HTTP and HTTPS.
            dataSourceFactory = new DefaultHttpDataSourceFactory(
                    userAgent,
                    bandwidthMeter,
                    8000,
                    8000,
                    true
            );

            DefaultMediaSourceFactory mediaSourceFactory = new DefaultMediaSourceFactory(dataSourceFactory);

            DefaultTrackSelector trackSelector =
                    new DefaultTrackSelector(requireContext());

            // The media source factory wraps the shared HTTP factory, so every media item set
            // later loads through it and carries its request headers.
            player = new SimpleExoPlayer.Builder(requireContext())
                    .setMediaSourceFactory(mediaSourceFactory)
                    .setPauseAtEndOfMediaItems(false)
                    .setTrackSelector(trackSelector)
                    .build();

            // Loops the current reel until playReel replaces it.
            player.setRepeatMode(Player.REPEAT_MODE_ONE);

            // The callbacks read currentIndex when they fire, so poster and loader changes go to
            // whichever row owns the player at that moment.
            player.addListener(new Player.EventListener() {
                @Override
                public void onPlayerError(ExoPlaybackException error) {
                    try{
                        // A failing reel falls back to its poster image, and the loader is hidden
                        // before any retry starts.
                        adapter.showPoster(currentIndex);
                        binding.loader.setVisibility(View.GONE);
                    } catch (Exception ignore) {

                    }

                    try{
                        // The first playback error of a reel is followed by a cookie refresh.
                        // fetchFreshCookie gets new values, and onExtraLoaded then re-prepares the
                        // current reel with them. A reel that fails again is left on its poster.
                        if (!retriedWithFreshCookie) {
                            retriedWithFreshCookie = true;
                            fetchFreshCookie();
                        }
                    } catch (Exception ignore) {

                    }
                }

                @Override
                public void onPlaybackStateChanged(int state) {
                    // Reaching READY clears the retry flag, so a reel that fails again later, for
                    // example after its cookies expire, gets another refresh.
                    if(state == Player.STATE_READY)
                    {
                        retriedWithFreshCookie = false;
                        try{
                            adapter.hidePoster(currentIndex);
                        } catch (Exception ignore) {

                        }
                        try{
                            binding.loader.setVisibility(View.GONE);
                        } catch (Exception ignore) {

                        }
                    }
                    else {
                        try{
                            // Only BUFFERING shows the loader. IDLE and ENDED leave it unchanged,
                            // while READY, the start of playback or an error hide it.
                            if(state == Player.STATE_BUFFERING) {
                                binding.loader.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception ignore) {

                        }
                    }

                }

                @Override
                public void onIsPlayingChanged(boolean isPlaying) {
                    if(isPlaying) {
                        try{
                            binding.loader.setVisibility(View.GONE);
                            // Playback starting also clears the pause icon, including when
                            // onResume restarts a reel the user had paused by tapping.
                            binding.pauseIcon.setVisibility(View.GONE);
                        } catch (Exception ignore) {

                        }
                    }
                }
            });

            player.setPlayWhenReady(true);

            // Preparing with no media item leaves the player idle until playReel sets one.
            player.prepare();

            // The first row never gets an idle scroll callback, so this attaches the player to row
            // 0 after 1.5 seconds. It does nothing if the user has moved on or the player or
            // adapter is gone by then. The Handler is bound to the calling thread's looper, here
            // the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (player == null || adapter == null || currentIndex != 0) {
                        return;
                    }

                    adapter.hidePoster(0);

                    adapter.attachPlayer(0, player);
                }
            }, 1500);

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    private void setupRecycler(String reelId) {
        // Resetting here keeps the list and the index in step when the view and adapter are
        // rebuilt for the same fragment.
        reels.clear();
        currentIndex = 0;

        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());

        // The adapter receives this fragment's list, and onReelsLoaded tells it which ranges were
        // inserted.
        adapter = new ReelsAdapter(requireContext(), reels, new ReelsAdapter.ReelActionListener() {
            @Override
            public void onLikeChanged(ReelsResponse reel, boolean liked) {
                // Firebase logs only likes, the app analytics event fires for both states, and
                // only a like is sent to the server, with like set to true.
                if(liked) {
                    try{
                        FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                        Bundle bundle = new Bundle();
                        bundle.putString("ITEM_SLUG", reel.getTitleYearSlug());
                        bundle.putString("ITEM_NAME", reel.getTitle());
                        mFirebaseAnalytics.logEvent("REEL_LIKED", bundle);
                    } catch (Exception ignore) {

                    }
                }

                try{
                    AnalyticsEvents.newBuilder(getActivity()).likeReel(AnalyticsEvents.newBuilder(getActivity()).setReelContent(reel).getProperties()).build().sendEvent();
                } catch (Exception ex) {
                    ex.printStackTrace();
                }

                if(liked) {
                    likeReel(reel.getId(), liked);
                }
            }

            @Override
            public void onRootClick() {
                try{
                    // Tapping anywhere on a row toggles the shared player and shows the pause icon
                    // while playback is paused.
                    if(player != null)
                    {
                        if(player.isPlaying()) {
                            player.pause();
                            binding.pauseIcon.setVisibility(View.VISIBLE);
                        }
                        else {
                            player.play();
                            binding.pauseIcon.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception ignore) {

                }

            }

            @Override
            public void onWatchlistAction(ReelsResponse reel, boolean selected, boolean found) {

                // When found is false the reel has no matching media and the user gets a toast
                // instead of a request. Otherwise selected chooses between add and remove, both
                // keyed by the media summary id.
                if(found) {
                    if(selected) {
                        try{
                            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                            Bundle bundle = new Bundle();
                            bundle.putString("ITEM_SLUG", reel.getTitleYearSlug());
                            bundle.putString("ITEM_NAME", reel.getTitle());
                            mFirebaseAnalytics.logEvent("REEL_ADD_TO_WATCHLIST", bundle);
                        } catch (Exception ignore) {

                        }

                        try{
                            addToFavorites(reel.getMediaSummary().getId());
                            AnalyticsEvents.newBuilder(getActivity()).reelAddToWatchLater(AnalyticsEvents.newBuilder(getActivity()).setReelContent(reel).getProperties()).build().sendEvent();
                        } catch (Exception ignore) {}
                    }
                    else {
                        try{
                            removeFromFavorites(reel.getMediaSummary().getId());
                        } catch (Exception ignore) {}
                    }
                }
                else {
                    try{
                        ToastUtils.show(requireActivity(), getString(R.string.no_media_found));
                    } catch (Exception ignore) {

                    }
                }
            }

            @Override
            public void onDetails(ReelsResponse reel) {
                try{
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    Bundle bundle = new Bundle();
                    bundle.putString("ITEM_SLUG", reel.getTitleYearSlug());
                    bundle.putString("ITEM_NAME", reel.getTitle());
                    mFirebaseAnalytics.logEvent("REEL_SHARED", bundle);
                } catch (Exception ignore) {

                }

                try{
                    // The Firebase share event is logged before the link is built, so it is
                    // recorded even if link creation fails later.
                    shareReel(reel);

                    try{
                        AnalyticsEvents.newBuilder(getActivity()).shareReel(AnalyticsEvents.newBuilder(getActivity()).setReelContent(reel).getProperties()).build().sendEvent();
                    } catch (Exception ex) {
                        ex.printStackTrace();
                    }

                } catch (Exception ignore) {

                }

            }

            @Override
            public void onDisplay(ReelsResponse reel) {

                try{
                    FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
                    Bundle bundle = new Bundle();
                    bundle.putString("ITEM_SLUG", reel.getTitleYearSlug());
                    bundle.putString("ITEM_NAME", reel.getTitle());
                    mFirebaseAnalytics.logEvent("REEL_EXTERNAL_URL_CLICKED", bundle);
                } catch (Exception ignore) {

                }

                try{
                    // Any exception here, such as one from a missing media summary, is caught, so
                    // the navigation step below still runs.
                    AnalyticsEvents.newBuilder(getActivity()).contentSelect("Reels Click", reel.getMediaSummary().getTitleYearSlug(), reel.getTitleYearSlug(), "MEDIA", null, "Reelbox", reel.getTitle()).build().sendEvent();
                } catch (Exception ignore) {

                }

                try{
                    // Opens the media landing screen only when the slug is non-null and non-empty.
                    // A missing summary or an empty slug shows the no-media toast.
                    if(reel.getMediaSummary() != null && reel.getMediaSummary().getTitleYearSlug() != null && !reel.getMediaSummary().getTitleYearSlug().equalsIgnoreCase(""))
                    {
                        Intent intent = new Intent(getActivity(), MediaLandingActivity.class);
                        intent.putExtra("TITLE_YEAR_SLUG", reel.getMediaSummary().getTitleYearSlug());
                        startActivity(intent);
                    }
                    else {
                        ToastUtils.show(requireActivity(), getString(R.string.no_media_found));
                    }
                } catch (Exception ignore) {

                }

            }
        });

        binding.reelsRecycler.setLayoutManager(layoutManager);
        binding.reelsRecycler.setAdapter(adapter);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.findTargetSnapPosition(layoutManager, 0, 0);
        // With the snap helper attached, each fling settles on a single row, so an idle list
        // normally shows one fully visible item.
        snapHelper.attachToRecyclerView(binding.reelsRecycler);

        ReelsScrollListener scrollListener = new ReelsScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                // Later pages are requested without the reel id, so the id affects only the first
                // request.
                loadPage(page, null);
            }

            @Override
            public void onStateChanged(RecyclerView recyclerView, int state) {
                // 0 is RecyclerView's idle state. While the list is dragging or settling, the
                // loader and pause icon are hidden and nothing else changes.
                if(state != 0) {
                    try{
                        binding.loader.setVisibility(View.GONE);
                        binding.pauseIcon.setVisibility(View.GONE);
                    } catch (Exception ignore) {

                    }
                    return;
                }

                try{
                    LinearLayoutManager layoutManager = (LinearLayoutManager) binding.reelsRecycler.getLayoutManager();

                    // This returns -1 while no row is fully visible, and then the player stays on
                    // the previous reel.
                    int newIndex = layoutManager.findFirstCompletelyVisibleItemPosition();

                    if (newIndex == -1) {
                        return;
                    }

                    // Settling back on the same row leaves playback running without a restart.
                    if (currentIndex == newIndex) {
                        return;
                    }

                    currentIndex = newIndex;
                } catch (Exception e) {
                    e.printStackTrace();

                    return;
                }

                try{
                    // The current row hides its info overlay while its neighbours show theirs. A
                    // neighbour index of -1 or one past the end ends up in the catch, which skips
                    // any remaining calls in this block.
                    adapter.hideInfo(currentIndex);
                    adapter.showInfo(currentIndex - 1);
                    adapter.showInfo(currentIndex + 1);
                }
                catch (Exception ignore) {

                }


                try {
                    binding.pauseIcon.setVisibility(View.GONE);

                    // playReel swaps the media on the shared player first, then the neighbouring
                    // rows release it and the settled row attaches it. For example, settling from
                    // row 2 onto row 3 plays reels.get(3), releases rows 2 and 4, and attaches row
                    // 3.
                    playReel(reels.get(currentIndex));

                    adapter.releasePlayer(currentIndex - 1);
                    adapter.releasePlayer(currentIndex + 1);

                    adapter.attachPlayer(currentIndex, player);
                } catch (Exception ignore) { }
            }
        };

        binding.reelsRecycler.addOnScrollListener(scrollListener);

        // The first request carries the optional reel id; later pages come from the scroll
        // listener.
        loadPage(0, reelId);
    }

    private void loadPage(int page, String reelId) {
        try {
            Object[] args = {page};

            // The page number is formatted into ApiConstants.reelPageUrl, and a non-empty reel id
            // is appended after an ampersand.
            String formatted = String.format(ApiConstants.reelPageUrl, args);

            if(reelId != null && !reelId.equalsIgnoreCase("")) {
                formatted += "&reelId=" + reelId;
            }

            // Method 0 is Volley's GET. The bearer header is built when Volley asks for headers,
            // so it uses the token stored at send time and is left out when no token or access
            // token is stored.
            JsonObjectRequest request = new JsonObjectRequest(
                    0, formatted,
                    null,
                    response -> onReelsLoaded(page, response),
                    ReelsFragment::onReelsError) {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    Map<String, String> headers = new HashMap<>();

                    if (OauthTokenStore.getToken(requireContext()) != null && OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(request);
            RequestManager.getInstance(requireContext()).addToRequestQueue(request, "GET_RESULT_BY_TITLE");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * A failed page load leaves the list and the views unchanged.
     */
    private static void onReelsError(VolleyError error) {
    }

    private void onReelsLoaded(int page, JSONObject response) {
        try{
            // Gson parses the JSON text. A parse failure or a missing content list throws into the
            // outer catch, and the whole page is dropped.
            PageableResponseForReels res = new Gson().fromJson(response.toString(), PageableResponseForReels.class);

            try{
                // Every page's extra block refreshes the Cookie header on the shared factory. A
                // page with missing values leaves the previous header in place.
                applyCookies(res.getExtra().getCookiePolicy(), res.getExtra().getCookieSignature(), res.getExtra().getCookieKeyPairId(), dataSourceFactory);
            } catch (Exception ignore) {

            }

            // Pages are appended in load order; the list is only cleared when the view is set up. A null content list
            // makes addAll throw, and the outer catch then drops the whole load.
            reels.addAll(res.getContent());
            try{
                // When no reels have loaded at all, the empty view replaces the mute button and
                // the method returns before any playback.
                if(reels.size() == 0) {
                    binding.emptyView.setVisibility(View.VISIBLE);
                    binding.muteButton.setVisibility(View.GONE);
                    return;
                }
                else {
                    binding.emptyView.setVisibility(View.GONE);
                    binding.muteButton.setVisibility(View.VISIBLE);
                }
            } catch (Exception ignore) {

            }
            try{
                // The inserted range starts at the old size. For example, 10 existing items plus
                // 10 new ones give a size of 20, and positions 10 to 19 are notified.
                adapter.notifyItemRangeInserted(reels.size() - res.getContent().size(), res.getContent().size());
            } catch (Exception ignore){}


            // Later pages only extend the list. Returning here means the muting step below runs
            // only for page 0.
            if (page != 0) {
                return;
            }

            try{
                adapter.hidePoster(0);
            } catch (Exception ex) {}

            // Because the list was empty before page 0, its first item is the first item of the
            // whole feed.
            playReel(reels.get(0));
        } catch (Exception e) {
            e.printStackTrace();

            return;
        }

        try{
            // Each feed starts muted, with the mute icon set to match volume 0.
            player.setVolume(0);

            binding.muteButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.reel_mute));
        } catch (Exception ignore) {

        }
    }

    /**
     * Applies play or pause states from the AppStateMonitor stream to the player. With a null
     * player the call throws a NullPointerException, which is caught and printed.
     */
    private void setPlaying(Boolean playing) throws Throwable {
        try{
            if (playing) {
                player.play();
            } else {
                player.pause();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void onRxError(Throwable throwable) throws Throwable {
        
    }

    @Override
    public void onStop() {
        try{
            if(player != null) {
                player.pause();
            }
        } catch (Exception ignore) {

        }

        super.onStop();
    }

    @Override
    public void onPause() {
        super.onPause();

        try{
            if(player != null) {
                player.pause();
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Resumes playback even if the user had paused by tapping; onIsPlayingChanged then hides
        // the pause icon.
        try{
            if(player != null) {
                player.play();
            }
        } catch (Exception ignore) {

        }
    }

    @Override
    public void onDestroy() {
        try{
            if(player != null) {
                // Releasing and nulling here makes the later null checks skip the player,
                // including the delayed attach and the mute button; the data source factory is
                // cleared with it.
                player.stop();
                player.release();
                player = null;
                dataSourceFactory = null;
            }
        } catch (Exception ignore) {

        }

        try{
            if(subscription != null) {
                subscription.dispose();
            }
        } catch (Exception ignore) {

        }

        super.onDestroy();
    }

    /**
     * Logs the watch and posts a watch record, reports progress for the reel being left, then
     * replaces the player's only media item with this reel and starts it.
     */
    private void playReel(ReelsResponse res) {
        try{
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            bundle.putString("ITEM_SLUG", res.getTitleYearSlug());
            bundle.putString("ITEM_NAME", res.getTitle());
            mFirebaseAnalytics.logEvent("REEL_WATCHED", bundle);

        } catch (Exception ignore) {

        }

        try{
            // Every call posts a watch record, including when the user scrolls back to a reel
            // already seen.
            recordWatch(res.getId());
        } catch (Exception ignore) {

        }

        try{
            // This runs before the media is replaced, so the reported position and duration belong
            // to the reel being left. On the very first call the player holds no item and nothing
            // is sent.
            reportProgress();
        } catch (Exception ignore) {

        }

        try{
            // Clearing leaves the player with only the new item, which onExtraLoaded relies on
            // when it re-prepares item 0.
            player.stop();
            player.clearMediaItems();
        } catch (Exception ignore) {

        }

        // Each new reel gets its own cookie retry.
        retriedWithFreshCookie = false;
        Uri uri = Uri.parse(res.getFileURL());

        Object tag = null;
        try{
            tag = AnalyticsEvents.newBuilder(getActivity()).setReelContent(res).getProperties();
        } catch (Exception ignore) { }

        // The tag carries the reel's analytics properties for reportProgress. When those are
        // unavailable a bare Object is used, and reportProgress skips it because it is not a
        // HashMap.
        MediaItem mediaItem = new MediaItem.Builder()
                .setTag(tag == null ? new Object() : tag)
                .setUri(uri)
                .build();

        // After onDestroy the player is null and no media is set.
        if (player != null) {
            player.setPlayWhenReady(true);
            player.setMediaItem(mediaItem);
            player.prepare();
        }

    }

    private void setupVolumeToggle() {
        binding.muteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (player != null) {
                    // Any volume below 1 counts as muted, the same test reportProgress uses for
                    // its muted flag. Unmuting sets the player volume to the music stream's
                    // maximum volume index.
                    if(player.getVolume() < 1) {
                        player.setVolume(audioManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC));
                        try{
                            binding.muteButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.reel_volume));
                        } catch (Exception ignore) {

                        }
                    }
                    else {

                        try{
                            binding.muteButton.setImageDrawable(ContextCompat.getDrawable(requireContext(), R.drawable.reel_mute));
                        } catch (Exception ignore) {

                        }
                        player.setVolume(0);
                    }
                }
            }
        });
    }

    private void shareReel(ReelsResponse reel) {
        try {

            // The link target carries the reel id as a query parameter.
            String shortUrl = "https://app.example?reelId=" + reel.getId();

            // The short link is created asynchronously. The share sheet opens only if the task
            // succeeds, and a failure shows a generic error toast.
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(shortUrl))
                    .setDomainUriPrefix("https://links.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("YOUR_ANDROID_PACKAGE_NAME")
                                    .setMinimumVersion(1)
                                    .build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("YOUR_IOS_BUNDLE_ID")
                                    .setAppStoreId("YOUR_APP_STORE_ID")
                                    .setMinimumVersion("1.0.0")
                                    .build())
                    .setGoogleAnalyticsParameters(
                            new DynamicLink.GoogleAnalyticsParameters.Builder()
                                    .setSource("DeepLink")
                                    .setMedium("Social")
                                    .setCampaign("Deeplink-Share-Via")
                                    .build())
                    .buildShortDynamicLink()
                    .addOnCompleteListener(new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            try {
                                if (task.isSuccessful()) {
                                    Uri link = task.getResult().getShortLink();

                                    Intent sendIntent = new Intent();
                                    sendIntent.setAction(Intent.ACTION_SEND);

                                    // The message puts the reel title in parentheses and the short
                                    // link on the next line.
                                    String msg = "Download the Reelbox app and Watch ( " + reel.getTitle() + " ) \n" + link.toString();
                                    sendIntent.setType("text/plain");
                                    sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Reelbox");
                                    sendIntent.putExtra(Intent.EXTRA_TEXT, msg);
                                    startActivity(Intent.createChooser(sendIntent, "Share via"));
                                } else {
                                    ToastUtils.show(requireContext(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                                }
                            } catch (Exception e) {

                            }
                        }
                    });
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void reportProgress() {
        // A report needs a current media item with a tag, as set by playReel.
        if (player != null && player.getCurrentMediaItem() != null && player.getCurrentMediaItem().playbackProperties != null && player.getCurrentMediaItem().playbackProperties.tag != null) {
            Object tag = player.getCurrentMediaItem().playbackProperties.tag;

            if (!(tag instanceof HashMap)) {
                return;
            }

            HashMap<String, Object> map = (HashMap<String, Object>) tag;

            if (!player.isPlayingAd()) {
                long currentPosition = player.getCurrentPosition();
                long totalDuration = player.getDuration();


                // ExoPlayer reports an unknown position or duration as a negative value, so both
                // are clamped to 0.
                if (currentPosition < 0) {
                    currentPosition = 0;
                }

                if (totalDuration < 0) {
                    totalDuration = 0;
                }

                // For example, position 4500 ms of 15000 ms gives 0.3 × 100 = 30. When both values
                // are 0, the division yields NaN, which the int cast turns into 0.
                int percentage = (int) ((((double) currentPosition) / ((double) totalDuration)) * 100);

                boolean muted = player.getVolume() < 1;

                try{
                    AnalyticsEvents.newBuilder(getActivity()).viewReel(map, percentage,muted).build().sendEvent();
                } catch (Exception ignore) {

                }
            }
        }
    }

    /**
     * Posts the reel id to the event endpoint; the response and any error are ignored.
     */
    private void recordWatch(String reelId) {
        try {
            Map<String, Object> postBody = new HashMap<>();

            try {
                postBody.put("reelId", reelId);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject(postBody);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    ApiConstants.reelEventUrl,
                    jsonObject,
                    response -> onWatchRecorded(response),
                    ReelsFragment::onWatchRecordError) {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    Map<String, String> headers = new HashMap<>();

                    if (OauthTokenStore.getToken(requireContext()) != null && OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(request);
            RequestManager.getInstance(requireContext()).addToRequestQueue(request, "GET_RESULT_BY_TITLE");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void onWatchRecordError(VolleyError error) {

    }

    private static void onWatchRecorded(JSONObject response) {

    }

    private static void logError(VolleyError error) {
        // String.valueOf turns a null message into the text "null" instead of failing.
        Log.e("adadadadasdasdasd", String.valueOf(error.getLocalizedMessage()));
    }

    private static void logResponse(JSONObject response) {
        Log.e("adadadadasdasdasd", response.toString());
    }

    /**
     * Sends the reel id and the like flag as a JSON body; the response and any error are only
     * logged.
     */
    private void likeReel(String id, boolean like) {
        try {
            Map<String, Object> postBody = new HashMap<>();

            try {
                postBody.put("reelId", id);
                postBody.put("like", like);
            } catch (Exception e) {
                e.printStackTrace();
            }

            JSONObject jsonObject = new JSONObject(postBody);

            JsonObjectRequest request = new JsonObjectRequest(Request.Method.POST,
                    ApiConstants.reelToggleLikeUrl,
                    jsonObject,
                    response -> logResponse(response),
                    error -> logError(error)) {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    Map<String, String> headers = new HashMap<>();

                    if (OauthTokenStore.getToken(requireContext()) != null && OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(request);
            RequestManager.getInstance(requireContext()).addToRequestQueue(request, "GET_RESULT_BY_TITLE");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Sends a DELETE request with the given id formatted into the watchlist URL. The result is not
     * observed by this class.
     */
    public void removeFromFavorites(String reelId) {
        try {
            Object[] args = {reelId};
            String url = String.format(ApiConstants.removeFromWatchListUrl, args);

            JsonObjectRequest postWatchHistoryRequest = new JsonObjectRequest(Request.Method.DELETE,
                    url,
                    null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenStore.getToken(requireContext()) != null && OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(postWatchHistoryRequest);
            RequestManager.getInstance(requireContext()).addToRequestQueue(postWatchHistoryRequest, "Delete Movie In Fav");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void addToFavorites(String mediaId) {
        try {

            String url = ApiConstants.insertWatchListUrl;

            JSONObject jsonBody = new JSONObject();
            // JSONObject.put can throw a JSONException, which the outer catch absorbs, and then no
            // request is sent.
            jsonBody.put("mediaId", mediaId);

            JsonObjectRequest postWatchHistoryRequest = new JsonObjectRequest(Request.Method.POST,
                    url,
                    jsonBody,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {

                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {

                        }
                    }
            ) {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenStore.getToken(requireContext()) != null && OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(postWatchHistoryRequest);
            RequestManager.getInstance(requireContext()).addToRequestQueue(postWatchHistoryRequest, "Insert Movie In Fav");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // Cookies
    private void fetchFreshCookie() {
        // Requests fresh cookie values. Success leads to onExtraLoaded. A failure is ignored,
        // which leaves the reel on its poster until another reel is played or this one reaches
        // READY.
        try {

            JsonObjectRequest request = new JsonObjectRequest(
                    0, ApiConstants.reelCookiesUrl,
                    null,
                    response -> onExtraLoaded(response),
                    ReelsFragment::onCookieError) {
                @Override
                public Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
                    Map<String, String> headers = new HashMap<>();

                    if (OauthTokenStore.getToken(requireContext()) != null && OauthTokenStore.getToken(requireContext()).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(requireContext()).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(request);
            RequestManager.getInstance(requireContext()).addToRequestQueue(request, "GET_FRESH_COOKIE");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    private static void onCookieError(VolleyError error) {
    }

    private void onExtraLoaded(JSONObject response) {
        try {
            ReelExtra res = new Gson().fromJson(response.toString(), ReelExtra.class);

            // The header is set before re-preparing so the new load carries the fresh cookies.
            applyCookies(res.getCookiePolicy(), res.getCookieSignature(), res.getCookieKeyPairId(), dataSourceFactory);

            try{
                adapter.hideInfo(currentIndex);
                // The loader is shown because the re-prepare starts a new load, and the player
                // listener hides it again on READY or on another error.
                binding.loader.setVisibility(View.VISIBLE);
            } catch (Exception ignore) { }

            // playReel leaves exactly one item in the playlist, so index 0 is the reel that
            // failed. If the player holds no item this throws, and the refresh ends without
            // effect.
            MediaItem currentItem = player.getMediaItemAt(0);

            player.setPlayWhenReady(true);

            player.setMediaItem(currentItem);

            player.prepare();
        } catch (Exception e) {

        }
    }

    /**
     * Builds one Cookie header from the three signed-cookie values and sets it on the factory's
     * default request properties, which the factory applies to each data source it creates
     * afterwards. If any value is null or empty the method returns and the earlier header stays; a
     * null factory throws and is caught.
     */
    private void applyCookies(String policy, String signature, String pairId, DefaultHttpDataSourceFactory dataSourceFactory) {
        try {


            if (policy == null || policy.equalsIgnoreCase("")) {
                return;
            }

            if (signature == null || signature.equalsIgnoreCase("")) {
                return;
            }

            if (pairId == null || pairId.equalsIgnoreCase("")) {
                return;
            }

            if (policy.length() > 0) {
                // The three named cookies are joined by semicolons with no spaces, in policy,
                // signature, key-pair order.
                String cookies = "CloudFront-Policy=" + policy + ";" + "CloudFront-Signature=" + signature + ";" + "CloudFront-Key-Pair-Id=" + pairId;

                dataSourceFactory.getDefaultRequestProperties().set("Cookie", cookies);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
