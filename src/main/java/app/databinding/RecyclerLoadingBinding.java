/*
 * Holds a LinearLayout, a ProgressBar and a RecyclerView as final public fields for callers to
 * read. A subclass supplies all three to the protected constructor in that order, after the
 * binding arguments go to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerLoadingBinding extends ViewDataBinding {

  public final LinearLayout rootContainer;

  public final ProgressBar loadingBar;

  public final RecyclerView listView;

  protected RecyclerLoadingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootContainer, ProgressBar loadingBar, RecyclerView listView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootContainer = rootContainer;
    this.loadingBar = loadingBar;
    this.listView = listView;
  }
}
