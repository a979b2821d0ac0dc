package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

/**
 * Views of the sheet that asks a new user for a full name: the name input and its layout, a submit
 * button with its progress bar, and a close button.
 */
public abstract class BottomSheetFullNameBinding extends ViewDataBinding {

    public final ImageView btnClose;
    public final TextInputLayout tilFullName;
    public final TextInputEditText etFullName;
    public final MaterialButton btnSubmit;
    public final ProgressBar progressBar;

    /**
     * Views are passed in the order of the fields above; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected BottomSheetFullNameBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView btnClose,
            TextInputLayout tilFullName,
            TextInputEditText etFullName,
            MaterialButton btnSubmit,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.btnClose = btnClose;
        this.tilFullName = tilFullName;
        this.etFullName = etFullName;
        this.btnSubmit = btnSubmit;
        this.progressBar = progressBar;
    }
}
