/*
 * Exposes the cash-on-delivery bill views and the ways to get a binding for them. The inflate
 * methods build a new view tree from fragment_cod_bill, and bind attaches to a view that is
 * already inflated. Both go through DataBindingUtil, which chooses the concrete subclass for the
 * layout.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * Binding for R.layout.fragment_cod_bill (cash on delivery: the plan and its bill).
 */
public abstract class CodBillBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout packageContainer;

    @NonNull
    public final android.widget.TextView billHeader;

    @NonNull
    public final android.widget.LinearLayout billContainer;

    @NonNull
    public final android.widget.TextView codNotice;

    @NonNull
    public final com.google.android.material.button.MaterialButton continueButton;

    /**
     * The two LinearLayouts and the two TextViews share types, so a swapped argument compiles and
     * stores the wrong view.
     */
    protected CodBillBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.LinearLayout packageContainer
        , android.widget.TextView billHeader
        , android.widget.LinearLayout billContainer
        , android.widget.TextView codNotice
        , com.google.android.material.button.MaterialButton continueButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.packageContainer = packageContainer;
        this.billHeader = billHeader;
        this.billContainer = billContainer;
        this.codNotice = codNotice;
        this.continueButton = continueButton;
    }

    @NonNull
    public static CodBillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic result is cast to CodBillBinding. With attachToRoot true the new tree is
        // added to root; with false, root only supplies layout parameters.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cod_bill, root, attachToRoot);
    }

    @NonNull
    public static CodBillBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as passing a null parent and false, so the view is left unattached.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_cod_bill, null, false);
    }

    public static CodBillBinding bind(@NonNull View view) {
        return (CodBillBinding) DataBindingUtil.bind(view);
    }
}
