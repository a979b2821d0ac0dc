/*
 * Concrete fragment_flaunt binding: mapBindings fills twelve slots, slots 1 to 11 go by position
 * to FragmentFlauntBinding's constructor and slot 0 is kept as the root RelativeLayout. The static
 * table and the cast order in the private constructor must agree index by index. With no variables
 * or observed fields, setVariable and onFieldChange reject everything and a rebind only clears
 * dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.fragment_flaunt: the root at index 0 and 11 views with ids at 1 to 11. It has no
 * variables and observes no fields.
 */
public class FragmentFlauntBinding2 extends FragmentFlauntBinding {

    /**
     * Filled once in the static block: keys are view ids, values slot indexes, with 0 left for the
     * root.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.blurRoot, 1);
        viewIdIndices.put(R.id.backdropImage, 2);
        viewIdIndices.put(R.id.scrollView, 3);
        viewIdIndices.put(R.id.sliderContainer, 4);
        viewIdIndices.put(R.id.topAdContainer, 5);
        viewIdIndices.put(R.id.continueWatchingContainer, 6);
        viewIdIndices.put(R.id.syriRoContainer, 7);
        viewIdIndices.put(R.id.categoriesContainer, 8);
        viewIdIndices.put(R.id.bottomAdContainer, 9);
        viewIdIndices.put(R.id.blurView, 10);
        viewIdIndices.put(R.id.progressBar, 11);
    }

    private final android.widget.RelativeLayout rootLayout;
    /**
     * Runs after super returns and is then overwritten with 1 by invalidateAll; either nonzero
     * value reports a pending pass.
     */
    private long dirtyFlags = -1L;

    public FragmentFlauntBinding2(DataBindingComponent bindingComponent, View root) {
        // 12 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, viewIdIndices));
    }

    private FragmentFlauntBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.blurView maps to 10, so bindings[10] is cast to BlurView and becomes
        // blurView.
        super(bindingComponent, root, 0
                , (android.widget.RelativeLayout) bindings[1]
                , (android.widget.ImageView) bindings[2]
                , (android.widget.ScrollView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.LinearLayout) bindings[9]
                , (eightbitlab.com.blurview.BlurView) bindings[10]
                , (android.widget.ProgressBar) bindings[11]);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the root's plain tag after mapping; setRootTag then records this binding on the
        // root.
        this.rootLayout.setTag(null);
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
        // false tells the library no variable with that id exists here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
