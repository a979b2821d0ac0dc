/*
 * Resolves the order row's seven text views by id and tracks whether a rebind is pending. The
 * public constructor maps the tree into an eight-slot array. The private one casts slots 1 to 7
 * into the superclass in order and keeps slot 0 as the root. The flag set by invalidateAll is
 * cleared by executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of adapter_order_history.xml. It has no variables, so it holds only the views and a dirty flag.
 */
public class AdapterOrderHistoryBindingImpl extends AdapterOrderHistoryBinding {

    /**
     * Slot numbers follow the superclass argument order, so slot 1 becomes packageTitle and slot 7
     * paymentDate.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.packageTitle, 1);
        viewIdIndices.put(R.id.recurringLabel, 2);
        viewIdIndices.put(R.id.orderId, 3);
        viewIdIndices.put(R.id.listedPrice, 4);
        viewIdIndices.put(R.id.amount, 5);
        viewIdIndices.put(R.id.paymentGateway, 6);
        viewIdIndices.put(R.id.paymentDate, 7);
    }

    private final LinearLayout rootView;

    /**
     * Nonzero while a rebind is pending; -1 until the constructor's invalidateAll sets it to 1.
     */
    private long dirtyFlags = -1L;

    public AdapterOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 7 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIdIndices));
    }

    private AdapterOrderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to TextView; an id that points at another view type throws
        // ClassCastException here.
        super(bindingComponent, root, 0
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the root's layout tag; setRootTag then attaches this binding to the root view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout has no variables, so every call returns false and stores nothing.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, change callbacks never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
