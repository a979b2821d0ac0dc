/*
 * Binds the episode list item layout by mapping its views once in the constructor and handing
 * typed references to the parent class, whose argument order differs from slot order. After
 * mapping, the root's tag is cleared, this binding is attached to the root, and invalidateAll
 * schedules a rebind. The layout has no variables or observable fields, so executeBindings only
 * resets the dirty flag and setVariable rejects every id.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for the episode item layout: twelve slots, with the root at 0 and eleven views with ids
 * at 1 to 11.
 */
public class EpisodeItemBindingImpl extends EpisodeItemBinding {

    /**
     * Each value is the slot index used in the cast list below. For example, R.id.epName maps to
     * slot 7, which reaches the parent as the third view argument.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ivPoster, 1);
        sViewsWithIds.put(R.id.rlFreeTag, 2);
        sViewsWithIds.put(R.id.r_layout, 3);
        sViewsWithIds.put(R.id.episode, 4);
        sViewsWithIds.put(R.id.progressLayout, 5);
        sViewsWithIds.put(R.id.ProgressBar, 6);
        sViewsWithIds.put(R.id.epName, 7);
        sViewsWithIds.put(R.id.tvDuration, 8);
        sViewsWithIds.put(R.id.tvDescription, 9);
        sViewsWithIds.put(R.id.ivPlay, 10);
        sViewsWithIds.put(R.id.ivRemove, 11);
    }

    public EpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 = eleven mapped views + the root. null means no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }
    private EpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the parent constructor's parameter order, not slot order. Slot 6,
        // the ProgressBar, comes first, and slot 0, the root, comes second.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[6]
            , (android.widget.RelativeLayout) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[4]
            , (com.github.siyamed.shapeimageview.RoundedImageView) bindings[1]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the root's plain tag after mapping; setRootTag then attaches this binding to root
        // so it can be found from the view.
        this.episodeRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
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
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
