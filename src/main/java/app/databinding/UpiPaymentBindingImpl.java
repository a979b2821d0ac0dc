/*
 * Binds the payment layout, a RelativeLayout root with seventeen views that have ids, to the
 * UpiPaymentBinding fields. The static table maps each view id to a slot from 1 to 17, and the
 * public constructor has ViewDataBinding.mapBindings fill an eighteen-slot array from the view
 * tree. The private constructor casts each slot to its field type and passes the views in the
 * superclass parameter order. The layout has no variables or observed fields, so the only runtime
 * state is dirtyFlags, guarded by the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.priretec.app.plugins.CTextInputLayout;
import in.priretec.app.plugins.MyAppBar;

public class UpiPaymentBindingImpl extends UpiPaymentBinding {

    /**
     * Each slot must be unique and lower than the array length given to mapBindings; slot 0 is
     * taken by the root layout.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {

        viewIdIndices.put(in.priretec.app.R.id.appBar, 1);
        viewIdIndices.put(in.priretec.app.R.id.tvPrice, 2);
        viewIdIndices.put(in.priretec.app.R.id.llUpiAppsRootContainer, 3);
        viewIdIndices.put(in.priretec.app.R.id.rlUpiApsBtn, 4);
        // cardUpiLogo takes slot 5, which the constructor passes as upiAppsLogoCard, while
        // cardUpiIdLogo (slot 10) becomes upiIdLogoCard.
        viewIdIndices.put(in.priretec.app.R.id.cardUpiLogo, 5);
        viewIdIndices.put(in.priretec.app.R.id.rbUpiAps, 6);
        viewIdIndices.put(in.priretec.app.R.id.ellUpiAppsContainer, 7);
        viewIdIndices.put(in.priretec.app.R.id.llUpiIDRootContainer, 8);
        viewIdIndices.put(in.priretec.app.R.id.rlUpiIdBtn, 9);
        viewIdIndices.put(in.priretec.app.R.id.cardUpiIdLogo, 10);
        viewIdIndices.put(in.priretec.app.R.id.rbUpiId, 11);
        viewIdIndices.put(in.priretec.app.R.id.ellUpiIdContainer, 12);
        viewIdIndices.put(in.priretec.app.R.id.tilUpId, 13);
        viewIdIndices.put(in.priretec.app.R.id.etUpiId, 14);
        viewIdIndices.put(in.priretec.app.R.id.progressBarUPIID, 15);
        viewIdIndices.put(in.priretec.app.R.id.btnUpiIdPayment, 16);
        viewIdIndices.put(in.priretec.app.R.id.rlProgressBar, 17);
    }

    private final RelativeLayout rootLayout;
    /**
     * Any nonzero value counts as dirty in hasPendingBindings(), so this -1 and the 1 from invalidateAll act the
     * same.
     */
    private long dirtyFlags = -1L;

    public UpiPaymentBindingImpl(DataBindingComponent bindingComponent,
                                 View root) {
        // 18 is one more than the highest slot, 17. Adding an id at slot 18 means raising this
        // count to 19.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdIndices));
    }

    private UpiPaymentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read out of order to fit the superclass parameters. For example, bindings[16]
        // (btnUpiIdPayment) is the second argument and becomes payButton, and bindings[2]
        // (tvPrice) is last and becomes priceText. A wrong index throws ClassCastException when
        // the types differ, or binds the wrong view without error when they match.
        super(bindingComponent, root, 0, (MyAppBar) bindings[1], (MaterialButton) bindings[16], (CardView) bindings[10], (CardView) bindings[5], (ExpandableLinearLayout) bindings[7], (ExpandableLinearLayout) bindings[12], (TextInputEditText) bindings[14], (LinearLayout) bindings[3], (LinearLayout) bindings[8], (SpinKitView) bindings[15], (RadioButton) bindings[6], (RadioButton) bindings[11], (RelativeLayout) bindings[17], (RelativeLayout) bindings[4], (RelativeLayout) bindings[9], (CTextInputLayout) bindings[13], (TextView) bindings[2]);


        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // The binding starts dirty, so hasPendingBindings() returns true until executeBindings() resets the flag.
        invalidateAll();
    }

    public void invalidateAll() {
        // The flag is written under the lock because hasPendingBindings() and executeBindings() read and clear it under the same
        // monitor.
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
// Returns false for every id, so any attempt to set a variable through the generic setter is
// reported as not handled.
return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

        return false;
    }

}
