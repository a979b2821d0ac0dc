/*
 * Binds a row layout with an icon, a title and an arrow to the IconTitleBindingBase fields: the
 * public constructor maps the views by id, and the private one passes three of them to the base
 * and keeps the linear layout root. With no variables or observable fields, binding state is a
 * single dirty flag set by invalidateAll and cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import in.priretec.app.R;

public class IconTitleBinding extends IconTitleBindingBase {

    /**
     * Assigns ivIcon slot 1, tvTitle slot 2 and ivArrow slot 3 in the array mapBindings fills; the
     * array size 4 passed below leaves room for slot 0 as well.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.ivArrow, 3);
    }

    // views
    @NonNull
    private final LinearLayout root;
    private long mDirtyFlags = -1L;

    public IconTitleBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private IconTitleBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The views go to the base in the order slot 3, slot 1, slot 2, that is ivArrow, ivIcon,
        // tvTitle; both image views share a type, so swapping them would still compile.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
        );
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Mark everything dirty and request the first binding pass.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldIndex, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
