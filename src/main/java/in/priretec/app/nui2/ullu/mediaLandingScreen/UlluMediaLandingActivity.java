/*
 * Shows the detail screen for one title, picked by a slug extra, and routes play, trailer, share
 * and download taps through server permission checks. Loading the details fills the shared
 * mediaDetails and mediaId fields; the views, the related-titles row, and every later tap handler
 * read from them, so taps before that load throw inside their own handlers. Playback goes
 * playContent, then checkAgeAndPlay, then requestPlayback, which asks the server and opens the
 * player only when checkAllowedToWatch passes. Downloads go through the quality dialog, then
 * requestDownload, then one of the two queue methods, which post a DownloadRequestEvent on the
 * default EventBus. Denials become login, subscription, rental or toast prompts.
 */
package in.priretec.app.nui2.ullu.mediaLandingScreen;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.toolbox.StringRequest;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.material.chip.Chip;
import com.google.common.base.Charsets;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.dynamiclinks.DynamicLink;
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks;
import com.google.firebase.dynamiclinks.ShortDynamicLink;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.util.CensorWarningDialog;
import app.core.util.DownloadQualityDialog;
import app.core.util.PpvPayDialog;
import app.core.util.SubscribeWarningDialog;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.CommonEnums;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.SessionChecker;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.downloadService.DownloadBackgroundService;
import in.priretec.app.nui2.downloadService.pojos.DownloadCurrentSelected;
import in.priretec.app.nui2.downloadService.pojos.DownloadRequestEvent;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Episodes;
import in.priretec.app.nui2.mediaLandingScreen.pojos.MediaDetailsResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Seasons;
import in.priretec.app.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;
import in.priretec.app.nui2.nordeNixScreen.NordeNixPaymentGatewaysActivity;
import in.priretec.app.nui2.nordeNixScreen.pojos.CategoryPricing;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;
import in.priretec.app.nui2.playerScreen.PlayerActivity;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.ullu.subscriptionScreen.UlluSubscriptionActivity;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Random;
import java.util.TreeMap;

import org.json.JSONObject;

import app.databinding.ActivityUlluMediaLandingBinding;
import app.databinding.RecyclerListBinding2;

import dialogs.LoginPromptDialog;
import api.RequestBuilder;
import api.RequestManager;
import app.ui.adapters.EpisodesAdapter;
import app.ui.adapters.MoreLikeThisAdapter;
import app.ui.adapters.TrailerAdapter;
import app.layout.LayoutParamsFactory;
import toast.ToastUtils;


public class UlluMediaLandingActivity extends AppCompatActivity {

    /**
     * Data-binding handle for the inflated layout; every view access in this class goes through
     * it, so it must be set before any other setup step runs.
     */
    ActivityUlluMediaLandingBinding binding;
    /**
     * Slug read from the intent in onCreate and used to build the details URL; it cannot be empty
     * here, because onCreate finishes first in that case.
     */
    String titleYearSlug;
    /**
     * Id of the content the next playback check asks about; playContent sets it and
     * requestPlayback sends it, so the two must run in that order.
     */
    String contentId = "";
    /**
     * Media id copied from the loaded details; both the related-titles query and the playback
     * check send it.
     */
    String mediaId = "";
    /**
     * Parsed details for the current slug, null until the details request succeeds; most methods
     * below dereference it without a null check.
     */
    private MediaDetailsResponse mediaDetails;
    /**
     * Rental pricing read by showNordeNixDialog, which returns without a dialog while this is
     * null.
     */
    private CategoryPricing categoryPricing;
    /**
     * Content id of the first episode of the lowest-numbered season, filled by populateSeasons;
     * the watch button plays it, and it stays empty for single titles.
     */
    String firstEpisodeContentId = "";
    /**
     * Picks the subscription dialog variant and the extra passed to the subscription screen;
     * bindMainContent resets it to true on every load.
     */
    private boolean goldOnlyMode = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated before the slug check, so a missing slug still finishes after
        // setContentView.
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ullu_media_landing);
        // A missing intent, a missing extra and an empty slug all finish the screen before any
        // request goes out, because the details URL needs a slug.
        if (getIntent() != null && getIntent().getStringExtra("TITLE_YEAR_SLUG") != null) {
            // equalsIgnoreCase with an empty string is simply an emptiness check; requireNonNull
            // cannot fail, since the outer condition already rejected null.
            if (Objects.requireNonNull(getIntent().getStringExtra("TITLE_YEAR_SLUG")).equalsIgnoreCase("")) {
                finish();
                return;
            }
        } else {
            finish();
            return;
        }
        // Read again from the intent, which showMoreLikeThis rewrites before calling recreate, so
        // the new slug takes effect on the next onCreate.
        titleYearSlug = getIntent().getStringExtra("TITLE_YEAR_SLUG");
        setupSystemBars();
        applyLayoutParams();
        bindClickListeners();
        // Starts the asynchronous load; everything that depends on mediaDetails happens in its
        // response callback.
        fetchMediaDetails(titleYearSlug);
        try {
            // The download service is started only when it is not already running; any failure
            // while checking or starting is logged and the screen carries on.
            if (!AppUtils.isServiceRunning(DownloadBackgroundService.class, getApplicationContext())) {
                startService(new Intent(getApplicationContext(), DownloadBackgroundService.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupSystemBars() {
        Window window = getWindow();
        int sdkInt = Build.VERSION.SDK_INT;
        // Clearing the translucent flag and asking to draw bar backgrounds is what lets the status
        // bar colour below take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // Two navigation bar colours are set in a row; the later call wins, so the bar ends up
        // with the soft-key background colour.
        window.setNavigationBarColor(getResources().getColor(R.color.transparent));
        getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_soft_key_background));
        // The flags are separate bits, so adding them with + gives the same result as OR-ing them
        // together.
        if (AppUtils.isLightModeOn(this)) {
            // The light navigation bar flag exists only from API 26 (O), so older devices get only
            // the light status bar and full-screen layout flags.
            if (sdkInt >= android.os.Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR + View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN + View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR + View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            // In dark mode no light flags are set, so the system draws light icons over the bars.
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void bindClickListeners() {
        binding.shareButton.setOnClickListener((v) -> {
            shareMediaLink();
        });
        binding.backButton.setOnClickListener((v) -> {
            finish();
        });
        binding.watchButton.setOnClickListener((v) -> {
            // An empty firstEpisodeContentId on a MULTI title makes playContent return without
            // doing anything; on a SINGLE title it falls back to the main content.
            try {
                playContent(firstEpisodeContentId, false);
            } catch (Exception e) {
            }
        });
        binding.playButton.setOnClickListener((v) -> {
            try {
                // SINGLE plays the main content; MULTI plays the first episode of the first season
                // in server list order, not the lowest season number the watch button uses. Any
                // other media type does nothing.
                if (mediaDetails.getMediaType().equalsIgnoreCase("SINGLE")) {
                    playContent(mediaDetails.getMainContent().getId(), false);
                } else if (mediaDetails.getMediaType().equalsIgnoreCase("MULTI")) {
                    playContent(mediaDetails.getSeasons().get(0).getEpisodes().get(0).getMainContent().getId(), false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.trailerButton.setOnClickListener((v) -> {
            try {
                // Only the first trailer or extra is played; a null or empty list leaves the tap
                // with no effect.
                if (mediaDetails.getTrailersAndExtras() != null && mediaDetails.getTrailersAndExtras().size() > 0) {
                    playContent(mediaDetails.getTrailersAndExtras().get(0).getId(), true);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.downloadButton.setOnClickListener((v) -> {
            try {
                // The true flag marks a single-media selection, which later sends the approved
                // download to queueSingleMediaDownload rather than the episode path.
                DownloadCurrentSelected downloadCurrentSelected = new DownloadCurrentSelected(true);
                downloadCurrentSelected.setMediaId(mediaDetails.getId());
                downloadCurrentSelected.setContentId(mediaDetails.getMainContent().getId());
                showDownloadQualityDialog(downloadCurrentSelected);
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        binding.inactiveActionButton.setOnClickListener((v) -> {

        });
        binding.inactiveActionIcon.setOnClickListener((v) -> {

        });
    }

    /**
     * Builds a short dynamic link that points at this title's slug, then opens a share chooser
     * with a text body containing the title and the link.
     */
    private void shareMediaLink() {

        try {
            String deepLink = "https://vidora.example?titleYearSlug=" + mediaDetails.getTitleYearSlug();
            // Captured before the asynchronous link build, so the completion callback reads the
            // title of the media that was shown when share was tapped.
            Content mainContent = mediaDetails.getMainContent();
            FirebaseDynamicLinks.getInstance()
                    .createDynamicLink()
                    .setLink(Uri.parse(deepLink))
                    .setDomainUriPrefix("https://links.vidora.example")
                    .setAndroidParameters(
                            new DynamicLink.AndroidParameters.Builder("com.example.vidora.app")
                                    .setMinimumVersion(77)
                                    .build())
                    .setIosParameters(
                            new DynamicLink.IosParameters.Builder("com.example.vidora.ios")
                                    .setAppStoreId("YOUR_APP_STORE_ID")
                                    .setMinimumVersion("1.9.8")
                                    .build())
                    .setGoogleAnalyticsParameters(
                            new DynamicLink.GoogleAnalyticsParameters.Builder()
                                    .setSource("DeepLink")
                                    .setMedium("Social")
                                    .setCampaign("Deeplink-Share-Via")
                                    .build())

                    .buildShortDynamicLink()
                    .addOnCompleteListener(this, new OnCompleteListener<ShortDynamicLink>() {
                        // Registered with the activity as scope, so the Tasks API drops this
                        // listener when the activity stops and a late result does not start a
                        // chooser.
                        @Override
                        public void onComplete(@NonNull Task<ShortDynamicLink> task) {
                            // A failed link build only shows a toast; nothing is retried.
                            if (task.isSuccessful()) {
                                Uri shortLink = task.getResult().getShortLink();
                                Intent sendIntent = new Intent();
                                sendIntent.setAction(Intent.ACTION_SEND);
                                sendIntent.setType("text/plain");
                                String emailBody = "Download the VIDORA app and Watch ( " + mainContent.getContentMetaData().getTitle() + " ) " + "\n" + shortLink.toString();
                                sendIntent.putExtra(Intent.EXTRA_SUBJECT, "VIDORA");
                                sendIntent.putExtra(Intent.EXTRA_TEXT, emailBody);
                                UlluMediaLandingActivity.this.startActivity(Intent.createChooser(sendIntent, "Share via"));
                            } else {
                                ToastUtils.show(UlluMediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the id to play in contentId, then starts the age check; showExtras is passed by the
     * trailer callers and not read here.
     */
    private void playContent(String id, boolean showExtras) {
        // A non-empty id is used as given; for example the watch button on a series passes the
        // first episode's id.
        if (id != null && id.length() > 0) {
            contentId = id;
        } else {
            // With no id, a MULTI title stops here because it has no main content to fall back to;
            // a SINGLE title falls back to its main content.
            if (mediaDetails.getMediaType().equalsIgnoreCase("MULTI")) {
                return;
            }
            contentId = mediaDetails.getMainContent().getId();
        }

        checkAgeAndPlay();
    }

    /**
     * Shows the censor warning for a rating of 18 or more before asking the server; lower ratings,
     * and the N/A value -1, go straight to the playback check.
     */
    private void checkAgeAndPlay() {
        try {
            int ratingValue = AppUtils.getContentRating(mediaDetails);
            if (ratingValue >= 18) {
                // Playback waits on the dialog: only onContinued proceeds, and cancelling leaves
                // the screen as it was.
                new CensorWarningDialog(UlluMediaLandingActivity.this, new CensorWarningDialog.CensorWarningListener() {
                    @Override
                    public void onContinued() {
                        try {
                            // ClosePIPEvent is posted before each playback request; a posting
                            // failure is ignored so it cannot block playback.
                            org.greenrobot.eventbus.EventBus.getDefault().post(new ClosePIPEvent());
                        } catch (Exception e) {
                        }
                        requestPlayback();
                    }

                    @Override
                    public void onCancelled() {

                    }
                }).show();
            } else {
                try {
                    org.greenrobot.eventbus.EventBus.getDefault().post(new ClosePIPEvent());
                } catch (Exception e) {
                }
                requestPlayback();
            }
        } catch (Exception e) {
            e.printStackTrace();
            requestPlayback();
        }
    }

    /**
     * Shows the rating badge: -1 gives "N/A" on a dark tint, other values show as the number plus
     * "+", green below 18 and red from 18 up, so 16 gives a green "16+" and 18 a red "18+".
     */
    private void updateAgeRating() {
        try {
            int ratingValue = AppUtils.getContentRating(mediaDetails);
            if (ratingValue == -1) {
                binding.ageRatingText.setText("N/A");
                binding.ageRatingText.setBackgroundTintList(ContextCompat.getColorStateList(UlluMediaLandingActivity.this, R.color.lightDark));
            } else {
                binding.ageRatingText.setText(String.valueOf(ratingValue).concat("+"));
                // The green tint is applied first and then replaced by red for 18 and above, so
                // the last tint set is the one shown.
                binding.ageRatingText.setBackgroundTintList(ContextCompat.getColorStateList(UlluMediaLandingActivity.this, R.color.md_green_500));
                if (ratingValue >= 18) {
                    binding.ageRatingText.setBackgroundTintList(ContextCompat.getColorStateList(UlluMediaLandingActivity.this, R.color.md_red_700));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the title by slug with a GET whose URL also carries the family-safe status; the
     * loading view stays up until a response arrives.
     */
    private void fetchMediaDetails(String titleYearSlug) {
        binding.loadingView.setVisibility(View.VISIBLE);
        // The format string takes the family-safe status first and the slug second, so the
        // argument order has to match the constant.
        String url = String.format(ApiConstants.integrationMediaByTitleUrl, AppUtils.getFamilySafeStatus(this), titleYearSlug);
        StringRequest request = new StringRequest(StringRequest.Method.GET, url, new Response.Listener<String>() {
            @Override
            public void onResponse(String response) {
                try {
                    binding.loadingView.setVisibility(View.GONE);
                    // Gson builds the whole details object here; a malformed body throws and lands
                    // in the catch, which closes the screen.
                    mediaDetails = new Gson().fromJson(response, MediaDetailsResponse.class);
                    mediaId = mediaDetails.getId();
                    // The related-titles request is started before the views are filled and needs
                    // mediaDetails and mediaId set first.
                    fetchMoreLikeThis();
                    if (mediaDetails != null) {
                        populateViews();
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
                    Toast.makeText(UlluMediaLandingActivity.this, "No media found", Toast.LENGTH_SHORT).show();
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }) {

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                // No extra headers are sent on this request, and the empty params map contributes
                // nothing to a GET.
                HashMap<String, String> headers = new HashMap<>();
                return headers;
            }

            @Override
            protected Map<String, String> getParams() {
                Map<String, String> params = new HashMap<>();
                return params;
            }
        };

        // Timeout and retry settings come from the shared helper; the tag names this request in
        // the shared queue.
        AppUtils.setRequestTimeout(request);
        RequestManager.getInstance(this).addToRequestQueue(request, "GET_MEDIA_BY_TITLE_YEAR_SLUG");
    }

    /**
     * POSTs a search for similar titles and fills the related-titles row; any failure, including a
     * network error, leaves that row as it was.
     */
    private void fetchMoreLikeThis() {
        try {
            JSONObject jsonObject = new JSONObject();
            if (mediaDetails.getGenreTags() == null) {
                jsonObject.put("tagText", "");
            } else {
                // Despite its name this holds the tag count; nextInt(count) picks an index from 0
                // to count minus 1, so three tags give 0, 1 or 2, and a different genre may be
                // sent on each load.
                int randomGenreIndex = mediaDetails.getGenreTags().size();
                if (randomGenreIndex > 0) {
                    jsonObject.put("tagText", mediaDetails.getGenreTags().get(new Random().nextInt(randomGenreIndex)));
                } else {
                    // A null or empty genre list sends an empty tagText rather than leaving the
                    // key out.
                    jsonObject.put("tagText", "");
                }
            }
            jsonObject.put("mediaId", mediaId);
            // mediaOwner is sent only when the details carry one; every other key is always
            // present.
            if (mediaDetails.getMediaOwner() != null) {
                jsonObject.put("mediaOwner", mediaDetails.getMediaOwner());
            }
            jsonObject.put("familySafe", AppUtils.getFamilySafeStatus(this));
            jsonObject.put("imageOrientation", "PORTRAIT");
            jsonObject.put("platform", AppUtils.getApplicablePlatform(this));
            jsonObject.put("isNordeNix", mediaDetails.getNordeNix());
            // moreLike carries the slug of the current title alongside the random genre.
            jsonObject.put("moreLike", mediaDetails.getTitleYearSlug());
            // The search URL template receives an empty string for its placeholder.
            String url = String.format(ApiConstants.integrationSearchMediaAltUrl, "");
            JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST, url, jsonObject, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        // A TypeToken is needed because the pageable wrapper is generic, and a
                        // plain class literal would lose the element type.
                        PageableResponse<MoreLikeThisMediaResponse> pageableResponse = new Gson().fromJson(response.toString(), new TypeToken<PageableResponse<MoreLikeThisMediaResponse>>() {
                        }.getType());
                        showMoreLikeThis(pageableResponse.getContent());
                    } catch (Exception e) {
                        e.printStackTrace();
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
                    // The error and response parsing overrides only call through to Volley's
                    // defaults.
                    return super.parseNetworkResponse(response);
                }

                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(request);
            RequestManager.getInstance(UlluMediaLandingActivity.this)
                    .addToRequestQueue(request, "GET_MORE_LIKE_THIS");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyLayoutParams() {
        // Sizes the header from the layout factory rather than from the XML.
        binding.headerLayout.setLayoutParams(LayoutParamsFactory.linearFullWidthOneHalfParams(this));
    }

    private void showMoreLikeThis(List<MoreLikeThisMediaResponse> moreLikeThisResponseList) {
        MoreLikeThisAdapter moreLikeThisAdapter = new MoreLikeThisAdapter(moreLikeThisResponseList, new MoreLikeThisAdapter.SlugClickListener() {
            @Override
            public void onSlugClick(String slug) {
                // Writes the picked slug into this activity's own intent and recreates, so the
                // same screen reloads with the new title instead of stacking a new one.
                getIntent().putExtra("TITLE_YEAR_SLUG", slug);
                recreate();
            }
        });
        binding.moreLikeThisList.setAdapter(moreLikeThisAdapter);
    }

    /**
     * Fills every view from mediaDetails; the seasons and genre containers are cleared first so a
     * reload does not duplicate their children.
     */
    private void populateViews() {
        binding.seasonsContainer.removeAllViews();
        binding.genreChipGroup.removeAllViews();
        updateAgeRating();
        showRatingTags();
        addGenreChips();
        bindMainContent();
        populateTrailers();
        // Series show the season rows and hide the download button with INVISIBLE, which keeps its
        // space in the layout; single titles show both buttons, since only they can be downloaded
        // from here.
        if (mediaDetails.getMediaType().equalsIgnoreCase("MULTI")) {
            populateSeasons();
            binding.watchButton.setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.INVISIBLE);
        } else {
            binding.watchButton.setVisibility(View.VISIBLE);
            binding.downloadButton.setVisibility(View.VISIBLE);
        }
        // The play label is set once the details have loaded.
        binding.playButtonText.setText("Play");
        // The view event is logged only after the details have arrived and the views are filled.
        logLandingViewed();
    }

    /**
     * Adds one chip per genre tag in list order, each with a 12 dp right margin; a null list adds
     * none.
     */
    private void addGenreChips() {
        Chip chip = null;
        if (mediaDetails.getGenreTags() != null) {
            for (String tag : mediaDetails.getGenreTags()) {
                chip = new Chip(this, null, R.attr.CustomChipChoiceStyle);
                LinearLayout.LayoutParams linearLayoutCompat = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                linearLayoutCompat.setMargins(0, 0, AppUtils.dpToPx(12), 0);
                chip.setLayoutParams(linearLayoutCompat);
                chip.setText(tag);
                binding.genreChipGroup.addView(chip);
            }
        }
    }

    /**
     * Joins the rating tags with two spaces, a bar and two spaces, so ["A", "B", "C"] shows "A  |
     * B  |  C"; a null or empty list leaves the text view untouched.
     */
    private void showRatingTags() {
        try {
            if (mediaDetails.getMainContent().getContentMetaData().getRatingTags() == null || mediaDetails.getMainContent().getContentMetaData().getRatingTags().size() == 0) {
                return;
            }
            String ratings = "";
            Iterator<String> iterator = mediaDetails.getMainContent().getContentMetaData().getRatingTags().iterator();
            while (iterator.hasNext()) {
                String str = iterator.next();
                // The accumulator stays empty until a non-empty tag arrives, so an empty first tag
                // is dropped and the next tag starts the string without a separator.
                if (ratings.equalsIgnoreCase("")) {
                    ratings = str;
                } else {
                    ratings = ratings.concat("  |  ".concat(str));
                }
            }
            binding.ratingTagsText.setText(ratings);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fills the title, description, portrait poster, director and cast from the main content;
     * series without a main content skip all of it.
     */
    private void bindMainContent() {
        try {
            if (mediaDetails.getMainContent() != null) {
                Content content = mediaDetails.getMainContent();
                binding.titleText.setText(content.getContentMetaData().getTitle());
                binding.descriptionText.setText(content.getContentMetaData().getDescription());
                // Glide shows the portrait placeholder until the poster loads, and center-cropping
                // fills the image view.
                com.bumptech.glide.Glide.with(this).load(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "PORTRAIT")).centerCrop().placeholder(R.drawable.ullu_portrait_poster_placeholder).into(binding.posterImage);

                binding.directorText.setText(content.getContentMetaData().getDirector());
                // Cast names are joined with a comma and a space, for example "X, Y".
                binding.castText.setText(TextUtils.join(", ", content.getContentMetaData().getCast()));

                // Every load resets the subscription mode to gold-only and keeps the extra info
                // section hidden.
                goldOnlyMode = true;
                binding.extraInfoLayout.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the rental package for this title and offers it in a payment dialog; the dialog's
     * only action opens the payment gateway screen with that package.
     */
    private void showNordeNixDialog() {
        if (categoryPricing == null) {
            return;
        }

        Content content = mediaDetails.getMainContent();
        String mediaTitle = content.getContentMetaData().getTitle();
        String mediaPosterURL = AppUtils.getPosterPath(content.getContentMetaData().getPosters(), "PORTRAIT");
        PPVPricingPackage pricingPackage = new PPVPricingPackage();
        pricingPackage.setCategoryPricing(categoryPricing);
        pricingPackage.setMediaID(mediaDetails.getId());
        pricingPackage.setMediaPosterURL(mediaPosterURL);
        pricingPackage.setMediaTitle(mediaTitle);
        try {
            // A failure while copying the price tier is ignored, and the package goes out without
            // it.
            pricingPackage.setPpvPriceTier(mediaDetails.getNordeNixPriceTier());
        } catch (Exception e) {
        }
        // Genres are joined with " | ", so ["Drama", "Thriller"] becomes "Drama | Thriller"; none
        // gives an empty string.
        if (mediaDetails.getGenreTags() != null && mediaDetails.getGenreTags().size() > 0) {
            pricingPackage.setMediaGenre(TextUtils.join(" | ", mediaDetails.getGenreTags()));
        } else {
            pricingPackage.setMediaGenre("");
        }
        // Currency symbol and listed price are concatenated with no space, so a symbol "$" and a
        // price 5 read "Kindly Pay $5 to rent this premium movie for 48 hours."
        String message = "Kindly Pay " + String.format("%s to rent this premium movie for 48 hours.", categoryPricing.getCurrencySymbol() + categoryPricing.getListedPrice()) + "\n\nNOTE: Rented movies are not available for downloading.";
        new PpvPayDialog(this, message, R.style.TransparentDialog, new PpvPayDialog.PpvPayListener() {
            @Override
            public void onLoginClicked() {
                Intent intent = new Intent(UlluMediaLandingActivity.this, NordeNixPaymentGatewaysActivity.class);
                intent.putExtra("CATEGORY_PRICING_POJO", pricingPackage);
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Asks the server whether contentId may be played and opens the player only when the answer
     * passes checkAllowedToWatch; denials become prompts and network errors a toast.
     */
    private void requestPlayback() {
        try {

            IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(contentId);
            isAllowedToWatchRequest.setMediaId(mediaId);
            // Playback sends the platform "ANDROID_PLAY", while the download check sends
            // "ANDROID".
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType2(UlluMediaLandingActivity.this));
            isAllowedToWatchRequest.setLanguageCode("");

            // The body is parsed from the request object's toString, so that must yield JSON; if
            // it does not, the JSONObject constructor throws and the outer catch logs it with no
            // request sent.
            JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST, ApiConstants.integrationIsAllowedWatchUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ResponseForAllowedToWatch responseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        if (responseForAllowedToWatch != null) {
                            boolean allowed = checkAllowedToWatch(responseForAllowedToWatch);
                            if (allowed) {
                                // The user id is attached to the request, and the request to the
                                // response, before the player starts, so the player receives both
                                // inside the response extra.
                                attachUserId(responseForAllowedToWatch, isAllowedToWatchRequest);
                                launchPlayer(responseForAllowedToWatch);
                            }
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        Toast.makeText(UlluMediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time), Toast.LENGTH_SHORT).show();
                    } catch (Exception e) {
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
                    HashMap<String, String> headers = new HashMap<>();
                    // The bearer header is added only when a stored token with an access token
                    // exists; without one the server is asked anonymously.
                    if (OauthTokenStore.getToken(UlluMediaLandingActivity.this) != null && OauthTokenStore.getToken(UlluMediaLandingActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(UlluMediaLandingActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(request);
            RequestManager.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Asks the server whether the selection may be downloaded at the chosen quality, then hands
     * the approved response to the matching queue method and logs each stage.
     */
    private void requestDownload(DownloadCurrentSelected downloadCurrentSelected, int quality) {
        try {
            IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(downloadCurrentSelected.getContentId());
            isAllowedToWatchRequest.setMediaId(downloadCurrentSelected.getMediaId());
            isAllowedToWatchRequest.setPlatform("ANDROID");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType2(UlluMediaLandingActivity.this));
            isAllowedToWatchRequest.setLanguageCode("");
            // The quality picked in the dialog is sent as a string size code, for example 2
            // becomes "2".
            isAllowedToWatchRequest.setSizeCode(String.valueOf(quality));

            // The requested event is logged before the request is sent, so it is recorded even
            // when the call later fails.
            logDownloadEvent("DOWNLOAD_REQUESTED", isAllowedToWatchRequest);

            JsonObjectRequest request = new JsonObjectRequest(JsonObjectRequest.Method.POST, ApiConstants.integrationIsAllowedDownloadUrl, new JSONObject(isAllowedToWatchRequest.toString()), new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    try {
                        ResponseForAllowedToWatch responseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                        if (responseForAllowedToWatch != null) {
                            boolean allowed = checkAllowedToWatch(responseForAllowedToWatch);
                            if (allowed) {
                                // The approved response travels with the selection, because the
                                // queue methods take the file URL from it.
                                downloadCurrentSelected.setResponseForAllowedToWatch(responseForAllowedToWatch);
                                // The flag set when the selection was built decides which path
                                // runs: true for the header download button, false for an episode
                                // row.
                                if (downloadCurrentSelected.isSingleMedia()) {
                                    queueSingleMediaDownload(downloadCurrentSelected);
                                } else {
                                    queueEpisodeDownload(downloadCurrentSelected);
                                }
                                logDownloadEvent("DOWNLOAD_STARTED", isAllowedToWatchRequest);
                            }
                        } else {
                            ToastUtils.show(UlluMediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                            logDownloadEvent("DOWNLOAD_START_FAILED", isAllowedToWatchRequest);
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // When the server sent a body with the error, it is logged as UTF-8 text
                        // before the generic toast.
                        if (error.networkResponse != null && error.networkResponse.data != null) {
                            Log.e("Download", new String(error.networkResponse.data, Charsets.UTF_8));
                        }
                        ToastUtils.show(UlluMediaLandingActivity.this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));

                    } catch (Exception e) {
                    }
                }
            }) {
                @Override
                public Map<String, String> getHeaders() throws AuthFailureError {
                    HashMap<String, String> headers = new HashMap<>();
                    if (OauthTokenStore.getToken(UlluMediaLandingActivity.this) != null && OauthTokenStore.getToken(UlluMediaLandingActivity.this).getAccessToken() != null) {
                        headers.put("authorization", "bearer " + OauthTokenStore.getToken(UlluMediaLandingActivity.this).getAccessToken());
                    }
                    return headers;
                }
            };

            AppUtils.setRequestTimeout(request);
            RequestManager.getInstance(this).addToRequestQueue(request, "IS_ALLOWED_TO_WATCH");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies the stored access token into the request's user id field, then attaches the request
     * to the response; any exception is ignored and the response goes on without it.
     */
    private void attachUserId(ResponseForAllowedToWatch responseForAllowedToWatch, IsAllowedToWatchRequest isAllowedToWatchRequest) {
        //attach user id
        try {
            if (OauthTokenStore.getToken(UlluMediaLandingActivity.this) != null && OauthTokenStore.getToken(UlluMediaLandingActivity.this).getAccessToken() != null) {
                isAllowedToWatchRequest.setUserId(OauthTokenStore.getToken(UlluMediaLandingActivity.this).getAccessToken());
            }
            responseForAllowedToWatch.setIsAllowedToWatchRequest(isAllowedToWatchRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Shows the quality picker; only a selection continues to the download check, using the
     * selection built by the caller.
     */
    private void showDownloadQualityDialog(DownloadCurrentSelected downloadCurrentSelected) {
        new DownloadQualityDialog(this, new DownloadQualityDialog.DownloadQualityListener() {
            @Override
            public void onQualitySelected(int quality, String qualityString) {
                requestDownload(downloadCurrentSelected, quality);
            }
        }).show();
    }

    /**
     * Returns true only when isMessage is set; otherwise it maps the error code to a toast or
     * dialog and returns false, and an unknown code gets the generic toast.
     */
    private boolean checkAllowedToWatch(ResponseForAllowedToWatch isAllowedToWatch) {
        if (isAllowedToWatch.isMessage()) {
            return true;
        } else {
            // Codes are compared with the enum constant names, so the server's strings must match
            // those names exactly; a null code throws here and the caller's catch swallows it.
            if (isAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
                ToastUtils.show(this, getString(R.string.Sorry_this_content_is_not_available_in_your_country));
            } else if (isAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
                showSubscriptionDialog();
            } else if (isAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
                showLoginDialog();
            } else if (isAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
                showSubscriptionDialog();
            } else if (isAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
                ToastUtils.show(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            } else if (isAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_RENTED.name())) {
                // A title that needs renting opens the rental dialog, which does nothing while no
                // pricing is loaded.
                showNordeNixDialog();
            } else if (isAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
                // A region mismatch shows its toast and then also offers the subscription dialog.
                ToastUtils.show(this, getString(R.string.subscription_region_not_valid_error_message));
                showSubscriptionDialog();
            } else {
                ToastUtils.show(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            }

            return false;
        }
    }

    private void showLoginDialog() {
        new LoginPromptDialog(this, new LoginPromptDialog.LoginPromptListener() {
            @Override
            public void onCancelled() {
                // Cancelling the login prompt stores consent as false.
                AppUtils.setUlluConsent(UlluMediaLandingActivity.this, false);
            }

            @Override
            public void onLoginRequested() {
                // A user who already has a session is registered with a GET (Volley method 0) and
                // the screen is recreated on success; otherwise consent is stored as true and the
                // login screen opens.
                if (SessionChecker.isLoggedIn(UlluMediaLandingActivity.this)) {
                    new RequestBuilder<>(UlluMediaLandingActivity.this).setUrl(ApiConstants.integrationRegisterUrl)
                            .setMethod(0)
                            .setType(Object.class)
                            .setListener(response -> onLoginSuccess(response))
                            .setErrorListener(error -> onLoginError(error))
                            .execute();
                } else {
                    AppUtils.setUlluConsent(UlluMediaLandingActivity.this, true);
                    Intent startIntent = new Intent(UlluMediaLandingActivity.this, LoginOrRegistrationActivityNew.class);
                    startActivity(startIntent);
                }
            }

            private void onLoginSuccess(Object response) {
                // Recreating reloads the details, so the page shows the state after registration.
                recreate();
            }

            private void onLoginError(VolleyError error) {
                try {
                    Log.e("VidoraRegistration", "Inerror");
                } catch (Exception e) {
                }
            }
        }).show();
    }

    private void showSubscriptionDialog() {
        // The dialog variant is 1 in gold-only mode and 2 otherwise; the same flag picks which
        // jump extra the subscription screen receives.
        new SubscribeWarningDialog(this, goldOnlyMode?1:2, R.style.TransparentDialog, new SubscribeWarningDialog.SubscribeListener() {
            @Override
            public void onSubscribeClicked(int plan) {
                Intent intent = new Intent(UlluMediaLandingActivity.this, UlluSubscriptionActivity.class);
                if (goldOnlyMode) {
                    intent.putExtra("warningMessageForType", CommonEnums.JUMP_AND_ONLY_SHOW_GOLD.toString());
                } else {
                    intent.putExtra("warningMessageForType", CommonEnums.JUMP_TO_GOLD.toString());
                }
                startActivity(intent);
            }
        }).show();
    }

    /**
     * Opens the player with the ids the server returned rather than the ids that were requested,
     * plus the full response, the title and a canvas code.
     */
    private void launchPlayer(ResponseForAllowedToWatch isAllowedToWatch) {
        Intent intent = new Intent(this, PlayerActivity.class);
        intent.putExtra("MEDIA_ID", isAllowedToWatch.getMediaSummary().getMediaId());
        intent.putExtra("CONTENT_ID", isAllowedToWatch.getMediaSummary().getContentId());
        intent.putExtra("ISALLOWED_POJO", isAllowedToWatch);
        intent.putExtra("MEDIA_TITLE", mediaDetails.getMainContent().getContentMetaData().getTitle());
        // A null or empty canvas code on the details falls back to the ULLU constant's name.
        intent.putExtra("CANVAS_CODE", (mediaDetails.getCanvasCode() != null && !mediaDetails.getCanvasCode().equalsIgnoreCase("")) ? mediaDetails.getCanvasCode() : CanvasCode.ULLU.name());
        startActivity(intent);
    }

    /**
     * Builds one horizontal episode row per season, ordered by season number, and records the
     * first episode to play for the watch button.
     */
    private void populateSeasons() {
        binding.seasonsContainer.removeAllViews();
        // The TreeMap sorts seasons by number, so a list of 2 then 1 renders season 1 first; two
        // seasons with the same number keep only the later one.
        TreeMap<Integer, Seasons> seasonsMapByNumber = new TreeMap();
        Iterator<Seasons> mediaPojosIterator = mediaDetails.getSeasons().iterator();
        while (mediaPojosIterator.hasNext()) {
            Seasons season = mediaPojosIterator.next();
            seasonsMapByNumber.put(season.getSeasonNumber(), season);
        }

        /*assign first episode id from first season*/
        if (seasonsMapByNumber.size() > 0) {
            try {
                // Takes the first episode of the lowest-numbered season; a season without episodes
                // throws and the field keeps its previous value.
                firstEpisodeContentId = seasonsMapByNumber.firstEntry().getValue().getEpisodes().get(0).getMainContent().getId();
            } catch (Exception e) {
            }
        }


        for (Map.Entry<Integer, Seasons> entry : seasonsMapByNumber.entrySet()) {
            Seasons currentSeason = entry.getValue();

            RecyclerListBinding2 listBinding = DataBindingUtil.inflate(LayoutInflater.from(UlluMediaLandingActivity.this), R.layout.layout_ullu_season_with_horizontal_scroll_view, null, false);
            // A lone season is headed "Episodes"; several seasons are headed "Season " plus the
            // number, for example "Season 2".
            if (seasonsMapByNumber.size() == 1) {
                listBinding.emptyText.setText("Episodes");
            } else {
                listBinding.emptyText.setText("Season ".concat(String.valueOf(currentSeason.getSeasonNumber())));
            }
            EpisodesAdapter episodesAdapter = new EpisodesAdapter(currentSeason.getEpisodes(), mediaDetails.getNordeNix(), new EpisodesAdapter.EpisodeClickListener() {
                @Override
                public void onItemClick(Episodes episode) {
                    // Tapping an episode goes through the same age and permission checks as the
                    // play buttons.
                    playContent(episode.getMainContent().getId(), false);
                }

                @Override
                public void onRemoveClick(Episodes episode) {
                    // onRemoveClick starts an episode download: false marks the selection as not
                    // single media, and it carries the episode and its season for the queue step.
                    DownloadCurrentSelected downloadCurrentSelected = new DownloadCurrentSelected(false);
                    downloadCurrentSelected.setEpisode(episode);
                    downloadCurrentSelected.setSeasons(currentSeason);
                    downloadCurrentSelected.setMediaId(mediaDetails.getId());
                    downloadCurrentSelected.setContentId(episode.getMainContent().getId());
                    showDownloadQualityDialog(downloadCurrentSelected);
                }
            });
            // Each row gets its own horizontal layout manager, since a RecyclerView needs one
            // before it can lay out items.
            listBinding.recyclerView.setLayoutManager(new LinearLayoutManager(UlluMediaLandingActivity.this, LinearLayoutManager.HORIZONTAL, false));
            listBinding.recyclerView.setAdapter(episodesAdapter);
            binding.seasonsContainer.addView(listBinding.getRoot());
        }
    }

    /**
     * Shows the trailer header and list only when the details carry at least one trailer or extra;
     * otherwise both are hidden.
     */
    private void populateTrailers() {
        TrailerAdapter trailerAdapter = null;
        if (mediaDetails.getTrailersAndExtras() != null && mediaDetails.getTrailersAndExtras().size() > 0) {
            binding.trailersHeader.setVisibility(View.VISIBLE);
            trailerAdapter = new TrailerAdapter(mediaDetails.getTrailersAndExtras(), new TrailerAdapter.ContentClickListener() {
                @Override
                public void onContentClick(Content content) {
                    // Tapping a trailer plays it through the normal age and permission checks.
                    playContent(content.getId(), true);
                }
            });
        } else {
            binding.trailersHeader.setVisibility(View.GONE);
        }

        if (trailerAdapter != null) {
            binding.trailersList.setVisibility(View.VISIBLE);
            binding.trailersList.setAdapter(trailerAdapter);
        } else {
            binding.trailersList.setVisibility(View.GONE);
        }
    }

    /**
     * Builds a download event for one episode from the series' main content plus the episode's own
     * content, then posts it on the default EventBus for whichever subscriber handles it.
     */
    private void queueEpisodeDownload(DownloadCurrentSelected downloadCurrentSelected) {
        DownloadRequestEvent downloadRequestEvent = new DownloadRequestEvent();
        // The file URL comes from the server's approval, which requestDownload attached to the
        // selection just before this call.
        downloadRequestEvent.setMediaFileDownloadUrl(downloadCurrentSelected.getResponseForAllowedToWatch().getFileURL());
        downloadRequestEvent.setParentMediaId(downloadCurrentSelected.getMediaId());
        downloadRequestEvent.setGenreList(mediaDetails.getGenreTags());
        Content parentContent = mediaDetails.getMainContent();
        downloadRequestEvent.setParentMediaTitle(parentContent.getContentMetaData().getTitle());
        downloadRequestEvent.setParentLandScapePosterId(AppUtils.getPosterUrl(parentContent.getContentMetaData().getPosters(), "LANDSCAPE"));
        downloadRequestEvent.setParentPortraitPosterId(AppUtils.getPosterUrl(parentContent.getContentMetaData().getPosters(), "PORTRAIT"));

        Content content = downloadCurrentSelected.getEpisode().getMainContent();
        downloadRequestEvent.setSingleMedia(false);
        downloadRequestEvent.setLandScapePosterId(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "LANDSCAPE"));
        downloadRequestEvent.setPortraitPosterId(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "PORTRAIT"));
        // Season and episode numbers come from the objects saved when the row's download tap built
        // the selection.
        downloadRequestEvent.setSeasonNumber(downloadCurrentSelected.getSeasons().getSeasonNumber());
        downloadRequestEvent.setEpisodeId(content.getId());
        downloadRequestEvent.setEpisodeTitle(content.getContentMetaData().getTitle());
        downloadRequestEvent.setEpisodeNumber(downloadCurrentSelected.getEpisode().getEpisodeNumber());
        // intValue drops the fraction before the cast back to double, so a duration of 42.7
        // minutes is stored as 42.0.
        downloadRequestEvent.setDuration((double) content.getContentMetaData().getDurationInMinutes().intValue());

        try {
            // A missing user or user id leaves the event without a user id; lookup errors are
            // ignored.
            UserInfo userInfo = AppUtils.getUserInfo(this);
            if (userInfo != null && userInfo.getId() != null) {
                downloadRequestEvent.setUserId(userInfo.getId());
            }
        } catch (Exception e) {
        }
        try {
            // Media type and canvas code are copied without checks on their values, and any
            // exception here is ignored.
            downloadRequestEvent.setMediaType(mediaDetails.getMediaType());
            downloadRequestEvent.setCanvasCode(mediaDetails.getCanvasCode());
        } catch (Exception e) {
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(downloadRequestEvent);
    }

    /**
     * Same as the episode path but only for the main content: no season or episode fields, and the
     * single-media flag is set to true.
     */
    public void queueSingleMediaDownload(DownloadCurrentSelected downloadCurrentSelected) {
        DownloadRequestEvent downloadRequestEvent = new DownloadRequestEvent();
        downloadRequestEvent.setMediaFileDownloadUrl(downloadCurrentSelected.getResponseForAllowedToWatch().getFileURL());
        downloadRequestEvent.setParentMediaId(downloadCurrentSelected.getMediaId());
        downloadRequestEvent.setGenreList(mediaDetails.getGenreTags());
        Content mainContent = mediaDetails.getMainContent();
        downloadRequestEvent.setParentMediaTitle(mainContent.getContentMetaData().getTitle());
        downloadRequestEvent.setParentLandScapePosterId(AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "LANDSCAPE"));
        downloadRequestEvent.setParentPortraitPosterId(AppUtils.getPosterUrl(mainContent.getContentMetaData().getPosters(), "PORTRAIT"));
        downloadRequestEvent.setSingleMedia(true);
        // As in the episode path, the fractional minutes are dropped, so 95.5 becomes 95.0.
        downloadRequestEvent.setDuration((double) mainContent.getContentMetaData().getDurationInMinutes().intValue());

        try {
            UserInfo userInfo = AppUtils.getUserInfo(this);
            if (userInfo != null && userInfo.getId() != null) {
                downloadRequestEvent.setUserId(userInfo.getId());
            }
        } catch (Exception e) {
        }
        try {
            downloadRequestEvent.setMediaType(mediaDetails.getMediaType());
            downloadRequestEvent.setCanvasCode(mediaDetails.getCanvasCode());
        } catch (Exception e) {
        }

        org.greenrobot.eventbus.EventBus.getDefault().post(downloadRequestEvent);
    }

    private void logLandingViewed() {
        try {
            //MEDIA_LANDING_VIEWED
            Bundle bundle = new Bundle();
            bundle.putString("MEDIA_SLUG", mediaDetails.getTitleYearSlug());
            if (mediaDetails.getMainContent() != null) {
                bundle.putString("MEDIA_TITLE", mediaDetails.getMainContent().getContentMetaData().getTitle());
            }
            bundle.putString("MEDIA_ID", mediaDetails.getId());
            // Any media type other than SINGLE is reported as MULTI.
            bundle.putString("MEDIA_TYPE", mediaDetails.getMediaType().equalsIgnoreCase("SINGLE") ? "SINGLE" : "MULTI");
            // Login and subscription states are read when the event is logged, so they describe
            // the user at view time.
            bundle.putString("LOGIN_STATE", (AppUtils.isLoggedIn(this)) ? "LOGGED_IN" : "NOT_LOGGED_IN");
            bundle.putString("SUBSCRIPTION_STATE", (AppUtils.isSubscribed(this)) ? "SUBSCRIBED" : "NON_SUBSCRIBED");
            FirebaseAnalytics.getInstance(this).logEvent("MEDIA_LANDING_VIEWED", bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a download stage under the given event name with the title, the requested content id,
     * the language code and the quality from the request.
     */
    private void logDownloadEvent(String event, IsAllowedToWatchRequest request) {
        try {
            Bundle bundle = new Bundle();
            bundle.putString("MEDIA_SLUG", mediaDetails.getTitleYearSlug());
            if (mediaDetails.getMainContent() != null) {
                bundle.putString("MEDIA_TITLE", mediaDetails.getMainContent().getContentMetaData().getTitle());
            }
            bundle.putString("MEDIA_ID", mediaDetails.getId());
            bundle.putString("CONTENT_ID", request.getContentId());
            bundle.putString("REQ_LANG", request.getLanguageCode());
            // String.valueOf is used so that a null size code is logged as "null" rather than
            // throwing.
            bundle.putString("REQ_QUALITY", String.valueOf(request.getSizeCode()));
            bundle.putString("MEDIA_TYPE", mediaDetails.getMediaType().equalsIgnoreCase("SINGLE") ? "SINGLE" : "MULTI");
            bundle.putString("LOGIN_STATE", (AppUtils.isLoggedIn(this)) ? "LOGGED_IN" : "NOT_LOGGED_IN");
            bundle.putString("SUBSCRIPTION_STATE", (AppUtils.isSubscribed(this)) ? "SUBSCRIBED" : "NON_SUBSCRIBED");
            // Errors while logging are printed and ignored, so analytics never stops a download.
            FirebaseAnalytics.getInstance(this).logEvent(event, bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
