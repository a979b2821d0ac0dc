/*
 * Finds the card, row container, icon and label of one gateway row by id and hands them to
 * CardRowBinding, keeping only the FrameLayout root itself. The public constructor runs
 * mapBindings over five slots using viewIdIndices. The private one casts each slot to its view
 * type, clears the root's tag, attaches the binding to the root and marks it dirty.
 * executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding of layout_single_payment_view.xml: one gateway row (card, icon, row container, label) of
 * the subscription and pay-per-view gateway dialogs. It has no variables.
 */
public class LayoutSinglePaymentViewBinding extends CardRowBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills. The casts in the private
     * constructor rely on these indices; for example, slot 2 is cast to the RelativeLayout row
     * container.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.cardView, 1);
        viewIdIndices.put(R.id.rowContainer, 2);
        viewIdIndices.put(R.id.iconImage, 3);
        viewIdIndices.put(R.id.labelText, 4);
    }

    private final FrameLayout rootView;

    private long dirtyFlags = -1L;

    public LayoutSinglePaymentViewBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 4 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    /**
     * bindings[0] must be a FrameLayout or the cast throws ClassCastException. The super arguments
     * follow CardRowBinding's order (card, icon, row, label), not slot order, so slot 3 comes
     * before slot 2.
     */
    private LayoutSinglePaymentViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[3]
                , (RelativeLayout) bindings[2]
                , (TextView) bindings[4]);
        this.rootView = (FrameLayout) bindings[0];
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
        return false;
    }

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
