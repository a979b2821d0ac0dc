/*
 * Exposes the views of a form screen as final fields: an app bar, three buttons, a card, two text
 * inputs with two input layouts, an image, three linear layouts, a name text and a title text. A
 * subclass supplies all fifteen once through the protected constructor, which first initialises
 * the ViewDataBinding base and then stores each view; nothing in this class changes them
 * afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.priretec.app.plugins.CTextInputLayout;
import in.priretec.app.plugins.MyAppBar;
import in.priretec.app.plugins.NameTextView;

public abstract class FormBinding extends ViewDataBinding {

    protected FormBinding(Object bindingComponent, View root, int localFieldCount
        , MyAppBar appBar
        , MaterialButton firstButton
        , MaterialButton secondButton
        , MaterialButton thirdButton
        , CardView cardView
        , TextInputEditText firstInput
        , TextInputEditText secondInput
        , ImageView imageView
        , LinearLayout firstLayout
        , LinearLayout secondLayout
        , LinearLayout thirdLayout
        , CTextInputLayout firstInputLayout
        , CTextInputLayout secondInputLayout
        , NameTextView nameText
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        // Three MaterialButton arguments follow the app bar and must come in first, second, third
        // order; since they share a type, a swap compiles and silently wires the wrong button.
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.cardView = cardView;
        // Nothing here ties firstInput to firstInputLayout or secondInput to secondInputLayout;
        // the pairing rests only on the names.
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.imageView = imageView;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.thirdLayout = thirdLayout;
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.nameText = nameText;
        this.titleText = titleText;
    }

    // views
    @NonNull
    public final MyAppBar appBar;
    @NonNull
    public final MaterialButton firstButton;
    @NonNull
    public final MaterialButton secondButton;
    @NonNull
    public final MaterialButton thirdButton;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextInputEditText firstInput;
    @NonNull
    public final TextInputEditText secondInput;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout firstLayout;
    @NonNull
    public final LinearLayout secondLayout;
    @NonNull
    public final LinearLayout thirdLayout;
    @NonNull
    public final CTextInputLayout firstInputLayout;
    @NonNull
    public final CTextInputLayout secondInputLayout;
    @NonNull
    public final NameTextView nameText;
    @NonNull
    public final TextView titleText;
}
