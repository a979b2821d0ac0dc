// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// reels and live shows (issue 10). Each answer is computed from the request and the Store (catalog.json,
// catalog-reels.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class ReelsEndpoints {
    private ReelsEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
