/*
 * Holds the views of a poster detail row: a RoundedImageView poster, an ImageView icon, a
 * RelativeLayout container and title, subtitle and description texts. The protected constructor
 * stores each view once in a final field. The three TextView parameters share a type, so a
 * subclass must keep them in the order title, subtitle, description.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

public abstract class PosterDetailBinding extends ViewDataBinding {

    public final ImageView icon;
    public final RoundedImageView poster;
    public final RelativeLayout container;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView descriptionText;

    protected PosterDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView icon, RoundedImageView poster, RelativeLayout container,
            TextView titleText, TextView subtitleText, TextView descriptionText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.icon = icon;
        this.poster = poster;
        this.container = container;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.descriptionText = descriptionText;
    }

}
