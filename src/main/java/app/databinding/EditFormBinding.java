/*
 * Holds references to the views of an edit form: an app bar, a submit button, name, email, phone
 * and address inputs with their layouts, a progress indicator, a RecyclerView inside a scroll
 * view, and title texts. The class is abstract and a subclass constructor supplies every view. It
 * keeps no state beyond the final fields, so callers read input text and toggle the progress
 * indicator directly on these views.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.CircularProgressIndicator;
import com.google.android.material.textfield.TextInputEditText;

import in.priretec.app.plugins.CCardView;
import in.priretec.app.plugins.CTextInputAreaLayout;
import in.priretec.app.plugins.CTextInputEditText;
import in.priretec.app.plugins.CTextInputLayout;
import in.priretec.app.plugins.MyAppBar;

public abstract class EditFormBinding extends ViewDataBinding {
    public final MyAppBar appBar;
    public final MaterialButton submitButton;
    public final CCardView cardView;
    public final CTextInputEditText nameEditText;
    public final CTextInputEditText emailEditText;
    public final TextInputEditText phoneEditText;
    public final CTextInputEditText addressEditText;
    public final ImageView imageView;
    public final LinearLayout contentLayout;
    public final CircularProgressIndicator progressIndicator;
    public final RecyclerView recyclerView;
    public final NestedScrollView scrollView;
    public final CTextInputLayout nameLayout;
    public final CTextInputLayout emailLayout;
    public final CTextInputAreaLayout addressLayout;
    public final CTextInputLayout phoneLayout;
    public final TextView titleText;
    public final TextView subtitleText;
    public final View divider;

    /**
     * Nineteen views follow the three ViewDataBinding arguments and are stored by position.
     * Same-typed views, such as the three CTextInputEditText inputs or the title and subtitle
     * TextViews, are told apart only by their place in the call.
     */
    protected EditFormBinding(Object _bindingComponent, View _root, int _localFieldCount,
            MyAppBar appBar, MaterialButton submitButton, CCardView cardView,
            CTextInputEditText nameEditText, CTextInputEditText emailEditText,
            TextInputEditText phoneEditText, CTextInputEditText addressEditText, ImageView imageView,
            LinearLayout contentLayout, CircularProgressIndicator progressIndicator,
            RecyclerView recyclerView, NestedScrollView scrollView, CTextInputLayout nameLayout,
            CTextInputLayout emailLayout, CTextInputAreaLayout addressLayout,
            CTextInputLayout phoneLayout, TextView titleText, TextView subtitleText, View divider) {
        // ViewDataBinding must be set up before the fields are stored. The field count tells it
        // how many observable fields to track.
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.submitButton = submitButton;
        this.cardView = cardView;
        this.nameEditText = nameEditText;
        this.emailEditText = emailEditText;
        this.phoneEditText = phoneEditText;
        this.addressEditText = addressEditText;
        this.imageView = imageView;
        this.contentLayout = contentLayout;
        this.progressIndicator = progressIndicator;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
        this.nameLayout = nameLayout;
        this.emailLayout = emailLayout;
        this.addressLayout = addressLayout;
        this.phoneLayout = phoneLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.divider = divider;
    }
}
