/*
 * Holds references to the views of a form screen: a MyAppBar, submit and cancel buttons, name,
 * email and phone inputs with their CTextInputLayouts, an avatar image, two SpinKitViews, and many
 * layout containers and label TextViews. The class is abstract and keeps no state of its own. A
 * subclass constructor supplies each view once, and the screen's code then reads inputs and shows
 * or hides the indicators through these final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.priretec.app.plugins.CTextInputLayout;
import in.priretec.app.plugins.MyAppBar;

public abstract class FormScreenBinding extends ViewDataBinding {
    public final MyAppBar appBar;
    public final MaterialButton submitButton;
    public final MaterialButton cancelButton;
    public final CardView cardView;
    public final TextInputEditText nameEditText;
    public final TextInputEditText emailEditText;
    public final TextInputEditText phoneEditText;
    public final CTextInputLayout nameLayout;
    public final CTextInputLayout emailLayout;
    public final CTextInputLayout phoneLayout;
    public final ImageView avatarImage;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final LinearLayout llFourth;
    public final RelativeLayout rlFirst;
    public final RelativeLayout rlSecond;
    public final RelativeLayout rlThird;
    public final SpinKitView progressView;
    public final SpinKitView loadingView;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView headerText;
    public final TextView footerText;
    public final View divider;

    /**
     * Twenty-nine views follow the three ViewDataBinding arguments and are assigned by position.
     * Many share a type, such as the four LinearLayouts, three RelativeLayouts, two SpinKitViews
     * and eight TextViews. A call that reorders same-typed arguments still compiles, but it puts
     * views in the wrong fields.
     */
    protected FormScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MyAppBar appBar, MaterialButton submitButton, MaterialButton cancelButton,
            CardView cardView, TextInputEditText nameEditText, TextInputEditText emailEditText,
            TextInputEditText phoneEditText, CTextInputLayout nameLayout,
            CTextInputLayout emailLayout, CTextInputLayout phoneLayout, ImageView avatarImage,
            LinearLayout llFirst, LinearLayout llSecond, LinearLayout llThird, LinearLayout llFourth,
            RelativeLayout rlFirst, RelativeLayout rlSecond, RelativeLayout rlThird,
            SpinKitView progressView, SpinKitView loadingView, TextView titleText,
            TextView subtitleText, TextView labelOne, TextView labelTwo, TextView labelThree,
            TextView labelFour, TextView headerText, TextView footerText, View divider) {
        // The base class is set up first. It also receives the observable-field count used for
        // change tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.cancelButton = cancelButton;
        this.cardView = cardView;
        this.nameEditText = nameEditText;
        this.emailEditText = emailEditText;
        this.phoneEditText = phoneEditText;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.phoneLayout = phoneLayout;
        this.avatarImage = avatarImage;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.llFourth = llFourth;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        // progressView and loadingView are both SpinKitViews, and nothing here links either one to
        // a state.
        this.progressView = progressView;
        this.loadingView = loadingView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.headerText = headerText;
        this.footerText = footerText;
        this.divider = divider;
    }
}
