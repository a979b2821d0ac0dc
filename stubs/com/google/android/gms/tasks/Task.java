// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks), which the
// build does not have; holds only the members this app uses. Written for this app: not the
// library's code.
package com.google.android.gms.tasks;

import android.app.Activity;

/**
 * The result of an operation. The stand-ins hand out only finished tasks (see {@link Tasks});
 * listeners run later on the main thread, and the Activity-scoped ones are skipped once the
 * activity is destroyed.
 */
public abstract class Task<TResult> {

    public abstract boolean isSuccessful();

    /** The value of a successful task; a failed task throws its exception wrapped. */
    public abstract TResult getResult();

    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnCompleteListener(Activity activity,
            OnCompleteListener<TResult> listener);

    public abstract Task<TResult> addOnSuccessListener(Activity activity,
            OnSuccessListener<? super TResult> listener);

    public abstract Task<TResult> addOnFailureListener(Activity activity,
            OnFailureListener listener);
}
