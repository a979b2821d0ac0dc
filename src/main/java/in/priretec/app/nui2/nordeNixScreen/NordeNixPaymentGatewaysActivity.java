/*
 * Checkout screen for renting one title. onCreate reads a PPVPricingPackage from the
 * "CATEGORY_PRICING_POJO" extra and finishes at once if it is missing. It then fills in the
 * poster, price, title and genre, shows a toll-free banner driven by remote config, and adds one
 * tappable row for each gateway name it recognises. Tapping a row logs analytics and starts that
 * gateway's activity for a result, passing the same package along. onActivityResult reads the JSON
 * "paymentResponse" extra and shows a success or failure dialog. On success, continuing logs the
 * purchase to Firebase and then Facebook before finishing.
 */
package in.priretec.app.nui2.nordeNixScreen;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.facebook.appevents.AppEventsConstants;
import com.facebook.appevents.AppEventsLogger;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.GoogleInAppPurchase.PPVGoogleInAppPurchaseActivity;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.PhonePeQr.PPVPhonePeQrActivity;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.phonePe.PPVPhonePeActivity;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;
import in.priretec.app.nui2.supportScreen.SupportScreenNewActivity;

import java.math.BigDecimal;
import java.util.Currency;

import app.analytics.AnalyticsEvents;
import app.databinding.CardRowBinding;
import app.databinding.ProfileContentBinding;

import com.bumptech.glide.Glide;

import dialogs.PaymentFailedDialog;
import dialogs.PaymentSuccessDialog;

public class NordeNixPaymentGatewaysActivity extends AppCompatActivity {

    ProfileContentBinding binding;
    /**
     * Set once in onCreate. Every helper and the result handling read it, so it must be assigned
     * before any of them runs.
     */
    PPVPricingPackage pricingPackage;

    /**
     * Called from a gateway row's click. It sends a payment-initiated event, then starts the
     * matching gateway activity. Names are compared ignoring case, so "phone_pe_qr" opens the QR
     * activity, and a name matching none of the three starts nothing.
     */
    private void onGatewaySelected(String gatewayName){
        try {
            AnalyticsEvents.newBuilder(NordeNixPaymentGatewaysActivity.this)
                    .paymentInitiatedPpv(pricingPackage,gatewayName).build().sendEvent();
        } catch (Exception e) {

        }

        if (gatewayName.equalsIgnoreCase("PHONE_PE_CARD")){
            startGatewayActivity(PPVPhonePeActivity.class);
        }else if (gatewayName.equalsIgnoreCase("PHONE_PE_QR")){
            startGatewayActivity(PPVPhonePeQrActivity.class);
        }else if (gatewayName.equalsIgnoreCase("GOOGLE_IN_APP")){
            startGatewayActivity(PPVGoogleInAppPurchaseActivity.class);
        }

    }

    /**
     * The banner is shown only when the remote config flag showTollFreeNumberKey is true, and its
     * text also comes from remote config. Otherwise the card is removed from the layout with GONE.
     */
    private void showOfferBanner(){

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        if (firebaseRemoteConfig.getBoolean(ApiConstants.showTollFreeNumberKey)){

            binding.cardView.setVisibility(View.VISIBLE);

            binding.actionText.setText(firebaseRemoteConfig.getString(ApiConstants.tollFreeNumberTextKey));



        }else {

            binding.cardView.setVisibility(View.GONE);

        }

    }

    /**
     * A null or empty gateway list adds no rows. Rows appear in list order, and a name listed
     * twice gets two rows.
     */
    private void addPaymentGateways(){

        if (pricingPackage.getCategoryPricing().getPaymentGateways()!=null){

            if (pricingPackage.getCategoryPricing().getPaymentGateways().size()>0){

                for (String gatewayName : pricingPackage.getCategoryPricing().getPaymentGateways()){

                    addGatewayOption(gatewayName);

                }

            }


        }


    }

    /**
     * Sends an ecommerce_purchase event. The listed price is the value, the gateway name is the
     * item category, and the current time in milliseconds is the transaction id. The Facebook call
     * is inside the same try, so an exception while building the Firebase event also skips the
     * Facebook log.
     */
    private void logPurchaseToFirebase(PaymentResultResponsePojo successResponsePojo){
        try {
            FirebaseAnalytics mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);
            Bundle params = new Bundle();
            params.putString(FirebaseAnalytics.Param.ITEM_ID, pricingPackage.getMediaID());
            params.putString(FirebaseAnalytics.Param.ITEM_NAME, pricingPackage.getMediaTitle());
            params.putString(FirebaseAnalytics.Param.TRANSACTION_ID, "" + System.currentTimeMillis());
            params.putDouble(FirebaseAnalytics.Param.VALUE, pricingPackage.getCategoryPricing().getListedPrice());
            params.putString(FirebaseAnalytics.Param.ITEM_VARIANT, "ANDROID");
            params.putString(FirebaseAnalytics.Param.ITEM_CATEGORY, successResponsePojo.getPaymentGetwayName());
            params.putString(FirebaseAnalytics.Param.CURRENCY, pricingPackage.getCategoryPricing().getCurrencyCode());
            mFirebaseAnalytics.logEvent("ecommerce_purchase", params);
            logPurchaseToFacebook(successResponsePojo);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs a purchase only when the pricing and its currency code are present.
     * Currency.getInstance throws for a code that is not ISO 4217, and a null price fails on
     * doubleValue; both are caught and printed.
     */
    private void logPurchaseToFacebook(PaymentResultResponsePojo successResponsePojo){
        try {
            AppEventsLogger logger = AppEventsLogger.newLogger(this);

            Bundle params = new Bundle();
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_TYPE, pricingPackage.getMediaTitle());
            params.putString(AppEventsConstants.EVENT_PARAM_CONTENT_ID, pricingPackage.getMediaID());
            if (pricingPackage.getCategoryPricing() != null && pricingPackage.getCategoryPricing().getCurrencyCode() != null) {
                logger.logPurchase(BigDecimal.valueOf(pricingPackage.getCategoryPricing().getListedPrice().doubleValue()), Currency.getInstance(pricingPackage.getCategoryPricing().getCurrencyCode()), params);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The gateway activity gets the package under the same key this screen reads. Its outcome
     * comes back through onActivityResult with request code 123.
     */
    private void startGatewayActivity(Class<?> gatewayClass){

        Intent intent = new Intent(NordeNixPaymentGatewaysActivity.this,gatewayClass);
        intent.putExtra("CATEGORY_PRICING_POJO",pricingPackage);
        startActivityForResult(intent,123);

    }

    private void setupBackButton(){

        binding.appBar.setOnBackPressedListener(() -> finish());

    }

    /**
     * Builds one row from layout_single_payment_view with a label and icon chosen by gateway name.
     * An unknown name returns before the row is added, so nothing shows for it. The click handler
     * keeps the same name, so the row starts the gateway it displays.
     */
    private void addGatewayOption(String gatewayName){
        CardRowBinding gatewayOption = (CardRowBinding) DataBindingUtil.inflate(
                LayoutInflater.from(NordeNixPaymentGatewaysActivity.this), R.layout.layout_single_payment_view, null, false);

        if (gatewayName.equalsIgnoreCase("PHONE_PE_CARD")){
            gatewayOption.labelText.setText("UPI / CARDS / NETBANKING");
            Glide.with(this).load(R.drawable.card_payment)
                    .into(gatewayOption.iconImage);
        }else if (gatewayName.equalsIgnoreCase("PHONE_PE_QR")){
            gatewayOption.labelText.setText("Pay using QR");
            Glide.with(this).load(R.drawable.qr_scaner)
                    .into(gatewayOption.iconImage);
        }else if (gatewayName.equalsIgnoreCase("GOOGLE_IN_APP")){
            gatewayOption.labelText.setText("Google In App");
            Glide.with(this).load(R.drawable.play_store)
                    .into(gatewayOption.iconImage);
        }else {
            return;
        }

        gatewayOption.rowContainer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onGatewaySelected(gatewayName);


            }
        });

        binding.rightLayout.addView(gatewayOption.getRoot());

    }

    /**
     * The price text is the currency symbol joined to the listed price as a string. For example, a
     * symbol "₹" and a price of 99.0 give "₹99.0". The poster shows a placeholder while it loads.
     */
    private void bindPackageDetails(){

        Glide.with(this).load(pricingPackage.getMediaPosterURL())
                .centerCrop()
                .placeholder(R.drawable.portrait_poster_placeholder)
                .into(binding.avatarImage);

        binding.nameText.setText(pricingPackage.getCategoryPricing().getCurrencySymbol()+pricingPackage.getCategoryPricing().getListedPrice());
        binding.valueText.setText(pricingPackage.getMediaTitle());
        binding.subtitleText.setText(pricingPackage.getMediaGenre());




    }

    /**
     * Only a RESULT_OK result that carries a "paymentResponse" string is handled; anything else
     * leaves the screen unchanged. The gateway activities return RESULT_OK for failures too, so
     * the success flag inside the JSON decides which dialog appears.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == RESULT_OK && intent.getStringExtra("paymentResponse")!=null) {
            PaymentResultResponsePojo paymentResultResponsePojo =  new Gson().fromJson(intent.getStringExtra("paymentResponse"),PaymentResultResponsePojo.class);
            if (paymentResultResponsePojo.isPaymentSucceeded()){
                // A success with no user info shows no dialog and leaves the screen open.
                if (paymentResultResponsePojo.getUserInfo()!=null){
                    try{
                        AnalyticsEvents.newBuilder(NordeNixPaymentGatewaysActivity.this)
                                .paymentResultPpv(pricingPackage,paymentResultResponsePojo.getPaymentGetwayName(),true).build().sendEvent();
                    } catch (Exception e) { }
                    // The dialog cannot be cancelled, so the purchase is logged, and the screen
                    // closed, only when the user taps continue.
                    Dialog dialog = new PaymentSuccessDialog(NordeNixPaymentGatewaysActivity.this, new PaymentSuccessDialog.PaymentSuccessListener() {
                        @Override
                        public void onContinue() {
                            logPurchaseToFirebase(paymentResultResponsePojo);
                            finish();
                        }
                    });
                    dialog.setCancelable(false);
                    // The dialog's own window background is cleared, so only its layout's drawn
                    // shape is visible.
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.show();

                }

            }else{
                try{
                    AnalyticsEvents.newBuilder(NordeNixPaymentGatewaysActivity.this)
                            .paymentResultPpv(pricingPackage,paymentResultResponsePojo.getPaymentGetwayName(),false).build().sendEvent();
                } catch (Exception e) { }
                // Both choices finish this screen. Contacting support first opens the support
                // screen, so the user lands there instead of back on the rental flow.
                Dialog dialog = new PaymentFailedDialog(NordeNixPaymentGatewaysActivity.this, new PaymentFailedDialog.PaymentFailedListener() {
                    @Override
                    public void onContactSupport() {

                        startActivity(new Intent(NordeNixPaymentGatewaysActivity.this, SupportScreenNewActivity.class));
                        finish();

                    }

                    @Override
                    public void onClose() {
                        finish();

                    }
                });
                dialog.setCancelable(false);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.show();

            }

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before content is set, so this call has to stay above
        // setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        binding = ( ProfileContentBinding) DataBindingUtil.setContentView(NordeNixPaymentGatewaysActivity.this, R.layout.activity_ppv_payment_gateways_dialog);
        // The layout is a dialog-style screen. Forcing MATCH_PARENT keeps it from wrapping to its
        // content size.
        getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);

        // Without the package, none of the helpers below can fill the screen, so it closes without
        // showing anything.
        if (getIntent() == null || getIntent().getSerializableExtra("CATEGORY_PRICING_POJO") == null){
            finish();
            return;
        }

        pricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");
        if (pricingPackage==null){
            finish();
            return;
        }
        // These run only after pricingPackage and binding are both set, since each helper reads
        // them.
        showOfferBanner();
        setupBackButton();
        bindPackageDetails();
        addPaymentGateways();
        try{
            AnalyticsEvents.newBuilder(this).checkoutInitPpv(pricingPackage).build().sendEvent();
        } catch (Exception e) {
        }

    }
}
