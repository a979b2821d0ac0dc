/*
 * Collects a coupon code from the user, checks it with a server GET request, and hands the
 * server's code and its subscription package back to the caller. The apply button rejects an empty
 * field; otherwise it calls applyCoupon, which builds the URL, attaches the stored bearer token
 * and queues the request on the shared Volley queue. A successful reply is parsed with Gson into
 * CouponCode. A USED or EXPIRED status shows an error on the input layout, and any other status
 * calls onCouponApplied and closes the dialog. A 400 reply or a parse failure also shows an error,
 * and typing in the field clears it.
 */
package app.core.util;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.gson.Gson;

import in.priretec.app.CommonUtils.ApiConstants;
import in.priretec.app.CommonUtils.AppUtils;
import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.VolleySingleton;
import in.priretec.app.NUI.CommonPojos.VolleyErrors.VolleyErrorPojo;
import in.priretec.app.NUI.SubscriptionScreen.pojos.CouponCode;
import in.priretec.app.NUI.SubscriptionScreen.pojos.SubscriptionPackage;
import in.priretec.app.R;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import com.android.volley.Request;
import com.android.volley.toolbox.JsonObjectRequest;
import com.android.volley.AuthFailureError;
import com.android.volley.Response;
import com.android.volley.VolleyError;

public class CouponDialog extends Dialog {

    /**
     * Receives onCouponApplied after a successful check, or onCancel from the cancel button; a
     * back press closes the dialog without calling it.
     */
    private final CouponCallback callback;
    private String code;
    public Context context;
    Button applyButton, cancelButton;
    private TextInputLayout couponLayout;
    private TextInputEditText couponInput;

    public CouponDialog(Context context, String code, CouponCallback callback) {
        super(context, R.style.customAlertDialogTheme);
        this.context = context;
        this.code = code;
        this.callback = callback;
    }

    private void applyCoupon(String couponCode) {
        // The typed text fills the format placeholder of validateCouponUrl unchanged, so the code
        // travels in the URL of a GET request with no body.
        String url = String.format(ApiConstants.validateCouponUrl, couponCode);

        JsonObjectRequest request = new JsonObjectRequest(Request.Method.GET, url, null,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        try {
                            Gson gson = new Gson();
                            CouponCode couponCodeObj = gson.fromJson(response.toString(), CouponCode.class);

                            // The status is compared case-insensitively, so "used" and "Used" both
                            // count as redeemed. A null status throws and ends in the generic
                            // error in the catch below.
                            if (couponCodeObj.getScratchCodeStatus().equalsIgnoreCase("USED")) {
                                couponLayout.setError(context.getString(R.string.Sorry_Coupon_already_redeemed));
                                applyButton.setEnabled(true);
                            } else if (couponCodeObj.getScratchCodeStatus().equalsIgnoreCase("EXPIRED")) {
                                couponLayout.setError(context.getString(R.string.Sorry_Coupon_code_expired));
                                applyButton.setEnabled(true);
                            } else {
                                // Any status other than USED or EXPIRED is accepted, including
                                // unknown values. The code passed back is the server's generated
                                // code, not the typed text, and the package is read from the
                                // coupon's card batch.
                                callback.onCouponApplied(couponCodeObj.getGeneratedCode(), couponCodeObj.getCouponCardBatch()
                                        .getSubscriptionPackage());
                                // Unlike the cancel path, the callback runs before dismiss here,
                                // so the dialog is still open while the callback runs.
                                dismiss();
                            }

                        } catch (Exception e) {
                            // Any failure while parsing or reading the nested fields, such as a
                            // missing card batch, falls back to the generic try-later message.
                            e.printStackTrace();
                            couponLayout.setError(context.getString(R.string.Try_after_some_time));
                            applyButton.setEnabled(true);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // The button is re-enabled before any checks, so every error, including one with
                // no network response such as a timeout, leaves apply usable.
                applyButton.setEnabled(true);
                if (error != null && error.networkResponse != null) {
                    try {
                        // Only a 400 reply with a body shows a message on the field; other status
                        // codes, and errors without a response, show nothing.
                        if (error.networkResponse.statusCode == 400 && error.networkResponse.data != null) {
                            String json = new String(error.networkResponse.data, "UTF-8");

                            Gson gson = new Gson();
                            VolleyErrorPojo errorPojo = gson.fromJson(json, VolleyErrorPojo.class);

                            couponLayout.setError("Subscription code not found !!");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        }) {
            // Request headers carrying the bearer token
            @Override
            public Map<String, String> getHeaders() throws AuthFailureError {
                Map<String, String> headers = new HashMap<>();
                // The token is read from OauthTokenStore when Volley asks for the headers, not
                // when the request is built. It is sent under the lower-case header name
                // authorization with the scheme prefix "bearer ".
                headers.put("authorization", "bearer " + OauthTokenStore.getToken(context).getAccessToken());
                return headers;
            }
        };
        AppUtils.setRequestTimeout(request);
        VolleySingleton.getInstance(getContext()).addToRequestQueue(request, "Validate_coupon");
    }

    @Override
    public void onBackPressed() {
        try {
            // A back press only dismisses and never calls onCancel, and any exception thrown by
            // dismiss is ignored.
            dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.alert_dialog_accept_coupon_code_view);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        // With cancelable off, an outside tap does not close the dialog, but the onBackPressed
        // override above still dismisses it.
        setCancelable(false);

        applyButton = (Button) findViewById(R.id.btnApply);
        cancelButton = (Button) findViewById(R.id.btnCancel);

        couponInput = findViewById(R.id.etCouponText);
        couponLayout = findViewById(R.id.tilCouponText);

        TextView message = (TextView) findViewById(R.id.tvMsg);
        message.setText(code);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();

                callback.onCancel();
            }
        });

        couponInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Any edit turns off the error display, so a message from the last attempt
                // disappears once the user types.
                couponLayout.setErrorEnabled(false);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        applyButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only an exactly empty field counts as missing; text made only of spaces is sent
                // to the server as is.
                if (couponInput.getText().toString().equalsIgnoreCase("")) {
                    couponLayout.setError(context.getString(R.string.Required));
                } else {
                    applyCoupon(couponInput.getText().toString());
                }
            }
        });

    }

    public interface CouponCallback {
        void onCouponApplied(String couponCode, SubscriptionPackage subscriptionPackage);

        void onCancel();
    }
}
