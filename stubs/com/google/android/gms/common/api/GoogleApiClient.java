// Stand-in for Google Sign-In (com.google.android.gms:play-services-auth / play-services-base; not in
// the build). Holds only the members this app uses and never signs anyone in: the sign-in screen
// returns at once as cancelled and the result reports failure. Written for this app: not the library's code.
package com.google.android.gms.common.api;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A client of Google Play services. Without Play services it never connects: {@link #connect()}
 * leaves it unconnected.
 */
public class GoogleApiClient {

    private final Context context;
    private final Map<Api<?>, Object> apis;

    private GoogleApiClient(Context context, Map<Api<?>, Object> apis) {
        this.context = context;
        this.apis = apis;
    }

    /** The context the client was built with. */
    public Context getContext() {
        return context;
    }

    /** Tries to connect; there is no Play services to connect to. */
    public void connect() {
        // stays unconnected
    }

    /** Ends the connection; it never connected. */
    public void disconnect() {
        // nothing to end
    }

    public boolean isConnected() {
        return false;
    }

    /** Forgets the default account and reconnects; no account is ever set. */
    public void clearDefaultAccountAndReconnect() {
        connect();
    }

    /** Builds a client with the APIs it is to use. */
    public static final class Builder {
        private final Context context;
        private final Map<Api<?>, Object> apis = new LinkedHashMap<>();

        public Builder(Context context) {
            this.context = context;
        }

        public <O> Builder addApi(Api<O> api, O options) {
            apis.put(api, options);
            return this;
        }

        public GoogleApiClient build() {
            return new GoogleApiClient(context, apis);
        }
    }
}
