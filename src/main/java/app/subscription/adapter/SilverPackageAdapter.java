/*
 * Binds a list of subscription packages into rows showing title, listed and base prices with the
 * currency symbol, and a status label, and forwards taps to SilverPackageClickListener.
 * onCreateViewHolder inflates a row binding for each holder and stores the parent's context, which
 * onBindViewHolder later uses to load the subscribe string. Rows for packages applicable to the
 * user report taps from both the subscribe button and the whole row. Other packages get no
 * handlers.
 */
package app.subscription.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.ArrayList;

import app.databinding.SilverSubscriptionPackageBinding;

public class SilverPackageAdapter extends RecyclerView.Adapter<SilverPackageAdapter.SilverPackageViewHolder> {

    /**
     * Held by reference from the constructor. Its size drives getItemCount and click handlers
     * index into it, so any change needs the matching notify call.
     */
    private ArrayList<SubscriptionPackage> packages;
    private Context context;
    private SilverPackageClickListener listener;

    public interface SilverPackageClickListener {

        void onPackageClick(int position, SubscriptionPackage subscriptionPackage);

    }

    public SilverPackageAdapter(ArrayList<SubscriptionPackage> packages, SilverPackageClickListener listener) {
        this.packages = packages;
        this.listener = listener;
    }

    public class SilverPackageViewHolder extends RecyclerView.ViewHolder {

        SilverSubscriptionPackageBinding binding;
        public SilverPackageViewHolder(SilverSubscriptionPackageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

    }

    @NonNull
    @Override
    public SilverPackageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // Recorded on holder creation, which RecyclerView always does before the first bind that
        // reads it.
        context = parent.getContext();
        SilverSubscriptionPackageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_ullu_silver_subscription_package, parent, false);

        return new SilverPackageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SilverPackageViewHolder holder, int position) {

        SubscriptionPackage subscriptionPackage = packages.get(position);

        holder.binding.title.setText(subscriptionPackage.getTitle());
        holder.binding.listedPrice.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getListedPrice());
        holder.binding.basePrice.setText(subscriptionPackage.getCategory().getCurrencySymbol() + subscriptionPackage.getBasePrice());
        // Sets strike-through as the only paint flag, crossing out the base price on every bind.
        holder.binding.basePrice.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        if (subscriptionPackage.isApplicableForUser()) {

            holder.binding.statusText.setText(context.getString(R.string.Subscribe));

            holder.binding.subscribeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is taken when the tap happens, not from the bind, so a moved
                    // row still reports the right package. NO_POSITION means the row is being
                    // removed, and the tap is ignored.
                    if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        SubscriptionPackage sp = packages.get(holder.getAdapterPosition());
                        listener.onPackageClick(holder.getAdapterPosition(),sp);
                    }
                }
            });

            // The whole row forwards the same position and package as the subscribe button.
            holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                        SubscriptionPackage sp = packages.get(holder.getAdapterPosition());
                        listener.onPackageClick(holder.getAdapterPosition(),sp);
                    }
                }
            });

        }
        else {
            // Packages that are not applicable show a fixed label, and the subscribe button's
            // and the row's handlers are cleared.
            holder.binding.statusText.setText("DISABLED");
            // Holders are recycled, so without this a row previously bound to an applicable
            // package would still fire its earlier handlers.
            holder.binding.subscribeButton.setOnClickListener(null);
            holder.binding.getRoot().setOnClickListener(null);
        }

    }

    @Override
    public int getItemCount() {
        return packages.size();
    }
}
