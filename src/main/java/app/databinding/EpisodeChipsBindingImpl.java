/*
 * Binds a layout with a LinearLayout root that holds a title, a horizontal scroll view with a chip
 * container, and a list. mapBindings fills a five-slot array from the view tree using
 * viewIdIndices, and the private constructor casts slots 1 to 4 into the superclass fields. The
 * binding has no variables or observed fields, so its only state is dirtyFlags, which
 * invalidateAll sets, executeBindings clears and hasPendingBindings reads under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public class EpisodeChipsBindingImpl extends EpisodeChipsBinding {

    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {

        viewIdIndices.put(R.id.tvTitle, 1);
        viewIdIndices.put(R.id.hsvEpisodeChipContainer, 2);
        viewIdIndices.put(R.id.llEpisodeChipContainer, 3);
        viewIdIndices.put(R.id.recView, 4);
    }

    private final LinearLayout rootLayout;
    /**
     * Any nonzero value counts as dirty in hasPendingBindings(), so this -1 and the 1 set by invalidateAll behave
     * the same.
     */
    private long dirtyFlags = -1L;

    public EpisodeChipsBindingImpl(DataBindingComponent bindingComponent,
                                   View root) {
        // Five slots are needed: index 0 for the root and 1 to 4 for the mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private EpisodeChipsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass constructor, not index order: the scroll view (2),
        // the chip container (3) and the list (4) come before the title (1).
        super(bindingComponent, root, 0, (HorizontalScrollView) bindings[2], (LinearLayout) bindings[3], (RecyclerView) bindings[4], (TextView) bindings[1]);


        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings() stays true until
        // executeBindings() runs.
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

        return false;
    }

}
