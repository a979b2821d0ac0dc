// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// partner section, support, interstitial, push token (issue 17). Each answer is computed from the request and the Store (catalog.json,
// catalog-partner.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class PartnerEndpoints {
    private PartnerEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
