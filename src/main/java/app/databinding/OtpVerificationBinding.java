/*
 * Abstract holder for the views of a verification layout: a MaterialButton, an OtpView, a
 * TextInputEditText, the app's CTextInputLayout, a CircularProgressIndicator, two LinearLayouts,
 * an ImageView and three TextViews. All eleven are public final fields set once by the protected
 * constructor, which a concrete subclass calls with the views already found.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;
import com.mukesh.OtpView;

import in.priretec.app.plugins.CTextInputLayout;

public abstract class OtpVerificationBinding extends ViewDataBinding {

    public final MaterialButton submitButton;

    public final TextView titleText;

    public final ImageView imageView;

    public final TextInputEditText otpInput;

    public final OtpView otpView;

    public final CircularProgressIndicator progressIndicator;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final CTextInputLayout inputLayout;

    public final TextView textFirst;

    public final TextView textSecond;

    /**
     * Parameters are assigned by position: textView fills titleText while textView2 and textView3
     * fill textFirst and textSecond, so the three TextViews must arrive in that order. The first
     * three arguments go to ViewDataBinding unchanged.
     */
    protected OtpVerificationBinding(Object object, View view,
                                     int i, MaterialButton materialButton,
                                     TextView textView, ImageView imageView,
                                     TextInputEditText textInputEditText,
                                     OtpView otpView, CircularProgressIndicator circularProgressIndicator,
                                     LinearLayout linearLayout, LinearLayout linearLayout2,
                                     CTextInputLayout cTextInputLayout, TextView textView2,
                                     TextView textView3) {
        super(object, view, i);
        this.submitButton = materialButton;
        this.titleText = textView;
        this.imageView = imageView;
        this.otpInput = textInputEditText;
        this.otpView = otpView;
        this.progressIndicator = circularProgressIndicator;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.inputLayout = cTextInputLayout;
        this.textFirst = textView2;
        this.textSecond = textView3;
    }

}
