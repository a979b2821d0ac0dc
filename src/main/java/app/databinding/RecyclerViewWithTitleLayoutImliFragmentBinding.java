package app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

/**
 * Binding of recycler_view_with_title_layout_imli_fragment: the same titled row (rlMain, tvTitle,
 * llSeeAllBtn, tvViewMore, ivMoreArrow, recyclerView) as HorizontalSectionBinding, under this
 * layout's own class.
 */
public class RecyclerViewWithTitleLayoutImliFragmentBinding extends HorizontalSectionBinding {

    public RecyclerViewWithTitleLayoutImliFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root);
    }
}
