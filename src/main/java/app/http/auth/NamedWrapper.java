package app.http.auth;

/**
 * Failure that keeps the message it was raised for.
 */
@Deprecated
public class NamedWrapper extends org.apache.http.HttpException {

    private final org.apache.http.HttpMessage delegate;

    /**
     * The name becomes the failure message. The delegate is stored as given and may be null.
     */
    public NamedWrapper(final String name, final org.apache.http.HttpMessage delegate) {

        super(name);

        this.delegate = delegate;

    }

    public org.apache.http.HttpMessage getDelegate() {

        return this.delegate;

    }

}
