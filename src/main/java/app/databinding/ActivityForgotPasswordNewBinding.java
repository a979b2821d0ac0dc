/*
 * Finds a back icon, a text input layout, an edit text and a next button in the forgot password
 * layout by id, and gives them to ForgotPasswordBinding. Construction maps the views, clears the
 * root tag, stores the binding on the root and schedules a rebind. The rebind only resets
 * dirtyFlags, as the layout has no bound expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.activity_forgot_password_new: the root at index 0 and 4 views with ids at 1 to 4. It has no
 * variables and observes no fields.
 */
public class ActivityForgotPasswordNewBinding extends ForgotPasswordBinding {

    /**
     * tilForgotPasswordUser at 2 and etForgotPasswordUser at 3 are separate slots, cast to
     * TextInputLayout and TextInputEditText respectively.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.ivForgotPasswordBack, 1);
        viewIdIndices.put(R.id.tilForgotPasswordUser, 2);
        viewIdIndices.put(R.id.etForgotPasswordUser, 3);
        viewIdIndices.put(R.id.btnForgotPasswordNext, 4);
    }

    private final android.widget.LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public ActivityForgotPasswordNewBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private ActivityForgotPasswordNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]
                , (com.google.android.material.textfield.TextInputLayout) bindings[2]
                , (com.google.android.material.textfield.TextInputEditText) bindings[3]
                , (com.google.android.material.button.MaterialButton) bindings[4]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // requestRebind schedules executeBindings rather than running it at once, so
        // hasPendingBindings stays true until then.
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so there is never a change to report.
        return false;
    }
}
