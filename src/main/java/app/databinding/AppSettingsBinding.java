/*
 * Declares the views of activity_app_settings that callers reach: the MyAppBar, the language and
 * video quality rows with the quality label, and three SwitchMaterial toggles. Static factories
 * inflate the layout or bind an existing view through DataBindingUtil, which returns the concrete
 * binding for that layout id. The constructor forwards the field count to ViewDataBinding and
 * stores the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.LinearLayout;
import android.widget.TextView;
import com.google.android.material.switchmaterial.SwitchMaterial;
import in.priretec.app.plugins.MyAppBar;

import in.priretec.app.R;

/**
 * The settings screen: the app bar, the language and video quality rows and the notification, app lock and light mode switches.
 */
public abstract class AppSettingsBinding extends ViewDataBinding {

    @NonNull
    public final MyAppBar appBar;
    @NonNull
    public final LinearLayout languageRow;
    @NonNull
    public final LinearLayout videoQualityRow;
    @NonNull
    public final TextView tvVideoQuality;
    @NonNull
    public final SwitchMaterial switchNotification;
    @NonNull
    public final SwitchMaterial switchAppLock;
    @NonNull
    public final SwitchMaterial switchLightMode;

    /**
     * Arguments are taken in field order, and the three switches share a type, so passing them in
     * another order compiles but puts, say, the app lock switch in switchNotification.
     */
    protected AppSettingsBinding(Object _bindingComponent, View _root, int _localFieldCount
            , MyAppBar appBar
            , LinearLayout languageRow
            , LinearLayout videoQualityRow
            , TextView tvVideoQuality
            , SwitchMaterial switchNotification
            , SwitchMaterial switchAppLock
            , SwitchMaterial switchLightMode
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appBar = appBar;
        this.languageRow = languageRow;
        this.videoQualityRow = videoQualityRow;
        this.tvVideoQuality = tvVideoQuality;
        this.switchNotification = switchNotification;
        this.switchAppLock = switchAppLock;
        this.switchLightMode = switchLightMode;
    }

    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_app_settings, root, attachToRoot);
    }

    @NonNull
    public static AppSettingsBinding inflate(@NonNull LayoutInflater inflater) {
        // Builds a detached tree; with no parent, the root's XML layout params are not applied
        // until the caller adds it to a parent.
        return DataBindingUtil.inflate(inflater, R.layout.activity_app_settings, null, false);
    }

    public static AppSettingsBinding bind(@NonNull View view) {
        // Uses the default component and names the layout, so the view must be a root inflated
        // from activity_app_settings.
        return (AppSettingsBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_app_settings);
    }
}
