package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base binding for the older gold plan screen (fragment_ullu_gold_plan): expand and collapse
 * toggles, the feature rows, the hidden-plans note and the package list. The two gold fragments
 * name the same views differently, so each view has two fields.
 */
public abstract class GoldPlanBinding extends ViewDataBinding {

    public final ImageView expandToggle;
    public final ImageView expandButton;
    public final ImageView collapseToggle;
    public final ImageView collapseButton;
    public final LinearLayout featuresContainer;
    public final LinearLayout descriptionContainer;
    public final LinearLayout plansHiddenView;
    public final LinearLayout hiddenPlansMessage;
    public final RecyclerView packagesList;
    public final RecyclerView packageList;

    protected GoldPlanBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            ImageView expandToggle, ImageView collapseToggle, LinearLayout featuresContainer,
            LinearLayout plansHiddenView, RecyclerView packagesList) {
        super(bindingComponent, root, localFieldCount);
        this.expandToggle = expandToggle;
        this.expandButton = expandToggle;
        this.collapseToggle = collapseToggle;
        this.collapseButton = collapseToggle;
        this.featuresContainer = featuresContainer;
        this.descriptionContainer = featuresContainer;
        this.plansHiddenView = plansHiddenView;
        this.hiddenPlansMessage = plansHiddenView;
        this.packagesList = packagesList;
        this.packageList = packagesList;
    }
}
