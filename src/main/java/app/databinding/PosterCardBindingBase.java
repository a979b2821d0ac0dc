/*
 * Gives typed access to a slider slide's card, logo image and poster image, which the protected
 * constructor stores. The class is concrete, but its overrides never mark or run a binding pass,
 * so an instance binds nothing.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * One slide of a home slider: the card, the title's logo and the slide's poster (ivSlider).
 */
public class PosterCardBindingBase extends ViewDataBinding {

    @NonNull
    public final CardView cardPosterContainer;
    @NonNull
    public final ImageView ivLogo;
    @NonNull
    public final ImageView ivSlider;

    protected PosterCardBindingBase(Object _bindingComponent, View _root, int _localFieldCount
            , CardView cardPosterContainer
            , ImageView ivLogo
            , ImageView ivSlider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cardPosterContainer = cardPosterContainer;
        this.ivLogo = ivLogo;
        this.ivSlider = ivSlider;
    }

    /** The binding of a layout that holds none of the three views. */
    public PosterCardBindingBase(androidx.databinding.DataBindingComponent component, View root) {
        this(component, root, 0, null, null, null);
    }

    /**
     * Empty, so no rebind is ever requested. Because hasPendingBindings is always false,
     * executePendingBindings returns before reaching executeBindings.
     */
    @Override
    public void invalidateAll() {
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, so nothing can be set on this binding.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
