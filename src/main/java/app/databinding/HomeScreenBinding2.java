/*
 * Binds the views of a home screen layout to typed fields. One tree walk by mapBindings fills a
 * ten-slot array keyed by view id, and the private constructor casts each slot into the parent
 * binding's fields. No variables or observable fields are bound, so the only state is the
 * dirty-flag word, which invalidateAll sets, executeBindings clears and hasPendingBindings reads,
 * each under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

import in.priretec.app.R;

public class HomeScreenBinding2 extends FragmentHomeBinding {

    /**
     * Keys are view ids and values are slots 1 to 9. Slot 0 holds the root layout, so the size
     * passed to mapBindings must stay one above the highest slot.
     */
    private static final SparseIntArray viewIdMap = new SparseIntArray();

    // View ids mapped to their slot in the bindings array
    static {
        viewIdMap.put(R.id.progressBar, 1);
        viewIdMap.put(R.id.nsScrollView, 2);
        viewIdMap.put(R.id.llTopContainer, 3);
        viewIdMap.put(R.id.rlSlider, 4);
        viewIdMap.put(R.id.sliderView, 5);
        viewIdMap.put(R.id.ivMenu, 6);
        viewIdMap.put(R.id.llUpcomingMediaContainer, 7);
        viewIdMap.put(R.id.llContinueWatchingContainer, 8);
        viewIdMap.put(R.id.llOtherMediaContainer, 9);
    }
    private final RelativeLayout rootLayout;
    /**
     * Starts with every bit set, so hasPendingBindings reports true until the first
     * executeBindings clears it.
     */
    private long dirtyFlags = -1L;

    public HomeScreenBinding2(DataBindingComponent component, View root) {
        this(component, root, ViewDataBinding.mapBindings(component, root, 10, null, viewIdMap));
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

    private HomeScreenBinding2(DataBindingComponent component, View root, Object[] bindings) {
        // The casts follow the parent constructor's parameter order, not slot order, so each cast
        // type must match the view that viewIdMap places in that slot. The zero is the number of
        // observed fields, which agrees with onFieldChange ignoring all changes.
        super(component, root, 0, (ImageView) bindings[6],
                (LinearLayout) bindings[8], (LinearLayout) bindings[9],
                (LinearLayout) bindings[3], (LinearLayout) bindings[7],
                (NestedScrollView) bindings[2], (View) bindings[1],
                (RelativeLayout) bindings[4], (SliderView) bindings[5]);
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
}
