/*
 * Abstract holder for twenty-eight views of one layout: two of the app's GaugeViews, its MyAppBar,
 * a NestedScrollView, a Spinner, three MaterialButtons and a plain Button, three ProgressBars,
 * three LinearLayouts, three RelativeLayouts and ten TextViews. A concrete subclass passes them
 * once to the protected constructor, which forwards the first three arguments to ViewDataBinding
 * and stores the rest by position in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;

import in.priretec.app.nui2.speedTestScreen.ui.GaugeView;
import in.priretec.app.plugins.MyAppBar;

public abstract class SpeedTestBinding extends ViewDataBinding {

    public final MaterialButton startButton;

    public final MyAppBar toolbar;

    public final MaterialButton stopButton;

    public final RelativeLayout rootLayout;

    /**
     * The app's own GaugeView class; the layout's view at this slot must be that type, as must the
     * one for speedGaugeSecondary.
     */
    public final GaugeView speedGauge;

    public final TextView downloadLabel;

    public final ProgressBar downloadProgress;

    public final TextView uploadLabel;

    public final LinearLayout layoutFirst;

    public final LinearLayout layoutSecond;

    public final TextView pingLabel;

    public final RelativeLayout resultsLayout;

    public final NestedScrollView scrollContainer;

    public final TextView serverLabel;

    public final ProgressBar serverProgress;

    public final TextView statusLabel;

    public final Spinner serverSpinner;

    /**
     * A plain android.widget.Button, unlike the three MaterialButtons, so MaterialButton methods
     * are not available on it.
     */
    public final Button retryButton;

    public final MaterialButton shareButton;

    public final LinearLayout layoutThird;

    public final TextView textFirst;

    public final TextView textSecond;

    public final TextView textThird;

    public final RelativeLayout layoutFourth;

    public final GaugeView speedGaugeSecondary;

    public final TextView textFourth;

    public final ProgressBar progressIndicator;

    public final TextView footerLabel;

    /**
     * Same-typed arguments are matched by position only: materialButton, materialButton2 and
     * materialButton3 become startButton, stopButton and shareButton; gaugeView and gaugeView2
     * become speedGauge and speedGaugeSecondary; progressBar to progressBar3 become
     * downloadProgress, serverProgress and progressIndicator; the ten TextViews fill their fields
     * in declaration order. Any reordering compiles but binds the wrong widgets.
     */
    protected SpeedTestBinding(Object object, View view,
                               int i, MaterialButton materialButton,
                               MyAppBar myAppBar, MaterialButton materialButton2,
                               RelativeLayout relativeLayout, GaugeView gaugeView,
                               TextView textView, ProgressBar progressBar, TextView textView2,
                               LinearLayout linearLayout, LinearLayout linearLayout2,
                               TextView textView3, RelativeLayout relativeLayout2,
                               NestedScrollView nestedScrollView, TextView textView4,
                               ProgressBar progressBar2, TextView textView5, Spinner spinner,
                               Button button, MaterialButton materialButton3, LinearLayout linearLayout3,
                               TextView textView6, TextView textView7, TextView textView8,
                               RelativeLayout relativeLayout3, GaugeView gaugeView2,
                               TextView textView9, ProgressBar progressBar3, TextView textView10) {
        super(object, view, i);
        this.startButton = materialButton;
        this.toolbar = myAppBar;
        this.stopButton = materialButton2;
        this.rootLayout = relativeLayout;
        this.speedGauge = gaugeView;
        this.downloadLabel = textView;
        this.downloadProgress = progressBar;
        this.uploadLabel = textView2;
        this.layoutFirst = linearLayout;
        this.layoutSecond = linearLayout2;
        this.pingLabel = textView3;
        this.resultsLayout = relativeLayout2;
        this.scrollContainer = nestedScrollView;
        this.serverLabel = textView4;
        this.serverProgress = progressBar2;
        this.statusLabel = textView5;
        this.serverSpinner = spinner;
        this.retryButton = button;
        this.shareButton = materialButton3;
        this.layoutThird = linearLayout3;
        this.textFirst = textView6;
        this.textSecond = textView7;
        this.textThird = textView8;
        this.layoutFourth = relativeLayout3;
        this.speedGaugeSecondary = gaugeView2;
        this.textFourth = textView9;
        this.progressIndicator = progressBar3;
        this.footerLabel = textView10;
    }

}
