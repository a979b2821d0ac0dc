package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.yarolegovich.discretescrollview.DiscreteScrollView;

import in.priretec.app.R;

/**
 * Binding of discrete_scroll_view_with_title_imli_fragment (the imli page's large-poster
 * carousel row), with no variables: the root is a LinearLayoutCompat and the six mapped views go straight
 * to the superclass.
 */
public class DiscreteScrollViewWithTitleImliFragmentBinding extends CarouselBinding2 {

    private static final SparseIntArray sViewsWithIds;

    private final LinearLayoutCompat rootLayout;



    /**
     * -1 marks everything dirty from the start; executeBindings() resets it to 0 and invalidateAll() to 1.
     */
    private long dirtyFlags = -1L;

    // View id -> index in the bindings array
    static {
        SparseIntArray viewsWithIds = new SparseIntArray();
        sViewsWithIds = viewsWithIds;
        viewsWithIds.put(R.id.rlMain, 1);
        viewsWithIds.put(R.id.tvTitle, 2);
        viewsWithIds.put(R.id.llSeeAllBtn, 3);
        viewsWithIds.put(R.id.tvViewMore, 4);
        viewsWithIds.put(R.id.ivMoreArrow, 5);
        viewsWithIds.put(R.id.discreteScrollView, 6);
    }

    public DiscreteScrollViewWithTitleImliFragmentBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus ids mapped to 1-6; a new id would need index 7 and a length of 8.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7,
                null, sViewsWithIds));
    }

    public void invalidateAll() {
        synchronized (this) {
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

    private DiscreteScrollViewWithTitleImliFragmentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // CarouselBinding2 order: carousel (6), arrow icon (5), "view more" container (3),
        // title row (1), title (2), then the "view more" text (4).
        super(bindingComponent, root, 0
                , (DiscreteScrollView) bindings[6]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[3]
                , (RelativeLayout) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[4]
        );
        rootLayout = (LinearLayoutCompat) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
