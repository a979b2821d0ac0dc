/*
 * Stand-in for the Juspay HyperSDK (in.juspay:hypersdk with its hyperinteg helper), written for
 * this app; it is not the library's code and holds only the members this app calls. Payments are
 * not rebuilt: process() opens no payment page and reports a process_result in which the user
 * backed out (status "backpressed", error true); nothing is ever charged.
 */
package in.juspay.hypersdk.ui;

import org.json.JSONObject;

import in.juspay.hypersdk.data.JuspayResponseHandler;

/** Receives the SDK's events (initiate_result, process_result) as JSON. */
public abstract class HyperPaymentsCallbackAdapter {
    public HyperPaymentsCallbackAdapter() {
    }

    public abstract void onEvent(JSONObject event, JuspayResponseHandler handler);
}
