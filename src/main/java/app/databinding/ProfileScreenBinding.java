/*
 * Holds references to the views of a profile screen: cards, a MaterialButton, three
 * ShapeableImageViews, a NestedScrollView, a NameTextView, many LinearLayouts and RelativeLayouts,
 * and several label TextViews. The class is abstract and has no state besides these final fields.
 * A subclass constructor fills all of them once, and screen code then sets text, images and
 * visibility through the fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;

import in.priretec.app.plugins.NameTextView;

public abstract class ProfileScreenBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final CardView topCard;
    public final MaterialButton actionButton;
    public final CardView bottomCard;
    public final ShapeableImageView avatarImage;
    public final ShapeableImageView thumbImage;
    public final ShapeableImageView coverImage;
    public final LinearLayout llFirst;
    public final LinearLayout llSecond;
    public final LinearLayout llThird;
    public final LinearLayout llFourth;
    public final LinearLayout llFifth;
    public final LinearLayout llSixth;
    public final LinearLayout llSeventh;
    public final NestedScrollView scrollView;
    public final RelativeLayout rlFirst;
    public final RelativeLayout rlSecond;
    public final RelativeLayout rlThird;
    public final TextView titleText;
    public final TextView subtitleText;
    public final NameTextView nameText;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final LinearLayout footerLayout;

    /**
     * Twenty-seven views follow the three ViewDataBinding arguments and are assigned by position.
     * Seven LinearLayouts, three RelativeLayouts, three ShapeableImageViews and seven TextViews
     * share types, so swapping two of one type compiles but binds the wrong views.
     */
    protected ProfileScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView imageView, CardView topCard, MaterialButton actionButton,
            CardView bottomCard, ShapeableImageView avatarImage, ShapeableImageView thumbImage,
            ShapeableImageView coverImage, LinearLayout llFirst, LinearLayout llSecond,
            LinearLayout llThird, LinearLayout llFourth, LinearLayout llFifth, LinearLayout llSixth,
            LinearLayout llSeventh, NestedScrollView scrollView, RelativeLayout rlFirst,
            RelativeLayout rlSecond, RelativeLayout rlThird, TextView titleText,
            TextView subtitleText, NameTextView nameText, TextView labelOne, TextView labelTwo,
            TextView labelThree, TextView labelFour, TextView labelFive, LinearLayout footerLayout) {
        // The base class is set up before any field is stored, as Java requires. The count sizes
        // its observable-field tracking.
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.topCard = topCard;
        this.actionButton = actionButton;
        this.bottomCard = bottomCard;
        this.avatarImage = avatarImage;
        this.thumbImage = thumbImage;
        this.coverImage = coverImage;
        this.llFirst = llFirst;
        this.llSecond = llSecond;
        this.llThird = llThird;
        this.llFourth = llFourth;
        this.llFifth = llFifth;
        this.llSixth = llSixth;
        this.llSeventh = llSeventh;
        this.scrollView = scrollView;
        this.rlFirst = rlFirst;
        this.rlSecond = rlSecond;
        this.rlThird = rlThird;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        // nameText is the one view typed as NameTextView. A TextView cannot be passed in its
        // place.
        this.nameText = nameText;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        // footerLayout is a LinearLayout passed last, after the labels, not next to the seven
        // numbered LinearLayouts.
        this.footerLayout = footerLayout;
    }
}
