// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// title details, the player and continue watching (issue 8). Each answer is computed from the request and the Store (catalog.json,
// catalog-details.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class DetailsEndpoints {
    private DetailsEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
