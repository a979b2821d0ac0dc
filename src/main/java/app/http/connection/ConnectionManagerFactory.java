package app.http.connection;

/**
 * Factory for {@link ConnectionManager ConnectionManagers}.
 */
@Deprecated
public interface ConnectionManagerFactory {

    /**
     * Creates a ConnectionManager.
     *
     * @return the connection manager that was created
     */
    ConnectionManager createConnectionManager(org.apache.http.params.HttpParams params, org.apache.http.conn.scheme.SchemeRegistry schemes);

}
