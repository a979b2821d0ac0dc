/*
 * Binds a list of subscription packages into RecyclerView rows, showing a title, a listed price
 * and a struck-through base price, each price prefixed by the package category's currency symbol.
 * onCreateViewHolder inflates the item layout and saves the parent's context, which
 * onBindViewHolder later reads for the Subscribe label, so binding relies on creation having run
 * first. Rows for packages applicable to the user send both the button and the whole row to the
 * OnPackageSelectedListener. Other rows show a disabled label and have both click handlers
 * removed.
 */
package app.subscription.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.ArrayList;

import app.databinding.SubscriptionPackageItemBinding;

public class SubscriptionAdapter extends RecyclerView.Adapter<SubscriptionAdapter.PackageViewHolder> {

    /**
     * Stored as given, not copied, so getItemCount and click lookups see any later changes the
     * caller makes to this list.
     */
    private ArrayList<SubscriptionPackage> packages;
    /**
     * Assigned in onCreateViewHolder from the parent view and null before the first holder is
     * created.
     */
    private Context context;
    private SubscriptionAdapter.OnPackageSelectedListener listener;

    public SubscriptionAdapter(ArrayList<SubscriptionPackage> packages, OnPackageSelectedListener listener) {
        this.packages = packages;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(PackageViewHolder holder, int pos) {
        SubscriptionPackage subscriptionPackage = packages.get(pos);
        holder.binding.titleText.setText(subscriptionPackage.getTitle());
        // Plain string concatenation with no spacing or number formatting, so a symbol "₹" and a
        // listed price of 499 produce "₹499".
        holder.binding.listedPriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getListedPrice());
        holder.binding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getBasePrice());
        // setPaintFlags replaces the whole flag set, so any other paint flags on this view are
        // cleared and only strike-through remains.
        holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Holders are recycled, so both branches set the label and both listeners; otherwise a row
        // rebound to a non-applicable package would keep old click handlers.
        if (subscriptionPackage.isApplicableForUser()) {
            holder.binding.subscribeText.setText(context.getString(R.string.Subscribe));
            holder.binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The position is read at click time rather than using pos, because items may
                    // have moved since binding. NO_POSITION is ignored, and the package is read
                    // from the list again.
                    if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        SubscriptionPackage subscriptionPackage = packages.get(holder.getAdapterPosition());
                        listener.onPackageClicked(holder.getAdapterPosition(), subscriptionPackage);
                    }
                }
            });
            // Tapping anywhere on the row fires the same callback as the subscribe button.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        SubscriptionPackage subscriptionPackage = packages.get(holder.getAdapterPosition());
                        listener.onPackageClicked(holder.getAdapterPosition(), subscriptionPackage);
                    }
                }
            });
        } else {
            holder.binding.subscribeText.setText("DISABLED");
            holder.binding.subscribeButton.setOnClickListener(null);
            holder.binding.getRoot().setOnClickListener(null);
        }

    }

    public interface OnPackageSelectedListener {

        void onPackageClicked(int pos, SubscriptionPackage subscriptionPackage);
    }


    @Override
    public PackageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        // attachToRoot is false because RecyclerView adds the row view to the parent itself.
        SubscriptionPackageItemBinding adapterSilverSubscriptionPackageBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_silver_subscription_package, parent, false);
        return new PackageViewHolder(adapterSilverSubscriptionPackageBinding);
    }


    @Override
    public int getItemCount() {
        return packages.size();
    }

    /**
     * Declared as an inner class, so each holder keeps a reference to its adapter.
     */
    public class PackageViewHolder extends RecyclerView.ViewHolder {

        SubscriptionPackageItemBinding binding;

        public PackageViewHolder(SubscriptionPackageItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
