/*
 * Maps the root and five views found by id into a six-slot array and casts slots 1 to 5 to the
 * player view, two labels, the info overlay and the progress bar. It passes them to
 * UpcomingPreviewBinding in that order. The root RelativeLayout stays private. A dirty flag, set
 * at construction and cleared by executeBindings, is its only state.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import com.google.android.exoplayer2.ui.PlayerView;

import in.priretec.app.R;

/**
 * Binding of layout/activity_upcoming_preview_activty: the root at index 0 and 5 views with ids at 1 to 5. It binds no variables.
 */
public class ActivityUpcomingPreviewActivtyBinding extends UpcomingPreviewBinding {

    /**
     * The integers are slot numbers that the constructor reads back. They must be unique and below
     * the array size of 6.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.playerView, 1);
        sViewsWithIds.put(R.id.ratingLabel, 2);
        sViewsWithIds.put(R.id.infoOverlay, 3);
        sViewsWithIds.put(R.id.tagsLabel, 4);
        sViewsWithIds.put(R.id.progressBar, 5);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * Starts nonzero, so a rebind counts as pending from the moment the object exists.
     */
    private long mDirtyFlags = -1;

    public ActivityUpcomingPreviewActivtyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ActivityUpcomingPreviewActivtyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 must hold a PlayerView and slot 3 a LinearLayout. A view of another class under
        // that id throws ClassCastException here, while a missing id passes null.
        super(bindingComponent, root, 0
                , (PlayerView) bindings[1]
                , (TextView) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (ProgressBar) bindings[5]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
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
        // Returns false for every id, so binding a variable by id has no effect on this layout.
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
