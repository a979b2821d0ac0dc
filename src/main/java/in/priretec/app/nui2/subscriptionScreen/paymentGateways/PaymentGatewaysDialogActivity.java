/*
 * Shows a checkout screen for one subscription package. It parses the package from the launching
 * intent, draws the package card, the feature list, the bill and one tappable row per allowed
 * gateway key, then passes the tapped key to openPaymentGateway, which logs analytics and starts
 * the matching gateway activity for a result. Promo codes travel from the input dialog through
 * PromoCodeListener into applyPromoCode, and the request's success or error callback updates the
 * package's promo code, the bill and the gateway rows. subscriptionPackage and binding are the
 * state every step reads, so onCreate must set both before any render or listener runs.
 * onActivityResult decodes the gateway's JSON result, shows a success or failure dialog, and on
 * success posts a UserSubscriptionSuccess event on the default EventBus before finishing.
 */
package in.priretec.app.nui2.subscriptionScreen.paymentGateways;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import app.analytics.AnalyticsEvents;
import api.RequestBuilder;
import cod.CodConfirmDialog;
import app.databinding.BillEntryItemBinding;
import app.databinding.CardRowBinding;
import app.databinding.PlanOptionBinding;
import app.databinding.SelectedPackageBinding;
import app.databinding.TitleTextBinding2;
import org.greenrobot.eventbus.EventBus;
import imaging.ImageLoader;
import app.core.util.LoadingDialog;
import com.android.volley.VolleyError;
import dialogs.PaymentFailedDialog;
import dialogs.PaymentSuccessDialog;
import paymentdialogs.PromoCodeAppliedDialog;
import app.subscription.dialog.InputDialog;
import toast.ToastUtils;
import com.facebook.appevents.AppEventsLogger;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchase.GoogleInAppPurchaseActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.GoogleInAppPurchaseIndia.GoogleInAppPurchaseIndiaActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.razorPay.RazorPayActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.MobikwikWallet.MobikwikPaymentActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paypal.PaypalActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaypalIndia.PaypalIndiaActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Paytm.PaytmActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmQrCode.PaytmQrCodePaymentActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI.PaytmUPIActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PhonePeQr.PhonePeQrActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.Stripe.StripePaymentActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.paytmAllInOne.PaytmAllInOneActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePe.PhonePeActivity;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.phonePeRecurring.PhonePeRecurringActivity;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.NUI.SubscriptionScreen.pojos.UserSubscriptionSuccess;
import in.priretec.app.R;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.cashOnDelivery.CashOnDeliveryActivity;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.pojos.BillPojo;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.pojos.BillPojo.Sign;
import in.priretec.app.nui2.subscriptionScreen.paymentGateways.pojos.promoCode.PromoCodeResponsePojo;
import in.priretec.app.nui2.supportScreen.SupportScreenNewActivity;

import java.util.ArrayList;
import java.util.List;

public class PaymentGatewaysDialogActivity extends AppCompatActivity {

    /**
     * Set in setupRemoteConfig and read again by the support card's click listener, so
     * setupRemoteConfig has to run before that listener can fire.
     */
    FirebaseRemoteConfig remoteConfig;
    /**
     * Created in onCreate; until then it is null, which is why the show and hide helpers check for
     * null and swallow any exception from show or dismiss.
     */
    LoadingDialog progressDialog;
    /**
     * Root binding of the activity layout; the render methods declare local row bindings with the
     * same name, which is why they write this.binding to reach the root containers.
     */
    PlanOptionBinding binding;
    /**
     * Analytics label taken from the CANVAS_CODE extra, with "ALL" used when the extra is absent
     * or empty; it is attached to the initiation and result events.
     */
    private String canvasCode = "ALL";

    /**
     * Parsed from the SELECTED_SUBSCRIPTION_PACKAGE JSON extra; only its promo code is changed
     * here, and it is re-serialized for every gateway launch, so the promo code in effect at tap
     * time travels to the gateway.
     */
    SubscriptionPackage subscriptionPackage;

    private void showProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.show();
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Called by both promo callbacks, so the spinner opened by applyPromoCode closes on either
     * outcome.
     */
    private void hideProgress() {
        try {
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        } catch (Exception ignore) {
        }
    }


    /**
     * Package-private so PromoCodeListener can reach it. It fires the promo check for the typed
     * code and routes a parsed response to onPromoCodeApplied, along with the code exactly as
     * typed, or an error to onPromoCodeFailed. The package's promo code is not touched here, only
     * in those callbacks, so a slow request leaves the current state shown until it returns.
     */
    final void applyPromoCode(String promoCode) {
        showProgress();
        // The format arguments fill the template in this order: the typed code first, then the
        // package id.
        String url = String.format(ApiConstants.promoCodeApplicableUrl, promoCode, subscriptionPackage.getId());
        new RequestBuilder<PromoCodeResponsePojo>(this)
                .setUrl(url)
                .setMethod(0)
                .setType(PromoCodeResponsePojo.class)
                .setListener(pojo -> onPromoCodeApplied(promoCode, pojo))
                .setErrorListener(error -> onPromoCodeFailed(error))
                .execute();
    }

    /**
     * Besides fetching the remote config instance, it tints the status bar. It reads values
     * already active in remote config and does not fetch new ones. When the toll-free flag is
     * true, the support card shows the configured text; when false, the card is gone and its click
     * listener cannot fire.
     */
    private void setupRemoteConfig() {
        remoteConfig = FirebaseRemoteConfig.getInstance();
        try {
            AppUtils.applyStatusBarColor(getWindow(), this, R.color.primaryColor);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        // The support card's text and the number its click listener dials come from the same
        // remote config key.
        if (remoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey)) {
            binding.secondaryCard.setVisibility(View.VISIBLE);
            binding.textThird.setText(remoteConfig.getString(ApiConstants.tollFreeNumberTextKey));
        } else {
            binding.secondaryCard.setVisibility(View.GONE);
        }
    }

    /**
     * Success path of the promo request. An applicable response shows the confirmation dialog and
     * stores the typed code on the package, so the next gateway launch carries it. It then labels
     * the applied-code card with the server's code, redraws the bill with discount rows and
     * rebuilds the gateway rows. Each step has its own try, so one failing step does not skip the
     * rest. A null or non-applicable response hides the card and shows a toast, and any promo code
     * the package already holds is left unchanged.
     */
    private void onPromoCodeApplied(String promoCode, PromoCodeResponsePojo pojo) {
        try {
            hideProgress();
            if (pojo != null && pojo.getApplicable()) {
                try {
                    new PromoCodeAppliedDialog(this, pojo).show();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }

                try {
                    subscriptionPackage.setPromoCode(promoCode);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }

                try {
                    binding.textFirst.setText(pojo.getSummary().getCode());
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }
                binding.primaryCard.setVisibility(View.VISIBLE);

                try {
                    renderBill(pojo);
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }

                try {
                    refreshGatewayList();
                } catch (Exception ignore) {
                    ignore.printStackTrace();
                }

            } else {
                binding.primaryCard.setVisibility(View.GONE);
                ToastUtils.showToast(this, "Promo code not applicable for you. Please try another one.");
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Error path. It clears the package's promo code, rebuilds the gateway rows and hides the
     * applied-code card before it picks a message, so a failed attempt also drops a code that was
     * applied earlier.
     */
    private void onPromoCodeFailed(VolleyError error) {
        hideProgress();

        try {
            subscriptionPackage.setPromoCode(null);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        try {
            refreshGatewayList();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        try {
            binding.primaryCard.setVisibility(View.GONE);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }


        // Only an HTTP 400 whose parsed error body has code 101 gets the invalid-promo message.
        // Any other status, an unparsable body, or an error with no network response at all gets
        // the generic retry message.
        if (error != null && error.networkResponse != null) {
            if (error.networkResponse.statusCode == 400) {
                VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);
                if (volleyErrorPojo != null && volleyErrorPojo.getCode() == 101) {
                    ToastUtils.showToast(this, getString(R.string.invalid_promo_code));
                } else {
                    ToastUtils.showToast(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
                }
            } else {
                ToastUtils.showToast(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
            }
        } else {
            ToastUtils.showToast(this, getString(R.string.Something_went_wrong_please_try_again_after_some_time));
        }
    }

    /**
     * Handles a tapped gateway row. It first sends the initiation event, tagged with the canvas
     * code, and the begin-checkout events, each in its own try so an analytics failure never
     * blocks the launch. It then maps the key case-insensitively to an activity. Several keys
     * share one activity and differ only by the paymentOption extra, and two different keys start
     * the same activity with no option extra. A key with no branch here does nothing when tapped.
     */
    private void openPaymentGateway(String gatewayName) {
        try {
            AnalyticsEvents.newBuilder(this)
                .paymentInitiatedSubscription(subscriptionPackage, gatewayName)
                .putProperty("canvasCode", canvasCode)
                .build()
                .sendEvent();
        } catch (Exception ignore) {
        }

        try {
            logBeginCheckoutFirebase(subscriptionPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (gatewayName.equalsIgnoreCase("RAZORPAY")) {
            startGatewayActivity(RazorPayActivity.class);
        } else if (gatewayName.equalsIgnoreCase("PAYPAL")) {
            startGatewayActivity(PaypalActivity.class);
        } else if (gatewayName.equalsIgnoreCase("PAYTM")) {
            startGatewayActivity(PaytmActivity.class);
        } else if (gatewayName.equalsIgnoreCase("GOOGLE_INAPP")) {
            startGatewayActivity(GoogleInAppPurchaseActivity.class);
        } else if (gatewayName.equalsIgnoreCase("PAYTM_UPI")) {
            startGatewayActivity(PaytmUPIActivity.class);
        } else if (gatewayName.equalsIgnoreCase("STRIPE")) {
            startGatewayActivity(StripePaymentActivity.class);
        } else if (gatewayName.equalsIgnoreCase("PAYTM_CARDS")) {
            startGatewayActivity(PaytmActivity.class);
        } else if (gatewayName.equalsIgnoreCase("PAYPAL_INDIA")) {
            startGatewayActivity(PaypalIndiaActivity.class);
        } else if (gatewayName.equalsIgnoreCase("PAY_TAB")) {
            // nothing is opened from this screen
        } else if (gatewayName.equalsIgnoreCase("MOBIKWIK")) {
            startGatewayActivity(MobikwikPaymentActivity.class);

        } else if (gatewayName.equalsIgnoreCase("GOOGLE_INAPP_INDIA")) {
            startGatewayActivity(GoogleInAppPurchaseIndiaActivity.class);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_QR_CODE")) {
            startGatewayActivity(PaytmQrCodePaymentActivity.class);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_ALL_IN_ONE")) {
            startGatewayActivityWithOption(PaytmAllInOneActivity.class, "PAYTM_ALL_IN_ONE");

        } else if (gatewayName.equalsIgnoreCase("PAYTM_ALL_IN_ONE_UPI")) {
            startGatewayActivityWithOption(PaytmAllInOneActivity.class, "PAYTM_ALL_IN_ONE_UPI");

        } else if (gatewayName.equalsIgnoreCase("PAYTM_ALL_IN_ONE_NB")) {
            startGatewayActivityWithOption(PaytmAllInOneActivity.class, "PAYTM_ALL_IN_ONE_NB");

        } else if (gatewayName.equalsIgnoreCase("PAYTM_ALL_IN_ONE_CARDS")) {
            startGatewayActivityWithOption(PaytmAllInOneActivity.class, "PAYTM_ALL_IN_ONE_CARDS");

        } else if (gatewayName.equalsIgnoreCase("AMAZON_PAY")) {
            // nothing is opened from this screen
        } else if (gatewayName.equalsIgnoreCase("PHONE_PE")) {
            startGatewayActivityWithOption(PhonePeActivity.class, "PHONE_PE");

        } else if (gatewayName.equalsIgnoreCase("PHONE_PE_CARD")) {
            startGatewayActivityWithOption(PhonePeActivity.class, "PHONE_PE_CARD");

        } else if (gatewayName.equalsIgnoreCase("PHONE_PE_QR")) {
            startGatewayActivity(PhonePeQrActivity.class);

        } else if (gatewayName.equalsIgnoreCase("PHONE_PE_RECURRING")) {
            startGatewayActivity(PhonePeRecurringActivity.class);

        } else if (gatewayName.equalsIgnoreCase("CASH_ON_DELIVERY")) {
            // A listed price below 200 first asks for confirmation, and the dialog's callback
            // opens the same activity; at 200 or above the activity opens directly. Worked: a
            // price of 199 shows the dialog, while a price of 200 skips it.
            try {
                if (subscriptionPackage.getListedPrice() < 200) {
                    new CodConfirmDialog(this , () -> {
                        openCashOnDelivery();
                    }).show();
                } else {
                    startGatewayActivity(CashOnDeliveryActivity.class);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Confirm callback for the cash-on-delivery dialog; it starts the same activity as the direct
     * path.
     */
    private void openCashOnDelivery() {
        startGatewayActivity(CashOnDeliveryActivity.class);
    }

    /**
     * Runs when the success dialog is dismissed. It posts UserSubscriptionSuccess on the default
     * EventBus for other subscribers, swallowing any exception from building or posting, and then
     * finishes this screen.
     */
    private void onPaymentSuccess(PaymentResultResponsePojo pojo) {
        // For the gateway name matched here, the current epoch time in milliseconds is sent as the
        // reference string; every other gateway reads the reference id from the nested user-info
        // path.
        if (pojo.getPaymentGetwayName().equalsIgnoreCase("stripe")) {
            try {
                EventBus.getDefault().post(new UserSubscriptionSuccess(System.currentTimeMillis() + "", pojo.getPaymentGetwayName(), subscriptionPackage));
            } catch (Exception ignore) {
                ignore.printStackTrace();
            }
        } else {
            try {
                // A null anywhere along the nested path throws into the empty catch and leaves the
                // reference as "NA", and the event is still posted.
                String paymentRefId = "NA";
                try {
                    paymentRefId = pojo.getUserInfo().getConsumerSubscription().getPaymentReference().getPaymentGatewayRefID();
                } catch (Exception ignore) {
                }
                EventBus.getDefault().post(new UserSubscriptionSuccess(paymentRefId, pojo.getPaymentGetwayName(), subscriptionPackage));
            } catch (Exception ignore) {
            }
        }
        this.finish();
    }

    /**
     * The View parameter is unused; the text the user submits reaches applyPromoCode through
     * PromoCodeListener.
     */
    private void showPromoCodeDialog(View v) {
        new InputDialog(this, new PromoCodeListener(this)).show();
    }

    /**
     * Handler for the remove button. It sets the package's promo code to null, hides the
     * applied-code card, redraws the bill with a null response so only the price and total rows
     * appear, and then asks refreshGatewayList to rebuild the rows. The last two steps each sit in
     * their own try.
     */
    private void removePromoCode(View v) {
        subscriptionPackage.setPromoCode(null);
        binding.primaryCard.setVisibility(View.GONE);
        try {
            renderBill(null);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        try {
            refreshGatewayList();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Empties the gateway container and adds one row per allowed key, in list order; a null or
     * empty list leaves the container empty. The promo check runs for each key on each pass.
     * Worked: allowed keys [A, GOOGLE_INAPP, B] with promo code "SAVE" give rows A and B, while
     * the same list with an empty promo code gives all three rows. A key repeated in the list
     * produces repeated rows.
     */
    private void refreshGatewayList() {

        // clearing containers
        try {
            binding.layoutFifth.removeAllViews();
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }

        if (subscriptionPackage.getPaymentGatewaysAllowed() != null && subscriptionPackage.getPaymentGatewaysAllowed().size() > 0) {
            for (String gatewayName : subscriptionPackage.getPaymentGatewaysAllowed()) {
                // these gateways are hidden while a promo code is applied
                if (!subscriptionPackage.getPromoCode().equalsIgnoreCase("")) {
                    if (gatewayName.equalsIgnoreCase("GOOGLE_INAPP_INDIA") || gatewayName.equalsIgnoreCase("GOOGLE_INAPP") || gatewayName.equalsIgnoreCase("CASH_ON_DELIVERY")) {
                        continue;
                    }
                }
                addGatewayView(gatewayName);
            }
        }
    }

    /**
     * Rebuilds the bill rows in layoutFirst. A response carrying a non-empty summary code gives
     * three rows: the price, a negative discount labelled with that code, and the server's amount
     * to pay. Otherwise there are two rows, price and total, both equal to the listed price. The
     * total is never computed here; it is whatever the server returned. Worked: listed price 499,
     * discount 100 and amount to pay 399 give rows of 499, "- " then 100, and 399, each prefixed
     * with the category's currency symbol.
     */
    @SuppressLint("SetTextI18n")
    private void renderBill(PromoCodeResponsePojo pojo) {
        // clearing layouts
        binding.layoutFirst.removeAllViews();
        // Hidden first so that redrawing without a discount does not leave it visible from an
        // earlier discounted render.
        binding.layoutSecond.setVisibility(View.GONE);

        // preparing bill list
        List<BillPojo> billPojoList = new ArrayList<>();
        // The first row always shows the listed price, never the base price.
        billPojoList.add(new BillPojo("Price", subscriptionPackage.getListedPrice(), Sign.POSITIVE));

        // A response whose code is empty renders the same as having no promo at all.
        if (pojo != null && !pojo.getSummary().getCode().equalsIgnoreCase("")) {
            double discountAmount = pojo.getSummary().getDiscountSummary().getDiscountAmount();
            billPojoList.add(new BillPojo("Promo code discount (" + pojo.getSummary().getCode() + ")", discountAmount, Sign.NEGATIVE));
            billPojoList.add(new BillPojo("Total amount", pojo.getSummary().getDiscountSummary().getAmountToPay(), Sign.POSITIVE));

            binding.layoutSecond.setVisibility(View.VISIBLE);
        } else {
            billPojoList.add(new BillPojo("Total amount", subscriptionPackage.getListedPrice(), Sign.POSITIVE));
        }

        for (int i = 0; i < billPojoList.size(); i++) {
            BillPojo billPojo = billPojoList.get(i);
            BillEntryItemBinding binding = BillEntryItemBinding.inflate(LayoutInflater.from(this));
            binding.secondText.setText(billPojo.getTitle());
            if (billPojo.getSign() == Sign.NEGATIVE) {
                binding.firstText.setText("- " + subscriptionPackage.getCategory().getCurrencySymbol() + billPojo.getPrice());
            } else {
                binding.firstText.setText(subscriptionPackage.getCategory().getCurrencySymbol() + billPojo.getPrice());
            }

            try {
                // Matching is case-insensitive on "promo code", and of the three titles built
                // above only the discount row contains it; that row gets green semibold text.
                if (billPojo.getTitle().toLowerCase().contains(("Promo code").toLowerCase())) {
                    binding.firstText.setTextColor(ContextCompat.getColor(this, R.color.md_green_700));
                    binding.secondText.setTextColor(ContextCompat.getColor(this, R.color.md_green_700));
                    binding.firstText.setTypeface(ResourcesCompat.getFont(this, R.font.exo_semi_bold));
                    binding.secondText.setTypeface(ResourcesCompat.getFont(this, R.font.exo_semi_bold));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            // the last row is the total
            if (i == (billPojoList.size() - 1)) {
                // Total-row styling is applied after the promo styling, so it would override
                // colour and font on a matching row. Here it gives black 18sp text, an
                // accent-tinted rounded background and 8dp inner padding.
                binding.firstText.setTypeface(ResourcesCompat.getFont(this, R.font.exo_black));
                binding.secondText.setTypeface(ResourcesCompat.getFont(this, R.font.exo_black));
                binding.firstText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                binding.secondText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
                binding.firstText.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.secondText.setTextColor(ContextCompat.getColor(this, R.color.black));
                binding.getRoot().setPadding(0, AppUtils.dpToPx(12), 0, 0);

                binding.layout.setBackground(ContextCompat.getDrawable(this, R.drawable.rounded_corners));
                binding.layout.setBackgroundTintList(ColorStateList.valueOf(ContextCompat.getColor(this, R.color.colorAccent)));
                binding.layout.setPadding(AppUtils.dpToPx(8), AppUtils.dpToPx(8), AppUtils.dpToPx(8), AppUtils.dpToPx(8));
            } else {
                // Non-total rows get 7dp of top spacing, compared with 12dp above the total row.
                binding.getRoot().setPadding(0, AppUtils.dpToPx(7), 0, 0);
            }
            this.binding.layoutFirst.addView(binding.getRoot());
        }
    }

    /**
     * The regex splits on newline characters and adds one feature row per line to layoutThird.
     * Empty lines in the middle become empty rows, and String.split drops trailing empty strings.
     * Rows are appended without clearing the container first.
     */
    private void renderFeatures(String featureListString) {
        try {
            String[] featureList = featureListString.split("\\n");
            for (String feature : featureList) {
                TitleTextBinding2 binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.row_single_subscription_feature_layout, null, false);
                binding.titleText.setText(feature);
                this.binding.layoutThird.addView(binding.getRoot());
            }
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
    }

    /**
     * Inflates the package summary card into layoutSeventh. When the package asks for local
     * pricing, it shows the preformatted local price strings and the local currency code.
     * Otherwise it joins the category's currency symbol with the raw prices and shows the category
     * code. The two parts use separate try blocks, so a failure while filling prices still lets
     * the currency labels appear.
     */
    private void renderSelectedPackage() {
        SelectedPackageBinding binding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.adapter_selected_gold_subscription_package, null, false);

        try {
            binding.titleText.setText(subscriptionPackage.getTitle());
            binding.descriptionText.setText(subscriptionPackage.getDescription());
            if (subscriptionPackage.isShowLocalPrice()) {
                binding.priceText.setText(subscriptionPackage.getLocalFormattedListedPrice());
                binding.basePriceText.setText(subscriptionPackage.getLocalFormattedBasePrice());
            } else {
                binding.priceText.setText(subscriptionPackage.getCategory().getCurrencySymbol()+subscriptionPackage.getListedPrice());
                binding.basePriceText.setText(subscriptionPackage.getCategory().getCurrencySymbol()+subscriptionPackage.getBasePrice());
            }
            // The base price is struck through, and the discount badge is set to INVISIBLE, so it
            // is hidden but still takes up layout space.
            binding.basePriceText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            binding.discountBadge.setVisibility(View.INVISIBLE);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        try {
            binding.currencyCodeText.setVisibility(View.VISIBLE);
            binding.currencyCodeTextSecond.setVisibility(View.VISIBLE);
            if (subscriptionPackage.isShowLocalPrice()) {
                binding.currencyCodeText.setText("( " + subscriptionPackage.getLocalCurrencyCode() + " )");
                binding.currencyCodeTextSecond.setText("( " + subscriptionPackage.getLocalCurrencyCode() + " )");
            } else {
                binding.currencyCodeText.setText("( " + subscriptionPackage.getCategory().getCode() + " )");
                binding.currencyCodeTextSecond.setText("( " + subscriptionPackage.getCategory().getCode() + " )");
            }
            binding.currencyCodeText.setPaintFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        } catch (Exception ignore) {
            ignore.printStackTrace();
        }
        this.binding.layoutSeventh.addView(binding.getRoot());
    }

    /**
     * Logs a PaymentFailed event to Firebase Analytics with the gateway name. When a package is
     * present, it adds the item fields, adding currency only when both the category and its code
     * are non-null. It then sends the matching Facebook event. It is called only after the failure
     * dialog has been shown.
     */
    private void logPaymentFailedFirebase(PaymentResultResponsePojo pojo) {
        try {
            Bundle params = new Bundle();
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            params.putString("PaymentGateway", pojo.getPaymentGetwayName());
            if (subscriptionPackage != null) {
                if (subscriptionPackage.getCategory() != null && subscriptionPackage.getCategory().getCode() != null) {
                    params.putString(FirebaseAnalytics.Param.CURRENCY, subscriptionPackage.getCategory().getCode());
                }
                params.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getTitlePlatformSlug());
                params.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
                params.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
                params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
                params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, pojo.getPaymentGetwayName());
            }
            mFirebaseAnalytics.logEvent("PaymentFailed", params);

            logPaymentFailedFacebook(pojo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Facebook counterpart of the failure event: it sends the same gateway and package fields
     * under fb_ parameter keys and passes the listed price as the event's value.
     */
    private void logPaymentFailedFacebook(PaymentResultResponsePojo pojo) {
        try {

            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            Bundle bundle = new Bundle();
            bundle.putString("PaymentGateway", pojo.getPaymentGetwayName());
            if (subscriptionPackage != null) {
                if (subscriptionPackage.getCategory() != null && subscriptionPackage.getCategory().getCode() != null) {
                    bundle.putString("fb_currency", subscriptionPackage.getCategory().getCode());
                }
                bundle.putString("fb_content_id", subscriptionPackage.getTitlePlatformSlug());
                bundle.putString("fb_content_type", subscriptionPackage.getTitle());
            }
            logger.logEvent("PaymentFailed", subscriptionPackage.getListedPrice(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * The parameter shadows the field, and the caller passes the field. It logs begin_checkout
     * with the item, value, currency and platform fields, then the Facebook initiated-checkout
     * event. A null category throws into the catch before the Firebase event is logged, so neither
     * event is sent.
     */
    private void logBeginCheckoutFirebase(SubscriptionPackage subscriptionPackage) {
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle bundle = new Bundle();
            bundle.putString(FirebaseAnalytics.Param.ITEM_ID, subscriptionPackage.getTitlePlatformSlug());
            bundle.putString(FirebaseAnalytics.Param.ITEM_NAME, subscriptionPackage.getTitle());
            bundle.putDouble(FirebaseAnalytics.Param.VALUE, subscriptionPackage.getListedPrice());
            bundle.putString(FirebaseAnalytics.Param.CURRENCY, subscriptionPackage.getCategory().getCode());
            bundle.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            mFirebaseAnalytics.logEvent("begin_checkout", bundle);

            logBeginCheckoutFacebook(subscriptionPackage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reached only through logBeginCheckoutFirebase; the listed price goes in as the event's
     * value.
     */
    private void logBeginCheckoutFacebook(SubscriptionPackage subscriptionPackage) {
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(this);
            Bundle bundle = new Bundle();
            bundle.putString("fb_content_type", subscriptionPackage.getTitle());
            bundle.putString("fb_content_id", subscriptionPackage.getTitlePlatformSlug());
            bundle.putString("fb_currency", subscriptionPackage.getCategory().getCode());
            logger.logEvent("fb_mobile_initiated_checkout", subscriptionPackage.getListedPrice(), bundle);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Gives the gateway activity the whole package as JSON under subscriptionDetails, including
     * whatever promo code is set at that moment, and starts it for a result. onActivityResult does
     * not check the request code.
     */
    private void startGatewayActivity(Class<?> activityClass) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
        startActivityForResult(intent, 123);
    }

    /**
     * Same launch as startGatewayActivity plus a paymentOption extra, for keys that share one
     * activity.
     */
    private void startGatewayActivityWithOption(Class<?> activityClass, String option) {
        Intent intent = new Intent(this, activityClass);
        intent.putExtra("subscriptionDetails", new Gson().toJson(subscriptionPackage));
        intent.putExtra("paymentOption", option);
        startActivityForResult(intent, 123);
    }

    /**
     * Wires the close icon, the support card, and the apply and remove promo buttons. It runs
     * after setupRemoteConfig because the support card's listener reads remoteConfig.
     */
    private void bindClickListeners() {
        binding.iconFirst.setOnClickListener(v -> {
            finish();
        });

        binding.secondaryCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (remoteConfig.getString(ApiConstants.tollFreeNumberTextKey) != null) {
                    // ACTION_DIAL only opens the dialer with the number filled in; the user still
                    // places the call, so no call permission is involved.
                    Intent intent = new Intent(Intent.ACTION_DIAL);
                    intent.setData(Uri.parse("tel:" + remoteConfig.getString(ApiConstants.tollFreeNumberTextKey)));
                    startActivity(intent);
                    try {
                        AnalyticsEvents.newBuilder(PaymentGatewaysDialogActivity.this)
                            .setEventName("PaymentGatewayDialog")
                            .build()
                            .sendEvent();
                    } catch (Exception ignore) {
                    }
                }
            }
        });

        binding.positiveButton.setOnClickListener(v -> {
            showPromoCodeDialog(v);
        });

        binding.negativeButton.setOnClickListener(v -> {
            removePromoCode(v);
        });
    }

    /**
     * Inflates one tappable row for a gateway key, choosing the label and icon by case-insensitive
     * match. A key with no branch still gets a row, with the label and icon left as inflated. The
     * row's tap passes the key exactly as given to openPaymentGateway, whose matching is also
     * case-insensitive.
     */
    private void addGatewayView(String gatewayName) {

        CardRowBinding cardRowBinding = DataBindingUtil.inflate(LayoutInflater.from(this), R.layout.layout_single_payment_view, null, false);
        if (gatewayName.equalsIgnoreCase("RAZORPAY")) {
            cardRowBinding.labelText.setText("Netbanking / Cards / UPI");
            ImageLoader.with(this).load(R.drawable.net_banking).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYPAL")) {
            cardRowBinding.labelText.setText("PAYPAL");
            ImageLoader.with(this).load(R.drawable.net_banking).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYTM")) {
            cardRowBinding.labelText.setText("UPI / CARDS / NETBANKING");
            ImageLoader.with(this).load(R.drawable.wallet_icon).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("GOOGLE_INAPP")) {
            cardRowBinding.labelText.setText("GOOGLE PLAY");
            ImageLoader.with(this).load(R.drawable.play_store).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_UPI")) {
            cardRowBinding.labelText.setText("PhonePe UPI / Google Pay / UPI");
            ImageLoader.with(this).load(R.drawable.img_upi_gateway).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("STRIPE")) {
            cardRowBinding.labelText.setText("All International Cards");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_CARDS")) {
            cardRowBinding.labelText.setText("UPI / CARDS / NETBANKING");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYPAL_INDIA")) {
            cardRowBinding.labelText.setText("PayPal India / Credit and Debit cards");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAY_U_BIZ")) {
            cardRowBinding.labelText.setText("Cards / UPI / Wallets");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAY_U_BIZ_NB")) {
            cardRowBinding.labelText.setText("Netbanking");
            ImageLoader.with(this).load(R.drawable.net_banking).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAY_U_BIZ_CC")) {
            cardRowBinding.labelText.setText("Debit Cards / Credit Cards");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAY_U_BIZ_WALLET_1")) {
            cardRowBinding.labelText.setText("Wallets: Airtel, Jio, Ola, Oxigen etc.");
            ImageLoader.with(this).load(R.drawable.wallet_icon).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAY_U_BIZ_WALLET_2")) {
            cardRowBinding.labelText.setText("PhonePe, FreeCharge, ItzCash etc.");
            ImageLoader.with(this).load(R.drawable.wallet_icon).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAY_U_BIZ_UPI")) {
            cardRowBinding.labelText.setText(" BHIM UPI/Google Pay/ PhonePe UPI");
            ImageLoader.with(this).load(R.drawable.img_upi_gateway).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAY_TAB")) {
            cardRowBinding.labelText.setText("PayTabs");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("GULF_OFFLINE")) {
            cardRowBinding.labelText.setText("Offline payment option");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("MOBIKWIK")) {
            cardRowBinding.labelText.setText("Mobikwik");
            ImageLoader.with(this).load(R.drawable.wallet_icon).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("GOOGLE_INAPP_INDIA")) {
            cardRowBinding.labelText.setText("GOOGLE PLAYSTORE");
            ImageLoader.with(this).load(R.drawable.play_store).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_QR_CODE")) {
            cardRowBinding.labelText.setText("QR CODE");
            ImageLoader.with(this).load(R.drawable.qr_scaner).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_ALL_IN_ONE")) {
            cardRowBinding.labelText.setText("UPI / CARDS / NETBANKING");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_ALL_IN_ONE_UPI")) {
            cardRowBinding.labelText.setText("PhonePe UPI / Google Pay / UPI");
            ImageLoader.with(this).load(R.drawable.img_upi_gateway).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_ALL_IN_ONE_NB")) {
            cardRowBinding.labelText.setText("Pay Using Net Banking");
            ImageLoader.with(this).load(R.drawable.net_banking).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PAYTM_ALL_IN_ONE_CARDS")) {
            cardRowBinding.labelText.setText("Pay Using cards");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("AMAZON_PAY")) {
            cardRowBinding.labelText.setText("Amazon Pay");
            ImageLoader.with(this).load(R.drawable.wallet_icon).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PHONE_PE")) {
            cardRowBinding.labelText.setText("PhonePe UPI / Google Pay / UPI");
            ImageLoader.with(this).load(R.drawable.img_upi_gateway).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PHONE_PE_CARD")) {
            cardRowBinding.labelText.setText("UPI / CARDS / NETBANKING");
            ImageLoader.with(this).load(R.drawable.card_payment).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PHONE_PE_QR")) {
            cardRowBinding.labelText.setText("Pay using QR");
            ImageLoader.with(this).load(R.drawable.qr_scaner).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("PHONE_PE_RECURRING")) {
            cardRowBinding.labelText.setText("Pay using UPI");
            ImageLoader.with(this).load(R.drawable.img_upi_gateway).into(cardRowBinding.iconImage);

        } else if (gatewayName.equalsIgnoreCase("CASH_ON_DELIVERY")) {
            cardRowBinding.labelText.setText("Cash on delivery");
            ImageLoader.with(this).load(R.drawable.cash_on_delivery).into(cardRowBinding.iconImage);
        }
        cardRowBinding.rowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPaymentGateway(gatewayName);
            }
        });
        this.binding.layoutFifth.addView(cardRowBinding.getRoot());
    }

    /**
     * Hides the soft keyboard on every touch event, down, move or up, while any view holds focus.
     * It then dispatches the event normally, so taps still reach their targets.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        View view = this.getCurrentFocus();

        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
        return super.dispatchTouchEvent(event);
    }

    /**
     * Handles results from any started gateway activity, whatever the request code. Results other
     * than RESULT_OK, and results without a paymentResponse extra, are ignored. A succeeded
     * payment with user info shows a non-cancelable success dialog whose dismissal runs
     * onPaymentSuccess. A succeeded payment without user info returns with nothing shown. A failed
     * payment shows a non-cancelable failure dialog, both of whose choices finish this screen, and
     * then logs failure analytics.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            try {
                // The data parameter is nullable; a null intent throws inside this try and is
                // swallowed, with the same result as a missing extra.
                if (data.getStringExtra("paymentResponse") == null) {
                    return;
                }
                PaymentResultResponsePojo pojo = new Gson().fromJson(data.getStringExtra("paymentResponse"), PaymentResultResponsePojo.class);
                // Checked before the success flag, so a cash-on-delivery result finishes without a
                // dialog or result analytics, whatever it reports.
                if (pojo.getPaymentGetwayName().equalsIgnoreCase("CASH_ON_DELIVERY")) {
                    finish();
                } else {
                    if (pojo.isPaymentSucceeded()) {
                        if (pojo.getUserInfo() == null) {
                            return;
                        }

                        try {
                            AnalyticsEvents.newBuilder(PaymentGatewaysDialogActivity.this)
                                .paymentResultSubscription(subscriptionPackage, pojo.getPaymentGetwayName(), true)
                                .putProperty("canvasCode", canvasCode)
                                .build()
                                .sendEvent();
                        } catch (Exception ignore) {
                        }

                        try {

                            PaymentSuccessDialog paymentSuccessDialog = new PaymentSuccessDialog(this, new PaymentSuccessDialog.PaymentSucceededListener() {
                                @Override
                                public void onDismiss() {
                                    onPaymentSuccess(pojo);
                                }
                            });
                            paymentSuccessDialog.setCancelable(false);
                            paymentSuccessDialog.show();
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    } else {
                        try {
                            AnalyticsEvents.newBuilder(PaymentGatewaysDialogActivity.this)
                                .paymentResultSubscription(subscriptionPackage, pojo.getPaymentGetwayName(), false)
                                .putProperty("canvasCode", canvasCode)
                                .build()
                                .sendEvent();
                        } catch (Exception ignore) {
                        }

                        try {
                            PaymentFailedDialog paymentFailedDialog = new PaymentFailedDialog(this, new PaymentFailedDialog.PaymentFailedListener() {
                                @Override
                                public void onContactSupport() {
                                    // Support opens first and then this screen finishes, so going
                                    // back does not return to the gateway list.
                                    startActivity(new Intent(PaymentGatewaysDialogActivity.this, SupportScreenNewActivity.class));
                                    finish();
                                }

                                @Override
                                public void onDismiss() {
                                    finish();
                                }
                            });
                            paymentFailedDialog.setCancelable(false);
                            paymentFailedDialog.show();

                            // Logged after show(), so an exception while building or showing the
                            // dialog skips the failure analytics.
                            logPaymentFailedFirebase(pojo);
                        } catch (Exception ignore) {
                            ignore.printStackTrace();
                        }
                    }
                }

            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Setup order is: the content binding, then the progress dialog, then the package, then the
     * feature rows, remote config, the click listeners that read it, the package card and finally
     * the gateway rows.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The title feature is requested before the content view is set, because window features
        // must be requested before content is added.
        this.supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_payment_gateways_dialog);

        // Forces the window to fill the screen in both dimensions.
        this.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // finish() does not end this method. When the extra is null, Gson returns null for it
        // below, and the null check there returns before any rendering.
        if (getIntent() == null || getIntent().getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE") == null || getIntent().getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE").equalsIgnoreCase("")) {
            finish();
        }

        progressDialog = new LoadingDialog(this);

        try {
            canvasCode = getIntent().getStringExtra("CANVAS_CODE");
            if (canvasCode == null || canvasCode.equalsIgnoreCase("")) {
                canvasCode = "ALL";
            }

        } catch (Exception ignore) {
            ignore.printStackTrace();
        }


        // A JSON string that parses but lacks some fields still yields a package, with those
        // fields at their default values, and it is not rejected here.
        subscriptionPackage = new Gson().fromJson(getIntent().getStringExtra("SELECTED_SUBSCRIPTION_PACKAGE"), SubscriptionPackage.class);
        if (subscriptionPackage == null) {
            finish();
            return;
        }

        if (subscriptionPackage.getFeaturesListString() != null && !subscriptionPackage.getFeaturesListString().equalsIgnoreCase("")) {
            renderFeatures(subscriptionPackage.getFeaturesListString());
        }

        setupRemoteConfig();

        bindClickListeners();

        renderSelectedPackage();

        // Draws the initial gateway rows with the package's promo state as parsed; later promo
        // changes rebuild them.
        refreshGatewayList();


        try {
            AnalyticsEvents.newBuilder(PaymentGatewaysDialogActivity.this)
                .screenView("PaymentGatewaySelection Screen")
                .build()
                .sendEvent();
        } catch (Exception ignore) {
        }
    }

}
