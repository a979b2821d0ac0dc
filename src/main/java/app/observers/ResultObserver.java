package app.observers;

import app.subscriptions.PlayerSubscription;

/**
 * Receives a subscription, then results of type T, completion or errors.
 */
public interface ResultObserver<T> {
    void onSubscribe(PlayerSubscription subscription);
    void onNext(T result);
    void onComplete();  // Called when the stream of results is complete
    void onError(Throwable error);  // Called if there’s an error
}
