/*
 * Renders search results as rows with a wide image and a title. Each row also has a layout that is
 * shown only when the entry's subscription tiers pass AppUtils.isListEligible. The Context stored
 * in onCreateViewHolder is used by the holder constructor, image loading and openMedia. A row
 * click goes through openMedia, which launches EXTERNAL_URL items directly and logs an analytics
 * event, and passes every other item to OnMediaClickListener.
 */
package app.search2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.AnalyticsEvents;
import app.databinding.AvatarRowBinding;
import imaging.ImageLoader;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;
import app.layout.LayoutParamsFactory;

import java.util.ArrayList;

public class SearchResultDefaultAdapter extends RecyclerView.Adapter<SearchResultDefaultAdapter.DefaultViewHolder> {
    private ArrayList<SearchMediaResponse> items;
    private OnMediaClickListener listener;
    private String baseUrl;
    private Context context;

    public interface OnMediaClickListener {
        void onMediaClick(SearchMediaResponse item);
    }

    public SearchResultDefaultAdapter(ArrayList<SearchMediaResponse> items, String baseUrl,
                                      OnMediaClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.baseUrl = baseUrl;
    }

    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        AvatarRowBinding binding;

        public DefaultViewHolder (AvatarRowBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Uses the context field that onCreateViewHolder assigns right before it invokes this
            // constructor.
            binding.avatarImage.setLayoutParams(LayoutParamsFactory.relativeFiveHalvesWideParams(context));

        }
    }

    @Override
    public DefaultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AvatarRowBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                R.layout.adapter_search_result_default, parent, false);
        context = parent.getContext();
        return new DefaultViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(DefaultViewHolder holder, int position) {
        try {
            final SearchMediaResponse result = items.get(position);

            try {
                // If the eligibility check throws, the error is logged and the layout keeps its
                // previous visibility, which matters for recycled holders.
                if (AppUtils.isListEligible(result.getSubscriptionTiersPermitted())) {
                    holder.binding.firstLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.firstLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

                // Only the outer catch covers the image and title steps, so a throw here leaves
                // the row without its title and click handler.
                String modifiedBaseUrl = AppUtils.getMediaBaseUrl(baseUrl);
                int placeHolderIcon = AppUtils.getPosterPlaceholder(baseUrl, "LANDSCAPE");

                ImageLoader.with(context).load(modifiedBaseUrl + result.getPosterFileUrl()).centerCrop().placeholder(placeHolderIcon).into(holder.binding.avatarImage);
                holder.binding.titleText.setText(result.getTitle());


            holder.binding.getRoot().setOnClickListener(view -> openMedia(result, view));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Here startActivity shares the outer try. If the launch throws, analytics is skipped and the
     * item falls through to the listener. NestedMediaAdapter instead swallows the failure and
     * still returns.
     */
    private void openMedia(SearchMediaResponse result, View view) {
        try {

            if (result.getDisplayType() != null && result.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                // A null external URL is swapped for an empty string before the deep-link
                // conversion.
                Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(result.getExternalUrl() != null ? result.getExternalUrl() : ""));
                context.startActivity(intent);
                try {
                    AnalyticsEvents.newBuilder(context).contentSelect("Search Screen",null,
                            null,"URL" , result.getExternalUrl(), "Cinebox",result.getTitle()).build().sendEvent();
                } catch (Exception e) {
                }

                return;
            }
        } catch (Exception e) {
        }
        // Reached for items that are not external, and for any exception in the external branch
        // before its return.
        listener.onMediaClick(result);
    }
}
