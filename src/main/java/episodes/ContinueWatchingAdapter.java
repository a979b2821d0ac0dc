/*
 * Binds "continue watching" episode cards in a RecyclerView. Each row shows a poster, title,
 * description, a season/episode label and a watch-progress bar, and colours highlight the row
 * whose content ID matches selectedContentId. onCreateViewHolder captures the parent's Context
 * into a field, and the bind helpers and the ViewHolder constructor all read it, so no binding
 * works before the first holder is created. Taps are passed to the OnEpisodeClickListener given to
 * the constructor.
 */
package episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.playerScreen.pojos.EpisodeListWithContinueWatching;
import in.priretec.app.nui2.playerScreen.pojos.NextEpisode;

import app.layout.LayoutParamsFactory;

import app.databinding.CardStatsBinding;

import java.util.ArrayList;

public class ContinueWatchingAdapter extends RecyclerView.Adapter<ContinueWatchingAdapter.ContinueWatchingViewHolder> {

    /**
     * Null until onCreateViewHolder runs; Glide and ContextCompat calls below need it.
     */
    private Context context;
    /**
     * The adapter keeps this caller-owned list itself, so changes the caller makes show up on the
     * next bind and need a notify call on the adapter.
     */
    private ArrayList<EpisodeListWithContinueWatching> episodes;
    private OnEpisodeClickListener listener;
    int spacing;
    String selectedContentId;
    private String canvasCode;

    public ContinueWatchingAdapter(
            ArrayList<EpisodeListWithContinueWatching> nextEpisodes,
            int spacing,
            String canvasCode,
            String selectedContentId,
            OnEpisodeClickListener listener) {
        this.canvasCode = canvasCode;
        this.episodes = nextEpisodes;
        this.listener = listener;
        this.spacing=spacing;
        this.selectedContentId = selectedContentId;
    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override public void onBindViewHolder(
            ContinueWatchingViewHolder holder, int position) {

        EpisodeListWithContinueWatching episode = episodes.get(position);
        NextEpisode nextEpisode = episode.getContentSummaryForEpMedia();
        bindEpisodeColors(nextEpisode, holder.binding);
        bindPoster(nextEpisode, holder.binding);
        bindProgress(episode, holder.binding);
        // The lambda captures the episode object rather than the position, so a click reports the
        // row's data as it was when bound.
        holder.binding.getRoot().setOnClickListener((v) -> onItemClick(episode, v));
    }

    /**
     * Highlights the card whose content ID equals selectedContentId, ignoring case, and resets
     * every other card to the normal colours. Because views are recycled, both branches must set
     * all five colours, or a recycled row would keep another row's highlight. A null content ID
     * throws inside the outer try and leaves the view's earlier colours unchanged.
     */
    private void bindEpisodeColors(NextEpisode nextEpisode, CardStatsBinding binding) {
        try {
            if (nextEpisode.getContentId().equalsIgnoreCase(selectedContentId)) {
                binding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                binding.thirdText.setTextColor(ContextCompat.getColor(context, R.color.black));
                binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.black));
                try {
                    binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.primaryColor));
                    binding.secondText.setTextColor(ContextCompat.getColor(context, R.color.white));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                binding.thirdText.setTextColor(ContextCompat.getColor(context, R.color.textColorPrimary));
                binding.thirdCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.secondaryColor));
                binding.firstText.setTextColor(ContextCompat.getColor(context, R.color.textColorSecondary));
                try {
                    binding.firstCard.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorAccent));
                    binding.secondText.setTextColor(ContextCompat.getColor(context, R.color.black));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public ContinueWatchingViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        context = parent.getContext();
        CardStatsBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.adapter_episode_with_watching_progress,
                        parent,
                        false
                );
        return new ContinueWatchingViewHolder(binding);
    }

    private void onItemClick(EpisodeListWithContinueWatching episode, View v) {
        listener.onEpisodeClick(episode);
    }

    private void bindProgress(EpisodeListWithContinueWatching episode, CardStatsBinding binding) {
        NextEpisode nextEpisode = episode.getContentSummaryForEpMedia();
        try {

            // The bar appears only with a watch history whose percentComplete is neither 0 nor
            // above 99, so unstarted and finished episodes show no bar. Max and progress come from
            // totalTime and seekTime, e.g. 1200 and 300 fill a quarter.
            if(episode.getWatchHistory() != null &&
                    episode.getWatchHistory().getPercentComplete() != 0 &&
                    !(episode.getWatchHistory().getPercentComplete() > 99)){
                binding.progressBar.setMax(episode.getWatchHistory().getTotalTime());
                binding.progressBar.setProgress(episode.getWatchHistory().getSeekTime());
                try {
                    if(nextEpisode.getContentId().equalsIgnoreCase(selectedContentId)){
                        // The currently selected episode hides its bar even when it has progress.
                        binding.progressBar.setVisibility(View.GONE);

                    }else {
                        binding.progressBar.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
            }else{
                // Resetting max and progress to 0 clears values left by a recycled row.
                binding.progressBar.setVisibility(View.GONE);
                binding.progressBar.setMax(0);
                binding.progressBar.setProgress(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            binding.thirdText.setText(nextEpisode.getContentTitle());
            binding.firstText.setText(episode.getContentSummaryForEpMedia().getContentDescription());
        }catch (Exception e){
            e.printStackTrace();
        }
        try {
            // Season 2, episode 5 gives "S2-E5"; a season number of 0 or less drops the season
            // part and gives "E5".
            if (nextEpisode.getSeasonNumber() > 0) {
                binding.secondText.setText("S" + nextEpisode.getSeasonNumber() + "-E" + nextEpisode.getEpisodeNumber());
            } else {
                binding.secondText.setText("E" + nextEpisode.getEpisodeNumber());
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    private void bindPoster(NextEpisode nextEpisode, CardStatsBinding binding) {
        // The default URL joins the shared media host with the poster path. A canvas code equal to
        // CanvasCode.ULLU's name, ignoring case, swaps in a different host and placeholder.
        String image = ApiConstants.mediaFilesHost + nextEpisode.getPoster();

        try {
            if (canvasCode != null &&
                    !canvasCode.equalsIgnoreCase("")) {
                if (canvasCode.equalsIgnoreCase(CanvasCode.ULLU.name())) {
                    image = "https://media-files-partner.example" + nextEpisode.getPoster();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        int placeholder;
        placeholder = R.drawable.landscape_poster_placeholder;
        try {
            if (canvasCode != null &&
                    !canvasCode.equalsIgnoreCase("")) {
                if (canvasCode.equalsIgnoreCase(CanvasCode.ULLU.name())) {
                    placeholder = R.drawable.ullu_landscape_poster_placeholder;
                }
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        // The placeholder is used only as Glide's error image, shown when the load fails.
        Glide.with(context)
                .load(image)
                .error(placeholder)
                .into(binding.imageView);
    }

    public class ContinueWatchingViewHolder extends RecyclerView.ViewHolder {
        CardStatsBinding binding;

        public ContinueWatchingViewHolder(CardStatsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Sizes the middle card from the spacing passed to the adapter. The cast needs the
            // inflated layout to give secondCard RelativeLayout params, and the call reads the
            // context field that onCreateViewHolder has just set.
            binding.secondCard.setLayoutParams(LayoutParamsFactory.applyCardSize(context, (RelativeLayout.LayoutParams) binding.secondCard.getLayoutParams(),spacing));

        }
    }

    public interface OnEpisodeClickListener {
        public void onEpisodeClick(EpisodeListWithContinueWatching episode);
    }
}
