/*
 * Gives typed access to the views of an inflated prompt layout. A 7-slot walk fills slots 1 to 6
 * from the id table. The private constructor passes them to the parent and keeps slot 0 as the
 * RelativeLayout root. Construction ends with the binding marked dirty and a rebind requested, and
 * that rebind only clears the flag because nothing is bound.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.priretec.app.R;

public class PromptDialogBinding extends CancelWarningSheetBinding {

    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.ivCloseBtn, 1);
        viewsWithIds.put(R.id.cvImageIcon, 2);
        viewsWithIds.put(R.id.ivDes1, 3);
        viewsWithIds.put(R.id.tvLabel, 4);
        viewsWithIds.put(R.id.btnCancel, 5);
        // Slot 6 is the highest, so the map call asks for 7 slots.
        viewsWithIds.put(R.id.btnContinue, 6);
    }

    public PromptDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The single tree walk; its array goes to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 7, null, viewsWithIds));
    }

    private PromptDialogBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Order is slots 5, 6, 2, 1, 3, 4, following the parent's parameters. A mismatched cast
        // throws at construction.
        super(bindingComponent, view, 0
                , (MaterialButton) bindings[5]
                , (MaterialButton) bindings[6]
                , (CardView) bindings[2]
                , (ImageView) bindings[1]
                , (ImageView) bindings[3]
                , (TextView) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 must be a RelativeLayout in the layout.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding pending until its first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables declared, every id returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so nothing triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is reset; views are left as inflated.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
