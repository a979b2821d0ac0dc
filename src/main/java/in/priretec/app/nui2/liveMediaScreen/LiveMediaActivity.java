/*
 * Shows a paged list of live channels under a blurred header and, on a tap, asks the server
 * whether the user may watch before opening the live player. loadPage fetches a page and
 * onPageLoaded appends it to mediaList, the same list the adapter draws from, so pages build up
 * one growing list. A tap stores the item in selectedMedia and posts an is-allowed request. The
 * reply is used only if selectedMedia still holds that item; then either the player opens or
 * handleWatchResponse shows a toast, a login sheet or a subscription dialog.
 */
package in.priretec.app.nui2.liveMediaScreen;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import app.core.util.LoginWarningSheet;
import app.core.util.SubscribeWarningDialog;

import app.livemedia.LiveMediaAdapter;
import app.scroll.EndlessScrollListener;
import app.analytics.AnalyticsEvents;
import app.databinding.ActivityLiveMediaBinding;
import api.RequestBuilder;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.R;
import in.priretec.app.nui2.LoginAndRegistration.LoginOrRegistrationActivityNew;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.liveMediaScreen.pojos.LiveMediaResponse;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedErrorCodes;
import in.priretec.app.nui2.playerScreen.pojos.IsAllowedToWatchRequest;
import in.priretec.app.nui2.playerScreen.pojos.ResponseForAllowedToWatch;
import in.priretec.app.nui2.subscriptionScreen.NewSubscriptionActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import toast.ToastUtils;

public class LiveMediaActivity extends AppCompatActivity {

    private ActivityLiveMediaBinding binding;

    /**
     * Handed to the adapter by reference in setupList, so rows change only by mutating this list
     * and then notifying the adapter.
     */
    private final ArrayList<LiveMediaResponse> mediaList = new ArrayList<>();
    private LiveMediaAdapter adapter;
    /**
     * Last item tapped that passed the ONLY_POSTER check; checkAllowedToWatch compares against it
     * to drop replies for an earlier tap, and openPlayer reads its ids.
     */
    private LiveMediaResponse selectedMedia;

    /**
     * Top padding for the list, in pixels, so the first row starts below the blur header; set once
     * in setupBlur.
     */
    private int contentTopOffset = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_live_media);
        init();
    }

    /**
     * setupWindowStyle runs before setupBlur, which measures the header after padding it for the
     * status bar; setupList runs last and starts the first fetch. A failure while sending the
     * analytics event is ignored, so the screen still opens.
     */
    private void init() {
        setupBackButton();
        setupWindowStyle();
        setupBlur();
        setupList();
        try {
            AnalyticsEvents.newBuilder(this).screenView("QuavaVo Screen").build().sendEvent();
        }catch (Exception e){}
    }

    /**
     * Page numbers come from the caller: 0 for the first fetch, then whatever the endless scroll
     * listener passes. Both listeners run as method references on this activity.
     */
    private void loadPage(int page) {
        String url = String.format(ApiConstants.liveChannelsUrl, page, "LANDSCAPE");

        new RequestBuilder<PageableResponse<LiveMediaResponse>>(this)
                .setUrl(url)
                .setType(new TypeToken<PageableResponse<LiveMediaResponse>>() {}.getType())
                .setListener(this::onPageLoaded)
                .setErrorListener(this::onPageError)
                .execute();
    }

    /**
     * The empty view is shown only when the whole list is still empty, so an empty later page
     * after earlier rows leaves the rows visible.
     */
    private void onPageLoaded(PageableResponse<LiveMediaResponse> response) {
        binding.progressBar.setVisibility(View.GONE);
        mediaList.addAll(response.getContent());
        adapter.notifyDataSetChanged();

        try{
            int visibility=mediaList.size()==0?View.VISIBLE:View.GONE;
            binding.emptyView.setVisibility(visibility);
        }catch (Exception e){}

    }

    /**
     * Only the spinner is hidden; rows already loaded stay, and no message is shown for a failed
     * page.
     */
    private void onPageError(VolleyError e) {
        binding.progressBar.setVisibility(View.GONE);
    }

    private void setupBackButton() {
        binding.backButton.setOnClickListener(this::onBackClicked);
    }

    private void onBackClicked(View v) {
        finish();
    }

    /**
     * The header blurs the activity's content view and clears each frame with the window
     * background. Its top padding is set before it is measured, so the offset includes the status
     * bar. For example, if the header measures 150 and dpToPx(12) returns 36, the list gets a top
     * padding of 186.
     */
    private void setupBlur() {
        ViewGroup root = getWindow().getDecorView().findViewById(android.R.id.content);
        Drawable background = getWindow().getDecorView().getBackground();

        binding.blurView.setupWith(root).setFrameClearDrawable(background).setBlurRadius(10f);

        binding.blurView.setPadding(0, AppUtils.getStatusBarHeight(this), 0, 0);

        contentTopOffset = AppUtils.measureHeight(binding.blurView) + AppUtils.dpToPx(12);

        binding.recyclerView.setPadding(0, contentTopOffset, 0, 0);
    }

    private void setupList() {
        // Items whose channelType equals ONLY_POSTER, in any case, only show a toast. A null
        // channelType goes on to the watch check. selectedMedia must be set before
        // checkAllowedToWatch, because that method captures it.
        adapter = new LiveMediaAdapter(mediaList, new LiveMediaAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(LiveMediaResponse item) {
                if(item.getChannelType()!=null && item.getChannelType().equalsIgnoreCase("ONLY_POSTER")){
                    ToastUtils.showMessage(LiveMediaActivity.this, "This content is yet to go live. Stay tuned!");
                }else {
                    selectedMedia = item;
                    checkAllowedToWatch(item.getContentId());
                }

            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        EndlessScrollListener scrollListener = new EndlessScrollListener(layoutManager) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadPage(page);
            }
        };

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setAdapter(adapter);

        // The first page is requested here directly with page 0; later pages come through
        // onLoadMore as the user scrolls.
        binding.progressBar.setVisibility(View.VISIBLE);
        loadPage(0);
    }

    /**
     * The body is built by parsing the request object's toString output as JSON, so a
     * JSONException there lands in the outer catch and nothing is sent. requestedMedia fixes which
     * tap this request belongs to.
     */
    private void checkAllowedToWatch(String contentId) {

        try{
            final LiveMediaResponse requestedMedia = selectedMedia;
            IsAllowedToWatchRequest isAllowedRequest = new IsAllowedToWatchRequest();
            isAllowedRequest.setContentId(contentId);
            isAllowedRequest.setMediaId("");
            isAllowedRequest.setPlatform("ANDROID_PLAY");
            isAllowedRequest.setnType(AppUtils.getNetworkType2(this));
            isAllowedRequest.setLanguageCode("");

            JsonObjectRequest jsonObjectRequest = new JsonObjectRequest(Request.Method.POST,
                    ApiConstants.isAllowedWatchUrl, new JSONObject(isAllowedRequest.toString()),
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            try {
                                Gson gson = new Gson();
                                ResponseForAllowedToWatch responseForAllowedToWatch = gson.fromJson(response.toString(), ResponseForAllowedToWatch.class);

                                // Reference equality: if the user tapped another item while this
                                // request was in flight, selectedMedia has changed and this reply
                                // is dropped without any prompt.
                                if (responseForAllowedToWatch != null && requestedMedia == selectedMedia) {
                                    if (handleWatchResponse(responseForAllowedToWatch)) {
                                        // Must run before openPlayer so the response handed over
                                        // as ISALLOWED_POJO already carries the request object.
                                        attachUserToWatch(responseForAllowedToWatch, isAllowedRequest);
                                        openPlayer(responseForAllowedToWatch);
                                    }

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    },  new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {

                        try {
                            // Any transport or HTTP error gets the same generic toast.
                            ToastUtils.showError(LiveMediaActivity.this,
                                    getString(R.string.Something_went_wrong_please_try_again_after_some_time));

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

                    if (OauthTokenStore.getToken(LiveMediaActivity.this) != null
                            && OauthTokenStore.getToken(LiveMediaActivity.this).getAccessToken() != null) {
                        params.put("authorization", "bearer " + OauthTokenStore.getToken(LiveMediaActivity.this).getAccessToken());
                    }

                    return params;
                }
            };
            AppUtils.setRequestTimeout(jsonObjectRequest);
            VolleySingleton.getInstance(LiveMediaActivity.this).addToRequestQueue(jsonObjectRequest, "IS_ALLOWED_TO_WATCH");
        }catch (Exception e){e.printStackTrace();}

    }

    /**
     * The user field is filled from the stored access token only when one exists. Either way the
     * request is attached to the response, and anything thrown here is ignored so the player still
     * opens.
     */
    private void attachUserToWatch(ResponseForAllowedToWatch response, IsAllowedToWatchRequest isAllowedRequest) {
        try {
            if (OauthTokenStore.getToken(this) != null
                    && OauthTokenStore.getToken(this).getAccessToken() != null) {
                isAllowedRequest.setUserId(OauthTokenStore.getToken(this).getAccessToken());
            }

            response.setIsAllowedToWatchRequest(isAllowedRequest);
        } catch (Exception e) {
        }
    }

    /**
     * Returns true only when isMessage() is true, meaning the player may open; every error branch
     * returns false after its prompt. A null error code throws on the first equals, and the
     * exception is caught in onResponse, so nothing is shown. INVALID_SUBSCRIPTION_REGION shows a
     * toast and then the subscription dialog; NOT_RENTED shows nothing.
     */
    private boolean handleWatchResponse(ResponseForAllowedToWatch response) {
        if (response.isMessage()) return true;

        if (response.getErrorCode().equals(IsAllowedErrorCodes.GEO_BLOCKED.name())) {
            ToastUtils.showError(this, getString(R.string.Sorry_this_content_is_not_available_in_your_country));
        } else if (response.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_MISSING.name())) {
            showSubscriptionPrompt();
        } else if (response.getErrorCode().equals(IsAllowedErrorCodes.NOT_LOGGEDIN.name())) {
            showLoginPrompt(getString(R.string.PLEASE_SIGN_IN_AND_WATCH_ANY_FIRST_4_VIDEOS_ABSOLUTELY_FREE));
        } else if (response.getErrorCode().equals(IsAllowedErrorCodes.SUBSCRIPTION_PACK_INVALID.name())) {
            showSubscriptionPrompt();
        } else if (response.getErrorCode().equals(IsAllowedErrorCodes.GENERIC.name())) {
            ToastUtils.showError(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        } else if (response.getErrorCode().equals(IsAllowedErrorCodes.NOT_RENTED.name())) {
            // no message is shown for this code
        } else if (response.getErrorCode().equals(IsAllowedErrorCodes.INVALID_SUBSCRIPTION_REGION.name())) {
            ToastUtils.showError(this, getString(R.string.subscription_region_not_valid_error_message));
            showSubscriptionPrompt();
        } else {
            ToastUtils.showError(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        }

        return false;
    }

    /**
     * Reads ids from selectedMedia, which the caller has confirmed is still the item that sent the
     * request.
     */
    private void openPlayer(ResponseForAllowedToWatch response) {
        Intent intent = new Intent(this, LivePlayerActivity.class);
        intent.putExtra("MEDIA_ID", selectedMedia.getId());
        intent.putExtra("CONTENT_ID", selectedMedia.getContentId());
        intent.putExtra("ISALLOWED_POJO", response);
        intent.putExtra("MEDIA_TITLE",selectedMedia.getTitle());
        startActivity(intent);
    }

    /**
     * FLAG_TRANSLUCENT_STATUS is cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is added so
     * setStatusBarColor takes effect. LAYOUT_FULLSCREEN lets content draw under the status bar,
     * which is why setupBlur pads the header.
     */
    private void setupWindowStyle() {
        Window window = getWindow();

        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setStatusBarColor(Color.TRANSPARENT);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

        window.setNavigationBarColor(getResources().getColor(R.color.transparent));
        // This second call overrides the transparent navigation bar color set just above.
        getWindow().setNavigationBarColor(getResources().getColor(R.color.bottom_navigation_background_color));

        if (AppUtils.isLightModeOn(this)) {
            // The light navigation bar flag is added only on API 26 (O) and above; older versions
            // get only light status bar icons.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            }
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        }
    }

    private void showLoginPrompt(String message) {
        new LoginWarningSheet(this, message, R.style.TransparentDialog,
                new LoginWarningSheet.LoginWarningListener() {
                    @Override
                    public void onLoginClicked() {
                        // Login is only started; this screen does not reload or retry the watch
                        // check afterwards.
                        LiveMediaActivity.this.startActivity(new Intent(LiveMediaActivity.this, LoginOrRegistrationActivityNew.class));
                    }
                })
                .show();
    }

    private void showSubscriptionPrompt() {
        new SubscribeWarningDialog(this, 1, R.style.TransparentDialog, new SubscribeWarningDialog.SubscribeListener() {
            @Override
            public void onSubscribeClicked(int index) {
                Intent subIntent = new Intent(LiveMediaActivity.this, NewSubscriptionActivity.class);
                // The subscription screen is always opened with the PRIRETEC canvas code,
                // whichever item was tapped.
                subIntent.putExtra("CANVAS_CODE", CanvasCode.PRIRETEC.name());
                LiveMediaActivity.this.startActivity(subIntent);
            }
        }).show();
    }
}
