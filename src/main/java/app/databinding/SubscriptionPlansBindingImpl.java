/*
 * Binds a subscription-plans layout to the GridFormBinding fields: two plain views, six
 * LinearLayouts for current-plan and plan-tab sections and buttons, and two RelativeLayouts, all
 * found by id under a RelativeLayout root. The public constructor collects the ten views with
 * mapBindings and the private one casts and forwards them. Nothing is bound, so mDirtyFlags only
 * tracks whether the rebind requested at construction has run.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class SubscriptionPlansBindingImpl extends GridFormBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        // Ten ids take slots 1 to 10 and the root takes slot 0, giving the 11 slots requested from
        // mapBindings.
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.WarningincMiniWindow12, 1);
        sViewIdMap.put(R.id.progressBar, 2);
        sViewIdMap.put(R.id.llCurrentSubscriptionContainer, 3);
        sViewIdMap.put(R.id.currentSubscriptionPackageContainer, 4);
        sViewIdMap.put(R.id.rlTabContainer, 5);
        sViewIdMap.put(R.id.llSilverPlanContainer, 6);
        sViewIdMap.put(R.id.llGoldPlanBtn, 7);
        sViewIdMap.put(R.id.llGoldPlanContainer, 8);
        sViewIdMap.put(R.id.llSilverPlanBtn, 9);
        sViewIdMap.put(R.id.rlMainContainer, 10);
    }

    private final RelativeLayout mRoot;
    private long mDirtyFlags;

    public SubscriptionPlansBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 11, null, SubscriptionPlansBindingImpl.sViewIdMap));
    }

    private SubscriptionPlansBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // Slots 1 and 2 are cast only to View, so their concrete type is not checked; the
        // LinearLayouts follow the superclass order, e.g. slot 4 before slot 3 and slot 7 before
        // slot 6.
        super($component, view, 0, (View) bindings[1],
                (LinearLayout) bindings[4], (LinearLayout) bindings[3],
                (LinearLayout) bindings[7], (LinearLayout) bindings[8],
                (LinearLayout) bindings[9], (LinearLayout) bindings[6],
                (View) bindings[2], (RelativeLayout) bindings[10],
                (RelativeLayout) bindings[5]);

        // -1L sets every dirty bit; invalidateAll then narrows it to 1L and schedules the rebind.
        mDirtyFlags = -1L;
        this.mRoot = (RelativeLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Clears the flag without touching any view, since there are no expressions to apply.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }
}
