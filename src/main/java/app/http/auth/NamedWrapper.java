package app.http.auth;

/**
 * Failure that keeps the message it was raised for.
 */
@Deprecated
public class NamedWrapper extends http.HttpFailure {

    private final http.HttpMessage delegate;

    /**
     * The name becomes the failure message. The delegate is stored as given and may be null.
     */
    public NamedWrapper(final String name, final http.HttpMessage delegate) {

        super(name);

        this.delegate = delegate;

    }

    public http.HttpMessage getDelegate() {

        return this.delegate;

    }

}
