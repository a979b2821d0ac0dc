/*
 * Binds a subscription plan item layout with a title, a description, listed and base prices with
 * their currency codes, and a subscribe button container. The constructor maps the root plus nine
 * views with ids into ten slots, passes those nine to the parent in its order and keeps slot 0 as
 * a private RelativeLayout. It then clears that layout's tag, attaches this binding to root and
 * calls invalidateAll. Rebinding applies no values; it only clears the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class SubscriptionItemBindingImpl extends SubscriptionItemBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rlDetailsContainer, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDescription, 3);
        sViewsWithIds.put(R.id.llPriceContainer, 4);
        sViewsWithIds.put(R.id.tvListedPrice, 5);
        sViewsWithIds.put(R.id.tvListedPriceCurrencyCode, 6);
        sViewsWithIds.put(R.id.tvBasePrice, 7);
        sViewsWithIds.put(R.id.tvBasePriceCurrencyCode, 8);
        sViewsWithIds.put(R.id.rlSubscribeBtn, 9);
    }
    // views
    private final android.widget.RelativeLayout rootLayout;

    public SubscriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Ten slots: the root at 0 and the nine ids at 1 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private SubscriptionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The parent's order is not slot order. The price container at slot 4 comes first, and the
        // title at slot 2 comes last.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.RelativeLayout) bindings[1]
            , (android.widget.RelativeLayout) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id, so no variable can be bound.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
