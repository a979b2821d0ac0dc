/*
 * Fills AdapterSupportIssueCategoryBinding with the icon and title found in one tree walk and
 * binds no values. The private constructor keeps the LinearLayout root, stores the binding on it
 * and marks itself dirty. invalidateAll sets a one-bit flag and requests a rebind, and
 * executeBindings clears the flag without writing any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of adapter_support_issue_category.xml. It has no variables, so it holds only the views and a dirty flag.
 */
public class AdapterSupportIssueCategoryBindingImpl extends AdapterSupportIssueCategoryBinding {

    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.iconImage, 1);
        viewIdIndices.put(R.id.titleText, 2);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1L;

    public AdapterSupportIssueCategoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 2 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private AdapterSupportIssueCategoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then links this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The field starts at -1 from its initializer, and this call leaves it at 1 until the
            // first executeBindings.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so a caller setting any id gets false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
