package app.http.connection;

/**
 * A connection with route information.
 */
@Deprecated
public interface RoutedConnection extends h9.o_2 {

    /**
     * Returns the route of this connection.
     *
     * @return  the route of this connection
     */
    u9.b_2 getRoute();

} // interface RoutedConnection
