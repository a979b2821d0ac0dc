/*
 * Stand-in for the Truecaller OAuth SDK (com.truecaller.android.sdk 3.x, oAuth package), written
 * for this app; it is not the library's code and holds only the members this app calls. Sign-in is
 * not rebuilt: the stand-in reports that the Truecaller flow is not usable on this device, as the
 * SDK does when the Truecaller app is absent, so the app falls back to its other sign-in.
 */
package com.truecaller.android.sdk.oAuth;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;

/**
 * PKCE helpers (RFC 7636), reached from Java as CodeVerifierUtil.Companion.*: a random code
 * verifier and its S256 code challenge, both base64url without padding.
 */
public final class CodeVerifierUtil {
    public static final Companion Companion = new Companion();

    private CodeVerifierUtil() {
    }

    public static final class Companion {
        private Companion() {
        }

        public String generateRandomCodeVerifier() {
            byte[] bytes = new byte[32];
            new SecureRandom().nextBytes(bytes);
            return Base64.encodeToString(bytes, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
        }

        /** Null when SHA-256 is unavailable. */
        public String getCodeChallenge(String codeVerifier) {
            try {
                byte[] digest = MessageDigest.getInstance("SHA-256")
                        .digest(codeVerifier.getBytes(StandardCharsets.US_ASCII));
                return Base64.encodeToString(digest, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
            } catch (NoSuchAlgorithmException e) {
                return null;
            }
        }
    }
}
