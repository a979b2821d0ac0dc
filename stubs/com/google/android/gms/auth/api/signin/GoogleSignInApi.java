// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth / play-services-base; not in
// the build). Holds only the members this app uses and never signs anyone in: the sign-in screen
// returns at once as cancelled and the result reports failure. Written for this app: not the library's code.
package com.google.android.gms.auth.api.signin;

import android.content.Intent;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;
import com.google.android.gms.common.api.GoogleApiClient;

/** The sign-in calls reached through {@link com.google.android.gms.auth.api.Auth#GoogleSignInApi}. */
public interface GoogleSignInApi {

    /** The intent to start for a result: it opens the sign-in screen. */
    Intent getSignInIntent(GoogleApiClient client);

    /** The result carried by the sign-in screen's answer (never null). */
    GoogleSignInResult getSignInResultFromIntent(Intent data);

    /** Signs the current account out of the client. */
    void signOut(GoogleApiClient client);

    /** The stand-in: the sign-in screen closes as cancelled and every result is a failure. */
    final class NotSignedIn implements GoogleSignInApi {

        @Override
        public Intent getSignInIntent(GoogleApiClient client) {
            return new Intent(client.getContext(), SignInHubActivity.class);
        }

        @Override
        public GoogleSignInResult getSignInResultFromIntent(Intent data) {
            return new GoogleSignInResult(null);
        }

        @Override
        public void signOut(GoogleApiClient client) {
            // nobody is signed in
        }
    }
}
