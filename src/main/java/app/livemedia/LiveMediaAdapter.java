/*
 * Shows a list of LiveMediaResponse items as poster cards in a RecyclerView. Each card gets text
 * fields, a poster image loaded with Glide, and a click handler that passes the bound item to a
 * listener supplied by the caller. onCreateViewHolder inflates the card and records the parent's
 * context, which onBindViewHolder later uses for Glide, so binding relies on creation having run
 * first. Each field is set inside its own try block, so a failure in one field leaves the others
 * bound.
 */
package app.livemedia;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.databinding.PosterDetailBinding;
import app.layout.LayoutParamsFactory;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.R;
import in.priretec.app.nui2.liveMediaScreen.pojos.LiveMediaResponse;

import java.util.ArrayList;

public class LiveMediaAdapter extends RecyclerView.Adapter<LiveMediaAdapter.LiveMediaViewHolder> {

    /**
     * Held by reference, not copied. The caller's list backs both getItemCount and binding, so any
     * change to it needs a matching notify call on this adapter.
     */
    private final ArrayList<LiveMediaResponse> items;
    private final OnItemClickListener listener; private Context context;

    public LiveMediaAdapter(ArrayList<LiveMediaResponse> items, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public LiveMediaViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Stored for the Glide calls in onBindViewHolder, and overwritten by the context of each
        // parent that creates a holder.
        context = parent.getContext();

        PosterDetailBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_live_media_recview_layout,
                parent,
                false
        );

        return new LiveMediaViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull LiveMediaViewHolder holder, int position) {

        try {

            LiveMediaResponse item = items.get(position);
            try{
                // The item's title is shown in descriptionText, while the description below goes
                // into titleText.
                holder.binding.descriptionText.setText(item.getTitle());
            }catch (Exception er){}

            try {
                // FROM_HTML_MODE_LEGACY needs API 24 (N), so older versions use the one-argument
                // fromHtml. Any exception while rendering the description as HTML clears the text
                // instead of leaving the old value.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    holder.binding.titleText.setText(Html.fromHtml(item.getDescription(), Html.FROM_HTML_MODE_LEGACY));
                } else {
                    holder.binding.titleText.setText(Html.fromHtml(item.getDescription()));
                }
            }catch (Exception er){ holder.binding.titleText.setText(""); }
            try{
                // The subtitle is shown only when it is non-null and non-empty, and is set to GONE
                // otherwise. Both branches are needed because a recycled holder keeps the
                // visibility set for its previous item.
                if (item.getSubTitle() != null && !item.getSubTitle().equalsIgnoreCase("")){
                    holder.binding.subtitleText.setVisibility(View.VISIBLE);
                    holder.binding.subtitleText.setText(item.getSubTitle());
                }
                else {
                    holder.binding.subtitleText.setVisibility(View.GONE);
                }
            }catch (Exception er){}

            try {
                // The host constant and the file id are joined with no separator. For example,
                // host "H/" and id "abc" give "H/abc".
                String posterUrl = ApiConstants.mediaFilesHost + item.getPosterFileId();

                Glide
                        .with(context)
                        .load(posterUrl)
                        .centerCrop()
                        .placeholder(R.drawable.landscape_poster_placeholder)
                        .into(holder.binding.poster);
            }catch (Exception er){
                // If building the first request throws, the placeholder drawable itself is loaded.
                // This keeps a recycled card from showing the previous item's poster.
                Glide
                        .with(context)
                        .load(R.drawable.landscape_poster_placeholder)
                        .centerCrop()
                        .error(R.drawable.landscape_poster_placeholder)
                        .into(holder.binding.poster);
            }
            // The listener captures this position's item, so a tap reports the item bound here.
            // Each rebind replaces the listener.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    try{
                        listener.onItemClick(item);
                    }catch (Exception er){}

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Layout params for the card container are applied once when the holder is created, not on each
     * bind.
     */
    public static class LiveMediaViewHolder extends RecyclerView.ViewHolder {

        PosterDetailBinding binding;

        public LiveMediaViewHolder(PosterDetailBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.container.setLayoutParams(LayoutParamsFactory.linearFullWidthMinusTwentyParams(binding.getRoot().getContext()));
        }
    }

    /**
     * Callback for card taps. It receives the LiveMediaResponse that was bound to the tapped card.
     */
    public interface OnItemClickListener {
        void onItemClick(LiveMediaResponse item);
    }
}
