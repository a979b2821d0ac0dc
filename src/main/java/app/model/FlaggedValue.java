/*
 * Holds a string together with an on/off flag readable through isEnabled; being Serializable, it
 * can be written with Java serialization.
 */
package app.model;

import java.io.Serializable;

public class FlaggedValue implements Serializable {
    String value;
    boolean enabled;

    public FlaggedValue(boolean enabled, String value) {
        this.enabled = enabled;
        this.value = value;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
