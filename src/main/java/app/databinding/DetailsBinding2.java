/*
 * Holds final references to the views of a details layout: one linear layout, two relative layouts
 * and seven text views. A subclass hands them all once to the protected constructor after the
 * ViewDataBinding base is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class DetailsBinding2 extends ViewDataBinding {

    protected DetailsBinding2(Object bindingComponent, View root, int localFieldCount
        , LinearLayout layout
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , TextView firstText
        , TextView secondText
        , TextView thirdText
        , TextView fourthText
        , TextView fifthText
        , TextView sixthText
        , TextView seventhText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        // The seven TextView arguments are positional and share a type, so a subclass must pass
        // them in order from firstText to seventhText; any swap still compiles but shows text in
        // the wrong view.
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
        this.fifthText = fifthText;
        this.sixthText = sixthText;
        this.seventhText = seventhText;
    }

    // views
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
    @NonNull
    public final TextView fourthText;
    @NonNull
    public final TextView fifthText;
    @NonNull
    public final TextView sixthText;
    @NonNull
    public final TextView seventhText;
}
