package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Implementation of SubscriptionSilverCurrentBinding for subscription_ullu_current_layout_silver. The
 * layout has no variables: the five mapped views are handed to the superclass and nothing is
 * bound into them.
 */
public class SubscriptionPartnerCurrentLayoutSilverBinding extends SubscriptionSilverCurrentBinding {

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;

    /**
     * Any nonzero value, including the initial -1, makes hasPendingBindings() return true.
     */
    private long dirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.tvTitle, 1);
        viewsWithIds.put(R.id.tvDescription, 2);
        viewsWithIds.put(R.id.tvExpiryDate, 3);
        viewsWithIds.put(R.id.tvListedPrice, 4);
        viewsWithIds.put(R.id.tvBasePrice, 5);
    }

    public SubscriptionPartnerCurrentLayoutSilverBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots: the root at 0 and five ids at 1-5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6,
                null, sViewsWithIds));
    }

    private SubscriptionPartnerCurrentLayoutSilverBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments run in superclass parameter order: tvBasePrice, tvDescription, tvExpiryDate,
        // tvListedPrice, tvTitle.
        super(bindingComponent, root, 0
                , (TextView) bindings[5]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[1]
        );
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        // Runs last, once every view field is assigned.
        invalidateAll();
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
            return dirtyFlags != 0;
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
}
