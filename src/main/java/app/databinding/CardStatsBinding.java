/*
 * Keeps final references to the views of a statistics card layout: three cards, an image, a
 * progress bar, a relative layout and three text views. A subclass passes all nine once through
 * the protected constructor, and nothing here reads or changes them afterwards.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

public abstract class CardStatsBinding extends ViewDataBinding {

    protected CardStatsBinding(Object bindingComponent, View root, int localFieldCount
        , CardView firstCard
        , CardView secondCard
        , CardView thirdCard
        , ImageView imageView
        , ProgressBar progressBar
        , RelativeLayout layout
        , TextView firstText
        , TextView secondText
        , TextView thirdText
    ) {
        super(bindingComponent, root, localFieldCount);
        // The three CardView parameters, like the three TextView ones, share a type, so a subclass
        // must pass them in first, second, third order; a swap compiles but wires the wrong view.
        this.firstCard = firstCard;
        this.secondCard = secondCard;
        this.thirdCard = thirdCard;
        this.imageView = imageView;
        this.progressBar = progressBar;
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
    }

    // views
    @NonNull
    public final CardView firstCard;
    @NonNull
    public final CardView secondCard;
    @NonNull
    public final CardView thirdCard;
    @NonNull
    public final ImageView imageView;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final TextView thirdText;
}
