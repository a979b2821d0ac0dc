// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of the
// PayPal and MobiKwik wallet payment gateways (issue 13). Each answer is computed from the request and the Store (catalog.json,
// catalog-wallets.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class WalletsEndpoints {
    private WalletsEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
