/*
 * Concrete login-screen binding: mapBindings fills fifteen slots, slots 1 to 14 go in order to
 * LoginFormBinding's constructor and slot 0 is kept as the root LinearLayout. The static table
 * fixes each view's slot and the cast list must follow the same order, since the superclass
 * receives the views only by position. With no variables, setVariable rejects every id and a
 * rebind only clears dirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.fragment_login_screen_fragment_new: the root at index 0 and 14 views with ids at 1 to 14. It has no
 * variables and observes no fields.
 */
public class FragmentLoginScreenFragmentNewBinding extends LoginFormBinding {

    /**
     * Built once in the static block; keys are view ids, values slots, with 0 being the root.
     */
    private static final SparseIntArray viewIdIndices = new SparseIntArray();
    static {
        viewIdIndices.put(R.id.btnGetOtp, 1);
        viewIdIndices.put(R.id.cvAppleLogin, 2);
        viewIdIndices.put(R.id.cvFacebookLogin, 3);
        viewIdIndices.put(R.id.cvGoogleLogin, 4);
        viewIdIndices.put(R.id.cvTruecallerLogin, 5);
        viewIdIndices.put(R.id.etCountryCode, 6);
        // Country code and mobile number inputs share the CTextInputEditText type in slots 6 and
        // 7, and their layouts share a type in slots 12 and 13, so swapping two such entries would
        // not fail a cast but would hand the wrong view to the superclass.
        viewIdIndices.put(R.id.etMobileNumber, 7);
        viewIdIndices.put(R.id.ivBackBtn, 8);
        viewIdIndices.put(R.id.tvLoginTitle, 9);
        viewIdIndices.put(R.id.pbLoginProgress, 10);
        viewIdIndices.put(R.id.rlCountryCode, 11);
        viewIdIndices.put(R.id.tilCountryCode, 12);
        viewIdIndices.put(R.id.tilMobileNumber, 13);
        viewIdIndices.put(R.id.vCountryPicker, 14);
    }

    private final android.widget.LinearLayout rootLayout;
    /**
     * The initializer runs after super returns; invalidateAll then sets 1, and both values mean a
     * pass is pending.
     */
    private long dirtyFlags = -1L;

    public FragmentLoginScreenFragmentNewBinding(DataBindingComponent bindingComponent, View root) {
        // 15 slots: the root and the views above. null means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 15, null, viewIdIndices));
    }

    private FragmentLoginScreenFragmentNewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Example: R.id.pbLoginProgress maps to 10, so bindings[10] is cast to ProgressBar;
        // vCountryPicker at 14 is taken as a plain View.
        super(bindingComponent, root, 0
                , (com.google.android.material.button.MaterialButton) bindings[1]
                , (androidx.cardview.widget.CardView) bindings[2]
                , (androidx.cardview.widget.CardView) bindings[3]
                , (androidx.cardview.widget.CardView) bindings[4]
                , (androidx.cardview.widget.CardView) bindings[5]
                , (in.priretec.app.plugins.CTextInputEditText) bindings[6]
                , (in.priretec.app.plugins.CTextInputEditText) bindings[7]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ProgressBar) bindings[10]
                , (android.widget.RelativeLayout) bindings[11]
                , (in.priretec.app.plugins.CTextInputLayout) bindings[12]
                , (in.priretec.app.plugins.CTextInputLayout) bindings[13]
                , (android.view.View) bindings[14]);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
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
        // Returns false for every id, so the library treats each variable as unknown here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
