/*
 * Shows trailer and extra content items as landscape posters in a RecyclerView and hands the
 * tapped Content to a listener. The context field is captured in onCreateViewHolder and then used
 * by the holder constructor and by image loading during binds.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.TrailerItemBinding;
import app.layout.LayoutParamsFactory;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.Content;

import java.util.List;

public class TrailerAdapter extends RecyclerView.Adapter<TrailerAdapter.TrailerViewHolder> {

    private List<Content> items;
    private TrailerClickListener listener;
    private Context context;

    public class TrailerViewHolder extends RecyclerView.ViewHolder {

        TrailerItemBinding binding;

        public TrailerViewHolder(TrailerItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Uses the context field that onCreateViewHolder assigns just before this constructor
            // runs.
            binding.image.setLayoutParams(LayoutParamsFactory.relativeWideOneSixParams(context));
        }
    }

    public interface TrailerClickListener {
        void onContentSelected(Content content);
    }

    public TrailerAdapter(List<Content> items, TrailerClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public TrailerAdapter.TrailerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        TrailerItemBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.adapter_trailer_and_extras_rec_view_layout, parent, false);
        return new TrailerViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(TrailerAdapter.TrailerViewHolder holder, int position) {
        try {
            final Content content = items.get(position);
            // The click listener is set before image loading, so a poster lookup that throws still
            // leaves the tap working.
            holder.binding.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onContentSelected(content);
                }
            });

            // A throw here, for example from missing metadata, lands in the catch below. The image
            // view then keeps whatever its previous bind loaded.
            ImageLoader.with(context)
                    .load(AppUtils.getPosterPath(content.getContentMetaData().getPosters(), "LANDSCAPE"))
                    .centerCrop()
                    .placeholder(R.drawable.landscape_poster_placeholder)
                    .into(holder.binding.image);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // The items list must be non-null and is held by reference, so outside changes need a
        // notify call.
        return items.size();
    }
}
