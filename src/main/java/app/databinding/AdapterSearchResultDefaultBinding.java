/*
 * Holds the views of one search-result row for AvatarRowBinding and binds no values. The public
 * constructor finds the views with one tree walk, and the private one passes them up, keeps the
 * root and ends by marking the binding dirty. invalidateAll sets a one-bit dirty flag and asks for
 * a rebind, and executeBindings only clears that flag without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

/**
 * Binding of layout/adapter_search_result_default: the root at index 0 and 5 views with ids at 1 to 5. It binds no variables.
 */
public class AdapterSearchResultDefaultBinding extends AvatarRowBinding {

    /**
     * bindings[0] is the root, so these ids take slots 1 to 5 and mapBindings is told 6 slots, the
     * highest slot plus one.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.avatarImage, 1);
        sViewsWithIds.put(R.id.imageView, 2);
        sViewsWithIds.put(R.id.firstLayout, 3);
        sViewsWithIds.put(R.id.secondLayout, 4);
        sViewsWithIds.put(R.id.titleText, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    private long mDirtyFlags = -1;

    public AdapterSearchResultDefaultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The tree walk sits inside the this(...) call because Java allows no statement before it,
        // and the superclass takes the views as constructor arguments.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private AdapterSearchResultDefaultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (RoundedImageView) bindings[1]
                , (ImageView) bindings[2]
                , (RelativeLayout) bindings[3]
                , (RelativeLayout) bindings[4]
                , (TextView) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // Clears the root's layout tag, and setRootTag then stores this binding on the root so the
        // binding can be fetched from the view.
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
