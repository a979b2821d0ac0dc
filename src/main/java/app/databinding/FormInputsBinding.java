/*
 * Gives a data-bound input form direct access to its views: an auto-complete field, a submit
 * button, a name input, seven custom edit texts, a linear layout, a progress bar, an area layout
 * and eight custom input layouts. A subclass passes all twenty-one once through the protected
 * constructor. The first twelve fields are marked @NonNull, while the area layout and the eight
 * input layouts are @Nullable, so code that uses those must check for null first.
 */
package app.databinding;

import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.priretec.app.plugins.CTextInputAreaLayout;
import in.priretec.app.plugins.CTextInputEditText;
import in.priretec.app.plugins.CTextInputLayout;

public abstract class FormInputsBinding extends ViewDataBinding {

    protected FormInputsBinding(Object bindingComponent, View root, int localFieldCount
        , AutoCompleteTextView autoCompleteInput
        , MaterialButton submitButton
        , TextInputEditText nameInput
        , CTextInputEditText firstInput
        , CTextInputEditText secondInput
        , CTextInputEditText thirdInput
        , CTextInputEditText fourthInput
        , CTextInputEditText fifthInput
        , CTextInputEditText sixthInput
        , CTextInputEditText seventhInput
        , LinearLayout layout
        , ProgressBar progressBar
        , CTextInputAreaLayout areaLayout
        , CTextInputLayout firstInputLayout
        , CTextInputLayout secondInputLayout
        , CTextInputLayout thirdInputLayout
        , CTextInputLayout fourthInputLayout
        , CTextInputLayout fifthInputLayout
        , CTextInputLayout sixthInputLayout
        , CTextInputLayout seventhInputLayout
        , CTextInputLayout eighthInputLayout
    ) {
        super(bindingComponent, root, localFieldCount);
        this.autoCompleteInput = autoCompleteInput;
        this.submitButton = submitButton;
        this.nameInput = nameInput;
        // The seven CTextInputEditText arguments share a type and are bound by position only, so
        // their order from firstInput to seventhInput must match the caller's; with seven edit
        // texts but eight input layouts, the layouts do not pair one to one with them.
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.fourthInput = fourthInput;
        this.fifthInput = fifthInput;
        this.sixthInput = sixthInput;
        this.seventhInput = seventhInput;
        this.layout = layout;
        this.progressBar = progressBar;
        this.areaLayout = areaLayout;
        // The annotations are not enforced here: this constructor stores whatever it receives,
        // including null for a @NonNull parameter, without checking.
        this.firstInputLayout = firstInputLayout;
        this.secondInputLayout = secondInputLayout;
        this.thirdInputLayout = thirdInputLayout;
        this.fourthInputLayout = fourthInputLayout;
        this.fifthInputLayout = fifthInputLayout;
        this.sixthInputLayout = sixthInputLayout;
        this.seventhInputLayout = seventhInputLayout;
        this.eighthInputLayout = eighthInputLayout;
    }

    // views
    @NonNull
    public final AutoCompleteTextView autoCompleteInput;
    @NonNull
    public final MaterialButton submitButton;
    @NonNull
    public final TextInputEditText nameInput;
    @NonNull
    public final CTextInputEditText firstInput;
    @NonNull
    public final CTextInputEditText secondInput;
    @NonNull
    public final CTextInputEditText thirdInput;
    @NonNull
    public final CTextInputEditText fourthInput;
    @NonNull
    public final CTextInputEditText fifthInput;
    @NonNull
    public final CTextInputEditText sixthInput;
    @NonNull
    public final CTextInputEditText seventhInput;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ProgressBar progressBar;
    /**
     * May be null; callers must check before calling any method on it.
     */
    @Nullable
    public final CTextInputAreaLayout areaLayout;
    /**
     * Like areaLayout and the other seven input layouts below, this may be null and must be
     * checked before use.
     */
    @Nullable
    public final CTextInputLayout firstInputLayout;
    @Nullable
    public final CTextInputLayout secondInputLayout;
    @Nullable
    public final CTextInputLayout thirdInputLayout;
    @Nullable
    public final CTextInputLayout fourthInputLayout;
    @Nullable
    public final CTextInputLayout fifthInputLayout;
    @Nullable
    public final CTextInputLayout sixthInputLayout;
    @Nullable
    public final CTextInputLayout seventhInputLayout;
    @Nullable
    public final CTextInputLayout eighthInputLayout;
}
