package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.google.android.material.tabs.TabLayout;
import in.priretec.app.R;

/**
 * Binding of fragment_home_new2.xml, the Home tab host: the strip of home tabs and the container that shows the open tab's page. No variables: only the views and a dirty flag.
 */
public class FragmentHomeNew2Binding extends ViewDataBinding {

    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {
        viewIdIndices.put(R.id.tabLayout, 1);
        viewIdIndices.put(R.id.llFragmentContainer, 2);
    }

    public final TabLayout tabLayout;
    public final FrameLayout llFragmentContainer;

    /** The root view (id rootLayout): the warning dialogs blur it. */
    public final LinearLayout rootLayout;

    private long dirtyFlags = -1L;

    public FragmentHomeNew2Binding(DataBindingComponent bindingComponent, View root) {
        // Slot 0 is the root, slots 1 to 2 the views above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, viewIdIndices));
    }

    private FragmentHomeNew2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.tabLayout = (TabLayout) bindings[1];
        this.llFragmentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentHomeNew2Binding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return androidx.databinding.DataBindingUtil.inflate(inflater, R.layout.fragment_home_new2, root, attachToRoot);
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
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

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
    }
}
