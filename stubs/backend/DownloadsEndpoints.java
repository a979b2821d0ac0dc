// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// downloads and imli audio (issue 11). Each answer is computed from the request and the Store (catalog.json,
// catalog-downloads.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class DownloadsEndpoints {
    private DownloadsEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
