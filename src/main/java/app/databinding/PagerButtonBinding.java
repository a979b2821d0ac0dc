/*
 * Holds final references to a material button, a linear layout and a ViewPager2 for a data-bound
 * pager screen; a subclass such as OnboardingBinding passes all three once through the protected
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.button.MaterialButton;

public abstract class PagerButtonBinding extends ViewDataBinding {

    protected PagerButtonBinding(Object bindingComponent, View root, int localFieldCount
        , MaterialButton button
        , LinearLayout layout
        , ViewPager2 pager
    ) {
        super(bindingComponent, root, localFieldCount);
        // None of the three parameter types is assignable to another, so a misordered call fails
        // to compile.
        this.button = button;
        this.layout = layout;
        this.pager = pager;
    }

    // views
    @NonNull
    public final MaterialButton button;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final ViewPager2 pager;
}
