// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth / play-services-base; not in
// the build). Holds only the members this app uses and never signs anyone in: the sign-in screen
// returns at once as cancelled and the result reports failure. Written for this app: not the library's code.
package com.google.android.gms.auth.api;

import com.google.android.gms.auth.api.signin.GoogleSignInApi;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.api.Api;

/** Entry points of the sign-in API: the API to add to a client and the sign-in calls. */
public final class Auth {

    /** The Google Sign-In API, added to a {@link com.google.android.gms.common.api.GoogleApiClient}. */
    public static final Api<GoogleSignInOptions> GOOGLE_SIGN_IN_API = new Api<>("Auth.GOOGLE_SIGN_IN_API");

    /** Sign-in calls: the sign-in intent, reading its result, signing out. */
    public static final GoogleSignInApi GoogleSignInApi = new GoogleSignInApi.NotSignedIn();

    private Auth() {
    }
}
