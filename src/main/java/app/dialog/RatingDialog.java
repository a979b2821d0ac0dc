/*
 * Shows a star-rating prompt that branches on the chosen value: a rating at or above the threshold
 * takes the positive path, and anything lower takes the negative one. The builder gathers texts,
 * colors, threshold and callbacks, and the dialog reads those fields in setupViews after onCreate
 * has looked up its views. When no positive or negative callback is set, a default is created on
 * first use and stored on the builder. The default positive path opens the store page. The default
 * negative path swaps the stars for a feedback form, which can show a toll-free number taken from
 * Firebase Remote Config.
 */
package app.dialog;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatDialog;
import androidx.core.content.ContextCompat;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import app.analytics.AnalyticsEvents;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.R;

/**
 * The dialog implements both listeners itself, so one onRatingChanged handles the stars and one
 * onClick dispatches every button by its view id.
 */
public class RatingDialog extends AppCompatDialog implements
        RatingBar.OnRatingBarChangeListener, View.OnClickListener {
    private RatingDialogBuilder builder;
    private Context context;
    private TextView titleView, feedbackTitleView, negativeButton, positiveButton,
            feedbackSubmitButton, feedbackCancelButton, tollFreeText;
    private EditText feedbackInput;
    private RatingBar ratingBar;
    private ImageView iconView, callButton;
    private LinearLayout buttonsLayout, feedbackButtonsLayout;
    /**
     * Copied from the builder at construction, so a later change to the builder's dialogType does
     * not reach a dialog that is already built.
     */
    private int dialogType;
    /**
     * This is the inclusive star value a rating must reach to count as positive; it is also copied
     * from the builder at construction. Example: with a threshold of 3, a rating of 2.5 sets
     * positive to false and 3 sets it to true.
     */
    private float threshold;
    private RelativeLayout tollFreeContainer;
    private String tag = "RatingDialog";
    /**
     * Holds the last rating seen in onRatingChanged. Submitting feedback reports this value, so it
     * stays 0 until the rating changes.
     */
    private float rating = 0;
    /**
     * Records whether the latest rating cleared the threshold; it is passed as thresholdCleared to
     * every rating callback.
     */
    private boolean positive = true;
    /**
     * Obtained in onCreate, so showFeedback and the call button only work after the dialog has
     * been created.
     */
    private FirebaseRemoteConfig remoteConfig;

    public RatingDialog(Context context, RatingDialogBuilder builder) {
        super(context);
        this.context = context;
        this.builder = builder;
        this.dialogType = builder.dialogType;
        this.threshold = builder.threshold;
    }

    private void setupViews() {
        titleView.setText(builder.experienceText);
        positiveButton.setText(builder.maybeLaterText);
        negativeButton.setText(builder.neverText);
        // The never button starts hidden whatever the dialog type.
        negativeButton.setVisibility(View.GONE);
        feedbackTitleView.setText(builder.feedbackTitleText);
        feedbackSubmitButton.setText(builder.submitText);
        feedbackCancelButton.setText(builder.cancelText);
        feedbackInput.setHint(builder.suggestionsText);

        TypedValue typedValue = new TypedValue();

        context.getTheme().resolveAttribute(R.attr.colorAccent, typedValue, true);

        // The builder's color fields hold color resource ids, and 0 means unset; here unset falls
        // back to grey_500 for both cancel-style buttons.
        negativeButton.setTextColor(builder.textColor != 0 ? ContextCompat.getColor(context, builder.textColor)
                : ContextCompat.getColor(context, R.color.grey_500));
        feedbackCancelButton.setTextColor(ContextCompat.getColor(context, builder.textColor != 0
                ? builder.textColor : R.color.grey_500));

        if (builder.feedbackTextColor != 0) {
            feedbackInput.setTextColor(ContextCompat.getColor(context, builder.feedbackTextColor));
        }

        // Backgrounds are shared in pairs: the positive one styles the maybe-later and submit
        // buttons, and the negative one styles the never and feedback-cancel buttons.
        if (builder.positiveBackground != 0) {
            positiveButton.setBackgroundResource(builder.positiveBackground);
            feedbackSubmitButton.setBackgroundResource(builder.positiveBackground);
        }

        if (builder.negativeBackground != 0) {
            negativeButton.setBackgroundResource(builder.negativeBackground);
            feedbackCancelButton.setBackgroundResource(builder.negativeBackground);
        }

        // The cast requires the rating bar's progress drawable to be a LayerDrawable with at least
        // three layers. Only the filled and half-filled layers take progressColor; the empty layer
        // always uses grey_200.
        if (builder.progressColor != 0) {
            LayerDrawable progressStars = (LayerDrawable) ratingBar.getProgressDrawable();

            // filled stars
            progressStars.getDrawable(2).setColorFilter(ContextCompat.getColor(context, builder.progressColor),
                    PorterDuff.Mode.SRC_ATOP);
            // half filled stars
            progressStars.getDrawable(1).setColorFilter(ContextCompat.getColor(context, builder.progressColor),
                    PorterDuff.Mode.SRC_ATOP);
            int accentColor = builder.accentColor;
            // empty stars
            progressStars.getDrawable(0)
                    .setColorFilter(ContextCompat.getColor(context, R.color.grey_200), PorterDuff.Mode.SRC_ATOP);
        }

        // The application's own icon is used when the builder holds no icon.
        Drawable acr = context.getPackageManager()
                .getApplicationIcon(context.getApplicationInfo());
        iconView.setImageDrawable(builder.icon != null ? builder.icon : acr);
        // The rating bar and all five clickable views report back to this dialog's onRatingChanged
        // and onClick.
        ratingBar.setOnRatingBarChangeListener(this);
        positiveButton.setOnClickListener(this);
        negativeButton.setOnClickListener(this);
        feedbackSubmitButton.setOnClickListener(this);
        feedbackCancelButton.setOnClickListener(this);
        callButton.setOnClickListener(this);

        if (dialogType == 1) {
            negativeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the dialog into the feedback form. The feedback title, input and buttons appear, while
     * the icon, title, stars and first button row disappear. The toll-free block is shown only
     * when the remote flag is true, and its text comes from remote config.
     */
    private void showFeedback() {
        feedbackTitleView.setVisibility(View.VISIBLE);
        feedbackInput.setVisibility(View.VISIBLE);
        feedbackButtonsLayout.setVisibility(View.VISIBLE);
        buttonsLayout.setVisibility(View.GONE);
        iconView.setVisibility(View.GONE);
        titleView.setVisibility(View.GONE);
        ratingBar.setVisibility(View.GONE);

        if (remoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey)) {
            tollFreeContainer.setVisibility(View.VISIBLE);
            tollFreeText.setText(remoteConfig.getString(ApiConstants.tollFreeNumberTextKey));
        } else {
            tollFreeContainer.setVisibility(View.GONE);
        }
    }

    private void openPlayStore(Context context) {
        Uri uri = Uri.parse(builder.playStoreUrl);
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, uri));
        } catch (ActivityNotFoundException ex) {
            Toast.makeText(context, "Couldn't find PlayStore on this device", Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * Installs the default positive action on the builder, which opens the store page and then
     * dismisses. The action gets the dialog as an argument and stays on the builder, so another
     * dialog built from the same builder reuses it.
     */
    private void initPositiveCallback() {
        builder.positiveListener = new RatingDialogBuilder.PositiveListener() {
            @Override
            public void onPositive(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
                ratingDialog.openPlayStore(ratingDialog.context);
                ratingDialog.dismiss();
            }
        };
    }

    /**
     * Installs the default negative action, which keeps the dialog open and switches it to the
     * feedback form.
     */
    private void initNegativeCallback() {
        builder.negativeListener = new RatingDialogBuilder.NegativeListener() {
            @Override
            public void onNegative(RatingDialog ratingDialog, float rating, boolean thresholdCleared) {
                ratingDialog.showFeedback();
            }
        };
    }

    @Override
    public void onClick(View v) {
        // The never and maybe-later buttons only close the dialog and invoke no callback.
        if (v.getId() == R.id.dialog_rating_button_negative) {
            dismiss();
        } else if (v.getId() == R.id.dialog_rating_button_positive) {
            dismiss();
        } else if (v.getId() == R.id.dialog_rating_button_feedback_submit) {
            // The text is trimmed first, so input made only of whitespace counts as empty.
            String feedback = feedbackInput.getText().toString().trim();
            if (TextUtils.isEmpty(feedback)) {
                // empty feedback is ignored and the dialog stays open
            } else {
                // The feedback listener is optional; when present, it receives the text together
                // with the last recorded rating.
                if (builder.feedbackListener != null) {
                    builder.feedbackListener.onFeedback(feedback, rating);
                }
                dismiss();
            }
        } else if (v.getId() == R.id.dialog_rating_button_feedback_cancel) {
            dismiss();
        } else if (v.getId() == R.id.ivCallBtn) {
            // ACTION_DIAL prefills the dialer with the remote-config toll-free text, the same
            // value shown in the form, and the user still has to place the call.
            Intent phoneIntent = new Intent(Intent.ACTION_DIAL);
            phoneIntent.setData(Uri.parse("tel:"
                    + (remoteConfig.getString(ApiConstants
                    .tollFreeNumberTextKey))));
            try {
                context.startActivity(phoneIntent);
            } catch (ActivityNotFoundException ex) {
                Toast.makeText(context, "Couldn't find a dialer on this device", Toast.LENGTH_SHORT)
                        .show();
            }
            // The dialog closes whether or not a dialer was found.
            dismiss();

            // Any exception from building or sending the analytics event is caught here, so it
            // cannot escape the click handler.
            try {
                AnalyticsEvents.newBuilder(context)
                        .tollFreeClicked("RateUs")
                        .build()
                        .sendEvent();
            } catch (Exception ee) {
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both window changes come before setContentView. The transparent color replaces the
        // default dialog window background.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_rating);
        remoteConfig = FirebaseRemoteConfig.getInstance();
        tollFreeText = findViewById(R.id.tvTollFreeNoText);
        titleView = findViewById(R.id.dialog_rating_title);
        negativeButton = findViewById(R.id.dialog_rating_button_negative);
        positiveButton = findViewById(R.id.dialog_rating_button_positive);
        feedbackTitleView = findViewById(R.id.dialog_rating_feedback_title);
        feedbackSubmitButton = findViewById(R.id.dialog_rating_button_feedback_submit);
        feedbackCancelButton = findViewById(R.id.dialog_rating_button_feedback_cancel);
        ratingBar = findViewById(R.id.dialog_rating_rating_bar);
        iconView = findViewById(R.id.dialog_rating_icon);
        callButton = findViewById(R.id.ivCallBtn);
        feedbackInput = findViewById(R.id.dialog_rating_feedback);
        buttonsLayout = findViewById(R.id.dialog_rating_buttons);
        feedbackButtonsLayout = findViewById(R.id.dialog_rating_feedback_buttons);
        tollFreeContainer = findViewById(R.id.rlTollFreeNoContainer);
        // setupViews reads every view assigned above, so this call must stay after the lookups.
        setupViews();
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        this.rating = ratingBar.getRating();
        if (ratingBar.getRating() >= threshold) {
            positive = true;
            if (builder.positiveListener == null) {
                initPositiveCallback();
            }
            builder.positiveListener.onPositive(this, ratingBar.getRating(), positive);
        } else {
            positive = false;
            if (builder.negativeListener == null) {
                initNegativeCallback();
            }
            builder.negativeListener.onNegative(this, ratingBar.getRating(), positive);
        }
        if (builder.ratingChangedListener != null) {
            builder.ratingChangedListener.onRatingSelected(ratingBar.getRating(), positive);
        }
    }

    @Override
    public void show() {
        super.show();
    }

    /**
     * Texts are loaded from string resources when the builder is constructed. By default, the
     * store URL is this package's market page, dialogType is 1 and threshold is 1.
     */
    public static class RatingDialogBuilder {
        private final Context context;
        private String experienceText, maybeLaterText, neverText, feedbackTitleText, submitText, cancelText,
                suggestionsText, playStoreUrl;
        /**
         * These are resource ids; 0 leaves the matching view as the layout styles it.
         */
        private int textColor, progressColor, accentColor, feedbackTextColor;
        private int positiveBackground, negativeBackground, dialogType = 1;
        private Drawable icon;
        private float threshold = 1;
        private PositiveListener positiveListener;
        private NegativeListener negativeListener;
        private FeedbackListener feedbackListener;
        private RatingChangedListener ratingChangedListener;

        public RatingDialogBuilder(Context context) {
            this.context = context;
            this.playStoreUrl = "market://details?id=" + context.getPackageName();
            loadStrings();
        }

        private void loadStrings() {
            experienceText = context.getString(R.string.rating_dialog_experience);
            maybeLaterText = context.getString(R.string.rating_dialog_maybe_later);
            neverText = context.getString(R.string.rating_dialog_never);
            feedbackTitleText = context.getString(R.string.rating_dialog_feedback_title);
            submitText = context.getString(R.string.rating_dialog_submit);
            cancelText = context.getString(R.string.rating_dialog_cancel);
            suggestionsText = context.getString(R.string.rating_dialog_suggestions);
        }

        public RatingDialogBuilder setRatingChangedListener(RatingChangedListener ratingChangedListener) {
            this.ratingChangedListener = ratingChangedListener;
            return this;
        }

        public RatingDialogBuilder setPlayStoreUrl(String playStoreUrl) {
            this.playStoreUrl = playStoreUrl;
            return this;
        }

        public RatingDialogBuilder setProgressColor(int color) {
            this.progressColor = color;
            return this;
        }

        public RatingDialogBuilder setDialogType(int dialogType) {
            this.dialogType = dialogType;
            return this;
        }

        public RatingDialogBuilder setThreshold(float thresholdValue) {
            this.threshold = thresholdValue;
            return this;
        }

        /**
         * Passes the builder itself, so setupViews reads its texts, colors and listeners when
         * onCreate runs, not when build is called.
         */
        public RatingDialog build() {
            return new RatingDialog(context, this);
        }

        public RatingDialogBuilder setFeedbackListener(FeedbackListener feedbackListener) {
            this.feedbackListener = feedbackListener;
            return this;
        }

        public interface FeedbackListener {
            void onFeedback(String feedback, float ratingValue);
        }

        public interface NegativeListener {
            void onNegative(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface PositiveListener {
            void onPositive(RatingDialog ratingDialog, float rating, boolean thresholdCleared);
        }

        public interface RatingChangedListener {
            void onRatingSelected(float rating, boolean thresholdCleared);
        }
    }

}
