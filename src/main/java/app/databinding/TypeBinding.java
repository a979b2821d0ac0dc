/*
 * Binds a layout whose root is a RelativeLayout and whose only mapped view is one TextView, with
 * no data variables; a two-slot array from mapBindings goes straight to the parent constructor,
 * and a lock-guarded flag records whether executeBindings() is still due.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class TypeBinding extends SimpleTextBinding{
  /**
   * Maps the single id to slot 1; slot 0 is the root.
   */
  private static final SparseIntArray typeViewIds = new SparseIntArray();
  static {

    typeViewIds.put(R.id.tvType, 1);
  }

  /**
   * Nonzero from the start, so hasPendingBindings() is true until executeBindings() runs.
   */
  private long typePendingFlags = -1L;
  public TypeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, typeViewIds));
  }
  private TypeBinding(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // The root in slot 0 is passed to the parent rather than kept in a field of this class. Its
    // tag is then cleared through the inherited rootLayout field.
    super(bindingComponent, root, 0
        , (android.widget.RelativeLayout) bindings[0]
        , (android.widget.TextView) bindings[1]
    );
    // initialize components
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      if (typePendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      typePendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  protected void executeBindings() {
      // nothing is bound, only the dirty flags are cleared
      synchronized (this) {
      // hasPendingBindings() returns false from here until invalidateAll runs again.
      typePendingFlags = 0;
    }
  }
}
