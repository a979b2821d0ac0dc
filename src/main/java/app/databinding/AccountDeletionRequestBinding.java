/*
 * Turns an inflated layout into a set of typed view references held by the parent class. The
 * public constructor walks the view tree once into a 30-slot array, using the id table below to
 * decide which slot each view lands in. The private constructor casts each slot to its view type,
 * passes the views to the parent and keeps slot 0 as the root. It then marks the binding dirty and
 * asks for a rebind. No layout variables or observable fields exist, so a rebind does nothing
 * except clear the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.priretec.app.plugins.CTextInputLayout;
import in.priretec.app.plugins.MyAppBar;
import in.priretec.app.R;

public class AccountDeletionRequestBinding extends FormScreenBinding {

    /**
     * Maps each view id to its slot in the mapped array. Slot 0 is left for the root, so the
     * entries use slots 1 to 29, each once.
     */
    private static final SparseIntArray viewsWithIds;
    private final RelativeLayout rootLayout;
    /**
     * Nonzero means a rebind is still owed. After construction only the value 1 is ever set, and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBar, 1);
        viewsWithIds.put(R.id.rlAfterLoginProfView, 2);
        viewsWithIds.put(R.id.cvAvatarContainer, 3);
        viewsWithIds.put(R.id.ivUserProfileUser, 4);
        viewsWithIds.put(R.id.tvUserFullName, 5);
        viewsWithIds.put(R.id.tvUserEmailId, 6);
        viewsWithIds.put(R.id.viewTop, 7);
        viewsWithIds.put(R.id.tvSubLabel, 8);
        viewsWithIds.put(R.id.llCurrentPlanPlanContainer, 9);
        viewsWithIds.put(R.id.llDeletionRequestAcceptContainer, 10);
        viewsWithIds.put(R.id.tvInfoLabelStep12, 11);
        viewsWithIds.put(R.id.incMobileNo, 12);
        viewsWithIds.put(R.id.etMobileNo, 13);
        viewsWithIds.put(R.id.inpEmailId, 14);
        viewsWithIds.put(R.id.etEmailId, 15);
        viewsWithIds.put(R.id.inpRemark, 16);
        viewsWithIds.put(R.id.etRemark, 17);
        viewsWithIds.put(R.id.tvWarningMsgLabel, 18);
        viewsWithIds.put(R.id.btnSubmit, 19);
        viewsWithIds.put(R.id.spin_kit_submit, 20);
        viewsWithIds.put(R.id.llDeletionRequestCancellationContainer, 21);
        viewsWithIds.put(R.id.tvWarningLabel2AfterRaise, 22);
        viewsWithIds.put(R.id.rlCoundownTimerContainer, 23);
        viewsWithIds.put(R.id.llStatusContainer, 24);
        viewsWithIds.put(R.id.tvCurrentStatus, 25);
        viewsWithIds.put(R.id.tvCountDownTimerLabel, 26);
        viewsWithIds.put(R.id.spin_kit_recovery_request, 27);
        viewsWithIds.put(R.id.btnCancelRequest, 28);
        // Slot 29 is the highest, so mapBindings is asked for 30 slots to fit indices 0 through
        // 29. Adding an id with a higher slot means raising that count as well.
        viewsWithIds.put(R.id.progressBar, 29);
    }

    public AccountDeletionRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // A constructor must call this or super first, so the tree walk runs as an argument
        // expression and its array is handed to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 30, null, viewsWithIds));
    }

    private AccountDeletionRequestBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Argument order follows the parent constructor's parameters, not slot order; for example,
        // slot 28 comes before slot 19. Each cast must match the view's actual type in the layout,
        // or construction throws ClassCastException. The 0 means no observable fields are tracked.
        super(bindingComponent, view, 0
                , (MyAppBar) bindings[1]
                , (MaterialButton) bindings[28]
                , (MaterialButton) bindings[19]
                , (CardView) bindings[3]
                , (TextInputEditText) bindings[15]
                , (TextInputEditText) bindings[13]
                , (TextInputEditText) bindings[17]
                , (CTextInputLayout) bindings[12]
                , (CTextInputLayout) bindings[14]
                , (CTextInputLayout) bindings[16]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[10]
                , (LinearLayout) bindings[21]
                , (LinearLayout) bindings[24]
                , (RelativeLayout) bindings[29]
                , (RelativeLayout) bindings[2]
                , (RelativeLayout) bindings[23]
                , (SpinKitView) bindings[27]
                , (SpinKitView) bindings[20]
                , (TextView) bindings[26]
                , (TextView) bindings[25]
                , (TextView) bindings[11]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[5]
                , (TextView) bindings[22]
                , (TextView) bindings[18]
                , (View) bindings[7]
        );
        // All bits set, so the binding counts as pending even before invalidateAll below
        // overwrites the value.
        this.mDirtyFlags = -1L;
        // Slot 0 is kept in this class as the root layout instead of being handed to the parent.
        this.rootLayout = (RelativeLayout) bindings[0];
        // Empties the view's tag once mapping is done, leaving the tag slot free.
        this.rootLayout.setTag(null);
        // Stores this binding on the given view so it can later be looked up from that view.
        setRootTag(view);
        // Marks the binding dirty and schedules the first executeBindings.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This is a plain assignment, not a bitwise OR. With only one flag bit in use, it
            // resets any state to pending.
            this.mDirtyFlags = 1L;
        }
        // Called after the lock is released; the scheduled pass later runs executeBindings, which
        // clears the flag.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No layout variables are declared, so every variable id is rejected with false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registered zero observable fields, so no field change ever reports that
        // a rebind is needed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // No view is written here; finishing a pass only marks the binding clean, so
            // hasPendingBindings then returns false.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Returns true from construction or invalidateAll until the next executeBindings. The
            // flag is read under the same lock as the writes.
            if (this.mDirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }
}
