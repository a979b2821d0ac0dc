/*
 * Binds a titled slider section. mapBindings fills a five-slot array from the tree under root, and
 * slot 0 becomes the LinearLayout root field. The title container, both text views and the
 * SliderView go to the parent binding. No variables or fields are observed, so after construction
 * the class only tracks whether a rebind is pending.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import in.priretec.app.R;

public class SliderSectionBinding extends LandscapeSliderBinding {

    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.llCategoryTitleContainer, 1);
        viewIdMap.put(R.id.tvTitle, 2);
        viewIdMap.put(R.id.tvViewMoreBtn, 3);
        viewIdMap.put(R.id.sliderView, 4);
    }

    private final LinearLayout rootLayout;
    private long dirtyFlags = -1L;

    public SliderSectionBinding(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, null, viewIdMap));
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    /**
     * No expressions are bound, so running the bindings only records that nothing is pending.
     */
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

    private SliderSectionBinding(DataBindingComponent component, View root, Object[] bindings) {
        // The casts take slots 1, 4, 2 and 3 in that order to match the parent constructor. A slot
        // holding another view type fails with ClassCastException during construction.
        super(component, root, 0, (RelativeLayout) bindings[1], (SliderView) bindings[4], (TextView) bindings[2],
                (TextView) bindings[3]);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
