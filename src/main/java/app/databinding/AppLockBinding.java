/*
 * Declares the fifteen views of activity_app_lock: a close icon, a title, an OtpView, ten digit
 * keys, and clear and backspace keys. Static factories inflate the layout or bind an existing
 * view. The constructor stores the views in the order given, so a generated subclass must pass
 * them in its parameter order. Unlike inflate, bind names the layout id explicitly along with the
 * default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mukesh.OtpView;

import in.priretec.app.R;

/**
 * The PIN pad screen: a title, the PIN field, a close button and the twelve keys.
 */
public abstract class AppLockBinding extends ViewDataBinding {

    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvTitle;
    @NonNull
    public final OtpView otpView;
    @NonNull
    public final TextView key1;
    @NonNull
    public final TextView key2;
    @NonNull
    public final TextView key3;
    @NonNull
    public final TextView key4;
    @NonNull
    public final TextView key5;
    @NonNull
    public final TextView key6;
    @NonNull
    public final TextView key7;
    @NonNull
    public final TextView key8;
    @NonNull
    public final TextView key9;
    @NonNull
    public final TextView keyClear;
    @NonNull
    public final TextView key0;
    @NonNull
    public final ImageView keyBackspace;

    /**
     * The keys arrive as 1 to 9, then clear, 0 and backspace; all but backspace are TextViews, so
     * swapping two of them still compiles but stores the wrong view in a field.
     */
    protected AppLockBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivClose
            , TextView tvTitle
            , OtpView otpView
            , TextView key1
            , TextView key2
            , TextView key3
            , TextView key4
            , TextView key5
            , TextView key6
            , TextView key7
            , TextView key8
            , TextView key9
            , TextView keyClear
            , TextView key0
            , ImageView keyBackspace
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivClose = ivClose;
        this.tvTitle = tvTitle;
        this.otpView = otpView;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyClear = keyClear;
        this.key0 = key0;
        this.keyBackspace = keyBackspace;
    }

    @NonNull
    public static AppLockBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil uses this layout id to pick the concrete binding class and returns it
        // typed as AppLockBinding.
        return DataBindingUtil.inflate(inflater, R.layout.activity_app_lock, root, attachToRoot);
    }

    @NonNull
    public static AppLockBinding inflate(@NonNull LayoutInflater inflater) {
        return DataBindingUtil.inflate(inflater, R.layout.activity_app_lock, null, false);
    }

    public static AppLockBinding bind(@NonNull View view) {
        // Passes activity_app_lock's id and the default component instead of having
        // DataBindingUtil work out the layout from the view alone.
        return (AppLockBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.activity_app_lock);
    }
}
