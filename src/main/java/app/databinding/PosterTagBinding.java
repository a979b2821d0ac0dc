/*
 * Binds a layout holding a rounded poster image and the rlFreeTag layout to the
 * PosterTagBindingBase fields: the public constructor maps the two views by id into a three-slot
 * array, and the private one passes them to the base and keeps the relative layout root. The
 * layout declares no variables, so setVariable rejects every id and executeBindings only clears
 * the dirty flag without updating any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;

import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

public class PosterTagBinding extends PosterTagBindingBase {

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPoster, 1);
        sViewsWithIds.put(R.id.rlFreeTag, 2);
    }

    // views
    @NonNull
    private final RelativeLayout root;
    private long mDirtyFlags = -1L;

    public PosterTagBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private PosterTagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (RelativeLayout) bindings[2]
        );
        // Slot 0 is not in sViewsWithIds and is cast to RelativeLayout here, so the view in that
        // slot must be a RelativeLayout or this cast throws ClassCastException.
        this.root = (RelativeLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);
        // Mark everything dirty and request the first binding pass.
        invalidateAll();
    }

    /**
     * True from construction until executeBindings clears the flags, and again after each
     * invalidateAll.
     */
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
