package app.observers;

import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Receives a subscription, then results of type T, completion or errors.
 */
public interface ResultObserver<T> {
    void onSubscribe(Disposable subscription);
    void onNext(T result);
    void onComplete();  // Called when the stream of results is complete
    void onError(Throwable error);  // Called if there’s an error
}
