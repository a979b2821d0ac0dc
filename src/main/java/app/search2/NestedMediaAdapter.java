/*
 * Shows search results as portrait poster cards and routes taps on them. onCreateViewHolder
 * inflates a card and stores the parent's Context in the shared context field before it builds the
 * holder. The holder constructor, image loading and click handling all read that field. Each bind
 * loads the poster from the adapted base URL plus the item's poster path and attaches a click
 * handler that calls openMedia.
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

import app.analytics.AnalyticsEvents;
import app.databinding.CardItemBinding;
import imaging.ImageLoader;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;
import app.layout.LayoutParamsFactory;

import java.util.List;

public class NestedMediaAdapter extends RecyclerView.Adapter<NestedMediaAdapter.NestedViewHolder> {
    private List<SearchMediaResponse> items;
    private OnMediaClickListener listener;
    private String baseUrl;
    private Context context;

    public interface OnMediaClickListener {
        void onMediaClick(SearchMediaResponse item);
    }

    /**
     * A display type of EXTERNAL_URL, matched case-insensitively, opens the link, sends an
     * analytics event and returns, so the listener is not called. A failed startActivity is
     * swallowed and analytics is still sent. An exception in the display-type check falls through
     * to the listener.
     */
    private void openMedia(SearchMediaResponse result, View view) {
        try{
            if(result.getDisplayType()!=null && result.getDisplayType().equalsIgnoreCase("EXTERNAL_URL")){
                try {
                    // A null external URL is replaced with an empty string before the deep-link
                    // conversion.
                    Intent intent = new Intent(Intent.ACTION_VIEW, AppUtils.toDeepLinkUri(result.getExternalUrl() != null ? result.getExternalUrl() : ""));
                    context.startActivity(intent);
                } catch (Exception e) {
                }
                try{
                    AnalyticsEvents.newBuilder(context).contentSelect("Search Screen",null,
                            null,"URL" , result.getExternalUrl(), "Cinebox",result.getTitle()).build().sendEvent();
                }catch(Exception e){
                }
                return;
            }
        }
        catch(Exception e){
        }

        listener.onMediaClick(result);
    }

    public NestedMediaAdapter(List<SearchMediaResponse> items, String baseUrl, OnMediaClickListener listener) {
        this.items = items;
        this.listener = listener;
        this.baseUrl=baseUrl;
    }

    public class NestedViewHolder extends RecyclerView.ViewHolder {
        CardItemBinding binding;

        public NestedViewHolder(CardItemBinding itemView) {
            super(itemView.getRoot());
            binding = itemView;
            // Reads the context field, so onCreateViewHolder must assign it before it calls this
            // constructor.
            binding.card.setLayoutParams(LayoutParamsFactory.relativePortraitInsetParams(context));

        }
    }

    @NonNull
    @Override
    public NestedViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CardItemBinding itemView = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_search_nested_recview_layout, parent, false);
        // Binding and click handling reuse this field as well, and each newly created holder
        // overwrites it.
        context = parent.getContext();
        return new NestedViewHolder(itemView);
    }



    @Override
    public void onBindViewHolder(NestedViewHolder holder, int position) {
     try {
         final SearchMediaResponse result = items.get(position);
         CardItemBinding binding = holder.binding;
         try {
             String modifiedBaseUrl = AppUtils.getMediaBaseUrl(baseUrl);
             int placeHolderIcon = AppUtils.getPosterPlaceholder(baseUrl, "PORTRAIT");

             // The placeholder goes to error() here, while the other search adapters pass theirs
             // to placeholder(). A failed load is swallowed and the click handler below is still
             // attached.
             ImageLoader.with(context).load(modifiedBaseUrl + result.getPosterFileUrl()).error(placeHolderIcon).into(binding.image);
         } catch (Exception e) {
         }
         holder.itemView.setOnClickListener(view -> openMedia(result, view));
     }
     catch(Exception e){
         e.printStackTrace();
     }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
}
