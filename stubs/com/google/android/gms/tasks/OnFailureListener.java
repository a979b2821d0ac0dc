// Stand-in for Google Play services Tasks (com.google.android.gms:play-services-tasks); holds only
// the members this app uses. Written for this app: not the library's code.
package com.google.android.gms.tasks;

import androidx.annotation.NonNull;

/** Told the exception when a task fails. */
public interface OnFailureListener {
    void onFailure(@NonNull Exception e);
}
