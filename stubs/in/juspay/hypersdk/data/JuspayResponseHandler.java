/*
 * Stand-in for the Juspay HyperSDK (in.juspay:hypersdk with its hyperinteg helper), written for
 * this app; it is not the library's code and holds only the members this app calls. Payments are
 * not rebuilt: process() opens no payment page and reports a process_result in which the user
 * backed out (status "backpressed", error true); nothing is ever charged.
 */
package in.juspay.hypersdk.data;

/** Handed to HyperPaymentsCallbackAdapter.onEvent; the app calls none of its members. */
public interface JuspayResponseHandler {
}
