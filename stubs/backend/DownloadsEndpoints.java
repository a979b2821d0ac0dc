// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// downloads and imli audio. Each answer is computed from the request and the Store (catalog.json,
// catalog-downloads.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

import com.google.gson.JsonObject;

final class DownloadsEndpoints {
    private DownloadsEndpoints() {
    }

    static void register(ApiServer s) {
        // ---- the title page's download check (MediaLandingActivity.startDownload); the file itself is GET /video/*
        s.route("POST", "/r/api/ullu2/downloads/isAllowedD/cdiOpn", DownloadsEndpoints::isAllowedDownload);
    }

    /**
     * Body as isAllowedW (IsAllowedToWatchRequest, sizeCode = the chosen quality): a download needs a
     * signed-in user (NOT_LOGGEDIN otherwise), then the watch rules apply; the fileURL names the quality.
     */
    static Object isAllowedDownload(Call c) {
        if (c.store.userForToken(c.bearer()) == null) {
            JsonObject o = new JsonObject();
            o.addProperty("message", false);
            o.addProperty("errorCode", "NOT_LOGGEDIN");
            o.addProperty("status", "NOT_ALLOWED");
            return o;
        }
        return DetailsEndpoints.isAllowed(c);
    }
}
