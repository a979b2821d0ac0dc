/*
 * Gives typed access to the views of an inflated menu screen. The public constructor maps the view
 * tree into 28 slots using the id table, which fills slots 1 to 27. The private constructor casts
 * those views for the parent and keeps slot 0 as the RelativeLayout root. It then marks the
 * binding dirty and requests a rebind. With no variables or observable fields, that rebind only
 * resets the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import in.priretec.app.plugins.NameTextView;
import in.priretec.app.R;

public class ProfileMenuBinding2 extends ProfileScreenBinding {

    /**
     * Slots 1 to 27, each used once; slot 0 is the root.
     */
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Holds 1 while a pass is owed and 0 after executeBindings.
     */
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.llProfileDetailsContainer, 1);
        viewsWithIds.put(R.id.ivCloseBtn, 2);
        viewsWithIds.put(R.id.userDetailsContainer, 3);
        viewsWithIds.put(R.id.rlProfileView, 4);
        viewsWithIds.put(R.id.ivProfilePic, 5);
        viewsWithIds.put(R.id.tvName, 6);
        viewsWithIds.put(R.id.tvUserName, 7);
        viewsWithIds.put(R.id.btnSignIn, 8);
        viewsWithIds.put(R.id.btnGoldMemberBtn, 9);
        viewsWithIds.put(R.id.rlNonLoggedView, 10);
        viewsWithIds.put(R.id.ivProfilePic1, 11);
        viewsWithIds.put(R.id.arrow1, 12);
        viewsWithIds.put(R.id.nsvContainer, 13);
        viewsWithIds.put(R.id.cardTopMenuContainer, 14);
        viewsWithIds.put(R.id.llMenuContainer, 15);
        viewsWithIds.put(R.id.tvSettingsHeader, 16);
        viewsWithIds.put(R.id.llSettingsMenuContainer, 17);
        viewsWithIds.put(R.id.tvHelpHeader, 18);
        viewsWithIds.put(R.id.llHelpMenuContainer, 19);
        viewsWithIds.put(R.id.tvLegalHeader, 20);
        viewsWithIds.put(R.id.llLegalMenuContainer, 21);
        viewsWithIds.put(R.id.tvOthersHeader, 22);
        viewsWithIds.put(R.id.llOthersMenuContainer, 23);
        viewsWithIds.put(R.id.llLogoutMenuContainer, 24);
        viewsWithIds.put(R.id.rlVersionContainer, 25);
        viewsWithIds.put(R.id.tvVersionLabel, 26);
        // Slot 27 is the highest, so 28 slots are requested below. An added id needs slot 28 or
        // higher and a higher count.
        viewsWithIds.put(R.id.tvVersion, 27);
    }

    public ProfileMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Walks the tree once; the private constructor receives the filled array.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 28, null, viewsWithIds));
    }

    private ProfileMenuBinding2(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the parent's parameters, so slots appear out of order: slot 12
        // comes first and slot 3 comes last. Slot 9 is cast to CardView and slot 6 to
        // NameTextView, and each cast must match the layout's view type or construction throws
        // ClassCastException.
        super(bindingComponent, view, 0
                , (ImageView) bindings[12]
                , (CardView) bindings[9]
                , (MaterialButton) bindings[8]
                , (CardView) bindings[14]
                , (ShapeableImageView) bindings[2]
                , (ShapeableImageView) bindings[5]
                , (ShapeableImageView) bindings[11]
                , (LinearLayout) bindings[19]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[24]
                , (LinearLayout) bindings[15]
                , (LinearLayout) bindings[23]
                , (LinearLayout) bindings[1]
                , (LinearLayout) bindings[17]
                , (NestedScrollView) bindings[13]
                , (RelativeLayout) bindings[10]
                , (RelativeLayout) bindings[4]
                , (RelativeLayout) bindings[25]
                , (TextView) bindings[18]
                , (TextView) bindings[20]
                , (NameTextView) bindings[6]
                , (TextView) bindings[22]
                , (TextView) bindings[16]
                , (TextView) bindings[7]
                , (TextView) bindings[27]
                , (TextView) bindings[26]
                , (LinearLayout) bindings[3]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 must be a RelativeLayout for this cast to succeed.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Empties the root's tag once mapping is done.
        this.rootLayout.setTag(null);
        // Stores this binding on the given view for later lookup.
        setRootTag(view);
        // Marks the binding dirty and schedules its first pass.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Requests the pass after leaving the lock.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is refused.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Zero observable fields were registered, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The pass only marks the binding clean; no view is updated.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                // Returns true until executeBindings runs after construction or invalidateAll.
                return true;
            }
            return false;
        }
    }
}
