// Stand-in for Firebase Instance ID (com.google.firebase:firebase-iid), which the build does not
// have; holds only the members this app uses. Written for this app: not the library's code.
package com.google.firebase.iid;

/** Never has a messaging token. */
public final class FirebaseInstanceId {

    private static final FirebaseInstanceId INSTANCE = new FirebaseInstanceId();

    private FirebaseInstanceId() {
    }

    public static FirebaseInstanceId getInstance() {
        return INSTANCE;
    }

    /** Always null, as when no token has been issued yet (the app then sends none). */
    public String getToken() {
        return null;
    }
}
