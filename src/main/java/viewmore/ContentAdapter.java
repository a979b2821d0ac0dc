/*
 * Binds a list of UICategoryMediaContent to rows inflated from home2_view_more_item. Each row
 * shows a poster loaded through ImageLoader and the item's title. The orientation string only
 * chooses which placeholder drawable is used; every row uses the same layout. A click passes the
 * bound item to the ContentClickListener. The category title is only stored and returned by its
 * getter.
 */
package viewmore;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.R;
import in.priretec.app.nui2.homeScreen.pojos.UICategoryMediaContent;

import java.util.ArrayList;

/**
 * The media of one UI category on the "view more" screen: one poster with its title per row,
 * landscape or portrait as the category asks. A tap hands the item to the listener.
 */
public class ContentAdapter extends RecyclerView.Adapter<ContentAdapter.ContentViewHolder> {

    public interface ContentClickListener {
        void onContentClick(UICategoryMediaContent content);
    }

    /**
     * The caller's list is kept by reference, not copied, so changes to it appear only after the
     * caller notifies the adapter.
     */
    private final ArrayList<UICategoryMediaContent> contentList;
    private final String posterOrientation;
    /** The category's title, as shown in the app bar. */
    private final String categoryTitle;
    private final ContentClickListener listener;

    public ContentAdapter(ArrayList<UICategoryMediaContent> contentList, String posterOrientation,
                          String categoryTitle, ContentClickListener listener) {
        this.contentList = contentList;
        this.posterOrientation = posterOrientation;
        this.categoryTitle = categoryTitle;
        this.listener = listener;
    }

    /**
     * Any letter case of "portrait" counts as portrait; null or any other value means the
     * landscape placeholder.
     */
    private boolean isPortrait() {
        return posterOrientation != null && posterOrientation.equalsIgnoreCase("PORTRAIT");
    }

    @NonNull
    @Override
    public ContentViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.home2_view_more_item, parent, false);
        return new ContentViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ContentViewHolder holder, int position) {
        final UICategoryMediaContent content = contentList.get(position);
        Context context = holder.itemView.getContext();
        holder.titleText.setText(content.getTitle() != null ? content.getTitle() : "");
        int placeholder = isPortrait() ? R.drawable.portrait_poster_placeholder : R.drawable.landscape_poster_placeholder;
        // The poster URL is the media host prefix followed by the poster's file id. If
        // getPosters() returns null, the resulting exception lands in the catch, which loads the
        // placeholder instead. A URL that fails later while loading falls back to the same
        // placeholder through error().
        try {
            ImageLoader.with(context)
                    .load(ApiConstants.mediaFilesHost + content.getPosters().getFileId())
                    .centerCrop()
                    .error(placeholder)
                    .into(holder.posterImage);
        } catch (Exception e) {
            // No poster: the placeholder alone.
            ImageLoader.with(context).load(placeholder).centerCrop().into(holder.posterImage);
        }
        // A new click listener is set on every bind, so a recycled row reports the item it shows
        // now, captured in the final local content.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onContentClick(content);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so onBindViewHolder is never reached with it and needs no
        // null check of its own.
        return contentList == null ? 0 : contentList.size();
    }

    public String getCategoryTitle() {
        return categoryTitle;
    }

    /**
     * Looks up the poster and title views once per inflated row, so binding does not search the
     * view tree again.
     */
    static class ContentViewHolder extends RecyclerView.ViewHolder {
        final ImageView posterImage;
        final TextView titleText;

        ContentViewHolder(@NonNull View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.posterImage);
            titleText = itemView.findViewById(R.id.titleText);
        }
    }
}
