/*
 * Binds the bottom_sheet_for_video_quality layout: the inflate methods create it from that
 * resource, and the constructor stores an image, a linear layout, two relative layouts and a title
 * text as final fields. The one-argument inflate forwards to the deprecated two-argument form with
 * the default binding component, which in turn calls inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import in.priretec.app.R;

public abstract class VideoQualitySheetBinding extends ViewDataBinding {
    /**
     * Inflates bottom_sheet_for_video_quality with DataBindingUtil.getDefaultComponent() as the binding component.
     */
    @NonNull
    public static VideoQualitySheetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static VideoQualitySheetBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // With a null parent and attachToParent false, the view is returned unattached and the
        // caller must add it to a hierarchy; the cast succeeds only if the layout's binding class
        // extends this one.
        return (VideoQualitySheetBinding)inflateInternal(inflater, R.layout.bottom_sheet_for_video_quality,
            null, false, bindingComponent);
    }

    protected VideoQualitySheetBinding(Object bindingComponent, View root, int localFieldCount
        , ImageView imageView
        , LinearLayout layout
        , RelativeLayout firstLayout
        , RelativeLayout secondLayout
        , TextView titleText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.imageView = imageView;
        this.layout = layout;
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.titleText = titleText;
    }

    // views
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final LinearLayout layout;
    @NonNull
    public final RelativeLayout firstLayout;
    @NonNull
    public final RelativeLayout secondLayout;
    @NonNull
    public final TextView titleText;
}
