package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * The "view more" screen of one UI category: the app bar (A), the empty state (B), the loading
 * spinner (C) and the list of the category's media (D).
 */
public abstract class ViewMoreByCategoryBinding extends ViewDataBinding {

    @NonNull
    public final MyAppBar A;
    @NonNull
    public final LinearLayout B;
    @NonNull
    public final ProgressBar C;
    @NonNull
    public final RecyclerView D;

    protected ViewMoreByCategoryBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyAppBar A
            , LinearLayout B
            , ProgressBar C
            , RecyclerView D
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.A = A;
        this.B = B;
        this.C = C;
        this.D = D;
    }

    @NonNull
    public static ViewMoreByCategoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_view_more_by_category, root, attachToRoot);
    }

    @NonNull
    public static ViewMoreByCategoryBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_view_more_by_category, null, false);
    }

    public static ViewMoreByCategoryBinding bind(@NonNull View view) {
        return DataBindingUtil.bind(view);
    }
}
