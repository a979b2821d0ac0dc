/*
 * Stand-in for the Juspay HyperSDK (in.juspay:hypersdk with its hyperinteg helper), written for
 * this app; it is not the library's code and holds only the members this app calls. Payments are
 * not rebuilt: process() opens no payment page and reports a process_result in which the user
 * backed out (status "backpressed", error true); nothing is ever charged.
 */
package in.juspay.hyperinteg;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

import in.juspay.hypersdk.data.JuspayResponseHandler;
import in.juspay.hypersdk.ui.HyperPaymentsCallbackAdapter;

/**
 * Holds the payment service for an activity. initiate() succeeds (an initiate_result event without
 * error); process() shows nothing and answers with a process_result event whose payload status is
 * "backpressed" (the user left the payment page), error true. Events are delivered on the main
 * thread to the callback set at the time. The SDK never has a screen open, so onBackPressed()
 * answers false.
 */
public class HyperServiceHolder {
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final JuspayResponseHandler responseHandler = new JuspayResponseHandler() {
    };
    private HyperPaymentsCallbackAdapter callback;
    private boolean initialised;

    public HyperServiceHolder(FragmentActivity activity) {
    }

    public void setCallback(HyperPaymentsCallbackAdapter callback) {
        this.callback = callback;
    }

    public boolean isInitialised() {
        return initialised;
    }

    public void initiate(JSONObject payload) {
        initialised = true;
        JSONObject event = new JSONObject();
        JSONObject eventPayload = new JSONObject();
        try {
            event.put("event", "initiate_result");
            event.put("requestId", requestIdOf(payload));
            event.put("error", false);
            eventPayload.put("action", "initiate");
            eventPayload.put("status", "success");
            event.put("payload", eventPayload);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(event);
    }

    public void process(JSONObject payload) {
        JSONObject event = new JSONObject();
        JSONObject eventPayload = new JSONObject();
        try {
            event.put("event", "process_result");
            event.put("requestId", requestIdOf(payload));
            event.put("error", true);
            event.put("errorMessage", "User cancelled the payment (Juspay stand-in: payments are not available).");
            eventPayload.put("status", "backpressed");
            event.put("payload", eventPayload);
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        deliver(event);
    }

    public boolean onBackPressed() {
        return false;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    private static String requestIdOf(JSONObject payload) {
        return payload == null ? "" : payload.optString("requestId", "");
    }

    private void deliver(final JSONObject event) {
        mainHandler.post(() -> {
            HyperPaymentsCallbackAdapter target = callback;
            if (target != null) {
                target.onEvent(event, responseHandler);
            }
        });
    }
}
