/*
 * Gives a landscape poster row a binding that keeps fixed view references but never binds data.
 * The protected constructor stores the two views it is given, while the public one passes null for
 * both. Every ViewDataBinding hook is either empty or returns false.
 */
package app.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.github.siyamed.shapeimageview.RoundedImageView;

/**
 * A landscape poster with its "free" tag (posterImage, tagView). The layout
 * ullu_adapter_lanscape_small_rec_view_layout holds neither view, so its binding holds only the
 * root.
 */
public class PosterTagBindingBase extends ViewDataBinding {
    @NonNull
    public final RoundedImageView posterImage;
    @NonNull
    public final RelativeLayout tagView;

    protected PosterTagBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            RoundedImageView posterImage, RelativeLayout tagView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.posterImage = posterImage;
        this.tagView = tagView;
    }

    public PosterTagBindingBase(DataBindingComponent bindingComponent, View root) {
        // This passes zero observed fields and no views, so on an instance built this way
        // posterImage and tagView are null and must not be dereferenced.
        this(bindingComponent, root, 0, null, null);
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty state is ever kept, so the framework always sees this binding as up to date.
        return false;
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
    }
}
