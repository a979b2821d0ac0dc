/*
 * Shows subscription packages as cards with title, listed price and struck-through base price, and
 * reports a tapped package with its index through PackageClickListener. onCreateViewHolder stores
 * the parent's Context, which onBindViewHolder needs to read the subscribe label. Applicable
 * packages get click handlers on both the action button and the card; others show a disabled label
 * and have their handlers cleared.
 */
package app.subscription2;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.GoldSubscriptionPackageBinding;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.ArrayList;

public class SubscriptionPackageAdapter extends RecyclerView.Adapter<SubscriptionPackageAdapter.PackageViewHolder> {


    public interface PackageClickListener {

        void onPackageSelected(int index, SubscriptionPackage subscriptionPackage);
    }



    private ArrayList<SubscriptionPackage> packages;

    private Context context;

    private PackageClickListener listener;

    public SubscriptionPackageAdapter(ArrayList<SubscriptionPackage> packages,PackageClickListener listener) {
        this.packages = packages;
        this.listener = listener;
    }

    @NonNull
    @Override
    public PackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        GoldSubscriptionPackageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this.context = parent.getContext()), R.layout.adapter_gold_subscription_package,parent,false);
        return new PackageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull PackageViewHolder holder, int position) {
        SubscriptionPackage sp = packages.get(position);

        // Cleared before the try, so if the category or price lookup throws, the card shows blank
        // prices instead of those left by a recycled holder.
        holder.binding.listedPriceText.setText("");
        holder.binding.basePriceText.setText("");
        try {
            // One try covers the title and both prices, so a throw at the category lookup skips
            // the rest of the block.
            holder.binding.titleText.setText(sp.getTitle());
            holder.binding.listedPriceText.setText(sp.getCategory().getCurrencySymbol()+sp.getListedPrice());
            holder.binding.basePriceText.setText(sp.getCategory().getCurrencySymbol()+sp.getBasePrice());
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception e) {}
        try {
            if(sp.isApplicableForUser())
            {
                holder.binding.actionText.setText(context.getString(R.string.Subscribe));
                holder.binding.actionButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The package and index are looked up at tap time rather than captured at
                        // bind time, so the click follows the item's current position. The tap is
                        // ignored when the listener is null or the position is NO_POSITION, which
                        // is returned while the item is removed or pending an update.
                        if(listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            SubscriptionPackage sp = packages.get(holder.getAdapterPosition());
                            listener.onPackageSelected(holder.getAdapterPosition(), sp);
                        }
                    }
                });
                // Tapping anywhere on the card does the same as the action button.
                holder.binding.cardLayout.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                            SubscriptionPackage sp = packages.get(holder.getAdapterPosition());
                            listener.onPackageSelected(holder.getAdapterPosition(), sp);
                        }
                    }
                });


            }else{
                // Clearing both handlers stops a recycled card from keeping the listeners of an
                // earlier applicable package.
                holder.binding.actionText.setText("DISABLED");
                holder.binding.actionButton.setOnClickListener(null);
                holder.binding.cardLayout.setOnClickListener(null);
            }
        } catch (Exception e) {
        }


    }

    @Override
    public int getItemCount() {
        return packages.size();
    }

    public class PackageViewHolder extends RecyclerView.ViewHolder
    {
        GoldSubscriptionPackageBinding binding;

        public PackageViewHolder(@NonNull GoldSubscriptionPackageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
