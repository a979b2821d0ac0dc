/*
 * Shows recommended titles as portrait posters in a RecyclerView and hides rows whose subscription
 * tiers the user is not eligible for. A tap on an item whose display type is EXTERNAL_URL opens
 * its external link with a view intent. Any other tap, or a failed attempt to launch that intent,
 * reports the item's slug to the listener.
 */
package app.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.RoundedImageBinding;
import app.layout.LayoutParamsFactory;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;

import java.util.List;

public class MoreLikeThisAdapter extends RecyclerView.Adapter<MoreLikeThisAdapter.MoreLikeThisViewHolder> {

    private List<MoreLikeThisMediaResponse> items;
    private TitleSelectListener listener;
    private Context context;

    public MoreLikeThisAdapter(List<MoreLikeThisMediaResponse> items, TitleSelectListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface TitleSelectListener {
        void onTitleSelected(String titleYearSlug);
    }

    public class MoreLikeThisViewHolder extends RecyclerView.ViewHolder {

        RoundedImageBinding binding;

        public MoreLikeThisViewHolder(RoundedImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Reads the adapter's context, which onCreateViewHolder assigns just before
            // constructing the holder.
            binding.image.setLayoutParams(LayoutParamsFactory.relativePortraitThirdThirdParams(context));
        }
    }

    @Override
    public MoreLikeThisAdapter.MoreLikeThisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        RoundedImageBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_more_like_this_rec_view_layout, parent, false);
        return new MoreLikeThisViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(MoreLikeThisAdapter.MoreLikeThisViewHolder holder, int position) {

        try {
            final MoreLikeThisMediaResponse item = items.get(position);

            try {
                // GONE removes the row's space entirely; the poster and click listener below are
                // still bound for hidden rows.
                if (AppUtils.isListEligible(item.getSubscriptionTiersPermitted())) {
                    holder.binding.container.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.container.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            ImageLoader.with(context)
                    .load(ApiConstants.mediaFilesHost + item.getPosterFileUrl())
                    .centerCrop()
                    .placeholder(R.drawable.portrait_poster_placeholder)
                    .into(holder.binding.image);

            holder.binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The display type is compared case-insensitively, so external_url also
                        // qualifies.
                        if(item.getDisplayType() != null && item.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            // A null external URL is passed to toDeepLinkUri as an empty string.
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(item.getExternalUrl() != null ? item.getExternalUrl() : ""));
                            context.startActivity(intent);
                            // Returning here keeps an external item from also being opened through
                            // the title listener.
                            return;
                        }
                    } catch (Exception e) {}

                    // Reached for non-external items, and also when the external branch throws,
                    // since the empty catch above swallows the error.
                    listener.onTitleSelected(item.getTitleYearSlug());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The items list must be non-null and is held by reference.
        return items.size();
    }
}
