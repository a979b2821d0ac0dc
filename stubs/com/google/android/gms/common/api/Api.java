// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth / play-services-base; not in
// the build). Holds only the members this app uses and never signs anyone in: the sign-in screen
// returns at once as cancelled and the result reports failure. Written for this app: not the library's code.
package com.google.android.gms.common.api;

/** An API that can be added to a {@link GoogleApiClient}, with options of type O. */
public final class Api<O> {

    private final String name;

    public Api(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
