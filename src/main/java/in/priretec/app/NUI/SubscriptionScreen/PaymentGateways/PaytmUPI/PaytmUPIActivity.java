/*
 * Runs one subscription payment and reports the outcome to the screen that started it. onCreate
 * reads the chosen package and posts an order request. The order reply, kept in orderPojo, feeds
 * startPaytmPayment, whose callback either starts a three-minute verification timer or fails at
 * once. The timer polls checkPaymentStatus, and the first successful poll ends the screen as a
 * success. Errors, timeout, the back key and success all leave through finishWithResult, which
 * returns a JSON result and cancels the timer.
 */
package in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.KeyEvent;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonObjectRequest;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaytmUPI.Pojos.PaytmUPIOrderPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PaytmUPIActivity extends AppCompatActivity {

    UserInfo userInfo ;

    @BindView(R.id.tv_message)
    TextView tvMessage ;

    /**
     * Assigned from the order reply before the payment starts; checkPaymentStatus reads its
     * consumer order id, so polling must not begin until this is set.
     */
    PaytmUPIOrderPojo orderPojo;

    /**
     * Stays null until the payment callback first fires. Once it is non-null, no second timer can
     * start, and both finishWithResult and onDestroy cancel it.
     */
    private CountDownTimer verificationTimer ;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(io.github.inflationx.viewpump.ViewPumpContextWrapper.wrap(base));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_upi);
        ButterKnife.bind(this);

        String subsJsonArray = getIntent().getStringExtra("subscriptionDetails") ;
        Gson mGson = new Gson();
        SubscriptionPackage sp = mGson.fromJson(subsJsonArray,SubscriptionPackage.class);

        Gson pGson = new Gson() ;
        userInfo = pGson.fromJson(AppUtils.getPref(ApiConstants.userDetailsHeaderName , "" , this) , UserInfo.class);

        requestSubscriptionOrder(sp);
    }

    //REQUEST SUBSCRIPTION ORDER
    public void requestSubscriptionOrder(final SubscriptionPackage sp) {

        // The body carries device details, OS level, app version and the buyer's age. A failure
        // while filling the map is only logged, so the request still goes out with whatever
        // entries were added.
        Map<String,Object> params1 = new HashMap<>();

        try {
            params1.put("Manufacturer", android.os.Build.MANUFACTURER);
            params1.put("Model", android.os.Build.MODEL);
            params1.put("Device", Build.DEVICE);
            params1.put("Platform", "ANDROID");
            params1.put("PlatformOSVersion", ""+Build.VERSION.SDK_INT);
            params1.put("AppVersion", "2.0.25");
            params1.put("Age", sp.getAge());
        }catch (Exception e){
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(params1);

        // The order endpoint gets the package id appended, then goes through
        // AppUtils.appendPromoCode with the package's promo code.
        String url = AppUtils.appendPromoCode(ApiConstants.paytmAllInUpiUrl+sp.getId(),sp.getPromoCode());
        JsonObjectRequest getOrderRequest = new JsonObjectRequest(Request.Method.POST, url , jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                orderPojo = new Gson().fromJson(response.toString(), PaytmUPIOrderPojo.class);

                startPaytmPayment(orderPojo);

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Only errors that carry an HTTP reply are inspected; errors with no
                // networkResponse go straight to the failed result.
                if (error != null && error.networkResponse != null){
                    VolleyErrorPojo volleyErrorPojo = AppUtils.parseVolleyError(error);

                    if(volleyErrorPojo!=null){


                        // The code is null-checked first because comparing it with 119 unboxes it:
                        // a 422 reply whose body has no code skips this branch instead of
                        // throwing. Only the two promo-code cases show a message, and every branch
                        // ends in the same failed result.
                        if(error.networkResponse.statusCode == 422 &&  volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode()==119 ){
                            toast.ToastUtils.showError(PaytmUPIActivity.this,"Oops! PromoCode discount not applicable at the moment !!");

                            finishWithResult(new UserInfo() , "FAILED");

                        }else if(error.networkResponse.statusCode == 400 &&  volleyErrorPojo.getCode() != null && volleyErrorPojo.getCode()==101 ){
                            toast.ToastUtils.showError(PaytmUPIActivity.this,"Oops! Invalid promoCode!!");

                            finishWithResult(new UserInfo() , "FAILED");

                        }else{
                            finishWithResult(new UserInfo() , "FAILED");
                        }

                    }else {

                        finishWithResult(new UserInfo() , "FAILED");
                    }
                }else {

                    finishWithResult(new UserInfo() , "FAILED");
                }


            }
        }){
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The access token is looked up when Volley builds the headers, not when the
                // request object is created.
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PaytmUPIActivity.this).getAccessToken());
                return headers;
            }

        };
        AppUtils.setRequestTimeout(getOrderRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(getOrderRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }

    private void startPaytmPayment(PaytmUPIOrderPojo orderPojo) {

        try {

            // All order fields are read inside the try, so a missing consumer order or package
            // raises an exception here and ends the screen as failed.
            String payeeVPA = orderPojo.getPaytmUPIpayeeVpa();

            String payeeName = orderPojo.getPaytmUPIpayeeName() ;

            String merchantCode = orderPojo.getPaytmUPImerchantCode() ;

            String transactionID = orderPojo.getConsumerOrder().getId();

            // The amount always has two decimals: a listed price of 499 becomes 499.00, and 99.5
            // becomes 99.50.
            DecimalFormat f = new DecimalFormat("0.00");
            String Amount = f.format(orderPojo.getConsumerOrder().getSubscriptionPackage().getListedPrice()) ;


            // The payee address, name, merchant code, transaction id (the consumer order id) and
            // amount go to f7.a_2.b_2 with a callback. Its a() starts the verification timer, and
            // its b() toasts the given description and reports failure.
            new f7.a_2.b_2(payeeVPA, payeeName, merchantCode, transactionID, Amount, new h7.c_2() {

                @Override
                public void a() {
                    startVerificationTimer();
                }

                @Override
                public void b(h7.a_2 paymentStatus, String paymentDescription) {

                    Toast.makeText(PaytmUPIActivity.this , paymentDescription , Toast.LENGTH_SHORT).show();

                    finishWithResult(new UserInfo() , "FAILED");
                }
            }).m().d(this);

        } catch (Exception jsonException) {

            jsonException.printStackTrace();
            finishWithResult(new UserInfo() , "FAILED");
        }

    }

    private void startVerificationTimer(){

        // This guard keeps a single timer even if the callback's a() runs more than once, and a
        // timer is never recreated once it exists.
        if(verificationTimer != null)
            return;

        // Counts down 180000 ms, which is three minutes, ticking once per second; if no poll
        // succeeds in that time, onFinish reports failure.
        verificationTimer = new CountDownTimer(180000 , 1000) {
            @Override
            public void onTick(long millisUntilFinished ) {

                // Integer division floors the time left, so 174600 ms gives 174. A poll fires only
                // on ticks where that figure is a multiple of five, such as 175 or 170, which is
                // roughly every five seconds.
                long remainingSec = millisUntilFinished / 1000;

                // poll the transaction status every 5 seconds
                if(remainingSec%5 ==0){
                    checkPaymentStatus();
                }

                tvMessage.setText("Verifying transaction please wait for "+remainingSec+" seconds.");
            }

            @Override
            public void onFinish() {
                finishWithResult( new UserInfo() , "FAILED");

            }
        }.start();
    }

    private void checkPaymentStatus() {
        // The stored order id is the format argument for the verification URL template, so this
        // needs the order reply already assigned.
        String url = String.format(ApiConstants.payTmVerifyTransactionUrl , orderPojo.getConsumerOrder().getId());

        // The POST has no body. Any successful reply is parsed as the updated UserInfo and ends
        // the screen as a success, while error replies change nothing and the next five-second
        // tick polls again.
        JsonObjectRequest registerRequest = new JsonObjectRequest(Request.Method.POST, url , null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                UserInfo paymentResultResponsePojo = new Gson().fromJson(response.toString() , UserInfo.class);

                finishWithResult( paymentResultResponsePojo , "SUCCESS");
            }

        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {


            }
        }){
            @Override
            protected VolleyError parseNetworkError(VolleyError volleyError) {
                return super.parseNetworkError(volleyError);
            }

            @Override
            protected Response<JSONObject> parseNetworkResponse(NetworkResponse response) {
                return super.parseNetworkResponse(response);
            }

            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PaytmUPIActivity.this).getAccessToken());
                return headers;
            }
        };


        AppUtils.setRequestTimeout(registerRequest);

        VolleySingleton.getInstance(this).addToRequestQueue(registerRequest, "GET_PRODUCT_REVIEWS");
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops further ticks from polling or writing to tvMessage after the
        // screen is gone.
        if(verificationTimer != null){
            verificationTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

        finishWithResult(new UserInfo() , "FAILED");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if(keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(new UserInfo(), "FAILED");
        }
        return super.onKeyDown(keyCode, event);
    }

    public void finishWithResult( UserInfo uinfo , String result) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();

        paymentResultResponsePojo.setPaymentGetwayName("PAYTM");
        paymentResultResponsePojo.setUserInfo(uinfo);

        // Success is recognised only when result equals SUCCESS, ignoring case; any other string
        // counts as failure.
        if(result.equalsIgnoreCase("SUCCESS")){
            paymentResultResponsePojo.setPaymentSucceeded(true);
        }else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }

        Intent intent = new Intent();

        // The outcome goes out as JSON under the paymentResponse extra and is always returned with
        // RESULT_OK, so the caller must read paymentSucceeded rather than the result code.
        intent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));

        setResult(Activity.RESULT_OK, intent);

        try {
            // The timer is cancelled before finishing so that no later tick starts another poll.
            if(verificationTimer != null){
                verificationTimer.cancel();
            }
        }catch (Exception e){
            e.printStackTrace();
        }

        finish();
    }
}
