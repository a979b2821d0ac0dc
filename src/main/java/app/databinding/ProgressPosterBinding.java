/*
 * Keeps a poster item's views: a RoundedImageView poster, an ImageView thumbnail, a ProgressBar, a
 * title text and a RelativeLayout content container. A subclass passes the views found in the
 * inflated layout to the protected constructor, which stores them in final fields. Callers can
 * then, for example, update progressBar without calling findViewById.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class ProgressPosterBinding extends ViewDataBinding {

    public final ImageView thumbnail;
    public final RoundedImageView poster;
    public final ProgressBar progressBar;
    public final RelativeLayout contentContainer;
    public final TextView titleText;

    protected ProgressPosterBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView thumbnail, RoundedImageView poster, ProgressBar progressBar,
            RelativeLayout contentContainer, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.thumbnail = thumbnail;
        this.poster = poster;
        this.progressBar = progressBar;
        this.contentContainer = contentContainer;
        this.titleText = titleText;
    }

}
