/*
 * Abstract base for the flaunt tab that exposes the eleven views of R.layout.fragment_flaunt as
 * public final fields and offers static inflate and bind entry points through DataBindingUtil. It
 * does no view lookup: a concrete subclass such as FragmentFlauntBinding2 maps the ids and passes
 * each view to the protected constructor, the only place the fields are assigned.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import in.priretec.app.R;

/**
 * Binding of fragment_flaunt, the flaunt home tab: a backdrop behind a scrolling page of sections (slider, top banner, continue watching, rented titles, the server's categories, bottom banner), a blurred header and a progress bar.
 */
public abstract class FragmentFlauntBinding extends ViewDataBinding {

    public final android.widget.RelativeLayout blurRoot;
    public final android.widget.ImageView backdropImage;
    public final android.widget.ScrollView scrollView;
    public final android.widget.LinearLayout sliderContainer;
    public final android.widget.LinearLayout topAdContainer;
    public final android.widget.LinearLayout continueWatchingContainer;
    public final android.widget.LinearLayout syriRoContainer;
    public final android.widget.LinearLayout categoriesContainer;
    public final android.widget.LinearLayout bottomAdContainer;
    /**
     * Typed as the library's BlurView, so the view with this id must be of that class or the
     * subclass's cast fails.
     */
    public final eightbitlab.com.blurview.BlurView blurView;
    public final android.widget.ProgressBar progressBar;

    /**
     * Parameter order is the contract with the subclass: FragmentFlauntBinding2 passes bindings[1]
     * to bindings[11] in this order, so adding a view means changing both lists.
     */
    protected FragmentFlauntBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            android.widget.RelativeLayout blurRoot,
            android.widget.ImageView backdropImage,
            android.widget.ScrollView scrollView,
            android.widget.LinearLayout sliderContainer,
            android.widget.LinearLayout topAdContainer,
            android.widget.LinearLayout continueWatchingContainer,
            android.widget.LinearLayout syriRoContainer,
            android.widget.LinearLayout categoriesContainer,
            android.widget.LinearLayout bottomAdContainer,
            eightbitlab.com.blurview.BlurView blurView,
            android.widget.ProgressBar progressBar) {
        // localFieldCount sizes the library's table of observed fields; the subclass passes 0.
        super(bindingComponent, root, localFieldCount);
        this.blurRoot = blurRoot;
        this.backdropImage = backdropImage;
        this.scrollView = scrollView;
        this.sliderContainer = sliderContainer;
        this.topAdContainer = topAdContainer;
        this.continueWatchingContainer = continueWatchingContainer;
        this.syriRoContainer = syriRoContainer;
        this.categoriesContainer = categoriesContainer;
        this.bottomAdContainer = bottomAdContainer;
        this.blurView = blurView;
        this.progressBar = progressBar;
    }

    public static FragmentFlauntBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result of DataBindingUtil.inflate is cast to this abstract type on return,
        // so whichever concrete class the library builds for fragment_flaunt must extend it.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_flaunt, root, attachToRoot);
    }

    public static FragmentFlauntBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_flaunt, null, false);
    }

    public static FragmentFlauntBinding bind(@NonNull View view) {
        // An already bound view returns its stored binding instead of a new one.
        return (FragmentFlauntBinding) DataBindingUtil.bind(view);
    }
}
