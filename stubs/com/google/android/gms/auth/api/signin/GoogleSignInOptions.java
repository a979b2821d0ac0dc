// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth / play-services-base; not in
// the build). Holds only the members this app uses and never signs anyone in: the sign-in screen
// returns at once as cancelled and the result reports failure. Written for this app: not the library's code.
package com.google.android.gms.auth.api.signin;

/** What a sign-in asks for: the ID token for a server client id and the e-mail address. */
public class GoogleSignInOptions {

    /** The default sign-in: the user's id and basic profile. */
    public static final GoogleSignInOptions DEFAULT_SIGN_IN = new GoogleSignInOptions(null, false);

    private final String serverClientId;
    private final boolean email;

    private GoogleSignInOptions(String serverClientId, boolean email) {
        this.serverClientId = serverClientId;
        this.email = email;
    }

    /** Builds options starting from other options. */
    public static final class Builder {
        private String serverClientId;
        private boolean email;

        public Builder(GoogleSignInOptions options) {
            serverClientId = options.serverClientId;
            email = options.email;
        }

        /** Asks for an ID token meant for the given server client id. */
        public Builder requestIdToken(String serverClientId) {
            this.serverClientId = serverClientId;
            return this;
        }

        /** Asks for the user's e-mail address. */
        public Builder requestEmail() {
            email = true;
            return this;
        }

        public GoogleSignInOptions build() {
            return new GoogleSignInOptions(serverClientId, email);
        }
    }
}
