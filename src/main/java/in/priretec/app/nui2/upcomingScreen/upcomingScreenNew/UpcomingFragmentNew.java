/*
 * Shows upcoming media grouped by category in one RecyclerView with section headers. onCreateView
 * logs a screen view, connects the recycler to the shared items and categories lists, and then
 * fetches all categories in one unpaged request. On success the categories are flattened into
 * header rows and media rows that the adapter reads. The progress bar is shown while the request
 * runs and hidden on success or error, and tapping a media row opens the same confirm-then-preview
 * flow as the paged list.
 */
package in.priretec.app.nui2.upcomingScreen.upcomingScreenNew;

import upcomingcategory.UpcomingCategoryAdapter;
import searchadapters.CategoryHeaderItem;
import upcomingcategory.UpcomingMediaItem;

import dialogs.PreviewConfirmDialog;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.reflect.TypeToken;

import errors.ApiError;

import org.greenrobot.eventbus.EventBus;

import analytics.AnalyticsEvent;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.EventBusEvents.ClosePIPEvent;
import in.priretec.app.CommonUtils.Utils;
import in.priretec.app.CommonUtils.ApiEndpoints;
import in.priretec.app.nui2.homeScreen.pojos.upcoming.UpcomingMediaResponse;
import in.priretec.app.nui2.mainScreen.MainActivity;
import in.priretec.app.nui2.upcomingPreviewScreen.UpcomingPreviewActivity;
import in.priretec.app.nui2.upcomingScreen.upcomingScreenNew.pojo.UpcomingMediaWithCategory;

import java.util.ArrayList;
import java.util.List;

import api.ApiRequestBuilder;

import sectionheader.SectionHeaderHelper;

import app.databinding.FragmentUpcomingNewBinding;

public class UpcomingFragmentNew extends Fragment {
    private FragmentUpcomingNewBinding binding;
    private UpcomingCategoryAdapter adapter;
    /**
     * The adapter keeps references to categories and items, so both are cleared and refilled in
     * place rather than replaced.
     */
    private ArrayList<UpcomingMediaWithCategory> categories = new ArrayList<>();
    private ArrayList<Object> items = new ArrayList<>();
    private ArrayList<UpcomingMediaResponse> sectionItems = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_upcoming_new, container, false);
        try {
            AnalyticsEvent.with(requireContext())
                    .setScreenName("Upcoming Screen")
                    .asScreenView()
                    .log();
        } catch (Exception e) {

        }
        setupLayout();
        fetchCategories();
        return binding.getRoot();
    }

    private void setupLayout() {
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // The header's top margin is topInset minus 12dp. The recycler gets only bottom padding,
        // because the header occupies the top.
        layoutParams.setMargins(0, MainActivity.topInset - Utils.dpToPx(12), 0, 0);
        binding.header.setLayoutParams(layoutParams);
        binding.recyclerView.setPadding(0, 0, 0, Utils.dpToPx(90));
        setupRecycler();
    }

    private void setupRecycler() {
        adapter = new UpcomingCategoryAdapter(items, categories, this::onMediaSelected);
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());

        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(adapter);
        // The section header helper is given the same adapter that the recycler uses.
        new SectionHeaderHelper(adapter).attachTo(binding.recyclerView);
        // At this point both lists are still empty; rows appear only after onCategoriesLoaded.
        adapter.notifyDataSetChanged();
    }

    private void onMediaSelected(UpcomingMediaResponse upcomingMedia) {
        showPreviewDialog(upcomingMedia);
    }

    private void showPreviewDialog(UpcomingMediaResponse upcomingMedia) {
        try {
            PreviewConfirmDialog dialog = new PreviewConfirmDialog(requireContext(), new PreviewConfirmDialog.Listener() {
                @Override
                public void onCancel() {

                }

                @Override
                public void onConfirm() {
                    // A failure to post the event is ignored, so confirming still opens the
                    // preview.
                    try {
                        EventBus.getDefault().post(new ClosePIPEvent());
                    } catch (Exception e) {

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
            // If the dialog fails, the preview starts without the title extra and without posting
            // ClosePIPEvent.
            Intent upcomingPreviewActivityIntent = new Intent(getActivity(), UpcomingPreviewActivity.class);
            upcomingPreviewActivityIntent.putExtra("CONTENT_ID", upcomingMedia.getContentId());
            startActivity(upcomingPreviewActivityIntent);
        }
    }

    private void fetchCategories() {
        try {
            binding.progressBar.setVisibility(View.VISIBLE);
            // "DEFAULT" fills the first placeholder of UPCOMING_CATEGORIES_URL and the family-safe
            // value fills the second.
            String url = String.format(ApiEndpoints.UPCOMING_CATEGORIES_URL, "DEFAULT", Utils.getFamilySafeValue(getActivity()));
            new ApiRequestBuilder(requireContext()).setUrl(url).setType(new TypeToken<List<UpcomingMediaWithCategory>>() {
            }.getType()).onSuccess(result -> {
                // The cast is unchecked and is correct only because it matches the TypeToken
                // above.
                List<UpcomingMediaWithCategory> response = (List<UpcomingMediaWithCategory>) result;
                onCategoriesLoaded(response);
            }).onError(this::hideLoading).execute();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void onCategoriesLoaded(List<UpcomingMediaWithCategory> data) {
        binding.progressBar.setVisibility(View.GONE);
        // Both lists are cleared first, so a repeated load replaces the rows instead of appending
        // them.
        categories.clear();
        items.clear();
        categories.addAll(data);
        // For example, two categories holding 2 and 0 media produce header0, media, media,
        // header1, which is four rows.
        items.addAll(flattenCategories(categories));
        adapter.notifyDataSetChanged();

        try {
            // The check counts categories, not media, so a category with no media still hides the
            // empty view and shows only its header.
            if (categories.size() == 0) {
                binding.emptyView.setVisibility(View.VISIBLE);
            } else {
                binding.emptyView.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }
    }

    // Each category becomes a header row followed by one row per media item
    private ArrayList<Object> flattenCategories(ArrayList<UpcomingMediaWithCategory> data) {
        // Each row records the index of its category, which ties the row back to its entry in
        // categories; the caller copies this new list into the items field.
        ArrayList<Object> items = new ArrayList<>();
        for (int categoryPosition = 0; categoryPosition < data.size(); categoryPosition++) {
            String categoryTitle = data.get(categoryPosition).getDisplayTitle();
            items.add(new CategoryHeaderItem(categoryPosition, categoryTitle));
            for (int upcomingMediaPosition = 0; upcomingMediaPosition < data.get(categoryPosition).getUpcomingMediaList().size(); upcomingMediaPosition++) {
                UpcomingMediaResponse upcomingMedia = data.get(categoryPosition).getUpcomingMediaList().get(upcomingMediaPosition);
                items.add(new UpcomingMediaItem(categoryPosition, upcomingMedia));
            }
        }
        return items;
    }

    private void hideLoading(ApiError error) {
        // The error itself is not examined; any failure just hides the progress bar.
        binding.progressBar.setVisibility(View.GONE);
    }
}
