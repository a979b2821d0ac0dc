package app.http.headers;

/**
 * Looks up a value by its ID.
 *
 */
public interface Lookup<I> {

    /**
     * Returns an object based on looking up the given ID.
     *
     * @param id the ID to look up
     * @return result
     */
    I lookup(String id);

}
