package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * Handles for a list item card: a rounded poster, an icon, a badge, and an info column with a
 * title and subtitle. All are set once in the constructor.
 */
public abstract class ListItemBinding2 extends ViewDataBinding {

    public final CardView card;
    public final RoundedImageView poster;
    public final ImageView icon;
    public final ImageView badge;
    public final LinearLayout infoContainer;
    public final TextView titleText;
    public final TextView subtitleText;

    /**
     * icon and badge are both ImageViews, and titleText and subtitleText are both TextViews. Keep
     * the caller's argument order in step with this list.
     */
    protected ListItemBinding2(Object _bindingComponent, View _root, int _localFieldCount,
            CardView card, RoundedImageView poster, ImageView icon, ImageView badge,
            LinearLayout infoContainer, TextView titleText, TextView subtitleText) {
        super(_bindingComponent, _root, _localFieldCount);




        this.card = card;
        this.poster = poster;
        this.icon = icon;
        this.badge = badge;
        this.infoContainer = infoContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

}
