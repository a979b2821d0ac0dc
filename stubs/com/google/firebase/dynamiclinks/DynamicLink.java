// Stand-in for Firebase Dynamic Links (com.google.firebase:firebase-dynamic-links); holds only the
// members this app uses. Written for this app: not the library's code.
package com.google.firebase.dynamiclinks;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * A dynamic link: the domain prefix with the deep link and the platform parameters in its query
 * (link, apn, amv, ibi, isi, imv, utm_source, utm_medium, utm_campaign).
 */
public final class DynamicLink {

    private DynamicLink() {
    }

    /** Composes a link; {@link #buildShortDynamicLink()} answers with the long link itself. */
    public static final class Builder {
        private Uri link;
        private String domainUriPrefix = "";
        private final Map<String, String> params = new LinkedHashMap<>();

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix == null ? "" : domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        public Builder setGoogleAnalyticsParameters(GoogleAnalyticsParameters parameters) {
            params.putAll(parameters.params);
            return this;
        }

        /** Succeeds at once with the long link (no server shortens it); fails without a link. */
        public Task<ShortDynamicLink> buildShortDynamicLink() {
            if (link == null) {
                return Tasks.forException(new IllegalArgumentException("No link set"));
            }
            Uri base = Uri.parse(domainUriPrefix);
            Uri.Builder uri = base.buildUpon();
            if (TextUtils.isEmpty(base.getPath())) {
                uri.path("/");
            }
            uri.appendQueryParameter("link", link.toString());
            for (Map.Entry<String, String> e : params.entrySet()) {
                uri.appendQueryParameter(e.getKey(), e.getValue());
            }
            Uri longLink = uri.build();
            ShortDynamicLink result = () -> longLink;
            return Tasks.forResult(result);
        }
    }

    /** The Android app to open: package name (apn) and minimum version code (amv). */
    public static final class AndroidParameters {
        final Map<String, String> params;

        AndroidParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder(String packageName) {
                params.put("apn", packageName);
            }

            public Builder setMinimumVersion(int minimumVersion) {
                params.put("amv", String.valueOf(minimumVersion));
                return this;
            }

            public AndroidParameters build() {
                return new AndroidParameters(new LinkedHashMap<>(params));
            }
        }
    }

    /** The iOS app to open: bundle id (ibi), App Store id (isi) and minimum version (imv). */
    public static final class IosParameters {
        final Map<String, String> params;

        IosParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder(String bundleId) {
                params.put("ibi", bundleId);
            }

            public Builder setAppStoreId(String appStoreId) {
                params.put("isi", appStoreId);
                return this;
            }

            public Builder setMinimumVersion(String minimumVersion) {
                params.put("imv", minimumVersion);
                return this;
            }

            public IosParameters build() {
                return new IosParameters(new LinkedHashMap<>(params));
            }
        }
    }

    /** Campaign tags: utm_source, utm_medium and utm_campaign. */
    public static final class GoogleAnalyticsParameters {
        final Map<String, String> params;

        GoogleAnalyticsParameters(Map<String, String> params) {
            this.params = params;
        }

        public static final class Builder {
            private final Map<String, String> params = new LinkedHashMap<>();

            public Builder() {
            }

            public Builder setSource(String source) {
                params.put("utm_source", source);
                return this;
            }

            public Builder setMedium(String medium) {
                params.put("utm_medium", medium);
                return this;
            }

            public Builder setCampaign(String campaign) {
                params.put("utm_campaign", campaign);
                return this;
            }

            public GoogleAnalyticsParameters build() {
                return new GoogleAnalyticsParameters(new LinkedHashMap<>(params));
            }
        }
    }
}
