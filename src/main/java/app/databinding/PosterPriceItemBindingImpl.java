/*
 * Binds a poster container, a rounded poster image, a price text and a logo image, found by id, to
 * the AvatarItemBinding fields under a LinearLayout root. The public constructor collects the
 * views with mapBindings and the private one casts and forwards them. The binding accepts no
 * variables, so its only state is mDirtyFlags, set on construction and cleared by the rebind it
 * requests.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

import in.priretec.app.R;

public class PosterPriceItemBindingImpl extends AvatarItemBinding {

    private static final SparseIntArray sViewIdMap;

    static {
        sViewIdMap = new SparseIntArray();
        sViewIdMap.put(R.id.rlPosterContainer, 1);
        sViewIdMap.put(R.id.ivPoster, 2);
        sViewIdMap.put(R.id.tvPrice, 3);
        sViewIdMap.put(R.id.ivLogo, 4);
    }

    private final LinearLayout mRoot;
    private long mDirtyFlags;

    public PosterPriceItemBindingImpl(DataBindingComponent $component, View view) {
        this($component, view, ViewDataBinding.mapBindings($component, view, 5, null, PosterPriceItemBindingImpl.sViewIdMap));
    }

    private PosterPriceItemBindingImpl(DataBindingComponent $component, View view, Object[] bindings) {
        // ivLogo in slot 4 is passed first and rlPosterContainer in slot 1 third; the order
        // follows the superclass constructor, not the slot numbers.
        super($component, view, 0, (ImageView) bindings[4], (RoundedImageView) bindings[2], (RelativeLayout) bindings[1], (TextView) bindings[3]);
        mDirtyFlags = -1L;
        this.mRoot = (LinearLayout) bindings[0];
        this.mRoot.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        this.requestRebind();
    }

    /**
     * Rejects every variable id by returning false; this layout declares nothing to bind.
     */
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
            mDirtyFlags = 0L;
        }
    }

    /**
     * Reads under the same lock that invalidateAll and executeBindings write under, so it sees
     * either 1L or 0L.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }
}
