/*
 * Binds OrderHistoryRecurringModel items to rows of the adapter_order_history_recurring layout and
 * reaches their views through an InfoCardBinding. The list and listener come from the constructor.
 * onCreateViewHolder inflates one binding per holder, onBindViewHolder fills the row's numbered
 * text slots from the item at a position, and getItemCount reports the list size. Each bind writes
 * its texts in two guarded blocks, so an exception in one block does not stop the other.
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
import in.priretec.app.nui2.orderHistory.pojos.recurring.OrderHistoryRecurringModel;

import java.util.ArrayList;

import app.databinding.InfoCardBinding;

public class RecurringOrderAdapter extends RecyclerView.Adapter<RecurringOrderAdapter.RecurringOrderViewHolder> {


    private ArrayList<OrderHistoryRecurringModel> recurringOrders;
    private Context context;

    private OnRecurringOrderListener listener;

    public RecurringOrderAdapter(ArrayList<OrderHistoryRecurringModel> recurringOrders, OnRecurringOrderListener listener) {
        this.recurringOrders = recurringOrders;
        this.listener = listener;
    }

    @Override
    public RecurringOrderViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        InfoCardBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.adapter_order_history_recurring, parent, false);
        return new RecurringOrderViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(RecurringOrderViewHolder holder, final int position) {
        final OrderHistoryRecurringModel model = recurringOrders.get(position);

        // These three slots are cleared first, so if reading the pack details throws, a recycled
        // row shows blanks instead of the previous item's values.
        holder.binding.textSixth.setText("");
        holder.binding.textFourth.setText("");
        holder.binding.textFifth.setText("");
        try {
            // Pack details fill the slots as follows: the title goes to textSixth, the listed
            // price to textFourth and the base price to textFifth. Each price is the category's
            // currency symbol, a space and the value, and concatenation turns a null price into
            // "null". A null pack-details object throws on this line and leaves all three slots
            // empty.
            holder.binding.textSixth.setText(model.getSubscriptionPackDetails().getTitle());
            holder.binding.textFourth.setText(model.getSubscriptionPackDetails().getCategory().getCurrencySymbol() + " " + model.getSubscriptionPackDetails().getListedPrice());
            holder.binding.textFifth.setText(model.getSubscriptionPackDetails().getCategory().getCurrencySymbol() + " " + model.getSubscriptionPackDetails().getBasePrice());
            // The base price is drawn struck through by OR-ing the strike-through flag into the
            // view's existing paint flags.
            holder.binding.textFifth.setPaintFlags(holder.binding.textFifth.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        } catch (Exception ignored) {
        }

        try {
            // The id and status follow fixed labels, and the creation time is shown under the
            // "Payment On:" label. It uses the same day, month, year and 12-hour-time pattern as
            // the order history rows.
            holder.binding.textThird.setText("Order Id: " + model.getId());
            holder.binding.textSecond.setText("Status: " + model.getOrderStatus());

            String paymentDate = AppUtils.formatUtcDate(model.getCreatedAt(),"dd MMM yyyy 'at' hh:mm a");
            holder.binding.textFirst.setText("Payment On: "+paymentDate);

        } catch (Exception ignored) {

        }

        holder.binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });




    }

    @Override
    public int getItemCount() {
        return recurringOrders.size();
    }

    public class RecurringOrderViewHolder extends RecyclerView.ViewHolder {
        InfoCardBinding binding;

        public RecurringOrderViewHolder(InfoCardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface OnRecurringOrderListener {

    }


}
