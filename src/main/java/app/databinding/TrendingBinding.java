package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * A numbered poster of the partner home (ullu_adapter_trending_recview_layout): its rank, the
 * poster and the subscription tag over it.
 */
public abstract class TrendingBinding extends ViewDataBinding {

    public final TextView rankText;
    public final RoundedImageView posterImage;
    public final RelativeLayout tagView;

    protected TrendingBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView rankText, RoundedImageView posterImage, RelativeLayout tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rankText = rankText;
        this.posterImage = posterImage;
        this.tagView = tagView;
    }
}
