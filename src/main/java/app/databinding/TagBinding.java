package app.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import in.priretec.app.R;

/**
 * One rating tag chip (imli_censor_tag_chip_view): a single TextView. The mapper builds this class
 * itself for imli_censor_tag_chip_view, and TagBindingImpl extends it for the tag layout of the
 * partner rows, so the class is concrete and also keeps the protected constructor of a base.
 */
public class TagBinding extends ViewDataBinding {

  private static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.tvCensorTags, 1);
  }

  @NonNull
  public final TextView tagText;

  private long mDirtyFlags = 0xffffffffffffffffL;

  protected TagBinding(Object bindingComponent, View root, int localFieldCount, TextView tagText) {
    super(bindingComponent, root, localFieldCount);
    this.tagText = tagText;
  }

  public TagBinding(DataBindingComponent bindingComponent, View root) {
    // 2 slots: the root at 0 and the tag text at 1.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }

  private TagBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    this(bindingComponent, root, 0, (TextView) bindings[1]);
    ((View) bindings[0]).setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  public void invalidateAll() {
    synchronized (this) {
      mDirtyFlags = 0x1L;
    }
    requestRebind();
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

  @Override
  protected void executeBindings() {
    synchronized (this) {
      mDirtyFlags = 0;
    }
  }

  @NonNull
  public static TagBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return DataBindingUtil.inflate(inflater, R.layout.imli_censor_tag_chip_view, root, attachToRoot);
  }

  @NonNull
  public static TagBinding inflate(@NonNull LayoutInflater inflater) {
    return DataBindingUtil.inflate(inflater, R.layout.imli_censor_tag_chip_view, null, false);
  }

  public static TagBinding bind(@NonNull View view) {
    return (TagBinding) DataBindingUtil.bind(view);
  }
}
