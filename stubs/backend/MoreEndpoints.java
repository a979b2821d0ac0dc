// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// more menu, profile, settings, account (issue 15). Each answer is computed from the request and the Store (catalog.json,
// catalog-more.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class MoreEndpoints {
    private MoreEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
