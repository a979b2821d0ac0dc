// Stand-in for the advertising-id client of Google Play services
// (com.google.android.gms:play-services-ads-identifier), which no registry serves to this build;
// holds only the members this app uses. Written for this app: not the library's code.
package com.google.android.gms.ads.identifier;

import android.content.Context;

import java.io.IOException;

/** There is no advertising id here: the lookup fails as it does without Play services. */
public final class AdvertisingIdClient {

    private AdvertisingIdClient() {
    }

    /** Always throws IOException: the advertising id is unavailable. */
    public static Info getAdvertisingIdInfo(Context context) throws IOException {
        throw new IOException("Advertising id unavailable (stand-in without Google Play services)");
    }

    /** The id and its setting; the stand-in never makes one. */
    public static final class Info {
        private final String id;

        private Info(String id) {
            this.id = id;
        }

        public String getId() {
            return id;
        }
    }
}
