package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.e_2;

import in.priretec.app.R;

public class PosterCardBinding3 extends PosterCardBindingBase {

    /**
     * Maps view id to bindings index. The RelativeLayout root takes index 0.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.ViewIds.cardPosterContainer, 1);
        sViewsWithIds.put(R.ViewIds.ivPoster, 2);
        sViewsWithIds.put(R.ViewIds.ivLogo, 3);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    private long mDirtyFlags = -1L;

    public PosterCardBinding3(@NonNull e_2 bindingComponent, @NonNull View root) {
        // 4 slots: root, cardPosterContainer, ivPoster and ivLogo.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private PosterCardBinding3(e_2 bindingComponent, View root, Object[] bindings) {
        // Base order is the container, then ivLogo at index 3, then ivPoster at index 2. Swapping
        // the two ImageView casts would still compile but bind the wrong views.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (ImageView) bindings[3]
                , (ImageView) bindings[2]
        );
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        y(root);
        // Mark everything dirty and request the first binding pass.
        markDirty();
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

    public void markDirty() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        x();
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object variable, int variableId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Only clears the flags, since there are no variables to push into views.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
