/*
 * Binds a list of OrderHistoryModel items to rows of the adapter_order_history layout through data
 * binding, and passes row taps to an OnOrderClickListener. The constructor stores the list and
 * listener without copying them. onCreateViewHolder inflates one binding per view holder, and
 * onBindViewHolder fills that binding's views from the item at the given position. getItemCount
 * reports the list size, so the adapter sees the caller's list as it is at each call.
 */
package app.orderhistory.ui;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.R;
import in.priretec.app.nui2.orderHistory.pojos.OrderHistoryModel;

import java.util.ArrayList;

import app.databinding.AdapterOrderHistoryBinding;

public class OrderHistoryAdapter extends RecyclerView.Adapter<OrderHistoryAdapter.OrderViewHolder> {


    private ArrayList<OrderHistoryModel> orders;
    private Context context;

    private OnOrderClickListener listener;

    public OrderHistoryAdapter(ArrayList<OrderHistoryModel> orders, OnOrderClickListener listener) {
        this.orders = orders;
        this.listener = listener;
    }

    @Override
    public OrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        AdapterOrderHistoryBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_order_history, parent, false);
        return new OrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(OrderViewHolder holder, final int position) {
        final OrderHistoryModel model = orders.get(position);

        try {

            // The recurring label shows only when the master recurring order id is non-empty. The
            // else branch hides the label again, so a recycled row does not keep the previous
            // item's label. If an exception is thrown here, the label keeps whatever visibility it
            // already had.
            if (model.getMasterRecurringOrderId() != null && !model.getMasterRecurringOrderId().equalsIgnoreCase("")) {
                holder.binding.recurringLabel.setVisibility(View.VISIBLE);
            } else {
                holder.binding.recurringLabel.setVisibility(View.GONE);
            }
        } catch (Exception ignored) {
        }

        try {
            // Underscores in the gateway name become spaces and the result is upper-cased, so
            // "net_banking" shows as "NET BANKING". A null or empty name shows "N/A".
            if(model.getPaymentGatewayName() != null && !model.getPaymentGatewayName().equalsIgnoreCase("")) {
                holder.binding.paymentGateway.setText(model.getPaymentGatewayName().replace("_"," ").toUpperCase());
            }
            else
            {
                holder.binding.paymentGateway.setText("N/A");
            }
        }catch (Exception ignored){}

        // These lines are outside any try block, so an exception from the model's getters
        // propagates out of the bind.
        holder.binding.orderId.setText("Order Id: " + model.getId());
        holder.binding.packageTitle.setText(model.getSubscriptionPackageTitle());
        // Each price is shown as the currency symbol, a space and the value's toString, so a
        // symbol "$" with 499 gives "$ 499".
        holder.binding.listedPrice.setText(model.getCurrencySymbol() + " " + model.getListedPrice().toString());
        holder.binding.amount.setText(model.getCurrencySymbol() + " " + model.getAmount().toString());
        // The amount text is drawn struck through by OR-ing STRIKE_THRU_TEXT_FLAG into the view's
        // current paint flags.
        holder.binding.amount.setPaintFlags(holder.binding.amount.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
        // The pattern asks for day, short month name and year, then "at" and 12-hour time with an
        // AM/PM marker.
        String paymentDate = AppUtils.formatUtcDate(model.getPaymentDateTime(), "dd MMM yyyy 'at' hh:mm a");
        holder.binding.paymentDate.setText("Payment On: "+paymentDate);
        // The handler keeps the position and model from this bind and passes both to the listener
        // when the row is tapped.
        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onOrderClick(position, model);
            }
        });



    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    /**
     * The holder keeps its binding so that each bind can reach the row's views directly.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        AdapterOrderHistoryBinding binding;

        public OrderViewHolder(AdapterOrderHistoryBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnOrderClickListener {
        void onOrderClick(int position, OrderHistoryModel order);
    }
}
