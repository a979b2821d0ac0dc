/*
 * Binds activity_order_history into OrderHistoryBinding's app bar, tab strip and pager. The
 * constructor maps the root and three views into a four-slot array, passes slots 1 to 3 to the
 * parent in order, stores itself on the root and marks itself dirty. The scheduled executeBindings
 * only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;
import com.google.android.material.tabs.TabLayout;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Binding of activity_order_history.xml. It has no variables, so it holds only the views and a dirty flag.
 */
public class ActivityOrderHistoryBinding extends OrderHistoryBinding {

    /**
     * tabLayout sits in slot 2 and pager in slot 3, which matches TabLayout then ViewPager in the
     * parent's argument list. Swapping the two numbers would make the casts fail.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.appBar, 1);
        viewIdIndices.put(R.id.tabLayout, 2);
        viewIdIndices.put(R.id.pager, 3);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1L;

    public ActivityOrderHistoryBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 3 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices));
    }

    private ActivityOrderHistoryBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (TabLayout) bindings[2]
                , (ViewPager) bindings[3]);
        // The layout root must be a LinearLayout, or this cast fails.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Narrows the flag to 1 under the lock and schedules executeBindings.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * True from construction until executeBindings clears the flag.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    /**
     * Returns false for every id because the layout declares no variables.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * The local field count is 0, so no observed field ever reports a change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
