/*
 * Binds the media extra info sheet: mapBindings fills three slots, the root sheetContainer at 0,
 * the close image at 1 and the info container at 2, and all three go to the superclass, root
 * included. No variables or observed fields exist, so rebinding only clears the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.bottom_sheet_for_media_extra_info: the root (sheetContainer) at index 0 and 2 views with ids
 * at 1 and 2. It has no variables and observes no fields.
 */
public class BottomSheetForMediaExtraInfoBinding extends MediaInfoSheetBinding {

    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.closeImage, 1);
        viewIdIndices.put(R.id.infoContainer, 2);
    }

    private long dirtyFlags = -1L;

    public BottomSheetForMediaExtraInfoBinding(DataBindingComponent bindingComponent, View root) {
        // 3 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private BottomSheetForMediaExtraInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike bindings that keep the root in a private field, slot 0 is passed up as a
        // FrameLayout; a root of another type fails the cast.
        super(bindingComponent, root, 0
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[2]);
        // sheetContainer is the superclass's view for slot 0, so this clears the root's tag before
        // setRootTag ties the binding to root.
        this.sheetContainer.setTag(null);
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
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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
}
