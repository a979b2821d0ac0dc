/*
 * Binds a layout whose RelativeLayout root holds an AppBarLayout, a Toolbar, an ImageView and a
 * TextView, and passes those four views to ToolbarBinding. The public constructor has mapBindings
 * walk the view tree and put each view in the array slot that VIEWS_WITH_IDS gives its id; the
 * private constructor then casts each slot to its view type. The layout has no variables or
 * observed fields, so the dirty flag is the only state. invalidateAll sets it, executeBindings
 * clears it, and hasPendingBindings reads it, each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingComponent;

import com.google.android.material.appbar.AppBarLayout;

import in.priretec.app.R;

public class AppBarBinding2 extends ToolbarBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final RelativeLayout mRootLayout;

    /**
     * Starts at -1, all bits set, so the binding reads as pending. invalidateAll in the constructor
     * then sets it to 1.
     */
    private long mDirtyFlags = -1L;

    public AppBarBinding2(DataBindingComponent bindingComponent,
            View root) {
        // Five slots: the root at index 0, plus the four ids registered in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5
                , null, VIEWS_WITH_IDS));
    }

    private AppBarBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments follow ToolbarBinding's parameter order, not slot order. For example,
        // ivBackBtn maps to slot 3, so bindings[3] goes in second as the ImageView. The count of 0
        // means no observable fields are tracked.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (ImageView) bindings[3]
                , (Toolbar) bindings[2]
                , (TextView) bindings[4]
        );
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
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Maps view ids to their index in the bindings array; index 0 is the root.
    static {
        VIEWS_WITH_IDS.put(R.id.apl, 1);
        VIEWS_WITH_IDS.put(R.id.toolbar, 2);
        VIEWS_WITH_IDS.put(R.id.ivBackBtn, 3);
        VIEWS_WITH_IDS.put(R.id.tvToolBarTitle, 4);
    }
}
