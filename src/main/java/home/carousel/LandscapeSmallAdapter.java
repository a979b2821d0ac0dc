/*
 * Shows a list of media items as small landscape poster tiles in a RecyclerView.
 * onCreateViewHolder inflates a data-bound tile and stores the parent's context, which the holder
 * constructor and every bind reuse. Each bind sets a tag's visibility from the item's permitted
 * subscription tiers and loads the poster with Glide from the media host plus the poster file id.
 * It also installs a click handler that opens an external link or passes the item's slug to the
 * listener.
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

import app.databinding.PosterTagBindingBase;

public class LandscapeSmallAdapter extends RecyclerView.Adapter<LandscapeSmallAdapter.LandscapeViewHolder> {

    private Context context;
    private ArrayList<UICategoryMediaContent> items;
    private OnItemClickListener listener;


    public LandscapeSmallAdapter(ArrayList<UICategoryMediaContent> itemList, OnItemClickListener listener) {

        this.items = itemList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public LandscapeSmallAdapter.LandscapeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This must run before the holder is built, because LandscapeViewHolder is an inner class
        // whose constructor reads this field to size the poster.
        this.context = parent.getContext();
        PosterTagBindingBase binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.ullu_adapter_lanscape_small_rec_view_layout, parent, false);
        return new LandscapeSmallAdapter.LandscapeViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull LandscapeSmallAdapter.LandscapeViewHolder holder, int position) {
        UICategoryMediaContent item = items.get(position);

        try {


            // A null watch permit or any other exception is caught here, and the tag keeps
            // whatever visibility the reused holder had from its previous item.
            if (AppUtils.isListEligible(item.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                holder.binding.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.binding.tagView.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        // If the item has no posters object, building the URL throws, and the catch loads the
        // landscape placeholder drawable instead.
        try {
            Glide
                    .with(context)
                    .load(ApiConstants.mediaFilesHost + items.get(position).getPosters().getFileId())
                    .centerCrop()
                    .placeholder(R.drawable.ullu_landscape_poster_placeholder)
                    .into(holder.binding.posterImage);
        } catch (Exception e) {
            e.printStackTrace();
            Glide
                    .with(context)
                    .load(R.drawable.ullu_landscape_poster_placeholder)
                    .centerCrop()
                    .placeholder(R.drawable.ullu_landscape_poster_placeholder)
                    .into(holder.binding.posterImage);
        }

        // The handler captures item rather than position, so a click acts on the item most
        // recently bound to this holder.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a display type equal to EXTERNAL_URL, ignoring case, opens a view intent,
                // and a null external URL becomes an empty string first. Every other type, and any
                // exception while building or starting the intent, falls through to the listener.
                try {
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
    public class LandscapeViewHolder extends RecyclerView.ViewHolder {
        PosterTagBindingBase binding;

        public LandscapeViewHolder(PosterTagBindingBase binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The poster size is set once per holder from the stored context, not on each bind.
            binding.posterImage.setLayoutParams(LayoutParamsFactory.relativeWideOneEightParams(context));

        }
    }


    public interface OnItemClickListener {
        void onItemClick(String slug);
    }
}
