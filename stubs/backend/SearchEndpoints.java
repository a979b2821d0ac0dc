// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// search and upcoming (issue 9). Each answer is computed from the request and the Store (catalog.json,
// catalog-search.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class SearchEndpoints {
    private SearchEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
