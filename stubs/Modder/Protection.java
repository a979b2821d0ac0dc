// Stand-in for Modder.Protection, outside code (an app-protection hook) that no registry serves.
// MainActivity calls it first in onCreate. This stand-in has only that one member; it neither
// passes nor adds any check of its own: it does nothing.
package Modder;

import android.content.Context;

public final class Protection {
    private Protection() {
    }

    /** Called with the starting activity; does nothing here. */
    public static void ରାଧେ(Context context) {
    }
}
