/*
 * Tracks nothing but whether a rebind is due, since this layout has no variables or bound views.
 * Construction maps one slot (the root), attaches the binding to the root and calls invalidateAll.
 * The requested rebind lands in executeBindings, which only resets dirtyFlags to 0.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the layout_search_title_with_recview_default layout. The app looks up and binds none of its views, so it holds only
 * the root.
 */
public class LayoutSearchTitleWithRecviewDefaultBinding extends ViewDataBinding {

    private long dirtyFlags = -1L;

    public LayoutSearchTitleWithRecviewDefaultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        mapBindings(bindingComponent, root, 1, null, null);
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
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

    /**
     * Every variable id is refused with false, because the layout declares none.
     */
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
