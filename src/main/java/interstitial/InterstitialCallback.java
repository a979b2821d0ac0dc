package interstitial;

import java.util.HashMap;

import interstitialcontent.InterstitialContent;

/**
 * What happens to one interstitial campaign shown on app start: it loads (or fails to), the user
 * acts on it (an event with its data, e.g. a push-like "type" to open), closes it, or it is
 * dismissed.
 */
public interface InterstitialCallback {
    void onLoaded();

    void onError(Throwable e, String errorMessage);

    void onClosed(String data);

    void onEvent(InterstitialContent content, String event, HashMap<String, Object> data, HashMap<String, Object> metaData);

    void onDismissed();
}
