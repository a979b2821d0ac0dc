/*
 * Fills ButtonRowBinding from home_tab_highlighted_view. mapBindings sorts the tagged views into a
 * five-slot array using viewIdIndices. The private constructor casts slots 1 to 4 (button,
 * container, title, subtitle) for the parent and takes slot 0 as the LinearLayout root. It then
 * records the binding on the root and requests a first rebind. Nothing is bound from data, so
 * setVariable returns false for every id and executeBindings only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import in.priretec.app.R;

/**
 * Binding of home_tab_highlighted_view.xml, the text and button of the home tabs' tutorial overlay (ButtonRowBinding's views). No variables.
 */
public class HomeTabHighlightedViewBinding extends ButtonRowBinding {

    /**
     * Keys are view ids and values are array slots; adding a view here also means raising the 5
     * passed to mapBindings.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.button, 1);
        viewIdIndices.put(R.id.container, 2);
        viewIdIndices.put(R.id.titleText, 3);
        viewIdIndices.put(R.id.subtitleText, 4);
    }

    private final LinearLayout rootView;

    private long dirtyFlags = -1L;

    public HomeTabHighlightedViewBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 4 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private HomeTabHighlightedViewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type the layout has under that id, or construction throws
        // ClassCastException.
        super(bindingComponent, root, 0
                , (MaterialButton) bindings[1]
                , (LinearLayout) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]);
        this.rootView = (LinearLayout) bindings[0];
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
