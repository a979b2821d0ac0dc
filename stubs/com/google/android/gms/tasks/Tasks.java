// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks). The app does
// not call Tasks itself; the other stand-ins (Firebase) use these two factories. Written for this
// app: not the library's code.
package com.google.android.gms.tasks;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

/** Makes finished tasks. */
public final class Tasks {

    private Tasks() {
    }

    /** A task that has succeeded with {@code result} (which may be null). */
    public static <TResult> Task<TResult> forResult(TResult result) {
        return new Done<>(result, null);
    }

    /** A task that has failed with {@code e}. */
    public static <TResult> Task<TResult> forException(Exception e) {
        return new Done<>(null, e);
    }

    /** A finished task. Each listener added is posted to the main thread. */
    private static final class Done<TResult> extends Task<TResult> {
        private final TResult result;
        private final Exception exception;

        Done(TResult result, Exception exception) {
            this.result = result;
            this.exception = exception;
        }

        @Override
        public boolean isSuccessful() {
            return exception == null;
        }

        @Override
        public TResult getResult() {
            if (exception != null) {
                throw new IllegalStateException("The task failed", exception);
            }
            return result;
        }

        @Override
        public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
            return addOnCompleteListener(null, listener);
        }

        @Override
        public Task<TResult> addOnCompleteListener(Activity activity,
                OnCompleteListener<TResult> listener) {
            post(activity, () -> listener.onComplete(this));
            return this;
        }

        @Override
        public Task<TResult> addOnSuccessListener(Activity activity,
                OnSuccessListener<? super TResult> listener) {
            if (exception == null) {
                post(activity, () -> listener.onSuccess(result));
            }
            return this;
        }

        @Override
        public Task<TResult> addOnFailureListener(Activity activity, OnFailureListener listener) {
            if (exception != null) {
                post(activity, () -> listener.onFailure(exception));
            }
            return this;
        }

        private static void post(Activity activity, Runnable call) {
            new Handler(Looper.getMainLooper()).post(() -> {
                if (activity == null || !activity.isDestroyed()) {
                    call.run();
                }
            });
        }
    }
}
