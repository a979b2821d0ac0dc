/*
 * Feeds banner cards to an auto image slider, each showing a landscape poster loaded by Glide from
 * mediaFilesHost plus the slider's poster id. Tapping a slider of type "URL" with a non-null URL
 * opens that URL through an ACTION_VIEW intent and sends a content-select analytics event. Every
 * other slider goes to the click listener together with its card view. The context comes from the
 * constructor and serves both image loading and launching intents.
 */
package app.carousel;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;

import com.smarteist.autoimageslider.SliderViewAdapter;

import app.analytics.AnalyticsEvents;
import app.databinding.PosterCardBindingBase;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.homeScreen.pojos.SliderResponseNew;

import java.util.ArrayList;

public class SliderAdapter extends SliderViewAdapter<SliderAdapter.SliderViewHolder> {


    private ArrayList<SliderResponseNew> sliders;
    private SliderClickListener clickListener;
    private Context context;


    public interface SliderClickListener {
        void onSliderClick(SliderResponseNew slider, View view);
    }

    // Constructor
    public SliderAdapter(Context parent_context,
                         ArrayList<SliderResponseNew> sliders,
                         SliderClickListener clickListener) {
        this.context = parent_context;
        this.sliders = sliders;
        this.clickListener = clickListener;
    }


    @Override
    public void onBindViewHolder(SliderViewHolder viewHolder, int position) {
        // Read outside the try, so an out-of-range position throws instead of falling back to a
        // placeholder.
        SliderResponseNew slider = sliders.get(position);

        try {
            String url = ApiConstants.mediaFilesHost + slider.getLandscapePosterId();
            // A failed load from the network shows the landscape placeholder; an exception thrown
            // while building the request falls to the portrait placeholder in the catch.
            Glide.with(this.context)
                    .load(url)
                    .error(R.drawable.landscape_poster_placeholder)
                    .into(viewHolder.binding.ivSlider);
        } catch (Exception e) {
            Glide.with(this.context)
                    .load(R.drawable.portrait_poster_placeholder)
                    .error(R.drawable.portrait_poster_placeholder)
                    .into(viewHolder.binding.ivSlider);
        }
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Type matching ignores case. A "URL" slider with a null URL is handed to the
                // listener like any other slider.
                if (slider.getSliderElementType() != null && slider.getSliderElementType().equalsIgnoreCase("URL") && slider.getUrl() != null) {

                    try {
                        Intent intent =
                                new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(slider.getUrl()));
                        context.startActivity(intent);
                    } catch (Exception e) {

                    }
                    // The analytics event sits in its own try, so it is still sent when starting
                    // the activity fails.
                    try {
                        AnalyticsEvents.newBuilder(context).contentSelect("Slider", null, null, "URL", slider.getUrl(), "Brightwave", slider.getTitle()).build().sendEvent();

                    } catch (Exception e) {
                    }
                } else {
                    // The card view is passed along, so the listener can use it for transitions or
                    // positioning.
                    clickListener.onSliderClick(slider, viewHolder.itemView);
                }
            }
        });
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent) {

        // Inflated without a parent, so the slider library attaches the card itself.
        PosterCardBindingBase ev = DataBindingUtil.inflate(
                LayoutInflater.from(parent.getContext()),
                R.layout.slider_item_view_imli_fragment,
                null,
                false);
        return new SliderViewHolder(ev);
    }

    @Override
    public int getCount() {
        return sliders.size();
    }


    static class SliderViewHolder extends SliderViewAdapter.ViewHolder {

        PosterCardBindingBase binding;

        public SliderViewHolder(PosterCardBindingBase it) {
            super(it.getRoot());
            this.binding = it;
        }
    }


}
