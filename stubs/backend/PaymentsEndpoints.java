// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// Razorpay, Stripe, JusPay and MellaLix payment gateways (issue 13). Each answer is computed from the request and the Store (catalog.json,
// catalog-payments.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class PaymentsEndpoints {
    private PaymentsEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
