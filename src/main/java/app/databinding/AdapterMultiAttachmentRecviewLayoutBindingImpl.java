/*
 * Concrete binding for the attachment tile. The constructor maps the root and four id-tagged views
 * into a five-slot array, passes slots 1 to 4 to the abstract base, which exposes them as fields,
 * keeps the root and schedules a first pass. Each pass only resets the dirty flag, since nothing
 * is bound from variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of adapter_multi_attachment_recview_layout.xml. It has no variables, so it holds only the views and a dirty flag.
 */
public class AdapterMultiAttachmentRecviewLayoutBindingImpl extends AdapterMultiAttachmentRecviewLayoutBinding {

    /**
     * One slot per child view id, in the order the base constructor takes them.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.itemLayout, 1);
        viewIdIndices.put(R.id.attachmentImage, 2);
        viewIdIndices.put(R.id.removeButton, 3);
        viewIdIndices.put(R.id.previewButton, 4);
    }

    private final RelativeLayout rootView;

    private long dirtyFlags = -1L;

    public AdapterMultiAttachmentRecviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 4 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private AdapterMultiAttachmentRecviewLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // These casts throw ClassCastException if a view under one of these ids has another type
        // in the layout.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]
                , (ImageView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.rootView = (RelativeLayout) bindings[0];
        // Clears the layout marker tag from the root once mapping is done.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use, and setting it marks a pass as pending.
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
