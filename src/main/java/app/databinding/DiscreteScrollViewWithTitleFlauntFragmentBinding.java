/*
 * Concrete binding for the flaunt page's titled carousel row. Its constructor maps the layout once
 * and passes the six id'd views to CarouselBinding in slot order. It keeps the root
 * LinearLayoutCompat for itself. With no variables, invalidateAll and executeBindings only set and
 * clear the dirty flag that hasPendingBindings reports.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.discrete_scroll_view_with_title_flaunt_fragment: the root at index 0 and 6 views with ids at 1 to 6. It has no
 * variables and observes no fields.
 */
public class DiscreteScrollViewWithTitleFlauntFragmentBinding extends CarouselBinding {

    /**
     * Slots follow the alphabetical order of the ids, from the carousel at 1 to the "view more"
     * text at 6. The casts in the private constructor use these same numbers.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.discreteScrollView, 1);
        viewIdIndices.put(R.id.ivMoreArrow, 2);
        viewIdIndices.put(R.id.llSeeAllBtn, 3);
        viewIdIndices.put(R.id.rlMain, 4);
        viewIdIndices.put(R.id.tvTitle, 5);
        viewIdIndices.put(R.id.tvViewMore, 6);
    }

    private final androidx.appcompat.widget.LinearLayoutCompat rootLayout;
    /**
     * -1 sets every bit at construction; invalidateAll replaces it with 1 and executeBindings with
     * 0.
     */
    private long dirtyFlags = -1L;

    public DiscreteScrollViewWithTitleFlauntFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, viewIdIndices));
    }

    private DiscreteScrollViewWithTitleFlauntFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments go in slot order, 1 to 6. A view whose type differs from its cast, such as
        // a title that is not a TextView, throws ClassCastException here.
        super(bindingComponent, root, 0
                , (com.yarolegovich.discretescrollview.DiscreteScrollView) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.RelativeLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[6]);
        this.rootLayout = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // The root's tag is cleared before setRootTag stores this binding on the root, so the view
        // can lead back to the binding.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the single flag bit and then schedules a rebind; the rebind does nothing but reset the
     * flag.
     */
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
        // Every variable id is refused, since this layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
