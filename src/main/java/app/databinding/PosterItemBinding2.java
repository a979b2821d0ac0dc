package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

/**
 * Binding for a row with a poster image and a free tag. The views go up to RoundedImageRowBinding
 * as arguments, in that class's parameter order.
 */
public class PosterItemBinding2 extends RoundedImageRowBinding  {

    /**
     * Maps layout view ids to slots in the array returned by mapBindings. Slot 0 is kept for the
     * root.
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.ivPoster, 1);
        viewIdMap.put(R.id.rlFreeTag, 2);
    }

    private final RelativeLayout rootLayout;
    
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports pending work even before the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1;

    /**
     * Asks mapBindings for 3 slots: the root plus the two mapped views.
     */
    public PosterItemBinding2(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdMap)
                );
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value counts as pending, because hasPendingBindings() only tests for nonzero.
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears under the same lock that hasPendingBindings() reads with, so a check and a reset cannot
            // interleave.
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable,
            int fieldId) {
        // The binding registers no observable fields, so this always returns false.
        boolean variableSet = false;

        return variableSet;
    }


    private PosterItemBinding2(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Indexes follow the superclass parameter order, not the map order. ivPoster is slot 1 and
        // rlFreeTag is slot 2.
        super(bindingComponent, root, 0
            , (RoundedImageView) objects[1]
            , (RelativeLayout) objects[2]
            );


        rootLayout = (RelativeLayout) objects[0];
        // Clears the tag the root view carried from the layout.
        rootLayout.setTag(null);


        // Links this binding to its root view. This runs only after every field is set.
        setRootTag(root);
        // Runs last, once every view field has been assigned.
        invalidateAll();
    }
}
