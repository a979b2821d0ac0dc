package in.priretec.app.CommonUtils.ExoplayerUtils;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver named by the picture-in-picture remote actions of the players. The players build those
 * actions but attach none to the PiP window, so a broadcast carries no action to act on and is
 * ignored.
 */
public class PipReceivers extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // nothing to do: no PiP action is attached
    }
}
