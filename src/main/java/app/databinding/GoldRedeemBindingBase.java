package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the older silver plan screen (fragment_ullu_sliver_plan, bound by
 * GoldRedeemBinding): expand and collapse icons, the feature rows, the hidden-plans note, the
 * package list and the skip (redeem-code) bar.
 */
public abstract class GoldRedeemBindingBase extends ViewDataBinding {

    public final ImageView expandIcon;
    public final ImageView collapseIcon;
    public final LinearLayout featuresContainer;
    public final LinearLayout plansHiddenView;
    public final RecyclerView packagesList;
    public final RelativeLayout skipButton;

    protected GoldRedeemBindingBase(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView expandIcon, ImageView collapseIcon, LinearLayout featuresContainer,
            LinearLayout plansHiddenView, RecyclerView packagesList, RelativeLayout skipButton) {
        super(bindingComponent, root, localFieldCount);
        this.expandIcon = expandIcon;
        this.collapseIcon = collapseIcon;
        this.featuresContainer = featuresContainer;
        this.plansHiddenView = plansHiddenView;
        this.packagesList = packagesList;
        this.skipButton = skipButton;
    }
}
