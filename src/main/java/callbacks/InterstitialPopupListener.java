package callbacks;

import android.app.Dialog;

import java.util.HashMap;

/**
 * Hears what happens to an interstitial campaign popup: shown (with its cohort id), a call-to-action
 * button pressed (its type, its payload and all its fields as a map), and dismissed.
 */
public interface InterstitialPopupListener {

    void onShown(String cohortId);

    void onActionClicked(Dialog dialog, String type, String payload, HashMap<String, Object> button);

    void onDismissed();
}
