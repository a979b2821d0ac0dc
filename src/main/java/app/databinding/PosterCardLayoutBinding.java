/*
 * Holds typed references to a poster card's CardView and the ImageView inside it. A subclass fills
 * both through the constructor, which passes the binding component, root and observed-field count
 * on to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

/**
 * A poster card: the card (flPoster) and its image.
 */
public abstract class PosterCardLayoutBinding extends ViewDataBinding {
    @NonNull
    public final CardView flPoster;
    @NonNull
    public final ImageView ivPoster;

    protected PosterCardLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
            , CardView flPoster
            , ImageView ivPoster
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.flPoster = flPoster;
        this.ivPoster = ivPoster;
    }
}
