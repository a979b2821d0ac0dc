/*
 * Builds the search results list from a flat list of SearchSection rows. Type 0 rows become text
 * headers, and type 1 rows host a nested three-column grid of NestedMediaAdapter cards. For
 * HeaderAdapter's header hooks, header ids come from section span sizes and header text from
 * searchGroups at the same index, so the two lists must line up by position. Card taps from every
 * nested grid go to the single OnMediaClickListener. The Context stored in onCreateViewHolder is
 * reused to build each nested grid's layout manager.
 */
package app.search2;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.AdapterSearchResultBinding;
import app.databinding.NameLabelBinding;
import headers.HeaderAdapter;
import in.priretec.app.R;
import in.priretec.app.nui2.searchScreen.pojos.SearchMediaResponse;
import in.priretec.app.nui2.searchScreen.pojos.SearchMediaWIthCategory;

import java.util.ArrayList;
import java.util.List;

public class SearchResultsAdapter extends HeaderAdapter<RecyclerView.ViewHolder, RecyclerView.ViewHolder> {


    private final ArrayList<SearchSection> sections;
    /**
     * Read only by onBindHeaderViewHolder, indexed by section number.
     */
    private final ArrayList<SearchMediaWIthCategory> searchGroups;
    private final OnMediaClickListener listener;

    private Context context;
    private String baseUrl;


    public interface OnMediaClickListener {
        void onMediaClick(SearchMediaResponse response);
    }


    public SearchResultsAdapter(ArrayList<SearchSection> sections, ArrayList<SearchMediaWIthCategory> searchGroups, String baseUrl, OnMediaClickListener listener) {
        this.sections = sections;
        this.searchGroups = searchGroups;
        this.listener = listener;
        this.baseUrl=baseUrl;
    }

    public static class ContentViewHolder extends RecyclerView.ViewHolder {
        AdapterSearchResultBinding binding;

        public ContentViewHolder(AdapterSearchResultBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        NameLabelBinding binding;
        HeaderViewHolder (NameLabelBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    // Turns a raw category key into a lower-case display title
    private String formatCategoryTitle(String title) {
        // Worked values: null gives "others", "DEFAULT" gives "cinebox", and "new_releases-2"
        // gives "new releases 2". The "Others" default also applies if choosing the base title
        // throws.
        String categoryTitle = "Others";
        try {
            if (title == null) {
               categoryTitle = "Others";
            } else {
                if (title.equalsIgnoreCase("DEFAULT")) {
                    categoryTitle = "Cinebox";
                } else {
                    categoryTitle = title;
                }
            }
        } catch (Exception e) {

        }

        try {
            categoryTitle = categoryTitle.replace("_", " ");
        } catch (Exception e) {

        }
        try {
            categoryTitle = categoryTitle.replace("-", " ");
        } catch (Exception e) {

        }

        return categoryTitle.toLowerCase();
    }

    @Override
    public int getHeaderId(int section) {
        try {
            // The span size doubles as the header id, and a section index out of range yields 0
            // instead of throwing.
            return sections.get(section).getSpanSize();
        } catch (Exception e){
            return 0;
        }
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int section) {
        try {
            NameLabelBinding binding = ((HeaderViewHolder) holder).binding;

            // Takes the title from searchGroups, not from sections. A wrong holder type or a
            // missing group is swallowed and leaves the label as it was.
            binding.nameText.setText(formatCategoryTitle(searchGroups.get(section).getCategoryTitle()));
        } catch (Exception e) {

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // View type 0 makes onCreateViewHolder return a HeaderViewHolder.
        return createViewHolder(parent, 0);
    }

    @Override
    public int getItemCount() {
        return sections.size();
    }

    @Override
    public int getItemViewType(int position) {
        return sections.get(position).type();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Types other than 0 and 1 bind nothing.
        int type = sections.get(position).type();
        if (type == 0) {
            try {
                NameLabelBinding binding = ((HeaderViewHolder) holder).binding;
                binding.nameText.setText(formatCategoryTitle(sections.get(position).getTitle()));
            } catch (Exception e) {

            }
        } else if (type == 1) {
            AdapterSearchResultBinding binding = ((ContentViewHolder) holder).binding;

            // Adjusting margins and layout params
            try {
                // The cast assumes RelativeLayout parameters. Any other kind throws, the exception
                // is swallowed and the margins stay unchanged.
                ViewGroup.MarginLayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.recyclerView.getLayoutParams();
                layoutParams.setMargins(0, 0, 0, 0);
                binding.recyclerView.setLayoutParams(layoutParams);
            } catch (Exception e) {

            }

            try {
                List<SearchMediaResponse> nestedList = sections.get(position).getMediaList();

                RecyclerView nestedRecyclerView = binding.recyclerView;

                // A new nested adapter is created on every bind, so a recycled row shows the list
                // of the section it is now bound to. Its clicks are passed straight to this
                // adapter's listener.
                NestedMediaAdapter recyclerAdapter = new NestedMediaAdapter(nestedList, baseUrl, new NestedMediaAdapter.OnMediaClickListener() {
                    @Override
                    public void onMediaClick(SearchMediaResponse item) {
                        listener.onMediaClick(item);
                    }
                });

                // Always three columns, whatever the section's span size.
                GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
                nestedRecyclerView.setLayoutManager(layoutManager);
                nestedRecyclerView.setAdapter(recyclerAdapter);
            }catch(Exception e){e.printStackTrace();}
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AdapterSearchResultBinding itemBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.adapter_search_result, parent, false);
        // Both layouts are inflated on every call and only one is kept. View types 0 and 2 get the
        // header holder, and any other type gets the content holder.
        NameLabelBinding nameLabelBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.header_search_item_recycler, parent, false);
        context = parent.getContext();
        if (viewType == 0 || viewType == 2) {
            return new HeaderViewHolder(nameLabelBinding);
        } else {
            return new ContentViewHolder(itemBinding);
        }
    }
}
