/*
 * Binds an item layout that maps the same two ids as PosterCardBinding, a RoundedImageView poster
 * and a RelativeLayout tag, but hands them to RoundedImageBinding. mapBindings fills three slots
 * and the private constructor casts them. There are no variables, so setVariable and onFieldChange
 * refuse everything, and the dirty flag is the only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

public class PosterItemBinding3 extends RoundedImageBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final RelativeLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public PosterItemBinding3(DataBindingComponent bindingComponent,
            View root) {
        // The root takes slot 0, so the two registered ids fill slots 1 and 2, three slots in all.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, VIEWS_WITH_IDS));
    }

    private PosterItemBinding3(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Arguments go in slot order here: the poster from slot 1, then the tag container from
        // slot 2.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (RelativeLayout) bindings[2]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind; executeBindings later resets it to zero.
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
        VIEWS_WITH_IDS.put(R.id.ivPoster, 1);
        VIEWS_WITH_IDS.put(R.id.rlFreeTag, 2);
    }
}
