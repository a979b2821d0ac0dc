/*
 * Picks a container, an action button, a card, two icons, a links layout, a scroll view, and title
 * and description text views out of activity_change_language by id, and passes them to
 * DetailsBinding. The casts in the private constructor are what tie each slot to its field type.
 * Setup then clears the root tag, stores the binding on the root and calls invalidateAll; the
 * rebind only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import com.google.android.material.button.MaterialButton;

import in.priretec.app.R;

/**
 * Binding of layout/activity_change_language: the root at index 0 and 9 views with ids at 1 to 9. It binds no variables.
 */
public class ActivityChangeLanguageBinding extends DetailsBinding {

    /**
     * The slot order sets the argument order in the super call: container at 1 becomes the
     * RelativeLayout argument, and scrollView at 7 the NestedScrollView argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(R.id.actionButton, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.iconFirst, 4);
        sViewsWithIds.put(R.id.iconSecond, 5);
        sViewsWithIds.put(R.id.linksLayout, 6);
        sViewsWithIds.put(R.id.scrollView, 7);
        sViewsWithIds.put(R.id.titleText, 8);
        sViewsWithIds.put(R.id.descriptionText, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityChangeLanguageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus nine ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityChangeLanguageBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (MaterialButton) bindings[2]
                , (CardView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (NestedScrollView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        // Slot 0 is the root. Its layout tag is cleared after mapping, and setRootTag below then
        // stores the binding on it.
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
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
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // This layout has no variables, so false tells the caller the id was not taken.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // With no expressions to evaluate, a rebind only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
