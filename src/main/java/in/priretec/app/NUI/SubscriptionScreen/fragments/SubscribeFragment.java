/*
 * Shows the subscription screen: it loads subscription packages from the server, renders one row
 * per package, and takes a package tap through an age picker to a bottom sheet of payment
 * gateways. Most gateways start a gateway activity for a result, while the RAZORPAY key first
 * posts an order request and then opens Razorpay Checkout with the returned order.
 * onActivityResult turns a gateway's JSON result into a success or failure dialog. A confirmed
 * success posts a UserSubscriptionSuccess on EventBus, and onMessage receives it while the
 * fragment is started, logs the purchase and finishes the activity. The selectedAge and
 * selectedPackage fields carry the user's choices between these steps, and the analytics helpers
 * read selectedPackage.
 */
package in.priretec.app.NUI.SubscriptionScreen.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import imaging.ImageLoader;

import butterknife.BindView;
import butterknife.ButterKnife;

import app.dialog.CommonAlertDialog;
import app.subscribe.SubscribeDialog;

import dialogs.PaymentFailedDialog;
import dialogs.PaymentSuccessDialog;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.razorpay.Checkout;

import in.priretec.app.CommonUtils.EventBusEvents.UpdateUserInfoEvent;
import in.priretec.app.CommonUtils.ForceUpdateUtils.VersionChecker;
import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase.GoogleInAppPurchaseActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.MobikwikPaymentActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paypal.PaypalActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.PaypalIndiaActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paytm.PaytmActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI.PaytmUPIActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Stripe.StripePaymentActivity;
import in.priretec.app.NUI.SubscriptionScreen.SubscriptionScreenActivityNew;
import in.priretec.app.NUI.SubscriptionScreen.pojos.ConsumerOrder;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionStatus;
import in.priretec.app.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import in.priretec.app.R;
import in.priretec.app.nui2.supportScreen.SupportScreenActivity;
import in.priretec.app.plugins.CustomProgressBar;

import io.github.inflationx.calligraphy3.CalligraphyTypefaceSpan;
import io.github.inflationx.calligraphy3.TypefaceUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.VolleyError;

import com.android.volley.toolbox.JsonObjectRequest;

import com.facebook.appevents.AppEventsLogger;

public class SubscribeFragment extends Fragment {

    /**
     * Request codes passed to startActivityForResult when a gateway activity is launched.
     * onActivityResult does not branch on the request code; it reads the outcome only from the
     * "paymentResponse" extra, so the codes only need to be accepted by the framework.
     */
    final int paytmRequestCode = 1;
    final int requestCodeTwo = 2;
    final int paypalRequestCode = 3;
    final int googlePlayRequestCode = 4;
    final int stripeRequestCode = 5;
    final int paypalIndiaRequestCode = 6;
    final int mobikwikRequestCode = 7;
    final int mobikwikRequestCodeAlias = 7;
    /**
     * Assigned in onCreateView before updateSubscriptionNoteVisibility and
     * refreshSubscriptionState run, because both read flags from it.
     */
    FirebaseRemoteConfig remoteConfig;
    @BindView(R.id.progressBar)
    CustomProgressBar progressBar;
    @BindView(R.id.tvSubscriptionNote)
    TextView tvSubscriptionNote;
    @BindView(R.id.llSubscriptionPackageCOntainer)
    LinearLayout llSubscriptionPackageCOntainer;
    @BindView(R.id.rlRedeemCode)
    RelativeLayout rlRedeemCode;
    /**
     * Filled by the package fetch; each successful response is appended to what is already here,
     * and addPackageViews walks the whole list.
     */
    ArrayList<SubscriptionPackage> subscriptionPackages = new ArrayList<>();
    @BindView(R.id.flifNotSubscribe)
    FrameLayout flifNotSubscribe;
    @BindView(R.id.flifSubscribe)
    FrameLayout flifSubscribe;
    @BindView(R.id.inc_subscribtion_active)
    View incSubscribtionActive;
    @BindView(R.id.tvOr)
    TextView tvOr;
    /**
     * Written by the request overrides with the last HTTP status seen, or 400 when a network error
     * carries no response.
     */
    private int responseStatusCode = 0;
    private int loadAttempts = 0;
    /**
     * Set by the age dialog before the payment sheet opens, and copied into the package by
     * showPaymentMethods; it stays empty until an age is picked.
     */
    String selectedAge = "";
    /**
     * Parsed from the stored user-details preference in onCreateView; it may be null, and every
     * check of the subscription state tests it first.
     */
    UserInfo userInfo;
    /**
     * Set when a payment method row is tapped, so the analytics helpers that run after a gateway
     * returns know which package was bought. It is null until then.
     */
    SubscriptionPackage selectedPackage;


    /**
     * Inflates one row per entry in subscriptionPackages and appends it to the package container.
     * Every entry is rendered, including ones already rendered by an earlier call, because the
     * container is never cleared here. Each row shows the struck-through base price, the listed
     * price, the currency code and a styled title, and its tap starts the purchase flow through
     * showAgeDialog.
     */
    private void addPackageViews() {
        for (int viewNumber = 0; viewNumber < subscriptionPackages.size(); viewNumber++) {
            View packageView = LayoutInflater.from(getActivity()).inflate(R.layout.row_subscription_list, null);
            LinearLayout llContainer = packageView.findViewById(R.id.llContainer);
            TextView tvPrice = packageView.findViewById(R.id.tvPrice);
            TextView tvDescp = packageView.findViewById(R.id.tvDescp);
            TextView tvDuration = packageView.findViewById(R.id.tvDuration);
            TextView tvDiscountedPrice = packageView.findViewById(R.id.tvDiscountedPrice);
            TextView tvCurrencyCode = packageView.findViewById(R.id.tvCurrencyCode);
            SubscriptionPackage subscriptionPackage = subscriptionPackages.get(viewNumber);
            // Set values
            tvDescp.setText(subscriptionPackage.getDescription());

            // Falls back to a single space when the package has no category, so the price strings
            // still start with one character before the amount and the span offsets of 1 below
            // stay in range.
            String priceSymbol = " ";
            if (subscriptionPackage.getCategory() != null) {
                priceSymbol = subscriptionPackage.getCategory().getCurrencySymbol();
            }
            tvPrice.setText(priceSymbol + " " + subscriptionPackage.getBasePrice());
            // Strike-through marks the base price as the old price; the listed price in
            // tvDiscountedPrice is the one actually charged.
            tvPrice.setPaintFlags(tvPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            if (subscriptionPackage.getCategory() != null) {
                // With no category the currency-code line keeps whatever text the row layout
                // provides.
                tvCurrencyCode.setText("* Price in " + subscriptionPackage.getCategory().getCode());
            }
            // Set Fonts
            CalligraphyTypefaceSpan courgetteRegular = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Courgette-Regular.ttf"));
            CalligraphyTypefaceSpan headingMonserAltBold = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf"));
            // The first character is the currency symbol. For a symbol "$" and a listed price of
            // 499.0 the text is "$ 499.0" (length 7), and the spans from 1 to 7 enlarge and bold "
            // 499.0" while the symbol keeps the normal size and font.
            SpannableString discountedString = new SpannableString(priceSymbol + " " + subscriptionPackage.getListedPrice());
            discountedString.setSpan(new RelativeSizeSpan(1.4f), 1, discountedString.length(), 0);
            discountedString.setSpan(headingMonserAltBold, 1, discountedString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDiscountedPrice.setText(discountedString);
            SpannableString packageTitleString = new SpannableString(subscriptionPackage.getTitle());
            // The first two characters of the title get the script font at 1.7x size and the rest
            // gets the bold font; a title shorter than two characters makes setSpan throw.
            packageTitleString.setSpan(courgetteRegular, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            packageTitleString.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);
            packageTitleString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 2, packageTitleString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvDuration.setText(packageTitleString);
            // A tap is blocked only when the user holds a subscription that is not EXPIRED and is
            // ACTIVE: that case shows a warning. A non-expired subscription in any other status
            // does nothing, and no subscription or an expired one opens the age picker.
            llContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // getSubscriptionStatus() is dereferenced here, so a subscription object is
                    // expected to carry a status.
                    if (userInfo != null && userInfo.getConsumerSubscription() != null && !userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {

                        if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {
                            SpannableString warningString = new SpannableString("YOU  ARE  ALREADY  SUBSCRIBED .");
                            warningString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Medium.ttf")), 0, warningString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            // Offsets 19 to 29 cover exactly "SUBSCRIBED" in the warning text
                            // (after "YOU", "ARE", "ALREADY" with two spaces after each), so only
                            // that word is bold and in the accent colour.
                            warningString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 19, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            warningString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.accent)), 19, 29, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ((SubscriptionScreenActivityNew) getActivity()).showWarningWindow(warningString);
                            return;
                        }

                    } else {
                        // The tapped package is captured by the listener, so each row carries its
                        // own package into the age picker.
                        showAgeDialog(subscriptionPackage);
                    }
                }
            });

            // Animate View
            Animation anim = new AlphaAnimation(0.0f, 1.0f);
            // Each new row fades in from fully transparent to opaque over one second.
            anim.setDuration(1000);
            packageView.startAnimation(anim);
            llSubscriptionPackageCOntainer.addView(packageView);
        }
    }

    /**
     * Shows a list dialog of the ages from the ages string array. Picking one stores it in
     * selectedAge and continues to showPaymentMethods with the same package, while CANCEL or a
     * back press ends the flow there.
     */
    private void showAgeDialog(SubscriptionPackage subscriptionPackage) {
        // The dialog is sized from the screen: on a 1080 by 1920 pixel display it becomes 972 by
        // 1152 pixels (90% of the width, 60% of the height, truncated to int).
        final int DIALOG_DEFAULT_WIDTH = (int) (getResources().getDisplayMetrics().widthPixels * 0.90);
        final int DIALOG_DEFAULT_HEIGHT = (int) (getResources().getDisplayMetrics().heightPixels * 0.60);

        androidx.appcompat.app.AlertDialog.Builder builder = new androidx.appcompat.app.AlertDialog.Builder(getActivity(), R.style.MyDialogTheme);
        builder.setTitle("Select your age to continue.");
        final String[] ages = getResources().getStringArray(R.array.ages);
        builder.setItems(ages, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // selectedAge must be set before showPaymentMethods runs, because that method
                // copies it into the package for the order request.
                selectedAge = ages[which];
                showPaymentMethods(subscriptionPackage);
            }
        }).setNegativeButton("CANCEL", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        }).setCancelable(true);
        Dialog alertDialog = builder.create();
        alertDialog.show();
        // The window size is set after show(), since the dialog's window applies its own layout
        // when it is first shown and would replace an earlier size.
        alertDialog.getWindow().setLayout(DIALOG_DEFAULT_WIDTH, DIALOG_DEFAULT_HEIGHT);
    }

    /**
     * Opens a bottom sheet with the package price and one row per gateway key in the package's
     * getPaymentGatewaysAllowed list. Tapping a row records the package in selectedPackage, closes
     * the sheet and starts that gateway's flow, passing the package as JSON where an activity is
     * launched.
     */
    private void showPaymentMethods(SubscriptionPackage selectedPackage) {
        // The chosen age travels inside the package object, so both the Gson JSON sent to gateway
        // activities and createPaymentOrder see it.
        selectedPackage.setAge(selectedAge);
        LayoutInflater inflater = getActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.row_popupwindow_payment_getways, null);
        BottomSheetDialog dialog = new BottomSheetDialog(getActivity());
        dialog.setContentView(view);
        dialog.show();


        TextView tvPrice = view.findViewById(R.id.tvProductPricePrice);
        LinearLayout llPayemtOptionsContainer = view.findViewById(R.id.llGetWaysTypeContainer);
        LinearLayout llAvailable = view.findViewById(R.id.llPaymentGetWaysAvailable);
        LinearLayout llNoPaymentMethod = view.findViewById(R.id.llNoPaymentMethodAvailable);
        // Both panels start hidden and exactly one is shown below, depending on whether the
        // package lists any gateways.
        llNoPaymentMethod.setVisibility(View.GONE);
        llAvailable.setVisibility(View.GONE);

        // Set Values
        SpannableString price = new SpannableString(selectedPackage.getCategory().getCurrencySymbol() + " " + selectedPackage.getListedPrice());
        price.setSpan(new RelativeSizeSpan(1.4f), 1, price.length(), 0);
        price.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 1, price.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvPrice.setText(price);

        // A null list shows the no-method panel; an empty but non-null list shows the available
        // panel with no rows in it.
        if (selectedPackage.getPaymentGatewaysAllowed() != null) {
            llNoPaymentMethod.setVisibility(View.GONE);
            llAvailable.setVisibility(View.VISIBLE);
            for (String paymentGateway : selectedPackage.getPaymentGatewaysAllowed()) {
                View paymentMethodView = inflater.inflate(R.layout.row_single_payment_method, null);
                ImageView ivIcon = paymentMethodView.findViewById(R.id.ivPaymentOptionIcon);
                TextView tvPaymentType = paymentMethodView.findViewById(R.id.tvPaymentTypeText);
                // Label and icon come from setPaymentMethodView; a key it does not know keeps the
                // row layout's own text and image.
                setPaymentMethodView(tvPaymentType, ivIcon, paymentGateway);
                paymentMethodView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Stored on the fragment so that logPaymentFailed, logFacebookCheckout and
                        // logPurchase can read the package after the gateway returns.
                        SubscribeFragment.this.selectedPackage = selectedPackage;
                        // Keys are compared without regard to case, so "razorpay" and "RAZORPAY"
                        // take the same branch. This gateway runs in-process: createPaymentOrder
                        // requests an order id before any checkout UI opens.
                        if (paymentGateway.equalsIgnoreCase("RAZORPAY")) {
                            dialog.dismiss();
                            createPaymentOrder(selectedPackage);
                        } else if (paymentGateway.equalsIgnoreCase("PAYPAL")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaypalActivity.class);
                            // Gateway activities receive the whole package, including the age set
                            // above, as JSON under the "subscriptionDetails" extra.
                            intent.putExtra("subscriptionDetails", new Gson().toJson(selectedPackage));
                            startActivityForResult(intent, paypalRequestCode);
                        } else if (paymentGateway.equalsIgnoreCase("PAYTM")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaytmActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(selectedPackage));
                            startActivityForResult(intent, paytmRequestCode);
                        } else if (paymentGateway.equalsIgnoreCase("GOOGLE_INAPP")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), GoogleInAppPurchaseActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(selectedPackage));
                            startActivityForResult(intent, googlePlayRequestCode);
                        } else if (paymentGateway.equalsIgnoreCase("PAYTM_UPI")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaytmUPIActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(selectedPackage));
                            startActivityForResult(intent, googlePlayRequestCode);
                        } else if (paymentGateway.equalsIgnoreCase("STRIPE")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), StripePaymentActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(selectedPackage));
                            startActivityForResult(intent, stripeRequestCode);
                        } else if (paymentGateway.equalsIgnoreCase("PAYTM_CARDS")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaytmActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(selectedPackage));
                            startActivityForResult(intent, paytmRequestCode);
                        } else if (paymentGateway.equalsIgnoreCase("PAYPAL_INDIA")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), PaypalIndiaActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(selectedPackage));
                            startActivityForResult(intent, paypalIndiaRequestCode);
                        } else if (paymentGateway.equalsIgnoreCase("PAY_TAB")) {
                            dialog.dismiss();
                        } else if (paymentGateway.equalsIgnoreCase("GULF_OFFLINE")) {
                            dialog.dismiss();

                            // The offline option launches no activity; it only shows an alert with
                            // the offline-payment label.
                            Dialog alertDialog = new CommonAlertDialog(getActivity(), getString(R.string.gulf_offline_payment_label), true, getString(R.string.ok), getString(R.string.cancel), new CommonAlertDialog.AlertDialogListener() {
                                @Override
                                public void onCancel(String tag) {

                                }

                                @Override
                                public void onConfirm(String tag) {

                                }
                            });
                            // A transparent window background lets the dialog's own layout supply
                            // the visible shape.
                            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            alertDialog.show();
                        } else if (paymentGateway.equalsIgnoreCase("MOBIKWIK")) {
                            dialog.dismiss();
                            Intent intent = new Intent(getActivity(), MobikwikPaymentActivity.class);
                            intent.putExtra("subscriptionDetails", new Gson().toJson(selectedPackage));
                            startActivityForResult(intent, mobikwikRequestCode);
                        }
                    }
                });
                // Rows are added in the order the gateway keys arrive from the package.
                llPayemtOptionsContainer.addView(paymentMethodView);
            }
        } else {
            llNoPaymentMethod.setVisibility(View.VISIBLE);
            llAvailable.setVisibility(View.GONE);
        }

    }

    /**
     * Shows a SubscribeDialog on top of the screen; it is called when the order request fails. Any
     * exception, such as from a missing activity, is logged and the screen carries on.
     */
    private void showProgressDialog() {
        try {
            Dialog dia = new SubscribeDialog(getActivity());
            dia.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dia.show();
        } catch (Exception ex) {
            Log.e("Dialog Error : ", ex.toString());
        }
    }

    /**
     * Sends an authorized GET for all subscription packages through the shared Volley queue. On
     * success it parses the "content" array into packages, appends them and renders rows; on a 422
     * status it tells the user no packages are available for their country.
     */
    private void fetchSubscriptionPackages(final int loadAttempt) {
        // 1. Reset the response status
        responseStatusCode = 0;

        // 2. Make the request
        JsonObjectRequest request = new JsonObjectRequest(0 /* GET */, ApiConstants.allSubscriptionPackagesUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The response is re-parsed into a Gson tree so the "content" array can be mapped
                // straight into SubscriptionPackage objects.
                JsonObject jsonObject = new Gson().fromJson(response.toString(), JsonObject.class);
                try {
                    // A missing "content" key yields null here, and the resulting exception is
                    // caught below, which leaves the progress bar showing.
                    JsonArray content = jsonObject.getAsJsonArray("content");
                    SubscriptionPackage[] subscriptionPackagesArr = new Gson().fromJson(content.toString(), SubscriptionPackage[].class);
                    ArrayList<SubscriptionPackage> subscriptionPackagesTemp = new ArrayList<>(Arrays.asList(subscriptionPackagesArr));
                    // Appending rather than replacing means a second successful fetch would render
                    // earlier packages again through addPackageViews.
                    subscriptionPackages.addAll(subscriptionPackagesTemp);
                    addPackageViews();
                    progressBar.setVisibility(View.GONE);
                    // Pads the bottom of the package list by the note's measured height; the
                    // padding is 0 if the note has not been measured yet.
                    llSubscriptionPackageCOntainer.setPadding(0, 0, 0, tvSubscriptionNote.getMeasuredHeight());
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Errors without a network response, such as timeouts, are ignored here and leave
                // the progress bar visible.
                if (error != null && error.networkResponse != null) {
                    // Only a 422 status hides the progress bar and shows the toast; any other
                    // status is only logged.
                    if (error.networkResponse.statusCode == 422) {
                        Toast.makeText(getActivity(), "Currently there are no subscription packages available for your country. Try again after sometime", Toast.LENGTH_SHORT).show();
                        progressBar.setVisibility(View.GONE);
                    }
                    Log.e("ERROR", error.toString());
                }
            }
        }) {
            // Remember the HTTP status code of the last response
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                // networkResponse is null when no HTTP response arrived, and the resulting
                // exception sets the fallback status of 400.
                try {
                    responseStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception ex) {
                    responseStatusCode = 400;
                }
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                // Records the status of every parsed response before Volley parses the body into
                // JSON.
                responseStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                // Each request carries the stored OAuth access token as a bearer token in the
                // authorization header.
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(getActivity()).getAccessToken());
                return headers;
            }
        };
        // The shared timeout settings are applied before the request is queued, and the tag names
        // the request in the queue.
        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(request, "GET_PRODUCT_REVIEWS");
    }

    /**
     * Logs a PaymentFailed analytics event. The gateway name is always included, while the package
     * fields are added only when selectedPackage was set by a payment row tap. Any failure while
     * building or sending the event is printed and ignored.
     */
    private void logPaymentFailed(PaymentResultResponsePojo result) {
        try {
            Bundle bundle = new Bundle();
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
            bundle.putString("PaymentGateway", result.getPaymentGetwayName());
            if (selectedPackage != null) {
                if (selectedPackage.getCategory() != null && selectedPackage.getCategory().getCode() != null) {
                    bundle.putString("currency", selectedPackage.getCategory().getCode());
                }
                bundle.putString("item_id", selectedPackage.getId());
                bundle.putString("item_name", selectedPackage.getTitle());
                // The value logged is the listed price actually shown to the user, not the base
                // price.
                bundle.putDouble("value", selectedPackage.getListedPrice());
                bundle.putString("item_variant", "ANDROID");
                bundle.putString("item_category", result.getPaymentGetwayName());
            }
            analytics.logEvent("PaymentFailed", bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs a begin_checkout analytics event with the currency fixed to INR, then the matching
     * Facebook initiated-checkout event. It is called only after Razorpay Checkout has been
     * opened.
     */
    private void logBeginCheckout(String id, String title, double listedPrice) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString("item_id", id);
            bundle.putString("item_name", title);
            bundle.putDouble("value", listedPrice);
            bundle.putString("currency", "INR");
            bundle.putString("item_variant", "ANDROID");
            analytics.logEvent("begin_checkout", bundle);
            logFacebookCheckout(id, title, listedPrice);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs the Facebook checkout event with the listed price as its value. It returns early when
     * the fragment has no activity, since the logger needs a context.
     */
    private void logFacebookCheckout(String id, String title, double listedPrice) {
        try {
            if (getActivity() == null) {
                return;
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", title);
            bundle.putString("fb_content_id", id);
            // Reads the currency from selectedPackage, so it depends on a payment row having been
            // tapped first; a missing category throws and is caught below.
            bundle.putString("fb_currency", selectedPackage.getCategory().getCode());
            logger.logEvent("fb_mobile_initiated_checkout", listedPrice, bundle);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs an ecommerce_purchase analytics event for selectedPackage and the transaction in
     * successPojo, then the Facebook purchase event. It runs from onMessage after a confirmed
     * payment.
     */
    private void logPurchase(UserSubscriptionSuccess successPojo) {
        try {
            FirebaseAnalytics analytics = FirebaseAnalytics.getInstance(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString("item_id", selectedPackage.getId());
            bundle.putString("item_name", selectedPackage.getTitle());
            bundle.putString("transaction_id", successPojo.getTransID());
            bundle.putDouble("value", selectedPackage.getListedPrice());
            bundle.putString("item_variant", "ANDROID");
            bundle.putString("item_category", successPojo.getMethod());
            // The currency is USD when the method is paypal or stripe, ignoring case, and INR for
            // any other or a null method; the package category is not consulted here.
            if (successPojo.getMethod() != null && (successPojo.getMethod().equalsIgnoreCase("paypal") || successPojo.getMethod().equalsIgnoreCase("stripe"))) {
                bundle.putString("currency", "USD");
            } else {
                bundle.putString("currency", "INR");
            }
            // The duration sits in its own try so a package without duration data still lets the
            // purchase event be logged.
            try {
                bundle.putInt("duration_days", successPojo.getSubscriptionPackage().getDurationDays());
            } catch (Exception ex) {
                ex.printStackTrace();
            }
            analytics.logEvent("ecommerce_purchase", bundle);
            logFacebookPurchase(successPojo);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Logs the purchase to Facebook with the listed price as a BigDecimal. It returns early when
     * the fragment has no activity.
     */
    private void logFacebookPurchase(UserSubscriptionSuccess successPojo) {
        try {
            if (getActivity() == null) {
                return;
            }
            AppEventsLogger logger = AppEventsLogger.newLogger(getActivity());
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", selectedPackage.getTitle());
            bundle.putString("fb_content_id", selectedPackage.getId());
            if (selectedPackage.getCategory() != null && selectedPackage.getCategory().getCode() != null) {
                // Uses the package's own currency code when present and INR otherwise; a code that
                // is not a valid currency makes Currency.getInstance throw, which is caught below.
                logger.logPurchase(BigDecimal.valueOf(selectedPackage.getListedPrice()), Currency.getInstance(selectedPackage.getCategory().getCode()), bundle);
            } else {
                logger.logPurchase(BigDecimal.valueOf(selectedPackage.getListedPrice()), Currency.getInstance("INR"), bundle);
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Posts a sticky UpdateUserInfoEvent, so the event stays on the bus and subscribers that
     * register later still receive it.
     */
    private void postUserInfoUpdate() {
        UpdateUserInfoEvent event = new UpdateUserInfoEvent();
        EventBus.getDefault().postSticky(event);
    }

    /**
     * Shows the subscription note only when the remote-config flag for it is true; when the flag
     * is missing, getBoolean gives false and the note is hidden.
     */
    private void updateSubscriptionNoteVisibility() {
        if (remoteConfig.getBoolean(ApiConstants.showSubscriptionNoteTextKey)) {
            tvSubscriptionNote.setVisibility(View.VISIBLE);
        } else {
            tvSubscriptionNote.setVisibility(View.GONE);
        }
    }

    /**
     * Maps a gateway key, ignoring case, to the row's label and a drawable looked up by name.
     * Several keys share an icon, and an unmatched key leaves the row unchanged.
     */
    private void setPaymentMethodView(TextView tvPaymentType, ImageView ivIcon, String paymentGetway) {
        if (paymentGetway.equalsIgnoreCase("RAZORPAY")) {
            tvPaymentType.setText("Netbanking / Cards / UPI");
            // getIdentifier returns 0 when no drawable has that name, so renaming a drawable
            // silently loses the icon rather than failing to compile.
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_razorpay", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAYPAL")) {
            tvPaymentType.setText("PAYPAL");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAYTM")) {
            tvPaymentType.setText("PAYTM");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paytm", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("GOOGLE_INAPP")) {
            tvPaymentType.setText("GOOGLE PLAY");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_google_play", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAYTM_UPI")) {
            tvPaymentType.setText("UPI / Google Pay / WhatsApp UPI ");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_upi_gateway", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("STRIPE")) {
            tvPaymentType.setText("All International Cards");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("image_stripe", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAYTM_CARDS")) {
            tvPaymentType.setText("Netbanking / Cards / UPI");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paytm", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAYPAL_INDIA")) {
            tvPaymentType.setText("PayPal India / Credit and Debit cards");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAY_U_BIZ")) {
            tvPaymentType.setText("Cards / UPI / Wallets");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAY_U_BIZ_NB")) {
            tvPaymentType.setText("Netbanking");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAY_U_BIZ_CC")) {
            tvPaymentType.setText("Debit Cards / Credit Cards");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAY_U_BIZ_WALLET_1")) {
            tvPaymentType.setText("Wallets: Airtel, Jio, Ola, Oxigen etc.");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAY_U_BIZ_WALLET_2")) {
            tvPaymentType.setText("PhonePe, FreeCharge, ItzCash etc.");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAY_U_BIZ_UPI")) {
            tvPaymentType.setText(" BHIM UPI/Google Pay/ Whatsapp UPI");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_payubiz", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("PAY_TAB")) {
            tvPaymentType.setText("PayTabs");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paytabs", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("GULF_OFFLINE")) {
            tvPaymentType.setText("Offline payment option");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_paypal", "drawable", getActivity().getPackageName())).into(ivIcon);
        } else if (paymentGetway.equalsIgnoreCase("MOBIKWIK")) {
            tvPaymentType.setText("Mobikwik");
            ImageLoader.with(getActivity()).load(getResources().getIdentifier("img_mobikwik", "drawable", getActivity().getPackageName())).into(ivIcon);
        }
    }

    public void applyTitleFont() {
        String title = "Subscribe";
        SpannableString spannableString = new SpannableString(title);
        CalligraphyTypefaceSpan rockwell = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/RockSalt.ttf"));
        spannableString.setSpan(rockwell, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
    }

    /**
     * Opens Razorpay Checkout for an order already created on the server. The options carry the
     * server order id and the consumer and order ids as notes, prefill contact details from the
     * stored user profile, and give the amount in currency subunits. Any error while building the
     * options or opening the checkout is logged and nothing is opened.
     */
    public void openRazorpayCheckout(ConsumerOrder consumerOrder, SubscriptionPackage subscriptionPackage) {
        UserInfo userProfileModel = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", getActivity()), UserInfo.class);
        Checkout checkout = new Checkout();
        checkout.setImage(R.mipmap.ic_launcher);
        final FragmentActivity activity = getActivity();
        try {
            JSONObject options = new JSONObject();
            options.put("name", "Flickora");
            options.put("description", subscriptionPackage.getTitle() + " Subscription.");
            JSONObject notes = new JSONObject();
            notes.put("consumerId", consumerOrder.getConsumerId());
            notes.put("firestixOrderId", consumerOrder.getId());
            options.put("notes", notes);
            // The order id comes from the prepare-order response, and it ties this checkout to the
            // order created in createPaymentOrder.
            options.put("order_id", consumerOrder.getOrderDetails().getOrderId());
            options.put("currency", "INR");

            // With no stored profile, no prefill fields are set at all.
            if (userProfileModel != null) {
                // Which prefill pair is used depends on whether the profile has a non-empty
                // contact.
                if (userProfileModel.getContact() == null || userProfileModel.getContact().equals("")) {
                    options.put("prefill.email", userProfileModel.getEmail());
                    options.put("prefill.contact", "999999999");
                } else {
                    options.put("prefill.contact", userProfileModel.getContact());
                    options.put("prefill.email", "support@shop.example");
                }
            }
            // Amounts are in subunits: a listed price of 499.0 is sent as 49900.0.
            options.put("amount", subscriptionPackage.getListedPrice() * 100);//pass amount in currency subunits
            checkout.open(activity, options);
            // begin_checkout is logged only after open() returns without an exception.
            logBeginCheckout(subscriptionPackage.getId(), subscriptionPackage.getTitle(), subscriptionPackage.getListedPrice());
        } catch (Exception e) {
            Log.e("APP11", "Error in starting Razorpay Checkout", e);
        }
    }


    /**
     * Handles results from every gateway activity in the same way, whatever the request code. Only
     * RESULT_OK with a "paymentResponse" extra is acted on; that extra is JSON parsed into
     * PaymentResultResponsePojo.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == Activity.RESULT_OK) {
            if (data.getStringExtra("paymentResponse") != null) {
                final PaymentResultResponsePojo result = new Gson().fromJson(data.getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);
                // A success with no user info shows no dialog and posts no event, so the screen
                // simply stays open.
                if (result.isPaymentSucceeded()) {
                    if (result.getUserInfo() != null) {
                        // The success event is posted only when the user confirms the dialog,
                        // which cannot be dismissed in any other way because it is not cancelable.
                        PaymentSuccessDialog paymentSuccessDialog = new PaymentSuccessDialog(getActivity(), new PaymentSuccessDialog.PaymentSuccessListener() {
                            @Override
                            public void onSuccess() {
                                // Stripe results use the current time in milliseconds as the
                                // transaction id; the other gateways use the gateway reference id
                                // from the returned subscription.
                                if (result.getPaymentGetwayName().equalsIgnoreCase("stripe")) {
                                    EventBus.getDefault().post(new UserSubscriptionSuccess("" + System.currentTimeMillis(), result.getPaymentGetwayName()));
                                } else {
                                    EventBus.getDefault().post(new UserSubscriptionSuccess(result.getUserInfo().getConsumerSubscription().getPaymentReference().getPaymentGatewayRefID(), result.getPaymentGetwayName()));
                                }
                            }
                        });
                        paymentSuccessDialog.setCancelable(false);
                        paymentSuccessDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                        paymentSuccessDialog.show();
                    }
                } else {
                    // The failure dialog cannot be cancelled by back or an outside tap; its
                    // support action opens the support screen.
                    PaymentFailedDialog paymentFailedDialog = new PaymentFailedDialog(getActivity(), new PaymentFailedDialog.PaymentFailedListener() {
                        @Override
                        public void onContactSupport() {
                            startActivity(new Intent(getActivity(), SupportScreenActivity.class));
                        }

                        @Override
                        public void onDismiss() {

                        }
                    });
                    paymentFailedDialog.setCancelable(false);
                    paymentFailedDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    paymentFailedDialog.show();
                    // The failure is logged after the dialog is shown, using the gateway name from
                    // the result.
                    logPaymentFailed(result);
                }
            }
        }
    }


    /**
     * Binds the views, reads remote config and the stored user, then sets up the screen.
     * refreshSubscriptionState also starts the package fetch. The bound views and remoteConfig
     * must be ready before the visibility and state methods run, because both use them.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_subscribe_new, container, false);
        ButterKnife.bind(this, rootView);

        remoteConfig = FirebaseRemoteConfig.getInstance();

        // The stored user details decide below whether the subscribed or not-subscribed layout is
        // shown.
        userInfo = new Gson().fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName, "", getActivity()), UserInfo.class);
        updateSubscriptionNoteVisibility();
        refreshSubscriptionState();
        applyTitleFont();
        // Asks any subscriber to refresh user info each time the view is created.
        postUserInfoUpdate();
        // Runs the app version check whenever this screen is shown.
        new VersionChecker(getActivity()).check();
        return rootView;
    }

    /**
     * Receives the success event posted from the payment success dialog. It runs on the main
     * thread, logs the purchase with selectedPackage, asks for a user info refresh and finishes
     * the host activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessage(UserSubscriptionSuccess successPojo) {
        logPurchase(successPojo);
        postUserInfoUpdate();
        // Finishing the activity ends the whole subscription screen once the purchase is
        // confirmed.
        getActivity().finish();
    }

    /**
     * Registering in onStart and unregistering in onStop limits onMessage to the time the fragment
     * is visible; an event posted while it is stopped is not delivered here.
     */
    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * POSTs device details and the chosen age to the prepare-order endpoint for the package id.
     * The returned ConsumerOrder is passed to openRazorpayCheckout, and a failure shows the
     * SubscribeDialog instead.
     */
    public void createPaymentOrder(SubscriptionPackage subscriptionPackage) {
        Map<String, String> params = new HashMap<String, String>();
        try {
            params.put("Manufacturer", Build.MANUFACTURER);
            params.put("Model", Build.MODEL);
            params.put("Device", Build.DEVICE);
            params.put("Platform", "ANDROID");
            params.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            // The app version sent with the order is a fixed string, not read from the package
            // info.
            params.put("AppVersion", "2.0.25");
            // Relies on setAge in showPaymentMethods having stored the age picked in
            // showAgeDialog; without it this value is null.
            params.put("Age", subscriptionPackage.getAge());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        // The map becomes the JSON request body, so each key above is sent as a field of the order
        // request.
        JSONObject jsonObject = new JSONObject(params);

        // The package id is appended to the endpoint URL, so the server knows which package the
        // order is for.
        JsonObjectRequest addToCart = new JsonObjectRequest(1 /* POST */, ApiConstants.razorpayPrepareOrderV2Url + subscriptionPackage.getId(), jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(final JSONObject response) {
                // The response body maps directly onto ConsumerOrder, which must carry the order
                // details read in openRazorpayCheckout.
                ConsumerOrder consumerOrder = new Gson().fromJson(response.toString(), ConsumerOrder.class);
                openRazorpayCheckout(consumerOrder, subscriptionPackage);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any failure, HTTP or network, shows the dialog; the status itself is only
                // recorded by parseNetworkError.
                showProgressDialog();
            }
        }) {
            // Same status recording as in fetchSubscriptionPackages, including the 400 fallback
            // when there is no response.
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                try {
                    responseStatusCode = volleyError.networkResponse.statusCode;
                } catch (Exception ex) {
                    responseStatusCode = 400;
                }
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                responseStatusCode = response.statusCode;
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                HashMap<String, String> headers = new HashMap<String, String>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(getActivity()).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(addToCart);
        VolleySingleton.getInstance(getActivity()).addToRequestQueue(addToCart, "GET_SUBSCRIPTION_ORDER_ID");
    }

    /**
     * Resets the attempt counter, starts a package fetch and sets the layout from userInfo. An
     * ACTIVE, non-expired subscription shows the subscribed card with its title, dates and prices.
     * No subscription or an expired one shows the package list and, depending on remote config,
     * the redeem-code area. A non-expired subscription in any other status changes no visibility
     * here.
     */
    public void refreshSubscriptionState() {
        loadAttempts = 0;
        // The fetch starts for every user, including subscribed ones, so the package rows are
        // built even while the subscribed frame is visible.
        fetchSubscriptionPackages(0);
        // Same condition as the package tap handler, so the layout and tap behaviour agree on who
        // counts as subscribed.
        if (userInfo != null && userInfo.getConsumerSubscription() != null && !userInfo.getConsumerSubscription().getSubscriptionStatus().equals(SubscriptionStatus.EXPIRED)) {
            if (userInfo.getConsumerSubscription().getSubscriptionStatus().toString().equals(SubscriptionStatus.ACTIVE.toString())) {
                progressBar.setVisibility(View.GONE);
                flifSubscribe.setVisibility(View.VISIBLE);
                flifNotSubscribe.setVisibility(View.GONE);
                rlRedeemCode.setVisibility(View.GONE);
                // The active subscription's title is styled like a package row: two script
                // characters at 1.7x, then the bold font for the rest.
                CalligraphyTypefaceSpan courgetteRegular = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Courgette-Regular.ttf"));
                SpannableString spannableString = new SpannableString(userInfo.getConsumerSubscription().getSubscriptionPackage().getTitle());
                spannableString.setSpan(courgetteRegular, 0, 2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(new RelativeSizeSpan(1.7f), 0, 2, 0);
                spannableString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 2, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                // Both dates use the same pattern, for example "dd MMM yyyy 'at' hh:mm a", which
                // gives 23 characters with an English three-letter month.
                String subscriptionStartDate = AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionStartDateTime(), "dd MMM yyyy 'at' hh:mm a");
                String subscriptionEndDate = AppUtils.formatDate(userInfo.getConsumerSubscription().getSubscriptionEndDateTime(), "dd MMM yyyy 'at' hh:mm a");
                CalligraphyTypefaceSpan monserratBold = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Montserrat-Bold.ttf"));
                CalligraphyTypefaceSpan monserratBold2 = new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Montserrat-Bold.ttf"));
                // "From : " is 7 characters, so offsets 7 to 30 cover a 23-character start date;
                // the newline sits at 30 and "      To : " fills 31 to 40, so the end date starts
                // at 41.
                SpannableString spannableDescp = new SpannableString("From : " + subscriptionStartDate + "\n" + "      To : " + subscriptionEndDate);
                // If the formatted dates are shorter than those offsets, setSpan throws and the
                // remaining bold styling is skipped while the text still shows.
                try {
                    spannableDescp.setSpan(monserratBold, 7, 30, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannableDescp.setSpan(monserratBold2, 41, spannableDescp.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                } catch (Exception ex) {
                }
                // A single-space symbol keeps the span offset of 1 valid when the active package
                // has no category.
                String priceSymbol = " ";
                if (userInfo.getConsumerSubscription().getSubscriptionPackage().getCategory() != null) {
                    priceSymbol = userInfo.getConsumerSubscription().getSubscriptionPackage().getCategory().getCurrencySymbol();
                }
                SpannableString spannablePriceString = new SpannableString(priceSymbol + " " + userInfo.getConsumerSubscription().getSubscriptionPackage().getListedPrice());
                spannablePriceString.setSpan(new RelativeSizeSpan(1.4f), 1, spannablePriceString.length(), 0);
                spannablePriceString.setSpan(new CalligraphyTypefaceSpan(TypefaceUtils.load(getActivity().getAssets(), "fonts/Exo2-Bold.ttf")), 1, spannablePriceString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((TextView) incSubscribtionActive.findViewById(R.id.tvPrice)).setText(priceSymbol + " " + userInfo.getConsumerSubscription().getSubscriptionPackage().getBasePrice());
                ((TextView) incSubscribtionActive.findViewById(R.id.tvDescp)).setText(spannableDescp);
                ((TextView) incSubscribtionActive.findViewById(R.id.tvDuration)).setText(spannableString);
                ((TextView) incSubscribtionActive.findViewById(R.id.tvDiscountedPrice)).setText(spannablePriceString);
                ((TextView) incSubscribtionActive.findViewById(R.id.tvPrice)).setPaintFlags(((TextView) incSubscribtionActive.findViewById(R.id.tvPrice)).getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            }
        } else {
            // No subscription or an expired one shows the package list, with the progress bar
            // hidden even though the fetch may still be running.
            progressBar.setVisibility(View.GONE);
            flifNotSubscribe.setVisibility(View.VISIBLE);
            flifSubscribe.setVisibility(View.GONE);
            // The redeem-code area and the heading text depend on the coupon remote-config flag; a
            // missing flag reads as false.
            if (remoteConfig.getBoolean(ApiConstants.showCouponCodeKey)) {
                rlRedeemCode.setVisibility(View.VISIBLE);
                tvOr.setText(getString(R.string.OR_Select_a_Package));
            } else {
                rlRedeemCode.setVisibility(View.GONE);
                tvOr.setText(getString(R.string.Select_a_Package));
            }
        }
    }
}
