/*
 * Looks up the close icon, title, OTP field and keypad keys of the app lock layout by id in one
 * pass over the view tree and passes them to AppLockBinding. The constructor runs in a fixed
 * order: the views are mapped first, then the root's tag is cleared, the binding is stored on the
 * root, and invalidateAll schedules a rebind. That rebind only resets the dirty flag, because the
 * layout has no expressions.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mukesh.OtpView;

import in.priretec.app.R;

/**
 * Binding of layout/activity_app_lock: the root at index 0 and 15 views with ids at 1 to 15. It binds no variables.
 */
public class ActivityAppLockBinding extends AppLockBinding {

    /**
     * Key 1 to key 9 sit at slots 4 to 12, then keyClear at 13, key0 at 14 and keyBackspace at 15,
     * the order the super call expects; keyBackspace is cast to ImageView while the other keys are
     * cast to TextView.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivClose, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.otpView, 3);
        sViewsWithIds.put(R.id.key1, 4);
        sViewsWithIds.put(R.id.key2, 5);
        sViewsWithIds.put(R.id.key3, 6);
        sViewsWithIds.put(R.id.key4, 7);
        sViewsWithIds.put(R.id.key5, 8);
        sViewsWithIds.put(R.id.key6, 9);
        sViewsWithIds.put(R.id.key7, 10);
        sViewsWithIds.put(R.id.key8, 11);
        sViewsWithIds.put(R.id.key9, 12);
        sViewsWithIds.put(R.id.keyClear, 13);
        sViewsWithIds.put(R.id.key0, 14);
        sViewsWithIds.put(R.id.keyBackspace, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts with every bit set, so the binding counts as pending; the constructor's invalidateAll
     * narrows it to 1.
     */
    private long mDirtyFlags = -1;

    public ActivityAppLockBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the largest slot, 15, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityAppLockBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ImageView) bindings[1]
                , (TextView) bindings[2]
                , (OtpView) bindings[3]
                , (TextView) bindings[4]
                , (TextView) bindings[5]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[14]
                , (ImageView) bindings[15]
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
