/*
 * Shows a ranked row of media items in a RecyclerView, each tile carrying a poster and its 1-based
 * rank. The view holder is static and sizes its poster from its own root view's context, so it
 * does not depend on the adapter's context field. Each bind toggles a tag by the item's permitted
 * subscription tiers and loads the poster with Glide, falling back to a portrait placeholder. It
 * then writes the rank and installs a click handler that opens an external link or passes the slug
 * to the listener.
 */
package home.carousel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.layout.LayoutParamsFactory;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import java.util.ArrayList;

import app.databinding.TrendingBinding;

public class TrendingAdapter extends RecyclerView.Adapter<TrendingAdapter.TrendingViewHolder> {

    /**
     * This is set in onCreateViewHolder and used only for Glide and for starting external-link
     * intents.
     */
    private Context context;
    private ArrayList<UICategoryMediaContent> items;
    private TrendingAdapter.OnItemClickListener listener;


    public TrendingAdapter(ArrayList<UICategoryMediaContent> itemList, TrendingAdapter.OnItemClickListener listener) {

        this.items = itemList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public TrendingAdapter.TrendingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        TrendingBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.ullu_adapter_trending_recview_layout, parent, false);
        return new TrendingAdapter.TrendingViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull TrendingAdapter.TrendingViewHolder holder, int position) {
        UICategoryMediaContent item = items.get(position);

        try {


            // A null watch permit or any other exception is caught here and leaves the tag's
            // visibility as the reused holder last had it.
            if (AppUtils.isListEligible(item.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                holder.binding.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tagView.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // A missing posters object makes the URL concatenation throw, and the catch loads the
        // portrait placeholder drawable instead.
        try {
            Glide
                    .with(context)
                    .load(ApiConstants.mediaFilesHost + items.get(position).getPosters().getFileId())
                    .centerCrop()
                    .placeholder(R.drawable.ullu_portrait_poster_placeholder)
                    .into(holder.binding.posterImage);
        } catch (Exception e) {
            e.printStackTrace();
            Glide
                    .with(context)
                    .load(R.drawable.ullu_portrait_poster_placeholder)
                    .centerCrop()
                    .placeholder(R.drawable.ullu_portrait_poster_placeholder)
                    .into(holder.binding.posterImage);
        }


        // The rank is position + 1 as text, so position 0 shows "1" and position 9 shows "10". It
        // reflects the position at bind time and changes only when the holder is bound again.
        holder.binding.rankText.setText("" + (position + 1));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Only a display type equal to EXTERNAL_URL, ignoring case, opens a view
                    // intent, and a null external URL becomes an empty string first. Any other
                    // type, or an exception while building or starting the intent, goes to the
                    // listener.
                    if (item.getDisplayType() != null && item.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        Intent tryNowintent = new Intent(Intent.ACTION_VIEW,
                                AppUtils.toDeepLinkUri(item.getExternalUrl() != null ? item.getExternalUrl() : ""));
                        context.startActivity(tryNowintent);
                        return;
                    }
                } catch (Exception ignored) {
                }
                // Falls back to the in-app handler when the link could not be opened
                listener.onItemClick(item.getTitleYearSlug());
            }
        });

    }


    @Override
    public int getItemCount() {

        return items.size();
    }

    // ViewHolder class for caching the layout views
    public static class TrendingViewHolder extends RecyclerView.ViewHolder {
        TrendingBinding binding;

        public TrendingViewHolder(TrendingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The root view's own context is used because this static holder cannot reach the
            // adapter's context field.
            binding.posterImage.setLayoutParams(LayoutParamsFactory.relativePortraitThirdParams(binding.getRoot().getContext()));
        }
    }


    public interface OnItemClickListener {
        void onItemClick(String slug);
    }
}
