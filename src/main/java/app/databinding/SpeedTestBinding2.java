/*
 * Binds a layout of 28 id-mapped views, including two GaugeViews, three ProgressBars, a Spinner
 * and several buttons, under a RelativeLayout root, and declares no data variables. mapBindings
 * fills a 29-slot array from the static id table. The private constructor casts each slot and
 * passes it to the parent in the parent's parameter order, keeping slot 0 as the root, while a
 * lock-guarded flag is set by construction and invalidateAll(), cleared by executeBindings() and
 * reported by hasPendingBindings().
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;

public class SpeedTestBinding2 extends SpeedTestBinding{
  /**
   * Slots 1 to 28 must each be used once and stay below the 29 entries that mapBindings allocates.
   * Slot 0 belongs to the root.
   */
  private static final SparseIntArray speedTestViewIds = new SparseIntArray();
  static {
    speedTestViewIds.put(in.priretec.app.R.id.appBar, 1);
    speedTestViewIds.put(in.priretec.app.R.id.pageTest, 2);
    speedTestViewIds.put(in.priretec.app.R.id.gaugeArea, 3);
    speedTestViewIds.put(in.priretec.app.R.id.dlArea, 4);
    speedTestViewIds.put(in.priretec.app.R.id.dlLabel, 5);
    speedTestViewIds.put(in.priretec.app.R.id.dlGauge, 6);
    speedTestViewIds.put(in.priretec.app.R.id.dlText, 7);
    speedTestViewIds.put(in.priretec.app.R.id.tvMbpsLbl, 8);
    speedTestViewIds.put(in.priretec.app.R.id.dlProgress, 9);
    speedTestViewIds.put(in.priretec.app.R.id.ulArea, 10);
    speedTestViewIds.put(in.priretec.app.R.id.ulProgress, 11);
    speedTestViewIds.put(in.priretec.app.R.id.ulLabel, 12);
    speedTestViewIds.put(in.priretec.app.R.id.ulText, 13);
    speedTestViewIds.put(in.priretec.app.R.id.ulGauge, 14);
    speedTestViewIds.put(in.priretec.app.R.id.endTestArea, 15);
    speedTestViewIds.put(in.priretec.app.R.id.shareButton, 16);
    speedTestViewIds.put(in.priretec.app.R.id.page_serverSelect, 17);
    speedTestViewIds.put(in.priretec.app.R.id.start, 18);
    speedTestViewIds.put(in.priretec.app.R.id.btnStop, 19);
    speedTestViewIds.put(in.priretec.app.R.id.LlScreenShot, 20);
    // This id comes from a library (decompiled as butterknife.R), unlike the others. Slot 21 is cast to
    // LinearLayout below.
    speedTestViewIds.put(in.priretec.app.R.id.text, 21);
    speedTestViewIds.put(in.priretec.app.R.id.txDown, 22);
    speedTestViewIds.put(in.priretec.app.R.id.txUpl, 23);
    speedTestViewIds.put(in.priretec.app.R.id.progressBar, 24);
    speedTestViewIds.put(in.priretec.app.R.id.serverList, 25);
    speedTestViewIds.put(in.priretec.app.R.id.selectServer_message, 26);
    speedTestViewIds.put(in.priretec.app.R.id.privacy_open, 27);
    speedTestViewIds.put(in.priretec.app.R.id.ipInfo, 28);
  }
  private final RelativeLayout speedTestRoot;

  /**
   * Starts nonzero, so hasPendingBindings() reports pending work before the first executeBindings() call.
   */
  private long speedTestPendingFlags = -1L;
  public SpeedTestBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root) {
    // 29 entries: the 28 mapped ids plus the root.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 29, null, speedTestViewIds));
  }
  private SpeedTestBinding2(final androidx.databinding.DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
    // Argument order is the parent's, not slot order: slot 20 comes first, then slot 1. Slots 20,
    // 19 and 18 are MaterialButtons, slot 16 is a plain Button and slot 2 is a NestedScrollView.
    // Each cast has to match the inflated view, or construction throws ClassCastException. An id
    // missing from the layout leaves its slot null, and null is passed on.
    super(bindingComponent, root, 0
        , (com.google.android.material.button.MaterialButton) bindings[20]
        , (in.priretec.app.plugins.MyAppBar) bindings[1]
        , (com.google.android.material.button.MaterialButton) bindings[19]
        , (android.widget.RelativeLayout) bindings[4]
        , (in.priretec.app.nui2.speedTestScreen.ui.GaugeView) bindings[6]
        , (android.widget.TextView) bindings[5]
        , (android.widget.ProgressBar) bindings[9]
        , (android.widget.TextView) bindings[7]
        , (android.widget.LinearLayout) bindings[15]
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[28]
        , (android.widget.RelativeLayout) bindings[17]
        , (androidx.core.widget.NestedScrollView) bindings[2]
        , (android.widget.TextView) bindings[27]
        , (android.widget.ProgressBar) bindings[24]
        , (android.widget.TextView) bindings[26]
        , (android.widget.Spinner) bindings[25]
        , (android.widget.Button) bindings[16]
        , (com.google.android.material.button.MaterialButton) bindings[18]
        , (android.widget.LinearLayout) bindings[21]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[23]
        , (android.widget.RelativeLayout) bindings[10]
        , (in.priretec.app.nui2.speedTestScreen.ui.GaugeView) bindings[14]
        , (android.widget.TextView) bindings[12]
        , (android.widget.ProgressBar) bindings[11]
        , (android.widget.TextView) bindings[13]
    );
    // initialize components
    this.speedTestRoot = (android.widget.RelativeLayout) bindings[0];
    // Drops the root view's plain tag; setRootTag(root) then ties this binding to that view.
    this.speedTestRoot.setTag(null);
    setRootTag(root);
    // Called last, once every parent field is assigned. It changes the flag from -1 to 1 and
    // requests the first rebind.
    invalidateAll();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized (this) {
      // Read under the same lock used by invalidateAll and executeBindings(), so the long value is read whole.
      if (speedTestPendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  public void invalidateAll() {
    synchronized (this) {
      // The flag is set before requestRebind(), so the pass it schedules finds work pending.
      speedTestPendingFlags = 1;
    }
    requestRebind();
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Returns false for every id because the layout declares no variables.
    return false;
  }
  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // With 0 local fields given to the parent, no observable is registered, so this never asks for
    // a rebind.
    return false;
  }

  @Override
  protected void executeBindings() {
      // nothing is bound, only the dirty flags are cleared
      synchronized (this) {
      // hasPendingBindings() returns false from here until invalidateAll runs again.
      speedTestPendingFlags = 0;
    }
  }
}
