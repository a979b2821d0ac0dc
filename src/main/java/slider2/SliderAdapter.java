/*
 * Feeds a RecyclerView of portrait slider cards from a list of slider elements. Each bind loads
 * the element's poster from the media host into the card image. It also installs a click handler
 * that opens URL-type elements as a deep link and logs an analytics event, and passes any other
 * element to the caller's listener along with the card's container view.
 */
package slider2;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import app.analytics.AnalyticsEvents;

import app.databinding.CardItemBinding2;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.homeScreen.pojos.SliderResponseNew;

import java.util.ArrayList;

import ui.PosterLayoutUtils;

public class SliderAdapter extends RecyclerView.Adapter<SliderAdapter.SliderViewHolder> {

    private Context context;
    private ArrayList<SliderResponseNew> items;
    private OnSliderClickListener clickListener;

    public SliderAdapter(Context context, ArrayList<SliderResponseNew> items, OnSliderClickListener clickListener) {
        this.context = context;
        this.items = items;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(final SliderViewHolder holder, int position) {
        final SliderResponseNew item = items.get(position);
        try {
            // The URL is the media host with the poster id appended. If building or loading it
            // throws, the catch loads the placeholder drawable instead.
            String imageUrl = ApiConstants.mediaFilesHost + item.getPortraitPosterId();
            ImageLoader.with(context).load(imageUrl).placeholder(R.drawable.portrait_poster_placeholder).into(holder.binding.imageTwo);
        } catch (Exception e) {
            // Fall back to the placeholder image
            ImageLoader.with(context).loadResource(R.drawable.portrait_poster_placeholder).placeholder(R.drawable.portrait_poster_placeholder).into(holder.binding.imageTwo);
        }
        // The listener is replaced on every bind and captures this position's item, so a recycled
        // holder acts on the element it currently shows.
        holder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view) {
                // This branch is taken only when the type equals "URL", ignoring case, and a url
                // is present. A URL element with a null url falls through to clickListener.
                if(item.getSliderElementType()!=null && item.getSliderElementType().equalsIgnoreCase("URL")  &&  item.getUrl()!=null){
                    try {
                        // If building or starting the intent fails, for example when no app
                        // handles it, the exception is swallowed and the analytics event below is
                        // still sent.
                        Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(item.getUrl()));
                        context.startActivity(intent);
                    } catch (Exception e) {
                    }
                    try {
                        AnalyticsEvents.newBuilder(context).contentSelect("Slider", null, null, "URL", item.getUrl(), "Streamora", item.getTitle()).build().sendEvent();
                    } catch (Exception e) {}
                }else{
                    clickListener.onSliderClick(item,holder.binding.llContainer);
                }
            }
        });
    }

    @Override
    public SliderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is inflated with no parent; the card's layout params are set afterwards in the
        // holder's constructor.
        CardItemBinding2 cardBinding=DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.slider_item_view_flaunt_fragment,null,false);
        return new SliderViewHolder(cardBinding);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public class SliderViewHolder extends RecyclerView.ViewHolder{
        CardItemBinding2 binding;
        public SliderViewHolder(CardItemBinding2 binding) {
            super(binding.getRoot());
            this.binding=binding;
            // Runs once per holder rather than once per bind, so each card keeps the portrait
            // params PosterLayoutUtils returned for this context.
            binding.cardView.setLayoutParams(PosterLayoutUtils.portraitLayoutParams(context));
        }
    }

    public interface OnSliderClickListener{
        void onSliderClick(SliderResponseNew sliderElement, View view);

    }
}
