/*
 * Builds the player screen binding from an inflated view tree. Twelve view ids map to slots 1 to
 * 12, mapBindings fills a 13-slot array with the root CoordinatorLayout in slot 0, and the private
 * constructor casts each slot into a PlayerScreenBinding2 field. With no layout variables, the
 * dirty flag is the only state: invalidateAll sets it and requests a rebind, executeBindings
 * clears it and hasPendingBindings reports it, each under this object's lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerControlView;
import com.google.android.exoplayer2.ui.PlayerView;

import in.priretec.app.R;
import in.priretec.app.nui2.playerScreen.MediaControlView;

public class PlayerScreenBindingImpl extends PlayerScreenBinding2 {

    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.bottomSheetPlayerSettings, 1);
        viewIdMap.put(R.id.rlMainContainer, 2);
        // Slot 3 is filled from the view with id R.id.mPlayerView, and the constructor passes it
        // on as the playerView field, so the id and the field have different names.
        viewIdMap.put(R.id.mPlayerView, 3);
        viewIdMap.put(R.id.mediaController, 4);
        viewIdMap.put(R.id.controller, 5);
        viewIdMap.put(R.id.cardSpeedContainer, 6);
        viewIdMap.put(R.id.ivForward, 7);
        viewIdMap.put(R.id.ivBackward, 8);
        viewIdMap.put(R.id.llCensorRatingContainer, 9);
        viewIdMap.put(R.id.tvCensorRating, 10);
        viewIdMap.put(R.id.tvCensorTags, 11);
        viewIdMap.put(R.id.ivFloatingButton, 12);
    }

    private final CoordinatorLayout rootLayout;
    
    /**
     * Every bit is set from the start, and since any nonzero value counts as pending, a rebind is
     * pending until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public PlayerScreenBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 13 covers the twelve mapped slots plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, null, viewIdMap)
                );
    }
    
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
    
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false.
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable,
            int fieldId) {
        boolean variableSet = false;

        return variableSet;
    }


    private PlayerScreenBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the parent constructor's order, not slot order. For example, the second
        // argument, cardSpeedContainer, comes from slot 6.
        super(bindingComponent, root, 0
            , (View) objects[1]
            , (CardView) objects[6]
            , (PlayerControlView) objects[5]
            , (ImageView) objects[8]
            , (ImageView) objects[12]
            , (ImageView) objects[7]
            , (LinearLayout) objects[9]
            , (PlayerView) objects[3]
            , (MediaControlView) objects[4]
            , (RelativeLayout) objects[2]
            , (TextView) objects[10]
            , (TextView) objects[11]
            );


        // A root that is not a CoordinatorLayout makes this cast throw ClassCastException.
        rootLayout = (CoordinatorLayout) objects[0];
        rootLayout.setTag(null);


        setRootTag(root);
        invalidateAll();
    }
}
