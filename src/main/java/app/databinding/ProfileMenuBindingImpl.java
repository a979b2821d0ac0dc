/*
 * Binds the profile menu layout, which has separate logged-in and non-logged-in views, a menu
 * container, a logout button and a version text. The constructor maps thirteen slots and hands
 * every one to the parent, including slot 0 as the root NestedScrollView. It then clears that
 * view's tag, attaches this binding to root and calls invalidateAll. With no variables or
 * observable fields, a rebind only resets the dirty flag.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

public class ProfileMenuBindingImpl extends ProfileMenuBinding {

    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.cardProfileViewContainer, 1);
        sViewsWithIds.put(R.id.rlNonLoggedView, 2);
        sViewsWithIds.put(R.id.ivProfilePic1, 3);
        sViewsWithIds.put(R.id.arrow1, 4);
        sViewsWithIds.put(R.id.rlLoggedInView, 5);
        sViewsWithIds.put(R.id.ivProfilePic, 6);
        sViewsWithIds.put(R.id.tvName, 7);
        sViewsWithIds.put(R.id.tvUserName, 8);
        sViewsWithIds.put(R.id.arrow, 9);
        sViewsWithIds.put(R.id.llMenuContainer, 10);
        sViewsWithIds.put(R.id.btnLogout, 11);
        sViewsWithIds.put(R.id.tvVersion, 12);
    }

    public ProfileMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Thirteen slots: the root at 0 and the twelve ids at 1 to 12. Here slot 0 is passed to
        // the parent instead of being kept in a private root field.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ProfileMenuBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root NestedScrollView, goes in as the eighth argument; this class keeps no
        // separate root field of its own.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[11]
            , (androidx.cardview.widget.CardView) bindings[1]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[6]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.core.widget.NestedScrollView) bindings[0]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.RelativeLayout) bindings[2]
            , (in.priretec.app.plugins.NameTextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            );
        // Clears the root's plain tag left over from mapping; the keyed tag set by setRootTag is
        // what holds this binding.
        this.rootScrollView.setTag(null);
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
