/*
 * Shows support issue categories as title-and-icon rows and reports the tapped row's model to a
 * click listener. Each icon is loaded from a resource id through an image loader that uses the
 * Context saved when a holder is created, so binding relies on onCreateViewHolder having run
 * first, which RecyclerView ensures. The category list is held by reference from the constructor.
 */
package app.support.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import imaging.ImageLoader;

import in.priretec.app.R;
import in.priretec.app.nui2.supportScreen.models.SupportIssuesCategoryModel;

import java.util.ArrayList;

import app.databinding.AdapterSupportIssueCategoryBinding;

public class SupportIssueCategoryAdapter extends RecyclerView.Adapter<SupportIssueCategoryAdapter.CategoryViewHolder> {

    private final ArrayList<SupportIssuesCategoryModel> issuesCategoryModelArrayList;
    private Context context;
    private CategoryClickListener listener;

    public SupportIssueCategoryAdapter(ArrayList<SupportIssuesCategoryModel> issuesCategoryModelArrayList, CategoryClickListener listener) {
        this.issuesCategoryModelArrayList = issuesCategoryModelArrayList;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // The position indexes straight into the list, so the list must not shrink without
        // notifying the adapter.
        SupportIssuesCategoryModel model = issuesCategoryModelArrayList.get(position);
        holder.binding.titleText.setText(model.getTitle());
        // The icon is a resource id, not a URI, hence loadResource.
        ImageLoader.with(context)
                .loadResource(model.getIcon())
                .into(holder.binding.iconImage);
        // The click listener is replaced on every bind so a recycled row reports the model now at
        // its position.
        holder.binding.getRoot().setOnClickListener(view ->
                onItemClicked(model, view));
    }

    private void onItemClicked(SupportIssuesCategoryModel model, View view) {
        listener.onCategoryClicked(model);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Saved here because onBindViewHolder has no parent view to take a context from.
        context = parent.getContext();
        AdapterSupportIssueCategoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.adapter_support_issue_category, parent, false);
        return new CategoryViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return issuesCategoryModelArrayList.size();
    }

    /**
     * An inner class, so every holder keeps a reference to its adapter.
     */
    public class CategoryViewHolder extends RecyclerView.ViewHolder {
        AdapterSupportIssueCategoryBinding binding;

        public CategoryViewHolder(AdapterSupportIssueCategoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Receives the model of the category row that was tapped.
     */
    public interface CategoryClickListener {
        void onCategoryClicked(SupportIssuesCategoryModel model);
    }
}
