/*
 * Shows a paged, scrollable list of live shows for one home tab and opens the player for a tapped
 * show once the server allows it. onCreateView reads the tab's canvas and colour codes from the
 * DATA argument, logs two screen-view events, then builds the list and requests page 0; the scroll
 * listener asks for later pages, each appended to mediaList. A tap stores the show in
 * selectedMedia and posts an access check. A reply flagged as a message leads to openPlayer, while
 * any other reply is routed by error code to a toast, a login prompt or a subscription prompt.
 * canvasCode is passed on to the player and subscription screens.
 */
package in.priretec.app.nui2.homeScreen.newHome.quavaVo;

import app.scroll.EndlessScrollListener;

import tracking.AnalyticsTracker;

import dialogs.LoginPromptDialog;
import dialogs.SubscriptionPromptDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import in.priretec.app.nui2.liveMediaScreen.LivePlayerActivity;
import in.priretec.app.nui2.liveMediaScreen.pojos.LiveMediaResponse;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;

import toast.ToastUtils;
import session.SessionManager;
import api.ApiRequestBuilder;
import adapters.LiveShowsAdapter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import app.databinding.FragmentLiveShowsBinding;

public class QuavaVoFragment extends Fragment {

    private FragmentLiveShowsBinding binding;

    private LiveShowsAdapter adapter;

    private String colorCode;
    private String canvasCode;

    private final ArrayList<LiveMediaResponse> mediaList = new ArrayList<>();

    /**
     * Set on each tap before the access check. openPlayer reads it when the reply arrives, after
     * the check has put back the show that its own tap set.
     */
    private LiveMediaResponse selectedMedia;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        // Inflated without attaching to the container (last argument false), because the root is
        // returned from this method for the host to attach.
        binding = DataBindingUtil.inflate(
                inflater,
                R.layout.fragment_live_shows,
                container,
                false
        );

        // Any failure while reading arguments is swallowed. If getColorTheme() returns null,
        // canvasCode is already set when the exception is thrown, so the tab keeps its canvas code
        // and only the colour falls back below.
        try {

            Bundle bundle = getArguments();

            if (bundle != null) {

                // The DATA argument is a JSON string of a HomeTabPojo. A missing key gives null,
                // which Gson turns into a null pojo, so both codes stay null.
                String data = bundle.getString("DATA");

                HomeTabPojo pojo =
                        new Gson().fromJson(data, HomeTabPojo.class);

                if (pojo != null) {
                    canvasCode = pojo.getCanvasCode();
                    colorCode = pojo.getColorTheme().getAppCode();
                }
            }

        } catch (Exception ignored) {}

        // Runs after parsing, so canvasCode is never null from here on. An absent or empty code
        // becomes DEFAULT, which later reaches analytics, the player and the subscription screen.
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }

        // A missing colour code, or one shorter than six characters, is replaced by the fixed
        // fallback colour. Only the length is checked, so any string of six or more characters is
        // kept as given.
        if (colorCode == null || colorCode.length() < 6) {
            colorCode = "#FFFF00";
        }

        // Each analytics call sits in its own try, so a failure in one neither blocks the other
        // nor stops the view from being built.
        try {

            AnalyticsTracker.with(requireContext())
                    .screen("Home Screen")
                    .property("canvasCode", canvasCode)
                    .build()
                    .log();

        } catch (Exception ignored) {}

        try {

            FirebaseAnalytics analytics =
                    FirebaseAnalytics.getInstance(requireContext());

            Bundle params = new Bundle();

            // With the default canvas code, this logs the screen name HOME_SCREEN_DEFAULT.
            params.putString(
                    "screen_name",
                    "HOME_SCREEN_" + canvasCode
            );

            analytics.logEvent(
                    FirebaseAnalytics.Event.SCREEN_VIEW,
                    params
            );

        } catch (Exception ignored) {}

        // Must run after binding is set, since the list setup reads binding.recyclerView and
        // binding.progressView.
        initViews();

        return binding.getRoot();
    }

    private void initViews() {

        setupRecyclerView();
    }

    // ===================================
    // RECYCLER
    // ===================================

    private void setupRecyclerView() {

        // Cleared before page 0 is requested, so recreating the view does not stack a second copy
        // of the first page onto items still held by this fragment instance.
        mediaList.clear();
        adapter = new LiveShowsAdapter(
                mediaList,
                new LiveShowsAdapter.OnLiveShowClickListener() {

                    @Override
                    public void onLiveShowClicked(LiveMediaResponse response) {

                        // Shows whose channel type is ONLY_POSTER, in any letter case, get a
                        // coming-soon message and never reach the access check or the player.
                        if (response.getChannelType() != null &&
                                response.getChannelType()
                                        .equalsIgnoreCase("ONLY_POSTER")) {

                            ToastUtils.showMessage(
                                    requireActivity(),
                                    getString(R.string.coming_soon)
                            );

                            return;
                        }

                        selectedMedia = response;

                        checkAllowedToWatch(response.getContentId());
                    }
                }
        );

        LinearLayoutManager manager =
                new LinearLayoutManager(requireActivity());

        // The page number comes from the listener, and each page it asks for is fetched by
        // loadPage and appended to mediaList.
        EndlessScrollListener scrollListener =
                new EndlessScrollListener(manager) {

                    @Override
                    public void onLoadMore(int page,
                                         int total,
                                         RecyclerView view) {

                        loadPage(page);
                    }
                };

        binding.recyclerView.setLayoutManager(manager);

        binding.recyclerView.addOnScrollListener(scrollListener);

        binding.recyclerView.setAdapter(adapter);

        // The spinner stays up until the first reply: onPageLoaded hides it on success, or
        // onLoadError on failure.
        binding.progressView.setVisibility(View.VISIBLE);

        // Pages are counted from 0 for the first request.
        loadPage(0);
    }

    // ===================================
    // API
    // ===================================

    private void loadPage(int page) {

        // The page number and the fixed LANDSCAPE value are substituted, in that order, into the
        // endpoint's format string.
        String url =
                String.format(ApiEndpoints.LIVE_MEDIA_PAGE_URL, page, "LANDSCAPE");
        // The success callback casts the result to the same type that the type token describes.
        new ApiRequestBuilder(requireActivity())
                .url(url)
                .responseType(new TypeToken<PageableResponse<LiveMediaResponse>>() {}.getType())
                .onSuccess(response -> onPageLoaded((PageableResponse<LiveMediaResponse>) response))
                .onError(this::onLoadError)
                .execute();
    }

    // ===================================
    // CHECK ACCESS
    // ===================================

    private void checkAllowedToWatch(String contentId) {

        // Local copy that the reply listener closes over.
        final LiveMediaResponse media = selectedMedia;

        try {

            IsAllowedToWatchRequest allowRequest =
                    new IsAllowedToWatchRequest();

            allowRequest.setContentId(contentId);

            // Media id and language code are sent empty; only the content id, platform tag and
            // network type carry values.
            allowRequest.setMediaId("");

            allowRequest.setPlatform("ANDROID_PLAY");

            allowRequest.setnType(Utils.getNetworkType2(requireActivity()));

            allowRequest.setLanguageCode("");

            // The request body is built by parsing allowRequest.toString() as JSON. If that
            // throws, the outer catch prints it and no request is queued.
            JsonObjectRequest request =
                    new JsonObjectRequest(
                            Request.Method.POST,
                            ApiEndpoints.IS_ALLOWED_TO_WATCH_URL,
                            new JSONObject(allowRequest.toString()),

                            new Response.Listener<JSONObject>() {

                                @Override
                                public void onResponse(JSONObject response) {

                                    try {

                                        ResponseForAllowedToWatch pojo =
                                                new Gson().fromJson(
                                                        response.toString(),
                                                        ResponseForAllowedToWatch.class);

                                        // handleWatchError returns true only for a reply flagged
                                        // as a message. Every other reply has already produced its
                                        // toast or dialog there and stops here.
                                        if (pojo != null &&
                                                handleWatchError(pojo)) {

                                            // The request, now carrying the user id, is attached
                                            // to the reply so the player receives both in one
                                            // extra.
                                            attachUserToRequest(
                                                    pojo,
                                                    allowRequest
                                            );

                                            selectedMedia = media;

                                            openPlayer(pojo);
                                        }

                                    } catch (Exception e) {

                                        // Failures while parsing or opening the player are only
                                        // printed; the user sees no message.
                                        e.printStackTrace();
                                    }
                                }
                            },

                            new Response.ErrorListener() {

                                @Override
                                public void onErrorResponse(VolleyError error) {

                                    // requireActivity throws if the fragment is no longer
                                    // attached, so the toast is guarded and simply skipped in that
                                    // case.
                                    try {

                                        ToastUtils.showError(
                                                requireActivity(),
                                                getString(R.string.something_wrong)
                                        );

                                    } catch (Exception ignored) {}
                                }
                            }
                    ) {

                        // Both parse overrides delegate straight to the superclass and change
                        // nothing.
                        @Override
                        protected VolleyError parseNetworkError(VolleyError volleyError) {

                            return super.parseNetworkError(volleyError);
                        }

                        @Override
                        protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {

                            return super.parseNetworkResponse(response);
                        }

                        // The session is looked up on each call. With no session or no access
                        // token the map stays empty, and the check is sent without an
                        // authorization header.
                        @Override
                        public Map<String, String> getHeaders() {

                            Map<String, String> headers = new HashMap<>();

                            if (SessionManager.getSession(requireActivity()) != null &&
                                    SessionManager.getSession(requireActivity()).getAccessToken() != null) {

                                headers.put(
                                        "authorization",
                                        "bearer " +
                                                SessionManager.getSession(requireActivity())
                                                        .getAccessToken()
                                );
                            }

                            return headers;
                        }
                    };

            // Applied before queueing, so the first attempt already uses it.
            Utils.applyRetryPolicy(request);

            // Queued on the shared request queue under the IS_ALLOWED_TO_WATCH tag.
            VolleySingleton.getInstance(requireActivity())
                    .addToRequestQueue(
                            request,
                            "IS_ALLOWED_TO_WATCH"
                    );

        } catch (Exception e) {

            // Any failure while building or queueing the request, including a detached fragment,
            // is printed, and the tap has no visible effect.
            e.printStackTrace();
        }
    }

    /**
     * Fills the request's user id from the session's access token when one exists, then stores the
     * request on the reply. Failures are swallowed, which can leave the reply without the request.
     */
    private void attachUserToRequest(ResponseForAllowedToWatch pojo,
                                     IsAllowedToWatchRequest request) {

        try {

            if (SessionManager.getSession(requireActivity()) != null &&
                    SessionManager.getSession(requireActivity()).getAccessToken() != null) {

                request.setUserId(
                        SessionManager.getSession(requireActivity())
                                .getAccessToken()
                );
            }

            pojo.setIsAllowedToWatchRequest(request);

        } catch (Exception ignored) {}
    }

    // ===================================
    // PAGE LOAD
    // ===================================

    private void onPageLoaded(
            PageableResponse<LiveMediaResponse> response) {

        // Called on the success path. The new page is appended rather than replacing earlier
        // pages, and the adapter is told the whole set changed.
        binding.progressView.setVisibility(View.GONE);

        // A null content list would throw here, after the spinner has already been hidden.
        mediaList.addAll(response.getContent());

        adapter.notifyDataSetChanged();

        try {

            // The empty view reflects the total across all loaded pages, so it shows only when no
            // page has returned any item.
            binding.emptyView.setVisibility(
                    mediaList.size() == 0
                            ? View.VISIBLE
                            : View.GONE
            );

        } catch (Exception ignored) {}
    }

    /**
     * Only hides the spinner. mediaList and the empty view keep their previous state, and no
     * message is shown.
     */
    private void onLoadError(VolleyError error) {

        binding.progressView.setVisibility(View.GONE);
    }

    // ===================================
    // ERROR HANDLING
    // ===================================

    private boolean handleWatchError(ResponseForAllowedToWatch pojo) {

        // Returns true only when isMessage() is set, letting the caller open the player; otherwise
        // it reacts to the error code and returns false. For example, a reply with errorCode
        // SUBSCRIPTION_MISSING shows the subscription prompt and yields false.
        if (pojo.isMessage()) {
            return true;
        }

        // A missing code, GENERIC and any unrecognised code all end in the same generic error
        // toast.
        if (pojo.getErrorCode() == null) {

            ToastUtils.showError(
                    requireActivity(),
                    getString(R.string.something_wrong)
            );

        } else if (pojo.getErrorCode()
                .equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {

            ToastUtils.showError(
                    requireActivity(),
                    getString(R.string.geo_blocked)
            );

        } else if (pojo.getErrorCode()
                .equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {

            showSubscriptionDialog();

        } else if (pojo.getErrorCode()
                .equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {

            showLoginDialog(getString(R.string.login_required));

        } else if (pojo.getErrorCode()
                .equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {

            showSubscriptionDialog();

        } else if (pojo.getErrorCode()
                .equals(IsAllowedErrorCodes.GENERIC.name())) {

            ToastUtils.showError(
                    requireActivity(),
                    getString(R.string.something_wrong)
            );

        } else if (pojo.getErrorCode()
                .equals(IsAllowedErrorCodes.NOT_RENTED.name())) {

            // Not rented: nothing is shown.

        } else if (pojo.getErrorCode()
                .equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {

            // Region errors get both a toast and the subscription prompt.
            ToastUtils.showError(
                    requireActivity(),
                    getString(R.string.invalid_subscription_region)
            );

            showSubscriptionDialog();

        } else {

            ToastUtils.showError(
                    requireActivity(),
                    getString(R.string.something_wrong)
            );
        }

        return false;
    }

    // ===================================
    // PLAYER
    // ===================================

    private void openPlayer(ResponseForAllowedToWatch pojo) {

        // Reads selectedMedia, which must be non-null here. The reply pojo goes in as the
        // ISALLOWED_POJO extra, together with the ids, title and canvas code.
        Intent intent =
                new Intent(
                        requireActivity(),
                        LivePlayerActivity.class
                );

        intent.putExtra(
                "MEDIA_ID",
                selectedMedia.getId()
        );

        intent.putExtra(
                "CONTENT_ID",
                selectedMedia.getContentId()
        );

        intent.putExtra(
                "ISALLOWED_POJO",
                pojo
        );

        intent.putExtra(
                "MEDIA_TITLE",
                selectedMedia.getTitle()
        );

        intent.putExtra(
                "CANVAS_CODE",
                canvasCode
        );

        startActivity(intent);
    }

    // ===================================
    // LOGIN
    // ===================================

    private void showLoginDialog(String msg) {

        // Shows msg in a login prompt. Choosing to log in opens the login or registration screen
        // with no extras.
        new LoginPromptDialog(
                requireActivity(),
                msg,
                R.style.AppDialogTheme,
                new LoginPromptDialog.OnLoginListener() {

                    @Override
                    public void onLoginClicked() {

                        Intent intent =
                                new Intent(
                                        requireActivity(),
                                        LoginOrRegistrationActivityNew.class
                                );

                        startActivity(intent);
                    }
                }
        ).show();
    }

    // ===================================
    // SUBSCRIPTION
    // ===================================

    private void showSubscriptionDialog() {

        // The subscribe callback ignores which option was chosen and always opens the subscription
        // screen with this tab's canvas code.
        new SubscriptionPromptDialog(
                requireActivity(),
                1,
                R.style.AppDialogTheme,
                new SubscriptionPromptDialog.OnSubscribeListener() {

                    @Override
                    public void onSubscribeClicked(int which) {

                        Intent intent =
                                new Intent(
                                        requireActivity(),
                                        NewSubscriptionActivity.class
                                );

                        intent.putExtra(
                                "CANVAS_CODE",
                                canvasCode
                        );

                        startActivity(intent);
                    }
                }
        ).show();
    }
}
