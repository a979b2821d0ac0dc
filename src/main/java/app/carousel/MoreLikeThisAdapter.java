/*
 * Binds a list of "more like this" media items to square poster tiles in a RecyclerView. Each
 * poster is loaded with Glide from mediaFilesHost plus the item's poster path. Tapping an
 * EXTERNAL_URL item opens its URL through an ACTION_VIEW intent. Any other item, or a launch that
 * throws, goes to the click listener with the item's title-year slug. The context is captured in
 * onCreateViewHolder, and both the view holder and onBindViewHolder use it.
 */
package app.carousel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import app.databinding.MoreLikeThisItemBinding;
import app.layout.LayoutParamsFactory;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mediaLandingScreen.pojos.moreLikeThis.MoreLikeThisMediaResponse;

import java.util.List;

public class MoreLikeThisAdapter extends RecyclerView.Adapter<MoreLikeThisAdapter.MoreLikeThisViewHolder> {


    private List<MoreLikeThisMediaResponse> items;
    private MoreLikeThisClickListener clickListener;
    /**
     * Set in onCreateViewHolder; the view holder constructor and Glide both read it, so holders
     * must come from that method.
     */
    private Context context;

    public interface MoreLikeThisClickListener {
        void onItemClick(String titleYearSlug);
    }

    public MoreLikeThisAdapter(List<MoreLikeThisMediaResponse> items, MoreLikeThisClickListener clickListener) {
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(MoreLikeThisViewHolder holder, int position) {
        try {
            MoreLikeThisMediaResponse item = items.get(position);
            Glide.with(this.context)
                    .load(ApiConstants.mediaFilesHost + item.getPosterFileUrl())
                    .centerCrop().placeholder(R.drawable.imli_place_holder_square).into(holder.binding.ivPoster);
            holder.binding.ivPoster.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    try {
                        // The display type match ignores case; a null type skips straight to the
                        // listener.
                        if (item.getDisplayType() != null && item.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")) {
                            Intent intent =
                                    new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(item.getExternalUrl() != null ? item.getExternalUrl() : ""));
                            context.startActivity(intent);
                            // Returning here skips the listener; if building or starting the
                            // intent throws, control falls through to onItemClick instead.
                            return;
                        }
                    } catch (Exception e) {
                    }
                    clickListener.onItemClick(item.getTitleYearSlug());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public MoreLikeThisViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        MoreLikeThisItemBinding typedefs = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_imli_more_like_this_rec_view_layout,
                parent,
                false);
        return new MoreLikeThisViewHolder(typedefs);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Not static, because its constructor reads the adapter's context to size the poster.
     */
    public class MoreLikeThisViewHolder extends RecyclerView.ViewHolder {
        MoreLikeThisItemBinding binding;

        public MoreLikeThisViewHolder(MoreLikeThisItemBinding typdefs) {
            super(typdefs.getRoot());
            this.binding = typdefs;
            // Every poster gets the same square layout parameters from LayoutParamsFactory before
            // any image is bound.
            typdefs.ivPoster.setLayoutParams(LayoutParamsFactory.relativeSquareThirdFourthParams(context));
        }
    }
}
