/*
 * Concrete binding for a small item layout: a CardView and two TextViews under a LinearLayout
 * root, with no variables. The public constructor gathers the views through
 * ViewDataBinding.mapBindings, the private one casts them into the base fields, and a synchronized
 * long tracks whether executeBindings() still has to run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class ResolutionItemBinding extends ResolutionItemBindingBase {

    /**
     * Three ids to slots 1 to 3, filled once in the static block.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;



    /**
     * -1 on creation, 1 after invalidateAll(), 0 after executeBindings(); hasPendingBindings()
     * treats any nonzero value as pending.
     */
    private long dirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.cvResolution, 1);
        viewsWithIds.put(R.id.tvReolution, 2);
        viewsWithIds.put(R.id.tvQuality, 3);
    }

    public ResolutionItemBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root at 0 plus the three ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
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

    private ResolutionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Base constructor order, not slot order: bindings[3] goes before bindings[2], and since
        // both are TextViews, swapping them would bind the wrong text view without any error.
        super(bindingComponent, root, 0
                , (androidx.cardview.widget.CardView) bindings[1]

                , (TextView) bindings[3]

                , (TextView) bindings[2]

        );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag(root) can store this binding on it.
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
