/*
 * Concrete binding for a layout with a title row, two TextViews and a DiscreteScrollView, none of
 * it driven by variables. The public constructor asks ViewDataBinding.mapBindings to collect the
 * root and four id-tagged views into an array, and the private constructor casts those entries
 * into the base class fields. Dirty state lives in one long guarded by the object's monitor:
 * construction and invalidateAll() set it, executeBindings() clears it, and hasPendingBindings()
 * reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.yarolegovich.discretescrollview.DiscreteScrollView;

import in.priretec.app.R;

public class CategoryCarouselBinding extends CategoryCarouselBindingBase {

    /**
     * Filled once in the static block below and shared by every instance.
     */
    private static final SparseIntArray sViewsWithIds;

    private final LinearLayout rootLayout;



    /**
     * -1 sets all bits, so the binding counts as pending from construction; zero after executeBindings() means
     * clean.
     */
    private long dirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.llCategoryTitleContainer, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.tvViewMoreBtn, 3);
        viewsWithIds.put(R.id.recView, 4);
    }

    public CategoryCarouselBinding(DataBindingComponent bindingComponent, View root) {
        // The 5 is the array size: slot 0 for the root plus the four ids mapped above; includes is
        // null.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value reads as pending; 1 replaces the initial -1, and requestRebind()
            // is then called outside the lock.
            dirtyFlags = 1;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts no variables: every id returns false, meaning the value was not taken.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // Nothing to bind; only clears the dirty flags
    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    private CategoryCarouselBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's parameter order, not the index order, so
        // bindings[4] comes second. Each cast throws ClassCastException if the layout's view at
        // that id is of another type.
        super(bindingComponent, root, 0
                , (RelativeLayout) bindings[1]

                , (DiscreteScrollView) bindings[4]
                , (TextView) bindings[2]

                , (TextView) bindings[3]

        );
        rootLayout = (LinearLayout) bindings[0];
        // Clears the root's existing tag before setRootTag(root) stores this binding on it, so the
        // binding can be found from the view.
        rootLayout.setTag(null);
        setRootTag(root);
        // Marks the fresh binding pending so its first executeBindings() run happens.
        invalidateAll();
    }
}
