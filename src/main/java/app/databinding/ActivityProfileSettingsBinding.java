/*
 * Concrete data binding for the profile settings layout that fills the fifteen view fields of
 * FormBinding. The static table maps fifteen ids to slots 1 to 15, mapBindings fills a
 * sixteen-entry array in one walk of the inflated tree, and the private constructor casts each
 * slot into the matching superclass parameter. A single dirty bit, guarded by the object's lock,
 * tracks a pending rebind. invalidateAll sets it, executeBindings clears it, and
 * hasPendingBindings reads it.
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
import androidx.cardview.widget.CardView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import in.priretec.app.plugins.CTextInputLayout;
import in.priretec.app.plugins.MyAppBar;
import in.priretec.app.plugins.NameTextView;

import in.priretec.app.R;

/**
 * Binding of layout/activity_profile_settings: the root at index 0 and 15 views with ids at 1 to 15. It binds no variables.
 */
public class ActivityProfileSettingsBinding extends FormBinding {

    /**
     * The slot numbers must match the order of the superclass constructor's parameters, because
     * the constructor passes bindings[1] to bindings[15] in that order.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBar, 1);
        sViewsWithIds.put(R.id.btnChangePhoto, 2);
        sViewsWithIds.put(R.id.btnVerifyTvCode, 3);
        sViewsWithIds.put(R.id.btnSaveName, 4);
        sViewsWithIds.put(R.id.cardProfile, 5);
        sViewsWithIds.put(R.id.etFullName, 6);
        sViewsWithIds.put(R.id.etTvCode, 7);
        sViewsWithIds.put(R.id.ivProfilePic, 8);
        sViewsWithIds.put(R.id.llTvLogin, 9);
        sViewsWithIds.put(R.id.llDeleteAccount, 10);
        sViewsWithIds.put(R.id.llEditName, 11);
        sViewsWithIds.put(R.id.tilFullName, 12);
        sViewsWithIds.put(R.id.tilTvCode, 13);
        sViewsWithIds.put(R.id.tvName, 14);
        sViewsWithIds.put(R.id.tvUserName, 15);
    }

    @NonNull
    private final LinearLayout mboundView0;
    /**
     * Starts as -1 (all bits set). The constructor's invalidateAll then leaves it at 1 until the
     * first executeBindings.
     */
    private long mDirtyFlags = -1;

    public ActivityProfileSettingsBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: one for the root plus one per table entry; a listed id missing from the layout
        // leaves a null slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ActivityProfileSettingsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view type in the layout; for example, slots 2 to 4 must be
        // MaterialButtons or construction throws ClassCastException.
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (MaterialButton) bindings[2]
                , (MaterialButton) bindings[3]
                , (MaterialButton) bindings[4]
                , (CardView) bindings[5]
                , (TextInputEditText) bindings[6]
                , (TextInputEditText) bindings[7]
                , (ImageView) bindings[8]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[11]
                , (CTextInputLayout) bindings[12]
                , (CTextInputLayout) bindings[13]
                , (NameTextView) bindings[14]
                , (TextView) bindings[15]
        );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Removes the layout marker tag; setRootTag then stores this binding on the root so
        // DataBindingUtil.bind can return it.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules executeBindings rather than running it, so several calls in one frame lead to
        // one pass.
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
        // False tells the caller that no variable with this id exists, so the value is dropped.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The binding watches no observables, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clearing the bit is the whole pass, since the layout binds no expressions.
            mDirtyFlags = 0;
        }
    }
}
