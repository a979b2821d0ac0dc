/*
 * Data binding for the pay-per-view host layout, holding the blur view, the close button and the
 * container. The id table assigns slots 1 to 3, mapBindings fills a four-entry array from the
 * inflated tree, and the private constructor casts each slot to its field. One dirty flag, guarded
 * by the object's lock, records whether a rebind is pending. invalidateAll sets it and schedules a
 * rebind, executeBindings clears it, and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import eightbitlab.com.blurview.BlurView;
import in.priretec.app.R;

/**
 * Binding of activity_ppv_host.xml (NordeNixHostActivity): the blurred background, the close
 * button and the container the pay-per-view fragment goes in. It has no variables.
 */
public class ActivityPpvHostBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 stays for the root.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.blurView, 1);
        viewIdIndices.put(R.id.closeButton, 2);
        viewIdIndices.put(R.id.rlContainer, 3);
    }

    public final BlurView blurView;
    public final ImageView closeButton;
    public final RelativeLayout rlContainer;

    private final RelativeLayout rootView;

    /**
     * Starts with all bits set; invalidateAll in the constructor leaves it at 1 until the first
     * executeBindings.
     */
    private long dirtyFlags = -1L;

    public ActivityPpvHostBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 3 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices));
    }

    private ActivityPpvHostBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observed-field count is 0, consistent with onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.blurView = (BlurView) bindings[1];
        this.closeButton = (ImageView) bindings[2];
        this.rlContainer = (RelativeLayout) bindings[3];
        this.rootView = (RelativeLayout) bindings[0];
        // The root must be a RelativeLayout or this cast throws. Clearing its tag removes the
        // layout marker before setRootTag stores the binding there.
        this.rootView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPpvHostBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // With attachToRoot false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.activity_ppv_host, root, attachToRoot);
    }

    public static ActivityPpvHostBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ppv_host, null, false);
    }

    public static ActivityPpvHostBinding bind(@NonNull View view) {
        // Returns the binding already stored on the view when present; a view from another layout
        // makes the cast throw.
        return (ActivityPpvHostBinding) DataBindingUtil.bind(view);
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        // Only schedules executeBindings, so repeated invalidations before the next frame run one
        // pass.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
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
