/*
 * Shows a list of rented media as portrait poster tiles in a RecyclerView, each with a fixed
 * overlay icon and an optional price label. onCreateViewHolder stores the parent's context in a
 * shared field before building the holder, and both the holder constructor and onBindViewHolder
 * read that field. Binding looks up the item's price tier in categoryPricing, loads its portrait
 * poster, and routes taps through dispatchClick to the listener given at construction.
 */
package app.rented;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;
import in.priretec.app.nui2.nordeNixScreen.pojos.CategoryPricing;

import java.util.HashMap;
import java.util.List;

import app.databinding.AvatarTextBinding;
import app.layout.LayoutParamsFactory;

public class SyriRoAdapter extends RecyclerView.Adapter<SyriRoAdapter.RentedViewHolder> {

    /**
     * Maps a price tier to its pricing; while this is null or empty, every tile's price label
     * stays hidden.
     */
    private HashMap<String, CategoryPricing> categoryPricing;

    private final List<RentedMediaResponse> items;
    private final int placeholderRes;
    private final OnRentedClickListener listener;

    /**
     * Set on each onCreateViewHolder call from the parent view, and null until the first holder is
     * created.
     */
    private Context context;

    /* ===================== CALLBACK ===================== */

    public interface OnRentedClickListener {
        void onRentedClick(RentedMediaResponse response, android.view.View v);
    }

    /* ===================== CONSTRUCTORS ===================== */

    public SyriRoAdapter(
            List<RentedMediaResponse> items,
            OnRentedClickListener listener
    ) {
        this.items = items;
        this.listener = listener;
        // Uses the play drawable as the overlay icon when no resource is passed in.
        this.placeholderRes = R.drawable.play;
    }

    public SyriRoAdapter(
            List<RentedMediaResponse> items,
            int placeholderRes,
            OnRentedClickListener listener
    ) {
        this.items = items;
        this.listener = listener;
        this.placeholderRes = placeholderRes;
    }

    /* ===================== VIEW HOLDER ===================== */

    public class RentedViewHolder extends RecyclerView.ViewHolder {

        AvatarTextBinding binding;

        public RentedViewHolder(AvatarTextBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Each tile gets the same portrait layout params once per holder rather than on every
            // bind, using the context field the adapter has already assigned.
            binding.layout.setLayoutParams(
                    LayoutParamsFactory.linearPortraitThirdParams(context)
            );
        }
    }

    /* ===================== CLICK HANDLER ===================== */

    private void dispatchClick(
            RentedMediaResponse media,
            android.view.View view
    ) {
        listener.onRentedClick(media, view);
    }

    /* ===================== ADAPTER OVERRIDES ===================== */

    @Override
    public RentedViewHolder onCreateViewHolder(
            ViewGroup parent,
            int viewType
    ) {
        // Must run before the holder is constructed below, because its constructor sizes the tile
        // from this context.
        context = parent.getContext();

        AvatarTextBinding binding =
                DataBindingUtil.inflate(
                        LayoutInflater.from(context),
                        R.layout.adapter_my_rented_moviee,
                        parent,
                        false
                );

        return new RentedViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(
            RentedViewHolder holder,
            int position
    ) {
        RentedMediaResponse media = items.get(position);
        try {
            // Hidden first because holders are recycled; otherwise a label shown for an earlier
            // item would stay on an item with no matching tier.
            holder.binding.titleText.setVisibility(View.GONE);
            if (categoryPricing!=null && !categoryPricing.isEmpty()){
                CategoryPricing category = categoryPricing.get(media.getMediaSummary().getNordeNixPriceTier());
                if (category != null) {
                    // The symbol and listed price are joined with no separator, e.g. symbol "$"
                    // and price 4.99 give "$4.99".
                    holder.binding.titleText.setText(category.getCurrencySymbol() + category.getListedPrice());
                    holder.binding.titleText.setVisibility(View.VISIBLE);
                }
            }
        }catch (Exception ex){
            // A failed price lookup only leaves the label hidden, and the poster and click handler
            // are still set.
            ex.printStackTrace();
        }

        // Load play icon and poster
        try {
            holder.binding.imageView.setImageDrawable(
                    androidx.core.content.ContextCompat.getDrawable(context, placeholderRes)
            );
        } catch (Exception ignored) {
        }

        try {
            // Any failure here, such as a missing summary or poster list, falls to the catch,
            // which shows the placeholder poster instead.
            String posterPath = AppUtils.getPosterPath(media.getMediaSummary().getPosters(), "PORTRAIT");
            ImageLoader.with(context)
                    .load(posterPath)
                    .applyDefaults()
                    .placeholder(R.drawable.portrait_poster_placeholder)
                    .into(holder.binding.avatarImage);
        } catch (Exception e) {
            ImageLoader.with(context).loadResource(R.drawable.portrait_poster_placeholder).applyDefaults().placeholder(R.drawable.portrait_poster_placeholder).into(holder.binding.avatarImage);
            e.printStackTrace();
        }

        // Click listener
        holder.binding.getRoot().setOnClickListener(v -> dispatchClick(media, v));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
