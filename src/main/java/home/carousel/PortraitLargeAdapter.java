package home.carousel;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.layout.LayoutParamsFactory;

import in.priretec.app.R;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.nui2.ullu.homeScreen.pojos.UICategoryMediaContent;

import java.util.ArrayList;

/**
 * The partner home's large portrait carousel: each item's portrait poster, a third of the screen wide; a tap hands the item's
 * title slug to the listener. The list is kept by reference.
 */
public class PortraitLargeAdapter extends RecyclerView.Adapter<PortraitLargeAdapter.PortraitViewHolder> {

    private Context context;
    private ArrayList<UICategoryMediaContent> items;
    private OnItemClickListener listener;

    public PortraitLargeAdapter(ArrayList<UICategoryMediaContent> itemList, OnItemClickListener listener) {
        this.items = itemList;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PortraitViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        this.context = parent.getContext();
        return new PortraitViewHolder(LayoutInflater.from(context).inflate(R.layout.ullu_adapter_poster_item, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull PortraitViewHolder holder, int position) {
        UICategoryMediaContent item = items.get(position);
        try {
            Glide.with(context).load(ApiConstants.mediaFilesHost + item.getPosters().getFileId())
                    .centerCrop().placeholder(R.drawable.ullu_portrait_poster_placeholder).into(holder.posterImage);
        } catch (Exception e) {
            Glide.with(context).load(R.drawable.ullu_portrait_poster_placeholder).centerCrop().into(holder.posterImage);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onItemClick(item.getTitleYearSlug());
            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PortraitViewHolder extends RecyclerView.ViewHolder {
        ImageView posterImage;

        public PortraitViewHolder(View itemView) {
            super(itemView);
            posterImage = itemView.findViewById(R.id.posterImage);
            posterImage.setLayoutParams(LayoutParamsFactory.linearThirdPortraitParams(itemView.getContext()));
        }
    }

    public interface OnItemClickListener {
        void onItemClick(String slug);
    }
}
