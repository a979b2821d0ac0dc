/*
 * Binds the bill entry item layout: the static inflate methods build it from
 * R.layout.bill_entry_item_view, and the constructor stores its relative layout, two text views
 * and divider as final fields. The one-argument inflate delegates to the two-argument one with the
 * default binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.DataBindingUtil;

import in.priretec.app.R;

public abstract class BillEntryItemBinding extends ViewDataBinding {
    /**
     * Inflates the bill entry layout with DataBindingUtil.getDefaultComponent() as the binding component.
     */
    @NonNull
    public static BillEntryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }


    @Deprecated
    @NonNull
    public static BillEntryItemBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object bindingComponent) {
        // A null parent with attachToParent false returns a detached view, so the caller must add
        // it to a hierarchy itself; the cast holds only if that layout's binding class extends
        // this one.
        return (BillEntryItemBinding)inflateInternal(inflater, R.layout.bill_entry_item_view,
            null, false, bindingComponent);
    }

    protected BillEntryItemBinding(Object bindingComponent, View root, int localFieldCount
        , RelativeLayout layout
        , TextView firstText
        , TextView secondText
        , View divider
    ) {
        super(bindingComponent, root, localFieldCount);
        this.layout = layout;
        this.firstText = firstText;
        this.secondText = secondText;
        this.divider = divider;
    }

    // views
    @NonNull
    public final RelativeLayout layout;
    @NonNull
    public final TextView firstText;
    @NonNull
    public final TextView secondText;
    @NonNull
    public final View divider;
}
