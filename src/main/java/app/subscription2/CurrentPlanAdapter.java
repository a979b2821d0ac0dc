/*
 * Shows the user's active subscriptions as cards with title, description, purchase and end dates,
 * prices and a cancel button, and forwards cancel taps to CancelListener with the item and its
 * bound position. onCreateViewHolder inflates the card and stores the parent's Context, which
 * onBindViewHolder later uses for colors and drawables. Only items whose pack type equals
 * RECURRING, ignoring case, show the cancel button, can reach the listener and get a "Renew On"
 * date in the success color. Other items get an "Expires On" date in the danger color. Each
 * section has its own try, so a missing nested object stops only that section.
 */
package app.subscription2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import app.databinding.CurrentPlanBinding;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ActiveSubscriptionsItem;
import in.priretec.app.R;

import java.util.List;

public class CurrentPlanAdapter extends RecyclerView.Adapter<CurrentPlanAdapter.CurrentPlanViewHolder> {


    public interface CancelListener {

        void onCancelRequested(ActiveSubscriptionsItem item,int position);
    }



    private List<ActiveSubscriptionsItem> items;

    private CancelListener listener;

    /**
     * Set in onCreateViewHolder and read in onBindViewHolder, which relies on a holder being
     * created before it is bound.
     */
    private Context context;

    public CurrentPlanAdapter(List<ActiveSubscriptionsItem> items,CancelListener listener) {
        this.items = items;
        this.listener = listener;
    }

    @NonNull
    @Override
    public CurrentPlanViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CurrentPlanBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context = parent.getContext()),
                R.layout.adapter_subscription_current_plan, parent, false);
        return new CurrentPlanViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull CurrentPlanViewHolder holder, int position) {

        ActiveSubscriptionsItem item = items.get(position);

        holder.binding.descriptionText.setText(item.getSubscription().getSubscriptionPackage().getDescription());
        holder.binding.titleText.setText(item.getSubscription().getSubscriptionPackage().getTitle());

        // Default = hide cancel button
        holder.binding.cancelButton.setVisibility(View.GONE);

        // Only show cancel for RECURRING
        try {
            // The null check keeps equalsIgnoreCase from throwing on a missing pack type; in that
            // case the button simply stays hidden.
            if (item.getPackType() != null &&
                    item.getPackType().equalsIgnoreCase("RECURRING")) {

                holder.binding.cancelButton.setClickable(true);
                holder.binding.cancelButton.setEnabled(true);
                holder.binding.cancelButton.setVisibility(View.VISIBLE);

                holder.binding.cancelButton.setText("Cancel");
                // The outline and text both take dangerColor. They are set only in the recurring
                // case, since other cards keep the button hidden.
                holder.binding.cancelButton.setStrokeColor(
                        new ColorStateList(new int[][]{{context.getResources().getColor(R.color.dangerColor)}}, new int[]{context.getResources().getColor(R.color.dangerColor)})
                        );
                holder.binding.cancelButton.setTextColor(
                        context.getResources().getColor(R.color.dangerColor)
                );
            }
        } catch (Exception ignored) {}



        // set purchase date
        try {
            // The raw start value is kept as a fallback and shown unformatted when formatUtcDate
            // throws.
            String rawPurchaseDate = item.getSubscription().getSubscriptionStartDateTime();

            try {
                // The pattern gives a two-digit day, short month name and four-digit year, then
                // "at" and a 12-hour time with AM or PM.
                rawPurchaseDate =
                        AppUtils.formatUtcDate(
                                item.getSubscription()
                                        .getSubscriptionStartDateTime(),
                                "dd MMM yyyy 'at' hh:mm a"
                        );
            } catch (Exception ignored) {}

            holder.binding.purchaseDateText.setText(
                    "Purchased On: " + rawPurchaseDate
            );

        } catch (Exception ignored) {}


        // set expiry/renewal date
        try {
            String rawEndDate = item.getSubscription().getSubscriptionEndDateTime();

            try {
                rawEndDate =
                        AppUtils.formatUtcDate(
                                item.getSubscription()
                                        .getSubscriptionEndDateTime(),
                                "dd MMM yyyy 'at' hh:mm a"
                        );
            } catch (Exception ignored) {}

            holder.binding.expiryDateText.setText(
                    "Expires On: " + rawEndDate
            );

            // Danger styling is applied first as the default for every item, and the recurring
            // branch below overwrites the text, color and icon. This order must stay, or
            // non-recurring and recycled cards would keep the wrong styling.
            try {
                holder.binding.expiryDateText.setTextColor(
                        ContextCompat.getColor(
                                context,
                                R.color.dangerColor
                        )
                );
                holder.binding.expiryIcon.setImageDrawable(
                        ContextCompat.getDrawable(
                                context,
                                R.drawable.calendar_fail
                        )
                );
                holder.binding.expiryIcon.setImageTintList(
                        android.content.res.ColorStateList.valueOf(
                                ContextCompat.getColor(
                                        context,
                                        R.color.dangerColor
                                )
                        )
                );
            }
            catch (Exception e)
            {

            }

            // If RECURRING -> show renewal date
            if (item.getPackType() != null &&
                    item.getPackType().equalsIgnoreCase("RECURRING")) {

                // For recurring packs, the same formatted end date is relabelled as the renewal
                // date.
                holder.binding.expiryDateText.setText(
                        "Renew On: " + rawEndDate
                );

                // color renew date with the success color
                holder.binding.expiryDateText.setTextColor(
                        ContextCompat.getColor(
                                context,
                                R.color.successColor
                        )
                );

                holder.binding.expiryIcon.setImageDrawable(
                        ContextCompat.getDrawable(context, R.drawable.payment_renewal)
                );
                holder.binding.expiryIcon.setImageTintList(android.content.res.ColorStateList.valueOf(
                        ContextCompat.getColor(
                                context,
                                R.color.successColor
                        )
                ));
            }

        } catch (Exception ignored) {}

        // Currency labels and prices here always use the package category's code and symbol; there
        // is no local-price choice.
        try {
            holder.binding.listedCurrencyText.setText("( "+item.getSubscription().getSubscriptionPackage().getCategory().getCode()+" )");
            holder.binding.baseCurrencyText.setText("( "+item.getSubscription().getSubscriptionPackage().getCategory().getCode()+" )");
            // The base currency label is struck through here, and the base price is struck through
            // further down.
            holder.binding.baseCurrencyText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception e) { e.printStackTrace(); }

        try {
            holder.binding.listedPriceText.setText(
                    item.getSubscription()
                            .getSubscriptionPackage()
                            .getCategory()
                            .getCurrencySymbol()
                            + item.getSubscription()
                            .getSubscriptionPackage()
                            .getListedPrice()
            );

        } catch (Exception ignored) {}

        try {
            holder.binding.basePriceText.setText(
                    item.getSubscription()
                            .getSubscriptionPackage()
                            .getCategory()
                            .getCurrencySymbol()
                            + item.getSubscription()
                            .getSubscriptionPackage()
                            .getBasePrice()
            );
            holder.binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        } catch (Exception ignored) {}

        // Set on every bind, but the tap reaches the listener only through onCancelClicked's
        // recurring check. It passes the position the holder was bound at, not the current adapter
        // position.
        holder.binding.cancelButton.setOnClickListener(v -> onCancelClicked(item,position,v));


    }

    private void onCancelClicked(ActiveSubscriptionsItem item,int position,View view) {

        if (item.getPackType() != null &&
                item.getPackType().equalsIgnoreCase("RECURRING")) {

            listener.onCancelRequested(item, position);
        }
    }


    @Override
    public int getItemCount() {
        return items.size();
    }

    public class CurrentPlanViewHolder extends RecyclerView.ViewHolder {


        CurrentPlanBinding binding;

        public CurrentPlanViewHolder(@NonNull CurrentPlanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
