/*
 * Fills a list of numbered poster cells, one per media item in the category's home-screen summary
 * list. Each view holder sizes its root layout by the slot's render type when it is created. Each
 * bind then shows the item's rank, an optional price from the tier map, and the poster image
 * loaded from the media host. A tap either opens the item's external link through a view intent or
 * hands the item to the click listener. The context is captured in onCreateViewHolder and read by
 * the holder constructor, the bind and the click handler, so every holder is built after that
 * assignment.
 */
package app.home.posters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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

import app.databinding.AdapterNumberedPosterBinding;
import app.layout.LayoutParamsFactory;

public class NumberedPosterAdapter extends RecyclerView.Adapter<NumberedPosterAdapter.NumberedPosterViewHolder> {

    /**
     * Stays null unless the three-argument constructor is used; while null, every price label
     * stays hidden.
     */
    private HashMap<String, CategoryPricing> pricesByTier;

    public interface NumberedPosterClickListener {
        void onPosterClick(UICategoryMediaContent item, View sharedView);
    }

    private Context context;
    private final UICategoriesParent categories;
    private final NumberedPosterClickListener clickListener;

    /**
     * This form leaves pricesByTier null, so no prices are shown.
     */
    public NumberedPosterAdapter(UICategoriesParent categories, NumberedPosterClickListener clickListener) {
        this.categories = categories;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(NumberedPosterViewHolder holder, int position) {

        final UICategoryMediaContent item = categories.getMediaSummaryForHomeScreen().get(position);

        try {
            // Hidden first because holders are recycled: without this, a cell reused for an item
            // with no matching tier would keep the previous item's price.
            holder.binding.priceText.setVisibility(View.GONE);
            if(pricesByTier != null && !pricesByTier.isEmpty()) {
                // Items whose tier has no entry get no price; a match with symbol "$" and listed
                // price "4.99" shows "$4.99".
                CategoryPricing pricing = pricesByTier.get(item.getNordeNixPriceTier());
                if(pricing != null){
                    holder.binding.priceText.setText(pricing.getCurrencySymbol()+ pricing.getListedPrice());
                    holder.binding.priceText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Positions start at zero, so the first poster shows "1" and the tenth shows "10".
            holder.binding.numberText.setText((position + 1) + "");
        } catch (Exception ignored) {}

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Matched case-insensitively, and a null external URL becomes an empty string
                    // before conversion. A failure to start the activity is swallowed, and the
                    // return still skips the listener.
                    if (item.getDisplayType() != null && item.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(item.getExternalUrl() != null ? item.getExternalUrl() : ""));
                            context.startActivity(intent);
                        } catch (Exception ignored) { }
                        return;
                    }
                } catch (Exception ignored){ }

                // Reached for every other display type, and also when reading the display type
                // throws; the cell's root view is passed along as the shared view.
                clickListener.onPosterClick(item, holder.binding.getRoot());
            }
        });

        try {
            int placeholder;
            try {
                // "LANDSCAPE_NUMBERED" gets the landscape placeholder and every other type the
                // portrait one; a missing slot or render type throws and falls back to portrait.
                placeholder = categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED") ?
                        R.drawable.landscape_poster_placeholder : R.drawable.portrait_poster_placeholder;
            } catch (Exception e) {
                // render type unavailable: use the portrait placeholder
                placeholder = R.drawable.portrait_poster_placeholder;
                e.printStackTrace();
            }

            // The file id is appended directly to the host. If the item has no posters object this
            // throws, and the outer catch loads only the portrait placeholder with no URL.
            String posterUrl = ApiConstants.mediaFilesHost + item.getPosters().getFileId();

            // The chosen placeholder is used only as the error image, shown when the poster fails
            // to load.
            ImageLoader.with(context)
                    .load(posterUrl)
                    .centerCrop()
                    .error(placeholder)
                    .into(holder.binding.roundedImage);

        } catch (Exception e) {
            // fall back to the portrait placeholder drawable
            ImageLoader.with(context)
                    .placeholder(R.drawable.portrait_poster_placeholder)
                    .centerCrop()
                    .error(R.drawable.portrait_poster_placeholder)
                    .into(holder.binding.roundedImage);
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return categories.getMediaSummaryForHomeScreen().size();
    }

    @Override
    public NumberedPosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Captured here because the view holder constructor below reads it for its layout params,
        // and bind and click use it later.
        context = parent.getContext();
        return new NumberedPosterViewHolder(DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.adapter_numbered_poster, parent, false));
    }

    /**
     * An inner class, so its constructor can read the adapter's categories and context.
     */
    public class NumberedPosterViewHolder extends RecyclerView.ViewHolder {
        AdapterNumberedPosterBinding binding;

        public NumberedPosterViewHolder(AdapterNumberedPosterBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Only the four numbered types change the layout params; any other type keeps the
            // params from the inflated layout.
            if (categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_NUMBERED")) {
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.linearThirdPortraitParams(context));
            } else if (categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_NUMBERED")) {
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.linearWideOneEightParams(context));
            } else if (categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_NUMBERED")) {
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.linearSquareThirdSecondParams(context));
            } else if (categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_NUMBERED")) {
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.linearSquareThirdCompactParams(context));
                // Circle cells also get a corner radius of 500 on the image, while other types
                // keep the layout's radius.
                binding.roundedImage.setRadius(500);
            }
        }
    }

    /**
     * Constructor that also takes prices keyed by pay-per-view price tier.
     */
    public NumberedPosterAdapter(UICategoriesParent categories,
                                 HashMap<String, CategoryPricing> pricesByTier,
                                 NumberedPosterClickListener clickListener) {
        // Enables the price label for items whose tier is a key in this map.
        this.categories = categories;
        this.pricesByTier = pricesByTier;
        this.clickListener = clickListener;
    }
}
