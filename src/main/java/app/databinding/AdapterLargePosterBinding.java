/*
 * Binds a large poster item by mapping its root and four id-tagged views into a five-slot array
 * once. Slots 1 to 4 go to PosterItemBinding, and the root LinearLayout is kept here. The
 * constructor asks for a first pass, and passes only clear the dirty flag because the layout
 * declares no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.priretec.app.R;

/**
 * Binding of layout/adapter_large_poster: the root at index 0 and 4 views with ids at 1 to 4. It binds no
 * variables.
 */
public class AdapterLargePosterBinding extends PosterItemBinding {

    /**
     * Index of each child view id in the bindings array. Index 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivPlay, 1);
        sViewsWithIds.put(R.id.ivPoster, 2);
        sViewsWithIds.put(R.id.rlPosterContainer, 3);
        sViewsWithIds.put(R.id.tvTitle, 4);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public AdapterLargePosterBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 5: the root plus four ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AdapterLargePosterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Casts and indices must follow sViewsWithIds. Slot 2 is a RoundedImageView, so the
        // ivPoster view must be of that type or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (RoundedImageView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[4]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Frees the root's tag after mapping has read it.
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
