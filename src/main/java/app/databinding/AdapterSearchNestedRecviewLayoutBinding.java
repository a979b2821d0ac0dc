/*
 * Resolves the card, image and container of a nested search item and passes them to
 * CardItemBinding, keeping a dirty flag for the rebind cycle. mapBindings fills a four-slot array
 * with the root at 0 and the three id-matched views at 1 to 3. The private constructor casts them
 * in slot order into the superclass. invalidateAll marks the binding pending until executeBindings
 * clears it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.cardview.widget.CardView;

import in.priretec.app.R;

/**
 * Binding of layout/adapter_search_nested_recview_layout: the root at index 0 and 3 views with ids at 1 to 3. It binds no variables.
 */
public class AdapterSearchNestedRecviewLayoutBinding extends CardItemBinding {

    /**
     * Id-to-slot map read by mapBindings; each slot must stay below the size of 4 passed in the
     * constructor.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.card, 1);
        sViewsWithIds.put(R.id.image, 2);
        sViewsWithIds.put(R.id.container, 3);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 sets every bit; the invalidateAll call in the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public AdapterSearchNestedRecviewLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdapterSearchNestedRecviewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must be a CardView, slot 2 an ImageView and slot 3 a RelativeLayout in the
        // layout, or the casts throw ClassCastException.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[3]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag so that only the binding stored by setRootTag remains.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings; executePendingBindings would run it at once instead.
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
        // The layout has no variables, so any id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
