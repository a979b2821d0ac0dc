/*
 * Supplies RFC 2109 cookie specs to Apache HttpClient through both its newer provider interface
 * and its older factory interface. The provider path hands out one spec built in the constructor
 * and shared by every call, while the factory path builds a new spec on each call.
 */
package app.cookie;

import java.util.Collection;

import org.apache.http.cookie.CookieSpec;
import org.apache.http.cookie.CookieSpecFactory;
import org.apache.http.cookie.CookieSpecProvider;
import org.apache.http.impl.cookie.RFC2109Spec;
import org.apache.http.params.HttpParams;
import org.apache.http.protocol.HttpContext;

@Deprecated
public class DeprecatedCookieSpecFactory implements CookieSpecProvider, CookieSpecFactory {
    private final CookieSpec cookieSpec;

    public DeprecatedCookieSpecFactory() {
        // Null date patterns and a false single-header flag are passed straight to RFC2109Spec.
        this(null, false);
    }

    public DeprecatedCookieSpecFactory(String[] datePatterns, boolean singleHeader) {
        this.cookieSpec = new RFC2109Spec(datePatterns, singleHeader);
    }

    @Override
    public CookieSpec create(HttpContext context) {
        return this.cookieSpec;
    }

    // Builds a spec from the configured date patterns and single-header flag
    @Override
    public CookieSpec newInstance(HttpParams params) {
        if (params != null) {
            // The parameter is cast to a Collection and copied into a String array; when it is
            // absent, null patterns are passed on instead.
            Collection collection = (Collection) params.getParameter("http.protocol.cookie-datepatterns");
            return new RFC2109Spec(collection != null ? (String[]) collection.toArray(new String[collection.size()]) : null, params.getBooleanParameter("http.protocol.single-cookie-header", false));
        }
        // With no params at all, the no-argument RFC2109Spec constructor is used.
        return new RFC2109Spec();
    }
}
