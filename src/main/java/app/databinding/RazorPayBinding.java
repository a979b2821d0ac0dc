/*
 * Exposes the razor_pay layout's single progress bar. Static factories inflate the layout or bind
 * an existing view, returning the subclass generated for that layout id.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.razor_pay (a progress screen while Razorpay checkout runs).
 */
public abstract class RazorPayBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ProgressBar progressBar;

    protected RazorPayBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ProgressBar progressBar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.progressBar = progressBar;
    }

    @NonNull
    public static RazorPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.razor_pay, root, attachToRoot);
    }

    @NonNull
    public static RazorPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment, so the caller must add getRoot() to a window
        // or container itself.
        return DataBindingUtil.inflate(inflater, R.layout.razor_pay, null, false);
    }

    public static RazorPayBinding bind(@NonNull View view) {
        // Throws ClassCastException if the view was bound for another layout.
        return (RazorPayBinding) DataBindingUtil.bind(view);
    }
}
