/*
 * Exposes the seventeen views of a payment screen as final public fields. These are an app bar, a
 * pay button, a price text, a RelativeLayout and a SpinKitView named for progress, and two
 * parallel option groups, one for apps and one for an ID. Each group has a root LinearLayout, a
 * RelativeLayout button, a RadioButton, a logo card and an ExpandableLinearLayout. The ID group
 * also has a CTextInputLayout and a TextInputEditText. The protected constructor is the only place
 * these fields are set.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import com.github.aakira.expandablelayout.ExpandableLinearLayout;
import com.github.ybq.android.spinkit.SpinKitView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import in.priretec.app.plugins.CTextInputLayout;
import in.priretec.app.plugins.MyAppBar;

public abstract class UpiPaymentBinding extends ViewDataBinding {

  public final MyAppBar appBar;

  public final MaterialButton payButton;

  public final CardView upiIdLogoCard;

  public final CardView upiAppsLogoCard;

  public final ExpandableLinearLayout upiAppsContainer;

  public final ExpandableLinearLayout upiIdContainer;

  public final TextInputEditText upiIdInput;

  public final LinearLayout upiAppsRoot;

  public final LinearLayout upiIdRoot;

  public final SpinKitView upiProgressBar;

  public final RadioButton upiAppsRadio;

  public final RadioButton upiIdRadio;

  public final RelativeLayout progressContainer;

  public final RelativeLayout upiAppsButton;

  public final RelativeLayout upiIdButton;

  public final CTextInputLayout upiIdLayout;

  public final TextView priceText;

  /**
   * Most option views come in same-typed pairs: two CardViews, two ExpandableLinearLayouts, two
   * RadioButtons, two LinearLayouts and three RelativeLayouts. Swapping an apps view with its ID
   * counterpart therefore compiles but binds the wrong field. UpiPaymentBindingImpl's
   * slot-to-argument mapping depends on this exact order.
   */
  protected UpiPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MyAppBar appBar, MaterialButton payButton, CardView upiIdLogoCard, CardView upiAppsLogoCard,
      ExpandableLinearLayout upiAppsContainer, ExpandableLinearLayout upiIdContainer,
      TextInputEditText upiIdInput, LinearLayout upiAppsRoot, LinearLayout upiIdRoot,
      SpinKitView upiProgressBar, RadioButton upiAppsRadio, RadioButton upiIdRadio,
      RelativeLayout progressContainer, RelativeLayout upiAppsButton, RelativeLayout upiIdButton,
      CTextInputLayout upiIdLayout, TextView priceText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.payButton = payButton;
    this.upiIdLogoCard = upiIdLogoCard;
    this.upiAppsLogoCard = upiAppsLogoCard;
    this.upiAppsContainer = upiAppsContainer;
    this.upiIdContainer = upiIdContainer;
    this.upiIdInput = upiIdInput;
    this.upiAppsRoot = upiAppsRoot;
    this.upiIdRoot = upiIdRoot;
    this.upiProgressBar = upiProgressBar;
    this.upiAppsRadio = upiAppsRadio;
    this.upiIdRadio = upiIdRadio;
    this.progressContainer = progressContainer;
    this.upiAppsButton = upiAppsButton;
    this.upiIdButton = upiIdButton;
    this.upiIdLayout = upiIdLayout;
    this.priceText = priceText;
  }
}
