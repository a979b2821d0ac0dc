/*
 * Checks that SessionChecker.isLoggedIn follows the token in OauthTokenStore: there is none at
 * first, so the user is signed out; a token built with 3600 signs the user in; saving another
 * token built with -1 replaces it and signs the user out.
 */
package in.priretec.app.CommonUtils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import in.priretec.app.CommonUtils.OauthUtils.OauthTokenStore;
import in.priretec.app.CommonUtils.OauthUtils.Token;

/** The stored token decides whether the user is signed in. */
@RunWith(RobolectricTestRunner.class)
public class SessionCheckerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void storedTokenSignsTheUserInUntilItExpires() {
        assertNull(OauthTokenStore.getToken(context));
        assertFalse(SessionChecker.isLoggedIn(context));

        OauthTokenStore.saveToken(context, new Token(3600, "bearer", "refresh-1", "access-1"));
        assertEquals("access-1", OauthTokenStore.getToken(context).getAccessToken());
        assertTrue(SessionChecker.isLoggedIn(context));

        // Saving again overwrites the stored token, as the changed access token shows.
        OauthTokenStore.saveToken(context, new Token(-1, "bearer", "refresh-2", "access-2"));
        assertEquals("access-2", OauthTokenStore.getToken(context).getAccessToken());
        assertFalse(SessionChecker.isLoggedIn(context));
    }
}
