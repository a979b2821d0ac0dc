/*
 * Exposes the rental payment screen's toolbar and progress spinner. Static factories either
 * inflate activity_ppv_phone_pe or reuse an already inflated view, and the concrete binding comes
 * from DataBindingUtil for that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Binding of activity_ppv_phone_pe (PPVPhonePeActivity): the toolbar, and a spinner while the
 * rental's PhonePe order and status are fetched.
 */
public abstract class PpvPhonePeBinding extends ViewDataBinding {

    public final MyAppBar toolbar;
    public final ProgressBar progressBar;

    protected PpvPhonePeBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MyAppBar toolbar,
            ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.toolbar = toolbar;
        this.progressBar = progressBar;
    }

    /**
     * When root is non-null and attachToRoot is false, root only supplies layout params and the
     * caller attaches the view later.
     */
    public static PpvPhonePeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ppv_phone_pe, root, attachToRoot);
    }

    public static PpvPhonePeBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_ppv_phone_pe, null, false);
    }

    public static PpvPhonePeBinding bind(@NonNull View view) {
        // The cast throws ClassCastException if the view's binding belongs to a different layout.
        return (PpvPhonePeBinding) DataBindingUtil.bind(view);
    }
}
