/*
 * Maps fragment_imli into twelve slots and keeps every slot as a field: the root FrameLayout
 * privately at 0 and the eleven id'd views publicly at 1 to 11. Unlike the base-and-subclass
 * bindings, lookup and fields live in one class, so the id table, the field list and the casts in
 * the private constructor must change together when the layout gains a view. Rebinding is only
 * dirty-flag bookkeeping under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import eightbitlab.com.blurview.BlurView;
import in.priretec.app.R;

/**
 * Binding of fragment_imli, the imli home tab: a background image behind a blurred, scrolling
 * column of ad, slider, continue-watching, rented and category containers, with a progress bar.
 * No variables are bound.
 */
public class FragmentImliBinding extends ViewDataBinding {

    /**
     * Keys are view ids, values slots: R.id.sectionsContainer is 8, so bindings[8] becomes
     * sectionsContainer.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.backgroundImage, 1);
        sViewsWithIds.put(R.id.rootView, 2);
        sViewsWithIds.put(R.id.scrollView, 3);
        sViewsWithIds.put(R.id.topAdContainer, 4);
        sViewsWithIds.put(R.id.sliderContainer, 5);
        sViewsWithIds.put(R.id.continueWatchingContainer, 6);
        sViewsWithIds.put(R.id.syriRoContainer, 7);
        sViewsWithIds.put(R.id.sectionsContainer, 8);
        sViewsWithIds.put(R.id.bottomAdContainer, 9);
        sViewsWithIds.put(R.id.blurView, 10);
        sViewsWithIds.put(R.id.progressBar, 11);
    }

    @NonNull
    public final ImageView backgroundImage;
    @NonNull
    public final RelativeLayout rootView;
    /**
     * A NestedScrollView, not a plain ScrollView, so the view with this id must be that class or
     * the cast at construction throws ClassCastException.
     */
    @NonNull
    public final NestedScrollView scrollView;
    @NonNull
    public final LinearLayout topAdContainer;
    @NonNull
    public final LinearLayout sliderContainer;
    @NonNull
    public final LinearLayout continueWatchingContainer;
    @NonNull
    public final LinearLayout syriRoContainer;
    @NonNull
    public final LinearLayout sectionsContainer;
    @NonNull
    public final LinearLayout bottomAdContainer;
    @NonNull
    public final BlurView blurView;
    @NonNull
    public final ProgressBar progressBar;

    /**
     * The mapped root; it is held only so its plain tag can be cleared, and it is a different view
     * from rootView in slot 2.
     */
    private final FrameLayout mboundView0;

    /**
     * -1 marks everything dirty until the first executeBindings.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings is called unqualified since it is a static method inherited from
     * ViewDataBinding.
     */
    public FragmentImliBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 slots: the root at 0 plus the ids mapped to 1-11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private FragmentImliBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.backgroundImage = (ImageView) bindings[1];
        this.rootView = (RelativeLayout) bindings[2];
        this.scrollView = (NestedScrollView) bindings[3];
        this.topAdContainer = (LinearLayout) bindings[4];
        this.sliderContainer = (LinearLayout) bindings[5];
        this.continueWatchingContainer = (LinearLayout) bindings[6];
        this.syriRoContainer = (LinearLayout) bindings[7];
        this.sectionsContainer = (LinearLayout) bindings[8];
        this.bottomAdContainer = (LinearLayout) bindings[9];
        this.blurView = (BlurView) bindings[10];
        this.progressBar = (ProgressBar) bindings[11];
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers ran after super, so the -1 default is replaced by 1 here before the
        // first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads under the lock and returns after releasing it; the result is the same as a
            // single nonzero test.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldIndex, Object object, int fieldId) {
        // No observed fields, so a field change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }
}
