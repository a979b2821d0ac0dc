/*
 * Holds one NameTextView as a final public field. The protected constructor sets it once, from the
 * view a subclass passes in.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.plugins.NameTextView;

public abstract class NameLabelBinding extends ViewDataBinding {

  public final NameTextView nameText;

  protected NameLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      NameTextView nameText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
  }
}
