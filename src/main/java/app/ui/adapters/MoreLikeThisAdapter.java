/*
 * Shows recommended titles as portrait poster cards in a RecyclerView. A card is hidden when the
 * item's permitted subscription tiers are not eligible. Its poster URL is built by prefixing a
 * fixed host to the item's poster path. A tap either opens an external link through an ACTION_VIEW
 * intent or hands the item's title-year slug to the SlugClickListener, and the context captured in
 * onCreateViewHolder serves the holder, the image loader and the intent launch.
 */
package app.ui.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ImageCardBinding;
import imaging.ImageLoader;
import app.layout.LayoutParamsFactory;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;

import java.util.List;

public class MoreLikeThisAdapter extends RecyclerView.Adapter<MoreLikeThisAdapter.MoreLikeThisViewHolder> {
    private List<MoreLikeThisMediaResponse> items;
    private Context context;
    private SlugClickListener listener;

    public interface SlugClickListener {
        void onSlugClick(String slug);
    }

    public MoreLikeThisAdapter(List<MoreLikeThisMediaResponse> items, SlugClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public MoreLikeThisViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Must be set before the holder is built, since the MoreLikeThisViewHolder constructor
        // reads it for layout params.
        context = parent.getContext();
        ImageCardBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_ullu_more_like_this_rec_view_layout,
                parent,
                false
        );
        return new MoreLikeThisViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull MoreLikeThisViewHolder holder, int position) {
        try {
            MoreLikeThisMediaResponse item = items.get(position);

            try {
                // A hidden card still counts in getItemCount but shows nothing. If the eligibility
                // check throws, the visibility from an earlier bind of this holder is kept.
                if (AppUtils.isListEligible(item.getSubscriptionTiersPermitted())) {
                    holder.binding.rootLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.binding.rootLayout.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The item's poster path is appended to the host string as it is, with no separator
            // added.
            ImageLoader.with(context)
                    .load("https://media.example" + item.getPosterFileUrl())
                    .applyDefaults()
                    .placeholder(R.drawable.ullu_portrait_poster_placeholder).into(holder.binding.roundedImage);

            holder.binding.roundedImage.setOnClickListener(v -> {

                try {
                    // The match ignores case, so external_url also opens the link, and a null
                    // external URL becomes an empty string before conversion.
                    if (item.getDisplayType() != null && item.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(item.getExternalUrl() != null ? item.getExternalUrl() : ""));
                        context.startActivity(intent);

                        // Returning here stops an external-link card from also firing the slug
                        // callback.
                        return;
                    }
                } catch (Exception ignored) {
                }

                // Reached for items that are not external links, and also when building or
                // starting the external intent throws, because that exception is swallowed above.
                listener.onSlugClick(item.getTitleYearSlug());
            });

        } catch (Exception e) {
            // Any other failure while binding is printed, and the card is left partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class MoreLikeThisViewHolder extends RecyclerView.ViewHolder {
        ImageCardBinding binding;

        public MoreLikeThisViewHolder(@NonNull ImageCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The card image is sized from the context captured in onCreateViewHolder.
            binding.roundedImage.setLayoutParams(LayoutParamsFactory.relativePortraitThirdThirdParams(context));
        }
    }
}
