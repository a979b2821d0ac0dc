/*
 * Binds a details screen whose RelativeLayout root holds a MyAppBar, a poster ImageView, several
 * LinearLayouts, a CardView and five TextViews. These go to ProfileContentBinding. mapBindings
 * places the views into twelve slots keyed by VIEWS_WITH_IDS, and the private constructor casts
 * them in the superclass's parameter order. No variables or observed fields exist, so a rebind
 * requested by invalidateAll reaches executeBindings, which just resets the dirty flag to zero.
 * hasPendingBindings then reports false.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.DataBindingComponent;

import in.priretec.app.R;
import in.priretec.app.plugins.MyAppBar;

public class DetailsScreenBinding extends ProfileContentBinding {

    private static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    private final RelativeLayout mRootLayout;

    private long mDirtyFlags = -1L;

    public DetailsScreenBinding(DataBindingComponent bindingComponent,
            View root) {
        // Twelve slots: the root at 0 plus the eleven ids in the static block, numbered 1 to 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12
                , null, VIEWS_WITH_IDS));
    }

    private DetailsScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings
    ) {
        // The order is the superclass's, not the slot order. ivPoster (slot 4) is the second
        // argument, and llPaymentGatewaysContainer (9) and llTollFreeNoContainer (10) come before
        // topll (3).
        super(bindingComponent, root, 0
                , (MyAppBar) bindings[1]
                , (ImageView) bindings[4]
                , (LinearLayout) bindings[2]
                , (LinearLayout) bindings[9]
                , (CardView) bindings[10]
                , (LinearLayout) bindings[3]
                , (TextView) bindings[8]
                , (TextView) bindings[6]
                , (TextView) bindings[7]
                , (TextView) bindings[5]
                , (TextView) bindings[11]
        );
        this.mRootLayout = (RelativeLayout) bindings[0];
        this.mRootLayout.setTag(null);
        setRootTag(root);
        // Sets the flag to 1 and requests a rebind, so hasPendingBindings is true until
        // executeBindings runs.
        invalidateAll();
    }

    // Marks all bindings dirty and schedules a rebind.
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // Maps view ids to their index in the bindings array; index 0 is the root.
    static {
        VIEWS_WITH_IDS.put(R.id.appBar, 1);
        VIEWS_WITH_IDS.put(R.id.llDetailsContainer, 2);
        VIEWS_WITH_IDS.put(R.id.topll, 3);
        VIEWS_WITH_IDS.put(R.id.ivPoster, 4);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 5);
        VIEWS_WITH_IDS.put(R.id.tvGenre, 6);
        VIEWS_WITH_IDS.put(R.id.tvPrice, 7);
        VIEWS_WITH_IDS.put(R.id.tvEpisodeNumber, 8);
        VIEWS_WITH_IDS.put(R.id.llPaymentGatewaysContainer, 9);
        VIEWS_WITH_IDS.put(R.id.llTollFreeNoContainer, 10);
        VIEWS_WITH_IDS.put(R.id.tvTollFreeNoText, 11);
    }
}
