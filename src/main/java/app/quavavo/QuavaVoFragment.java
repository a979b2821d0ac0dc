/*
 * Shows a paged list of live media for one home tab and, on a tap, asks the server whether the
 * user may watch before opening the player. onCreateView reads the tab's canvas code and app code
 * from the "DATA" argument, fills in defaults, sends screen-view analytics and then builds the
 * list, which loads page 0 and further pages as the user scrolls. A tap stores the item in
 * currentMedia and posts an allowed-to-watch request. A positive answer attaches the request to
 * the response and launches the player; error codes lead to toasts or to login or subscription
 * prompts. binding must be inflated before the list is set up, since every list and page callback
 * writes through it.
 */
package app.quavavo;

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

import app.analytics.AnalyticsEvents;

import app.core.util.LoginWarningSheet;
import app.core.util.SubscribeWarningDialog;

import app.databinding.RecyclerLoadingBinding;
import app.livemedia.LiveMediaAdapter;
import app.scroll.EndlessScrollListener;

import api.RequestBuilder;

import toast.ToastUtils;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import in.priretec.app.nui2.liveMediaScreen.LivePlayerActivity;
import in.priretec.app.nui2.liveMediaScreen.pojos.LiveMediaResponse;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

public class QuavaVoFragment extends Fragment {

    /**
     * Inflated in onCreateView; setupList, onPageLoaded and onPageError all write through it, so
     * none of them may run before onCreateView.
     */
    private RecyclerLoadingBinding binding;
    private LiveMediaAdapter adapter;
    /**
     * Falls back to "#FFFF00" when the tab data gives none or gives a value shorter than 6
     * characters.
     */
    private String appCode;
    /**
     * Falls back to "DEFAULT" when missing or empty; it is sent to the player and subscription
     * screens and to analytics.
     */
    private String canvasCode;

    /**
     * Set on tap before the allowed check starts; each check sets it back to the media it was
     * started for before opening the player.
     */
    private LiveMediaResponse currentMedia;

    /**
     * The instance handed to the adapter in setupList; onPageLoaded appends each page to it and
     * then notifies the adapter.
     */
    private final ArrayList<LiveMediaResponse> mediaList = new ArrayList<>();

    /**
     * Builds the request from the content id, empty media id and language code, platform
     * "ANDROID_PLAY" and the current network type, then POSTs it as JSON through the shared Volley
     * queue. Any exception while building or queueing is only printed, so no request is sent and
     * the user sees nothing.
     */
    private void checkAllowedToWatch(String contentId) {
        try {
            final LiveMediaResponse requestedMedia = currentMedia;
            final IsAllowedToWatchRequest isAllowedToWatchRequest = new IsAllowedToWatchRequest();
            isAllowedToWatchRequest.setContentId(contentId);
            isAllowedToWatchRequest.setMediaId("");
            isAllowedToWatchRequest.setPlatform("ANDROID_PLAY");
            isAllowedToWatchRequest.setnType(AppUtils.getNetworkType2(requireActivity()));
            isAllowedToWatchRequest.setLanguageCode("");

            // The body is parsed from isAllowedToWatchRequest.toString(), so that method must
            // produce valid JSON; otherwise the JSONObject constructor throws and the outer catch
            // drops the request.
            JsonObjectRequest requestGetAllowed = new JsonObjectRequest(Request.Method.POST,
                    ApiConstants.isAllowedWatchUrl, new JSONObject(isAllowedToWatchRequest.toString()),
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                // Parse failures are printed only; the user gets no message in
                                // that case.
                                ResponseForAllowedToWatch responseForAllowedToWatch = new Gson().fromJson(response.toString(), ResponseForAllowedToWatch.class);
                                if (responseForAllowedToWatch != null) {
                                    // Denials are handled entirely inside isWatchAllowed, which
                                    // shows the toast or prompt itself.
                                    if (isWatchAllowed(responseForAllowedToWatch)) {
                                        attachUserId(responseForAllowedToWatch, isAllowedToWatchRequest);
                                        // Must run before launchPlayer, which reads id, content id
                                        // and title from the field rather than from a parameter.
                                        currentMedia = requestedMedia;
                                        launchPlayer(responseForAllowedToWatch);
                                    }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    try {
                        // Wrapped in try because requireActivity throws IllegalStateException when
                        // the fragment is no longer attached once the error arrives.
                        ToastUtils.showError(requireActivity(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                    } catch (Exception ex) {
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
                    Map<String, String> params = new HashMap<String, String>();
                    // The bearer header is added only when a stored token with an access token
                    // exists; otherwise the request goes out with no authorization header.
                    if (OauthTokenStore.getToken(requireActivity()) != null && OauthTokenStore.getToken(requireActivity()).getAccessToken() != null) {
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(requireActivity()).getAccessToken());
                    }
                    return params;
                }
            };
            AppUtils.setRequestTimeout(requestGetAllowed);
            // The timeout is set before queueing, and the request is queued under the tag
            // "IS_ALLOWED_TO_WATCH".
            VolleySingleton.getInstance(requireActivity()).addToRequestQueue(requestGetAllowed, "IS_ALLOWED_TO_WATCH");
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Returns true only when isMessage() is true; every other response returns false after its own
     * feedback. Error codes are matched as strings against the enum constant names, e.g.
     * "GEO_BLOCKED" shows the country toast and returns false.
     */
    private boolean isWatchAllowed(ResponseForAllowedToWatch responseForAllowedToWatch) {
        if (responseForAllowedToWatch.isMessage()) {
            return true;
        } else {
            // A null error code gets the generic error.
            if (responseForAllowedToWatch.getErrorCode() == null) {
                ToastUtils.showError(requireActivity(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
                ToastUtils.showError(requireActivity(), getString(R.string.Sorry_this_content_is_not_available_in_your_country));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
                showSubscriptionPrompt();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
                showLoginPrompt(getString(R.string.PLEASE_SIGN_IN_AND_WATCH_ANY_FIRST_4_VIDEOS_ABSOLUTELY_FREE));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
                showSubscriptionPrompt();
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
                ToastUtils.showError(requireActivity(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.NOT_RENTED.name())) {

            } else if (responseForAllowedToWatch.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
                // This code shows both a toast and the subscription prompt.
                ToastUtils.showError(requireActivity(), getString(R.string.subscription_region_not_valid_error_message));
                showSubscriptionPrompt();
            } else {
                ToastUtils.showError(requireActivity(), getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            }
        }
        return false;
    }

    /**
     * Reads currentMedia, so it must be set to the approved item first. The whole response is
     * passed as an Intent extra, which requires ResponseForAllowedToWatch to be Serializable or
     * Parcelable.
     */
    private void launchPlayer(ResponseForAllowedToWatch responseForAllowedToWatch) {
        Intent playerIntent = new Intent(requireActivity(), LivePlayerActivity.class);
        playerIntent.putExtra("MEDIA_ID", currentMedia.getId());
        playerIntent.putExtra("CONTENT_ID", currentMedia.getContentId());
        playerIntent.putExtra("ISALLOWED_POJO", responseForAllowedToWatch);
        playerIntent.putExtra("MEDIA_TITLE", currentMedia.getTitle());
        playerIntent.putExtra("CANVAS_CODE", canvasCode);
        startActivity(playerIntent);
    }

    /**
     * The login button only opens the login screen; the watch check is not repeated afterwards, so
     * the user must tap the item again.
     */
    private void showLoginPrompt(String message) {
        new LoginWarningSheet(requireActivity(), message, R.style.TransparentDialog, new LoginWarningSheet.LoginWarningListener() {
            @Override
            public void onLoginClicked() {
                Intent startIntent = new Intent(requireActivity(), LoginOrRegistrationActivityNew.class);
                startActivity(startIntent);
            }
        }).show();
    }

    private void showSubscriptionPrompt() {
        // The subscription screen receives only the canvas code from this fragment.
        new SubscribeWarningDialog(requireActivity(), 1, R.style.TransparentDialog, new SubscribeWarningDialog.SubscribeListener() {
            @Override
            public void onSubscribeClicked(int planId) {
                Intent subscriptionIntent = new Intent(requireActivity(), NewSubscriptionActivity.class);
                subscriptionIntent.putExtra("CANVAS_CODE", canvasCode);
                startActivity(subscriptionIntent);
            }
        }).show();
    }

    /**
     * The URL format must take an integer page number followed by a string, in that order. Results
     * go to onPageLoaded or onPageError.
     */
    private void loadPage(int pageNumber) {
        String url = String.format(ApiConstants.liveChannelsUrl, pageNumber, "LANDSCAPE");
        // The anonymous TypeToken subclass keeps the generic type so Gson can build
        // PageableResponse<LiveMediaResponse> instead of raw maps.
        Type type = new TypeToken<PageableResponse<LiveMediaResponse>>() {
        }.getType();
        new RequestBuilder<PageableResponse<LiveMediaResponse>>(requireActivity())
                .setUrl(url)
                .setType(type)
                .setListener(response -> onPageLoaded(response))
                .setErrorListener(error -> onPageError(error))
                .execute();
    }

    private void setupView() {
        setupList();
    }

    /**
     * Clears any earlier items, wires the adapter and an endless scroll listener that loads later
     * pages, shows the loading bar and requests page 0.
     */
    private void setupList() {
        mediaList.clear();
        adapter = new LiveMediaAdapter(mediaList, new LiveMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LiveMediaResponse media) {
                // Items with channel type "ONLY_POSTER", in any letter case, only get an info
                // toast; a null channel type is treated as playable.
                if (media.getChannelType() != null && media.getChannelType().equalsIgnoreCase("ONLY_POSTER")) {
                    ToastUtils.showInfo(requireActivity(), "This content is yet to go live. Stay tuned!");
                } else {
                    currentMedia = media;
                    checkAllowedToWatch(media.getContentId());
                }
            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireActivity());
        RecyclerView.OnScrollListener endlessScroll = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadPage(page);
            }
        };
        // The same layout manager instance is given to the scroll listener and the RecyclerView,
        // so the listener reads the positions the list actually uses.
        binding.listView.setLayoutManager(layoutManager);
        binding.listView.addOnScrollListener(endlessScroll);
        binding.listView.setAdapter(adapter);
        binding.loadingBar.setVisibility(View.VISIBLE);
        loadPage(0);
    }

    /**
     * Stores the access token in the request's user id field when a token exists, then attaches
     * the request to the response so the player receives it inside the "ISALLOWED_POJO" extra.
     * Exceptions are swallowed; one thrown before the attach leaves the response without the
     * request.
     */
    private void attachUserId(ResponseForAllowedToWatch responseForAllowedToWatch, IsAllowedToWatchRequest isAllowedToWatchRequest) {
        try {
            if (OauthTokenStore.getToken(requireActivity()) != null && OauthTokenStore.getToken(requireActivity()).getAccessToken() != null) {
                isAllowedToWatchRequest.setUserId(OauthTokenStore.getToken(requireActivity()).getAccessToken());
            }
            responseForAllowedToWatch.setIsAllowedToWatchRequest(isAllowedToWatchRequest);
        } catch (Exception ex) {
        }
    }

    /**
     * Runs once per loaded page, including later pages from scrolling.
     */
    private void onPageLoaded(PageableResponse<LiveMediaResponse> response) {
        binding.loadingBar.setVisibility(View.GONE);
        // Pages are only appended; mediaList is cleared only when the list is set up again, so it
        // grows with every loaded page.
        mediaList.addAll(response.getContent());
        adapter.notifyDataSetChanged();
        try{
            // The root container is shown only while no items have loaded, e.g. page 0 returning 0
            // items gives size 0 and VISIBLE, and it is hidden again once any page adds items.
            binding.rootContainer.setVisibility(mediaList.size() == 0 ? View.VISIBLE : View.GONE);
        }catch (Exception ex) {

        }
    }

    /**
     * Only hides the loading bar; no message is shown and nothing retries the failed page.
     */
    private void onPageError(VolleyError error) {
        binding.loadingBar.setVisibility(View.GONE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated first because setupView, called at the end of this method, uses
        // binding.listView and binding.loadingBar.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_shows, container, false);
        try {
            Bundle argumentData = getArguments();
            if (argumentData != null) {
                String jsonTabData = argumentData.getString("DATA");
                // A null "DATA" string makes Gson return null, which the check below skips. An
                // exception here, such as a null color theme, is swallowed and leaves appCode
                // unset, while canvasCode may already be assigned; the defaults below fill
                // whatever is missing.
                HomeTabPojo homeTabPojo = new Gson().fromJson(jsonTabData, HomeTabPojo.class);
                if (homeTabPojo != null) {
                    canvasCode = homeTabPojo.getCanvasCode();
                    appCode = homeTabPojo.getColorTheme().getAppCode();
                }
            }
        } catch (Exception ex) {
        }
        if (canvasCode == null || canvasCode.length() == 0) {
            canvasCode = "DEFAULT";
        }
        // For example "#FFF" has length 4, so it is replaced by "#FFFF00".
        if (appCode == null || appCode.length() < 6) {
            appCode = "#FFFF00";
        }
        try {
            // Analytics calls are each wrapped in try so a failure there cannot stop the view from
            // being created.
            AnalyticsEvents.newBuilder(requireContext())
                    .screenView("Home Screen")
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception ex) {
        }
        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            // With no tab data the screen name becomes "HOME_SCREEN_DEFAULT".
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_" + canvasCode);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception ex) {

        }
        // Runs after canvasCode is settled, because the tap handlers later send it to the player
        // and subscription screens.
        setupView();
        return binding.getRoot();
    }
}
