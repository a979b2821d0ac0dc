/*
 * Connects the views of one rented-title row to the AvatarTextBinding constructor and tracks
 * whether a rebind is pending. The public constructor maps the inflated tree into a five-slot
 * array, and the private one casts each slot and hands it to the superclass. invalidateAll,
 * hasPendingBindings and executeBindings share the dirty flag: construction sets it, and
 * executeBindings clears it when the library runs the bindings.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.github.siyamed.shapeimageview.RoundedImageView;
import in.priretec.app.R;

/**
 * Binding of adapter_my_rented_moviee.xml: one rented title of the pay-per-view tab's row (the
 * portrait poster, a play icon over it and the price label). It has no variables.
 */
public class AdapterMyRentedMovieeBinding extends AvatarTextBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns; slots must stay below
     * the array size of 5.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.rlPosterContainer, 1);
        viewIdIndices.put(R.id.ivPoster, 2);
        viewIdIndices.put(R.id.ivPlay, 3);
        viewIdIndices.put(R.id.tvPrice, 4);
    }

    private final LinearLayout rootView;

    /**
     * Nonzero means a rebind is pending; it starts with every bit set and becomes 1 in the
     * constructor's invalidateAll call.
     */
    private long dirtyFlags = -1L;

    public AdapterMyRentedMovieeBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 4 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private AdapterMyRentedMovieeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the views in a different order from their slots (3, 2, 1, 4). Each
        // cast must match the view type behind that id in the layout, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (ImageView) bindings[3]
                , (RoundedImageView) bindings[2]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[4]);
        this.rootView = (LinearLayout) bindings[0];
        // Clears the layout tag on the root, then setRootTag stores this binding on the root view
        // so it can be looked up from the view.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so any id is refused and nothing is stored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
