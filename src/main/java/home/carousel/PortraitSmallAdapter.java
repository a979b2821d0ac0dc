/*
 * Shows media items as small portrait poster tiles in a RecyclerView. onCreateViewHolder inflates
 * a data-bound tile and stores the parent's context, which the holder constructor, each bind and
 * each click reuse. A bind first shows or hides a container from the item's permitted subscription
 * tiers. It then installs a click handler that opens an external link or passes the item's slug to
 * the listener, and last loads the poster with Glide from the media host plus the poster file id.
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

import app.databinding.AvatarContainerBinding;

public class PortraitSmallAdapter extends RecyclerView.Adapter<PortraitSmallAdapter.PortraitViewHolder> {

    private Context context;
    private ArrayList<UICategoryMediaContent> items;
    private OnItemClickListener listener;


    public PortraitSmallAdapter(ArrayList<UICategoryMediaContent> itemList, OnItemClickListener listener) {

        this.items = itemList;
        this.listener = listener;
    }


    @NonNull
    @Override
    public PortraitSmallAdapter.PortraitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is assigned before the holder is built because PortraitViewHolder is an inner class
        // whose constructor reads this field for the image's layout params.
        this.context = parent.getContext();
        AvatarContainerBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.ullu_adapter_portrait_small_rec_view_layout, parent, false);
        return new PortraitSmallAdapter.PortraitViewHolder(binding);
    }


    @Override
    public void onBindViewHolder(@NonNull PortraitSmallAdapter.PortraitViewHolder holder, int position) {
        // The click handler captures this object, so a click acts on the item most recently bound
        // to the holder.
        UICategoryMediaContent item = items.get(position);


        try {


            // The whole binding.layout container is toggled here. If the watch permit is null or
            // anything else throws, the catch keeps the visibility the reused holder had from its
            // previous item.
            if (AppUtils.isListEligible(item.getContentWatchPermit().getSubscriptionTiersPermitted())) {
                holder.binding.layout.setVisibility(View.VISIBLE);
            } else {
                holder.binding.layout.setVisibility(View.GONE);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {

                    // Only a display type equal to EXTERNAL_URL, ignoring case, opens a view
                    // intent, and a null external URL is turned into an empty string first. Every
                    // other type, and any exception while building or starting the intent, reaches
                    // the listener instead.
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

        // Building the URL throws when the item has no posters object, and the catch then loads
        // the portrait placeholder drawable so the image is still set.
        String posterUrl;
        try {
            posterUrl = ApiConstants.mediaFilesHost + items.get(position).getPosters().getFileId();
            Glide
                    .with(context)
                    .load(posterUrl)
                    .centerCrop()
                    .placeholder(R.drawable.ullu_portrait_poster_placeholder)
                    .into(holder.binding.avatarImage);
        } catch (Exception e) {
            Glide
                    .with(context)
                    .load(R.drawable.ullu_portrait_poster_placeholder)
                    .centerCrop()
                    .placeholder(R.drawable.ullu_portrait_poster_placeholder)
                    .into(holder.binding.avatarImage);
            e.printStackTrace();
        }


    }


    @Override
    public int getItemCount() {

        return items.size();
    }

    // ViewHolder class for caching the layout views
    public class PortraitViewHolder extends RecyclerView.ViewHolder {
        AvatarContainerBinding binding;

        public PortraitViewHolder(AvatarContainerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Portrait sizing from LayoutParamsFactory is applied once per holder, not on each
            // bind.
            binding.avatarImage.setLayoutParams(LayoutParamsFactory.relativePortraitThirdParams(context));
        }
    }

    public interface OnItemClickListener {


        void onItemClick(String slug);
    }
}
