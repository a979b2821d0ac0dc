/*
 * Binds an item layout whose RelativeLayout root holds a container and three TextViews, and passes
 * them to LabelsBinding. mapBindings fills a five-slot array using VIEWS_WITH_IDS, and the private
 * constructor casts each slot. The layout declares no variables, so setVariable and onFieldChange
 * return false for any input, and executeBindings does nothing but clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import in.priretec.app.R;

public class CountryItemBinding extends LabelsBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final RelativeLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public CountryItemBinding(DataBindingComponent bindingComponent,
            View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , null, VIEWS_WITH_IDS));
    }

    private CountryItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments follow LabelsBinding's parameter order. tvISDCode sits in slot 4 and tvTitle
        // in slot 3, so the third argument is bindings[4] and the fourth is bindings[3].
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
                , (TextView) bindings[3]
        );
        // Slot 0 holds the root. Its tag is cleared, and setRootTag then stores this binding on
        // the root view.
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist here, so every id is refused with false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Maps view ids to their index in the bindings array; index 0 is the root.
    static {
        VIEWS_WITH_IDS.put(R.id.rlContainer, 1);
        VIEWS_WITH_IDS.put(R.id.tvFlag, 2);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);
        VIEWS_WITH_IDS.put(R.id.tvISDCode, 4);
    }
}
