/*
 * Binds a poster layout with a card container, a poster image and a logo image to the
 * PosterCardBindingBase fields: the public constructor maps those views by id, and the private one
 * passes three of them to the base and keeps the relative layout root. No variables or observable
 * fields exist, so the only binding state is the dirty flag that invalidateAll sets and
 * executeBindings clears.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import in.priretec.app.R;

public class PosterCardBinding3 extends PosterCardBindingBase {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cardPosterContainer, 1);
        sViewsWithIds.put(R.id.ivPoster, 2);
        sViewsWithIds.put(R.id.ivLogo, 3);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    private long mDirtyFlags = -1L;

    public PosterCardBinding3(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PosterCardBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots go to the base as 1, 3, 2: cardPosterContainer, then ivLogo, then ivPoster. The
        // two ImageView slots could be swapped without a compile error, so this order must stay
        // aligned with the base constructor.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.root = (RelativeLayout) bindings[0];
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
