package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ProgressBar;
import androidx.databinding.ViewDataBinding;

/**
 * Views of the Apple sign-in screen: the WebView that shows Apple's page, a progress bar over it
 * and a back button.
 */
public abstract class AppleSignInBinding extends ViewDataBinding {

    public final ImageView backButton;
    public final WebView webView;
    public final ProgressBar progressBar;

    /**
     * Views are passed in the order of the fields above; _localFieldCount goes unchanged to
     * ViewDataBinding.
     */
    protected AppleSignInBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView backButton,
            WebView webView,
            ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backButton = backButton;
        this.webView = webView;
        this.progressBar = progressBar;
    }
}
