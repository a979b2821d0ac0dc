/*
 * Abstract binding base that holds an app bar, a placeholder view and a WebView for a subclass's
 * layout, passing the component, root and field count straight to ViewDataBinding.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;

import androidx.databinding.ViewDataBinding;

import in.priretec.app.plugins.MyAppBar;

public abstract class AppBarWebBinding extends ViewDataBinding {

    public final MyAppBar appBar;
    public final View placeholderView;
    public final WebView webView;

    /**
     * Subclasses locate the views and pass them in; the fields are final, so these references
     * cannot be replaced after construction.
     */
    protected AppBarWebBinding(Object bindingComponent, View root, int localFieldCount, MyAppBar bar, View placeholderView, WebView webView) {
        super(bindingComponent, root, localFieldCount);
        this.appBar = bar;
        this.placeholderView = placeholderView;
        this.webView = webView;
    }
}
