/*
 * An ExoPlayer DefaultTimeBar that can never be enabled: the three constructors forward unchanged
 * to the matching DefaultTimeBar constructors, and only setEnabled is overridden.
 */
package in.priretec.app.nui2.reelsScreen;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.exoplayer2.ui.DefaultTimeBar;

public class ExtendedTimeBar extends DefaultTimeBar {

    public ExtendedTimeBar(Context context) {
        super(context);
    }

    public ExtendedTimeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ExtendedTimeBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    // Always stays disabled, whatever the caller asks for.
    @Override
    public void setEnabled(boolean enabled) {
        // The enabled argument is dropped, so a player UI calling setEnabled(true) still ends up
        // passing false to the superclass.
        super.setEnabled(false);
    }
}
