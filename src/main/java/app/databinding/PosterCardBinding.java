/*
 * Binds a card layout whose RelativeLayout root holds a RoundedImageView poster and a
 * RelativeLayout tag container, and passes both to RoundedImageSectionBinding. mapBindings fills
 * three slots from VIEWS_WITH_IDS, the private constructor casts them, and invalidateAll schedules
 * the first pass. With no variables or observed fields, executeBindings just returns the dirty
 * flag to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;

import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

public class PosterCardBinding extends RoundedImageSectionBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final RelativeLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public PosterCardBinding(DataBindingComponent bindingComponent,
            View root) {
        // Three slots: the root at 0, ivPoster at 1 and rlFreeTag at 2.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3
                , null, VIEWS_WITH_IDS));
    }

    private PosterCardBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // Slot 1 is cast to RoundedImageView and slot 2 to RelativeLayout, in that order. A view
        // of another type under either id would fail the cast here.
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (RelativeLayout) bindings[2]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty right after setup, so a rebind is queued before any caller
        // touches it.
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
