package in.priretec.app.application;

import java.util.HashMap;

import in.priretec.app.ObjectBoxPackage.MyObjectBox;
import io.objectbox.BoxStore;

/**
 * The app's Application (named in the manifest). It holds the local store, opened once on first
 * use, and the map of analytics values that TrackingUtils hands out.
 */
public class Application extends android.app.Application {

    private final HashMap<String, Object> cache = new HashMap<>();
    private BoxStore boxStore;

    public synchronized BoxStore getBoxStore() {
        if (boxStore == null) {
            boxStore = MyObjectBox.builder().androidContext(this).build();
        }
        return boxStore;
    }

    public HashMap<String, Object> getCache() {
        return cache;
    }
}
