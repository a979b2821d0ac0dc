/*
 * Data binding for the pay-per-view QR payment layout, holding the views directly instead of
 * through an abstract base. The id table assigns slots 1 to 8, mapBindings fills a nine-entry
 * array in one walk of the tree, and the private constructor casts each slot to its field. One
 * dirty flag, guarded by the object's lock, records whether a rebind is pending. invalidateAll
 * sets the flag and schedules a rebind, executeBindings clears it, and hasPendingBindings reads
 * it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of activity_phone_pe_qr_ppv.xml (PPVPhonePeQrActivity): the rented title, its amount and
 * currency, the PhonePe QR code, the countdown and the cancel button. It has no variables.
 */
public class ActivityPhonePeQrPpvBinding extends ViewDataBinding {

    /**
     * Filled once in the static block before any instance exists, and only read after that.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.tvMediaTitle, 1);
        viewIdIndices.put(R.id.tvCurrencySymbol, 2);
        viewIdIndices.put(R.id.tvAmount, 3);
        viewIdIndices.put(R.id.tvCurrencyCode, 4);
        viewIdIndices.put(R.id.ivQrCode, 5);
        viewIdIndices.put(R.id.tvTimer, 6);
        viewIdIndices.put(R.id.btnCancel, 7);
        viewIdIndices.put(R.id.progressBar, 8);
    }

    public final TextView tvMediaTitle;
    public final TextView tvCurrencySymbol;
    public final TextView tvAmount;
    public final TextView tvCurrencyCode;
    public final ImageView ivQrCode;
    public final TextView tvTimer;
    public final Button btnCancel;
    public final ProgressBar progressBar;

    private final LinearLayout rootView;

    /**
     * Starts as -1 (all bits set). The constructor's call to invalidateAll then narrows it to 1.
     */
    private long dirtyFlags = -1L;

    public ActivityPhonePeQrPpvBinding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 8 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, viewIdIndices));
    }

    private ActivityPhonePeQrPpvBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 as the observed-field count, which matches onFieldChange ignoring every change.
        super(bindingComponent, root, 0);
        this.tvMediaTitle = (TextView) bindings[1];
        this.tvCurrencySymbol = (TextView) bindings[2];
        this.tvAmount = (TextView) bindings[3];
        this.tvCurrencyCode = (TextView) bindings[4];
        this.ivQrCode = (ImageView) bindings[5];
        this.tvTimer = (TextView) bindings[6];
        this.btnCancel = (Button) bindings[7];
        this.progressBar = (ProgressBar) bindings[8];
        // The cast needs the layout's root to be a LinearLayout; any other root type throws here
        // during construction.
        this.rootView = (LinearLayout) bindings[0];
        this.rootView.setTag(null);
        // Stores this binding on the root so DataBindingUtil.bind(root) returns this instance
        // instead of building a second one.
        setRootTag(root);
        invalidateAll();
    }

    public static ActivityPhonePeQrPpvBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil looks up the generated mapper entry for this layout id to construct the
        // binding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_pe_qr_ppv, root, attachToRoot);
    }

    public static ActivityPhonePeQrPpvBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_phone_pe_qr_ppv, null, false);
    }

    public static ActivityPhonePeQrPpvBinding bind(@NonNull View view) {
        return (ActivityPhonePeQrPpvBinding) DataBindingUtil.bind(view);
    }

    /**
     * Sets the flag under the lock before requesting the rebind, so hasPendingBindings already
     * reports true when requestRebind returns.
     */
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False means the layout has no variable for this id, so the value is ignored.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Nothing is bound, so clearing the flag is all this pass has to do.
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
