/*
 * Abstract holder for thirty-two views of one layout: ten ImageViews plus a RoundedImageView, two
 * MaterialButtons, a ProgressBar, a SeekBar, a RecyclerView, four LinearLayouts, four
 * RelativeLayouts, seven TextViews and one plain View. Each is a public final field set once by
 * the protected constructor, which a concrete subclass calls; the first three arguments go to
 * ViewDataBinding and the rest are stored strictly by position.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.github.siyamed.shapeimageview.RoundedImageView;
import com.google.android.material.button.MaterialButton;

public abstract class PlayerControlsBinding extends ViewDataBinding {

    /**
     * Typed RelativeLayout like layoutFifth to layoutSeventh; the four are told apart only by
     * their position in the constructor.
     */
    public final RelativeLayout rootLayout;

    public final ImageView imagePrimary;

    public final ImageView imageSecondary;

    public final ImageView imageTertiary;

    public final ImageView imageQuaternary;

    public final ImageView imageFifth;

    public final ImageView imageSixth;

    public final MaterialButton positiveButton;

    public final MaterialButton negativeButton;

    public final ProgressBar progressBar;

    public final ImageView imageSeventh;

    public final ImageView imageEighth;

    /**
     * From the shapeimageview library; the layout's view for this slot must be that class.
     */
    public final RoundedImageView roundedImage;

    public final ImageView imageNinth;

    public final ImageView imageTenth;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final LinearLayout layoutThird;

    public final LinearLayout layoutFourth;

    public final SeekBar seekBar;

    public final RecyclerView recyclerView;

    public final RelativeLayout layoutFifth;

    public final RelativeLayout layoutSixth;

    public final RelativeLayout layoutSeventh;

    public final TextView titleText;

    public final TextView subtitleText;

    public final TextView durationText;

    public final TextView priceText;

    public final TextView basePriceText;

    public final TextView currencyText;

    public final TextView baseCurrencyText;

    /**
     * Declared as a plain View, so only View methods are available on it without a cast.
     */
    public final View divider;

    /**
     * The seven TextViews map in order to titleText, subtitleText, durationText, priceText,
     * basePriceText, currencyText and baseCurrencyText, so textView3 fills durationText and
     * textView5 fills priceText. view is the root handed to ViewDataBinding, while view2 is stored
     * as divider. The ten ImageViews likewise fill imagePrimary to imageTenth by position, and
     * reordering any same-typed arguments compiles but binds the wrong widget.
     */
    protected PlayerControlsBinding(Object object, View view,
                                    int i, RelativeLayout relativeLayout, ImageView imageView,
                                    ImageView imageView2, ImageView imageView3, ImageView imageView4,
                                    ImageView imageView5, ImageView imageView6, MaterialButton materialButton,
                                    MaterialButton materialButton2, ProgressBar progressBar, ImageView imageView7,
                                    ImageView imageView8, RoundedImageView roundedImageView, ImageView imageView9,
                                    ImageView imageView10, LinearLayout linearLayout, LinearLayout linearLayout2,
                                    LinearLayout linearLayout3, LinearLayout linearLayout4, SeekBar seekBar,
                                    RecyclerView recyclerView, RelativeLayout relativeLayout2,
                                    RelativeLayout relativeLayout3,
                                    RelativeLayout relativeLayout4, TextView textView, TextView textView2,
                                    TextView textView3, TextView textView5,
                                    TextView textView6, TextView textView7, TextView textView8,
                                    View view2) {
        super(object, view, i);
        this.rootLayout = relativeLayout;
        this.imagePrimary = imageView;
        this.imageSecondary = imageView2;
        this.imageTertiary = imageView3;
        this.imageQuaternary = imageView4;
        this.imageFifth = imageView5;
        this.imageSixth = imageView6;
        this.positiveButton = materialButton;
        this.negativeButton = materialButton2;
        this.progressBar = progressBar;
        this.imageSeventh = imageView7;
        this.imageEighth = imageView8;
        this.roundedImage = roundedImageView;
        this.imageNinth = imageView9;
        this.imageTenth = imageView10;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.layoutThird = linearLayout3;
        this.layoutFourth = linearLayout4;
        this.seekBar = seekBar;
        this.recyclerView = recyclerView;
        this.layoutFifth = relativeLayout2;
        this.layoutSixth = relativeLayout3;
        this.layoutSeventh = relativeLayout4;
        this.titleText = textView;
        this.subtitleText = textView2;
        this.durationText = textView3;
        this.priceText = textView5;
        this.basePriceText = textView6;
        this.currencyText = textView7;
        this.baseCurrencyText = textView8;
        this.divider = view2;
    }

}
