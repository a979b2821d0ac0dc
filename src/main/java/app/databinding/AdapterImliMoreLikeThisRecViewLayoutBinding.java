/*
 * Binds a list item that has one child view. mapBindings fills a two-slot array: slot 1, the
 * ImageView with id ivPoster, goes to MoreLikeThisItemBinding, and slot 0, the root
 * RelativeLayout, is kept here. The constructor then schedules a first pass, which only clears the
 * dirty flag since no variables or observed fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.adapter_imli_more_like_this_rec_view_layout: the root at index 0 and 1 views with ids at 1 to 1. It has no
 * variables and observes no fields.
 */
public class AdapterImliMoreLikeThisRecViewLayoutBinding extends MoreLikeThisItemBinding {

    /**
     * Only one child id is mapped, and slot 0 stays for the root.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.ivPoster, 1);
    }

    private final android.widget.RelativeLayout rootLayout;
    private long dirtyFlags = -1L;

    public AdapterImliMoreLikeThisRecViewLayoutBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, viewIdIndices));
    }

    private AdapterImliMoreLikeThisRecViewLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.ImageView) bindings[1]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Removes the layout marker tag from the root after mapping.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // The flag starts at all ones. From here on, bit 1 alone means a pass is pending.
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
