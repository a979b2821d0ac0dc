// Stand-in for the app's backend (which cannot be had), written for this app: the endpoints of
// sign-in, registration and passwords (issue 6). Each answer is computed from the request and the Store (catalog.json,
// catalog-login.json if present, and in-memory state); field names are those of the app class that
// parses it.
package backend;

final class LoginEndpoints {
    private LoginEndpoints() {
    }

    static void register(ApiServer s) {
    }
}
