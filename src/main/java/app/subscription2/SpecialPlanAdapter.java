/*
 * Lists special plan packages as cards with title, description, a whole-number savings line and
 * listed and base prices, and passes a chosen plan to SpecialPlanClickListener. Applicable plans
 * get enabled buttons and click handlers; others get disabled buttons and cleared handlers. All
 * prices and codes come from the package category's currency symbol and code.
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

import app.databinding.SpecialPlanBinding;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.List;

public class SpecialPlanAdapter extends RecyclerView.Adapter<SpecialPlanAdapter.SpecialPlanViewHolder> {

    public interface SpecialPlanClickListener {
        void onPlanSelected(SubscriptionPackage plan);
    }

    private List<SubscriptionPackage> plans;
    private SpecialPlanClickListener listener;
    private Context context;

    public SpecialPlanAdapter(List<SubscriptionPackage> plans, SpecialPlanClickListener listener) {
        this.plans = plans;
        this.listener = listener;
    }

    @NonNull
    @Override
    public SpecialPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        SpecialPlanBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context = parent.getContext()),
                R.layout.adapter_subscription_user_special_plan, parent, false);
        return new SpecialPlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull SpecialPlanViewHolder holder, int position) {
        // Both branches below set every button's state and listener, because recycled holders keep
        // whatever the previous plan left.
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

            // Skips the applicability recheck and swallows listener exceptions. The select button
            // and card go through onBuyClicked and onCardClicked, which recheck and do not catch.
            holder.binding.buyButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    try {
                        SpecialPlanAdapter.this.listener.onPlanSelected(plan);
                    } catch (Exception e) {

                    }
                }
            });
            holder.binding.selectButton.setOnClickListener(v -> onBuyClicked(plan, v));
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

        // Show the saving as a whole amount
        try {
            // The saving is base minus listed, and the int cast drops any fraction toward zero:
            // 499.99 - 299.5 = 200.49 is shown as 200. If listed exceeds base, the figure is
            // negative; for example, 300 - 350 shows -50.
            double discount = plan.getBasePrice() - plan.getListedPrice();

            int roundedDiscount = (int) discount;

            holder.binding.savingsText.setText(
                    "You Save  " + plan.getCategory().getCurrencySymbol() + " " + roundedDiscount
            );
        } catch (Exception e) {
            e.printStackTrace();
        }


        try {
            holder.binding.listedPriceText.setText(plan.getCategory().getCurrencySymbol() + plan.getListedPrice());
        } catch (Exception ignored) {}

        // Shows the category symbol with the raw base price, struck through. The visibility check
        // below hides it when it is not above the listed price.
        try {
            holder.binding.basePriceText.setText(plan.getCategory().getCurrencySymbol() + plan.getBasePrice());
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception e) { }

        try {
            // Both currency labels show the same category code in parentheses.
            holder.binding.listedCurrencyText.setText("( "+plan.getCategory().getCode()+" )");
            holder.binding.baseCurrencyText.setText("( "+plan.getCategory().getCode()+" )");
        } catch (Exception e) { e.printStackTrace(); }


        try{
            holder.binding.baseCurrencyText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        }
        catch (Exception e)
        {

        }

        // Hide if base price <= listed price
        try {
            // Example: base 999 with listed 799 shows the struck base price, while base 799 with
            // listed 799 hides it. INVISIBLE, unlike GONE, still keeps its space in the layout.
            if (plan.getBasePrice() <= plan.getListedPrice()) {
                holder.binding.basePriceText.setVisibility(View.INVISIBLE);
            } else {
                holder.binding.basePriceText.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {}




    }

    /**
     * Used by the select button. The applicability check runs at click time, so a plan that
     * stopped being applicable after binding is ignored.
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

    public class SpecialPlanViewHolder extends RecyclerView.ViewHolder {
        SpecialPlanBinding binding;

        public SpecialPlanViewHolder(@NonNull SpecialPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
