/*
 * Abstract data binding for the pay-per-view screen layout, exposing its one frame container as a
 * public field. The static inflate and bind methods go through DataBindingUtil, which uses the
 * layout id to pick the concrete subclass that fills that field.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of activity_pay_per_view: the container that NordeNixActivity puts the pay-per-view
 * fragment in.
 */
public abstract class ActivityPayPerViewBinding extends ViewDataBinding {

    public final FrameLayout mainContainer;

    protected ActivityPayPerViewBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            FrameLayout mainContainer) {
        super(bindingComponent, root, localFieldCount);
        // Set once from the subclass's mapped views and never reassigned, so callers can hold on
        // to it for the binding's lifetime.
        this.mainContainer = mainContainer;
    }

    public static ActivityPayPerViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_pay_per_view, root, attachToRoot);
    }

    public static ActivityPayPerViewBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_pay_per_view, null, false);
    }

    public static ActivityPayPerViewBinding bind(@NonNull View view) {
        // If the view already carries a binding in its tag, that binding is returned. The cast
        // throws if the view was inflated from a different layout.
        return (ActivityPayPerViewBinding) DataBindingUtil.bind(view);
    }
}
