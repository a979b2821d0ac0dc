/*
 * Wraps the upcoming-items layout as an UpcomingFragmentBinding. mapBindings fills a 4-slot array
 * with the root and three id'd views, and the private constructor passes the RecyclerView, empty
 * view and ad container (slots 1 to 3) in that order while keeping the RelativeLayout root. The
 * dirty flag is set when the constructor calls invalidateAll and is cleared by executeBindings,
 * which binds nothing.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

/**
 * Binding of layout/fragment_upcoming: the root at index 0 and 3 views with ids at 1 to 3. It binds no variables.
 */
public class FragmentUpcomingBinding extends UpcomingFragmentBinding {

    /**
     * Slot numbers here are the indices cast in the private constructor. Adding a view also means
     * growing the array size of 4.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.emptyView, 2);
        sViewsWithIds.put(R.id.adContainer, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 until the constructor's invalidateAll sets the single bit 1.
     */
    private long mDirtyFlags = -1;

    public FragmentUpcomingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentUpcomingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RecyclerView) bindings[1]
                , (LinearLayout) bindings[2]
                , (FrameLayout) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Removes the layout tag that mapBindings read, so setRootTag can attach this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Called after every field is assigned, so the requested rebind sees a complete binding.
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
            // True from invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout declares no variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field change is ever handled.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views; this only resets the pending flag.
            mDirtyFlags = 0;
        }
    }
}
