/*
 * Holds the seven text views of an order history row, plus static factories that inflate or bind
 * adapter_order_history. DataBindingUtil picks the concrete binding for the layout. That binding
 * resolves the views and passes them to the protected constructor in order, from packageTitle to
 * paymentDate.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Views of adapter_order_history (R.layout.adapter_order_history), one order row: package, recurring label, order id, prices, gateway and payment date.
 */
public abstract class AdapterOrderHistoryBinding extends ViewDataBinding {

  public final TextView packageTitle;

  public final TextView recurringLabel;

  public final TextView orderId;

  public final TextView listedPrice;

  public final TextView amount;

  public final TextView paymentGateway;

  public final TextView paymentDate;

  /**
   * Parameters are assigned by position: a subclass that swaps two TextViews still compiles but
   * shows values in the wrong views.
   */
  protected AdapterOrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView packageTitle,
      TextView recurringLabel,
      TextView orderId,
      TextView listedPrice,
      TextView amount,
      TextView paymentGateway,
      TextView paymentDate) {
    super(_bindingComponent, _root, _localFieldCount);
    this.packageTitle = packageTitle;
    this.recurringLabel = recurringLabel;
    this.orderId = orderId;
    this.listedPrice = listedPrice;
    this.amount = amount;
    this.paymentGateway = paymentGateway;
    this.paymentDate = paymentDate;
  }

  @NonNull
  public static AdapterOrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_order_history, root, attachToRoot);
  }

  @NonNull
  public static AdapterOrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.adapter_order_history, null, false);
  }

  public static AdapterOrderHistoryBinding bind(@NonNull View view) {
    // The cast assumes view is the root of an adapter_order_history layout.
    return (AdapterOrderHistoryBinding) DataBindingUtil.bind(view);
  }
}
