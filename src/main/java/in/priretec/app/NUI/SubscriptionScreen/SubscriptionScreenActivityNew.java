/*
 * Shows the subscription screen. It applies a localized, partly styled toolbar title, may flash a
 * four-second warning chosen by an intent extra, and loads SubscribeFragment into the container.
 * When a warning is shown, a trial-over event goes to Firebase Analytics and the device's Firebase
 * Messaging topics are switched. The activity also implements the payment library's result
 * listener, so outcomes arrive in onPaymentSuccess or onPaymentError, each of which opens a
 * dialog. Only confirming the success dialog posts a UserSubscriptionSuccess event through
 * EventDispatcher.
 */
package in.priretec.app.NUI.SubscriptionScreen;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.Gson;
import com.razorpay.PaymentResultListener;

import app.viewpump.LocaleContextWrapper;
import dialogs.PaymentFailedDialog;
import dialogs.PaymentSuccessDialog;
import events.EventDispatcher;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.CommonEnums;
import in.priretec.app.CommonUtils.LocaleUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.fragments.SubscribeFragment;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerSubscription;
import in.priretec.app.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import in.priretec.app.R;
import in.priretec.app.nui2.supportScreen.SupportScreenActivity;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

public class SubscriptionScreenActivityNew extends AppCompatActivity implements PaymentResultListener {
    /**
     * Starts empty and is replaced only by a non-null intent extra, so it is never null when
     * compared in showSubscriptionWarning.
     */
    String warningType = "";
    @BindView(R.id.tvToolBarTitle)
    TextView tvToolBarTitle;
    @BindView(R.id.WarningincMiniWindow12)
    View WarningincMiniWindow12;

    /**
     * Maps warningType to a message by comparing it with the toString of three CommonEnums values;
     * an empty or unmatched value shows nothing and logs nothing. Each match sets the whole string
     * in the medium font, lays a bold, accent-coloured range over it, shows the result and reports
     * its own event type.
     */
    private void showSubscriptionWarning() {

        if (warningType.equals("")) {
            return;
        }

        // The bold accent range runs from character 20 to the end of the localized text, so every
        // translation must be at least 20 characters long or setSpan throws
        // IndexOutOfBoundsException; for a 30-character string, characters 20 through 29 are
        // highlighted.
        if (warningType.equals(CommonEnums.DOWNLOAD_SUBS.toString())) {
            SpannableString warningMessage = new SpannableString(getString(R.string.Please_subscribe_to_DOWNLOAD));
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(
                    getAssets(), "fonts/Exo2-Medium.ttf")), 0, warningMessage.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(
                    getAssets(), "fonts/Exo2-Bold.ttf")), 20, warningMessage.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            warningMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)),
                    20, warningMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showWarningWindow(warningMessage);
            logTrialOverEvent("SubscribeToDownload");
        } else if (warningType.equals(CommonEnums.CONTINUE_WATCHING_SUBS.toString())) {

            SpannableString warningMessage = new SpannableString(getString(R.string.Sorry_you_have_already_watched_this_content_once_Please_SUBSCRIBE));
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(
                    getAssets(), "fonts/Exo2-Medium.ttf")), 0, warningMessage.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Same layout with the highlight starting at character 58, so the translated text
            // needs at least 58 characters.
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Bold.ttf")),
                    58, warningMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            warningMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)),
                    58, warningMessage.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            showWarningWindow(warningMessage);
            logTrialOverEvent("SubscribeToWatchAgain");
        } else if (warningType.equals(CommonEnums.SKIP_FINISHED.toString())) {
            SpannableString warningMessage = new SpannableString(getString(R.string.Please_SUBSCRIBE_to_watch));
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(
                    getAssets(), "fonts/Exo2-Medium.ttf")), 0, warningMessage.length(),
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Here the highlight is a fixed window: end 16 is exclusive, so characters 7 through
            // 15, nine in all, turn bold and accent whatever the text's length, which must still
            // be at least 16.
            warningMessage.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(
                    getAssets(), "fonts/Exo2-Bold.ttf")), 7, 16,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            warningMessage.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)),
                    7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            showWarningWindow(warningMessage);

            logTrialOverEvent("SubscribeToWatch");
        }
    }

    // Reports the trial-over event and moves the device to the trial-over push topic
    private void logTrialOverEvent(String eventType) {
        // Everything sits in one try block, so any exception skips both the event and the topic
        // changes; one example is Gson returning null for the empty default when no user details
        // are stored.
        try {
            String subsStatus = "NA";
            boolean isLoggedIn = false;
            if (OauthTokenStore.getToken(this) != null) {
                UserInfo userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", this),
                        UserInfo.class);
                ConsumerSubscription consumerSubscription = userInfo.getConsumerSubscription();

                isLoggedIn = true;
                // Three outcomes: signed out sends NA, signed in without a subscription or status
                // sends NotSubscribed, and otherwise the status enum's name is sent.
                subsStatus = consumerSubscription != null
                        && userInfo.getConsumerSubscription().getSubscriptionStatus() != null
                        ? userInfo.getConsumerSubscription().getSubscriptionStatus().name()
                        : "NotSubscribed";
            }

            Bundle bundle = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            bundle.putString("SubscriptionStatus", subsStatus);
            bundle.putBoolean("IsLoggedIn", isLoggedIn);
            bundle.putString("EventType", eventType);

            mFirebaseAnalytics.logEvent("TrialOver", bundle);

            // Moves this device into the trial-over topic and out of the expired and subscribed
            // ones; the returned tasks aren't awaited, so the changes finish in the background.
            FirebaseMessaging.getInstance().subscribeToTopic("AndroidTrialOver_priretec");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidExpired_priretec");
            FirebaseMessaging.getInstance().unsubscribeFromTopic("AndroidSubscribed_priretec");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void applyToolbarTitle() {
        SpannableString spannableString = new SpannableString(getString(R.string.Subscription));
        // The title is styled only for English: the first character gets a decorative font and
        // colorAccent, and the rest gets the medium font and newTextColor. Other languages show
        // the plain string. The 0..1 span requires a non-empty title.
        if (LocaleUtils.getLanguage(this).equalsIgnoreCase("en")) {
            spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/RockSalt.ttf")),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.colorAccent)),
                    0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.newTextColor)),
                    1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getAssets(), "fonts/Exo2-Medium.ttf")),
                    1, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        tvToolBarTitle.setText(spannableString);
    }

    public void showWarningWindow(SpannableString warningMessage) {
        // Runs only while the window is hidden, so a second message arriving within the four
        // visible seconds is dropped rather than queued.
        if (WarningincMiniWindow12.getVisibility() == View.GONE) {
            TextView textView = (TextView) WarningincMiniWindow12.findViewById(R.id.ivInfoText);
            textView.setText(warningMessage);

            final Animation animationShow = AnimationUtils.loadAnimation(this, R.anim.view_show_animation);
            final Animation animationHide = AnimationUtils.loadAnimation(this, R.anim.view_hide_animation);
            WarningincMiniWindow12.startAnimation(animationShow);
            WarningincMiniWindow12.setVisibility(View.VISIBLE);
            // Hide the warning again after four seconds
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    // The Handler is bound to the looper of the thread that called
                    // showWarningWindow, so the hide runs there; setting GONE also reopens the
                    // visibility guard above.
                    WarningincMiniWindow12.startAnimation(animationHide);
                    WarningincMiniWindow12.setVisibility(View.GONE);
                }
            }, 4000);
        }


    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context before the activity uses it makes getString and other resource
        // lookups on this screen return strings for the chosen app locale.
        super.attachBaseContext(LocaleContextWrapper.wrap(LocaleUtils.applyLocale(newBase)));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        setContentView(R.layout.activity_subscription_screen_new);
        // Binding must follow setContentView and come before applyToolbarTitle and
        // showSubscriptionWarning, since both touch the bound views.
        ButterKnife.bind(SubscriptionScreenActivityNew.this);


        applyToolbarTitle();

        // The extra selects the warning; when it is absent, warningType keeps its empty default
        // and no warning is shown.
        if (getIntent().getStringExtra("warningMessageForType") != null) {
            warningType = getIntent().getStringExtra("warningMessageForType");
        }
        showSubscriptionWarning();

        SubscribeFragment subscribeFragment = new SubscribeFragment();

        FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
        // This replace runs on every onCreate because savedInstanceState isn't checked, so a
        // recreated activity swaps in a fresh SubscribeFragment under the HOME_FRAGMENT tag.
        fragmentTransaction.replace(R.id.rlSubscriptionContainer, subscribeFragment, "HOME_FRAGMENT");
        fragmentTransaction.commit();
    }

    @Override
    public void onPaymentError(int paymentError, String s) {
        // The failure dialog offers a route to SupportScreenActivity; its close callback does
        // nothing here.
        PaymentFailedDialog paymentFailedDialog = new PaymentFailedDialog(this, new PaymentFailedDialog.PaymentFailedListener() {
            @Override
            public void onContactSupport() {
                startActivity(new Intent(SubscriptionScreenActivityNew.this, SupportScreenActivity.class));
            }

            @Override
            public void onClose() {

            }
        });
        // Non-cancelable, so back presses and outside touches don't dismiss it; the transparent
        // window background leaves only the dialog's own layout drawn.
        paymentFailedDialog.setCancelable(false);
        paymentFailedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        paymentFailedDialog.show();
        // The gateway's description and numeric code are logged separately at error level.
        Log.e("Error", s);
        Log.e("Error", paymentError + "");
    }

    @Override
    public void onPaymentSuccess(final String paymentId) {
        PaymentSuccessDialog paymentSuccessDialog = new PaymentSuccessDialog(this, new PaymentSuccessDialog.PaymentSuccessListener() {
            @Override
            public void onConfirm() {
                // Nothing is posted until the user confirms the dialog; the event carries the
                // payment ID, captured through the final parameter, and a fixed gateway label.
                EventDispatcher.getDefault().post(new UserSubscriptionSuccess(paymentId, "RAZORPAY"));
            }
        });
        paymentSuccessDialog.setCancelable(false);
        paymentSuccessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        paymentSuccessDialog.show();
    }
}
