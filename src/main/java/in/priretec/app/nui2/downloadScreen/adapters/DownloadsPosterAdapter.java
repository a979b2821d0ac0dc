/*
 * RecyclerView adapter that shows downloaded parent media as poster cards, each with a poster
 * image, an optional watch-progress bar and play, poster and delete buttons. onCreateViewHolder
 * inflates the data-bound layout and stores the context, and onBindViewHolder passes each position
 * to bindItem. bindItem loads the poster, binds the pojo and wires the click listeners. Every
 * click goes to the single DownloadActionListener, which decides what happens.
 */
package in.priretec.app.nui2.downloadScreen.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import in.priretec.app.R;
import in.priretec.app.nui2.downloadScreen.objectboxpojos.DownloadParentPojo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import utils.ScreenLayoutUtils;

import com.bumptech.glide.Glide;

import app.databinding.DownloadPosterItemBinding;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

public class DownloadsPosterAdapter extends RecyclerView.Adapter {
    /**
     * Callbacks for card actions; the adapter itself never changes its list.
     */
    public interface DownloadActionListener {
        void onItemClick(String episodeTitle, String posterUrl, DownloadParentPojo pojo, int position);
        void onDeleteClick(DownloadParentPojo pojo, int position);
        void onPlayClick(boolean isSingle, DownloadParentPojo pojo);
    }

    /**
     * Raw list; bindItem casts each element to DownloadParentPojo, so every entry must be one.
     */
    private final List items;
    private final DownloadActionListener listener;
    private final ArrayList selectedItems = new ArrayList<>();
    private HashMap fileSizeCache = new HashMap<>();
    /**
     * Set in onCreateViewHolder and read by the view holder constructor and by bindItem's Glide
     * call, so it is null until the first holder is created.
     */
    private Context context;

    public DownloadsPosterAdapter(List items, DownloadActionListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Parses a JSON string array and joins its elements with " , ", so ["a","b"] becomes "a , b".
     * A separator is added only once the builder holds text.
     */
    public String formatEpisodes(String arrayString) {
        // arrayString is like: [\"a\",\"b\",\"c\"]

        ArrayList<String> strings = new Gson().fromJson(arrayString, new TypeToken<ArrayList<String>>() {
        }.getType());

        StringBuilder finalString = new StringBuilder();
        for (String a : strings) {
            if (finalString.toString().equalsIgnoreCase("")) {
                finalString.append(a);
            } else {
                finalString.append(" , ");
                finalString.append(a);
            }
        }

        return finalString.toString();
    }

    public String formatFileSize(String f) {
        String fileSize = "";
        try {
            if (f != null && !f.equalsIgnoreCase("")) {
                // A path that does not exist gives length 0 here and so "0 MB", while a null or
                // empty path returns "".
                long length = new File(f).length();
                // Integer division rounds down to whole megabytes: 5,500,000 bytes gives 5371 KB
                // and then "5 MB", and anything under 1,048,576 bytes shows "0 MB".
                fileSize = (length / 1024) / 1024 + " MB";
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return fileSize;
    }

    public void bindItem(DownloadViewHolder viewHolder, int index) {
        // Any failure while binding is caught and ignored, so the card can be left partly bound.
        try {

            DownloadParentPojo pojo = (DownloadParentPojo) items.get(index);
            // Disk and memory caching are both disabled, so the poster is fetched again on every
            // bind.
            Glide.with(context).load(pojo.getParentLandscapePosterUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.NONE).skipMemoryCache(true).placeholder(R.drawable.thumbnail_placeholder).into(viewHolder.binding.posterImage);
            viewHolder.binding.setPojo(pojo);

            try{
                // The bar is shown only when both the seek time and the duration are nonzero. Both
                // values are in milliseconds and are shown in seconds: a duration of 3,600,000 and
                // a seek time of 90,000 give max 3600 and progress 90.
                if(pojo.getSeekTime()!=0L && pojo.getPlayTimeDuration()!=0L){
                    viewHolder.binding.progressBar.setVisibility(View.VISIBLE);
                    viewHolder.binding.progressBar.setMax((int)(pojo.getPlayTimeDuration()/1000));
                    viewHolder.binding.progressBar.setProgress((int)((pojo.getSeekTime()/1000)));
                }else{
                    viewHolder.binding.progressBar.setVisibility(View.GONE);
                }
            }catch (Exception e){
                e.printStackTrace();
            }

            // Tapping anywhere on the card also starts playback, the same as the play button.
            viewHolder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    listener.onPlayClick(pojo.isSingleMedia(), pojo);
                }
            });

            viewHolder.binding.playButton.setOnClickListener(v -> onPlayClick(pojo, v));
            viewHolder.binding.posterLayout.setOnClickListener(v -> onPosterClick(pojo, index, v));
            viewHolder.binding.deleteButton.setOnClickListener(v -> onDeleteClick(pojo, index, v));
        } catch (Exception e) {
        }
    }


    @Override
    public DownloadsPosterAdapter.DownloadViewHolder onCreateViewHolder(ViewGroup container, int viewType) {
        // The context must be stored before the holder is built, because the DownloadViewHolder
        // constructor reads it.
        context = container.getContext();
        DownloadPosterItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.download_poster_item, container, false);
        binding.setAdapter(this);
        return new DownloadViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindItem((DownloadViewHolder) holder, position);
    }

    public class DownloadViewHolder extends RecyclerView.ViewHolder {
        DownloadPosterItemBinding binding;

        public DownloadViewHolder(DownloadPosterItemBinding banner) {
            super(banner.getRoot());
            binding = banner;
            // Sizes each card from the screen layout helper, using the context stored by
            // onCreateViewHolder.
            binding.itemLayout.setLayoutParams(ScreenLayoutUtils.getPosterLayoutParams(context));
        }
    }

    private void onPlayClick(DownloadParentPojo pojo, View v) {
        listener.onPlayClick(pojo.isSingleMedia(), pojo);
    }

    private void onPosterClick(DownloadParentPojo pojo, int position, View v) {
        listener.onItemClick(pojo.getParentMediaTitle(), pojo.getParentLandscapePosterUrl(), pojo, position);
    }

    /**
     * Sends the bound position to the listener, which handles the removal.
     */
    private void onDeleteClick(DownloadParentPojo pojo, int v, View x) {
        listener.onDeleteClick(pojo, v);
    }
}
