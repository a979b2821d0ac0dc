/*
 * Gives typed access to the views of home_fcm_dialog by looking each one up by id once, in bind.
 * Both inflate methods end in bind, so a root created here and a root inflated elsewhere go
 * through the same checks. The binding holds no state beyond the view references, and getRoot
 * returns the LinearLayout that the dialog shows.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import in.priretec.app.R;

/**
 * Views of home_fcm_dialog.xml, the dialog a DIALOG_FCM push opens: title, body, an optional 16:9 poster (or a placeholder), close and action buttons. A view binding (looked up by id), not a data binding.
 */
public final class FcmDialogBinding implements ViewBinding {

    /**
     * Kept private and exposed through getRoot, as the ViewBinding interface requires.
     */
    private final LinearLayout rootView;
    public final ImageView closeButton;
    public final FrameLayout posterContainer;
    public final ImageView posterImage;
    /**
     * Declared as a plain View, so the layout may use any view class as the placeholder.
     */
    public final View posterPlaceholder;
    public final TextView titleText;
    public final TextView bodyText;
    public final Button actionButton;

    private FcmDialogBinding(LinearLayout rootView, ImageView closeButton, FrameLayout posterContainer, ImageView posterImage, View posterPlaceholder, TextView titleText, TextView bodyText, Button actionButton) {
        this.rootView = rootView;
        this.closeButton = closeButton;
        this.posterContainer = posterContainer;
        this.posterImage = posterImage;
        this.posterPlaceholder = posterPlaceholder;
        this.titleText = titleText;
        this.bodyText = bodyText;
        this.actionButton = actionButton;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static FcmDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FcmDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the returned view is the dialog layout itself, not
        // the parent, and then adds it by hand. With attachToParent true, parent must not be null,
        // or addView throws.
        View root = inflater.inflate(R.layout.home_fcm_dialog, parent, false);
        if (attachToParent) parent.addView(root);
        return bind(root);
    }

    /** Looks up each view by its id; a layout without one of them throws here. */
    public static FcmDialogBinding bind(View rootView) {
        // Checks run in field order and stop at the first missing id. That id's resource name goes
        // into the NullPointerException message.
        ImageView closeButton = rootView.findViewById(R.id.fcmCloseButton);
        if (closeButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fcmCloseButton));
        FrameLayout posterContainer = rootView.findViewById(R.id.fcmPosterContainer);
        if (posterContainer == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fcmPosterContainer));
        ImageView posterImage = rootView.findViewById(R.id.fcmPosterImage);
        if (posterImage == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fcmPosterImage));
        View posterPlaceholder = rootView.findViewById(R.id.fcmPosterPlaceholder);
        if (posterPlaceholder == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fcmPosterPlaceholder));
        TextView titleText = rootView.findViewById(R.id.fcmTitleText);
        if (titleText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fcmTitleText));
        TextView bodyText = rootView.findViewById(R.id.fcmBodyText);
        if (bodyText == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fcmBodyText));
        Button actionButton = rootView.findViewById(R.id.fcmActionButton);
        if (actionButton == null) throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(R.id.fcmActionButton));
        // The cast requires the layout's root to be a LinearLayout. Any other root type throws
        // ClassCastException here, after all the lookups have succeeded.
        return new FcmDialogBinding((LinearLayout) rootView, closeButton, posterContainer, posterImage, posterPlaceholder, titleText, bodyText, actionButton);
    }
}
