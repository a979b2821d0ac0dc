/*
 * Shows the media of one home-screen category as large poster cards, with an optional price label
 * on each and click handling that can open an external link. Each card reads its list, its render
 * type and its poster file id from the category object. onCreateViewHolder stores the parent
 * context in a field, and the holder constructor, image loading, drawables and the external-link
 * launch all use it. Which constructor is called decides whether a pricing map exists and which
 * icon drawable is shown.
 */
package app.home.posters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.homeScreen.pojos.UICategoriesParent;
import in.priretec.app.nui2.homeScreen.pojos.UICategoryMediaContent;
import in.priretec.app.nui2.nordeNixScreen.pojos.CategoryPricing;

import java.util.HashMap;

import app.databinding.PosterItemBinding;
import app.layout.LayoutParamsFactory;

public class LargePosterAdapter extends RecyclerView.Adapter<LargePosterAdapter.LargePosterViewHolder> {

    private final UICategoriesParent category;
    private Context context;
    private final OnPosterClickListener listener;
    private final int placeholderRes;
    /**
     * This map is only set by the second constructor. With the other two it stays null, and no
     * price label is ever shown.
     */
    private HashMap<String, CategoryPricing> pricingByTier;


    public interface OnPosterClickListener {
        void onPosterClick(UICategoryMediaContent item, View view);
    }

    /**
     * Both this constructor and the next use the play drawable as the icon.
     */
    public LargePosterAdapter(UICategoriesParent category, OnPosterClickListener listener) {
        this.category = category;
        this.listener = listener;
        this.placeholderRes = R.drawable.play;
    }
    public LargePosterAdapter(UICategoriesParent category, HashMap<String, CategoryPricing> pricingByTier, OnPosterClickListener listener) {
        this.category = category;
        this.listener = listener;
        this.placeholderRes = R.drawable.play;
        this.pricingByTier = pricingByTier;
    }
    public LargePosterAdapter(UICategoriesParent category, int placeholderRes, OnPosterClickListener listener) {
        this.category = category;
        this.listener = listener;
        this.placeholderRes = placeholderRes;
    }

    @Override
    public void onBindViewHolder(LargePosterViewHolder holder, int position) {
        // The list is fetched from the category on each bind, and getItemCount reads it the same
        // way, so the two stay in step as long as the category returns the same list.
        UICategoryMediaContent item =   category.getMediaSummaryForHomeScreen().get(position);


        try{
            // The label is hidden first on every bind, so a recycled card that showed a price does
            // not keep it for an item without one.
            holder.binding.titleText.setVisibility(View.GONE);

                if(pricingByTier!=null && !pricingByTier.isEmpty()){
                    // The price is looked up by the item's price tier. A tier missing from the map
                    // leaves the label hidden. A found entry shows the symbol followed directly by
                    // the price, for example "$" and 49 give "$49".
                    CategoryPricing categoryPricing = pricingByTier.get(item.getNordeNixPriceTier());
                    if(categoryPricing!=null ){
                        holder.binding.titleText.setText(categoryPricing.getCurrencySymbol()+categoryPricing.getListedPrice());
                        holder.binding.titleText.setVisibility(View.VISIBLE);
                    }
                }

        }catch (Exception ee){
            ee.printStackTrace();
        }

        try {
            holder.binding.iconImage.setImageDrawable(ContextCompat.getDrawable(context, placeholderRes));
        } catch (Exception ex) { }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // A display type of "EXTERNAL_URL", in any case, first starts an ACTION_VIEW
                    // intent for the item's deep-link URI. Any failure while doing so is ignored.
                    if (item.getDisplayType()!=null && item.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")){
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(item.getExternalUrl()));
                        context.startActivity(intent);
                    }
                } catch (Exception e){}
                // The listener runs for every click, including after an external link has been
                // opened.
                listener.onPosterClick(item, holder.binding.getRoot());
            }
        });


        try {
            // The placeholder is portrait by default and landscape only for the LANDSCAPE_LARGE
            // and LANDSCAPE_SLIDER render types. If reading the render type throws, the portrait
            // placeholder is kept.
            int drawableId = R.drawable.portrait_poster_placeholder;
            try {
                if (category.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE") || category.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER"))
                    drawableId = R.drawable.landscape_poster_placeholder;
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The poster URL is the media files host with the poster's file id appended as plain
            // text.
            String posterFileId = ApiConstants.mediaFilesHost + item.getPosters().getFileId();
            ImageLoader
                    .with(context)
                    .loadUrl(posterFileId).centerCrop()
                    .placeholder(drawableId)
                    .into(holder.binding.posterImage)
            ;
        } catch (Exception ex) {
            // Any failure building or loading the URL, such as a null poster object, loads the
            // portrait placeholder resource into the poster view.
            ImageLoader
                    .with(context)
                    .loadResource(R.drawable.portrait_poster_placeholder).centerCrop()
                    .placeholder(R.drawable.portrait_poster_placeholder).into(holder.binding.posterImage);
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return category.getMediaSummaryForHomeScreen().size();
    }

    @Override
    public LargePosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Stored before the holder is built, because the holder constructor reads context.
        context = parent.getContext();
        PosterItemBinding binding =
                (PosterItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_large_poster,parent, false);
        return new LargePosterViewHolder(binding);
    }


    public class LargePosterViewHolder extends RecyclerView.ViewHolder {
        PosterItemBinding binding;
        public LargePosterViewHolder( PosterItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // The container is sized once per holder from the category's render type, compared
            // exactly but ignoring case. A render type that matches none of the five names keeps
            // the layout params from the inflated layout. LANDSCAPE_LARGE and LANDSCAPE_SLIDER
            // share the same wide params.
            if (category.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_LARGE")){
                this.binding.container.setLayoutParams(LayoutParamsFactory.linearPortraitThirdSecondParams(context));
            }else if (category.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_LARGE")){
                this.binding.container.setLayoutParams(LayoutParamsFactory.linearWideOneFourParams(context));
            }else if (category.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SLIDER")){
                this.binding.container.setLayoutParams(LayoutParamsFactory.linearWideOneFourParams(context));
            }else if (category.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_LARGE")){
                this.binding.container.setLayoutParams(LayoutParamsFactory.linearSquareTwoFifthsParams(context));
            }else if (category.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_LARGE")){
                this.binding.container.setLayoutParams(LayoutParamsFactory.linearSquareThirdThirdParams(context));
                this.binding.posterImage.setRadius(500);
            }

        }
    }
}
