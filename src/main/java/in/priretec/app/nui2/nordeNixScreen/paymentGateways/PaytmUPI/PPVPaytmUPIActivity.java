/*
 * Runs a UPI payment for one pay-per-view rental. onCreate reads the pricing package from the
 * launching intent, and createPaytmOrder posts device details to create a rent order on the
 * server. The response is stored in paytmOrder and passed to startUpiPayment, which builds the
 * payment handler from the order's payee fields and the package price. When the handler invokes
 * a(), a three-minute timer starts and checks the order's verify URL every five seconds. Success,
 * handler error, timeout, order failure and the back key all end in finishWithResult, which
 * returns a JSON PaymentResultResponsePojo to the caller and closes the screen.
 */
package in.priretec.app.nui2.nordeNixScreen.paymentGateways.PaytmUPI;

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

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.UserInfo;
import in.priretec.app.NUI.SubscriptionScreen.PaymentGateways.PaymentRelatedCommonPojo.PaymentResultResponsePojo;
import in.priretec.app.R;
import in.priretec.app.nui2.nordeNixScreen.paymentGateways.Paytm.Pojos.PPVPaytmOrderPojo;
import in.priretec.app.nui2.nordeNixScreen.pojos.PPVPricingPackage;

import java.text.DecimalFormat;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PPVPaytmUPIActivity extends AppCompatActivity {

    /**
     * Set only from the create-order response. fetchOrderStatus reads its rent order id, which
     * holds because polling starts only after the payment handler exists, and that handler is
     * built from this object.
     */
    PPVPaytmOrderPojo paytmOrder;
    /**
     * Assigned in onCreate. startUpiPayment takes the amount from this field, not from
     * createPaytmOrder's argument, so the field must be set before the order response arrives.
     */
    private PPVPricingPackage pricingPackage;

    @BindView(R.id.tv_message)
    TextView tvMessage;

    /**
     * Stays null until polling first starts; once it is set, startPollingTimer will not create a
     * second timer.
     */
    private CountDownTimer timer;

    private void fetchOrderStatus() {

        // The verify URL is a format template, filled with the rent order id.
        String checkOutStatusCheckUrl = String.format(ApiConstants.rentOrderPaytmVerifyUrl, paytmOrder.getRentOrder().getId());

        JsonObjectRequest getPaymentStatusRequest = new JsonObjectRequest(Request.Method.POST, checkOutStatusCheckUrl, null, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                // Any successful response counts as a confirmed payment; its body is mapped onto
                // UserInfo and passed back to the caller.
                UserInfo userInfo = new Gson().fromJson(response.toString(), UserInfo.class);

                finishWithResult(userInfo, "SUCCESS");


            }
        }, new Response.ErrorListener() {
            // A failed check does not end the activity, so the timer keeps running and the next
            // five-second tick tries again.
            @Override
            public void onErrorResponse(VolleyError error) {

            }
        }) {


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
                HashMap<String, String> headers = new HashMap<>();
                // Each request carries the current OAuth access token as a bearer authorization
                // header, read when the request is sent.
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPaytmUPIActivity.this).getAccessToken());
                return headers;
            }

        };
        AppUtils.setRequestTimeout(getPaymentStatusRequest);
        VolleySingleton.getInstance(this).addToRequestQueue(getPaymentStatusRequest, "GET_PRODUCT_REVIEWS");
    }





    private void startUpiPayment(PPVPaytmOrderPojo paytmOrderPojo) {
        try {
            String vpa = paytmOrderPojo.getPaytmUPIpayeeVpa();
            String name = paytmOrderPojo.getPaytmUPIpayeeName();
            String code = paytmOrderPojo.getPaytmUPImerchantCode();
            String tn = paytmOrderPojo.getRentOrder().getId();
            DecimalFormat mFormat= new DecimalFormat("0.00");
            // Formats the listed price with exactly two decimals, so 49 becomes "49.00" and 49.5
            // becomes "49.50".
            String amt = mFormat.format(pricingPackage.getCategoryPricing().getListedPrice());
            // The rent order id is passed as tn, linking the UPI payment to the server order that
            // fetchOrderStatus later verifies.
            f7.a_2.b_2 paytmHandlerBuilder = new f7.a_2.b_2(vpa,name,code,tn,amt,new h7.c_2() {
                @Override
                public void a() {
                    // Polling begins only here, so nothing is verified until the handler calls
                    // a().
                    startPollingTimer();

                }

                @Override
                public void b(h7.a_2 uPIError, String errorMessage) {
                    // Shows the handler's own error message, then closes the screen as failed.
                    Toast.makeText(PPVPaytmUPIActivity.this,errorMessage,Toast.LENGTH_SHORT).show();

                    finishWithResult(new UserInfo(), "FAILED");


                }
            });
            paytmHandlerBuilder.m().d(PPVPaytmUPIActivity.this);

        } catch (Exception e) {
            // Any exception while reading the order fields or building the handler, such as a
            // missing rent order, ends the flow as FAILED so the screen does not wait forever.
            e.printStackTrace();
            finishWithResult(new UserInfo(), "FAILED");
        }
    }

    private void startPollingTimer() {
        if (timer != null)
            return;
        // Checks the order status every 5 seconds for up to 3 minutes.
        timer = new CountDownTimer(180000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Whole seconds left, rounded down. At 175,400 ms this gives 175, which is
                // divisible by 5 and triggers a check; at 174,400 ms it gives 174 and only the
                // message changes.
                long seconds = millisUntilFinished / 1000;
                if(seconds % 5 == 0 ) {
                    fetchOrderStatus();
                }
                tvMessage.setText("Verifying transaction please wait for " + seconds + " seconds.");
            }

            @Override
            public void onFinish() {
                // If no check has succeeded after 180 seconds, the payment is reported as failed.
                finishWithResult(new UserInfo(),"FAILED");
            }
        }.start();


    }

    public void createPaytmOrder(PPVPricingPackage pricingPackage) {

        // The device details are sent as the JSON body of the create-order request.
        Map<String, String> phoneDetails = new HashMap<>();

        try {
            phoneDetails.put("Manufacturer", Build.MANUFACTURER);
            phoneDetails.put("Model", Build.MODEL);
            phoneDetails.put("Device", Build.DEVICE);
            phoneDetails.put("Platform", "ANDROID");
            phoneDetails.put("PlatformOSVersion", Build.VERSION.SDK_INT + "");
            phoneDetails.put("AppVersion", "2.0.25");

        } catch (Exception e) {
            e.printStackTrace();
        }

        JSONObject jsonObject = new JSONObject(phoneDetails);


        // The media id is appended to the prepare-order URL path.
        String createOrderURL = ApiConstants.rentMediaPrepareOrderAppUrl + pricingPackage.getMediaID();



        JsonObjectRequest createOrderRequest = new JsonObjectRequest(Request.Method.POST, createOrderURL, jsonObject, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {

                // Stored in the field so the later status checks can read the rent order id.
                paytmOrder = new Gson().fromJson(jsonObject.toString(), PPVPaytmOrderPojo.class);

                startUpiPayment(paytmOrder);



            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {

                // If the order cannot be created, the flow ends at once as FAILED and no payment
                // is attempted.
                finishWithResult(new UserInfo(),"FAILED");

            }
        }) {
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
                HashMap<String, String> headers = new HashMap<>();
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(PPVPaytmUPIActivity.this).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(createOrderRequest);
        VolleySingleton.getInstance(PPVPaytmUPIActivity.this).addToRequestQueue(createOrderRequest, "GET_SUBSCRIPTION_ORDER_ID");
    }

    public void finishWithResult(UserInfo userInfo, String resultCode) {

        PaymentResultResponsePojo paymentResultResponsePojo = new PaymentResultResponsePojo();
        paymentResultResponsePojo.setPaymentGetwayName("PAYTM");
        paymentResultResponsePojo.setUserInfo(userInfo);
        // Only the string "SUCCESS", in any letter case, marks the payment as succeeded; any other
        // code sets the flag to false.
        if (resultCode.equalsIgnoreCase("SUCCESS")) {
            paymentResultResponsePojo.setPaymentSucceeded(true);
        } else {
            paymentResultResponsePojo.setPaymentSucceeded(false);
        }

        Intent returnResultIntent = new Intent();
        returnResultIntent.putExtra("paymentResponse", new Gson().toJson(paymentResultResponsePojo));
        // The activity result is always RESULT_OK, so the caller must read the success flag from
        // the "paymentResponse" JSON extra.
        setResult(RESULT_OK, returnResultIntent);
        try {
            // Cancelling stops further ticks, which would otherwise keep posting status checks and
            // calling this method after the activity has finished.
            if (timer != null)
                timer.cancel();
        } catch (Exception e) {
            e.printStackTrace();
        }
        finish();

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wraps the base context with ViewPump before the activity attaches it.
        super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_paytm_upi);

        ButterKnife.bind(this);

        pricingPackage = (PPVPricingPackage) getIntent().getSerializableExtra("CATEGORY_PRICING_POJO");

        // Order creation starts right away, so the first network call happens as soon as the
        // screen is created.
        createPaytmOrder(pricingPackage);
    }

    @Override
    public boolean onKeyDown(final int keyCode, final KeyEvent event) {
        // The back key reports a failed payment to the caller before the default key handling
        // runs.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finishWithResult(new UserInfo(),"FAILED");
        }

        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {
        // A change in pointer capture also ends the flow as FAILED.
        finishWithResult(new UserInfo(),"FAILED");
    }

    @Override
    protected void onDestroy() {
        // Stops the timer if the activity is destroyed without going through finishWithResult, so
        // no tick touches tvMessage or posts a request afterward.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
    }
}
