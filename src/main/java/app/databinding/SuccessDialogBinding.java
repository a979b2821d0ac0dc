/*
 * Binds a dialog layout whose RelativeLayout root holds an inner RelativeLayout, a
 * LottieAnimationView, three TextViews and a plain View, and passes them to
 * CodeAppliedDialogBinding. mapBindings fills seven slots keyed by VIEWS_WITH_IDS, and the private
 * constructor casts them in the superclass's parameter order. The layout has no variables or
 * observed fields, so only the dirty flag changes, between 1 and 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.airbnb.lottie.LottieAnimationView;

import in.priretec.app.R;

public class SuccessDialogBinding extends CodeAppliedDialogBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final RelativeLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public SuccessDialogBinding(DataBindingComponent bindingComponent,
            View root) {
        // Seven slots: the root at 0 plus the six ids in the static block.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7
                , null, VIEWS_WITH_IDS));
    }

    private SuccessDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The superclass order differs from the slot order. The Lottie view (slot 2) goes first,
        // then the inner container (slot 1), and tvSubtitle (4) is passed before tvThanks (6) and
        // tvTitle (3). Slot 5 is passed as a plain View.
        super(bindingComponent, root, 0
                , (LottieAnimationView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]
                , (TextView) bindings[6]
                , (TextView) bindings[3]
                , (View) bindings[5]
        );
        // Slot 0 is the outer root. It is separate from the inner rootView in slot 1.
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
        VIEWS_WITH_IDS.put(R.id.rootView, 1);
        VIEWS_WITH_IDS.put(R.id.lottieTickBtn, 2);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 3);
        VIEWS_WITH_IDS.put(R.id.tvSubtitle, 4);
        VIEWS_WITH_IDS.put(R.id.view, 5);
        VIEWS_WITH_IDS.put(R.id.tvThanks, 6);
    }
}
