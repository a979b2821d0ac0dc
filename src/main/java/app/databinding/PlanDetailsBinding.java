/*
 * Concrete binding for a layout with two MaterialButtons, two LinearLayouts, a Spinner and seven
 * TextViews under a RelativeLayout root, with no variables. The public constructor has
 * ViewDataBinding.mapBindings collect the root and twelve id-tagged views into an array, and the
 * private one casts each entry into the base class's fields. One long under synchronized(this)
 * records whether a rebind is pending, and executeBindings() only clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.priretec.app.R;

public class PlanDetailsBinding extends PlanDetailsBindingBase {

    /**
     * Maps each of the twelve view ids to its slot; built once in the static block.
     */
    private static final SparseIntArray sViewsWithIds;

    private final RelativeLayout rootLayout;



    /**
     * -1 at construction, 1 after invalidateAll(), 0 after executeBindings(); any nonzero value
     * means pending.
     */
    private long dirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvDescription, 2);
        viewsWithIds.put(R.id.tvDuration, 3);
        viewsWithIds.put(R.id.llPriceContainer, 4);
        viewsWithIds.put(R.id.tvPlanPrice, 5);
        viewsWithIds.put(R.id.tvListedCurrencyCode, 6);
        viewsWithIds.put(R.id.tvBasePrice, 7);
        viewsWithIds.put(R.id.tvBasePriceCurrencyCode, 8);
        viewsWithIds.put(R.id.llfeaturesContainer, 9);
        viewsWithIds.put(R.id.spinnerAges, 10);
        viewsWithIds.put(R.id.btnCancel, 11);
        viewsWithIds.put(R.id.btnBuy, 12);
    }

    public PlanDetailsBinding(DataBindingComponent bindingComponent, View root) {
        // 13 = slot 0 for the root plus ids 1 to 12 below.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13,
                null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        // Outside the lock, so requestRebind() is not called while this object's monitor is held.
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
        // Rejects every variable id by returning false; the layout has none.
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

    private PlanDetailsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the base constructor's, not the slot order: bindings[12] then [11] for the
        // buttons, and the seven TextViews as 7, 8, 2, 3, 6, 5, 1. Swapping any two same-typed
        // entries compiles and runs but puts the wrong view in a field.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[12]

                , (MaterialButton) bindings[11]

                , (LinearLayout) bindings[4]

                , (LinearLayout) bindings[9]

                , (Spinner) bindings[10]

                , (TextView) bindings[7]

                , (TextView) bindings[8]

                , (TextView) bindings[2]

                , (TextView) bindings[3]

                , (TextView) bindings[6]

                , (TextView) bindings[5]

                , (TextView) bindings[1]

        );
        rootLayout = (RelativeLayout) bindings[0];
        // Clears the root's tag before setRootTag(root) stores this binding there.
        rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding pending so the first executeBindings() runs.
        invalidateAll();
    }
}
