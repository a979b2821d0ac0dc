/*
 * Binds a horizontal list of episode posters, each labelled "Episode N", and passes taps to an
 * OnEpisodeClickListener. As in the continue-watching list, onCreateViewHolder stores the parent's
 * Context, and both the ViewHolder constructor and onBindViewHolder use it. The poster URL and
 * placeholder depend on the canvas code given to the constructor.
 */
package episodes;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.nui2.mediaLandingScreen.pojos.CanvasCode;
import in.priretec.app.nui2.playerScreen.pojos.NextEpisode;

import app.layout.LayoutParamsFactory;

import app.databinding.EpisodeBinding;

import java.util.ArrayList;

public class EpisodeListAdapter extends RecyclerView.Adapter<EpisodeListAdapter.EpisodeViewHolder> {

    private Context context;
    /**
     * Held by reference from the caller; the adapter neither copies nor changes it.
     */
    private ArrayList<NextEpisode> episodes;
    private OnEpisodeClickListener listener;
    int spacing;
    private String canvasCode;

    public EpisodeListAdapter(ArrayList<NextEpisode> episodes, int spacing, String canvasCode,
                              OnEpisodeClickListener listener) {
        this.canvasCode = canvasCode;
        this.episodes = episodes;
        this.listener = listener;
        this.spacing=spacing;
    }

    @Override
    public void onBindViewHolder(EpisodeViewHolder holder,
                                 int position) {

        NextEpisode episode = episodes.get(position);
        // Poster URL is the shared media host plus the poster path, replaced by another host when
        // the canvas code matches CanvasCode.ULLU's name, ignoring case.
        String image = ApiConstants.mediaFilesHost + episode.getPoster();
        try {
            if (canvasCode != null &&
                    !canvasCode.equalsIgnoreCase("")) {
                if (canvasCode.equalsIgnoreCase(CanvasCode.ULLU.name())) {
                    image = "https://media-files-partner.example" + episode.getPoster();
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

        // The placeholder chosen above appears only if the image load fails.
        Glide.with(context)
                .load(image)
                .error(placeholder)
                .into(holder.binding.posterImage);


        // Builds the label from the episode number, e.g. 3 gives "Episode 3".
        holder.binding.episodeText.setText("Episode " + episode.getEpisodeNumber());

        holder.binding.posterImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Looks the episode up again by the position captured when this row was bound, not
                // by the episode object.
                listener.onEpisodeClick(episodes.get(position));
            }
        });

    }

    @Override
    public int getItemCount() {
        return episodes.size();
    }

    @Override
    public EpisodeViewHolder onCreateViewHolder(
            ViewGroup parent, int viewType) {
        context = parent.getContext();
        EpisodeBinding binding =
                DataBindingUtil.inflate(LayoutInflater.from(context),
                        R.layout.adapter_play_screen_episode_or_season_view_layout,
                        parent,
                        false
                );
        return new EpisodeViewHolder(binding);
    }

    public class EpisodeViewHolder extends RecyclerView.ViewHolder {
        EpisodeBinding binding;

        public EpisodeViewHolder(EpisodeBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Replaces the poster's layout params with ones sized from the context and spacing, so
            // every poster in the list gets the same dimensions.
            binding.posterImage.setLayoutParams(LayoutParamsFactory.relativeSizeByTypeParams(context,spacing));

        }
    }

    public interface OnEpisodeClickListener {
        public void onEpisodeClick(NextEpisode episode);
    }
}
