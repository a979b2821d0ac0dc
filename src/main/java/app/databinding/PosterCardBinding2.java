/*
 * Gives typed access to the four inner views of an inflated card layout. A 5-slot walk fills slots
 * 1 to 4 from the id table. The private constructor hands them to the parent and keeps slot 0 as
 * the RelativeLayout root. No variables or observable fields exist, so the dirty flag only marks
 * whether a pass has run since the last invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class PosterCardBinding2 extends CardItemBinding2 {

    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llMainContainer, 1);
        viewsWithIds.put(R.id.cardPosterContainer, 2);
        viewsWithIds.put(R.id.ivPoster, 3);
        // Slot 4 is the highest, so 5 slots are requested below.
        viewsWithIds.put(R.id.ivLogo, 4);
    }

    public PosterCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, null, viewsWithIds));
    }

    private PosterCardBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slots are passed as 2, 4, 3, 1 to match the parent's parameter order; each cast must
        // match the layout's view type.
        super(bindingComponent, view, 0
                , (CardView) bindings[2]
                , (ImageView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[1]
        );
        this.mDirtyFlags = -1L;
        // The root in slot 0 stays in this class.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Leaves the binding pending until the first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound; the pass only clears the flag.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
