/*
 * Binds a poster card layout. mapBindings fills a three-slot array: slot 0 is the root
 * RelativeLayout, and slots 1 and 2 hold the card and its image, which the private constructor
 * hands to the parent binding. With no variables to bind, executeBindings only clears the dirty
 * flags that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class PosterCardBinding4 extends PosterCardLayoutBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.flPoster, 1);
        viewIdMap.put(R.id.ivPoster, 2);
    }
    private final RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public PosterCardBinding4(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, viewIdMap));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is accepted, so every call returns false and changes nothing.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private PosterCardBinding4(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (CardView) bindings[1], (ImageView) bindings[2]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        // The root's tag was only needed by mapBindings to place the root in slot 0, so it is
        // cleared here. setRootTag then records this binding on the root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
