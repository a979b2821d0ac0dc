/*
 * Turns an inflated search screen into a SearchScreenBinding. mapBindings walks the tree with a
 * 17-slot array, putting the root in slot 0 and sixteen id'd views in slots 1 to 16. The private
 * constructor casts those slots by position into the parent's fields and keeps the RelativeLayout
 * root. After construction a rebind is pending; executeBindings only clears the flag, because the
 * layout has no variables or observed fields.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.appbar.AppBarLayout;
import in.priretec.app.plugins.CustomProgressBar;

import in.priretec.app.R;

/**
 * Binding of layout/fragment_search_screen: the root at index 0 and 16 views with ids at 1 to 16. It binds no variables; the field order follows SearchScreenBinding's constructor.
 */
public class FragmentSearchScreenBinding extends SearchScreenBinding {

    /**
     * Id-to-slot table. The 17 passed to mapBindings is one more than the highest slot here (16),
     * so every slot fits. Adding a view means a new entry, a larger size and a new cast.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appBarLayout, 1);
        sViewsWithIds.put(R.id.searchCard, 2);
        sViewsWithIds.put(R.id.searchInput, 3);
        sViewsWithIds.put(R.id.searchIcon, 4);
        sViewsWithIds.put(R.id.clearIcon, 5);
        sViewsWithIds.put(R.id.filterContainer, 6);
        sViewsWithIds.put(R.id.resultsContainer, 7);
        sViewsWithIds.put(R.id.resultsList, 8);
        sViewsWithIds.put(R.id.loadingIndicator, 9);
        sViewsWithIds.put(R.id.suggestionsList, 10);
        sViewsWithIds.put(R.id.historyList, 11);
        sViewsWithIds.put(R.id.headerContainer, 12);
        sViewsWithIds.put(R.id.emptyContainer, 13);
        sViewsWithIds.put(R.id.footerContainer, 14);
        sViewsWithIds.put(R.id.errorContainer, 15);
        sViewsWithIds.put(R.id.titleText, 16);
    }

    @NonNull
    private final RelativeLayout mboundView0;
    /**
     * -1 until the constructor's invalidateAll sets the single bit 1.
     */
    private long mDirtyFlags = -1;

    public FragmentSearchScreenBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The null third argument means no included layouts are mapped; only the root and the ids
        // in the table are collected.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, null, sViewsWithIds));
    }

    private FragmentSearchScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts run in SearchScreenBinding's parameter order, which here equals slot order. A
        // view that does not match its cast throws ClassCastException, for example a slot-9 view
        // that is not a CustomProgressBar. Three RecyclerViews (slots 8, 10, 11) and four
        // RelativeLayouts (12 to 15) share types, so swapping their slots would go unnoticed by
        // the casts.
        super(bindingComponent, root, 0
                , (AppBarLayout) bindings[1]
                , (CardView) bindings[2]
                , (EditText) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[7]
                , (RecyclerView) bindings[8]
                , (CustomProgressBar) bindings[9]
                , (RecyclerView) bindings[10]
                , (RecyclerView) bindings[11]
                , (RelativeLayout) bindings[12]
                , (RelativeLayout) bindings[13]
                , (RelativeLayout) bindings[14]
                , (RelativeLayout) bindings[15]
                , (TextView) bindings[16]
        );
        this.mboundView0 = (RelativeLayout) bindings[0];
        // The root's layout tag has been read by mapBindings; clearing it lets setRootTag store
        // this binding on the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Runs last, after every field is assigned, so the requested rebind sees a complete
        // binding.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag in use.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from invalidateAll until executeBindings next runs.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // The layout has no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no field is observed.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to write to the views; this only resets the flag to 0.
            mDirtyFlags = 0;
        }
    }
}
