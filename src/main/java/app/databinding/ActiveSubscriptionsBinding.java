/*
 * Holds the two typed views of activity_active_subscriptions for callers, and offers inflate and
 * bind entry points that go through DataBindingUtil, which builds the concrete binding for the
 * layout and returns it as this type. The concrete subclass fills both fields once from its
 * constructor, and since they are final they never change afterwards.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

/**
 * Binding of activity_active_subscriptions: the app bar and the list of the user's subscriptions.
 */
public abstract class ActiveSubscriptionsBinding extends ViewDataBinding {

    public final MyAppBar appBar;
    public final RecyclerView recyclerView;

    protected ActiveSubscriptionsBinding(DataBindingComponent bindingComponent, View root, int localFieldCount,
            MyAppBar appBar,
            RecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = appBar;
        this.recyclerView = recyclerView;
    }

    /**
     * With attachToRoot true the inflated tree is added to root; with false, root only supplies
     * layout parameters.
     */
    public static ActiveSubscriptionsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_active_subscriptions, root, attachToRoot);
    }

    public static ActiveSubscriptionsBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_active_subscriptions, null, false);
    }

    public static ActiveSubscriptionsBinding bind(@NonNull View view) {
        return (ActiveSubscriptionsBinding) DataBindingUtil.bind(view);
    }
}
