// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// home tabs, home pages and view more (issues 5, 7). Each answer is computed from the request and the Store (catalog.json,
// catalog-home.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class HomeEndpoints {
    private HomeEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
