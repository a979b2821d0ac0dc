/*
 * Gives typed access to the views of an inflated player layout. A 13-slot walk of the view tree
 * fills slots 1 to 12 from the id table. The private constructor passes those views to the parent
 * and keeps slot 0 as the root RelativeLayout. Construction ends with the binding marked dirty and
 * a rebind requested, and that rebind only resets the flag because no variables or observable
 * fields exist.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

public class MiniPlayerBinding extends ShapeImageItemBinding {

    /**
     * Slots 1 to 12, each once; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.rlContainer, 1);
        viewsWithIds.put(R.id.cardImliMiniPlayerContainer, 2);
        viewsWithIds.put(R.id.rlPosterContainer, 3);
        viewsWithIds.put(R.id.viewPosterBg, 4);
        viewsWithIds.put(R.id.rImageView, 5);
        viewsWithIds.put(R.id.tvMovieTitle, 6);
        viewsWithIds.put(R.id.llActionContainer, 7);
        viewsWithIds.put(R.id.buffering, 8);
        viewsWithIds.put(R.id.rlPlayPauseBtnContainer, 9);
        viewsWithIds.put(R.id.btnPlay, 10);
        viewsWithIds.put(R.id.btnPause, 11);
        // Slot 12 is the highest, so the map call asks for 13 slots. An id added later needs both
        // a new slot and a larger count.
        viewsWithIds.put(R.id.btnStop, 12);
    }

    public MiniPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // The single tree walk happens here, and its array is forwarded.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewsWithIds));
    }

    private MiniPlayerBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The first three arguments are slots 11, 10 and 12, in the order of the parent's
        // parameters rather than slot order. A cast that differs from the layout's view type
        // throws at construction.
        super(bindingComponent, view, 0
                , (ImageView) bindings[11]
                , (ImageView) bindings[10]
                , (ImageView) bindings[12]
                , (ProgressBar) bindings[8]
                , (CardView) bindings[2]
                , (LinearLayout) bindings[7]
                , (RoundedImageView) bindings[5]
                , (RelativeLayout) bindings[1]
                , (RelativeLayout) bindings[9]
                , (RelativeLayout) bindings[3]
                , (TextView) bindings[6]
                , (View) bindings[4]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 must be a RelativeLayout in the layout, or this cast fails.
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Sets the flag to 1 and schedules the first pass.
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
        // No variables exist, so every id returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields were registered, so nothing triggers a rebind here.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only the flag is cleared; the views keep whatever the layout gave them.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                // Stays true until a pass runs after construction or invalidateAll.
                return true;
            }
            return false;
        }
    }
}
