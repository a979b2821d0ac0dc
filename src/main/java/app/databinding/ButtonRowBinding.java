/*
 * Gives typed access to a row made of a LinearLayout container, a MaterialButton and title and
 * subtitle texts. A subclass passes in the views it has already found, and the protected
 * constructor hands the root to ViewDataBinding before storing each view in a final field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

public abstract class ButtonRowBinding extends ViewDataBinding {

    public final MaterialButton button;
    public final LinearLayout container;
    public final TextView titleText;
    public final TextView subtitleText;

    protected ButtonRowBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton button, LinearLayout container, TextView titleText,
            TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.button = button;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
