/*
 * Holds the one TextView of a plan feature row. A subclass sets it once through the protected
 * constructor, which passes component, root and local field count unchanged to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for one feature line of the older plan screens (ullu_row_single_subscription_feature_layout).
 */
public abstract class SubscriptionFeatureRowBinding extends ViewDataBinding {

    public final TextView featureText;

    protected SubscriptionFeatureRowBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            TextView featureText) {
        super(bindingComponent, root, localFieldCount);
        this.featureText = featureText;
    }
}
