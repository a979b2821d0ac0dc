/*
 * Holds the views of a screen built around a fragment container as final public fields: a
 * MyAppBar, the FragmentContainerView, a content LinearLayout and a TextView. The protected
 * constructor sets each field once, from views a subclass supplies.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import in.priretec.app.plugins.MyAppBar;

public abstract class FragmentHostBinding extends ViewDataBinding {

  public final MyAppBar appBar;

  public final FragmentContainerView fragmentContainer;

  public final LinearLayout contentContainer;

  public final TextView emptyText;

  protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar appBar, FragmentContainerView fragmentContainer, LinearLayout contentContainer,
      TextView emptyText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.fragmentContainer = fragmentContainer;
    this.contentContainer = contentContainer;
    this.emptyText = emptyText;
  }
}
