/*
 * Gives typed access to the views of an inflated form screen. The public constructor maps the tree
 * into 20 slots keyed by the id table. The private constructor casts slots 1 to 19 for the parent
 * and keeps slot 0 as the ConstraintLayout root. After setup the binding is marked dirty and a
 * rebind is requested. With no variables or observable fields, that rebind only resets the dirty
 * flag to 0.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import in.priretec.app.plugins.CCardView;
import in.priretec.app.plugins.CTextInputAreaLayout;
import in.priretec.app.plugins.CTextInputEditText;
import in.priretec.app.plugins.CTextInputLayout;
import in.priretec.app.plugins.MyAppBar;
import in.priretec.app.R;

public class IssueReportBinding extends EditFormBinding {

    /**
     * Slots 1 to 19, each used once; slot 0 is left for the root.
     */
    private static final SparseIntArray viewsWithIds;
    private final ConstraintLayout rootLayout;
    /**
     * Holds 1 while a rebind is pending and 0 once executeBindings has run.
     */
    private long mDirtyFlags;

    static {
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.appBar, 1);
        viewsWithIds.put(R.id.cvIssueCategoryBtn, 2);
        viewsWithIds.put(R.id.ivIssueCategoryIcon, 3);
        viewsWithIds.put(R.id.tvIssueCategoryTitle, 4);
        viewsWithIds.put(R.id.viewSpace, 5);
        viewsWithIds.put(R.id.scrollViewMain, 6);
        viewsWithIds.put(R.id.tilFullName, 7);
        viewsWithIds.put(R.id.etFullName, 8);
        viewsWithIds.put(R.id.tilEmailId, 9);
        viewsWithIds.put(R.id.etEmailId, 10);
        viewsWithIds.put(R.id.tilMobileNumber, 11);
        viewsWithIds.put(R.id.etMobileNumber, 12);
        viewsWithIds.put(R.id.tilIssueDescription, 13);
        viewsWithIds.put(R.id.etIssueDescription, 14);
        viewsWithIds.put(R.id.recView, 15);
        viewsWithIds.put(R.id.btnSubmitIssue, 16);
        viewsWithIds.put(R.id.progressBar, 17);
        viewsWithIds.put(R.id.llTollFreeNoContainer, 18);
        // Slot 19 is the highest, so 20 slots are requested below. An added id needs the next free
        // slot and a higher count.
        viewsWithIds.put(R.id.tvTollFreeNoText, 19);
    }

    public IssueReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View view) {
        // Walks the view tree once and passes the filled array to the private constructor.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 20, null, viewsWithIds));
    }

    private IssueReportBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // Casts must match the layout exactly. Slot 14 is cast to TextInputEditText while slots 8,
        // 10 and 12 use CTextInputEditText, and slot 13 is a CTextInputAreaLayout unlike the other
        // input layouts. Changing a view's type in the layout without changing its cast throws
        // ClassCastException. Argument order follows the parent's parameters, not slot numbers.
        super(bindingComponent, view, 0
                , (MyAppBar) bindings[1]
                , (MaterialButton) bindings[16]
                , (CCardView) bindings[2]
                , (CTextInputEditText) bindings[10]
                , (CTextInputEditText) bindings[8]
                , (TextInputEditText) bindings[14]
                , (CTextInputEditText) bindings[12]
                , (ImageView) bindings[3]
                , (LinearLayout) bindings[18]
                , (CircularProgressIndicator) bindings[17]
                , (RecyclerView) bindings[15]
                , (NestedScrollView) bindings[6]
                , (CTextInputLayout) bindings[9]
                , (CTextInputLayout) bindings[7]
                , (CTextInputAreaLayout) bindings[13]
                , (CTextInputLayout) bindings[11]
                , (TextView) bindings[4]
                , (TextView) bindings[19]
                , (View) bindings[5]
        );
        this.mDirtyFlags = -1L;
        // Slot 0 must be a ConstraintLayout in the layout.
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Frees the root's tag once mapping has read it.
        this.rootLayout.setTag(null);
        // Links this binding to the given view for later lookup.
        setRootTag(view);
        // Leaves the binding pending until the first pass runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules executeBindings; the lock is already released here.
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so any id returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a change never asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound to the views; the pass only marks the binding clean.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0L) {
                // The flag is nonzero from construction or invalidateAll until the next pass.
                return true;
            }
            return false;
        }
    }
}
