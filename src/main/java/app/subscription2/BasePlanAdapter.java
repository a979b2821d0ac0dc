/*
 * Binds each plan package in a list to a card showing title, description, prices and currency
 * codes, and reports a chosen plan through BasePlanClickListener. RecyclerView inflates a card in
 * onCreateViewHolder and fills it for each position in onBindViewHolder. A plan whose
 * isApplicableForUser is false gets disabled buttons and no click handlers, so it cannot reach the
 * listener. Price text comes from one of two sources, chosen per plan by isShowLocalPrice: the
 * package's own local formatted strings, or the category symbol joined to the raw price.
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

import app.databinding.BasePlanBinding;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.List;

public class BasePlanAdapter extends RecyclerView.Adapter<BasePlanAdapter.BasePlanViewHolder> {

    public interface BasePlanClickListener {
        void onPlanSelected(SubscriptionPackage plan);
    }

    /**
     * Read by index on each bind and sized by getItemCount, so any change to it needs a matching
     * notify call on the adapter.
     */
    private List<SubscriptionPackage> plans;
    private BasePlanClickListener listener;
    private Context context;

    public BasePlanAdapter(List<SubscriptionPackage> plans, BasePlanClickListener listener) {
        this.plans = plans;
        this.listener = listener;
    }

    @NonNull
    @Override
    public BasePlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BasePlanBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context = parent.getContext()),
                R.layout.adapter_subscription_base_plan, parent, false);
        return new BasePlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull BasePlanViewHolder holder, int position) {
        // Holders are recycled, so both branches below set every button's state and listener
        // explicitly. Without that, a card reused from an applicable plan would keep its enabled
        // buttons and handlers.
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
            // Calls the listener directly, without rechecking applicability, and swallows anything
            // it throws, including a NullPointerException when no listener was passed. The select
            // button and the card go through onBuyClicked and onCardClicked instead.
            holder.binding.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        BasePlanAdapter.this.listener.onPlanSelected(plan);
                    } catch (Exception e) {

                    }
                }
            });

            holder.binding.selectButton.setOnClickListener(v -> onBuyClicked(plan, v));
            // Each handler captures the plan object bound here, so a click reports that plan even
            // if the list has changed since without a rebind.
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
            // With local pricing, the package's formatted string is shown as it is. Otherwise the
            // text is the category currency symbol followed by the raw listed price.
            if(plan.isShowLocalPrice())
            {
                holder.binding.listedPriceText.setText(plan.getLocalFormattedListedPrice());
            }
            else
            {
                holder.binding.listedPriceText.setText(plan.getCategory().getCurrencySymbol() + plan.getListedPrice());
            }

        } catch (Exception ignored) {}

        // Each price field sits in its own try, so a failure in one, such as a null category, does
        // not stop the fields after it from being set.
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
            // Strikes through the base price so it reads as crossed out beside the listed price.
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception ignored) {}

        try {

            // Both currency labels show the same code in parentheses: the local code when
            // isShowLocalPrice is true, the category code otherwise.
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
            // Example: base 499 with listed 399 keeps the struck base price visible, while base
            // 399 with listed 399 hides it. INVISIBLE, unlike GONE, keeps the view's space in the
            // layout.
            if (plan.getBasePrice() <= plan.getListedPrice()) {
                holder.binding.basePriceText.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.basePriceText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}
    }

    /**
     * Reached from the select button. It rechecks applicability at click time and, unlike the buy
     * button handler, lets listener exceptions propagate.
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

    public class BasePlanViewHolder extends RecyclerView.ViewHolder {
        BasePlanBinding binding;

        public BasePlanViewHolder(@NonNull BasePlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;

            // Overrides the inflated size of the content layout on every new holder, setting full
            // parent width and wrapped height. LinearLayout params assume that layout's parent is
            // a LinearLayout.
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
