/*
 * Declares the four views of the failed-orders layout as final public fields, which concrete
 * bindings fill through the protected constructor. It also offers static factories. Both inflate
 * methods and bind go through DataBindingUtil, which creates the binding for
 * R.layout.fragment_order_history_fail and returns it typed as this class.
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
 * Views of fragment_order_history_failed (R.layout.fragment_order_history_fail), a tab of failed (pending) orders: the year picker, the list, progress and the no-data view.
 */
public abstract class FragmentOrderHistoryFailedBinding extends ViewDataBinding {

  public final LinearLayout noDataView;

  public final ProgressBar progressBar;

  public final RecyclerView recyclerView;

  public final Spinner spinnerYear;

  /**
   * _localFieldCount sizes the table of observed fields in ViewDataBinding.
   * FragmentOrderHistoryFailBinding2 passes 0, so nothing is observed.
   */
  protected FragmentOrderHistoryFailedBinding(Object _bindingComponent, View _root, int _localFieldCount,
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
  public static FragmentOrderHistoryFailedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // When attachToRoot is false, root only supplies layout params and the returned view stays
    // detached.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_order_history_fail, root, attachToRoot);
  }

  @NonNull
  public static FragmentOrderHistoryFailedBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout params are not resolved against a container
    // until the view is added to one.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_order_history_fail, null, false);
  }

  public static FragmentOrderHistoryFailedBinding bind(@NonNull View view) {
    // Binds a view of this layout that is already inflated. The cast throws ClassCastException if
    // the view carries another layout's binding.
    return (FragmentOrderHistoryFailedBinding) DataBindingUtil.bind(view);
  }
}
