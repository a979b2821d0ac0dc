/*
 * Binds a movie row layout with a RelativeLayout root. viewIdIndices maps the poster, title and
 * subtitle ids to slots 1 to 3, mapBindings fills a four-slot array from the view tree, and the
 * private constructor hands those slots to the superclass. There are no variables or observed
 * fields, so dirtyFlags alone tracks pending work; invalidateAll sets it and executeBindings
 * clears it under the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

public class MovieItemBindingImpl extends MovieItemBinding {

    private static final SparseIntArray viewIdIndices = new SparseIntArray();

    static {

        viewIdIndices.put(R.id.imgPoster, 1);
        viewIdIndices.put(R.id.tvMovieTitle, 2);
        viewIdIndices.put(R.id.tvMovieSubTitle, 3);
    }

    private final RelativeLayout rootLayout;
    /**
     * Any nonzero value reads as dirty in hasPendingBindings(), so -1 here and 1 from invalidateAll are equivalent.
     */
    private long dirtyFlags = -1L;

    public MovieItemBindingImpl(DataBindingComponent bindingComponent,
                                View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIdIndices));
    }

    private MovieItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The arguments follow the superclass parameters, not index order: slot 3 (subtitle) comes
        // before slot 2 (title). Swapping the two still compiles but shows each text in the other
        // view.
        super(bindingComponent, root, 0, (RoundedImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[2]);


        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Leaves the binding dirty with a rebind requested, so hasPendingBindings() is true until
        // executeBindings() runs.
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0L;
        }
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
    protected boolean onFieldChange(int localFieldId, Object variable, int variableId) {

        return false;
    }

}
