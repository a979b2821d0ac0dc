/*
 * Unlike CircleAdapter, the context comes from the constructor, and it is used both to inflate the
 * pages and for Glide. The slider asks getCount for the page total and then creates and binds
 * pages by position from the list it was given. Each poster's address is mediaFilesHost followed
 * by the poster's file id, centre-cropped to fill the page.
 */
package home.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.smarteist.autoimageslider.SliderViewAdapter;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import java.util.ArrayList;

/**
 * The partner home's landscape slider section: one page per item with its landscape poster; a tap
 * hands the item's title slug to the listener.
 */
public class LandscapeSliderAdapter extends SliderViewAdapter<LandscapeSliderAdapter.PageViewHolder> {

    private Context context;
    private ArrayList<UICategoryMediaContent> items;
    private OnItemClickListener listener;

    public LandscapeSliderAdapter(Context context, ArrayList<UICategoryMediaContent> itemList, OnItemClickListener listener) {
        this.context = context;
        this.items = itemList;
        this.listener = listener;
    }

    @Override
    public PageViewHolder onCreateViewHolder(ViewGroup parent) {
        return new PageViewHolder(LayoutInflater.from(context).inflate(R.layout.ullu_adapter_poster_page, parent, false));
    }

    @Override
    public void onBindViewHolder(PageViewHolder holder, int position) {
        UICategoryMediaContent item = items.get(position);
        // If building the request throws, for example because the item has no posters object, the
        // catch block loads the landscape placeholder with the same centre crop.
        try {
            Glide.with(context).load(ApiConstants.mediaFilesHost + item.getPosters().getFileId())
                    .centerCrop().placeholder(R.drawable.ullu_landscape_poster_placeholder).into(holder.posterImage);
        } catch (Exception e) {
            Glide.with(context).load(R.drawable.ullu_landscape_poster_placeholder).centerCrop().into(holder.posterImage);
        }
        // The listener captures this bind's item, so a reused page reports the slug of the item it
        // now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item.getTitleYearSlug());
            }
        });
    }

    @Override
    public int getCount() {
        // The page count follows the list as it is now, since the list is held by reference.
        return items.size();
    }

    public static class PageViewHolder extends SliderViewAdapter.ViewHolder {
        ImageView posterImage;

        public PageViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.posterImage);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String slug);
    }
}
