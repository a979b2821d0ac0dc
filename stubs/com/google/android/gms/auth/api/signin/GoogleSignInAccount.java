// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth / play-services-base; not in
// the build). Holds only the members this app uses and never signs anyone in: the sign-in screen
// returns at once as cancelled and the result reports failure. Written for this app: not the library's code.
package com.google.android.gms.auth.api.signin;

import android.net.Uri;

/** A signed-in Google account. The stand-in never makes one; the fields are what a sign-in would give. */
public class GoogleSignInAccount {

    private final String id;
    private final String email;
    private final String givenName;
    private final String displayName;
    private final Uri photoUrl;
    private final String idToken;

    GoogleSignInAccount(String id, String email, String givenName, String displayName, Uri photoUrl, String idToken) {
        this.id = id;
        this.email = email;
        this.givenName = givenName;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
        this.idToken = idToken;
    }

    public String getId() {
        return id;
    }

    public String getEmail() {
        return email;
    }

    public String getGivenName() {
        return givenName;
    }

    public String getDisplayName() {
        return displayName;
    }

    public Uri getPhotoUrl() {
        return photoUrl;
    }

    public String getIdToken() {
        return idToken;
    }
}
