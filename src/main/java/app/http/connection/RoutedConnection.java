package app.http.connection;

/**
 * A connection with route information.
 */
@Deprecated
public interface RoutedConnection extends org.apache.http.HttpInetConnection {

    /**
     * Returns the route of this connection.
     *
     * @return  the route of this connection
     */
    org.apache.http.conn.routing.HttpRoute getRoute();

} // interface RoutedConnection
