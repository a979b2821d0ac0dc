/*
 * Shows a paged list of upcoming media in a RecyclerView, with an adaptive banner ad above it.
 * onCreateView logs a screen view, builds the list and requests page 0, then starts the banner
 * load. Each later page is requested when the endless scroll listener asks for more, and every
 * successful response is appended to mediaList, which the adapter reads directly. Tapping a row
 * opens a confirm dialog that posts a ClosePIPEvent and starts the preview activity. The banner
 * view is kept in a field so onDestroyView can destroy it.
 */
package in.priretec.app.nui2.upcomingScreen;

import upcoming.UpcomingAdapter;

import analytics.AnalyticsEvent;

import dialogs.PreviewConfirmDialog;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowMetrics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import errors.ApiError;

import org.greenrobot.eventbus.EventBus;

import ads.AdSlot;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.nui2.commonUtils.commonPojos.pageableResponsePojo.PageableResponse;
import in.priretec.app.nui2.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.upcomingPreviewScreen.UpcomingPreviewActivity;

import java.util.ArrayList;

import api.ApiRequestBuilder;

import app.scroll.EndlessScrollListener;

import app.databinding.FragmentUpcomingBinding;

public class UpcomingFragment extends Fragment {
    /**
     * Set in onCreateView and read by every later step, including the request callbacks.
     */
    private FragmentUpcomingBinding binding;
    private UpcomingAdapter adapter;
    /**
     * This list is cleared only when the view is built again, so rows from every loaded page build
     * up in the order the responses arrive.
     */
    private final ArrayList<UpcomingMediaResponse> mediaList = new ArrayList<>();
    /**
     * Stays null when the remote flag blocks ads or when the ad view is never created.
     */
    private BaseAdView bannerAdView;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment attaches the returned root itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming, container, false);

        // An analytics failure is swallowed so it cannot stop the view from being built.
        try {
            AnalyticsEvent.with(requireContext())
                    .setScreenName("Upcoming Screen")
                    .asScreenView()
                    .log();
        } catch (Exception ignored) {
        }
        // The list is built and page 0 is requested before the banner starts loading, so an ad
        // failure never delays the content.
        setupLayout();
        loadBannerAd(binding.adContainer, AdSlot.UPCOMING_TOP.getAdUnitPath());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The null check covers the cases where no ad view was created; clearing the field stops a
        // destroyed view from being destroyed again.
        if (bannerAdView != null) {
            bannerAdView.destroy();
            bannerAdView = null;
        }
        super.onDestroyView();
    }


    private void setupLayout() {
        // The top padding equals MainActivity.topInset, so the first row starts below the inset,
        // and 90dp of space is left under the last row.
        binding.recyclerView.setPadding(0, MainActivity.topInset, 0, Utils.dpToPx(90));

        setupRecycler();
    }

    private void setupRecycler() {
        // The adapter holds mediaList itself, so appending to that list and notifying the adapter
        // is how each page reaches the screen.
        adapter = new UpcomingAdapter(mediaList, this::onMediaSelected);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());


        // The page number comes from EndlessScrollListener and is passed unchanged into the
        // request URL.
        EndlessScrollListener paginationListener = new EndlessScrollListener(layoutManager) {


            @Override
            public void onLoadMore(int page, int totalItemsCount, RecyclerView view) {
                fetchPage(page);
            }
        };

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.addOnScrollListener(paginationListener);
        binding.recyclerView.setAdapter(adapter);

        // mediaList is a field of the fragment and outlives the view, so it is emptied before page
        // 0 is fetched again for a rebuilt view.
        mediaList.clear();
        fetchPage(0);
    }

    private void fetchPage(int page) {
        try {
            // The page index fills the first placeholder of UPCOMING_PAGED_URL and the family-safe
            // value fills the second, so their order must match the format string.
            String url = String.format(ApiEndpoints.UPCOMING_PAGED_URL,  page, Utils.getFamilySafeValue(getActivity()));

            new ApiRequestBuilder(requireContext())
                    .setUrl(url)
                    .setType(new TypeToken<PageableResponse<UpcomingMediaResponse>>() {

                    }.getType())
                    .onSuccess(result -> {
                        // The cast is unchecked; it is only correct because it matches the type
                        // given to setType above.
                        @SuppressWarnings("unchecked")
                        PageableResponse<UpcomingMediaResponse> response =
                                (PageableResponse<UpcomingMediaResponse>) result;
                        onPageLoaded(response);
                    })
                    .onError(error -> showError(page,error))
                    .execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onPageLoaded(PageableResponse<UpcomingMediaResponse> response) {
        // New rows go at the end, and the empty view depends on the total count. For example, page
        // 0 with no items shows the empty view, while an empty page arriving after 20 rows leaves
        // it hidden.
        mediaList.addAll(response.getContent());
        adapter.notifyDataSetChanged();
        binding.emptyView.setVisibility(mediaList.size() == 0 ? View.VISIBLE : View.GONE);
    }

    private void showError(int page, ApiError error) {
        // Only a failure on the first page shows the empty view
        if (page == 0) {
            try {
                // On a first-page failure mediaList is still empty from setupLayout, so the empty
                // view matches the list.
                binding.emptyView.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onMediaSelected(UpcomingMediaResponse media) {
        showPreviewDialog(media);

    }

    /**
     * The container is hidden first and shown only from onAdLoaded, so a blocked, failed or thrown
     * load leaves no blank space.
     */
    private void loadBannerAd(ViewGroup adContainer, String adUnitId) {
        try {
            adContainer.setVisibility(View.GONE);

            // When this value is true, the method returns with the container hidden and
            // bannerAdView still null.
            boolean isFlagEnabled = Utils.isRemoteFlagDisabled(requireContext());
            if (isFlagEnabled) {
                return; // stop further code
            }

            BaseAdView adView = new AdView(requireActivity());
            // The view is stored before it loads so onDestroyView can release it even if loading
            // never finishes.
            bannerAdView = adView;
            adView.setAdUnitId(adUnitId);
            adContainer.addView(adView);
            AdSize adSize;
            int adWidth;
            // On API 30 and above the width comes from the current window bounds; older versions
            // read widthPixels from the default display.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                WindowMetrics windowMetrics = getActivity().getWindowManager().getCurrentWindowMetrics();
                Rect bounds = windowMetrics.getBounds();
                adWidth = bounds.width();
            } else {
                DisplayMetrics displayMetrics = new DisplayMetrics();
                getActivity().getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
                adWidth = displayMetrics.widthPixels;
            }
            float density = getResources().getDisplayMetrics().density;
            // The adaptive size takes a width in dp. For example, 1080 px at density 2.75 gives
            // 392.7, which is truncated to 392.
            int finalAdWidth = (int) (adWidth / density);
            adSize = AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(getActivity(), finalAdWidth);

            adView.setAdSize(adSize);
            AdRequest adRequest = new AdRequest.Builder().build();
            // Only onAdLoaded does more than call super: it reveals the container.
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
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    super.onAdFailedToLoad(loadAdError);
                }

                @Override
                public void onAdImpression() {
                    super.onAdImpression();
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adContainer.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();
                }
            });

            // Load the adView.
            adView.loadAd(adRequest);
        } catch (Exception ignored) {

        }
    }

    private void showPreviewDialog(UpcomingMediaResponse upcomingMedia) {

        try {
            PreviewConfirmDialog dialog = new PreviewConfirmDialog(requireContext(),
                    new PreviewConfirmDialog.Listener() {
                        @Override
                        public void onCancel() {
                        }

                        @Override
                        public void onConfirm() {
                            // A failure to post the event is ignored, so the preview activity
                            // still starts.
                            try {
                                // The event goes to the default EventBus before the preview
                                // activity starts.
                                EventBus.getDefault().post(new ClosePIPEvent());
                            } catch (Exception ignored) {
                            }
                            Intent intent = new Intent(getActivity(), UpcomingPreviewActivity.class);
                            intent.putExtra("title", upcomingMedia.getTitle());
                            intent.putExtra("CONTENT_ID", upcomingMedia.getContentId());
                            startActivity(intent);

                        }


                    });
            dialog.show();
        } catch (Exception e) {
            e.printStackTrace();
            // If the dialog cannot be built or shown, the preview starts at once, without the
            // title extra and without posting ClosePIPEvent.
            Intent upcomingPreviewActivityIntent = new Intent(getActivity(), UpcomingPreviewActivity.class);
            upcomingPreviewActivityIntent.putExtra("CONTENT_ID", upcomingMedia.getContentId());
            startActivity(upcomingPreviewActivityIntent);
        }


    }


}
