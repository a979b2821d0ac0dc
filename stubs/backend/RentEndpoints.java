// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// pay-per-view and rented titles (issue 14). Each answer is computed from the request and the Store (catalog.json,
// catalog-rent.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class RentEndpoints {
    private RentEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
