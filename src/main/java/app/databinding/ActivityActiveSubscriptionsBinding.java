/*
 * Finds the app bar and recycler view of activity_active_subscriptions once, by id, and hands them
 * to the base class. Construction maps the views, clears the root's layout tag, stores the binding
 * on the root and marks it dirty. The scheduled rebind then only clears the flag, since this
 * binding has no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding of activity_active_subscriptions: the root at slot 0 and the 2 views with ids at 1 to 2.
 */
public class ActivityActiveSubscriptionsBinding extends ActiveSubscriptionsBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings fills; these slot numbers must
     * match the bindings indexes cast in the private constructor.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
    }

    private final android.widget.LinearLayout rootLayout;
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityActiveSubscriptionsBinding(DataBindingComponent bindingComponent, View root) {
        // 3 is the array size: slot 0 for the root plus slots 1 and 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ActivityActiveSubscriptionsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (in.priretec.app.plugins.MyAppBar) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
