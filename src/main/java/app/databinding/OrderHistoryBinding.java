/*
 * Gives the order history screen typed access to its app bar, tab strip and pager. A caller
 * inflates activity_order_history, or binds its existing root, through DataBindingUtil. It
 * receives the subclass that stored the three views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Views of activity_order_history (R.layout.activity_order_history), the order history screen: the app bar, the SUCCESS and FAIL tabs and their pager.
 */
public abstract class OrderHistoryBinding extends ViewDataBinding {

  public final MyAppBar appBar;

  public final TabLayout tabLayout;

  public final ViewPager pager;

  /**
   * The binding component is taken as Object, matching the ViewDataBinding constructor it is
   * handed to; the views are stored in argument order.
   */
  protected OrderHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar appBar,
      TabLayout tabLayout,
      ViewPager pager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.tabLayout = tabLayout;
    this.pager = pager;
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_history, root, attachToRoot);
  }

  @NonNull
  public static OrderHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.activity_order_history, null, false);
  }

  public static OrderHistoryBinding bind(@NonNull View view) {
    return (OrderHistoryBinding) DataBindingUtil.bind(view);
  }
}
