/*
 * Binds an episode card layout by locating its views once. The constructor gathers the root and
 * nine id-tagged views into a ten-slot array, passes slots 1 to 9 in order to CardStatsBinding,
 * keeps the root LinearLayout and requests a first pass. Passes run later and only reset the dirty
 * flag, since there are no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.cardview.widget.CardView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import in.priretec.app.R;

/**
 * Binding of layout/adapter_episode_with_watching_progress: the root at index 0 and 9 views with ids at 1 to 9. It binds no
 * variables.
 */
public class AdapterEpisodeWithWatchingProgressBinding extends CardStatsBinding {

    /**
     * Gives each child id the array index that the private constructor reads. Index 0 is the root,
     * so the nine ids take 1 to 9.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.cvEpisodeNumber, 1);
        sViewsWithIds.put(R.id.cvPoster, 2);
        sViewsWithIds.put(R.id.cvTitle, 3);
        sViewsWithIds.put(R.id.ivPoster, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
        sViewsWithIds.put(R.id.rlPosterContainer, 6);
        sViewsWithIds.put(R.id.tvEpisodeNumber, 7);
        sViewsWithIds.put(R.id.tvDuration, 8);
        sViewsWithIds.put(R.id.tvTitle, 9);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public AdapterEpisodeWithWatchingProgressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count is 10: slot 0 for the root and one slot for each of the 9 ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private AdapterEpisodeWithWatchingProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three CardView slots come first. Every cast must match the type declared in the
        // layout, or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (CardView) bindings[1]
                , (CardView) bindings[2]
                , (CardView) bindings[3]
                , (ImageView) bindings[4]
                , (ProgressBar) bindings[5]
                , (RelativeLayout) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Drops the layout marker tag from the root once mapping is done.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Defers the pass, and until it runs hasPendingBindings reports true.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variable ids exist here, so every call reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
