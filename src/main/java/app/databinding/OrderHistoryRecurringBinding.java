/*
 * Gives the screen listing one recurring order's payments typed access to its app bar and
 * RecyclerView. inflate and bind go through DataBindingUtil with activity_order_history_recurring.
 * They return the subclass whose protected constructor stored both views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Views of activity_order_history_recurring (R.layout.activity_order_history_recurring), the payments of one recurring order: the app bar titled with the order id and the list.
 */
public abstract class OrderHistoryRecurringBinding extends ViewDataBinding {

  public final MyAppBar appBar;

  public final RecyclerView recyclerView;

  protected OrderHistoryRecurringBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar appBar,
      RecyclerView recyclerView) {
    // The binding component and local field count go unchanged to ViewDataBinding; the two views
    // are then kept in argument order.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static OrderHistoryRecurringBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_history_recurring, root, attachToRoot);
  }

  @NonNull
  public static OrderHistoryRecurringBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns the layout unattached and without parent layout params; the caller adds the root to
    // the screen.
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_history_recurring, null, false);
  }

  public static OrderHistoryRecurringBinding bind(@NonNull View view) {
    return (OrderHistoryRecurringBinding) DataBindingUtil.bind(view);
  }
}
