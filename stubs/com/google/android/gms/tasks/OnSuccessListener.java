// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks); holds only
// the members this app uses. Written for this app: not the library's code.
package com.google.android.gms.tasks;

/** Told the result when a task succeeds. */
public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
