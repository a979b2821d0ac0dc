/*
 * Declares the four views of the paid-orders layout as final public fields, which a concrete
 * binding assigns once through the protected constructor. The static inflate and bind methods
 * delegate to DataBindingUtil with R.layout.fragment_order_history_success and return the result
 * typed as this class.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;

/**
 * Views of fragment_order_history_success (R.layout.fragment_order_history_success), a tab of paid orders: the year picker, the list, progress and the no-data view.
 */
public abstract class FragmentOrderHistorySuccessBinding extends ViewDataBinding {

  public final LinearLayout noDataView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Spinner spinnerYear;

  /**
   * FragmentOrderHistorySuccessBindingImpl passes 0 as _localFieldCount, so ViewDataBinding tracks
   * no observable fields for this layout.
   */
  protected FragmentOrderHistorySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout noDataView,
      ProgressBar progressBar,
      RecyclerView recyclerView,
      Spinner spinnerYear) {
    super(_bindingComponent, _root, _localFieldCount);
    this.noDataView = noDataView;
    this.progressBar = progressBar;
    this.recyclerView = recyclerView;
    this.spinnerYear = spinnerYear;
  }

  @NonNull
  public static FragmentOrderHistorySuccessBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the parent only provides layout params; the caller adds the view
    // itself.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_order_history_success, root, attachToRoot);
  }

  @NonNull
  public static FragmentOrderHistorySuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root's layout params wait until the view is placed in a
    // container.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_order_history_success, null, false);
  }

  public static FragmentOrderHistorySuccessBinding bind(@NonNull View view) {
    // Reuses a view inflated from this layout. If the view holds a different layout's binding, the
    // cast throws ClassCastException.
    return (FragmentOrderHistorySuccessBinding) DataBindingUtil.bind(view);
  }
}
