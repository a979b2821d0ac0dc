/*
 * Fills combo plan cards from a list of packages with title, description, prices and currency
 * codes, and hands a chosen plan to ComboPlanClickListener. RecyclerView inflates a card in
 * onCreateViewHolder and fills it per position in onBindViewHolder. Plans not applicable to the
 * user get disabled buttons and no click handlers, so they never reach the listener.
 * isShowLocalPrice decides per plan whether prices come from the package's local formatted strings
 * or from the category symbol and raw number.
 */
package app.subscription2;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.ComboPlanBinding;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.List;

public class ComboPlanAdapter extends RecyclerView.Adapter<ComboPlanAdapter.ComboPlanViewHolder> {

    public interface ComboPlanClickListener {
        void onPlanSelected(SubscriptionPackage plan);
    }

    /**
     * Read by position on each bind and sized by getItemCount, so any change to it needs a
     * matching notify call on the adapter.
     */
    private List<SubscriptionPackage> plans;
    private ComboPlanClickListener listener;
    private Context context;

    public ComboPlanAdapter(List<SubscriptionPackage> plans, ComboPlanClickListener listener) {
        this.plans = plans;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ComboPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ComboPlanBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context = parent.getContext()),
                R.layout.adapter_subscription_combo_plan, parent, false);
        return new ComboPlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ComboPlanViewHolder holder, int position) {
        // Because RecyclerView reuses holders, every button's enabled state and handler are set in
        // both branches. Skipping the reset would leave a previous plan's handlers on a disabled
        // card.
        SubscriptionPackage plan = plans.get(position);

        // Set description and title
        holder.binding.descriptionText.setText(plan.getDescription());
        holder.binding.titleText.setText(plan.getTitle());

        // Handle applicability
        if (plan.isApplicableForUser()) {
            holder.binding.buyButton.setEnabled(true);
            holder.binding.buyButton.setClickable(true);
            holder.binding.buyButton.setText("Buy");
            holder.binding.selectButton.setEnabled(true);
            holder.binding.selectButton.setClickable(true);

            // This path calls the listener without a fresh applicability check and discards any
            // exception it throws, including one from a null listener. The select button and the
            // card instead go through onBuyClicked and onCardClicked.
            holder.binding.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        ComboPlanAdapter.this.listener.onPlanSelected(plan);
                    } catch (Exception e) {

                    }
                }
            });

            holder.binding.selectButton.setOnClickListener(v -> onBuyClicked(plan, v));
            // The handlers hold the plan bound here, not its position, so a click reports this
            // plan even if the list changed without a rebind.
            holder.binding.getRoot().setOnClickListener(v -> onCardClicked(plan, v));
        } else {
            holder.binding.buyButton.setEnabled(false);
            holder.binding.buyButton.setClickable(false);
            holder.binding.buyButton.setText("Disabled");
            holder.binding.selectButton.setEnabled(false);
            holder.binding.selectButton.setClickable(false);
            holder.binding.getRoot().setOnClickListener(null);
            holder.binding.buyButton.setOnClickListener(null);
            holder.binding.selectButton.setOnClickListener(null);
        }

        // Prices
        try {
            // With local pricing on, the package's formatted string is shown as given. Otherwise
            // the category currency symbol is prefixed to the raw listed price.
            if(plan.isShowLocalPrice())
            {
                holder.binding.listedPriceText.setText(plan.getLocalFormattedListedPrice());
            }
            else
            {
                holder.binding.listedPriceText.setText(plan.getCategory().getCurrencySymbol() + plan.getListedPrice());
            }

        } catch (Exception ignored) {}

        // Kept in a separate try from the listed price, so one failing lookup, such as a null
        // category, does not stop the other field.
        try {
            if(plan.isShowLocalPrice())
            {
                holder.binding.basePriceText.setText(plan.getLocalFormattedBasePrice());
            }
            else
            {
                holder.binding.basePriceText.setText(plan.getCategory().getCurrencySymbol() + plan.getBasePrice());
            }
        } catch (Exception e) { e.printStackTrace(); }
        try {
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception ignored) {}

        try {

            // The same code in parentheses goes on both labels: the local currency code when local
            // pricing is on, the category code otherwise.
            if(plan.isShowLocalPrice())
            {
                holder.binding.listedCurrencyText.setText("( " + plan.getLocalCurrencyCode() + " )");
                holder.binding.baseCurrencyText.setText("( " + plan.getLocalCurrencyCode() + " )");
            }
            else
            {
                holder.binding.listedCurrencyText.setText("( " + plan.getCategory().getCode() + " )");
                holder.binding.baseCurrencyText.setText("( " + plan.getCategory().getCode() + " )");
            }

        } catch (Exception e) { e.printStackTrace(); }
        try{
            holder.binding.baseCurrencyText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e)
        {

        }

        // Hide if base price <= listed price
        try {
            // Example: base 1200 with listed 900 leaves the struck base price shown, while base
            // 900 with listed 1000 hides it. INVISIBLE keeps the view's space in the layout,
            // unlike GONE.
            if (plan.getBasePrice() <= plan.getListedPrice()) {
                holder.binding.basePriceText.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.basePriceText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }

    /**
     * Reached from the select button. It checks applicability again at click time and does not
     * catch listener exceptions.
     */
    private void onBuyClicked(SubscriptionPackage plan, View v) {
        if (plan.isApplicableForUser()) {
            listener.onPlanSelected(plan);
        }
    }

    private void onCardClicked(SubscriptionPackage plan, View v) {
        if (plan.isApplicableForUser()) {
            listener.onPlanSelected(plan);
        }
    }

    @Override
    public int getItemCount() {
        return plans.size();
    }

    public class ComboPlanViewHolder extends RecyclerView.ViewHolder {
        ComboPlanBinding binding;

        public ComboPlanViewHolder(@NonNull ComboPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Each new holder's content layout is set to full parent width and wrapped height,
            // overriding the inflated values. LinearLayout params assume its parent is a
            // LinearLayout.
            LinearLayout.LayoutParams params =
                    new LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                    );

            this.binding.contentLayout
                    .setLayoutParams(params);
        }
    }
}
