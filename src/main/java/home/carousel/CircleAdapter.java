/*
 * The adapter reads straight from the list it was given. The context is captured from the parent
 * in onCreateViewHolder and reused in onBindViewHolder for Glide, so binding relies on a holder
 * having been created first. Each poster's address is mediaFilesHost followed by the poster's file
 * id. The request is passed through shape() before loading, and PortraitLargeAdapter overrides
 * that step to use a centre crop.
 */
package home.carousel;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import java.util.ArrayList;

/**
 * The partner home's circle row: each item's poster cropped to a circle; a tap hands the item's
 * title slug to the listener. The list is kept by reference.
 */
public class CircleAdapter extends RecyclerView.Adapter<CircleAdapter.CircleViewHolder> {

    private Context context;
    private ArrayList<UICategoryMediaContent> items;
    private OnItemClickListener listener;

    public CircleAdapter(ArrayList<UICategoryMediaContent> itemList, OnItemClickListener listener) {
        this.items = itemList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CircleViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // This is the only place the context is set, and Glide uses it on every bind.
        this.context = parent.getContext();
        return new CircleViewHolder(LayoutInflater.from(context).inflate(R.layout.ullu_adapter_poster_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull CircleViewHolder holder, int position) {
        UICategoryMediaContent item = items.get(position);
        // Any exception while building this request, such as a missing posters object, is caught.
        // The catch block then loads the placeholder drawable on its own, through the same shape,
        // so the crop stays the same.
        try {
            shape(Glide.with(context).load(ApiConstants.mediaFilesHost + item.getPosters().getFileId()))
                    .placeholder(R.drawable.ullu_portrait_poster_placeholder).into(holder.posterImage);
        } catch (Exception e) {
            shape(Glide.with(context).load(R.drawable.ullu_portrait_poster_placeholder)).into(holder.posterImage);
        }
        // A new listener is made on every bind and captures this bind's item, so a recycled holder
        // hands on the slug of the item it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item.getTitleYearSlug());
            }
        });
    }

    /** The poster's crop: a circle. */
    protected RequestBuilder<Drawable> shape(RequestBuilder<Drawable> poster) {
        // This is the hook for subclasses: whatever transformation it returns is applied to both
        // the poster and the fallback placeholder.
        return poster.circleCrop();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class CircleViewHolder extends RecyclerView.ViewHolder {
        ImageView posterImage;

        public CircleViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.posterImage);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String slug);
    }
}
