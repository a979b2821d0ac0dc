/*
 * Binds a section layout made of a title row, a logo, a title text and a RecyclerView. mapBindings
 * fills a five-slot array: slot 0 is the LinearLayoutCompat root, and slots 1 to 4 are passed to
 * the parent binding. Nothing is bound from data, so executeBindings only resets the dirty flags
 * that invalidateAll sets.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;

public class SectionListBinding extends SubscriptionListBinding2 {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.rlMain, 1);
        viewIdMap.put(R.id.ivLogo, 2);
        viewIdMap.put(R.id.tvTitle, 3);
        viewIdMap.put(R.id.recyclerView, 4);
    }

    private final LinearLayoutCompat rootLayout;
    /**
     * The value -1 sets every bit. hasPendingBindings treats it the same as the 1 written by
     * invalidateAll, because any nonzero value means a rebind is pending.
     */
    private long dirtyFlags = -1L;

    public SectionListBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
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
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    private SectionListBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The arguments take slots in the order 2, 4, 1, 3. Any change to viewIdMap must keep each
        // cast matched to the view type in its slot.
        super(component, root, 0, (ImageView) bindings[2],
                (RecyclerView) bindings[4], (LinearLayout) bindings[1],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayoutCompat) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
