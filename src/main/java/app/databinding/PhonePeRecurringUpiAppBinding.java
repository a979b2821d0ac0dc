/*
 * Gives typed access to the icon and name of one UPI app row in the PhonePe recurring list.
 * inflate and bind go through DataBindingUtil with view_phonepe_recurring_upi_aps. They return the
 * subclass whose protected constructor stored both views.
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
 * Binding for R.layout.view_phonepe_recurring_upi_aps (one UPI app in the PhonePe mandate list).
 */
public abstract class PhonePeRecurringUpiAppBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView appIcon;

    @NonNull
    public final android.widget.TextView appName;

    /**
     * The binding component, taken as Object, and localFieldCount go unchanged to ViewDataBinding.
     */
    protected PhonePeRecurringUpiAppBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.ImageView appIcon
        , android.widget.TextView appName
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appIcon = appIcon;
        this.appName = appName;
    }

    @NonNull
    public static PhonePeRecurringUpiAppBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.view_phonepe_recurring_upi_aps, root, attachToRoot);
    }

    @NonNull
    public static PhonePeRecurringUpiAppBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the row comes back detached, so a list can attach it itself.
        return DataBindingUtil.inflate(inflater, R.layout.view_phonepe_recurring_upi_aps, null, false);
    }

    /**
     * The cast throws a ClassCastException if the view's binding belongs to another layout.
     */
    public static PhonePeRecurringUpiAppBinding bind(@NonNull View view) {
        return (PhonePeRecurringUpiAppBinding) DataBindingUtil.bind(view);
    }
}
