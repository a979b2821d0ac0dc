/*
 * Maps the root and four views found by id into a five-slot array. Slots 1 to 4 go to the parent
 * constructor, and slot 0 is kept as the root LinearLayout. Construction ends by requesting a
 * rebind. executeBindings only clears the dirty flag, since no variable or observable field
 * exists.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Binding of activity_syriro_list.xml (the name DataBinderMapperImpl gives it). It has no
 * variables, so it holds only the views and a dirty flag.
 */
public class ActivitySyriRoListBinding extends ActivitySyriRoBinding {

    /**
     * Maps each view id to its slot in the array that mapBindings returns. Every index must stay
     * below the size of 5 passed by the constructor.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.appBar, 1);
        viewIdIndices.put(R.id.recyclerView, 2);
        viewIdIndices.put(R.id.emptyView, 3);
        viewIdIndices.put(R.id.progressBar, 4);
    }

    private final LinearLayout rootView;

    /**
     * Nonzero means a rebind is pending. The initial -1 is replaced by 1 when the constructor
     * calls invalidateAll.
     */
    private long dirtyFlags = -1L;

    public ActivitySyriRoListBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 4 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, viewIdIndices));
    }

    private ActivitySyriRoListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A view of another class under one of these ids throws ClassCastException here. An id
        // missing from the layout leaves its slot null, and null is what gets stored.
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (RecyclerView) bindings[2]
                , (TextView) bindings[3]
                , (ProgressBar) bindings[4]);
        // The root view must be a LinearLayout for this cast to succeed.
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
