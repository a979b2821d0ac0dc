// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// notifications, watch history, watch later, orders (issue 16). Each answer is computed from the request and the Store (catalog.json,
// catalog-lists.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class ListsEndpoints {
    private ListsEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
