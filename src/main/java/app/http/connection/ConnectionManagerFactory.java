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
    ConnectionManager createConnectionManager(ka.e_2 params, v9.f_2 schemes);

}
