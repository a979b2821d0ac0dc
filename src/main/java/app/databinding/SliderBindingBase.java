/*
 * Holds a slider root and its SliderView, which subclasses supply through the protected
 * constructor; the public constructor builds a binding with neither view. No variables are
 * declared and no work is ever scheduled. invalidateAll and executeBindings do nothing, and
 * hasPendingBindings always returns false, so executePendingBindings has nothing to run.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.smarteist.autoimageslider.SliderView;

/**
 * A home page's slider: the RelativeLayout root (layout) holding the auto-cycling SliderView
 * (slider).
 */
public class SliderBindingBase extends ViewDataBinding {
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final SliderView slider;

    protected SliderBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RelativeLayout layout, SliderView slider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.layout = layout;
        this.slider = slider;
    }

    /** The binding of a layout that holds neither view (layout_landscape_slider_view). */
    public SliderBindingBase(androidx.databinding.DataBindingComponent component, View root) {
        // Both views are null here, so callers must not use layout or slider on a binding built
        // this way.
        this(component, root, 0, null, null);
    }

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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
