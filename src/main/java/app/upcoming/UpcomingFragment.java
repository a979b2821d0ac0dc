/*
 * Builds the upcoming-media screen: a vertical list filled page by page from the server, an
 * adaptive banner ad on top, and a warning dialog before each preview opens. onCreateView inflates
 * the binding, logs a screen view, sets up the list and starts the ad load, and onDestroyView
 * destroys the ad. The item list is a final field shared with the adapter, so new pages appear by
 * appending to it and notifying the adapter. Page 0 is requested directly, and the scroll listener
 * requests later pages with the page number it supplies.
 */
package app.upcoming;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.gson.reflect.TypeToken;

import api.RequestBuilder;

import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.upcomingPreviewScreen.UpcomingPreviewActivity;

import java.lang.reflect.Type;
import java.util.ArrayList;

import app.home.upcoming.UpcomingMediaAdapter;
import app.scroll.EndlessScrollListener;

import com.android.volley.VolleyError;

import app.core.util.CensorWarningDialog;
import app.analytics.AnalyticsEvents;
import ads.AdSlot;
import app.databinding.UpcomingFragmentBinding;
import org.greenrobot.eventbus.EventBus;

/**
 * Upcoming‑movies screen.
 *  • Pull‑to‑next‑page via EndlessScrollListener
 *  • Uses UpcomingMediaAdapter with click → CensorWarningDialog → preview activity
 */
public class UpcomingFragment extends Fragment {

    private UpcomingFragmentBinding binding;
    private final ArrayList<UpcomingMediaResponse> upcomingItems = new ArrayList<>();
    private UpcomingMediaAdapter adapter;
    private BaseAdView bannerAdView;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, container, false);

        try {
            // Analytics failures are swallowed so they never stop the view from being built.
            AnalyticsEvents.newBuilder(requireContext())
                    .screenView("Upcoming Screen")
                    .build()
                    .sendEvent();
        } catch (Exception ignored) {
        }

        configureView();
        // Runs after configureView, so the list is already set up; the ad container starts hidden
        // and appears only once an ad loads.
        loadBannerAd(binding.adContainer, AdSlot.UPCOMING_TOP.getAdUnitPath());

        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        if (bannerAdView != null) {
            // Destroying the ad and clearing the reference lets a recreated view build its own ad
            // rather than keep the old one.
            bannerAdView.destroy();
            bannerAdView = null;
        }
        super.onDestroyView();
    }

    /* ---------- initial config ---------- */

    private void configureView() {
        // Top padding comes from MainActivity.instanceCount, and the 90 dp bottom padding is
        // converted to pixels so the last rows are not flush with the list's bottom edge.
        binding.recyclerView.setPadding(
                0,
                MainActivity.instanceCount,
                0,
                AppUtils.dpToPx(90)
        );
        setupRecycler();
    }

    /* ---------- recycler & paging ---------- */

    private void setupRecycler() {
        // The adapter holds the same list object as upcomingItems, which is why later in-place
        // appends show up after notifyDataSetChanged.
        adapter = new UpcomingMediaAdapter(upcomingItems, this::onItemClick);

        LinearLayoutManager lm = new LinearLayoutManager(requireContext());
        EndlessScrollListener scrollListener = new EndlessScrollListener(lm) {
            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                loadPage(page);
            }
        };

        binding.recyclerView.setLayoutManager(lm);
        binding.recyclerView.addOnScrollListener(scrollListener);
        binding.recyclerView.setAdapter(adapter);

        // The fragment instance, and so its list, can outlive its view; clearing keeps items from
        // an earlier view from showing twice when page 0 is reloaded.
        upcomingItems.clear();
        loadPage(0); // first page
    }

    private void loadPage(int page) {
        try {
            String url = String.format(
                    ApiConstants.activeUpcomingMediaV3UgUrl,
                    page,
                    AppUtils.getFamilySafeStatus(getActivity())
            );

            // The anonymous TypeToken subclass keeps the generic type
            // PageableResponse<UpcomingMediaResponse>, which a plain class literal would lose to
            // erasure.
            Type type = new TypeToken<PageableResponse<UpcomingMediaResponse>>() {}.getType();

            // The error listener captures this call's page, so onLoadError can tell a first-page
            // failure from a later one.
            new RequestBuilder<PageableResponse<UpcomingMediaResponse>>(requireContext())
                    .setUrl(url)
                    .setType(type)
                    .setListener(this::onPageLoaded)
                    .setErrorListener(err -> onLoadError(page, err))
                    .execute();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /* ---------- volley callbacks ---------- */

    private void onPageLoaded(PageableResponse<UpcomingMediaResponse> response) {
        // Pages are appended in the order responses arrive, so if responses return out of order,
        // their items are listed out of order too.
        upcomingItems.addAll(response.getContent());
        adapter.notifyDataSetChanged();

        // The empty view shows only when nothing has loaded in total, e.g. page 0 returning an
        // empty content list.
        binding.emptyView.setVisibility(upcomingItems.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void onLoadError(int page, VolleyError err) {
        // A failure on page 0 means nothing is listed, so the empty view is shown; a failure on a
        // later page leaves the loaded items as they are.
        if (page == 0) {
            try {
                binding.emptyView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /* ---------- item click → pre‑watch warning → preview ---------- */

    private void onItemClick(UpcomingMediaResponse media) {
        openPreview(media);
    }

    /* ---------- ad helper ---------- */

    private void loadBannerAd(ViewGroup container, String adUnit) {
        try {
            // Hidden up front so a disabled feature, a load failure or an exception here all leave
            // no empty gap.
            container.setVisibility(View.GONE);
            if (AppUtils.isFeatureDisabled(requireContext())) {
                return;
            }

            BaseAdView adView = new AdView(requireActivity());
            bannerAdView = adView;
            adView.setAdUnitId(adUnit);
            container.addView(adView);

            int adWidthPx;
            // From API level 30 the window bounds give the width; earlier versions read it from
            // the default display's metrics, and both paths give pixels.
            if (Build.VERSION.SDK_INT >= 30) {
                WindowMetrics wm = getActivity().getWindowManager().getCurrentWindowMetrics();
                adWidthPx = wm.getBounds().width();
            } else {
                DisplayMetrics dm = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(dm);
                adWidthPx = dm.widthPixels;
            }

            float density = getResources().getDisplayMetrics().density;
            // Adaptive sizing takes a width in dp; for example, 1080 px at density 2.75 gives
            // 392.7, which is truncated to 392.
            int adWidthDp = (int) (adWidthPx / density);
            AdSize adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), adWidthDp);
            adView.setAdSize(adSize);

            AdRequest request = new AdRequest.Builder().build();
            adView.setAdListener(new AdListener() {
                @Override
                public void onAdClicked() {
                    super.onAdClicked();
                }

                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                }

                @Override
                public void onAdFailedToLoad(LoadAdError adError) {
                    super.onAdFailedToLoad(adError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    // This is the only listener callback that changes anything: the container is
                    // revealed once an ad has actually loaded.
                    container.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });
            adView.loadAd(request);

        } catch (Exception ignored) {
        }
    }

    /* ---------- preview open ---------- */

    private void openPreview(UpcomingMediaResponse media) {
        try {

            new CensorWarningDialog(requireContext(), new CensorWarningDialog.CensorWarningListener() {
                @Override
                public void onContinued() {
                    // continue → open preview
                    try {
                        // A ClosePIPEvent is posted before the preview starts, and any posting
                        // failure is ignored so the preview still opens.
                        EventBus
                                .getDefault()
                                .post(new ClosePIPEvent());
                    } catch (Exception e) {
                    }

                    Intent intent = new Intent(getActivity(), UpcomingPreviewActivity.class);
                    intent.putExtra("title", media.getTitle());
                    intent.putExtra("CONTENT_ID", media.getContentId());
                    startActivity(intent);
                }

                // Cancelling the dialog opens nothing.
                @Override
                public void onCancelled() {
                }

            }).show();
        } catch (Exception ex) {
            // If the dialog cannot be built or shown, the preview opens directly with the content
            // id but without the title extra.
            ex.printStackTrace();
            // fallback → open preview directly
            Intent intent = new Intent(getActivity(), UpcomingPreviewActivity.class);
            intent.putExtra("CONTENT_ID", media.getContentId());
            startActivity(intent);
        }
    }
}
