/*
 * Finds the app bar, the language and video quality rows, the quality label and three switches of
 * the app settings layout by id and passes them to AppSettingsBinding. After mapping, it clears
 * the root's tag, registers itself on the root and calls invalidateAll. The scheduled rebind just
 * clears the dirty flag, because nothing in the layout is bound to data.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import in.priretec.app.plugins.MyAppBar;

import in.priretec.app.R;

/**
 * Binding of layout/activity_app_settings: the root at index 0 and 7 views with ids at 1 to 7. It binds no variables.
 */
public class ActivityAppSettingsBinding extends AppSettingsBinding {

    /**
     * Slot numbers here must line up with the bindings indexes used in the super call; for
     * example, switchNotification at 5 is cast to SwitchMaterial from bindings[5].
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.languageRow, 2);
        sViewsWithIds.put(R.id.videoQualityRow, 3);
        sViewsWithIds.put(R.id.tvVideoQuality, 4);
        sViewsWithIds.put(R.id.switchNotification, 5);
        sViewsWithIds.put(R.id.switchAppLock, 6);
        sViewsWithIds.put(R.id.switchLightMode, 7);
    }

    @NonNull
    private final LinearLayout mboundView0;
    private long mDirtyFlags = -1;

    public ActivityAppSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0 and the 7 ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivityAppSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[4]
                , (SwitchMaterial) bindings[5]
                , (SwitchMaterial) bindings[6]
                , (SwitchMaterial) bindings[7]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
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
        // Returns false for every id, so any variable a caller sets is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing to 0 makes hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
}
