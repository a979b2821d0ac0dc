/*
 * Holds final references to a card, a progress bar and an AdvancedWebView for a data-bound web
 * page view; a subclass supplies all three once through the protected constructor after the
 * ViewDataBinding base is initialised.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.databinding.ViewDataBinding;

import im.delight.android.webview.AdvancedWebView;

public abstract class WebViewBinding extends ViewDataBinding {

    protected WebViewBinding(Object bindingComponent, View root, int localFieldCount
        , CardView card
        , ProgressBar progressBar
        , AdvancedWebView webView
    ) {
        super(bindingComponent, root, localFieldCount);
        this.card = card;
        this.progressBar = progressBar;
        this.webView = webView;
    }

    // views
    @NonNull
    public final CardView card;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final AdvancedWebView webView;
}
