/*
 * Shows trailers and extras as landscape image tiles in a RecyclerView, and each tile passes its
 * Content to the ContentClickListener when tapped. onCreateViewHolder inflates the row and records
 * the context that the holder's layout params and the image loading use.
 */
package app.ui.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrailerItemBinding;
import imaging.ImageLoader;
import app.layout.LayoutParamsFactory;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;

import java.util.List;

public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder> {
    private List<Content> items;
    private Context context;
    private ContentClickListener listener;

    public interface ContentClickListener {
        void onContentClick(Content content);
    }

    public TrailerAdapter(List<Content> items, ContentClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public TrailerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Assigned before the holder is constructed, because TrailerViewHolder reads it for the
        // tile's layout params.
        context = parent.getContext();
        TrailerItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_ullu_trailer_and_extras_rec_view_layout,
                parent,
                false
        );
        return new TrailerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TrailerViewHolder holder, int position) {
        try {
            Content content = items.get(position);
            // The click listener is set before the poster lookup, so a tile whose metadata lookup
            // throws still responds to taps.
            holder.binding.image.setOnClickListener(it -> {
                listener.onContentClick(content);
            });
            // AppUtils picks the poster URL for the LANDSCAPE kind from the content's poster list.
            ImageLoader.with(context)
                    .load(AppUtils.getPosterUrl(content.getContentMetaData().getPosters(), "LANDSCAPE"))
                    .applyDefaults()
                    .placeholder(R.drawable.ullu_landscape_poster_placeholder).into(holder.binding.image);
        } catch (Exception e)     {
            // Failures are printed, and this bind leaves the image view unchanged.
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class TrailerViewHolder extends RecyclerView.ViewHolder {
        TrailerItemBinding binding;

        public TrailerViewHolder(@NonNull TrailerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Every tile gets the same landscape size, taken from the factory with the stored
            // context.
            binding.image.setLayoutParams(LayoutParamsFactory.relativeWideOneSixParams(context));
        }
    }
}
