/*
 * Runs a media landing screen: it fetches one title by the slug in the launching intent, binds its
 * details, genre chips, trailers and, for series, one episode row per season, and loads similar
 * titles, pay-per-view tiers, favourite state and episode watch history. Play taps go through
 * playContent, which picks a content id, and checkAgeAndPlay, after which an allowed-to-watch
 * request opens the player. Downloads go through a quality dialog and an allowed-to-download
 * request that posts a download event on EventBus. Network callbacks fill shared fields such as
 * mediaDetails, mediaId and categoryPricing, so most actions need the media response first.
 */
package in.priretec.app.nui2.mediaLandingScreen;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.WindowMetrics;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.common.base.Charsets;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.util.CensorWarningDialog;
import app.core.util.DownloadQualityDialog;
import app.core.util.LoginWarningSheet;
import app.core.util.MediaDetailsDialog;
import app.core.util.SubscribeWarningDialog;

import app.analytics.AnalyticsEvents;
import app.analytics.TrackingUtils;

import app.adapter.EpisodesAdapter;
import app.adapter.MoreLikeThisAdapter;
import app.adapter.TrailerAdapter;

import app.layout.LayoutParamsFactory;
import pagination.EpisodePager;
import app.media.sheet.MediaDetailsBottomSheet;
import app.databinding.EpisodeChipsBinding;
import app.databinding.MediaLandingBinding;
import appstate.AppStateMonitor;
import toast.ToastUtils;

import ads.AdSlot;
import api.RequestBuilder;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.CommonEnums;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.downloadService.DownloadBackgroundService;
import in.priretec.app.nui2.downloadService.pojos.DownloadCurrentSelected;
import in.priretec.app.nui2.downloadService.pojos.DownloadRequestEvent;
import in.priretec.app.nui2.homeScreen.newHome.imli.player.ImliPlayerActivity;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.mediaLandingScreen.pojos.EpisodeContinueWatchingPojo;
import in.priretec.app.nui2.mediaLandingScreen.pojos.EpisodeWatchHistory;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Episodes;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaMainType;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Seasons;
import in.priretec.app.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;
import in.priretec.app.nui2.nordeNixScreen.NordeNixPaymentGatewaysActivity;
import in.priretec.app.nui2.nordeNixScreen.pojos.CategoryPricing;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingCompleteResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.NordeNixPricingResponse;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.playerScreen.VideoQualityUtils;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;

import io.reactivex.rxjava3.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.TreeMap;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONObject;

/**
 * Every request here goes through the shared Volley queue, and its callbacks run on the main
 * thread. They write the fields below, which later taps and dialogs read. Any action that depends
 * on mediaDetails can only succeed after loadMediaByTitleYearSlug has parsed the response.
 */
public class MediaLandingActivity extends AppCompatActivity {
    MediaLandingBinding binding;
    /**
     * Holds the content id of the item most recently chosen for playback. playContent writes it
     * and checkAllowedToWatch reads it. It stays empty until the first play tap.
     */
    String contentId = "";
    /**
     * Set from the media response's id before the follow-up requests go out. Until that response
     * arrives it is empty, so a favourite tap made earlier sends an empty id.
     */
    String mediaId = "";
    private FirebaseRemoteConfig remoteConfig;
    /**
     * Stays null until the media response parses. Most handlers below read it without a check, and
     * they rely on their surrounding try blocks when it is missing.
     */
    private MediaDetailsResponse mediaDetails;
    /**
     * The subscription to AppStateMonitor, created in initLayout and disposed in onDestroy.
     */
    private Disposable subscription;
    /**
     * Ends up holding the adapter of the last season row built. populateSeasons checks it for null
     * to tell a refresh from the first build of the rows.
     */
    private EpisodesAdapter episodesAdapter;
    /**
     * The pricing of this media's tier, found in handleNordeNixTiers. It is null for media that
     * are not pay-per-view, before the tiers arrive, or when no tier matches. A null value changes
     * the analytics owner label and suppresses the rent sheet.
     */
    private CategoryPricing categoryPricing;
    /**
     * The first episode of the lowest-numbered season, taken in list order. It stays empty until
     * the season rows are built, and playing an empty id for a series returns without any request.
     */
    String firstEpisodeContentId = "";
    String titleYearSlug;
    /**
     * Falls back to "DEFAULT" when the media has no canvas code. It is sent with the analytics
     * events and passed to the player and subscription screens.
     */
    String canvasCode = "DEFAULT";
    /**
     * Chooses the subscription dialog variant and the extra sent to the subscription screen.
     * bindMediaDetails sets it to true whenever the main content binds.
     */
    private boolean subscriptionWarningEnabled = true;
    /**
     * The value is in milliseconds. It is reset to 0 after the player opens, when access is
     * denied, and when the age warning is cancelled, so a stale resume point is not reused.
     */
    private long playerPosition = 0L; // only for continue watching
    /**
     * The rent expiry in hours from the tiers response, handed to the rent bottom sheet. It stays
     * 0 when the tier list is empty or fails to load.
     */
    private int rentExpireHours = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated before the slug check, so an activity that finishes straight away
        // still has its content view set.
        binding = DataBindingUtil.setContentView(MediaLandingActivity.this, R.layout.activity_media_landing);
        // The screen needs a non-empty TITLE_YEAR_SLUG extra. A missing, null or empty slug
        // finishes the activity before any request or listener is set up.
        if (getIntent() != null && getIntent().getStringExtra("TITLE_YEAR_SLUG") != null) {
            if (getIntent().getStringExtra("TITLE_YEAR_SLUG").equalsIgnoreCase("")) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
        // Empties the shared analytics map that playbackRequestFailed later reads, so it starts
        // empty for this screen.
        TrackingUtils.getAnalyticsMap(MediaLandingActivity.this).clear();
        remoteConfig = FirebaseRemoteConfig.getInstance();
        titleYearSlug = getIntent().getStringExtra("TITLE_YEAR_SLUG");
        // Window flags and layout params are applied before data binding. The two network loads
        // that follow run independently, and their responses may arrive in either order.
        setupWindowFlags();
        initLayout();
        setupClickListeners();
        loadMediaByTitleYearSlug(titleYearSlug);
        // The favourite check works from the slug rather than mediaId, so it can start before the
        // media response arrives.
        checkFavourite(titleYearSlug);

        try {
            // Starts the download background service only if it is not already running. A failure
            // here is printed and does not stop the screen from loading.
            if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getApplicationContext())) {
                Intent servIntent = new Intent(getApplicationContext(), DownloadBackgroundService.class);
                startService(servIntent);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        try {
            // Two banner slots are loaded, one small at the top and one large at the bottom. Each
            // container stays hidden until its own ad loads.
            loadBannerAd(binding.smallBannerAdView, AdSlot.MEDIA_LANDING.getAdUnitPath());
            loadBannerAd(binding.largeBannerAdView, AdSlot.MEDIA_LANDING_BOTTOM.getAdUnitPath());
        } catch (Exception ignore2) {
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            // Stops app-state refreshes from reaching this destroyed activity. Requests already
            // queued in Volley are not cancelled here.
            if (subscription != null) {
                subscription.dispose();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    /**
     * Logs a playback request, then asks the server whether the current contentId may be played.
     * If it is allowed, the access token is copied into the request, the request is stored on the
     * response, and the player opens. If not, handleAllowedResponse shows the matching prompt, the
     * resume position is cleared, and the failure is logged with the server's error code.
     */
    private void checkAllowedToWatch() {
        try {
            if (categoryPricing != null) {
                // Playback is labelled NordeNix whenever a pricing tier was resolved for this
                // media, even one with no listed price. The share event, by contrast, also
                // requires a listed price.
                AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                        .playbackRequested(mediaDetails, contentId,
                                "NordeNix", "")
                        .putProperty(
                                "canvasCode", canvasCode
                        )
                        .build()
                        .sendEvent();
            } else {
                AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                        .playbackRequested(mediaDetails, contentId,
                                "Streamly", "")
                        .putProperty(
                                "canvasCode", canvasCode
                        )
                        .build()
                        .sendEvent();
            }
        } catch (Exception ignore) {
        }
        try {
            // The request is built from the shared contentId and mediaId, so playContent must have
            // set contentId before this runs.
            final IsAllowedToWatchRequest request = new IsAllowedToWatchRequest();

            request.setContentId(contentId);
            request.setMediaId(mediaId);
            request.setPlatform("ANDROID_PLAY");
            request.setnType(AppUtils.getNetworkType2(MediaLandingActivity.this));
            // The language code is sent empty on every playback request.
            request.setLanguageCode("");
            try {
                // The quality is resolved for this context and sent as a string. If resolving it
                // throws, the size code is left unset and the request is still sent.
                request.setSizeCode(VideoQualityUtils.resolveVideoQuality(MediaLandingActivity.this, null) + "");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The body comes from parsing the request's toString output as JSON. If that text is
            // not a JSON object, the constructor throws, and the outer catch drops the request
            // after printing the error.
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    ApiConstants.isAllowedWatchUrl, new JSONObject(request.toString()),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            ResponseForAllowedToWatch allowedObj = null;
                            try {
                                // A response that Gson turns into null ends the handler with no
                                // prompt and no event.
                                allowedObj = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                                if (allowedObj == null) {
                                    return;
                                }
                                // handleAllowedResponse shows any denial prompt itself and returns
                                // true only when the response grants access.
                                if (handleAllowedResponse(allowedObj)) {
                                    // This must run before openPlayer, because the whole response
                                    // object, including the request attached here, is put into the
                                    // player intent.
                                    attachAccessToken(allowedObj, request);
                                    openPlayer(allowedObj);
                                } else {
                                    //not allowed
                                    playerPosition = 0L;
                                    try {
                                        AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                                                .playbackRequestFailed(
                                                        TrackingUtils.getAnalyticsMap(MediaLandingActivity.this),
                                                        allowedObj.getErrorCode()
                                                )
                                                .putProperty(
                                                        "canvasCode", canvasCode
                                                )
                                                .build()
                                                .sendEvent();
                                    } catch (Exception ignore) {
                                    }
                                }
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Any transport or HTTP error shows the generic toast and sends no
                        // analytics event, unlike a denial returned in a normal response.
                        Toast.makeText(MediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                    } catch (Exception ignore) {
                    }
                }
            }) {
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenStore.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }

                    return headers;
                }
            };

            // Every request in this class gets its timeout from AppUtils.setRequestTimeout before
            // it is queued.
            AppUtils.setRequestTimeout(jsonObjectRequest);

            // Add the request to the RequestQueue.
            VolleySingleton.getInstance(MediaLandingActivity.this).addToRequestQueue(jsonObjectRequest, "IS_ALLOWED_TO_WATCH");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Shows the progress overlay and fetches the media by slug, filtered by the family-safe
     * setting. On success it parses the details, sends audio media to the audio player, sets
     * canvasCode and mediaId, starts the similar-titles and tier requests, binds the screen, and
     * loads watch history as a first load. Any exception while doing so, or a network error,
     * finishes the activity.
     */
    private void loadMediaByTitleYearSlug(String titleYearSlug) {
        binding.progressBarHolder.setVisibility(View.VISIBLE);
        // The format arguments go in the order family-safe status, then slug, and must match the
        // order of the placeholders in the URL template.
        String finalUrl = String.format(ApiConstants.mediaByTitleYearSlugUrl, AppUtils.getFamilySafeStatus(MediaLandingActivity.this), titleYearSlug);
        StringRequest sr = new StringRequest(Request.Method.GET, finalUrl, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    binding.progressBarHolder.setVisibility(View.GONE);
                    // If the body does not parse, Gson throws, and the outer catch finishes the
                    // activity.
                    mediaDetails = new Gson().fromJson(response.toString(), MediaDetailsResponse.class);
                    //audio media opens in the audio player
                    try {
                        // Media whose main type is AUDIO are opened in ImliPlayerActivity with the
                        // same slug, and this activity is finished.
                        if (mediaDetails.getMediaType() != null) {
                            if (mediaDetails.getMediaMainType().equalsIgnoreCase(MediaMainType.AUDIO.name())) {
                                //open audio
                                Intent intent = new Intent(MediaLandingActivity.this, ImliPlayerActivity.class);
                                intent.putExtra("TITLE_YEAR_SLUG", titleYearSlug);
                                startActivity(intent);
                                finish();
                            }
                        }
                    } catch (Exception ignore) {
                    }

                    //get canvas code
                    try {
                        // A null or empty canvas code becomes "DEFAULT". Any exception here leaves
                        // the earlier value in place.
                        canvasCode = mediaDetails.getCanvasCode();
                        if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
                            canvasCode = "DEFAULT";
                        }
                    } catch (Exception ignore) {
                    }

                    // mediaId is set before the calls below, because the watch-history request and
                    // the favourite buttons use it.
                    mediaId = mediaDetails.getId();

                    // Both calls only queue requests, so their results come back after bindMedia
                    // has run. fetchNordeNixTiers returns at once for media that are not
                    // pay-per-view.
                    loadMoreLikeThis();
                    fetchNordeNixTiers();

                    if (mediaDetails != null) {
                        // bindMedia first builds the season rows with no history. The history load
                        // then runs as a first load, which clears those rows and builds them again
                        // with progress merged in.
                        bindMedia();
                        loadEpisodeWatchHistory(mediaId, true);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    finish();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                try {
                    // Any request error is reported to the user as "No media found", and the
                    // screen closes.
                    Toast.makeText(MediaLandingActivity.this, "No media found", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        }

        ) {
            @Override
            public Map<String, String> getHeaders() {
                Map<String, String> params = new HashMap<String, String>();
                return params;
            }

            @Override
            protected Map<String, String> getParams() {
                return new HashMap<>();
            }
        };

        AppUtils.setRequestTimeout(sr);

        VolleySingleton.getInstance(MediaLandingActivity.this).addToRequestQueue(sr, "GET_MEDIA_BY_TITLE_YEAR_SLUG");
    }

    /**
     * Asks the first page of search for titles similar to this one and shows them in the
     * similar-titles list. The payload carries one genre tag picked at random, the family-safe
     * setting, portrait orientation, the platform, the pay-per-view flag and this title's slug.
     * Errors are ignored.
     */
    private void loadMoreLikeThis() {
        try {
            JSONObject payload = new JSONObject();
            //get random genre tag
            if (mediaDetails.getGenreTags() == null) {
                payload.put("tagText", "");
            } else {
                // The tag is picked at random from the genre list. For example, with the tags
                // Drama and Thriller, nextInt(2) returns 0 or 1, so either tag may be sent on a
                // given load. An empty list sends an empty tag.
                int totalSize = mediaDetails.getGenreTags().size();
                payload.put("tagText", totalSize > 0 ? mediaDetails.getGenreTags().get(new Random().nextInt(totalSize)) : "");
            }
            payload.put("familySafe", AppUtils.getFamilySafeStatus(MediaLandingActivity.this));
            payload.put("imageOrientation", "PORTRAIT");
            payload.put("platform", "ANDROID_PLAY");
            payload.put("isNordeNix", mediaDetails.getNordeNix());
            payload.put("moreLike", mediaDetails.getTitleYearSlug());

            // The first-page search URL is formatted with an empty string as its only argument.
            String modifiedUrl = String.format(ApiConstants.searchMediaFirstPageUrl, "");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, modifiedUrl, payload,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                PageableResponse<MoreLikeThisMediaResponse> pageableObj =
                                        new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<MoreLikeThisMediaResponse>>() {
                                        }.getType());

                                // show the header only when there are results
                                try {
                                    // The section header is hidden when the result list is null or
                                    // empty. The adapter below is still set in that case.
                                    if (pageableObj.getContent() == null || pageableObj.getContent().size() == 0) {
                                        binding.headerMoreLikeThis.setVisibility(View.GONE);
                                    } else {
                                        binding.headerMoreLikeThis.setVisibility(View.VISIBLE);
                                    }
                                } catch (Exception ignore) {
                                    ignore.printStackTrace();
                                }

                                setupMoreLikeThis(pageableObj.getContent());

                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    return headers;
                }
            };
            AppUtils.setRequestTimeout(jsonObjectRequest);

            VolleySingleton.getInstance(MediaLandingActivity.this).addToRequestQueue(jsonObjectRequest, "GET_MORE_LIKE_THIS");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Only for pay-per-view media: hides the main download button and fetches the price tiers,
     * whose handler resolves categoryPricing and shows the price. If the request fails, the error
     * is logged and categoryPricing stays null.
     */
    private void fetchNordeNixTiers() {
        if (mediaDetails == null) {
            return;
        }

        if (!mediaDetails.getNordeNix()) {
            return;
        }

        // The download button is hidden before the tiers load, so pay-per-view media never offer
        // the main download button.
        binding.downloadButton.setVisibility(View.GONE);

        try {
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, ApiConstants.nordeNixTiersUrl, null,
                    this::handleNordeNixTiers, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On failure categoryPricing stays null. Playback is then labelled Streamly,
                    // and a NOT_RENTED denial shows no rent sheet.
                    Log.e("ERROR", "ERROR");
                }
            }) {
                @Override
                protected VolleyError parseNetworkError(VolleyError volleyError) {
                    return super.parseNetworkError(volleyError);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsonObjectRequest);

            VolleySingleton.getInstance(MediaLandingActivity.this).addToRequestQueue(jsonObjectRequest, "fetchNordeNixTiers");
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Posts the media id, a platform list containing ANDROID_PLAY, and familySafe "no" to the
     * watch-history endpoint, then hands the result to onEpisodeHistoryLoaded. isFirstLoad decides
     * whether the season rows are rebuilt or only redrawn. Errors go to ignoreError, so the rows
     * keep their earlier state.
     */
    private void loadEpisodeWatchHistory(String mediaId, boolean isFirstLoad) {
        HashMap<String, Object> payload = new HashMap<>();
        try {
            payload.put("mediaId", mediaId);
            List<String> platform = new ArrayList<>();
            platform.add("ANDROID_PLAY");
            payload.put("platform", platform);
            payload.put("familySafe", "no");
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // RequestBuilder serialises the payload with Gson and parses the reply as an
        // EpisodeContinueWatchingPojo.
        new RequestBuilder<EpisodeContinueWatchingPojo>(MediaLandingActivity.this)
                .setUrl(ApiConstants.watchHistoryMediaIdUrl)
                .setMethod(Request.Method.POST)
                .setBody(new Gson().toJson(payload))
                .setType(EpisodeContinueWatchingPojo.class)
                .setListener(response -> onEpisodeHistoryLoaded(isFirstLoad, response))
                .setErrorListener(MediaLandingActivity::ignoreError)
                .execute();
    }

    private void initLayout() {
        // The landscape view gets full-width params from LayoutParamsFactory.
        binding.landscapeFourToThree.setLayoutParams(LayoutParamsFactory.linearFullWidthOneHalfParams(MediaLandingActivity.this));
        // The favourite container is shown only if the user is logged in when the screen is
        // created. Signing in later does not change its visibility here.
        binding.favBtnBottomContainer.setVisibility(AppUtils.isLoggedIn(MediaLandingActivity.this) ? View.VISIBLE : View.GONE);
        try {
            // A screen-view event is sent once per creation. A failure is swallowed so that the
            // layout setup continues.
            AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                    .screenView("Media landing Screen")
                    .build()
                    .sendEvent();
        } catch (Exception ignore) {
        }

        //subscription event
        try {
            // Every refresh (a continue-watching report saved, a sign-in) reloads watch history as
            // a refresh, which keeps the rows and updates progress. The subscription is disposed
            // in onDestroy.
            subscription = AppStateMonitor
                    .getInstance()
                    .observe()
                    .subscribe(
                            visible -> {
                                // RxJava 3's Consumer.accept is declared to throw Throwable, which
                                // lets this lambda call refreshEpisodeHistory, whose signature
                                // also throws Throwable. The emitted value is passed along, but
                                // refreshEpisodeHistory does not read it.
                                refreshEpisodeHistory(visible);
                            }
                    );
        } catch (Exception ignore) {

        }
    }

    /**
     * Copies the stored access token into the request's user id field, then attaches the request
     * to the allowed response. The player therefore receives the request inside the ISALLOWED_POJO
     * extra. Any exception leaves the response without the request.
     */
    private void attachAccessToken(ResponseForAllowedToWatch allowedObj, IsAllowedToWatchRequest request) {
        try {
            if (OauthTokenStore.getToken(MediaLandingActivity.this) != null) {
                if (OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                    request.setUserId(OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken());
                }
            }

            allowedObj.setIsAllowedToWatchRequest(request);
        } catch (Exception ignore) {
        }
    }

    /**
     * Parses the tier list and maps each price tier to its category pricing, then looks up this
     * media's tier. If pricing with a listed price is found, the price container is shown. A null
     * response or an empty tier list returns before rentExpireHours or categoryPricing is set.
     */
    private void handleNordeNixTiers(JSONObject response) {
        try {
            HashMap<Object, CategoryPricing> pricingTiers = new HashMap<>();
            NordeNixPricingCompleteResponse tiersPojo = new Gson().fromJson(response.toString(), NordeNixPricingCompleteResponse.class);

            if (tiersPojo == null) {
                return;
            }

            if (tiersPojo.getTiers().size() == 0) {
                return;
            }

            rentExpireHours = tiersPojo.getRentMediaExpireHours();

            for (NordeNixPricingResponse item : tiersPojo.getTiers()) {
                // If two tiers share a key, the later one overwrites the earlier in the map.
                pricingTiers.put(item.getNordeNixPriceTier(), item.getCategoryPricing());
            }

            // Keys are compared with equals, so the media's tier value must have both the same
            // type and the same value as the tier in the response for the lookup to hit.
            categoryPricing = pricingTiers.get(mediaDetails.getNordeNixPriceTier());

            if (categoryPricing != null) {
                // The price text is the currency symbol followed directly by the listed price. For
                // example, "$" and 4.99 display as "$4.99". Pricing without a listed price still
                // sets categoryPricing but shows nothing.
                if (categoryPricing.getListedPrice() != null) {
                    binding.containerMediaLanding.setVisibility(View.VISIBLE);
                    binding.priceTextView.setText(categoryPricing.getCurrencySymbol() + categoryPricing.getListedPrice());
                }
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Only media of type MULTI have season rows, so single media ignore the history response. A
     * null mediaDetails is skipped.
     */
    private void onEpisodeHistoryLoaded(boolean isFirstLoad, EpisodeContinueWatchingPojo response) {
        // Populate seasons list views
        if (mediaDetails != null) {
            if (mediaDetails.getMediaType().equalsIgnoreCase("MULTI")) {
                populateSeasons(response, isFirstLoad);
            }
        }
    }

    /**
     * Watch-history errors are dropped without a message.
     */
    private static void ignoreError(VolleyError volleyError) {
    }

    /**
     * Each app-state emission reloads watch history as a refresh. A refresh keeps the existing
     * rows and only redraws their progress.
     */
    private void refreshEpisodeHistory(Boolean visible) throws Throwable {
        loadEpisodeWatchHistory(mediaId, false);
    }

    /**
     * Swaps in one page of episodes in place. itemList must be the same list the adapter was built
     * with, otherwise the adapter would not see the change. The list then scrolls back to its
     * first item.
     */
    private static void updateEpisodeList(List<Episodes> itemList, EpisodesAdapter adapter, RecyclerView rv, List<Episodes> displayList) {
        try {
            itemList.clear();
            itemList.addAll(displayList);
            adapter.notifyDataSetChanged();
            rv.smoothScrollToPosition(0);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    private void showInfoDialog(MediaDetailsResponse mediaDetails, View view) {
        // The view argument is not used. The dialog gets the media and a listener tied to this
        // activity.
        new MediaDetailsDialog(MediaLandingActivity.this, mediaDetails, new InfoDialogListener(this)).show();
    }

    /**
     * Hides the container, then adds an AdView for the given unit and sizes it as an anchored
     * adaptive banner at the full window width. The container is shown again only when an ad
     * loads. If the feature flag disables ads, or anything throws, the container stays hidden.
     */
    private void loadBannerAd(ViewGroup viewGroup, String adSlot) {
        try {
            viewGroup.setVisibility(View.GONE);
            if (AppUtils.isFeatureDisabled(MediaLandingActivity.this)) {
                return;
            }

            AdView mAdView;
            mAdView = new AdView(MediaLandingActivity.this);
            mAdView.setAdUnitId(adSlot);
            viewGroup.addView(mAdView);

            int adWidthPixels;

            // API 30 and above read the current window bounds. Older versions fall back to the
            // default display metrics.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = getWindowManager().getCurrentWindowMetrics();
                adWidthPixels = windowMetrics.getBounds().width();
            } else {
                DisplayMetrics outMetrics = new DisplayMetrics();
                getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
                adWidthPixels = outMetrics.widthPixels;
            }

            // ad width in dp from the screen width in pixels
            float density = getResources().getDisplayMetrics().density;
            // The pixel width is converted to dp by dividing by the density. For example, 1080 px
            // at a density of 2.75 gives 392.7, which truncates to 392 dp.
            int adWidth = (int) (adWidthPixels / density);
            mAdView.setAdSize(AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(MediaLandingActivity.this, adWidth));

            AdRequest adRequest = new AdRequest.Builder()
                    .build();

            mAdView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    // Code to be executed when the user clicks on an ad.
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    // Code to be executed when the user is about to return
                    // to the app after tapping on an ad.
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError loadAdError) {
                    // Code to be executed when an ad request fails.
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdImpression() {
                    // Code to be executed when an impression is recorded
                    // for an ad.
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    // Code to be executed when an ad finishes loading.
                    super.onAdLoaded();
                    // This is the only place that makes an ad container visible again, after the
                    // ad has loaded.
                    viewGroup.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    // Code to be executed when an ad opens an overlay that
                    // covers the screen.
                    super.onAdOpened();
                }
            });
            mAdView.loadAd(adRequest);

        } catch (
                Exception ignore) {
        }
    }

    /**
     * Splits an episode list into pages with a page size of 20 and builds an EpisodePager in the
     * given layout. When a page is chosen, its list is swapped into the shared itemList through
     * updateEpisodeList. The pager instance is not kept after it is constructed. Errors are
     * printed, and the row then keeps all its episodes.
     */
    private void showEpisodePages(List<Episodes> itemList, EpisodesAdapter adapter, RecyclerView rv, LinearLayout layout) {
        try {
            // Convert to mutable list and group into pages
            LinkedHashMap pages =
                    AppUtils.splitVideosIntoPageWise(new ArrayList<>(itemList), 20);
            // Create and show pagination view
            new EpisodePager(
                    this,
                    layout,
                    pages,
                    displayList -> updateEpisodeList(itemList, adapter, rv, displayList)
            );
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Adds one styled chip per genre tag to the genre layout. Each chip has the secondary
     * background, the primary text colour, a 10 dp corner radius, 13 sp text, a height of 50 dp
     * and a 6 dp right margin. A null or empty tag list adds nothing.
     */
    private void addGenreChips() {
        try {
            // add genre chips
            if (mediaDetails.getGenreTags() == null || mediaDetails.getGenreTags().isEmpty()) {
                return;
            }
            for (String genreItem : mediaDetails.getGenreTags()) {
                Chip chip = new Chip(MediaLandingActivity.this, null, R.attr.CustomChipChoiceStyle);
                chip.setChipBackgroundColor(ColorStateList.valueOf(ContextCompat.getColor(MediaLandingActivity.this, R.color.secondaryColor)));
                chip.setTextColor(ColorStateList.valueOf(ContextCompat.getColor(MediaLandingActivity.this, R.color.textColorPrimary)));
                chip.setChipCornerRadius(AppUtils.dpToPx(10));
                chip.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13f);
                chip.setTypeface(Typeface.create(ResourcesCompat.getFont(MediaLandingActivity.this, R.font.exo_medium), Typeface.NORMAL));
                // Set layout params
                LinearLayout.LayoutParams params =
                        new LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.WRAP_CONTENT,
                                AppUtils.dpToPx(50)
                        );
                params.setMargins(0, 0, AppUtils.dpToPx(6), 0);
                chip.setLayoutParams(params);

                chip.setText(genreItem);
                binding.genreChipsLayout.addView(chip);
            }

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Binds the similar-titles list. Choosing a title writes its slug into this activity's intent
     * and calls recreate(). onCreate then runs on a new instance, reads the new slug, and loads
     * that title in place of the current one.
     */
    private void setupMoreLikeThis(List<MoreLikeThisMediaResponse> content) {
        MoreLikeThisAdapter adapter = new MoreLikeThisAdapter(content, new MoreLikeThisAdapter.TitleSelectListener() {
            @Override
            public void onTitleSelected(String titleYearSlug) {
                getIntent().putExtra("TITLE_YEAR_SLUG", titleYearSlug);
                recreate(); // reload this screen for the selected title
            }
        });
        binding.similarToThis.setAdapter(adapter);
    }

    /**
     * Builds or refreshes the season rows. It first copies seek time, total time and percent
     * complete from each history entry onto the matching episode, matched by season number and
     * then episode number. On a refresh it only notifies the existing adapters. On a first build
     * it sorts the seasons by number, records the first episode id, and inflates one horizontal
     * row per season.
     */
    private void populateSeasons(EpisodeContinueWatchingPojo response, boolean isFirstLoad) {

        // A first load clears the rows that bindMedia built without history, so they can be
        // rebuilt with history.
        if (isFirstLoad) {
            binding.seasonsContainer.removeAllViews();
        }

        /*Fill episode completed history*/
        try {
            // The history entries change the episode objects inside mediaDetails. For example, an
            // entry for season 2, episode 3 with a seek time of 600 sets that episode's seek time
            // to 600. Episodes with no entry keep their earlier values.
            if (response != null) {
                if (response.getEpisodeWatchHistoryList() != null) {
                    List<EpisodeWatchHistory> watchHistory = response.getEpisodeWatchHistoryList();
                    for (int i = 0; i < watchHistory.size(); i++) {
                        for (int j = 0; j < mediaDetails.getSeasons().size(); j++) {
                            if (watchHistory.get(i).getSeasonNumber() == mediaDetails.getSeasons().get(j).getSeasonNumber().intValue()) {
                                for (int k = 0; k < mediaDetails.getSeasons().get(j).getEpisodes().size(); k++) {
                                    if (watchHistory.get(i).getEpisodeNumber() == mediaDetails.getSeasons().get(j).getEpisodes().get(k).getEpisodeNumber().intValue()) {
                                        mediaDetails.getSeasons().get(j).getEpisodes().get(k).setSeekTime(watchHistory.get(i).getSeekTime());
                                        mediaDetails.getSeasons().get(j).getEpisodes().get(k).setTotalTime(watchHistory.get(i).getTotalTime());
                                        mediaDetails.getSeasons().get(j).getEpisodes().get(k).setPercentComplete(watchHistory.get(i).getPercentComplete());
                                    }
                                }
                            }
                        }
                    }
                }
            }

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // SeasonNumber → Season object (sorted by season number)
        TreeMap<Integer, Seasons> seasonsMap = new TreeMap<>();

        // If two seasons share a number, the later one replaces the earlier in the TreeMap.
        for (Seasons seasonItem : mediaDetails.getSeasons()) {
            seasonsMap.put(seasonItem.getSeasonNumber(), seasonItem);
        }

        // On a refresh the rows already exist. The history merge above has updated the episode
        // objects in place, so notifying the adapters redraws progress without inflating rows
        // again. The adapter of every season row is notified.
        if (!isFirstLoad && episodesAdapter != null) {
            // getBinding returns the binding only for rows inflated through DataBindingUtil. Any
            // other child gives null and is skipped.
            for (int i = 0; i < binding.seasonsContainer.getChildCount(); i++) {
                EpisodeChipsBinding row = DataBindingUtil.getBinding(binding.seasonsContainer.getChildAt(i));
                if (row != null && row.recyclerEpisodes.getAdapter() != null) {
                    row.recyclerEpisodes.getAdapter().notifyDataSetChanged();
                }
            }
            // The early return keeps a refresh from adding a second set of rows to the container.
            return;
        }

        //fill first episode id
        if (seasonsMap.size() > 0) {
            try {
                // The id is taken from the first episode, in list order, of the lowest-numbered
                // season. For example, with seasons 2 and 1, season 1's first listed episode is
                // used. Any missing link in the chain leaves the earlier value.
                firstEpisodeContentId = seasonsMap.firstEntry().getValue().getEpisodes().get(0).getMainContent().getId();
            } catch (Exception ignore2) {
            }
        }

        //iterate seasons list

        for (Map.Entry<Integer, Seasons> entry : seasonsMap.entrySet()) {

            Seasons seasonItem = entry.getValue();

            List<Episodes> episodesList = seasonItem.getEpisodes();

            EpisodeChipsBinding chipsLayout = DataBindingUtil.inflate(LayoutInflater.from(MediaLandingActivity.this), R.layout.layout_season_with_horizontal_scroll_view, null, false);

            // A series with a single season is labelled "Episodes". Otherwise each row is labelled
            // "Season " followed by its number.
            if (seasonsMap.size() == 1) {
                //no seasons
                chipsLayout.seasonTitle.setText("Episodes");
            } else {
                //that has seasons
                chipsLayout.seasonTitle.setText("Season " + seasonItem.getSeasonNumber());
            }
            // A new list holding the same episode objects in the order received. The pager swaps
            // pages into this copy, while the season's own list stays whole, and history merges
            // still reach these shared objects.
            ArrayList<Episodes> sortedEpisodes = new ArrayList<>(seasonItem.getEpisodes());

            // The adapter is replaced for each season, so the field ends up holding the last
            // season's adapter.
            episodesAdapter = new EpisodesAdapter(sortedEpisodes, mediaDetails.getNordeNix(), new EpisodesAdapter.EpisodeClickListener() {
                @Override
                public void onPlayEpisode(Episodes item) {
                    // Episode downloads are built with single-media set to false, so startDownload
                    // will send them through sendMultiEpisodeDownload.
                    DownloadCurrentSelected dlEvent = new DownloadCurrentSelected(false);
                    dlEvent.setEpisode(item);
                    dlEvent.setSeasons(seasonItem);
                    dlEvent.setMediaId(mediaDetails.getId());
                    dlEvent.setContentId(item.getMainContent().getId());
                    showDownloadQualityDialog(dlEvent);
                }

                @Override
                public void onShowEpisodeDetails(Episodes selectedEpisode) {
                    // Above 98 percent complete, the episode restarts from the beginning.
                    // Otherwise the seek time in seconds becomes milliseconds. For example, a seek
                    // time of 754 at 40 percent gives a player position of 754000.
                    if (selectedEpisode.getPercentComplete() > 98.0) {
                        playerPosition = 0L;
                    } else {
                        playerPosition = selectedEpisode.getSeekTime() * 1000L;
                    }
                    playContent(selectedEpisode.getMainContent().getId(), false);
                }
            });
            // Setup horizontal RecyclerView
            chipsLayout.recyclerEpisodes.setLayoutManager(
                    new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            );
            chipsLayout.recyclerEpisodes.setAdapter(episodesAdapter);
            // Handle pagination if more than 20 episodes
            if (seasonItem.getEpisodes().size() > 20) {
                chipsLayout.paginationContainer.setVisibility(View.VISIBLE);
                showEpisodePages(sortedEpisodes, episodesAdapter,
                        chipsLayout.recyclerEpisodes,
                        chipsLayout.paginationLayout);
            } else {
                chipsLayout.paginationContainer.setVisibility(View.GONE);
            }

            binding.seasonsContainer.addView(chipsLayout.getRoot());
        }
    }

    /**
     * Shows the trailers label and list only when there is at least one trailer or extra. Tapping
     * an item plays its content id through the same allowed-to-watch check as the main content.
     */
    private void setupTrailers() {
        TrailerAdapter trailerAdapter = null;
        if (mediaDetails.getTrailersAndExtras() != null) {
            if (mediaDetails.getTrailersAndExtras().size() > 0) {
                binding.trailersLabel.setVisibility(View.VISIBLE);
                trailerAdapter = new TrailerAdapter(mediaDetails.getTrailersAndExtras(), new TrailerAdapter.TrailerClickListener() {
                    @Override
                    public void onContentSelected(Content content) {
                        playContent(content.getId(), true);
                    }
                });
            } else {
                binding.trailersLabel.setVisibility(View.GONE);
            }
        } else {
            binding.trailersLabel.setVisibility(View.GONE);
        }

        if (trailerAdapter != null) {
            binding.trailersRecycler.setVisibility(View.VISIBLE);
            binding.trailersRecycler.setAdapter(trailerAdapter);
        } else {
            binding.trailersRecycler.setVisibility(View.GONE);
        }
    }

    /**
     * Logs a Firebase Analytics event with the media slug, title, id, the requested content,
     * language and quality, the media type, and the login and subscription states. Any media type
     * other than SINGLE is logged as MULTI. Errors are printed and the event is skipped.
     */
    private void logDownloadEvent(String eventName, IsAllowedToWatchRequest isAllowedToWatchRequest) {
        try {
            Bundle bundle = new Bundle();
            //put default properties
            bundle.putString("MEDIA_SLUG", mediaDetails.getTitleYearSlug());
            if (mediaDetails.getMainContent() != null) {
                bundle.putString("MEDIA_TITLE", mediaDetails.getMainContent().getContentMetaData().getTitle());
            }
            bundle.putString("MEDIA_ID", mediaDetails.getId());
            bundle.putString("CONTENT_ID", isAllowedToWatchRequest.getContentId());
            bundle.putString("REQ_LANG", isAllowedToWatchRequest.getLanguageCode());
            bundle.putString("REQ_QUALITY", isAllowedToWatchRequest.getSizeCode() + "");
            //log media properties
            bundle.putString("MEDIA_TYPE", mediaDetails.getMediaType().equalsIgnoreCase("SINGLE") ? "SINGLE" : "MULTI");
            //log app properties
            bundle.putString("LOGIN_STATE", AppUtils.isLoggedIn(MediaLandingActivity.this) ? "LOGGED_IN" : "NOT_LOGGED_IN");
            bundle.putString("SUBSCRIPTION_STATE", AppUtils.isSubscribed(MediaLandingActivity.this) ? "SUBSCRIBED" : "NON_SUBSCRIBED");
            //log event
            FirebaseAnalytics
                    .getInstance(MediaLandingActivity.this)
                    .logEvent(
                            eventName,
                            bundle
                    );
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Logs MEDIA_LANDING_VIEWED with the same media, login and subscription properties as the
     * download events, minus the request fields. bindMedia calls it once each time the screen
     * binds.
     */
    private void logMediaViewed() {
        try {
            Bundle bundle = new Bundle();
            //put default properties
            bundle.putString("MEDIA_SLUG", mediaDetails.getTitleYearSlug());
            if (mediaDetails.getMainContent() != null) {
                bundle.putString("MEDIA_TITLE", mediaDetails.getMainContent().getContentMetaData().getTitle());
            }
            bundle.putString("MEDIA_ID", mediaDetails.getId());
            //log media properties
            bundle.putString("MEDIA_TYPE", mediaDetails.getMediaType().equalsIgnoreCase("SINGLE") ? "SINGLE" : "MULTI");

            //log app properties
            bundle.putString("LOGIN_STATE", AppUtils.isLoggedIn(MediaLandingActivity.this) ? "LOGGED_IN" : "NOT_LOGGED_IN");
            bundle.putString("SUBSCRIPTION_STATE", AppUtils.isSubscribed(MediaLandingActivity.this) ? "SUBSCRIBED" : "NON_SUBSCRIBED");
            //log event
            FirebaseAnalytics
                    .getInstance(MediaLandingActivity.this)
                    .logEvent(
                            "MEDIA_LANDING_VIEWED",
                            bundle
                    );
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Returns true only when the response's message flag is set. Otherwise it matches the error
     * code to a prompt and returns false. Geo blocking and GENERIC show a toast; a missing or
     * invalid subscription opens the subscription dialog; not being logged in opens the sign-in
     * sheet; NOT_RENTED opens the rent sheet; a region mismatch shows a toast and then the
     * subscription dialog.
     */
    private boolean handleAllowedResponse(ResponseForAllowedToWatch allowedObj) {
        if (allowedObj.isMessage()) {
            return true;
        } else {
            if (allowedObj.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.Sorry_this_content_is_not_available_in_your_country));
            } else if (allowedObj.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
                //show subscribe dialog
                showSubscriptionDialog();
            } else if (allowedObj.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
                //show sign in dialog
                showSignInDialog(getString(R.string.PLEASE_SIGN_IN_AND_WATCH_ANY_FIRST_4_VIDEOS_ABSOLUTELY_FREE));
            } else if (allowedObj.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
                //show subscribe dialog
                showSubscriptionDialog();
            } else if (allowedObj.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            } else if (allowedObj.getErrorCode().equals(IsAllowedErrorCodes.NOT_RENTED.name())) {
                // Shows nothing when no pricing tier matched, because showNordeNixDialog returns
                // early on a null categoryPricing.
                showNordeNixDialog();
            } else if (allowedObj.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
                //subscription region does not match, show message and subscribe dialog
                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.subscription_region_not_valid_error_message));
                showSubscriptionDialog();
            } else {
                // Any error code that is not listed above gets the generic toast.
                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            }
        }
        return false;
    }

    /**
     * The media and content ids passed to the player come from the server's media summary, not
     * from local fields. The resume position is sent and then reset to 0, so the next play starts
     * from the beginning unless a handler sets it again.
     */
    private void openPlayer(ResponseForAllowedToWatch allowedObj) {
        Intent intent = new Intent(MediaLandingActivity.this, PlayerActivity.class);
        intent.putExtra("MEDIA_ID", allowedObj.getMediaSummary().getMediaId());
        intent.putExtra("CONTENT_ID", allowedObj.getMediaSummary().getContentId());
        intent.putExtra("ISALLOWED_POJO", allowedObj);
        intent.putExtra("MEDIA_TITLE", mediaDetails.getMainContent().getContentMetaData().getTitle());
        intent.putExtra("CANVAS_CODE", canvasCode);
        intent.putExtra("PLAYER_POSITION", playerPosition);
        startActivity(intent);
        playerPosition = 0L;
    }

    /**
     * Builds a download event for one episode and posts it on the default EventBus. The file URL
     * comes from the allowed response, which must already be attached to dlEvent. The parent title
     * and posters come from the series' main content, and the episode's own posters, number and
     * season come from the selected row.
     */
    private void sendMultiEpisodeDownload(DownloadCurrentSelected dlEvent, HashMap<String, Object> velvirelEventData) {
        DownloadRequestEvent dlRequest = new DownloadRequestEvent();
        dlRequest.setVelvirelEventData(velvirelEventData);
        dlRequest.setMediaFileDownloadUrl(dlEvent.getResponseForAllowedToWatch().getFileURL());
        dlRequest.setParentMediaId(dlEvent.getMediaId());
        dlRequest.setGenreList(mediaDetails.getGenreTags());
        //parent media data
        Content parentContent = mediaDetails.getMainContent();
        dlRequest.setParentMediaTitle(parentContent.getContentMetaData().getTitle());
        dlRequest.setParentLandScapePosterId(AppUtils.getPosterPath(parentContent.getContentMetaData().getPosters(), "LANDSCAPE"));
        dlRequest.setParentPortraitPosterId(AppUtils.getPosterPath(parentContent.getContentMetaData().getPosters(), "PORTRAIT"));

        // episode media data
        Content episodeContent = dlEvent.getEpisode().getMainContent();
        dlRequest.setSingleMedia(false);
        dlRequest.setLandScapePosterId(AppUtils.getPosterPath(episodeContent.getContentMetaData().getPosters(), "LANDSCAPE"));
        dlRequest.setPortraitPosterId(AppUtils.getPosterPath(episodeContent.getContentMetaData().getPosters(), "PORTRAIT"));
        dlRequest.setSeasonNumber(dlEvent.getSeasons().getSeasonNumber());
        dlRequest.setEpisodeId(episodeContent.getId());
        dlRequest.setEpisodeTitle(episodeContent.getContentMetaData().getTitle());
        dlRequest.setEpisodeNumber(dlEvent.getEpisode().getEpisodeNumber());
        // The duration is converted through intValue and then widened to a double, so any
        // fractional minutes are dropped.
        dlRequest.setDuration((double) episodeContent.getContentMetaData().getDurationInMinutes().intValue());

        try {
            UserInfo userInfo = AppUtils.getUserInfo(MediaLandingActivity.this);
            if (userInfo != null) {
                if (userInfo.getId() != null) {
                    // The user id is set only when user info with an id is stored. Otherwise the
                    // event goes out without one.
                    dlRequest.setUserId(userInfo.getId());
                }
            }
        } catch (Exception ignore) {
        }

        try {
            dlRequest.setMediaType(mediaDetails.getMediaType());
            dlRequest.setCanvasCode(mediaDetails.getCanvasCode());
        } catch (Exception ignore) {
        }

        EventBus
                .getDefault()
                .post(dlRequest);
    }

    /**
     * Makes the status bar transparent and lays the content out behind it. In light mode it asks
     * for dark status bar icons, and on API 26 and above for dark navigation bar icons as well,
     * since the navigation flag exists only from that level. In dark mode only the fullscreen
     * layout flag is set.
     */
    private void setupWindowFlags() {
        Window window = getWindow();
        final int version = Build.VERSION.SDK_INT;
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT); // change to transparent color
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        if (AppUtils.isLightModeOn(MediaLandingActivity.this)) {
            if (version
                    >= Build.VERSION_CODES.O) {
                window.getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView()
                        .setSystemUiVisibility(
                                View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            window.getDecorView()
                    .setSystemUiVisibility(
                            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    /**
     * Wires the buttons: share, back, play first episode, play the main media, play the first
     * trailer, download, and the favourite add and remove buttons. The play buttons all go through
     * playContent.
     */
    private void setupClickListeners() {

        binding.shareAppButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The share link is built before the analytics event. The event is tagged NordeNix
                // only when the tier has a listed price.
                shareMedia();
                try {
                    String mediaOwner = "Streamly";
                    // The share event is tagged NordeNix only when a resolved tier has a listed
                    // price.
                    if (categoryPricing != null) {
                        if (categoryPricing.getListedPrice() != null) {
                            mediaOwner = "NordeNix";
                        }
                    }
                    AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                            .shareMedia(mediaDetails, mediaOwner)
                            .putProperty("canvasCode", canvasCode)
                            .build()
                            .sendEvent();
                } catch (Exception ignore) {
                }
            }
        });
        binding.backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.playFirstEpisode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Before the season rows exist, this id is empty, and playContent returns
                    // without playing for a series.
                    playContent(firstEpisodeContentId, false);
                } catch (Exception ignore) {
                }
            }
        });
        binding.playMediaButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Single media play their main content. A series plays the first episode of
                    // the first season in list order, which may differ from the lowest-numbered
                    // season that firstEpisodeContentId uses.
                    if (mediaDetails.getMediaType().equalsIgnoreCase("SINGLE")) {
                        playContent(mediaDetails.getMainContent().getId(), false);
                    } else if (mediaDetails.getMediaType().equalsIgnoreCase("MULTI")) {
                        playContent(mediaDetails.getSeasons().get(0).getEpisodes().get(0).getMainContent().getId(), false);
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        });
        binding.playTrailerButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    if (mediaDetails.getTrailersAndExtras() != null) {
                        if (mediaDetails.getTrailersAndExtras().size() > 0) {
                            playContent(mediaDetails.getTrailersAndExtras().get(0).getId(), true);
                        }
                    }
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        });
        binding.downloadButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // The main download button builds a single-media event, so the download is
                    // sent through sendSingleMediaDownload after the quality dialog.
                    DownloadCurrentSelected dlEvent = new DownloadCurrentSelected(true);
                    dlEvent.setMediaId(mediaDetails.getId());
                    dlEvent.setContentId(mediaDetails.getMainContent().getId());
                    showDownloadQualityDialog(dlEvent);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
            }
        });
        binding.addToFavouritesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToFavourites(mediaId);
            }
        });
        binding.removeFavouritesButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                removeFromFavourites(mediaId);
            }
        });
    }

    /**
     * Sets the description text. When the remote config flag for rating tags is on, the rating is
     * appended and tapping the description opens the info dialog. For example, "A heist goes
     * wrong." with the rating "13+" becomes "A heist goes wrong. 13+". When the flag is off, the
     * click listener is removed.
     */
    private void bindDescription(MediaDetailsResponse mediaDetails) {
        String description = mediaDetails.getMainContent().getContentMetaData().getDescription();
        try {
            if (remoteConfig.getBoolean(ApiConstants.ratingTagsEnableKey)) {
                //rating tags are enabled in remote config
                try {
                    String rating = mediaDetails.getMainContent().getContentMetaData().getRating();
                    if (rating != null && !rating.equalsIgnoreCase("")) {
                        description = description + " " + rating;
                    }
                } catch (Exception ignore1) {
                    ignore1.printStackTrace();
                }

                try {
                    binding.mediaDescription.setOnClickListener(v -> {
                        showInfoDialog(mediaDetails, v);
                    });
                } catch (Exception ignore1) {
                    ignore1.printStackTrace();
                }

            } else {
                binding.mediaDescription.setOnClickListener(null);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        binding.mediaDescription.setText(description);
    }

    /**
     * Builds a short Firebase Dynamic Link around this title's slug. On success it opens a share
     * chooser whose text holds the title and the short link; on failure it shows the generic
     * toast. The main content is read before the call, so the callback uses that same content.
     */
    private void shareMedia() {
        try {
            String shareText = "https://" + "streamly.example" + "?titleYearSlug=" + mediaDetails.getTitleYearSlug();
            Content mediaData = mediaDetails.getMainContent();
            FirebaseDynamicLinks.getInstance().createDynamicLink()
                    .setLink(Uri.parse(shareText))
                    .setDomainUriPrefix("https://links.streamly.example")
                    // Open links with this app on Android
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.example.streaming")
                                    .setMinimumVersion(1)
                                    .build())
                    // Open links with the app on iOS
                    .setIosParameters(new DynamicLink.IosParameters.Builder("com.example.streaming.ios")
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
                    .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                        @Override
                        public void onComplete(Task<ShortDynamicLink> task) {
                            if (task.isSuccessful()) {
                                Uri shortLink = task.getResult().getShortLink();
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                String shareMessage = "Download the Streamly app and Watch ( " + mediaData.getContentMetaData().getTitle() + " ) \n" + shortLink.toString();
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Streamly");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, shareMessage);
                                startActivity(Intent.createChooser(sendIntent, "Share via"));
                            } else {
                                // Error
                                ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                            }
                        }
                    }); // Share Intent

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Reads the content rating and, for ratings of 18 or above, asks through the censor warning
     * dialog before running checkAllowedToWatch. Below 18 it posts the same ClosePIPEvent and runs
     * the check directly.
     */
    private void checkAgeAndPlay() {
        try {
            int guidelineValue = AppUtils.getContentRating(mediaDetails);
            // A rating of 18 or above shows the censor warning first. Cancelling only clears the
            // player position, and continuing runs the same steps as the direct path.
            if (guidelineValue >= 18) {
                new CensorWarningDialog(MediaLandingActivity.this, new CensorWarningDialog.CensorWarningListener() {
                    @Override
                    public void onCancelled() {
                        playerPosition = 0L;
                    }

                    @Override
                    public void onContinued() {
                        try {
                            // A ClosePIPEvent is posted on the default EventBus before the access
                            // check on both paths.
                            EventBus.getDefault().post(new ClosePIPEvent());
                        } catch (Exception ignore) {
                        }

                        checkAllowedToWatch();
                    }
                }).show();
            } else {
                try {
                    EventBus.getDefault().post(new ClosePIPEvent());
                } catch (Exception ignore) {
                }
                checkAllowedToWatch();
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
            // If reading the rating throws, the access check still runs, with no warning shown.
            checkAllowedToWatch();
        }
    }

    /**
     * Shows the login warning sheet with the given message. Tapping login opens the login or
     * registration screen and leaves this screen in the back stack.
     */
    private void showSignInDialog(String message) {
        new LoginWarningSheet(MediaLandingActivity.this, message, R.style.TransparentDialog, new LoginWarningSheet.LoginWarningListener() {
            @Override
            public void onLoginClicked() {
                startActivity(new Intent(MediaLandingActivity.this, LoginOrRegistrationActivityNew.class));
            }
        }).show();
    }

    /**
     * Shows the rent bottom sheet for this media, and does nothing without a resolved tier.
     * Confirming opens the payment gateways screen with a pricing package that holds the tier
     * pricing, media id, portrait poster, title, price tier and genres.
     */
    private void showNordeNixDialog() {
        if (categoryPricing == null) {
            return;
        }

        Content mediaData = mediaDetails.getMainContent();
        String mediaTitle = mediaData.getContentMetaData().getTitle();
        String thumbnailUrl = AppUtils.getPosterPath(mediaData.getContentMetaData().getPosters(), "PORTRAIT");

        PPVPricingPackage pricingPojo = new PPVPricingPackage();
        pricingPojo.setCategoryPricing(categoryPricing);
        pricingPojo.setMediaID(mediaDetails.getId());
        pricingPojo.setMediaPosterURL(thumbnailUrl);
        pricingPojo.setMediaTitle(mediaTitle);
        try {
            pricingPojo.setPpvPriceTier(mediaDetails.getNordeNixPriceTier());
        } catch (Exception ignore) {

        }
        if (mediaDetails.getGenreTags() != null) {
            if (mediaDetails.getGenreTags().size() > 0) {
                // The genres are joined with " | ". For example, Drama and Crime become "Drama |
                // Crime". A null or empty tag list gives an empty string.
                pricingPojo.setMediaGenre(TextUtils.join(" | ", mediaDetails.getGenreTags()));
            } else {
                pricingPojo.setMediaGenre("");
            }
        } else {
            pricingPojo.setMediaGenre("");
        }

        // The sheet gets rentExpireHours from the same tiers response that set categoryPricing.
        new MediaDetailsBottomSheet(MediaLandingActivity.this, mediaDetails, categoryPricing, rentExpireHours, R.style.TransparentDialog, new MediaDetailsBottomSheet.OnPayListener() {
            @Override
            public void onConfirm() {
                Intent intent = new Intent(MediaLandingActivity.this, NordeNixPaymentGatewaysActivity.class);
                intent.putExtra("CATEGORY_PRICING_POJO", pricingPojo);
                startActivity(intent);
            }
        }).show();
    }

    private void showDownloadQualityDialog(DownloadCurrentSelected dlEvent) {
        new DownloadQualityDialog(MediaLandingActivity.this, new DownloadQualityDialog.DownloadQualityListener() {
            @Override
            public void onQualitySelected(int selectedQuality, String selectedQualityName) {
                // The chosen quality code and its display name go on to startDownload, together
                // with the event built by the caller.
                startDownload(dlEvent, selectedQuality, selectedQualityName);
            }
        }).show();
    }

    private void showSubscriptionDialog() {
        // Variant 1 is used while the warning flag is set, and variant 2 otherwise. The extra
        // passed to the subscription screen below follows the same flag.
        new SubscribeWarningDialog(MediaLandingActivity.this, subscriptionWarningEnabled ? 1 : 2, R.style.TransparentDialog, new SubscribeWarningDialog.SubscribeListener() {
            @Override
            public void onSubscribeClicked(int subscribeItemPosition) {

                Intent intent = new Intent(MediaLandingActivity.this, NewSubscriptionActivity.class);
                if (subscriptionWarningEnabled) {
                    intent.putExtra("warningMessageForType", CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString());
                } else {
                    intent.putExtra("warningMessageForType", CommonEnums.JUMP_TO_GOLD.toString());
                }
                intent.putExtra("CANVAS_CODE", canvasCode);
                startActivity(intent);

            }
        }).show();
    }

    /**
     * Clears the season rows and binds the chips, details and trailers. For a series it builds the
     * rows without history. It then sets the play and download buttons by media type, sets the
     * play label, and logs the view.
     */
    private void bindMedia() {
        binding.seasonsContainer.removeAllViews();
        addGenreChips();
        bindMediaDetails();
        setupTrailers();
        // Series show play-first-episode and hide the main download button; episode downloads
        // start from each episode row. Single media show both buttons, except that pay-per-view
        // media keep the download button hidden.
        if (mediaDetails.getMediaType().equalsIgnoreCase("MULTI")) {
            populateSeasons(null, false);
            binding.playFirstEpisode.setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.GONE);
        } else {
            binding.playFirstEpisode.setVisibility(View.VISIBLE);
            // Boolean.TRUE.equals treats a null pay-per-view flag as false, so the download button
            // shows in that case.
            binding.downloadButton.setVisibility(Boolean.TRUE.equals(mediaDetails.getNordeNix()) ? View.GONE : View.VISIBLE);
            try {
                // pay-per-view flag is read but its value is not used here
                mediaDetails.getNordeNix().booleanValue();
            } catch (Exception ignore) {
            }
        }
        binding.playBtnText.setText("Play");
        logMediaViewed();
    }

    /**
     * Stores the chosen content id and runs the age and access checks. With a null or empty id, a
     * series returns without doing anything, while single media fall back to their main content
     * id. isTrailer is not read here.
     */
    private void playContent(String contentId, boolean isTrailer) {
        if (contentId != null && contentId.length() > 0) {
            this.contentId = contentId;
        } else {
            if (mediaDetails.getMediaType().equalsIgnoreCase("MULTI")) {
                return;
            } else {
                this.contentId = mediaDetails.getMainContent().getId();
            }
        }
        checkAgeAndPlay();
    }

    /**
     * Binds the title, description, portrait poster, director and cast only when the media has
     * main content. The cast is joined with ", ". Glide shows the portrait placeholder until the
     * poster loads.
     */
    private void bindMediaDetails() {
        try {
            if (mediaDetails.getMainContent() != null) {
                Content mainContent = mediaDetails.getMainContent();
                binding.mediaTitle.setText(mainContent.getContentMetaData().getTitle());
                bindDescription(mediaDetails);
                com.bumptech.glide.Glide.with(MediaLandingActivity.this)
                        .load(AppUtils.getPosterPath(mainContent.getContentMetaData().getPosters(), "PORTRAIT"))
                        .centerCrop()
                        .placeholder(R.drawable.portrait_poster_placeholder)
                        .into(binding.portraitImageview);
                binding.directorCast.setText(mainContent.getContentMetaData().getDirector());
                binding.movieCast.setText(TextUtils.join(", ", mainContent.getContentMetaData().getCast()));
                subscriptionWarningEnabled = true;
                binding.adContainerTextView.setVisibility(View.GONE);
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Logs the download request, then asks the download endpoint whether the chosen content may be
     * downloaded at the chosen quality. If it is allowed, the response is attached to the event,
     * analytics properties are built, the single or episode download event is posted, and the
     * start is logged. A denial is logged with its error code. A null response or a network error
     * shows the generic toast.
     */
    private void startDownload(DownloadCurrentSelected dlRequest, int selectedQuality, String selectedQualityName) {

        try {
            AnalyticsEvents
                    .newBuilder(MediaLandingActivity.this)
                    .downloadRequested(
                            selectedQuality,
                            selectedQualityName,
                            AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                                    .recordPlaybackRequest(mediaDetails,
                                            dlRequest.getContentId(),
                                            mediaDetails.getMediaOwner(),
                                            null)
                                    .getProperties()

                    )
                    .build()
                    .sendEvent();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        try {
            final IsAllowedToWatchRequest request = new IsAllowedToWatchRequest();

            request.setContentId(dlRequest.getContentId());
            request.setMediaId(dlRequest.getMediaId());
            request.setPlatform("ANDROID_PLAY");
            request.setnType(AppUtils.getNetworkType2(MediaLandingActivity.this));
            request.setLanguageCode("");
            // The quality code chosen in the dialog becomes the size code, in place of the one
            // checkAllowedToWatch would resolve.
            request.setSizeCode(selectedQuality + "");

            logDownloadEvent("DOWNLOAD_REQUESTED", request);
            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, ApiConstants.isAllowedDownloadUrl,
                    new JSONObject(request.toString()),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                ResponseForAllowedToWatch allowedObj = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                                if (allowedObj != null) {
                                    if (handleAllowedResponse(allowedObj)) {
                                        // This must come before the send methods, because both
                                        // read the file URL from the attached response.
                                        dlRequest.setResponseForAllowedToWatch(allowedObj);

                                        HashMap<String, Object> velvirelEventData = new HashMap<>();
                                        try {
                                            velvirelEventData = AnalyticsEvents
                                                    .newBuilder(MediaLandingActivity.this)
                                                    .recordPlaybackRequest(mediaDetails,
                                                            dlRequest.getContentId(),
                                                            mediaDetails.getMediaOwner(),
                                                            null)
                                                    .getProperties();

                                            //putting selected quality
                                            velvirelEventData.put("selectedQuality", selectedQuality);
                                            // The quality name is added only when it is non-empty.
                                            // The numeric quality is always added.
                                            if (selectedQualityName != null) {
                                                if (selectedQualityName.length() > 0) {
                                                    velvirelEventData.put("selectedQualityName", selectedQualityName);
                                                }
                                            }
                                        } catch (Exception ignore) {
                                            ignore.printStackTrace();
                                        }
                                        // The flag set when the event was created picks the
                                        // builder: the main download button creates single media,
                                        // and episode rows create episodes.
                                        if (dlRequest.isSingleMedia()) {
                                            sendSingleMediaDownload(dlRequest, velvirelEventData);
                                        } else {
                                            sendMultiEpisodeDownload(dlRequest, velvirelEventData);
                                        }
                                        try {
                                            AnalyticsEvents
                                                    .newBuilder(MediaLandingActivity.this)
                                                    .downloadStarted(
                                                            selectedQuality,
                                                            selectedQualityName,
                                                            AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                                                                    .recordPlaybackRequest(mediaDetails,
                                                                            dlRequest.getContentId(),
                                                                            mediaDetails.getMediaOwner(),
                                                                            null)
                                                                    .getProperties())
                                                    .build()
                                                    .sendEvent();
                                        } catch (Exception ignore) {
                                            ignore.printStackTrace();
                                        }
                                        logDownloadEvent("DOWNLOAD_STARTED", request);
                                    } else {
                                        //not allowed download
                                        try {
                                            AnalyticsEvents
                                                    .newBuilder(MediaLandingActivity.this)
                                                    .downloadRequestFailed(
                                                            selectedQuality,
                                                            selectedQualityName,
                                                            allowedObj.getErrorCode(),
                                                            AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                                                                    .recordPlaybackRequest(mediaDetails,
                                                                            dlRequest.getContentId(),
                                                                            mediaDetails.getMediaOwner(),
                                                                            null)
                                                                    .getProperties())
                                                    .build()
                                                    .sendEvent();
                                        } catch (Exception ignore) {
                                            ignore.printStackTrace();
                                        }
                                    }
                                } else {
                                    //allowed is null
                                    ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                                    // Only this branch logs DOWNLOAD_START_FAILED to Firebase. A
                                    // denial logs through AnalyticsEvents alone.
                                    logDownloadEvent("DOWNLOAD_START_FAILED", request);
                                }
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // The failure event and the toast are sent with or without a network response.
                    try {
                        // The error body is decoded as UTF-8, then sent with the failure event and
                        // written to the log. With no response body it is empty.
                        String errorBody = (error.networkResponse != null && error.networkResponse.data != null)
                                ? new String(error.networkResponse.data, Charsets.UTF_8) : "";
                        try {
                            AnalyticsEvents
                                    .newBuilder(MediaLandingActivity.this)
                                    .downloadRequestFailed(
                                            selectedQuality,
                                            selectedQualityName,
                                            errorBody,
                                            AnalyticsEvents.newBuilder(MediaLandingActivity.this)
                                                    .recordPlaybackRequest(mediaDetails,
                                                            dlRequest.getContentId(),
                                                            mediaDetails.getMediaOwner(),
                                                            null)
                                                    .getProperties())
                                    .build()
                                    .sendEvent();
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                        Log.e("Download", errorBody);
                        ToastUtils.showToast(MediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                    } catch (Exception ignore) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenStore.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }

                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsonObjectRequest);
            // Add the request to the RequestQueue.
            VolleySingleton.getInstance(MediaLandingActivity.this).addToRequestQueue(jsonObjectRequest, "IS_ALLOWED_TO_WATCH");
        } catch (
                Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Posts the media id to the watch list. On success it sends the analytics event and switches
     * the buttons to the favourite state. On an error nothing changes, and the add button stays
     * visible.
     */
    public void addToFavourites(String mediaId) {
        try {

            String insertWatchUrl = ApiConstants.insertWatchListUrl;

            JSONObject object = new JSONObject();
            object.put("mediaId", mediaId);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST, insertWatchUrl, object,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            // log analytics event
                            try {
                                AnalyticsEvents
                                        .newBuilder(MediaLandingActivity.this)
                                        .addToFavorites(mediaDetails)
                                        .putProperty("canvasCode", canvasCode)
                                        .build()
                                        .sendEvent();
                            } catch (Exception ignore) {
                            }
                            try {
                                updateFavouriteButton(true);
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenStore.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsonObjectRequest);

            VolleySingleton.getInstance(MediaLandingActivity.this).addToRequestQueue(jsonObjectRequest, "Insert Movie In Fav");

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Builds the download event for single media from the main content and posts it on the default
     * EventBus. The file URL is read from the allowed response attached in startDownload. No
     * season or episode fields are set.
     */
    public void sendSingleMediaDownload(DownloadCurrentSelected dlRequest, HashMap<String, Object> velvirelEventData) {
        DownloadRequestEvent dlRequestEvent = new DownloadRequestEvent();
        dlRequestEvent.setVelvirelEventData(velvirelEventData);
        dlRequestEvent.setMediaFileDownloadUrl(dlRequest.getResponseForAllowedToWatch().getFileURL());
        dlRequestEvent.setParentMediaId(dlRequest.getMediaId());
        dlRequestEvent.setGenreList(mediaDetails.getGenreTags());
        Content mediaData = mediaDetails.getMainContent();
        dlRequestEvent.setParentMediaTitle(mediaData.getContentMetaData().getTitle());
        dlRequestEvent.setParentLandScapePosterId(AppUtils.getPosterPath(mediaData.getContentMetaData().getPosters(), "LANDSCAPE"));
        dlRequestEvent.setParentPortraitPosterId(AppUtils.getPosterPath(mediaData.getContentMetaData().getPosters(), "PORTRAIT"));
        dlRequestEvent.setSingleMedia(true);
        // As with episodes, the duration goes through intValue, so any fractional minutes are
        // dropped.
        dlRequestEvent.setDuration((double) mediaData.getContentMetaData().getDurationInMinutes().intValue());
        try {
            UserInfo info = AppUtils.getUserInfo(MediaLandingActivity.this);
            if (info != null) {
                if (info.getId() != null) {
                    dlRequestEvent.setUserId(info.getId());
                }
            }
        } catch (Exception ignore) {

        }
        try {
            dlRequestEvent.setMediaType(mediaDetails.getMediaType());
            dlRequestEvent.setCanvasCode(mediaDetails.getCanvasCode());
        } catch (Exception ignore) {
        }
        EventBus
                .getDefault()
                .post(dlRequestEvent);
    }

    /**
     * Shows exactly one of the two buttons, remove when the media is a favourite and add when it
     * is not. The card is tinted red for a favourite and the secondary colour otherwise.
     */
    void updateFavouriteButton(boolean favourite) {
        if (favourite) {
            //made fav
            binding.removeFavouritesButton.setVisibility(View.VISIBLE);
            binding.addToFavouritesButton.setVisibility(View.GONE);
            try {
                binding.favBtnBottomContainer.setCardBackgroundColor(
                        ContextCompat.getColor(MediaLandingActivity.this,
                                R.color.redColor));
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        } else {
            //remove from fav
            binding.removeFavouritesButton.setVisibility(View.GONE);
            binding.addToFavouritesButton.setVisibility(View.VISIBLE);
            try {
                binding.favBtnBottomContainer.setCardBackgroundColor(
                        ContextCompat.getColor(MediaLandingActivity.this,
                                R.color.secondaryColor));
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        }
    }

    /**
     * Asks whether this slug is on the user's watch list and sets the buttons from the
     * mediaPresent field. A missing or non-boolean field throws, which is caught, and the buttons
     * keep their layout state. Request errors are ignored.
     */
    public void checkFavourite(String titleSlug) {
        try {
            String finalUrl = String.format(ApiConstants.searchWatchListUrl, titleSlug);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.GET, finalUrl, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                JSONObject jsonObject = new JSONObject(response.toString());
                                Object w = jsonObject.get("mediaPresent");
                                updateFavouriteButton((Boolean) w);
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenStore.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsonObjectRequest);

            VolleySingleton.getInstance(MediaLandingActivity.this).addToRequestQueue(jsonObjectRequest, "Check Movie In Fav");

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Deletes the media from the watch list, with the id placed in the URL. On success it sends
     * the analytics event and switches the buttons back to the add state. Errors are ignored.
     */
    public void removeFromFavourites(String mediaId) {
        try {

            String insertWatchUrl = String.format(ApiConstants.removeFromWatchListUrl, mediaId);

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.DELETE, insertWatchUrl, null,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                AnalyticsEvents
                                        .newBuilder(MediaLandingActivity.this)
                                        .removeFromFavorites(mediaDetails)
                                        .putProperty("canvasCode", canvasCode)
                                        .build()
                                        .sendEvent();
                            } catch (Exception ignore) {
                            }
                            try {
                                updateFavouriteButton(false);
                            } catch (Exception ignore) {
                                ignore.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    Map<String, String> headers = new HashMap<>();
                    if (OauthTokenStore.getToken(MediaLandingActivity.this) != null) {
                        if (OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken() != null) {
                            headers.put("authorization", "bearer " + OauthTokenStore.getToken(MediaLandingActivity.this).getAccessToken());
                        }
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(jsonObjectRequest);

            VolleySingleton.getInstance(MediaLandingActivity.this).addToRequestQueue(jsonObjectRequest, "Delete Movie In Fav");

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }
}
