/*
 * Fragment that shows a web page whose URL comes from a request to the integration login endpoint,
 * and records a home-screen view in two analytics services. It reads a canvas code and a theme app
 * code from a JSON string in the DATA argument and falls back to defaults when they are missing or
 * too short. Web view callbacks show a progress bar while a page loads and show the card, which
 * acts as a back button, only when the web view has history. Most steps catch and drop their
 * exceptions, so a failure leaves that piece in its default state and the screen still opens.
 */
package app.webview.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.gson.Gson;

import api.RequestBuilder;

import im.delight.android.webview.AdvancedWebView;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.R;
import in.priretec.app.nui2.homeScreen.newHome.pojos.HomeTabPojo;
import in.priretec.app.nui2.homeScreen.newHome.ullu99.pojo.Ullu99ResponsePojo;

import com.android.volley.VolleyError;

import app.databinding.WebViewBinding;

import app.analytics.AnalyticsEvents;

public class Ullu99WebFragment extends Fragment implements AdvancedWebView.Listener
{
    private WebViewBinding binding;
    private String appCode;
    private String canvasCode;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_ullu99, container, false);

        try {
            // Any parse failure is caught here; if the color theme is null, canvasCode is already
            // set when the exception is thrown, so only appCode falls back below.
            Bundle bundle = getArguments();
            if (bundle != null) {
                String navigationData = bundle.getString("DATA");
                Gson gson = new Gson();
                HomeTabPojo homeTabPojo = gson.fromJson(navigationData, HomeTabPojo.class);
                if (homeTabPojo != null) {
                    canvasCode = homeTabPojo.getCanvasCode();
                    appCode = homeTabPojo.getColorTheme().getAppCode();

                }

            }
        } catch (Exception e) {
            // Do nothing
        }



        // A null or empty canvas code becomes DEFAULT, so the Firebase screen name below reads
        // HOME_SCREEN_DEFAULT.
        if (canvasCode == null || canvasCode.length() == 0)
            canvasCode = "DEFAULT";

        // Codes shorter than six characters are replaced, so a value such as #FFF (four
        // characters) becomes #FFFF00.
        if (appCode == null || appCode.length() < 6)
            appCode = "#FFFF00";

        try {
            AnalyticsEvents.newBuilder(requireContext())
                    .screenView("Home Screen")
                    .putProperty("canvasCode", canvasCode)
                    .build()
                    .sendEvent();
        } catch (Exception e) {
        }

        try {
            FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
            Bundle bundle = new Bundle();
            // The screen name is the canvas code with a prefix, for example canvas code MOVIES
            // gives HOME_SCREEN_MOVIES.
            bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, "HOME_SCREEN_" + canvasCode);
            firebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
        } catch (Exception e) {
        }


        // The web view is configured before the back card is bound, and the root view is returned
        // whatever the earlier steps did.
        setupWebView();
        bindBackButton();
        return binding.getRoot();
    }

    private void setupWebView() {
        try {
            // The listener is registered before the URL request so page start and finish callbacks
            // reach this fragment; mixed HTTP content is blocked.
            binding.webView.setListener(requireActivity(), this);
            binding.webView.setMixedContentAllowed(false);

        } catch (Exception e) {
        }
        // Called outside the try, so the URL is requested even if listener setup threw.
        loadUllu99Data();
    }


    private void loadUllu99Data() {
        // The response is parsed into Ullu99ResponsePojo and its URL handed to loadPageUrl; errors
        // go to onLoadFailure, which has an empty body, so a failed request loads no page.
        new RequestBuilder<Ullu99ResponsePojo>(requireContext())
                .setUrl(ApiConstants.integrationLoginUrl)
                .setType(Ullu99ResponsePojo.class)
                .setListener(this::loadPageUrl)
                .setErrorListener(Ullu99WebFragment::onLoadFailure)
                .execute();
    }

    private void loadPageUrl(Ullu99ResponsePojo ullu99ResponsePojo) {
        binding.webView.loadUrl(ullu99ResponsePojo.getUrl());
    }

    private static void onLoadFailure(VolleyError error) {
    }

    private void bindBackButton() {
        // The card acts as an in-page back button, navigating the web view's history rather than
        // the fragment stack.
        binding.card.setOnClickListener(view -> goBackIfPossible(view));
    }

    private void goBackIfPossible(View view) {
        try {
            if (binding.webView.canGoBack()) {
                binding.webView.goBack();
            }
        } catch (Exception ignored) {
        }
    }


    @Override
    public void onPageFinished(String url) {
        try {
            binding.progressBar.setVisibility(View.INVISIBLE);
        } catch (Exception e) {
        }
        try {
            // Re-checked after each finished page, so the card appears once there is a page to
            // return to and hides again at the first page.
            if (binding.webView.canGoBack()) {
                binding.card.setVisibility(View.VISIBLE);
            } else {
                binding.card.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onPageError(int errorCode, String description, String failingUrl) {

    }

    @Override
    public void onDownloadRequested(String url, String suggestedFilename, String mimeType, long contentLength, String contentDisposition, String userAgent) {

    }

    @Override
    public void onExternalPageRequest(String url) {

    }

    /**
     * Paired with onPageFinished, which hides the bar again once the page completes.
     */
    @Override
    public void onPageStarted(String url, Bitmap favicon) {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }
}
