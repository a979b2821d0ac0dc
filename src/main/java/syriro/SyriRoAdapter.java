/*
 * Binds a list of RentedMediaResponse items to rows showing the title, a formatted expiry date and
 * a landscape poster. It reports taps through OnMovieClickListener with the item's title-year
 * slug. onCreateViewHolder stores the parent's Context in a field before building the holder,
 * because the holder constructor and onBindViewHolder both load through that field. Each bind step
 * that can fail is wrapped on its own, so one bad field does not blank the rest of the row.
 */
package syriro;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.mySyriRo.pojos.RentMediaSummary;
import in.priretec.app.nui2.mySyriRo.pojos.RentedMediaResponse;

import java.util.ArrayList;

import app.databinding.MovieItemBinding;
import app.layout.LayoutParamsFactory;

public class SyriRoAdapter extends RecyclerView.Adapter<SyriRoAdapter.MovieViewHolder> {

    /**
     * The constructor keeps this list by reference, and getItemCount reads its size directly.
     */
    private final ArrayList<RentedMediaResponse> syriRo;
    private final OnMovieClickListener listener;
    private Context context;
    private int screenWidth;
    private int screenHeight;

    public interface OnMovieClickListener {

        void onMovieClick(String titleYearSlug);
    }

    public SyriRoAdapter(ArrayList<RentedMediaResponse> syriRo, OnMovieClickListener listener) {
        this.syriRo = syriRo;
        this.listener = listener;

    }


    public class MovieViewHolder extends RecyclerView.ViewHolder {
        MovieItemBinding binding;

        public MovieViewHolder(@NonNull MovieItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Uses the adapter's context field, which is only non-null once onCreateViewHolder has
            // assigned it before calling this constructor.
            binding.posterImage.setLayoutParams(LayoutParamsFactory.relativeWideThirdParams(context));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull MovieViewHolder holder, int position) {
        try {
            final RentedMediaResponse mediaObject = syriRo.get(position);
            final RentMediaSummary rentMediaSummary = mediaObject.getMediaSummary();
            holder.binding.titleText.setText(rentMediaSummary.getTitle());

            // If the expiry date cannot be formatted, the exception is swallowed and the expiry
            // text keeps its previous content, which on a recycled row is the earlier item's date.
            try {

                holder.binding.expiryText.setText("Expiring on: " + AppUtils.formatUtcDate(mediaObject.getValidTill(),"dd-MM-yyyy 'at' hh:mm a"));

            } catch (Exception e) {
            }

            try {

                // If building the poster request fails, the placeholder resource is loaded
                // instead, so the image view shows the placeholder rather than a previous row's
                // poster.
                ImageLoader.with(context).loadUrl(AppUtils.getPosterPath(rentMediaSummary.getPosters(), "LANDSCAPE")).centerCrop().placeholder(R.drawable.landscape_poster_placeholder).into(holder.binding.posterImage);
            } catch (Exception e) {
                ImageLoader.with(context).loadResource(R.drawable.landscape_poster_placeholder).centerCrop().into(holder.binding.posterImage);

            }

            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener receives only the slug, read from the summary captured when
                    // this row was bound.
                    listener.onMovieClick(rentMediaSummary.getTitleYearSlug());
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @NonNull
    @Override
    public MovieViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        context = parent.getContext();
        MovieItemBinding binding = (MovieItemBinding) DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.row_myrented_movie_adapter_layout, parent, false);
        // Screen dimensions are refreshed from the parent's display metrics each time a holder is
        // created.
        final DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
        screenHeight = displayMetrics.heightPixels;
        screenWidth = displayMetrics.widthPixels;

        return new MovieViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return syriRo.size();
    }
}
