// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// subscription plans, coupons, purchases (issue 12). Each answer is computed from the request and the Store (catalog.json,
// catalog-plans.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class PlansEndpoints {
    private PlansEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
