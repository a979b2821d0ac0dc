/*
 * Configures the base strategy with HTTP 401 and the WWW-Authenticate header, and takes preferred
 * auth schemes from the request config's target-server list.
 */
package app.http.auth;

import java.net.HttpURLConnection;
import java.util.Collection;

public class UnauthorizedChallenge extends ChallengeStrategy {

    public static final UnauthorizedChallenge INSTANCE = new UnauthorizedChallenge();

    public UnauthorizedChallenge() {
        super(HttpURLConnection.HTTP_UNAUTHORIZED, "WWW-Authenticate");
    }

    @Override
    Collection<String> getPreferredSchemes(final org.apache.http.client.config.RequestConfig response) {
        return response.getTargetPreferredAuthSchemes();
    }

}
