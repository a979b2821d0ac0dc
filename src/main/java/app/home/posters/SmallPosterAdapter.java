/*
 * Fills a list of small poster cells, one per media item in the category's home-screen summary
 * list. The view holder sizes its root layout by the slot's render type, giving unknown types the
 * portrait size. Each bind shows an optional tier price in the title label, a play icon, and the
 * poster image from the media host. A tap opens the item's external link through a view intent or
 * passes the item to the click listener. The context is captured in onCreateViewHolder before the
 * holder constructor and bind read it.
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

import app.databinding.AvatarItemBinding;
import app.layout.LayoutParamsFactory;

public class SmallPosterAdapter extends RecyclerView.Adapter<SmallPosterAdapter.SmallPosterViewHolder> {

    /**
     * Stays null except with the tier-price constructor, so with the other two constructors the
     * title label stays hidden.
     */
    private HashMap<String, CategoryPricing> pricesByTier;

    public interface SmallPosterClickListener {
        void onPosterClick(UICategoryMediaContent item, View sharedView);
    }

    private Context context;
    private final UICategoriesParent categories;
    /**
     * Drawable id shown in each cell's image view. It is the play drawable unless the playIconRes
     * constructor supplies another.
     */
    private final int playIconRes;
    private final SmallPosterClickListener clickListener;

    public SmallPosterAdapter(UICategoriesParent categories, SmallPosterClickListener clickListener) {
        this.categories = categories;
        this.clickListener = clickListener;
        this.playIconRes = R.drawable.play;
    }

    @Override
    public void onBindViewHolder(SmallPosterViewHolder holder, int position) {

        final UICategoryMediaContent item = categories.getMediaSummaryForHomeScreen().get(position);

        try {
            // Hidden first because holders are recycled; otherwise a reused cell would keep the
            // last item's price. Here the title label carries only the price.
            holder.binding.titleText.setVisibility(View.GONE);
            if(pricesByTier != null && !pricesByTier.isEmpty()) {
                // No entry for the item's tier leaves the label hidden; a match with symbol "$"
                // and listed price "4.99" shows "$4.99".
                CategoryPricing pricing = pricesByTier.get(item.getNordeNixPriceTier());
                if(pricing != null){
                    holder.binding.titleText.setText(pricing.getCurrencySymbol()+ pricing.getListedPrice());
                    holder.binding.titleText.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // Set on every bind, not once per holder. A resource id that cannot be resolved
            // throws, which is ignored, and the image view keeps what it showed before.
            holder.binding.imageView.setImageDrawable(ContextCompat.getDrawable(context, playIconRes));
        } catch (Exception ignored) { }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                try {
                    // Matched case-insensitively, and a null external URL is passed on as an empty
                    // string. A failed activity start is swallowed, and the return still skips the
                    // listener.
                    if (item.getDisplayType() != null && item.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(item.getExternalUrl() != null ? item.getExternalUrl() : ""));
                            context.startActivity(intent);
                        } catch (Exception ignored) { }
                        return;
                    }
                } catch (Exception ignored){ }

                // Runs for every other display type, and also when reading the type throws; the
                // cell's root view is handed over as the shared view.
                clickListener.onPosterClick(item, holder.binding.getRoot());
            }
        });

        try {
            int placeholder;
            try {
                // Only "LANDSCAPE_SMALL" takes the landscape placeholder; a missing slot or render
                // type falls back to portrait.
                placeholder = categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL") ?
                        R.drawable.landscape_poster_placeholder : R.drawable.portrait_poster_placeholder;
            } catch (Exception e) {
                placeholder = R.drawable.portrait_poster_placeholder;
                e.printStackTrace();
            }

            // Host and file id are joined as they are. An item without posters throws here, and
            // the outer catch shows only the portrait placeholder.
            String posterUrl = ApiConstants.mediaFilesHost + item.getPosters().getFileId();

            ImageLoader.with(context)
                    .load(posterUrl)
                    .centerCrop()
                    .error(placeholder)
                    .into(holder.binding.roundedImage);

        } catch (Exception e) {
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
    public SmallPosterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Must happen before the holder is built, since the holder constructor passes this context
        // to the layout factory.
        context = parent.getContext();
        return new SmallPosterViewHolder(DataBindingUtil
                .inflate(LayoutInflater.from(context), R.layout.adapter_small_poster, parent, false));
    }

    public class SmallPosterViewHolder extends RecyclerView.ViewHolder {
        AvatarItemBinding binding;

        public SmallPosterViewHolder(AvatarItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Each branch rereads the render type from the slot; the final else gives unknown
            // types the same size as "PORTRAIT_SMALL".
            if (categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("PORTRAIT_SMALL")) {
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.linearPortraitThirdParams(context));
            } else if (categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("LANDSCAPE_SMALL")) {
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.linearNarrowWideParams(context));
            } else if (categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("SQUARE_SMALL")) {
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.linearSquareThirdParams(context));
            } else if (categories.getHomeScreenSlot().getUiRenderType().equalsIgnoreCase("CIRCLE_SMALL")) {
                // Circle cells use relative-layout params, unlike the other types, and also get a
                // corner radius of 500 on the image.
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.relativeSquareThirdParams(context));
                binding.roundedImage.setRadius(500);
            } else {
                binding.rootLayout.setLayoutParams(LayoutParamsFactory.linearPortraitThirdParams(context));
            }
        }
    }

    /**
     * Constructor that allows passing a drawable resource id for the play icon.
     * The adapter will load this drawable into `binding.imageView` at runtime.
     */
    public SmallPosterAdapter(UICategoriesParent categories, int playIconRes, SmallPosterClickListener clickListener) {
        // This form leaves pricesByTier null, so it shows no prices.
        this.categories = categories;
        this.clickListener = clickListener;
        this.playIconRes = playIconRes;
    }

    /**
     * Constructor that also takes prices keyed by pay-per-view price tier.
     */
    public SmallPosterAdapter(UICategoriesParent categories,
                              HashMap<String, CategoryPricing> pricesByTier,
                              SmallPosterClickListener clickListener) {
        // Uses the default play drawable and turns on tier prices.
        this.categories = categories;
        this.clickListener = clickListener;
        this.playIconRes = R.drawable.play;
        this.pricesByTier = pricesByTier;
    }
}
