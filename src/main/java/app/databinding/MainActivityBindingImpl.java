/*
 * Builds the main screen binding from a view tree that is already inflated. A static table assigns
 * seventeen view ids to slots 1 to 17, mapBindings fills an 18-slot array whose slot 0 is the root
 * ConstraintLayout, and the private constructor casts each slot into a MainActivityBinding field.
 * The layout has no variables, so the only state is dirtyFlags, guarded by this object's lock:
 * invalidateAll sets it, executeBindings clears it and hasPendingBindings reads it.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

import in.priretec.app.R;

public class MainActivityBindingImpl extends MainActivityBinding {

    /**
     * Maps a view id to its slot in the array that mapBindings returns. For example, R.id.appBar
     * maps to 6, which the private constructor reads as objects[6].
     */
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.moreFragment, 1);
        viewIdMap.put(R.id.bgView, 2);
        viewIdMap.put(R.id.viewMiddle, 3);
        viewIdMap.put(R.id.viewBottom, 4);
        viewIdMap.put(R.id.mainActivityContainer, 5);
        viewIdMap.put(R.id.appBar, 6);
        viewIdMap.put(R.id.ivLogo, 7);
        viewIdMap.put(R.id.ivSearchBtn, 8);
        viewIdMap.put(R.id.notificationBtn, 9);
        viewIdMap.put(R.id.notificationIcon, 10);
        viewIdMap.put(R.id.rlNotificationBadgeContainer, 11);
        viewIdMap.put(R.id.tvUnreadNotificationCount, 12);
        viewIdMap.put(R.id.ivShareAppBtn, 13);
        viewIdMap.put(R.id.mainContainer, 14);
        viewIdMap.put(R.id.rlContainer, 15);
        viewIdMap.put(R.id.ivWhatsAppBtn, 16);
        viewIdMap.put(R.id.bottom_navigation, 17);
    }

    private final ConstraintLayout rootLayout;
    
    /**
     * Starts at -1, with all bits set, so hasPendingBindings() reports pending work until executeBindings() clears it.
     */
    private long dirtyFlags = -1;

    public MainActivityBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 is the slot count: the 17 mapped views plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, viewIdMap)
                );
    }
    
    public void invalidateAll() {
        synchronized (this) {
            // The flag is set before requestRebind, so the rebind that call schedules finds work
            // pending.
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

    /**
     * No variables are declared, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }
    /**
     * The 0 passed as the field count means no observable fields are watched, so there is never a
     * change to report.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object variable,
            int fieldId) {
        boolean variableSet = false;

        return variableSet;
    }


    private MainActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow MainActivityBinding's parameter order, not slot order, so
        // bottomNavigation, which is third here, reads objects[17].
        super(bindingComponent, root, 0
            , (RelativeLayout) objects[6]
            , (FrameLayout) objects[2]
            , (BottomNavigationView) objects[17]
            , (ImageView) objects[7]
            , (ImageView) objects[8]
            , (ImageView) objects[13]
            , (ImageView) objects[16]
            , (FrameLayout) objects[5]
            , (LinearLayout) objects[14]
            , (FragmentContainerView) objects[1]
            , (RelativeLayout) objects[9]
            , (ImageView) objects[10]
            , (RelativeLayout) objects[15]
            , (RelativeLayout) objects[11]
            , (TextView) objects[12]
            , (View) objects[4]
            , (View) objects[3]
            );


        // A root of any other type makes this cast throw ClassCastException.
        rootLayout = (ConstraintLayout) objects[0];
        rootLayout.setTag(null);


        // Runs after the fields are set and before invalidateAll, which comes last.
        setRootTag(root);
        invalidateAll();
    }
}
