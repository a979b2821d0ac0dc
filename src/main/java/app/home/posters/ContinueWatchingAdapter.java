/*
 * Binds a list of continue-watching entries to poster cards, each with a progress bar, a title and
 * a poster image. The layout type string given at construction does two things: the view holder
 * uses it to size each card, and the bind step uses it to choose which poster variant to load.
 * onCreateViewHolder stores the parent's context in a field, and both the view holder constructor
 * and every bind step use that field, so no view can be built or bound before the first
 * onCreateViewHolder call. Clicks pass the bound item and its root view to the listener.
 */
package app.home.posters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.ullu.homeScreen.pojos.ContinueWatchingPojo;

import java.util.List;

import app.databinding.ProgressPosterBinding;
import app.layout.LayoutParamsFactory;

public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.ContinueWatchingViewHolder> {

    /**
     * The list is not copied, so changes the caller makes to it show up in getItemCount and in
     * later binds.
     */
    private List<ContinueWatchingPojo> items;
    /**
     * Set only in onCreateViewHolder, from the parent view, before any holder is built.
     */
    private Context context;
    private final OnItemClickListener listener;
    private final String layoutType;
    private final int placeholderRes;


    public interface OnItemClickListener {
        void onItemClick(ContinueWatchingPojo item, View view);
    }

    public ContinueWatchingAdapter(List<ContinueWatchingPojo> items, String layoutType, int placeholderRes, OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.placeholderRes = placeholderRes;
        this.layoutType = layoutType;
    }

    @Override
    public void onBindViewHolder(ContinueWatchingViewHolder holder, int position) {
        ContinueWatchingPojo item = items.get(position);
        try {
            // This first shows the caller's placeholder drawable in the thumbnail. Any error here
            // is ignored so that the rest of the card still binds.
            holder.binding.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, placeholderRes));

        } catch (Exception ex) { }

        try {
            // The bar's maximum is the total time (a JSON number, parsed as Double) and its progress
            // the seek time, both as int.
            holder.binding.progressBar.setMax(((Number) item.getTotalTime()).intValue());
            holder.binding.progressBar.setProgress(item.getSeekTime());
        } catch (Exception e) {
            e.printStackTrace();
        }

        holder.binding.titleText.setText(item.getMediaTitle());

        try{
            // The poster variant defaults to LANDSCAPE. "square" is checked before "portrait", and
            // the match is a case-insensitive substring: "PORTRAIT_SMALL" gives PORTRAIT, while
            // "CIRCLE_SMALL" or a null layout type stays LANDSCAPE.
            String posterType = "LANDSCAPE";
            if(layoutType!=null){
                if(layoutType.toLowerCase().contains("square"))
                    posterType = "SQUARE";
                else if(layoutType.toLowerCase().contains("portrait"))
                    posterType = "PORTRAIT";
            }

            // Entries whose media type is "SINGLE", in any case, take their poster from the media
            // posters. All other entries take it from the episode posters, and that request sets
            // an error image but no placeholder.
            if(item.getMediaType().equalsIgnoreCase("SINGLE")){
                ImageLoader
                        .with(context)
                        .loadUrl(AppUtils.getPosterPath(item.getMediaPosters(), posterType))
                        .centerCrop()
                        .placeholder(R.drawable.landscape_poster_placeholder)
                        .error(R.drawable.landscape_poster_placeholder)
                        .into(holder.binding.poster)
                ;
            }else {
                ImageLoader
                        .with(context)
                        .loadUrl(AppUtils.getPosterPath(item.getEpisodePosters(), posterType)).centerCrop()
                        .error(R.drawable.landscape_poster_placeholder)
                        .into(holder.binding.poster)
                ;
            }
        }catch (Exception ex){
            ex.printStackTrace();
            ImageLoader
                    .with(context)
                    .loadResource(R.drawable.landscape_poster_placeholder).centerCrop()
                    .placeholder(R.drawable.landscape_poster_placeholder).into(holder.binding.poster);
        }

        // The listener captures the item for this position when the view is bound, and it receives
        // the card's root view.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onItemClick(item, holder.itemView);
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    @Override
    public ContinueWatchingViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is captured here because the holder constructor on the next lines reads it.
        context = parent.getContext();
        ProgressPosterBinding binding =
                (ProgressPosterBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_continue_watching_poster,parent, false);
        return new ContinueWatchingViewHolder(binding);
    }


    /**
     * Card sizing happens once per holder, when it is created, not on each bind. Wide params are
     * applied first and then replaced by the branch that matches the layout type exactly, ignoring
     * case. Any other value, including plain "LANDSCAPE", ends up with the portrait-third params.
     * Unlike the bind step, this code calls equalsIgnoreCase on layoutType directly, so it expects
     * a non-null value.
     */
    public class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
        ProgressPosterBinding binding;
        public ContinueWatchingViewHolder( ProgressPosterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.contentContainer.setLayoutParams(LayoutParamsFactory.relativeWideOneEightParams(context));
            if (layoutType.equalsIgnoreCase("PORTRAIT_SMALL")){
                binding.contentContainer.setLayoutParams(LayoutParamsFactory.relativePortraitThirdParams(context));
            }else if (layoutType.equalsIgnoreCase("LANDSCAPE_SMALL")){
                binding.contentContainer.setLayoutParams(LayoutParamsFactory.relativeWideOneEightParams(context));
            }else if (layoutType.equalsIgnoreCase("SQUARE_SMALL")){
                binding.contentContainer.setLayoutParams(LayoutParamsFactory.relativeSquareThirdSecondParams(context));
            }else if (layoutType.equalsIgnoreCase("CIRCLE_SMALL")){
                binding.contentContainer.setLayoutParams(LayoutParamsFactory.relativeSquareThirdCompactParams(context));
                // Only the circle layout changes the poster radius.
                this.binding.poster.setRadius(500);
            }else{
                binding.contentContainer.setLayoutParams(LayoutParamsFactory.relativePortraitThirdParams(context));
            }
        }
    }
}
