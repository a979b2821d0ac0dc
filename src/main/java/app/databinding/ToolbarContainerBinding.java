/*
 * Binds a layout whose root is a LinearLayout, unlike the RelativeLayout roots elsewhere, holding
 * a MyAppBar and a LinearLayout container. These are passed to AppBarContentBinding. mapBindings
 * fills three slots from VIEWS_WITH_IDS, and the private constructor casts them in slot order. The
 * dirty flag is the only state, set by invalidateAll and cleared by executeBindings, both under
 * the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;

import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

public class ToolbarContainerBinding extends AppBarContentBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final LinearLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public ToolbarContainerBinding(DataBindingComponent bindingComponent,
            View root) {
        // Three slots: the root at 0, appBar at 1 and llMainContainer at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, VIEWS_WITH_IDS));
    }

    private ToolbarContainerBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (LinearLayout) bindings[2]
        );
        // Slot 0 is cast to LinearLayout, so the layout's root must be one.
        this.mRootLayout = (LinearLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind right after setup.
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
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the count passed up is 0), so no change is ever
        // handled.
        return false;
    }

    // Maps view ids to their index in the bindings array; index 0 is the root.
    static {
        VIEWS_WITH_IDS.put(R.id.appBar, 1);
        VIEWS_WITH_IDS.put(R.id.llMainContainer, 2);
    }
}
