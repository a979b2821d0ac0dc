/*
 * Holds the app bar and RecyclerView of fragment_support_issue_category and offers static
 * factories that inflate or bind that layout through DataBindingUtil. DataBindingUtil returns the
 * generated subclass registered for that layout. The constructor stores the two views after
 * passing the field count to ViewDataBinding.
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
 * Views of fragment_support_issue_category (R.layout.fragment_support_issue_category): an app bar
 * over a list. ConstraintAppBarListBinding binds them.
 */
public abstract class AppBarListBindingBase extends ViewDataBinding {

  @NonNull
  public final MyAppBar appBar;

  @NonNull
  public final RecyclerView recyclerView;

  protected AppBarListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar appBar,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.recyclerView = recyclerView;
  }

  @NonNull
  public static AppBarListBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    // DataBindingUtil inflates the layout under root, attaching it only when attachToRoot is true,
    // and returns the binding for its top view.
    return DataBindingUtil.inflate(inflater, R.layout.fragment_support_issue_category, root, attachToRoot);
  }

  @NonNull
  public static AppBarListBindingBase inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.fragment_support_issue_category, null, false);
  }

  public static AppBarListBindingBase bind(@NonNull View view) {
    // The cast needs the view to come from fragment_support_issue_category, whose layout
    // DataBindingUtil.bind reads from the view's tag.
    return (AppBarListBindingBase) DataBindingUtil.bind(view);
  }
}
