/*
 * Declares the four views of a numbered poster row as final fields, plus static factories that
 * inflate or bind adapter_numbered_poster through DataBindingUtil. A concrete subclass resolves
 * the views from the inflated tree and passes them to the protected constructor. Callers therefore
 * get the fields already set, and they never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import com.github.siyamed.shapeimageview.RoundedImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * A numbered home-row poster: the poster, its rank number beside it and an optional price.
 */
public abstract class AdapterNumberedPosterBinding extends ViewDataBinding {

    @NonNull
    public final RelativeLayout rootLayout;
    @NonNull
    public final RoundedImageView roundedImage;
    @NonNull
    public final TextView numberText;
    @NonNull
    public final TextView priceText;

    /**
     * _localFieldCount is the number of observable fields the subclass watches; the subclass shown
     * passes 0.
     */
    protected AdapterNumberedPosterBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout rootLayout
            , RoundedImageView roundedImage
            , TextView numberText
            , TextView priceText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.roundedImage = roundedImage;
        this.numberText = numberText;
        this.priceText = priceText;
    }

    @NonNull
    public static AdapterNumberedPosterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_numbered_poster, root, attachToRoot);
    }

    @NonNull
    public static AdapterNumberedPosterBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_numbered_poster, null, false);
    }

    /**
     * Expects view to be the root of an inflated adapter_numbered_poster layout.
     */
    public static AdapterNumberedPosterBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
