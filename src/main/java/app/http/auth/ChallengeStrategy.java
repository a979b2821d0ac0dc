/*
 * Implements the HttpClient authentication callbacks in the order the client uses them: a response
 * counts as a challenge by its status code alone, its challenge headers are indexed by scheme,
 * select turns them into a queue of scheme-and-credentials options, and authSucceeded or
 * authFailed then update the per-host auth cache held in the HttpClientContext. The status code
 * and header name are fixed per instance; subclasses supply only the preference list.
 */
package app.http.auth;

import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Queue;

import org.apache.http.Header;
import org.apache.http.HttpHost;
import org.apache.http.HttpResponse;
import org.apache.http.auth.AuthOption;
import org.apache.http.auth.AuthScheme;
import org.apache.http.auth.AuthSchemeProvider;
import org.apache.http.auth.AuthScope;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.MalformedChallengeException;
import org.apache.http.client.AuthCache;
import org.apache.http.client.AuthenticationStrategy;
import org.apache.http.client.CredentialsProvider;
import org.apache.http.client.config.AuthSchemes;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.client.protocol.HttpClientContext;
import org.apache.http.config.Lookup;
import org.apache.http.impl.client.BasicAuthCache;
import org.apache.http.protocol.HttpContext;
import org.apache.http.util.Args;

/**
 * An authentication strategy keyed on one status code and one challenge header (401 with
 * WWW-Authenticate for a target). Subclasses say which schemes the request config prefers; schemes
 * are tried in that order, each only when the context's scheme registry knows it and the
 * credentials provider has credentials for it. Basic and Digest schemes that succeed are cached
 * for the host; a failed one is removed from the cache.
 */
abstract class ChallengeStrategy implements AuthenticationStrategy {

    /**
     * Used when getPreferredSchemes returns null; this order becomes the order of the queue built
     * in select, SPNEGO first and Basic last.
     */
    private static final List<String> DEFAULT_SCHEME_PRIORITY = Arrays.asList(
            AuthSchemes.SPNEGO, AuthSchemes.KERBEROS, AuthSchemes.NTLM, AuthSchemes.DIGEST, AuthSchemes.BASIC);

    /**
     * Compared for exact equality, so any other status, even another 4xx, is not a challenge.
     */
    private final int challengeCode;
    /**
     * Every header of this name on the response is read, so one response may offer several
     * schemes.
     */
    private final String headerName;

    ChallengeStrategy(final int challengeCode, final String headerName) {
        this.challengeCode = challengeCode;
        this.headerName = headerName;
    }

    @Override
    public boolean isAuthenticationRequested(final HttpHost authhost, final HttpResponse response, final HttpContext context) {
        Args.notNull(response, "HTTP response");
        // Headers are not looked at here, so a matching status with no challenge header still
        // counts as a request for authentication.
        return response.getStatusLine().getStatusCode() == this.challengeCode;
    }

    /**
     * The challenge headers by lower-case scheme name (the header value's first word); headers
     * without a scheme are skipped.
     */
    @Override
    public Map<String, Header> getChallenges(final HttpHost authhost, final HttpResponse response, final HttpContext context)
            throws MalformedChallengeException {
        Args.notNull(response, "HTTP response");
        final Map<String, Header> map = new HashMap<String, Header>();
        for (final Header header : response.getHeaders(this.headerName)) {
            final String value = header.getValue();
            if (value == null) {
                // A null value fails the whole call, whereas a blank one is only skipped.
                throw new MalformedChallengeException("Header value is null");
            }
            final String trimmed = value.trim();
            if (trimmed.isEmpty()) {
                continue;
            }
            // The scheme is the text before the first space: "Digest realm=x" yields "Digest", and
            // a bare "Negotiate" yields all of "Negotiate".
            final int end = trimmed.indexOf(' ');
            final String scheme = end < 0 ? trimmed : trimmed.substring(0, end);
            // Keys are lower-cased with Locale.ROOT so the lookup in select ignores case whatever
            // the device locale; when two headers name the same scheme, the later one replaces the
            // earlier.
            map.put(scheme.toLowerCase(Locale.ROOT), header);
        }
        return map;
    }

    /**
     * Returning null falls back to DEFAULT_SCHEME_PRIORITY.
     */
    abstract Collection<String> getPreferredSchemes(RequestConfig config);

    @Override
    public Queue<AuthOption> select(final Map<String, Header> challenges, final HttpHost authhost,
                                    final HttpResponse response, final HttpContext context) throws MalformedChallengeException {
        Args.notNull(challenges, "Map of auth challenges");
        Args.notNull(authhost, "Host");
        final HttpClientContext clientContext = HttpClientContext.adapt(context);
        final Queue<AuthOption> options = new LinkedList<AuthOption>();
        final Lookup<AuthSchemeProvider> registry = clientContext.getAuthSchemeRegistry();
        final CredentialsProvider credsProvider = clientContext.getCredentialsProvider();
        // Without a scheme registry or a credentials provider no option can be built, so the queue
        // comes back empty and no scheme is tried.
        if (registry == null || credsProvider == null) {
            return options;
        }
        Collection<String> preferred = getPreferredSchemes(clientContext.getRequestConfig());
        if (preferred == null) {
            preferred = DEFAULT_SCHEME_PRIORITY;
        }
        for (final String id : preferred) {
            // Ids are lower-cased the same way as the challenge keys; an id with no matching
            // challenge is skipped.
            final Header challenge = challenges.get(id.toLowerCase(Locale.ROOT));
            if (challenge == null) {
                continue;
            }
            final AuthSchemeProvider provider = registry.lookup(id);
            // A scheme the registry does not know is skipped rather than failing the selection.
            if (provider == null) {
                continue;
            }
            final AuthScheme scheme = provider.create(context);
            // A MalformedChallengeException thrown here ends select, so no options at all are
            // returned, not even those already queued.
            scheme.processChallenge(challenge);
            // Credentials are looked up for this host, the realm parsed from the challenge and the
            // scheme name, so the provider can hold different credentials per realm.
            final AuthScope scope = new AuthScope(authhost, scheme.getRealm(), scheme.getSchemeName());
            final Credentials credentials = credsProvider.getCredentials(scope);
            // A scheme with no credentials is dropped, so the queue holds only usable options,
            // still in preference order.
            if (credentials != null) {
                options.add(new AuthOption(scheme, credentials));
            }
        }
        return options;
    }

    @Override
    public void authSucceeded(final HttpHost authhost, final AuthScheme authScheme, final HttpContext context) {
        Args.notNull(authhost, "Host");
        Args.notNull(authScheme, "Auth scheme");
        // Only a completed scheme of a cachable kind is stored; any other success leaves the cache
        // untouched.
        if (authScheme.isComplete() && isCachable(authScheme)) {
            final HttpClientContext clientContext = HttpClientContext.adapt(context);
            AuthCache authCache = clientContext.getAuthCache();
            // The cache is created on the first success and put into the context, so later
            // requests sharing that context find it.
            if (authCache == null) {
                authCache = new BasicAuthCache();
                clientContext.setAuthCache(authCache);
            }
            authCache.put(authhost, authScheme);
        }
    }

    @Override
    public void authFailed(final HttpHost authhost, final AuthScheme authScheme, final HttpContext context) {
        Args.notNull(authhost, "Host");
        final AuthCache authCache = HttpClientContext.adapt(context).getAuthCache();
        if (authCache != null) {
            // Removes whatever is cached for the host, whichever scheme failed; authScheme itself
            // is never read here.
            authCache.remove(authhost);
        }
    }

    /** Only Basic and Digest schemes can be reused for later requests to the same host. */
    protected boolean isCachable(final AuthScheme authScheme) {
        // Compared ignoring case, so "basic" and "BASIC" both count.
        final String schemeName = authScheme.getSchemeName();
        return schemeName.equalsIgnoreCase(AuthSchemes.BASIC) || schemeName.equalsIgnoreCase(AuthSchemes.DIGEST);
    }
}
