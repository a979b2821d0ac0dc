/*
 * Holds one final reference to a RadioButton, stored once by a subclass through the protected
 * constructor after the ViewDataBinding base has been initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class RadioButtonBinding extends ViewDataBinding {

    protected RadioButtonBinding(Object bindingComponent, View root, int localFieldCount
        , RadioButton radioButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.radioButton = radioButton;
    }

    // views
    @NonNull
    public final RadioButton radioButton;
}
