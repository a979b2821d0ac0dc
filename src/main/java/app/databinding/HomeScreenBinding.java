/*
 * Gives typed access to the views of an inflated screen that fill slots 0 to 12 of a 13-slot
 * array. Only slots 2 to 12 appear in the id table; slots 0 and 1 are filled by the mapping step
 * without table entries. Slot 0 goes to the parent as its final RelativeLayout argument, and slot
 * 1 is kept here as rootLayout. With no variables or observable fields, a rebind only clears the
 * dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;

import in.priretec.app.R;

public class HomeScreenBinding extends BlurScreenBinding {

    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        // The table starts at slot 2 because slots 0 and 1 hold views with no table entry. A new
        // id must use slot 13 or higher, and the count of 13 below must grow to match.
        viewsWithIds.put(R.id.progressBar, 2);
        viewsWithIds.put(R.id.ivBackPoster, 3);
        viewsWithIds.put(R.id.blurView, 4);
        viewsWithIds.put(R.id.nsScrollView, 5);
        viewsWithIds.put(R.id.llSliderContainer, 6);
        viewsWithIds.put(R.id.llAdsContainerBelowSlider, 7);
        viewsWithIds.put(R.id.llContinueWatchingContainer, 8);
        viewsWithIds.put(R.id.llMyRentedMovieContainer, 9);
        viewsWithIds.put(R.id.llContainer, 10);
        viewsWithIds.put(R.id.llAdsContainerEndOfPage, 11);
        viewsWithIds.put(R.id.noRecordFound, 12);
    }

    public HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Requests 13 slots so that index 12, the highest, fits.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 13, null, viewsWithIds));
    }

    private HomeScreenBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Slot 0 is passed last, after slot 2, because order follows the parent's parameters. A
        // cast that does not match the layout throws at construction.
        super(bindingComponent, view, 0
                , (BlurView) bindings[4]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[7]
                , (LinearLayout) bindings[11]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[12]
                , (NestedScrollView) bindings[5]
                , (View) bindings[2]
                , (RelativeLayout) bindings[0]
        );
        this.mDirtyFlags = -1L;
        // Unlike the other bindings in this package, the layout kept here comes from slot 1, not
        // slot 0.
        this.rootLayout = (RelativeLayout) bindings[1];
        this.rootLayout.setTag(null);
        // the root view is held by the parent binding
        this.rlContainer.setTag(null);
        // Runs after the tags on both slot 0 and slot 1 are cleared, so the binding is stored on
        // the given view last.
        setRootTag(view);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // A single bit stands for everything being stale.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so nothing can trigger a rebind this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the flag is the whole pass; no view values change.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                // Stays true until executeBindings runs after construction or invalidateAll.
                return true;
            }
            return false;
        }
    }
}
