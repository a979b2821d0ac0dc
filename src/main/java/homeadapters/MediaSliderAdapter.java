/*
 * The context from the constructor is used both to inflate the pages and to load posters with
 * Glide. The slider sizes its pages with getCount and binds each by position from the given list.
 * Unlike the carousel adapters, the request is not wrapped in a try, and the whole slide object,
 * not a slug, goes to the listener.
 */
package homeadapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.nui2.ullu.homeScreen.pojos.slider.MediaSliderResponse;

import java.util.ArrayList;

/**
 * The partner home's top slider: one page per slide with its square poster (the slider is square
 * and full width); a tap hands the slide to the listener.
 */
public class MediaSliderAdapter extends SliderViewAdapter<MediaSliderAdapter.SlideViewHolder> {

    private Context context;
    private ArrayList<MediaSliderResponse> items;
    private OnItemClickListener listener;

    public MediaSliderAdapter(Context context, ArrayList<MediaSliderResponse> items, OnItemClickListener listener) {
        this.context = context;
        this.items = items;
        this.listener = listener;
    }

    @Override
    public SlideViewHolder onCreateViewHolder(ViewGroup parent) {
        return new SlideViewHolder(LayoutInflater.from(context).inflate(R.layout.ullu_adapter_poster_page, parent, false));
    }

    @Override
    public void onBindViewHolder(SlideViewHolder holder, int position) {
        MediaSliderResponse item = items.get(position);
        // The address is mediaFilesHost followed by the slide's square poster id, centre-cropped.
        // The portrait placeholder shows until the image loads.
        Glide.with(context).load(ApiConstants.mediaFilesHost + item.getSquarePosterId())
                .centerCrop().placeholder(R.drawable.ullu_portrait_poster_placeholder).into(holder.posterImage);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures this bind's slide, so a reused page reports the slide it
                // currently shows.
                listener.onItemClick(item);
            }
        });
    }

    @Override
    public int getCount() {
        return items.size();
    }

    public static class SlideViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView posterImage;

        public SlideViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.posterImage);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(MediaSliderResponse media);
    }
}
