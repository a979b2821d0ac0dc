/*
 * Gives typed access to the poster, expiry and title views of one rented-title row. inflate
 * creates a row from row_myrented_movie_adapter_layout, and bind wraps a row that is already
 * inflated. Both return the subclass that stored the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.github.siyamed.shapeimageview.RoundedImageView;
import in.priretec.app.R;

/**
 * Views of row_myrented_movie_adapter_layout, one row of the rented-titles list: the landscape
 * poster, the title and the expiry line. A subclass passes them in the constructor's order.
 */
public abstract class MovieItemBinding extends ViewDataBinding {

    public final RoundedImageView posterImage;
    public final TextView expiryText;
    public final TextView titleText;

    /**
     * localFieldCount goes unchanged to ViewDataBinding. Because expiryText and titleText are both
     * TextView, swapping those two arguments would compile yet show the expiry in the title field.
     */
    protected MovieItemBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            RoundedImageView posterImage, TextView expiryText, TextView titleText) {
        super(bindingComponent, root, localFieldCount);
        this.posterImage = posterImage;
        this.expiryText = expiryText;
        this.titleText = titleText;
    }

    public static MovieItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.row_myrented_movie_adapter_layout, root, attachToRoot);
    }

    /**
     * Leaves the row unattached and with no parent, so a list can add it itself.
     */
    public static MovieItemBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.row_myrented_movie_adapter_layout, null, false);
    }

    public static MovieItemBinding bind(@NonNull View view) {
        return (MovieItemBinding) DataBindingUtil.bind(view);
    }
}
