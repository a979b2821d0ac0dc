/*
 * Holds the views of a login form: two CTextInputLayout and two CTextInputEditText views, four
 * CardViews, a submit MaterialButton, an icon, a title text, a RelativeLayout container and two
 * plain Views. The protected constructor is the only way to set these fourteen final fields, and a
 * subclass supplies every view in that one call.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.priretec.app.plugins.CTextInputEditText;
import in.priretec.app.plugins.CTextInputLayout;

public abstract class LoginFormBinding extends ViewDataBinding {

    public final MaterialButton submitButton;
    public final CardView cardFirst;
    public final CardView cardSecond;
    public final CardView cardThird;
    public final CardView cardFourth;
    public final CTextInputEditText editTextFirst;
    public final CTextInputEditText editTextSecond;
    public final ImageView icon;
    public final TextView titleText;
    public final View divider;
    public final RelativeLayout container;
    public final CTextInputLayout inputLayoutFirst;
    public final CTextInputLayout inputLayoutSecond;
    public final View separator;

    protected LoginFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MaterialButton submitButton, CardView cardFirst, CardView cardSecond,
            CardView cardThird, CardView cardFourth, CTextInputEditText editTextFirst,
            CTextInputEditText editTextSecond, ImageView icon, TextView titleText, View divider,
            RelativeLayout container, CTextInputLayout inputLayoutFirst,
            CTextInputLayout inputLayoutSecond, View separator) {
        // The CardView, CTextInputEditText, CTextInputLayout and plain View parameters each come
        // in same-typed groups, so argument order alone decides which field gets which view. For
        // example, passing divider and separator the other way round compiles but swaps the two
        // fields.
        super(_bindingComponent, _root, _localFieldCount);




        this.submitButton = submitButton;
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.cardThird = cardThird;
        this.cardFourth = cardFourth;
        this.editTextFirst = editTextFirst;
        this.editTextSecond = editTextSecond;
        this.icon = icon;
        this.titleText = titleText;
        this.divider = divider;
        this.container = container;
        this.inputLayoutFirst = inputLayoutFirst;
        this.inputLayoutSecond = inputLayoutSecond;
        this.separator = separator;
    }

}
