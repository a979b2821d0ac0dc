/*
 * Binds a layout with a ViewPager2, a button container and a next button to the PagerButtonBinding
 * fields: the public constructor maps the views by id, and the private one hands three of them to
 * that base and keeps the constraint layout root. The layout has no variables or observable
 * fields, so binding state is only the dirty flag, set by invalidateAll and cleared by
 * executeBindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

import in.priretec.app.R;

public class OnboardingBinding extends PagerButtonBinding {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view_pager, 1);
        sViewsWithIds.put(R.id.llBtnContainer, 2);
        sViewsWithIds.put(R.id.btnNext, 3);
    }

    // views
    @NonNull
    private final ConstraintLayout root;
    /**
     * -1L sets every bit; the constructor's invalidateAll then replaces it with 1L.
     */
    private long mDirtyFlags = -1L;

    public OnboardingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private OnboardingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // PagerButtonBinding takes button, layout, pager in that order, so the slots are passed 3,
        // 2, 1: btnNext to button, llBtnContainer to layout and view_pager to pager.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[3]
                , (LinearLayout) bindings[2]
                , (ViewPager2) bindings[1]
        );
        this.root = (ConstraintLayout) bindings[0];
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
