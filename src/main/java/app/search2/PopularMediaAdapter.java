/*
 * Lists popular categories as 16:9 landscape poster tiles with centre-cropped images. The Context
 * stored in onCreateViewHolder is needed by the holder constructor, the image loader and the click
 * handler. A tap on an EXTERNAL_URL category opens its deep link. Any other category, or one whose
 * launch throws, is reported by its title-year slug through OnCategoryClickListener.
 */
package app.search2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdapterSearchPopularRecViewBinding;
import imaging.ImageLoader;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.homeScreen.pojos.UICategoryMediaContent;
import app.layout.LayoutParamsFactory;

import java.util.List;

public class PopularMediaAdapter extends RecyclerView.Adapter<PopularMediaAdapter.PopularViewHolder> {

    private List<UICategoryMediaContent> categories;
    private OnCategoryClickListener listener;
    private String baseUrl;

    private Context context;

    public PopularMediaAdapter(List<UICategoryMediaContent> categories, String baseUrl, OnCategoryClickListener listener) {
        this.categories = categories;
        this.listener = listener;
        this.baseUrl=baseUrl;
    }

    public class PopularViewHolder extends RecyclerView.ViewHolder {
        AdapterSearchPopularRecViewBinding binding;

        public PopularViewHolder(AdapterSearchPopularRecViewBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Relies on onCreateViewHolder setting context just before this constructor runs.
            binding.image.setLayoutParams(LayoutParamsFactory.relativeSixteenNineParams(context));

        }
    }

    @NonNull
    @Override
    public PopularViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        AdapterSearchPopularRecViewBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_search_popular_rec_view_layout, parent, false);
        context = parent.getContext();
        return new PopularViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull PopularViewHolder holder, int position) {
        final UICategoryMediaContent category = categories.get(position);

        try {
            String modifiedBaseUrl = AppUtils.getMediaBaseUrl(baseUrl);
            int placeHolderIcon = AppUtils.getPosterPlaceholder(baseUrl, "LANDSCAPE");

            // The image address is the adapted base URL plus the poster file id. If the posters
            // object is missing, this line throws and the error is logged. The tile then gets no
            // image, but its click handler is still attached.
            ImageLoader.with(context).load(modifiedBaseUrl+category.getPosters().getFileId()).centerCrop().placeholder(placeHolderIcon).into(holder.binding.image);
        }catch(Exception e){e.printStackTrace();}
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try{
                    // The match ignores case. A launch failure is logged, and control falls
                    // through to the listener instead of returning.
                    if(category.getDisplayType()!=null && category.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(category.getExternalUrl()!=null?category.getExternalUrl():""));
                        context.startActivity(intent);
                        return;
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }
                // Passes the slug, not a display title, whatever the listener parameter is called.
                listener.onCategoryClick(category.getTitleYearSlug());
            }
        });
    }

    @Override
    public int getItemCount() {
        return categories.size();
    }

    /**
     * Receives the tapped category's title-year slug.
     */
    public interface OnCategoryClickListener {
        void onCategoryClick(String categoryTitle);
    }
}
