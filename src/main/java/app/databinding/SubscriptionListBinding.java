/*
 * Concrete binding for a layout with a Spinner, a RecyclerView, a ProgressBar and a LinearLayout
 * under a RelativeLayout root, built on the base class FragmentOrderHistorySuccessBinding. The
 * public constructor collects the root and four id-tagged views with ViewDataBinding.mapBindings,
 * and the private one casts each into the base fields. A single synchronized long marks a rebind
 * as pending from construction and after invalidateAll() until executeBindings() clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

/**
 * Binding for a layout with no variables, so executeBindings() writes nothing to the views and onFieldChange
 * never reports a change.
 */
public class SubscriptionListBinding extends FragmentOrderHistorySuccessBinding {

    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;



    /**
     * -1 at first, 1 after invalidateAll(), 0 after executeBindings(); any nonzero value makes
     * hasPendingBindings() true.
     */
    private long dirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.spinDate, 1);
        viewsWithIds.put(R.id.rvSubscription, 2);
        viewsWithIds.put(R.id.progressBar, 3);
        viewsWithIds.put(R.id.llNoRecordFound, 4);
    }

    public SubscriptionListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root at index 0, then the four ids registered in the static block.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Runs after the lock is released, so requestRebind() is not called while holding this
        // object's monitor.
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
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
    // Nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private SubscriptionListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Argument order is the base constructor's: slot 4 first and slot 1 last, the reverse of
        // the registration order; each cast throws ClassCastException if the view at that slot is
        // not of the named type.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[4]

                , (ProgressBar) bindings[3]

                , (RecyclerView) bindings[2]
                , (Spinner) bindings[1]

        );
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so its first executeBindings() runs.
        invalidateAll();
    }
}
