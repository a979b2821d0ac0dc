package app.callback;

/**
 * Receives a single value and returns no result.
 *
 * @param <T> the type of the value
 */
@FunctionalInterface
public interface ValueCallback<T> {

    /**
     * @param value the value passed to the callback
     */
    void call(T value);
}
